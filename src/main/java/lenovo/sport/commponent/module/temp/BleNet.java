/*
 * Wraps network calls for watch faces and their payment. Each method builds a request from its
 * arguments and locally stored device settings, runs the Retrofit observable through
 * NetworkScheduler's shared transformer, and reports results to a BaseObserver. getDialShow uses
 * the device API held in the instance field, while the static installDial fetches that API itself.
 * paypal and syncOrder go through the separate wake API, and paypal also records the chosen dial
 * in PayModel.
 */
package lenovo.sport.commponent.module.temp;

import android.text.TextUtils;

import java.util.List;

import lenovo.sport.common.PreferencesUtils;
import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.network.api.DeviceService;
import lenovo.sport.common.network.entity.BasicRequest;
import lenovo.sport.common.network.entity.BasicResponse;
import lenovo.sport.common.network.entity.PayModel;
import lenovo.sport.common.network.entity.device.DialModel;
import lenovo.sport.common.network.entity.device.InstallDial;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.utils.SystemUtils;

public class BleNet {
    private static final String TAG = "BleNet";
    /**
     * Device API client fetched once in the constructor; only getDialShow uses it, because
     * installDial is static.
     */
    private DeviceService service;

    public BleNet() {
        service = RetrofitManager.getInstance().getApiDevice();
    }

    public void getDialShow(DeviceModel deviceModel,BaseObserver<List<DialModel>> observer){
        String bindCode = deviceModel.getCode();
        String mac = deviceModel.getMac();
        String bleName = deviceModel.getBluetoothName();
        // A non-empty mother Bluetooth name replaces the device's own name in the query.
        if(!TextUtils.isEmpty(deviceModel.getMotherBluetoothName())){
            bleName = deviceModel.getMotherBluetoothName();
        }
        LogUtils.i( "getDialShow: bluetoothName = " + bleName);
        String lang = SystemUtils.getLanguage().getLanguage();
        // The OS version is stored per device under mac + "_majorVersion". A missing entry and a
        // stored value of zero or below both fall back to 6, so a stored 0 is sent as "6".
        int majorVersion = PreferencesUtils.getInt(BaseApplication.getContext(), mac + "_majorVersion", 6);
        majorVersion = majorVersion>0 ? majorVersion : 6;
        String osType = String.valueOf(majorVersion);
        service.getDialShow(lang,bindCode,"1",bleName,osType).compose(NetworkScheduler.INSTANCE.compose()).subscribe(observer);
    }

    public static void installDial(int pageId,int width,int height,String waDefId,float waRatio,int sort){
        // The timestamp is sent in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
        InstallDial installDial = new InstallDial(System.currentTimeMillis()/1000,width,height,waDefId,waRatio,sort,pageId);
        // Subscribed with an anonymous BaseObserver that overrides nothing, so the outcome is
        // handled only by BaseObserver's defaults and never reaches the caller.
        RetrofitManager.getInstance().getApiDevice().installDial(installDial)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<String>() {
                });
    }

    public void paypal(DialModel dialModel, BaseObserver<BasicResponse.PaypalResponse> observer){
        RetrofitManager.getInstance().getApiWake().paypalAppPay(dialModel.getId()).compose(NetworkScheduler.INSTANCE.compose()).subscribe(
                new BaseObserver<BasicResponse.PaypalResponse>() {
                    @Override
                    public void onSuccess(BasicResponse.PaypalResponse paypalResponse) {
                        // The dial is recorded in PayModel under "DIAL" first, so it is already
                        // stored when the caller's onSuccess runs.
                        PayModel.getInstance().setDialPay("DIAL",dialModel);
                        // Forwards a new response built only from the pay link, token and order
                        // number.
                        observer.onSuccess(new BasicResponse.PaypalResponse(paypalResponse.getPayHref(),paypalResponse.getToken(),paypalResponse.getOrderNo()));
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Default failure handling runs first, then the caller's observer gets the
                        // same code and message.
                        super.onFail(errCode, errMsg);
                        observer.onFail(errCode,errMsg);
                    }
                }
        );
    }

    public void syncOrder(String orderId,BaseObserver<String> observer){
        // The order id is wrapped in a SyncOrder request with the constant "1", and the result
        // goes straight to the caller's observer.
        RetrofitManager.getInstance().getApiWake().syncOrder(new BasicRequest.SyncOrder(orderId,"1"))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }
}
