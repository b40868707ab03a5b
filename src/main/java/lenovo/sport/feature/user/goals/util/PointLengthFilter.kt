/*
 * Limits how many digits may follow the decimal point as text is typed or pasted into an editable
 * field. It works through Android's InputFilter contract: returning null keeps the incoming text,
 * returning a CharSequence replaces it, and returning an empty string rejects it. The limit comes
 * from the constructor, where null or an omitted value means 1.
 */
package lenovo.sport.feature.user.goals.util

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

class PointLengthFilter @JvmOverloads constructor(pointLength: Int? = 1) :
    InputFilter {

    private var KEEP_SEVERAL_DECIMAL_PLACES: Int = pointLength ?: 1

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // An empty source is a deletion, so null lets it through unchanged.
        if ("" == source.toString()) {
            return null
        }
        val destStr = dest.toString()
        if (TextUtils.isEmpty(destStr)) {
            var result = source
            if (source.toString().contains(".")) {
                val index = source.toString().indexOf(".")
                // For a limit of 1, pasting "3.456" into an empty field gives index 1 and end 5 >
                // 3, so only "3.4" is kept.
                if (end > index + KEEP_SEVERAL_DECIMAL_PLACES + 1) {
                    result = source.subSequence(start, index + KEEP_SEVERAL_DECIMAL_PLACES + 1)
                }
            }
            return result
        }
        val dotSplit = destStr.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // dropLastWhile removes a trailing empty part, so "2." splits to one element. With a limit
        // of 1 and dest "2.5", typing after the dot gives 1 + 1 - 1 > 0, so the input is rejected.
        if (dotSplit.size > 1
                && dend > destStr.indexOf(".")
                && dotSplit[1].length + 1 - KEEP_SEVERAL_DECIMAL_PLACES > 0) {
            return ""
        }

        // Insertions before the dot, or into text without a dot, pass through untouched.
        if (end < KEEP_SEVERAL_DECIMAL_PLACES || !destStr.contains(".") || dend <= destStr.indexOf(".")) {
            return source
        }
        val result: CharSequence
        if (dotSplit.size == 1) {
            result = source.subSequence(start, KEEP_SEVERAL_DECIMAL_PLACES)
        } else {
            val strLong = KEEP_SEVERAL_DECIMAL_PLACES - dotSplit[1].length

            if (strLong > 0) {
                result = source.subSequence(start, strLong)
            } else {

                result = ""
            }
        }

        return result
    }

}
