/*
 * A bottom dialog that lets the user pick the SIT or PRO network environment. Tapping either label
 * stores that choice through EvnMgr and then restarts the app. A description line shows the
 * environment that is stored now.
 */
package lenovo.sport.watch.android.view.user.login.ui

import android.os.Bundle

import com.blankj.utilcode.util.AppUtils

import lenovo.sport.common.base.BaseBottomDialogFragment
import lenovo.sport.common.base.NoViewModel
import lenovo.sport.common.network.host.EnvEnum
import lenovo.sport.common.network.host.EvnMgr
import lenovo.sport.watch.android.databinding.DialogBottomEnvSetBinding

class EnvSetBottomDialogFragment : BaseBottomDialogFragment<NoViewModel, DialogBottomEnvSetBinding>() {
    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.tvSit.text = EnvEnum.SIT.toString()
        mBinding.tvPro.text = EnvEnum.PRO.toString()
        mBinding.tvSit.setOnClickListener {
            updateEnv(EnvEnum.SIT)
        }
        mBinding.tvPro.setOnClickListener {
            updateEnv(EnvEnum.PRO)
        }
        // This is read only when the views are built, and a tap never refreshes it, because the
        // app restarts instead.
        mBinding.tvDesc.text = "当前环境:${EvnMgr.getEnv()}"
    }

    // Switching the environment requires a restart so the new host takes effect
    private fun updateEnv(ee: EnvEnum) {
        // setEnv has to run first, since relaunchApp(true) kills the current process.
        EvnMgr.setEnv(ee)
        AppUtils.relaunchApp(true)
    }
}
