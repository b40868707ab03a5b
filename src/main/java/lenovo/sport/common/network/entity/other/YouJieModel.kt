/*
 * Immutable data class with two strings; leftTimes is kept as text, not a number.
 */
package lenovo.sport.common.network.entity.other

data class YouJieModel(val encryptInfo: String, val leftTimes: String)
