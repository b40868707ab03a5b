/*
 * Shows one expandable group per HealthTotalTitleBean, with a year-month header, an arrow
 * reflecting isExpanded and, when expanded, a nested list of its detailList. Taps on nested rows
 * go to the listener from setOnItemChildClickListener, which is read only at tap time, so it may
 * be set before or after binding, and a null listener drops taps.
 */
package lenovo.sport.feature.health.adapter

import android.view.View
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.bean.HealthTotalContentBean
import lenovo.sport.feature.health.bean.HealthTotalTitleBean
import lenovo.sport.feature.health.databinding.AdapterHealthTotalItemBinding

/**
 * 类名:HealthTotalAdapter
 */
class HealthTotalAdapter(var isShowArrow: Boolean = true):
    BaseAdapter<HealthTotalTitleBean, AdapterHealthTotalItemBinding>(AdapterHealthTotalItemBinding::inflate) {
    private var mListener: OnItemChildClickListener? = null


    override fun convert(holder: BaseViewHolder<AdapterHealthTotalItemBinding>, item: HealthTotalTitleBean) {
        // timeStamp is in seconds, so it is multiplied by 1000 before formatting as milliseconds.
        holder.binding.title.text = DateUtil.toString(item.timeStamp * 1000, "yyyy-MM")
        holder.binding.right.setImageResource(if (item.isExpanded)R.drawable.ic_arrowgrey_top else R.drawable.ic_arrowgrey_bottom)
        holder.binding.recyclerview.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        if (item.isExpanded) {
            // A recycled holder keeps its nested adapter, so one is created only on first
            // expansion. It copies isShowArrow at that moment, and later changes reach only newly
            // created nested adapters.
            var healthDetailAdapter = holder.binding.recyclerview.adapter as HealthDetailAdapter?
            if (healthDetailAdapter == null) {
                healthDetailAdapter = HealthDetailAdapter(isShowArrow)
            }
            holder.binding.recyclerview.adapter = healthDetailAdapter
            // The click lambda is set again on every bind and reads the nested adapter's current
            // data at tap time, so it reports the row shown, not one captured earlier.
            healthDetailAdapter.setOnItemClickListener { _, _, position ->
                mListener?.onItemClick(healthDetailAdapter.data[position])
            }
            healthDetailAdapter.setList(item.detailList)
        }
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener) {
        mListener = listener
    }

    interface OnItemChildClickListener {
        fun onItemClick(totalHealthBean: HealthTotalContentBean)
    }
}
