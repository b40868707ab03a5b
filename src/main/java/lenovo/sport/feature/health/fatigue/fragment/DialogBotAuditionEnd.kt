/*
 * Bottom dialog with two buttons; each one calls the matching callback of mDialogListener with
 * null, when a listener is set, and then dismisses the dialog, so the callback runs before
 * dismissal.
 */
package lenovo.sport.feature.health.fatigue.fragment

import android.os.Bundle
import lenovo.sport.common.base.BaseBottomDialogFragment
import lenovo.sport.common.base.NoViewModel
import lenovo.sport.feature.health.databinding.DialogBotAuditionEndBinding

/*
* 试听完毕底部弹窗
*/
class DialogBotAuditionEnd() :
    BaseBottomDialogFragment<NoViewModel, DialogBotAuditionEndBinding>() {
    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.run {
            btnLeft.setOnClickListener {
                mDialogListener?.onLeftClickListener(null)
                dismiss()
            }
            btnRight.setOnClickListener {
                mDialogListener?.onRightClickListener(null)
                dismiss()
            }
        }
    }
}
