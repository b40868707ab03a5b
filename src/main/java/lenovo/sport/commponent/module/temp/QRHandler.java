/*
 * Turns the result of a QR scan activity into an action in the app. analysis reads the SCAN_RESULT
 * extra and picks a path. URIs marked v2.0 go to jumpRule, which switches on app_id and type to
 * open H5 pages or navigator routes. URIs carrying Mac and Name, or device JSON, lead to the
 * Bluetooth connect page after a permission check. JSON with a tag queries the server for help
 * content, and JSON login and health-log codes call the scan-login API or open health entry pages.
 * Parse errors and unknown codes mostly end in the tip73 toast.
 */
package lenovo.sport.commponent.module.temp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.network.entity.BasicRequest;
import lenovo.sport.common.network.entity.opts.OptsJumpModel;
import lenovo.sport.common.network.entity.other.QrCodeInfo;
import lenovo.sport.common.network.host.H5Host;
import lenovo.sport.common.permissions.PermissionGroup;
import lenovo.sport.common.permissions.PermissionsManager;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.temp.model.DeviceHealthDateQrModel;
import lenovo.sport.common.temp.model.DeviceHelpQrModel;
import lenovo.sport.common.temp.model.DeviceLoginQrModel;
import lenovo.sport.common.temp.model.DeviceQrModel;
import lenovo.sport.common.utils.BleUtils;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commonui.dialog.CommonTipDialog;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.R;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.baidu.BaiduMapToolManager;
import lenovo.sport.commponent.module.h5.H5Config;
import lenovo.sport.commponent.module.h5.H5Service;
import lenovo.sport.commponent.module.h5.TitleCallback;
import lenovo.sport.commponent.module.h5.api.KeepAliveJsApi;

public class QRHandler {
    private static final String TAG = "QRHandler";

    /**
     * 解析二维码
     */
    public static void analysis(Context context, ActivityResult result) {
        // Cancelled scans, non-OK results and missing data intents are only logged, and the user
        // sees no toast.
        if (result == null || result.getResultCode() != Activity.RESULT_OK
                || result.getData() == null) {
            LogUtils.w(TAG, "analysis result error");
            return;
        }
        Intent data = result.getData();
        String qrResult = data.getStringExtra("SCAN_RESULT");
        LogUtils.i(TAG, "analysis content: " + qrResult);
        // An empty or missing scan text shows the generic tip73 toast.
        if (TextUtils.isEmpty(qrResult)) {
            ToastUtils.showToast(context.getString(R.string.tip73));
            return;
        }

        // Uri.getQueryParameter decodes '+' as a space, so literal plus signs are escaped to %2B
        // first to keep them. The escaped text is also what the JSON fallbacks below receive.
        String content = qrResult.replace("+", "%2B");
        //解析二维码结果<version=v2.0&app_id={app_id}&type={type}&Mac={Mac}>
        try {
            Uri uri = Uri.parse(content);
            String version = uri.getQueryParameter("version");
            // Only an exact "v2.0" version is routed by app_id; e.g.
            // ...?version=v2.0&app_id=HR&type=data opens /health/heart.
            if ("v2.0".equals(version)) {
                jumpRule(context, uri);
                return;
            }

            String mac = uri.getQueryParameter("Mac");
            String bleName = uri.getQueryParameter("Name");
            LogUtils.i(TAG,"Mac is :" + mac + ">>>>>>Name is :" + bleName);
            // Both Mac and Name must be present. They are repacked as DeviceQrModel JSON so the
            // connect path parses them the same way as a JSON code.
            if (!TextUtils.isEmpty(mac) && !TextUtils.isEmpty(bleName)) {
                DeviceQrModel model = new DeviceQrModel();
                model.setName(bleName);
                model.setMac(mac);
                tryAnalysisConnectQr(context, GsonUtils.toJson(model));
                return;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
        // Order matters here. Any content containing "tag" is treated as a help code even if it
        // also has analysisVersion, and content with analysisVersion plus both "data" and "uid"
        // goes to the login path. Everything else is tried as device JSON.
        if (content.contains("tag")) {
            tryAnalysisHelpQr(context, content);
        } else if(content.contains("analysisVersion")&&content.contains("data")) {
            tryAnalysisLoginQr(context, content);
        }else if(content.contains("analysisVersion")&&content.contains("uid")){
            tryAnalysisHealthDateQr(context,content);
        } else {
            tryAnalysisConnectQr(context, content);
        }
    }

    private static void tryAnalysisHelpQr(Context context, String content) {
        try {
            // The help code must parse with a non-empty type and tag; otherwise tip73 is shown.
            DeviceHelpQrModel model = GsonUtils.fromJson(content, DeviceHelpQrModel.class);
            if (model == null || TextUtils.isEmpty(model.getType()) || TextUtils.isEmpty(model.getTag())) {
                ToastUtils.showToast(context.getString(R.string.tip73));
                return;
            }

            // Type and tag are sent to the QR query host. Exceptions thrown while building or
            // subscribing are caught below, but server or network failures arrive in onFail and
            // show its message.
            RetrofitManager.getInstance().getApiWake().qrcode(H5Host.INSTANCE.getQrQueryHost(),
                            model.getType(), model.getTag())
                    .compose(NetworkScheduler.INSTANCE.compose())
                    .subscribe(new BaseObserver<QrCodeInfo>() {
                        @Override
                        public void onSuccess(QrCodeInfo data) {
                            H5Service service = ServiceManager.getH5Service();
                            H5Config.Builder builder = new H5Config.Builder()
                                    .setTitle(getTitle(model, data));
                            // Type 1 puts the returned content into the page as inline content;
                            // any other type loads it as a URL.
                            if (data.type == 1) {
                                builder.setContent(data.content);
                            } else {
                                builder.setUrl(data.content);
                            }
                            service.open(context, builder.build());
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            ToastUtils.showToast(errMsg);
                        }
                    });
        } catch (Exception e) {
            LogUtils.e(TAG, "tryAnalysisHelpQr error: " + e.getMessage());
            ToastUtils.showToast(StringUtils.getString(R.string.tip73));
        }
    }
    private static void tryAnalysisLoginQr(Context context, String content) {
        try {
            DeviceLoginQrModel model = GsonUtils.fromJson(content, DeviceLoginQrModel.class);
            // The login code needs a type and a data object, and only the uid inside data is used.
            if (model == null || TextUtils.isEmpty(model.getType()) || model.getData() == null) {
                ToastUtils.showToast(context.getString(R.string.tip73));
                return;
            }
            // Status 2 is the only value passed here, and it is the value scanQrLogin checks
            // before opening /appPage/qrLogin.
            scanQrLogin(2,model.getData().getUid(),context);
        } catch (Exception e) {
            LogUtils.e(TAG, "tryAnalysisHelpQr error: " + e.getMessage());
            ToastUtils.showToast(StringUtils.getString(R.string.tip73));
        }
    }

    private static boolean isCourse(DeviceHelpQrModel model) {
        // The tag comparison ignores case.
        return "KC0426".equalsIgnoreCase(model.getTag());
    }

    /**
     * A server-supplied title wins. Otherwise course-tagged codes get the course title and all
     * others the generic help title.
     */
    private static String getTitle(DeviceHelpQrModel model, QrCodeInfo data) {
        if (!TextUtils.isEmpty(data.title)) {
            return data.title;
        }
        if (isCourse(model)) {
            return Utils.getApp().getString(R.string.course_tip_100);
        }
        return Utils.getApp().getString(R.string.app_help);
    }

    private static void tryAnalysisConnectQr(Context context, String content) {
        try {
            // Parsed with a plain Gson instance; malformed JSON throws and is caught below with
            // the tip73 toast.
            DeviceQrModel model = new Gson().fromJson(content, DeviceQrModel.class);
            if (model == null || TextUtils.isEmpty(model.getMac()) || TextUtils.isEmpty(model.getName())) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip73));
                return;
            }

            // A device already stored under this MAC stops the flow with tip_1111_1 instead of
            // connecting again.
            if(DeviceDao.getDevice(model.getMac())!=null){
                ToastUtils.showToast(StringUtils.getString(R.string.tip_1111_1));
                return;
            }

            PermissionsManager.queryPermission(new PermissionsManager.Callback() {
                @Override
                public void onGranted() {
                    // With Bluetooth off, the method tries to turn it on and returns either way.
                    // The toast appears only when openBle reports failure, and the user has to
                    // scan again to reach the connect page.
                    if (!BleUtils.isBlueEnable()) {
                        if (!BleUtils.openBle(context)) {
                            ToastUtils.showToast(context.getString(R.string.device_not_open_tip));
                        }
                        return;
                    }
                    // The connect page receives the MAC, the name and isScan = true.
                    Bundle bundle = new Bundle();
                    bundle.putString("mac", model.getMac());
                    bundle.putString("bleName", model.getName());
                    bundle.putBoolean("isScan", true);
                    Navigator.start(context, "/devicePage/connect", bundle);
                }

                @Override
                public void onDenied() {
                    // Denied Bluetooth permissions show the permission tip dialog, and no page is
                    // opened.
                    CommonTipDialog.showPermissionsTip(context, null);
                }
            }, PermissionGroup.BLE_PERMISSIONS);
        } catch (Exception e) {
            LogUtils.w(TAG, "tryAnalysisConnectQr error: " + e.getMessage());
            ToastUtils.showToast(StringUtils.getString(R.string.tip73));
        }
    }


    private static void jumpRule(Context context, Uri uri){
        try {

            String appId = uri.getQueryParameter("app_id");
            String type = uri.getQueryParameter("type");
            String mac = uri.getQueryParameter("Mac");

            LogUtils.i(TAG,"jumpRule appId: "+appId+", type: "+type+", mac: "+mac);
            // An empty app_id ends silently, without the tip73 toast used for unknown app_ids.
            if(TextUtils.isEmpty(appId))
                return;

            // Each case acts only when type matches. A known app_id with an unexpected type does
            // nothing and shows no toast.
            switch (appId) {
                case "Guide":
                    String tag = uri.getQueryParameter("tag");
                    // Only type CZZY with tag CZ0000 opens the help URL directly. Every other
                    // Guide code is repacked as help JSON and resolved through the server query,
                    // where a missing type or tag yields tip73.
                    if("CZZY".equals(type)&&"CZ0000".equals(tag)){
                        H5Service service = ServiceManager.getH5Service();
                        service.open(context, new H5Config.Builder()
                                .setTitle(context.getString(R.string.tip_21_0118_03))
                                .setUrl(H5Host.INSTANCE.getHelpUrl())
                                .addApi(new KeepAliveJsApi())
                                .setTitleCallback(new MyTitleCallback()).build());
                    }else {
                        DeviceHelpQrModel model = new DeviceHelpQrModel();
                        model.setType(type);
                        model.setTag(tag);
                        tryAnalysisHelpQr(context,new Gson().toJson(model));
                    }
                    break;
                // Network and Common share this branch by falling through.
                case "Network":
                case "Common":
                    if("guide".equals(type)){
                        ServiceManager.getH5Service().open(context, new H5Config.Builder()
                                .setTitle(context.getString(R.string.string_network_share))
                                .setUrl(H5Host.INSTANCE.getNetworkShareUrl())
                                .addApi(new KeepAliveJsApi())
                                .setTitleCallback(new MyTitleCallback()).build());
                    }
                    break;
                case "Wallet":
                    // The connection to the code's Mac is checked before type, so a disconnected
                    // device gets the toast even for an unmatched type; CardCase and Call do the
                    // same.
                    if(!ServiceManager.getDeviceService().isConnected(mac)){
                        ToastUtils.showToast(context.getString(R.string.unbind_device_tip));
                        return;
                    }
                    if("main".equals(type)){
                        Bundle bundle = new Bundle();
                        // Wallet and CardCase share the qrList route and are told apart by the int
                        // extra type, 0 here and 1 for CardCase.
                        bundle.putInt("type",0);
                        Navigator.start(context,"/devicePage/qrList",bundle);
                    }
                    break;
                case "CardCase":
                    if(!ServiceManager.getDeviceService().isConnected(mac)){
                        ToastUtils.showToast(context.getString(R.string.unbind_device_tip));
                        return;
                    }
                    if("main".equals(type)){
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",1);
                        Navigator.start(context,"/devicePage/qrList",bundle);
                    }
                    break;
                case "HR":
                    if("data".equals(type)){
                        Navigator.start(context,"/health/heart");
                    }
                    break;
                case "SPO2":
                    if("data".equals(type)){
                        Navigator.start(context,"/health/bo");
                    }
                    break;
                case "BP":
                    if("data".equals(type)){
                        Navigator.start(context,"/health/bp");
                    }
                    break;
                case "Sleep":
                    if("data".equals(type)){
                        Navigator.start(context,"/health/sleep");
                    }
                    break;
                case "Sports":
                    if("data".equals(type)){
                        Navigator.start(context,"/health/DailySport");
                    }
                    break;
                case "WatchGPT":
                    if("pay".equals(type)){
                        Navigator.start(context, "/appPage/vip");
                    }else if("chat".equals(type)){
                        Boolean mIsSwitch = CacheManager.INSTANCE.getBoolean("chat_gpt_switch");
                        Boolean mIsSupport = DeviceDao.isSupport(133);
                        Boolean isConnect = ServiceManager.getDeviceService().isConnected();
                        LogUtils.i(TAG,"isSwitch ",mIsSwitch,"isDeviceSupport ",mIsSupport,"isConnect ",isConnect);
                        // The chat page opens only when DeviceDao.isSupport(133) holds and a
                        // device is connected; otherwise nothing happens and no toast is shown.
                        if(mIsSupport&&isConnect){
                            Navigator.start(context, "/chatGpt/home");
                        }
                    }else if("todo".equals(type)){
                        Navigator.start(context, "/chatGpt/todo");
                    }
                    break;
                case "HealthHeadline":
                    if("main".equals(type)){
                        Navigator.start(context,"/headLinesPage/mian");
                    }
                    break;
                case "AppMarket":
                    if("main".equals(type)){
                        // Unlike Wallet and CardCase, the connection is checked only after type
                        // matches.
                        if(!ServiceManager.getDeviceService().isConnected(mac)){
                            ToastUtils.showToast(context.getString(R.string.unbind_device_tip));
                            return;
                        }
                        Navigator.start(context,"/devicePage/appMarket");
                    }
                    break;
                case "HealthReport":
                    if("main".equals(type)){
                        // The transfer page receives a serialized OptsJumpModel under the key
                        // "model".
                        OptsJumpModel model = new OptsJumpModel(1,"28","");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model",model);
                        Navigator.start(context,"/appPage/transfer",bundle);
                    }
                    break;
                case "HealthManagement":
                    if("main".equals(type)){
                        Navigator.start(context,"/appPage/transferHealthManagerSys");
                    }
                    break;
                case "EBook":
                    if("main".equals(type)){
                        Navigator.start(context,"/devicePage/localEBook");
                    }
                    break;
                case "RainbowOfVitality":
                    if("main".equals(type)){
                        Navigator.start(context,"/health/DailySport");
                    }
                    break;
                case "Friends":
                    if("main".equals(type)){
                        Navigator.start(context,"/friend/home");
                    }
                    break;
                case "MP3":
                    if("main".equals(type)){
                        Navigator.start(context,"/devicePage/localMusic");
                    }
                    break;
                case "Ringtone":
                    if("pay".equals(type)){
                        // These market cases check for any connected device through isConnected()
                        // without the code's Mac, and show a different toast from the Mac-based
                        // checks.
                        if(!ServiceManager.getDeviceService().isConnected()){
                            ToastUtils.showToast(context.getString(R.string.tip_21_0204_01));
                            return;
                        }
                        if(!DeviceDao.isSupport(167)){
                            LogUtils.i(TAG,"设备不支持铃声");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The initPage extra is the same id that was passed to isSupport, as a
                        // string; ClockMarket below opens the route without this extra.
                        bundle.putString("initPage", String.valueOf(167));
                        Navigator.start(context,"/devicePage/dialMarket",bundle);
                    }
                    break;
                case "WallpaperMarket":
                    if("pay".equals(type)){
                        if(!ServiceManager.getDeviceService().isConnected()){
                            ToastUtils.showToast(context.getString(R.string.tip_21_0204_01));
                            return;
                        }
                        if(!DeviceDao.isSupport(157)){
                            LogUtils.i(TAG,"设备不支持菜单壁纸");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("initPage", "157");
                        Navigator.start(context,"/devicePage/dialMarket",bundle);
                    }
                    break;
                case "ClockMarket":
                    if("pay".equals(type)){
                        if(!ServiceManager.getDeviceService().isConnected()){
                            ToastUtils.showToast(context.getString(R.string.tip_21_0204_01));
                            return;
                        }
                        Navigator.start(context,"/devicePage/dialMarket");
                    }
                    break;
                case "Xiaodu":
                    if("way".equals(type)){
                        openBaiduNavi(context,mac);
                    }
                    break;
                case "Call":
                    if(!ServiceManager.getDeviceService().isConnected(mac)){
                        ToastUtils.showToast(context.getString(R.string.unbind_device_tip));
                        return;
                    }
                    if("contacts".equals(type)){
                        Navigator.start(context,"/devicePage/contact");
                    }
                    break;
                default:
                    ToastUtils.showToast(StringUtils.getString(R.string.tip73));
                    break;
            }
        }catch (Exception e){
            // Any exception inside the switch shows tip73 and is not logged.
            ToastUtils.showToast(StringUtils.getString(R.string.tip73));
        }
    }

    private static void scanQrLogin(int status,String uid,Context context){
        // status and uid are sent as given in a ScanCodeLongin request.
        BasicRequest.ScanCodeLongin request = new BasicRequest.ScanCodeLongin(status,uid);
        RetrofitManager.getInstance()
                .getApiScanLogin().loginQr(request)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Only status 2 navigates on success, and the uid is passed on to the
                        // page.
                        if(status==2){
                            Bundle bundle = new Bundle();
                            bundle.putString("uid",uid);
                            Navigator.start(context,"/appPage/qrLogin",bundle);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Failures show the server's message.
                        ToastUtils.showToast(errMsg);
                    }
                });
    }


    /**
     * 健康日志二维码解析
     * type bloodSugar、bloodPressure 或 vip
     * uid 需与当前登录用户的uid一致
     * */
    private static void tryAnalysisHealthDateQr(Context context, String content) {
        try {
            DeviceHealthDateQrModel model = GsonUtils.fromJson(content, DeviceHealthDateQrModel.class);
            // A uid of 0 counts as missing, like an empty type.
            if (model == null || TextUtils.isEmpty(model.getType()) || model.getUid()==0) {
                ToastUtils.showToast(context.getString(R.string.tip73));
                return;
            }
            // The stored user's uid string is parsed to an int. A parse failure or any other
            // exception from the lookup ends in the catch with tip73.
            int uid = Integer.valueOf(UserDao.getUser().getUid());
            // A code issued for a different user shows health_mag_hint_content and opens nothing.
            if(uid!=model.getUid()){
                ToastUtils.showToast(StringUtils.getString(R.string.health_mag_hint_content));
                return;
            }
            // Type names are matched exactly, and any other type does nothing.
            if(model.getType().equals("bloodSugar")){
                Navigator.start(context,"/health/addBg");
            }else if(model.getType().equals("bloodPressure")){
                Navigator.start(context,"/health/addBp");
            }else if(model.getType().equals("vip")){
                Navigator.start(context, "/appPage/vip");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "tryAnalysisHelpQr error: " + e.getMessage());
            ToastUtils.showToast(StringUtils.getString(R.string.tip73));
        }
    }

    private static void openBaiduNavi(Context context,String mac){
        // Requires a connection to the code's Mac and then DeviceDao.isSupport(152); each failed
        // check shows its own toast.
        if(!ServiceManager.getDeviceService().isConnected(mac)){
            ToastUtils.showToast(StringUtils.getString(R.string.unbind_device_tip));
            return;
        }
        if(!DeviceDao.isSupport(152)){
            ToastUtils.showToast(context.getString(R.string.device_feature_is_not_support));
            return;
        }
        // The map and navigation tools are initialized before the navigation home page is opened.
        BaiduMapToolManager.INSTANCE.initBuiDuMapAndNav();
        Navigator.start(context,"/devicePage/navi/home");
    }

    /**
     * Title bar callback for the H5 pages that jumpRule opens: the menu button opens the app help
     * page and the expand button does nothing.
     */
    private static class MyTitleCallback implements TitleCallback {

        @Override
        public void onClickMenu(Context context, View button) {
            Navigator.start(context, "/appPage/help");
        }

        @Override
        public void onClickExpand(Context context, View button) {
        }
    }

}
