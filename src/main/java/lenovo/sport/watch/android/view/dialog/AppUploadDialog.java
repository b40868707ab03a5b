/*
 * Shows an app update prompt with the version and change text, and its go button opens an app
 * store or a web page for this app's package. A forced update hides the close icon and makes the
 * dialog non-cancelable, so the store jump is the only action left. goStore picks the target from
 * the RomUtils checks, and launchAppDetail or launchApp builds an ACTION_VIEW intent with
 * FLAG_ACTIVITY_NEW_TASK.
 */
package lenovo.sport.watch.android.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.RomUtils;

import lenovo.sport.commonui.dialog.BaseDialog;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.DialogAppUploadBinding;

public class AppUploadDialog extends BaseDialog<DialogAppUploadBinding> {
    private final Activity activity;
    private final static String PACKAGE_NAME_GOOGLE_PLAY = "com.android.vending";
    private final static String PACKAGE_NAME_HUAWEI = "com.huawei.appmarket";

    public AppUploadDialog(Activity context, boolean isForce, String updateVersion, String updateContent) {
        super(context, R.style.BaseDialog);
        this.activity = context;
        // Cancelling with the back key is allowed only when the update is optional.
        setCancelable(!isForce);
        mBinding.ivClose.setVisibility(isForce ? View.GONE : View.VISIBLE);
        mBinding.ivClose.setOnClickListener(v -> {
            dismiss();
        });

        mBinding.tvTitle.setText(activity.getString(R.string.tip_21_0125_03));
        mBinding.tvUploadTitle.setText("更新内容：");
        mBinding.tvGo.setText("立即升级");

        mBinding.tvVersion.setText(updateVersion);
        mBinding.tvDetail.setText(updateContent);
        mBinding.tvGo.setOnClickListener(v -> {
            // A forced update keeps the dialog open; otherwise it is dismissed even when no store could be opened.
            goStore();
            if (!isForce) {
                dismiss();
            }
        });
    }

    private void goStore() {
        //根据手机品牌选择跳转的应用商店

        if (RomUtils.isHuawei()) { // 华为
            // The first ROM check limits the market intent to the store package in
            // PACKAGE_NAME_HUAWEI. The next three checks send it with no package, so the system
            // offers any handler. All other devices open the web page instead.
            launchAppDetail(activity, activity.getPackageName(), PACKAGE_NAME_HUAWEI);
        } else if (RomUtils.isXiaomi() || RomUtils.isVivo() || RomUtils.isOppo()) {
            //不指定商店，由系统选择
            launchAppDetail(activity, activity.getPackageName(), null);

        } else {
            launchApp(activity, activity.getPackageName());
        }

    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param appPkg    目标App的包名
     * @param marketPkg 应用商店包名 ,如果为空则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面
     */
    private void launchAppDetail(Activity context, String appPkg, String marketPkg) {
        try {
            // A null or empty package name opens nothing. Any failure to start the activity, such
            // as no app handling market URIs, is caught and only printed.
            if (appPkg == null || appPkg.length() == 0) {
                return;
            }

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用浏览器打开指定应用
     */
    private void launchApp(Activity context, String appPkg) {
        // The package name is appended as the pkgname query parameter, and the URL goes to
        // whatever handles https links.
        final String url = "https://a.app.qq.com/o/simple.jsp?pkgname=" + appPkg;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
