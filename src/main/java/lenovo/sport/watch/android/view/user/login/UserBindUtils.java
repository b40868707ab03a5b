/*
 * Decides where to go once the stored user is bound. It reads the user from UserDao and opens
 * either sex setup or the main screen, finishing the calling activity.
 */
package lenovo.sport.watch.android.view.user.login;

import android.app.Activity;
import android.os.Bundle;

import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.feature.user.info.SetSexActivity;
import lenovo.sport.watch.android.login.LoginRepository;
import lenovo.sport.watch.android.view.MainActivity;

/**
 * @描述: 绑定之后跳转，判断到底是初次使用 还是->设置性别
 */
public class UserBindUtils {

    public static void bindSuccessJump(Activity activity) {
        UserModel userModel = UserDao.getUser();
        // Any info value other than 3 goes to SetSexActivity with the token, area id and
        // isInit=true. A value of 3 first initialises user info through LoginRepository and then
        // opens MainActivity. Both branches finish the activity so Back does not return to it.
        if (userModel.getInfo() != 3) {
            Bundle bundle = new Bundle();
            bundle.putString("token", userModel.getToken());
            bundle.putInt("areaId", userModel.getAreaId());
            bundle.putBoolean("isInit", true);
            Navigator.start(activity, SetSexActivity.class,bundle);
            activity.finish();
        } else {
            LoginRepository.Companion.getInstance().initUserInfo();

            Navigator.start(activity, MainActivity.class);
            activity.finish();
        }
    }
}
