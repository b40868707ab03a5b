/*
 * Script bridge, exposed under the name android, that lets a page deduct points from the locally
 * stored user record; openAdvert has an empty body.
 */
package lenovo.sport.commponent.module.h5.api;

import android.webkit.JavascriptInterface;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commponent.module.h5.JsApi;

import org.json.JSONObject;

/**
 * 商城积分相关操作
 */
public class IntegrationJsApi extends JsApi {

    private static final String TAG = "AndroidInterface";

    @Override
    public String getName() {
        return "android";
    }

    /**
     * 开通广告支持
     */
    @JavascriptInterface
    public void openAdvert() {
    }

    /**
     * 扣除用户积分
     */
    @JavascriptInterface
    public void buckleIntegral(String jsonStr) {
        // Parse errors, a missing or non-integer score and storage errors are all caught without
        // logging, so the only trace is the input line logged first.
        try {
            LogUtils.i(TAG, "jsonStr = " + jsonStr);
            JSONObject object = new JSONObject(jsonStr);
            int score = object.getInt("score");
            if (score < 0) {
                return;
            }
            UserModel userModel = UserDao.getUser();
            if (userModel == null) {
                return;
            }
            // Example: stored 100 and score 30 saves 70; a score of 0 still writes the user back
            // unchanged.
            userModel.setIntegralScore(userModel.getIntegralScore() - score);
            UserDao.editUser(userModel);
        } catch (Exception e) {
        }
    }
}
