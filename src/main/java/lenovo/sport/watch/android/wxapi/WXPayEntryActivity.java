/*
 * Reuses the parent's SDK intent handling but overrides onResp so that only payment results (type
 * 5) are processed. Each payment result is turned into a BaseResult and handed to the pay
 * service's current callback, and then the activity closes. Responses of any other type are only
 * logged, and the activity stays open.
 */
package lenovo.sport.watch.android.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import kotlin.jvm.functions.Function1;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.BaseResult;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.pay.PayResultEnum;
import lenovo.sport.watch.android.databinding.ActivityWxentryBinding;
import lenovo.sport.watch.android.view.user.login.viewmodel.LoginViewModel;

/**
 * 微信支付回调地址
 */
public class WXPayEntryActivity extends WXEntryActivity<LoginViewModel, ActivityWxentryBinding> {
    private final String TAG = "WXPayEntryActivity";

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.i(TAG, "onResp    type = " + baseResp.getType() + "    errCode = " + baseResp.errCode);
        // 5: pay
        if (baseResp.getType() == 5) {
            handPay(baseResp);
        }
    }

    private void handPay(BaseResp resp) {
        // The callback is looked up from the pay service when the response arrives. If none is
        // registered, the result is dropped and the screen is closed.
        Function1 currentCallBack = ServiceManager.getPayService().getCurrentCallBack();
        if (currentCallBack == null) {
            LogUtils.e(TAG, "handPay function is null");
            finish();
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_COMM:// 一般错误
                // For a general error the SDK's own message and error code are passed through,
                // while cancel and success use the fixed PayResultEnum values.
                currentCallBack.invoke(new BaseResult<>(resp.errStr, resp.errCode, ""));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消
                currentCallBack.invoke(new BaseResult<>(PayResultEnum.P_CANCEL.getErrMsg(), PayResultEnum.P_CANCEL.getCode(), ""));
                break;
            case BaseResp.ErrCode.ERR_OK:
                currentCallBack.invoke(new BaseResult<>(PayResultEnum.P_SUCCESS.getErrMsg(), PayResultEnum.P_SUCCESS.getCode(), ""));
                break;
        }
        // Reached for every error code, including codes not matched above, which close the
        // activity without calling the callback.
        finish();
    }
}
