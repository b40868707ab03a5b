/*
 * Shows a bottom dialog for picking a reminder date and time for a chat entity and saves it as a
 * note. Only one dialog is kept, in mDialog, and each new show dismisses the previous one. The
 * hour, minute and date pickers start at the current time. Confirming turns the wheel positions
 * and the chosen day into epoch seconds, rejects past or already-used times with a toast, and
 * otherwise stores the time on the entity and saves it through ChatGptCacheMgr. Either button then
 * reports true to the callback and closes the dialog, whether or not a note was saved.
 */
package lenovo.sport.module.gpt.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelDatePicker
import java.util.Calendar
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.BaseCommonDialog
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.entity.ChatGptEntity
import lenovo.sport.module.gpt.utils.ChatGptCacheMgr

object RemindTimeDialog {
    private const val TAG = "RemindTimeDialog"
    private var mDialog: BaseCommonDialog? = null
    /**
     * A main-looper handler shared with the picker setup.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())

    fun showDialog(context: Context, entity: ChatGptEntity, callback: BaseCallback<Boolean>) {
        // Ensures only one reminder dialog exists at a time.
        destroyDialog()
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so 1 is added to get the calendar month.
        val month = calendar[Calendar.MONTH] + 1
        //获取此月第几天
        val day = calendar[Calendar.DAY_OF_MONTH]

        mDialog = BaseCommonDialog.Builder(context = context)
            .setTitle(context.getString(R.string.chat_dialog_title))
            .setGravity(Gravity.BOTTOM)
            .setCancelTouchOut(false)
            .setLeftBtnListener {
                callback.callback(0, true)
                destroyDialog()
            }
            .setRightBtnListener {
                // Must run before destroyDialog, because addRemind reads the pickers through
                // mDialog, which destroyDialog sets to null.
                addRemind(context, entity)
                callback.callback(0, true)
                destroyDialog()
            }
            .addContentViewRoot(R.layout.dialog_chat_remind)
            .addViewSelectTime(
                R.id.chat_remind_hour_picker,
                R.id.chat_remind_minute_picker,
                DateUtil.getCurrentHour(),
                DateUtil.getMinute(System.currentTimeMillis() / 1000),
                mHandler
            )
            .addViewSelectDate(
                R.id.chat_remind_date_pick,
                year,
                month,
                day,
                8,
                mHandler
            )
            .builder()

        mDialog?.show()
    }

    private fun addRemind(context: Context, entity: ChatGptEntity) {
        val hourWhell = mDialog!!.mBinding.commonContentArea.findViewById<WheelPicker>(
            R.id.chat_remind_hour_picker
        )
        val minuteWheel = mDialog!!.mBinding.commonContentArea.findViewById<WheelPicker>(
            R.id.chat_remind_minute_picker
        )
        val datePicker = mDialog!!.mBinding.commonContentArea.findViewById<WheelDatePicker>(
            R.id.chat_remind_date_pick
        )
        // Wheel positions are used directly as hour and minute counts.
        val hourPosition = hourWhell!!.currentItemPosition
        val minutePosition = minuteWheel!!.currentItemPosition
        val selected = datePicker!!.currentDate
        val startTime = DateUtil.getDayStartTime(selected.time)
        // Converts to seconds; for example, a day start of 86,400,000 ms with positions 9 and 30
        // gives 86400 + 32400 + 1800 = 120600.
        val todoTime = startTime / 1000 + (hourPosition * 60 * 60 + minutePosition * 60)
        LogUtils.i(
            TAG, "rightBtn click date : " + DateUtil.timeStamp2Date(todoTime * 1000, null)
        )
        // The comparison is made in milliseconds, so a time earlier in the current minute is also
        // rejected.
        if (todoTime * 1000 < System.currentTimeMillis()) {
            ToastUtils.showToast(context.getString(R.string.chat_gpt_dialog_time_valid))
            return
        }
        val list = ChatGptCacheMgr.getNotes()
        var sameTimeNote: ChatGptEntity? = null
        for (l in list) {
            if (l.todoTime == todoTime) {
                sameTimeNote = l
                break
            }
        }
        if (sameTimeNote != null) {
            ToastUtils.showToast(context.getString(R.string.chat_gpt_dialog_time_same_valid))
            return
        }
        // The entity is changed only after both checks pass.
        entity.todoTime = todoTime
        ChatGptCacheMgr.saveNote(entity)
    }

    private fun destroyDialog() {
        mDialog?.dismiss()
        mDialog = null
    }
}
