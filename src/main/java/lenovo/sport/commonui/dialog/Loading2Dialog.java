/*
 * Shows a centered loading dialog kept in one static instance, so callers can show and hide it
 * from anywhere with showLoading and dismissLoading. The showLoading overloads fill in a default
 * text and cancelttable false. They do nothing while a dialog is already showing; otherwise they
 * build a fresh dialog and show it unless the activity is finishing. dismissLoading hides the
 * dialog and clears the field, so the next call builds a new one.
 */
package lenovo.sport.commonui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lenovo.sport.commonui.R;
import lenovo.sport.commonui.databinding.DialogLoading2Binding;

/**
 * 类名: Loading2Dialog </br>
 * 描述: 数据正在加载Dialog</br>
 * 功能: 1、提供正在加载数据Dialog</br>
 */
public class Loading2Dialog extends BaseDialog<DialogLoading2Binding> {
    private static @Nullable
    Loading2Dialog instance;

    /**
     * 加载中loading
     *
     * @param context     上下文
     * @param cancelttable loading是否能被取消 false不能 true可以
     */
    private Loading2Dialog(@NonNull Context context, boolean cancelttable) {
        super(context, R.style.Theme_AppCompat_Dialog);
        // true lets a tap outside close the loading dialog; false keeps it open until
        // dismissLoading.
        this.setCanceledOnTouchOutside(cancelttable);
    }

    private Loading2Dialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
    }

    public static synchronized Loading2Dialog getInstance(Context context) {
        // An existing instance, showing or not, is returned rather than replaced.
        if (instance == null) {
            instance = new Loading2Dialog(context);
        }
        return instance;
    }

    public static synchronized void showLoading(Context context) {
        showLoading(context, "Loading...");
    }

    public static synchronized void showLoading(Context context, String content) {
        showLoading(context, content, false);
    }

    public static synchronized void showLoading(Context context, boolean cancelttable) {
        showLoading(context, "Loading...", cancelttable);
    }

    public static synchronized void showLoading(Context context, String content, boolean cancelttable) {
        if (instance != null && instance.isShowing()) {
            return;
        }
        // The new dialog replaces the field even if it ends up not shown, e.g. when the activity
        // is finishing.
        instance = new Loading2Dialog(context, cancelttable);
        try {
            // A non-Activity context throws ClassCastException here, which is caught and printed,
            // so nothing shows.
            if (!((Activity) context).isFinishing()) {
                instance.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized void showLoading(Context context, Activity activity, String content, boolean cancelttable) {
        if (instance != null && instance.isShowing()) {
            return;
        }
        instance = new Loading2Dialog(context);
        // The finishing check uses the separate activity argument, so context need not be an
        // Activity.
        if (!activity.isFinishing()) {
            instance.show();
        }
    }

    public static synchronized void dismissLoading() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally, so the field is reset even when dismiss throws.
            instance = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);//在中间弹出
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 85% of the display, e.g. 1080 px gives 918; the height keeps its attribute
        // value.
        window.setLayout((int) (dm.widthPixels * 0.85), getWindow().getAttributes().height);//宽度设置为屏幕宽度0.85
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

}
