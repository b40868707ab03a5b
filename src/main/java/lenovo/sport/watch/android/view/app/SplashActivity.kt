/*
 * Decides where the app goes on launch. It first checks the privacy consent flag in the app config
 * and, when the flag is unset, opens PrivacyPermissionActivity for a result. A RESULT_OK reply
 * saves the flag and continues, and any other reply finishes this activity. Once consent is known,
 * performLaunchApp runs the AppLauncher setup and sends the user to login, the profile setup page
 * or MainActivity, depending on the stored user, and every branch finishes this activity.
 */
package lenovo.sport.watch.android.view.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.AppConfigManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.user.info.SetSexActivity
import lenovo.sport.watch.android.AppLauncher
import lenovo.sport.watch.android.databinding.ActivitySplashBinding
import lenovo.sport.watch.android.view.MainActivity

class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    /**
     * Loaded once when the activity is created. onActivityResult changes this same object and
     * saves it back with AppConfigManager.edit.
     */
    private val appConfig = AppConfigManager.getConfig()

    override fun initViews() {
        // When this activity is not the root of its task, another screen is already below it. It
        // then finishes at once and leaves that screen showing instead of running the launch flow
        // again.
        if (!isTaskRoot) {
            finish()
            return
        }
        doNeedShowDialog()
    }

    private fun doNeedShowDialog() {
        LogUtils.i(TAG, "isAgreePrivacy ： ${appConfig.isAgreePrivacy}")
        if (!appConfig.isAgreePrivacy) { //未同意隐私政策
            val intent = Intent(this, PrivacyPermissionActivity::class.java)
            startActivityForResult(intent, 999)
        } else {
            performLaunchApp()
        }
    }

    /**
     * 根据登录状态，进入对应页面
     */
    private fun performLaunchApp() {
        LogUtils.i(TAG, "performLaunchApp")
        // These setup calls run only here, after consent has been stored or just granted.
        AppLauncher.onAgreeStart(this)
        AppLauncher.configInit()
        AppLauncher.userInit()
        val user = UserDao.getUser()
        if (user == null) {
            LogUtils.i(TAG, "performLaunchApp user is null start login")
            Navigator.start(this, "/appPage/main")
            finish()
        } else if (user.info != 3) {//如果性别等信息缺失，进入设置个人信息页面
            LogUtils.i(TAG, "performLaunchApp user not set star set")
            val bundle = Bundle()
            bundle.putString("token",user.token)
            bundle.putInt("areaId",user.areaId)
            bundle.putBoolean("isInit",true)
            Navigator.start(context,SetSexActivity::class.java,bundle)
            finish()
        } else {
            LogUtils.i(TAG, "performLaunchApp start launcher")
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including a back press on the consent screen, ends the
        // launch without starting the app.
        if (resultCode == Activity.RESULT_OK) {
            // The flag is set on the cached config before edit is called, so the saved config
            // records the consent and the next launch goes straight to performLaunchApp.
            appConfig.isAgreePrivacy = true
            AppConfigManager.edit(appConfig)
            performLaunchApp()
        } else {
            finish()
        }
    }


}
