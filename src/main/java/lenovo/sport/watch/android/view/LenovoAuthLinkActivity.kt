/*
 * Receives an authorization callback carrying a code and a type, and asks LenovoViewModel to
 * exchange the code for a token. It then reacts to the two results the view model publishes. A
 * logout result posts user event 11 if it equals the cached LENOVO_USER_ID, otherwise 13. A bind
 * result posts 10 and may open SetSexActivity. Either result finishes the activity.
 */
package lenovo.sport.watch.android.view

import android.os.Bundle
import android.text.TextUtils

import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.user.info.SetSexActivity
import lenovo.sport.watch.android.databinding.ActivityDeeplinkBinding
import lenovo.sport.watch.android.view.user.viewmodel.LenovoViewModel

class LenovoAuthLinkActivity : BaseActivity<LenovoViewModel, ActivityDeeplinkBinding>() {

    override fun initData() {
        super.initData()
        if (intent != null) {
            // No request is made when code is null or empty.
            val code = intent.getStringExtra("code")
            val type = intent.getStringExtra("type")
            //处理请求结果获取AccessToken
            if (!TextUtils.isEmpty(code)) {
                // A missing "type" is passed as empty, which the view model handles as a login.
                mViewModel.getToken(code!!, type ?: "")
            }
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.logoutLiveData.observe(this) {
            if (CacheManager.getString("LENOVO_USER_ID").equals(it)) {
                EventMgr.getUserEvent().post(11)
            } else {
                EventMgr.getUserEvent().post(13)
            }
            finish()
        }
        mViewModel.bindAccountLiveData.observe(this) {
            if (it != null) {
                EventMgr.getUserEvent().post(10)
                // Unless getInfo() returns 3, SetSexActivity opens with the token, the area id and
                // isInit set to true.
                if (it.getInfo() != 3) {
                    val bundle = Bundle().apply {
                        putString("token", it.getToken())
                        putInt("areaId", it.getAreaId())
                        putBoolean("isInit", true)
                    }
                    Navigator.start(context, SetSexActivity::class.java, bundle)
                }
            }
            // Finishes even when the result is null, so every bind result closes the screen.
            finish()
        }
    }
}
