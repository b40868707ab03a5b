/*
 * Binds each FeedBackRecord to one feedback list row. The row shows the issue number, a
 * problem-type label chosen from string resources, the question text parsed from the record's JSON
 * issue field, and a log marker shown only when logFlag is 1. A long press on a row copies its
 * issue number to the clipboard and shows a toast. One Gson instance is reused by every bind.
 */
package lenovo.sport.watch.android.view.app.help

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.google.gson.Gson
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.network.entity.BasicResponse.FeedBackRecord
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivityMyFeedbackItemBinding

class FeedBackRecordAdapter @JvmOverloads constructor(list: MutableList<FeedBackRecord>? = null) :
    BaseAdapter<FeedBackRecord, ActivityMyFeedbackItemBinding>(
        ActivityMyFeedbackItemBinding::inflate, list
    ) {

    private val gson: Gson = Gson()
    override fun convert(
        holder: BaseViewHolder<ActivityMyFeedbackItemBinding>,
        item: FeedBackRecord

    ) {

        holder.binding.run {
            tvFbNum.text = item.issueNo

            // Ids 1 to 7 each map to a fixed string. Id 1 and any other id, such as 0 or 8, fall
            // back to the same tip_21_0619_10 text.
            tvFeedbackTypeVal.text = when (item.problemTypeId) {
                1 -> StringUtils.getString(R.string.tip_21_0619_10)
                2 -> StringUtils.getString(R.string.tip_21_0619_09)
                3 -> StringUtils.getString(R.string.tip_21_0619_02)
                4 -> StringUtils.getString(R.string.tip_21_0619_06)
                5 -> StringUtils.getString(R.string.tip_21_0619_01)
                6 -> StringUtils.getString(R.string.tip_21_0619_08)
                7 -> StringUtils.getString(R.string.tip_21_0619_07)
                else -> StringUtils.getString(R.string.tip_21_0619_10)

            }


            val q = if (TextUtils.isEmpty(item.issue)) {
                ""
            } else {
                // If the issue string is malformed, or Gson cannot map it to IssueEntity, this
                // throws, and the row shows an empty question instead.
                try {
                    gson.fromJson(item.issue, BasicResponse.IssueEntity::class.java).content.toString()

                } catch (e: Exception) {
                    ""
                }

            }

            tvQsVal.text = q
            tvLog.visibility = if (item.logFlag == 1) View.VISIBLE else View.GONE


            // The listener is set again on every bind, so a recycled row copies its current item's
            // number. Returning true consumes the long press.
            holder.itemView.setOnLongClickListener {
                ClipboardUtils.copyText(item.issueNo)
                ToastUtils.showToast(context.getString(R.string.device_tip_2004))
                true
            }

        }


    }
}
