/*
 * Holds a language id and code, and maps the code to the strings two translation services expect.
 */
package lenovo.sport.feature.translate.entity

data class LanguageEntity(
    val id: Int,
    val languageCode: String
) {
    /**
     * Throws when languageCode is not a key of baiduCode.
     */
    fun getBaiduCode(): String {
        return baiduCode[languageCode]!!
    }

    /**
     * Codes not listed here, such as "zh", yield "0".
     */
    fun getAliAsrCode(): String {
        return when (languageCode) {
            "en" -> "1"
            "ja" -> "6"
            "ru" -> "5"
            "ar" -> "11"
            "es" -> "3"
            "id" -> "15"
            "de" -> "8"
            "vi" -> "24"
            "ko" -> "9"
            else -> "0"
        }
    }

    companion object {
        private val baiduCode = mapOf(
            "zh" to "zh",
            "en" to "en",
            "ru" to "ru",
            "ar" to "ara",
            "es" to "spa",
            "id" to "id",
            "de" to "de",
            "vi" to "vie",
            "ja" to "jp",
            "ko" to "kor",
        )
    }
}
