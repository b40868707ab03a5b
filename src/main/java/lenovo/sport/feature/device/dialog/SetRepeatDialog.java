/*
 * Shows a bottom-anchored dialog of eight check boxes and converts an eight-character "0"/"1"
 * string into their states and back. One box is for no repeat and seven are for week days. The
 * constructor labels the boxes, attaches onCheckedChanged to every box, then applies the input
 * string. The OK button rebuilds the string in the same order and hands it to the callback.
 * onCheckedChanged keeps the no-repeat box and the day boxes mutually exclusive, and the static
 * show/dismissLoading pair closes the dialog from an earlier show before opening a new one.
 */
package lenovo.sport.feature.device.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.dialog.BaseDialog;
import lenovo.sport.commonui.utils.CommonUtil;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.DialogSetrepeatBinding;

/**
 * 设置重复周期弹窗
 */
public class SetRepeatDialog extends BaseDialog<DialogSetrepeatBinding> implements CompoundButton.OnCheckedChangeListener {
    private OnSetRepeatDialogCallBack callBack;

    /**
     * Holds the last dialog opened through show. Only dismissLoading clears it, so after OK or an
     * outside tap closes the dialog it still points at that closed dialog until the next show or
     * dismissLoading.
     */
    private static SetRepeatDialog instance;

    /**
     * 显示dialog
     */
    public static synchronized void show(Context context, String repeat, OnSetRepeatDialogCallBack callBack) {
        // Closes any dialog left from an earlier show first, so two repeat dialogs opened through
        // show do not stack.
        dismissLoading();
        instance = new SetRepeatDialog(context, repeat);
        instance.setCallBack(callBack);
        instance.show();
    }

    /**
     * Any exception from dismiss is swallowed, and the finally block clears instance either way,
     * so a later show always starts from null.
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
     * repeat: 第0位为"不重复"，第1~7位依次对应周日到周一的勾选状态（"1"为勾选）
     */
    public SetRepeatDialog(Context context, String repeat) {
        super(context, 0);
        setCanceledOnTouchOutside(true);
        mBinding.tvOk.setText(StringUtils.getString(R.string.device_wancheng));
        mBinding.mCheckBoxNone.setText(StringUtils.getString(R.string.clock_buchongfu));
        mBinding.mCheckBox1.setText(CommonUtil.getWeekStr(1, context));
        mBinding.mCheckBox2.setText(CommonUtil.getWeekStr(2, context));
        mBinding.mCheckBox3.setText(CommonUtil.getWeekStr(3, context));
        mBinding.mCheckBox4.setText(CommonUtil.getWeekStr(4, context));
        mBinding.mCheckBox5.setText(CommonUtil.getWeekStr(5, context));
        mBinding.mCheckBox6.setText(CommonUtil.getWeekStr(6, context));
        mBinding.mCheckBox7.setText(CommonUtil.getWeekStr(7, context));
        // Listeners are attached before the input string is applied, so the exclusivity rule also
        // runs while loading. For "10000001", index 0 checks the no-repeat box, then index 7
        // checks mCheckBox1, which unchecks the no-repeat box again.
        mBinding.mCheckBoxNone.setOnCheckedChangeListener(this);
        mBinding.mCheckBox1.setOnCheckedChangeListener(this);
        mBinding.mCheckBox2.setOnCheckedChangeListener(this);
        mBinding.mCheckBox3.setOnCheckedChangeListener(this);
        mBinding.mCheckBox4.setOnCheckedChangeListener(this);
        mBinding.mCheckBox5.setOnCheckedChangeListener(this);
        mBinding.mCheckBox6.setOnCheckedChangeListener(this);
        mBinding.mCheckBox7.setOnCheckedChangeListener(this);
        // A null repeat throws here. Characters past index 7 fall through the switch and are
        // ignored, and a shorter string leaves the remaining boxes in their layout default state.
        int len = repeat.length();
        for (int i = 0; i < len; i++) {
            int end = i + 1;
            String value = repeat.substring(i, end);
            // Index 0 drives the no-repeat box, and index k from 1 to 7 drives mCheckBox(8-k), so
            // index 1 goes to mCheckBox7 and index 7 to mCheckBox1.
            switch (i) {
                case 0:
                    mBinding.mCheckBoxNone.setChecked(value.equals("1"));
                    break;
                case 7:
                    mBinding.mCheckBox1.setChecked(value.equals("1"));
                    break;
                case 6:
                    mBinding.mCheckBox2.setChecked(value.equals("1"));
                    break;
                case 5:
                    mBinding.mCheckBox3.setChecked(value.equals("1"));
                    break;
                case 4:
                    mBinding.mCheckBox4.setChecked(value.equals("1"));
                    break;
                case 3:
                    mBinding.mCheckBox5.setChecked(value.equals("1"));
                    break;
                case 2:
                    mBinding.mCheckBox6.setChecked(value.equals("1"));
                    break;
                case 1:
                    mBinding.mCheckBox7.setChecked(value.equals("1"));
                    break;
            }
        }
        mBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the boxes in the same order the constructor read them: none, then
                // mCheckBox7 down to mCheckBox1. A conflict-free input therefore comes back
                // unchanged; for example, "00000011" checks mCheckBox2 and mCheckBox1 and is
                // rebuilt as "00000011".
                String value = "";
                value += mBinding.mCheckBoxNone.isChecked() ? "1" : "0";
                value += mBinding.mCheckBox7.isChecked() ? "1" : "0";
                value += mBinding.mCheckBox6.isChecked() ? "1" : "0";
                value += mBinding.mCheckBox5.isChecked() ? "1" : "0";
                value += mBinding.mCheckBox4.isChecked() ? "1" : "0";
                value += mBinding.mCheckBox3.isChecked() ? "1" : "0";
                value += mBinding.mCheckBox2.isChecked() ? "1" : "0";
                value += mBinding.mCheckBox1.isChecked() ? "1" : "0";
                // callBack is invoked without a null check, so setCallBack must run before OK can
                // be tapped; show does this before showing.
                callBack.onSelect(value);
                dismiss();
            }
        });
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a box turning on changes other boxes. The setChecked(false) calls it makes re-enter
        // here with isChecked false, so the cascade stops after one level.
        int id = buttonView.getId();
        if (id == R.id.mCheckBoxNone) {
            if (isChecked) {
                mBinding.mCheckBox1.setChecked(false);
                mBinding.mCheckBox2.setChecked(false);
                mBinding.mCheckBox3.setChecked(false);
                mBinding.mCheckBox4.setChecked(false);
                mBinding.mCheckBox5.setChecked(false);
                mBinding.mCheckBox6.setChecked(false);
                mBinding.mCheckBox7.setChecked(false);
            }
        } else if (id == R.id.mCheckBox1 || id == R.id.mCheckBox2 || id == R.id.mCheckBox3 || id == R.id.mCheckBox4
                || id == R.id.mCheckBox5 || id == R.id.mCheckBox6 || id == R.id.mCheckBox7) {
            if (isChecked) {
                mBinding.mCheckBoxNone.setChecked(false);
            }
        }
    }

    public void setCallBack(OnSetRepeatDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnSetRepeatDialogCallBack {
        void onSelect(String repeat);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start. It anchors the window to the bottom, stretches it to the default
        // display's full pixel width while keeping the layout's height, and replaces the window
        // background with a fully transparent color.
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
