/*
 * Forwards a jump request and then closes itself. It reads an OptsJumpModel under "model" and an
 * ApTaskModule under "task", and passes each one that is present to its jump handler.
 */
package lenovo.sport.watch.android.view

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.entity.opts.OptsJumpModel
import lenovo.sport.commonui.databinding.ActivityEmptyBinding
import lenovo.sport.commponent.module.ap.ApTaskModule
import lenovo.sport.watch.android.ops.MIDJump

class TransferPageActivity : BaseActivity<BaseViewModel, ActivityEmptyBinding>() {

    override fun initData() {
        super.initData()


        // as? gives null for a missing extra or one of another type, so that jump is skipped.
        val model1: OptsJumpModel? = intent.getSerializableExtra("model") as? OptsJumpModel
        val task1 = intent.getSerializableExtra("task") as? ApTaskModule

        model1?.run {
            MIDJump.advJump(context, this)
        }

        task1?.run {
            TaskNavigationManager.advJump(context, this)
        }

        // Finishes even when neither extra was present.
        finish()
    }
}
