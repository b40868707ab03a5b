/*
 * A dialog that lists one day's schedules in a window anchored to a vertical offset. onCreate adds
 * a shadow to the container, initViews fills the adapter, and onStart sizes and places the window.
 * If there are schedules, the adapter gets a header showing the two-digit day, the rows, and a
 * footer that opens ScheduleAddActivity. If there are none, an empty view names the day and offers
 * a create link. Any of these taps opens an activity and then dismisses the dialog.
 */
package lenovo.sport.feature.device.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ShadowUtils
import java.util.Locale
import lenovo.sport.common.network.entity.schedule.ScheduleModel
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.adapter.ScheduleListAdapter
import lenovo.sport.feature.device.databinding.DialogScheduleListBinding
import lenovo.sport.feature.device.schedule.ScheduleAddActivity
import lenovo.sport.feature.device.schedule.ScheduleDetailActivity
import org.joda.time.LocalDate

/**
 * top is a pixel offset that onStart turns into the window's y position; scheduleModelList drives
 * both the content and the window height.
 */
class ScheduleListDialog(context: Context, val top: Int, private val localDate: LocalDate, private val scheduleModelList: List<ScheduleModel>) : BaseDialog<DialogScheduleListBinding>(context, R.style.BaseDialog2) {

    private val mAdapter: ScheduleListAdapter by lazy { ScheduleListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ShadowUtils.apply(mBinding.container, ShadowUtils.Config().setShadowColor(ContextCompat.getColor(context, R.color.color_1A333333)).setShadowRadius(UIHelper.dp2px(12f).toFloat()).setShadowSize(UIHelper.dp2px(12f)))
    }

    override fun initViews() {
        super.initViews()
        mBinding.recyclerView.adapter = mAdapter
        if (scheduleModelList.isNotEmpty()) {
            mAdapter.setList(scheduleModelList)
            val headerView = LayoutInflater.from(context).inflate(R.layout.dialog_schedule_list_header_item, null)
            val dateTv = headerView.findViewById<AppCompatTextView>(R.id.date_tv)!!
            // Locale.ENGLISH keeps the digits ASCII, and %02d pads the day, e.g. 5 becomes "05".
            val day = String.format(Locale.ENGLISH, "%02d", localDate.dayOfMonth)
            dateTv.text = day
            mAdapter.addHeaderView(headerView)
            val footerView = LayoutInflater.from(context).inflate(R.layout.dialog_schedule_list_footer_item, null)
            footerView.setOnClickListener {
                ScheduleAddActivity.startScheduleAddActivity(mContext, DateUtil.getTime(localDate.year, localDate.monthOfYear, localDate.dayOfMonth),null)
                dismiss()
            }
            mAdapter.addFooterView(footerView)
            mAdapter.setOnItemClickListener { _, _, position ->
                ScheduleDetailActivity.startScheduleDetailActivity(context,scheduleModelList[position])
                dismiss()
            }
        } else {
            val emptyView = LayoutInflater.from(context).inflate(R.layout.dialog_schedule_list_empty_item, null)
            val emptyTv = emptyView.findViewById<AppCompatTextView>(R.id.date_no_schedule_text)!!
            val createScheduleTv = emptyView.findViewById<AppCompatTextView>(R.id.create_schedule)!!
            val time = DateUtil.getTime(localDate.year, localDate.monthOfYear, localDate.dayOfMonth)
            val currentTimeStartTime = DateUtil.getDayStartTime()
            // Both values come from DateUtil; if they match, localDate is taken to be today and
            // the word for today replaces a formatted date.
            if (time != null && currentTimeStartTime == time) {
                emptyTv.text = mContext.getString(R.string.no_schedule_desc, mContext.getString(R.string.course_today))
            } else {
                // time is multiplied by 1000 because formatDateTime takes milliseconds, so getTime
                // is treated here as returning seconds.
                emptyTv.text = mContext.getString(R.string.no_schedule_desc, DateUtils.formatDateTime(mContext, time * 1000, DateUtils.FORMAT_SHOW_DATE))
            }
            createScheduleTv.setOnClickListener {
                ScheduleAddActivity.startScheduleAddActivity(mContext,time,null)
                dismiss()
            }
            mAdapter.setEmptyView(emptyView)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = this.window!!
        // Lists of one or two items get 140dp plus 65dp per row (205dp or 270dp); an empty list or
        // three or more items get a fixed 300dp.
        val height = if (scheduleModelList.size < 3 && scheduleModelList.isNotEmpty()) {
            UIHelper.dp2px(140f) + UIHelper.dp2px(65f) * scheduleModelList.size
        } else {
            UIHelper.dp2px(300f)
        }
        // The anchor is shifted down by the status bar height and 100dp, e.g. top 400px with a
        // 24dp status bar at density 3 gives 400 + 72 + 300 = 772px.
        val actualTop = top + UIHelper.getStatusBarHeight() + UIHelper.dp2px(100f)
        dialogWindow.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        val windowManager = dialogWindow.windowManager
        val display = windowManager.defaultDisplay // 获取屏幕、宽、高
        val point = DisplayMetrics()
        display.getMetrics(point)
        val params = dialogWindow.attributes // 获取对话框当前的参数值
        // The window spans the full screen width; only its height varies.
        params.width = point.widthPixels
        params.height = height
        // 下方空间不足时显示在上方
        if (point.heightPixels - actualTop > height) {
            params.y = actualTop
        } else {
            params.y = actualTop - height - UIHelper.dp2px(20f)
        }
        dialogWindow.attributes = params
        // A transparent window background leaves only the layout's own background and the shadow
        // visible.
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


}
