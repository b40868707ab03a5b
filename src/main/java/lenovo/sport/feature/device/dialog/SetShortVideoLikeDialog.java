/*
 * Shows a bottom-anchored wheel picker of the numbers 1 to 100 for a short-video like count,
 * starting on the value passed in. Scrolling the wheel updates mlikeNum. The confirm button stores
 * that value in SPUtils under a fixed key, passes it to the callback and closes the dialog.
 */
package lenovo.sport.feature.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.commonui.adapter.ArrayWheelAdapter;
import lenovo.sport.feature.device.R;

/**
 * 短视频点赞数设置弹窗
 */
public class SetShortVideoLikeDialog  extends Dialog {

    private OnSetShortVideoLikeCallBack callBack;

    /**
     * Holds the entries "1" to "100", so wheel index i shows the value i+1.
     */
    private final List<String> mList;
    /**
     * Holds the current pick as the value itself, not its wheel index.
     */
    private int mlikeNum;
    WheelView mWheelView;
    TextView tvConfirm;

    public SetShortVideoLikeDialog(Context context, int mlikeNum) {
        super(context);
        this.mlikeNum = mlikeNum;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_setheight);
        mWheelView = findViewById(R.id.wheel_view);
        tvConfirm = findViewById(R.id.tv_confirm);
        mList = new ArrayList<>();
        for (int i = 1; i <= 100; i++) {
            mList.add(String.valueOf(i));
        }
        mWheelView.setTextColorCenter(context.getResources().getColor(R.color.color_ec7445));
        mWheelView.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mWheelView.setTextSize(30);
        mWheelView.setDividerColor(context.getResources().getColor(R.color.transp));
        mWheelView.setAdapter(new ArrayWheelAdapter<>(mList));
        // Converts the value to an index: a starting mlikeNum of 5 selects index 4, the "5" entry.
        // A starting value from 1 to 100 lands on an entry.
        mWheelView.setCurrentItem(this.mlikeNum - 1);
        mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Converts the index back to a value, so index 99 gives 100.
                SetShortVideoLikeDialog.this.mlikeNum = index + 1;
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is persisted before the callback runs. callBack is invoked without a
                // null check, so setCallBack must be called before confirm is tapped.
                SPUtils.getInstance().put("short_video_num_like_key", SetShortVideoLikeDialog.this.mlikeNum);
                callBack.onSelectVideoLikeNum(SetShortVideoLikeDialog.this.mlikeNum);
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Anchors the window to the bottom and gives it the full width of the default display
        // while keeping the layout's height. It also sets a fully transparent background on every
        // start.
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

    public void setCallBack(OnSetShortVideoLikeCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnSetShortVideoLikeCallBack {
        void onSelectVideoLikeNum(int likeNum);
    }
}
