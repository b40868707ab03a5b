/*
 * Tag text paired with a mutable selection flag, unselected by default.
 */
package lenovo.sport.module.gpt.entity

data class TagItemBean(val text: String, var isSelect: Boolean = false)
