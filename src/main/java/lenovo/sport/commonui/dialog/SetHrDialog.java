/*
 * Shows a bottom-sheet wheel picker over a list of strings and returns the picked entry through
 * OnSetHrDialogCallBack. The static show keeps at most one picker open: it dismisses and clears
 * any previous instance before creating, wiring and showing a new one. The unit argument switches
 * modes. Without a unit, the selection and the result are list indices. With a unit, the entries
 * are parsed as integers, and the selection and the result are those values.
 */
package lenovo.sport.commonui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.R;
import lenovo.sport.commonui.adapter.ArrayWheelAdapter;
import lenovo.sport.commonui.databinding.DialogSethrBinding;

public class SetHrDialog extends BaseDialog<DialogSethrBinding> {

    private static SetHrDialog instance;
    private OnSetHrDialogCallBack callBack;
    private final List<String> mList;
    /**
     * Index of the wheel's current entry. It stays 0 when no entry matches currentSelection, and
     * onItemSelected keeps it updated.
     */
    private int position;

    /**
     * 显示Dialog方法,写此方法使Dialog显示唯一
     *
     * @param context          上下文
     * @param strings          数据源
     * @param currentSelection 当前选中
     */
    public synchronized static void show(Context context, String[] strings, String unit, int currentSelection, OnSetHrDialogCallBack callBack) {
        // Closes any earlier picker first, so repeated calls never stack dialogs.
        dismissLoading();
        instance = new SetHrDialog(context, strings, unit, currentSelection);
        // The callback is set before show; a dialog built directly needs setCallBack before tvOk
        // is tapped.
        instance.setCallBack(callBack);
        instance.show();
    }

    public synchronized static void dismissLoading() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {
        } finally {
            // Cleared in finally, and any dismiss exception is dropped, so the next show always
            // starts from an empty slot.
            instance = null;
        }
    }

    public SetHrDialog(Context context, String[] strings, String unit, int currentSelection) {
        super(context, 0);
        setCanceledOnTouchOutside(true);
        mBinding.tvOk.setText(StringUtils.getString(R.string.device_wancheng));
        if (TextUtils.isEmpty(unit)) {
            mBinding.tvUnit.setText("");
        } else {
            mBinding.tvUnit.setText(unit);
        }
        mList = new ArrayList<>();
        Collections.addAll(mList, strings);
        mBinding.mWheelView1.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView1.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView1.setTextSize(30f);
        mBinding.mWheelView1.setCyclic(false);
        mBinding.mWheelView1.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView1.setAdapter(new ArrayWheelAdapter<>(mList));
        // Without a unit, currentSelection is an index: for {"a","b","c"} and currentSelection 2,
        // the wheel starts at "c". An index outside the list leaves position at 0.
        if (TextUtils.isEmpty(unit)) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == currentSelection) {
                    position = i;
                    mBinding.mWheelView1.setCurrentItem(i);
                    break;
                }
            }
        } else {
            // With a unit, entries are matched by numeric value: for {"60","70","80"} and
            // currentSelection 70, position becomes 1. Any non-numeric entry throws
            // NumberFormatException.
            for (int i = 0; i < mList.size(); i++) {
                if (Integer.valueOf(mList.get(i)) == currentSelection) {
                    position = i;
                    mBinding.mWheelView1.setCurrentItem(i);
                    break;
                }
            }
        }
        mBinding.mWheelView1.setOnItemSelectedListener(index -> this.position = index);
        // Reports in the same mode as the initial match. For the example {"60","70","80"} with a
        // unit, choosing the second entry reports 70; without a unit it reports 1.
        mBinding.tvOk.setOnClickListener(v -> {
            if (TextUtils.isEmpty(unit)) {
                this.callBack.onSelect(position);
            } else {
                this.callBack.onSelect(Integer.valueOf(mList.get(position)));
            }
            dismiss();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        window.setLayout(displayMetrics.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setCallBack(OnSetHrDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnSetHrDialogCallBack {
        void onSelect(int position);
    }
}
