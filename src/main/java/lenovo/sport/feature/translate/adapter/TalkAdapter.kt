/*
 * Shows a two-sided conversation list, inflating ItemTalkTranslateLeftBinding for view type 0 and
 * ItemTalkTranslateRightBinding for type 1. Both bindings hold the same views, so convert hands
 * them to one refreshView. refreshView sets each row from its TalkEntity: a loading animation
 * while afterStr is empty, the error view for a failed translation, or else the translated text
 * with a play icon. Taps on the play icon reach the adapter's child-click listener through the id
 * registered in init.
 */
package lenovo.sport.feature.translate.adapter

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import lenovo.sport.commonui.viewHolder.BaseMultiAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.feature.translate.R
import lenovo.sport.feature.translate.databinding.ItemTalkTranslateLeftBinding
import lenovo.sport.feature.translate.databinding.ItemTalkTranslateRightBinding
import lenovo.sport.feature.translate.entity.TalkEntity

class TalkAdapter : BaseMultiAdapter<TalkEntity>() {
    init {
        addViewBinding(
            0,
            ItemTalkTranslateLeftBinding::inflate
        )
        addViewBinding(
            1,
            ItemTalkTranslateRightBinding::inflate
        )
        addChildClickViewIds(R.id.iv_talk_play)
    }

    override fun convert(holder: BaseViewHolder<ViewBinding>, item: TalkEntity) {
        when (val binding = holder.binding) {
            is ItemTalkTranslateLeftBinding -> {
                refreshView(item, binding.tvBefore,
                    binding.tvAfter, binding.ivTalkPlay, binding.ivLoading,binding.llError)
            }
            is ItemTalkTranslateRightBinding -> {
                refreshView(item, binding.tvBefore,
                    binding.tvAfter, binding.ivTalkPlay, binding.ivLoading,binding.llError)
            }
        }


    }

    private fun refreshView(
        entity: TalkEntity,
        tvBefore: TextView,
        tvAfter: TextView,
        ivPlay: ImageView,
        loadView: LottieAnimationView,
        llError: View,
    ) {
        // The error view is hidden first on every bind because only the failure branch shows it
        // again.
        llError.visibility = View.GONE
        tvBefore.text = entity.beforeStr
        // TextUtils.isEmpty is true for both null and an empty string, so either case shows the
        // loading animation in place of the result.
        if (TextUtils.isEmpty(entity.afterStr)) {
            tvAfter.visibility = View.GONE
            ivPlay.visibility = View.GONE
            loadView.visibility = View.VISIBLE
            loadView.playAnimation()
        } else {
            loadView.visibility = View.GONE
            // Stopping the animation here keeps a recycled holder from running it once the result
            // has arrived.
            loadView.cancelAnimation()
            // The text "-1" marks a failed translation. It shows the error view and hides the
            // play icon and translated text, since the holder may be recycled.
            if(entity.afterStr == "-1"){
                llError.visibility = View.VISIBLE
                tvAfter.visibility = View.GONE
                ivPlay.visibility = View.GONE
            }else{
                // The play icon appears only when the TTS service reports support for the target
                // language code afterCode.
                if (!ServiceManager.getTtsService().isSupportTTS(entity.afterCode)) {
                    ivPlay.visibility = View.GONE
                } else {
                    ivPlay.visibility = View.VISIBLE
                }
                // A playing row swaps in anim_talk_play and starts it when the drawable is an
                // AnimationDrawable; other rows get the static ic_talk_translate_paly icon.
                if (entity.isPlaying) {
                    ivPlay.setImageResource(R.drawable.anim_talk_play)
                    val background: Drawable = ivPlay.drawable
                    if (background is AnimationDrawable) {
                        background.start()
                    }
                } else {
                    ivPlay.clearAnimation()
                    ivPlay.setImageResource(R.drawable.ic_talk_translate_paly)

                }
                tvAfter.visibility = View.VISIBLE
                tvAfter.text = entity.afterStr
            }

        }
    }

}
