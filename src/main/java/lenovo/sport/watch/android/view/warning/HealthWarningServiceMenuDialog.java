/*
 * Drop-down menu for the health-warning service with three actions: modify contact, about the
 * service, and a third item that closes or opens the service depending on status. As in the buy
 * dialog, a static instance and synchronized show and dismiss keep a single tracked copy. Each
 * menu item calls its OnHealthWarningServiceDialogCallBack method first and then dismisses the
 * menu.
 */
package lenovo.sport.watch.android.view.warning;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.dialog.BaseDialog;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.DialogHealthwarningservicemenuBinding;

/**
 * 付费服务弹框
 */
public class HealthWarningServiceMenuDialog extends BaseDialog<DialogHealthwarningservicemenuBinding> {
    /**
     * Holds the menu on screen; the click handlers dismiss through the static method, so they act
     * on whatever this handle points to.
     */
    private static HealthWarningServiceMenuDialog instance;

    /**
     * 显示菜单
     */
    public static synchronized void showMenuDialog(Context context,int status, OnHealthWarningServiceDialogCallBack callBack) {
        // Any earlier menu is dismissed before a new one is built, so repeated taps do not pile up
        // menus.
        dismissMenuDialog();
        instance = new HealthWarningServiceMenuDialog(context,status, callBack);
        instance.show();
    }

    /**
     * 隐藏菜单
     */
    public static synchronized void dismissMenuDialog() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {

        } finally {
            instance = null;
        }
    }

    public HealthWarningServiceMenuDialog(Context context,int status, OnHealthWarningServiceDialogCallBack callBack) {
        super(context, R.style.BaseDialog2);
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0721_10));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0721_11));
        // Status 0 shows the open-service label; any other value, positive or negative, shows the
        // close-service label. The same test picks the callback below.
        if (status!=0) {
            mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0721_12));
        } else {
            mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0727_02));
        }
        // Tapping the outer layout dismisses the menu with no callback, acting as
        // tap-outside-to-close.
        mBinding.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenuDialog();
            }
        });
        mBinding.llModifyContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dismiss, so it can still use the dialog's context.
                callBack.onClickModifyContact();
                dismissMenuDialog();
            }
        });
        mBinding.llAboutService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickAboutService();
                dismissMenuDialog();
            }
        });
        mBinding.llCloseService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the label test above: status 0 calls onClickOpenService and any other
                // status calls onClickCloseService.
                if (status!=0) {
                    callBack.onClickCloseService();
                } else {
                    callBack.onClickOpenService();
                }
                dismissMenuDialog();
            }
        });
    }

    /**
     * Anchors the menu to the top of the screen at full display width and current height, with a
     * transparent window background.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        Drawable drawable = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(drawable);
    }

    public interface OnHealthWarningServiceDialogCallBack {
        /**
         * 修改联系人
         */
        void onClickModifyContact();

        /**
         * 关于服务
         */
        void onClickAboutService();
        /**
         * 关闭服务
         */
        void onClickCloseService();
        /**
         * 开启服务
         */
        void onClickOpenService();
    }

}
