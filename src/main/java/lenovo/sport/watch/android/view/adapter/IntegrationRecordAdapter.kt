/*
 * Fills each points record row with the task name, the time formatted from appTime and the signed
 * score.
 */
package lenovo.sport.watch.android.view.adapter

import com.blankj.utilcode.util.TimeUtils
import lenovo.sport.common.network.entity.user.UserIntegralRecordModel
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.databinding.ItemIntegrationrecordBinding

class IntegrationRecordAdapter(mList:MutableList<UserIntegralRecordModel>? = null): BaseAdapter<UserIntegralRecordModel, ItemIntegrationrecordBinding>(ItemIntegrationrecordBinding::inflate,mList) {

    override fun convert(holder: BaseViewHolder<ItemIntegrationrecordBinding>, item: UserIntegralRecordModel) {
        holder.binding.tvTask.text = item.taskName
        // Multiplied by 1000 because millis2String takes milliseconds, so appTime is treated as
        // seconds.
        holder.binding.tvDate.text=TimeUtils.millis2String(item.appTime*1000,"yyyy-MM-dd HH:mm:ss")
        // Only scores of zero or above get a plus; negatives print their own minus, so 5 shows +5
        // and -3 shows -3.
        var sign = if(item.taskScore>=0)"+" else ""
        holder.binding.tvNum.text = sign+item.taskScore

    }

}
