/*
 * Holds the fixed set of languages a device can be set to, each with a Chinese label, a native
 * label and a string id. getLanguageById finds an entry by its numeric id.
 */
package lenovo.sport.feature.device.viewModel

import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.feature.device.bean.Language

class SetLanguageViewModel : BaseViewModel() {
    /**
     * The ids are neither sorted nor contiguous; lookup scans this list in order, so if two
     * entries shared an id the earlier one would win.
     */
    val languageList = arrayListOf(
        Language("简体中文", "简体中文", "0"),
        Language("繁體中文", "繁體中文", "7"),
        Language("英语", "English", "1"),
        Language("日语", "日本", "6"),
        Language("俄语", "P\u0443\u0441\u0441\u043a\u0438\u0439", "5"),
        Language("西班牙语", "Español", "3"),
        Language("葡萄牙语", "Português", "4"),
        Language("法语", "Français", "13"),
        Language("泰语", "ไทย", "10"),
        Language("阿拉伯语", "عربي", "11"),
        Language("希腊语", "Ελλάδα", "18"),
        Language("越南语", "Tiếng Việt", "24"),
        Language("土耳其语", "Türk", "12"),
        Language("德语", "Deutsch", "8"),
        Language("意大利语", "Italiano", "2"),
        Language("荷兰语", "Nederlands", "23"),
        Language("希伯来语", "עִבְרִית", "19"),
        Language("波兰语", "Polskie", "14"),
        Language("印尼语", "Bahasa Indonesia", "15"),
        Language("韩语", "한국인", "9"),
    )

    fun getLanguageById(languageId: Int): Language? {
        // The Int is turned into its decimal string to match the stored ids, e.g. 7 becomes "7"
        // and finds the 繁體中文 entry. An id with no entry, such as 16, makes the method return null.
        val id = "$languageId"

        return languageList.firstOrNull {
            it.languageId.contentEquals(id)
        }
    }

}
