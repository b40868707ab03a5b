/*
 * Keeps the ten supported languages and persists which language is picked on each side of two
 * screens, home and text, through CacheManager. Save methods pass the entity to
 * CacheManager.saveData. Getters read the stored value back as a string and parse it with Gson,
 * falling back to the first list entry for the left side and the second for the right when nothing
 * is stored. Swaps read both sides before writing them crosswise. Name lookups turn the same
 * numeric ids into string resources.
 */
package lenovo.sport.feature.translate.common

import android.text.TextUtils
import com.google.gson.Gson
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.feature.translate.R
import lenovo.sport.feature.translate.entity.LanguageEntity

object LanguageDataMgr {
    private const val LANGUAGE_HOME_CACHE_LEFT = "language_home_cache_left"
    private const val LANGUAGE_HOME_CACHE_RIGHT = "language_home_cache_right"
    private const val LANGUAGE_TEXT_CACHE_LEFT = "language_text_cache_left"
    private const val LANGUAGE_TEXT_CACHE_RIGHT = "language_text_cache_right"

    /**
     * Ids run from 1 to 10; the order matters because index 0 ("zh") and index 1 ("en") are the
     * defaults for the left and right sides.
     */
    val languageList: MutableList<LanguageEntity> = mutableListOf(
        LanguageEntity(1, "zh"),
        LanguageEntity(2, "en"),
        LanguageEntity(3, "ru"),
        LanguageEntity(4, "ar"),
        LanguageEntity(5, "es"),
        LanguageEntity(6, "id"),
        LanguageEntity(7, "de"),
        LanguageEntity(8, "vi"),
        LanguageEntity(9, "ja"),
        LanguageEntity(10, "ko")
    )

    /**
     * Resolves through the application context, so names follow the app's locale; any id outside
     * 1–10, such as 0 or 11, gets the English name.
     */
    public fun getLanguageStr(id: Int): String {
        val res = BaseApplication.getContext()
        var str = ""
        when (id) {
            1 -> str = res.getString(R.string.language_zh)
            2 -> str = res.getString(R.string.language_en)
            3 -> str = res.getString(R.string.language_ru)
            4 -> str = res.getString(R.string.language_ar)
            5 -> str = res.getString(R.string.language_es)
            6 -> str = res.getString(R.string.language_id)
            7 -> str = res.getString(R.string.language_de)
            8 -> str = res.getString(R.string.language_vi)
            9 -> str = res.getString(R.string.language_ja)
            10 -> str = res.getString(R.string.language_ko)
            else -> str = res.getString(R.string.language_en)
        }
        return str
    }

    /**
     * Same id mapping as getLanguageStr but with the spoken-language strings, again falling back
     * to English for unknown ids.
     */
    public fun getSpeakLanguageStr(id: Int): String {
        val res = BaseApplication.getContext()
        var str = ""
        when (id) {
            1 -> str = res.getString(R.string.language_speak_zh)
            2 -> str = res.getString(R.string.language_speak_en)
            3 -> str = res.getString(R.string.language_speak_ru)
            4 -> str = res.getString(R.string.language_speak_ar)
            5 -> str = res.getString(R.string.language_speak_es)
            6 -> str = res.getString(R.string.language_speak_id)
            7 -> str = res.getString(R.string.language_speak_de)
            8 -> str = res.getString(R.string.language_speak_vi)
            9 -> str = res.getString(R.string.language_speak_ja)
            10 -> str = res.getString(R.string.language_speak_ko)
            else -> str = res.getString(R.string.language_speak_en)
        }
        return str
    }

    fun saveHomeLeft(entity: LanguageEntity) {
        CacheManager.saveData(LANGUAGE_HOME_CACHE_LEFT, entity)
    }

    /**
     * An empty or missing cache value gives languageList[0] (id 1, "zh"); otherwise every call
     * parses a new entity from the stored JSON.
     */
    fun getHomeLeft(): LanguageEntity {
        val str = CacheManager.getString(LANGUAGE_HOME_CACHE_LEFT)
        if (TextUtils.isEmpty(str)) return languageList[0]
        return Gson().fromJson(str, LanguageEntity::class.java)
    }

    fun saveHomeRight(entity: LanguageEntity) {
        CacheManager.saveData(LANGUAGE_HOME_CACHE_RIGHT, entity)
    }

    /**
     * With nothing stored this falls back to languageList[1] (id 2, "en").
     */
    fun getHomeRight(): LanguageEntity {
        val str = CacheManager.getString(LANGUAGE_HOME_CACHE_RIGHT)
        if (TextUtils.isEmpty(str)) return languageList[1]
        return Gson().fromJson(str, LanguageEntity::class.java)
    }

    /**
     * Both sides are read before either write, or the second read would see the value just saved.
     * Left "zh" and right "en" become left "en" and right "zh", and when nothing is stored the
     * swapped defaults get saved.
     */
    fun swapHomeLR() {
        val tempLeft = getHomeLeft()
        val tempRight = getHomeRight()
        saveHomeLeft(tempRight)
        saveHomeRight(tempLeft)
    }

    /**
     * The text screen's pair uses its own keys, so it changes independently of the home pair.
     */
    fun saveTextLeft(entity: LanguageEntity) {
        CacheManager.saveData(LANGUAGE_TEXT_CACHE_LEFT, entity)
    }

    fun getTextLeft(): LanguageEntity {
        val str = CacheManager.getString(LANGUAGE_TEXT_CACHE_LEFT)
        if (TextUtils.isEmpty(str)) return languageList[0]
        return Gson().fromJson(str, LanguageEntity::class.java)
    }

    fun saveTextRight(entity: LanguageEntity) {
        CacheManager.saveData(LANGUAGE_TEXT_CACHE_RIGHT, entity)
    }

    fun getTextRight(): LanguageEntity {
        val str = CacheManager.getString(LANGUAGE_TEXT_CACHE_RIGHT)
        if (TextUtils.isEmpty(str)) return languageList[1]
        return Gson().fromJson(str, LanguageEntity::class.java)
    }

    fun swapTextLR() {
        val tempLeft = getTextLeft()
        val tempRight = getTextRight()
        saveTextLeft(tempRight)
        saveTextRight(tempLeft)
    }
}
