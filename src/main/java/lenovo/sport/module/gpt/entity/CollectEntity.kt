package lenovo.sport.module.gpt.entity

/**
 * lenovo.sport.module.gpt.entity
 *
 * @description:用于筛选选中
 */
data class CollectEntity(
    val entity:ChatGptEntity,
    var isSelect:Boolean = false)
