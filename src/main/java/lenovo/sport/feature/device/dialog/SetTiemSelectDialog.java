/*
 * Shows a bottom-anchored picker with four wheels: start hour, start minute, end hour and end
 * minute, in that order. The caller supplies the hour and minute strings. The constructor fills
 * the wheels, moves each one to the entry whose parsed value equals the given time, and tracks the
 * selected indices in four fields as the wheels scroll. OK parses the four selected strings back
 * to ints and hands them to the callback, and the static show/dismissLoading pair closes the
 * dialog from an earlier show before opening a new one.
 */
package lenovo.sport.feature.device.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.adapter.ArrayWheelAdapter;
import lenovo.sport.commonui.dialog.BaseDialog;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.DialogTimeSelectLayoutBinding;

/**
 * 开始时间和结束时间选择弹窗
 */
public class SetTiemSelectDialog extends BaseDialog<DialogTimeSelectLayoutBinding> {
    private OnSetTimeDialogCallBack callBack;
    private List<String> mListHour;
    private List<String> mListMin;
    /**
     * Track the selected indices: position and position2 index the start hour and minute in
     * mListHour and mListMin, and position3 and position4 index the end hour and minute. Each
     * stays 0, the first entry, when no entry matches the given time.
     */
    private int position;
    private int position2;
    private int position3;
    private int position4;

    /**
     * Holds the last dialog opened through show; only dismissLoading clears it.
     */
    private static SetTiemSelectDialog instance;

    /**
     * 显示dialog
     */
    public static synchronized void show(Context context, String[] hours, String[] mins, int hour1, int min1, int hour2, int min2, OnSetTimeDialogCallBack callBack) {
        dismissLoading();
        instance = new SetTiemSelectDialog(context, hours, mins, hour1, min1, hour2, min2);
        instance.setCallBack(callBack);
        instance.show();
    }

    /**
     * Exceptions from dismiss are swallowed, and instance is cleared in finally either way.
     */
    public static synchronized void dismissLoading() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {
        } finally {
            instance = null;
        }
    }

    /**
     * 时间段选择dialog，hour1/min1为开始时间，hour2/min2为结束时间
     */
    public SetTiemSelectDialog(Context context, String[] hours, String[] mins, int hour1, int min1, int hour2, int min2) {
        super(context, 0);
        setCanceledOnTouchOutside(true);
        mBinding.tvOk.setText(StringUtils.getString(R.string.device_wancheng));

        mListHour = new ArrayList<>();
        mListMin = new ArrayList<>();

        // Copies the arrays element by element into lists for ArrayWheelAdapter. Both hour wheels
        // share mListHour, and both minute wheels share mListMin.
        for (int i = 0; i < hours.length; i++) {
            mListHour.add(hours[i]);
        }

        for (int i = 0; i < mins.length; i++) {
            mListMin.add(mins[i]);
        }

        //第一个滚轮
        mBinding.mWheelView1.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView1.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView1.setTextSize(30);
        // The wheel is non-cyclic, so it does not wrap from the last entry back to the first.
        mBinding.mWheelView1.setCyclic(false);
        mBinding.mWheelView1.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView1.setAdapter(new ArrayWheelAdapter<>(mListHour));
        mBinding.mWheelView2.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView2.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView2.setTextSize(30);
        mBinding.mWheelView2.setCyclic(false);
        mBinding.mWheelView2.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView2.setAdapter(new ArrayWheelAdapter<>(mListMin));
        //第二个组件
        mBinding.mWheelView3.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView3.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView3.setTextSize(30);
        mBinding.mWheelView3.setCyclic(false);
        mBinding.mWheelView3.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView3.setAdapter(new ArrayWheelAdapter<>(mListHour));
        mBinding.mWheelView4.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView4.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView4.setTextSize(30);
        mBinding.mWheelView4.setCyclic(false);
        mBinding.mWheelView4.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView4.setAdapter(new ArrayWheelAdapter<>(mListMin));
        // Matches by numeric value, not by text. With hours "00" to "23" and hour1 = 8, entry "08"
        // parses to 8 and index 8 is chosen. Every entry up to the match must parse as an integer,
        // or Integer.valueOf throws NumberFormatException, and the first match wins.
        for (int i = 0; i < mListHour.size(); i++) {
            if (Integer.valueOf(mListHour.get(i)) == hour1) {
                position = i;
                mBinding.mWheelView1.setCurrentItem(i);
                break;
            }
        }
        for (int i = 0; i < mListHour.size(); i++) {
            if (Integer.valueOf(mListHour.get(i)) == hour2) {
                position3 = i;
                mBinding.mWheelView3.setCurrentItem(i);
                break;
            }
        }
        for (int i = 0; i < mListMin.size(); i++) {
            if (Integer.valueOf(mListMin.get(i)) == min1) {
                position2 = i;
                mBinding.mWheelView2.setCurrentItem(i);
                break;
            }
        }

        for (int i = 0; i < mListMin.size(); i++) {
            if (Integer.valueOf(mListMin.get(i)) == min2) {
                position4 = i;
                mBinding.mWheelView4.setCurrentItem(i);
                break;
            }
        }
        //设置滚动监听
        mBinding.mWheelView1.setOnItemSelectedListener(position -> this.position = position);
        mBinding.mWheelView2.setOnItemSelectedListener(position2 -> this.position2 = position2);
        mBinding.mWheelView3.setOnItemSelectedListener(position3 -> this.position3 = position3);
        mBinding.mWheelView4.setOnItemSelectedListener(position4 -> this.position4 = position4);
        mBinding.tvOk.setOnClickListener(view -> {
            // The selected strings are parsed again here, so the callback gets plain numbers even
            // when entries carry leading zeros; "08" and "05" give 8 and 5. The values are passed
            // exactly as chosen, start before end.
            int startHour = Integer.parseInt(mListHour.get(position));
            int startMin = Integer.parseInt(mListMin.get(position2));

            int endHour = Integer.parseInt(mListHour.get(position3));
            int endMin = Integer.parseInt(mListMin.get(position4));
            // callBack is invoked without a null check; show sets it before the dialog opens.
            callBack.onSelect(startHour, startMin, endHour, endMin);
            dismiss();
        });
    }

    public void setCallBack(OnSetTimeDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnSetTimeDialogCallBack {
        void onSelect(int hour, int min, int hour2, int min2);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On every start, gives the window bottom gravity and the full default-display width with
        // the layout's height. It also sets a fully transparent window background.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();
        d.getMetrics(dm);
        dialogWindow.setLayout(dm.widthPixels, dialogWindow.getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }
}
