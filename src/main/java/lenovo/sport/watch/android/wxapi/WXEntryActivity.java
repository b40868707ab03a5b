/*
 * Receives callbacks from the WeChat SDK. Each incoming intent, whether at creation, on
 * re-delivery or as an activity result, is passed to the SDK handler taken from the login
 * repository, and the SDK then calls onResp. Auth results become login-listener events or a token
 * exchange. Send-message and mini-program results just close the screen.
 */
package lenovo.sport.watch.android.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.watch.android.databinding.ActivityWxentryBinding;
import lenovo.sport.watch.android.view.user.login.LoginEnum;
import lenovo.sport.watch.android.view.user.login.viewmodel.LoginViewModel;

public class WXEntryActivity<T extends BaseViewModel, V extends ViewBinding> extends BaseActivity<LoginViewModel, ActivityWxentryBinding> implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before handleIntent because onNewIntent and onActivityResult also use this field.
        api = mViewModel.getLoginRepository().getWXAPI();
        try {
            boolean res = api.handleIntent(getIntent(), this);
            // A false result means the SDK did not recognise the intent, so onResp will never be
            // called and the activity closes itself.
            if (!res) {
                LogUtils.w(TAG, "参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            // An exception is only printed, and the activity stays open in that case.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the re-delivered intent
        // rather than the one from onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any type other than 1, 2 or 19 is only logged and leaves the activity open.
        LogUtils.i(TAG, "onResp    type = " + baseResp.getType() + "    errCode = " + baseResp.errCode);
        // 1: auth, 2: send message, 19: mini program launch
        if (baseResp.getType() == 1){
            handLogin(baseResp);
        }else if (baseResp.getType() == 2){
            finish();
        }else if (baseResp.getType() == 19){
            finish();
        }
    }

    /**
     * Maps an auth result's error code to a login outcome: user cancel and auth denied both count
     * as a cancel. Every path ends by closing the activity.
     */
    private void handLogin(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                mViewModel.getLoginRepository().getLoginListener().onLoginCancel(LoginEnum.WECHAT);
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The cast holds only because onResp routes type 1 (auth) here. The repository
                // then exchanges the returned one-time code for a token.
                String code = ((SendAuth.Resp) resp).code;
                mViewModel.getLoginRepository().getWechatToken(code);
                break;
            default:
                // Any code other than OK, cancel or denied is reported as a generic failure with
                // code -10001.
                mViewModel.getLoginRepository().getLoginListener().onLoginFail("-10001", "未知错误", LoginEnum.WECHAT);
                break;
        }
        finish();
    }
}
