/*
 * Binds chat rows that pair the user's question with a reply, shown as a loading animation, an
 * error with a retry option, or the answer text. convert first resets visibility and loads both
 * avatars, then picks a branch from the answer value. showGptMsg adds the reminder, share and play
 * controls only when the answer is complete. The loading animation is held in one adapter field,
 * so each bind stops the last one started. refreshLastText updates the final row's text without a
 * full rebind.
 */
package lenovo.sport.module.gpt.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.Gson

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.databinding.ItemChatBinding
import lenovo.sport.module.gpt.entity.ChatGptEntity

class ChatAdapter : BaseAdapter<ChatGptEntity, ItemChatBinding>(ItemChatBinding::inflate) {

    private val TAG="ChatAdapter"

    /**
     * Holds the most recently started loading animation, or null after destroyAnimationLoading;
     * this one field is shared by all rows.
     */
    private var mAnimation: AnimationDrawable? = null

    /**
     * Sets which language codes show the play button: an answer tagged "en" gets the button, one
     * tagged "de" does not.
     */
    private val asrCodes = listOf("zh", "en", "ar", "ru", "fr")


    init {
        addChildClickViewIds(R.id.item_chat_gpt_remind)
        addChildClickViewIds(R.id.item_chat_gpt_share)
        addChildClickViewIds(R.id.item_chat_user_again)
        addChildClickViewIds(R.id.iv_chat_gpt_play)
    }

    override fun convert(helper: BaseViewHolder<ItemChatBinding>, item: ChatGptEntity) {
        val binding = helper.binding
        // Both layouts are hidden first because rows are recycled; only the branch chosen below
        // turns the needed one back on.
        binding.itemChatUserAgainLayout.visibility = View.GONE
        binding.itemChatGptContentLayout.visibility = View.GONE
        initHead(binding)
        helper.setText(R.id.item_chat_user_content, item.question)
        destroyAnimationLoading()
        // A null or empty answer selects the loading state.
        if (TextUtils.isEmpty(item.answer)) {
            binding.itemChatGptContentLayout.visibility = View.GONE
            showLoading(binding)
        } else {
            binding.itemChatGptLoadingLayout.visibility = View.GONE
            // The literal answer "-1" marks a failed reply: the error text and the retry layout
            // are shown, and the reminder and share controls stay hidden.
            when (item.answer) {
                "-1" -> {
                    binding.itemChatUserAgainLayout.visibility = View.VISIBLE
                    binding.itemChatGptContentLayout.visibility = View.VISIBLE
                    binding.itemChatGptContent.setText(context.getString(R.string.chat_err_trip))
                    binding.itemChatGptRemind.visibility = View.GONE
                    binding.itemChatGptShare.visibility = View.GONE
                }

                else -> {
                    showGptMsg(binding, item)
                }
            }
        }
    }

    private fun initHead(binding: ItemChatBinding) {
        if (TextUtils.isEmpty(UserDao.getUser()?.avatar)) {
            ImageUtil.load(binding.itemChatUserHead, R.drawable.image_default_avatar)
        } else {
            ImageUtil.loadImageWithCircleCrop(binding.itemChatUserHead, UserDao.getUser()?.avatar)
        }
        Glide.with(context).load(R.drawable.icon_chat_gpt)
            .into(binding.itemChatGptHead)
    }

   @SuppressLint("ResourceAsColor")
    private fun showGptMsg(binding: ItemChatBinding, entity: ChatGptEntity) {
        binding.itemChatGptContentLayout.visibility = View.VISIBLE
        binding.itemChatGptContent.setText(entity.answer ?: "")
        binding.itemChatGptRemind.visibility = View.GONE
        binding.itemChatGptShare.visibility = View.GONE

        if (entity.isComplete) {

            binding.itemChatGptRemind.visibility = View.VISIBLE
            binding.itemChatGptShare.visibility = View.VISIBLE

            val todo=if(entity.todoTime==0L) {
                context.getString(R.string.chat_add)
            }else{
                context.getString(R.string.chat_cancel)
            }

            val str=  context.getString(R.string.chat_gpt_collect_title_notes,todo)

            // The colour span covers index 0 up to the label's length, so it lands on the label
            // only if the formatted string starts with it; a 3-character label colours characters
            // 0 to 2.
            val span = SpannableStringBuilder(str)
            span.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_ff7300, null)),
                0,
                todo.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.itemChatGptRemind.text =span
            LogUtils.i(TAG,"  ${Gson().toJson(entity)}")

            if(!asrCodes.contains(entity.languageCode)){
                LogUtils.i(TAG,"GONE   ${entity.languageCode}")
                binding.ivChatGptPlay.visibility=View.GONE
            }else{
                LogUtils.i(TAG,"VISIBLE  ${entity.languageCode}")
                binding.ivChatGptPlay.visibility=View.VISIBLE
            }

            // While playing, the animated drawable is set and started if it is an
            // AnimationDrawable. Otherwise the static icon is restored, so a recycled row does not
            // keep the animation.
            if(entity.isPlaying){
                binding.ivChatGptPlay.setImageResource(R.drawable.anim_chat_play)
                val draw:Drawable? =binding.ivChatGptPlay.drawable
                if (draw is AnimationDrawable) {
                    draw.start()
                }
            }else{
                binding.ivChatGptPlay.clearAnimation()
                binding.ivChatGptPlay.setImageResource(R.drawable.ic_chat_gpt_play)
            }
        }
    }

    private fun showLoading(binding: ItemChatBinding) {
        binding.itemChatAnLayout.visibility = View.VISIBLE
        binding.itemChatGptLoadingLayout.visibility = View.VISIBLE
        binding.itemChatGptLoading.setBackgroundResource(R.drawable.animation_device_connect)
        // The cast throws if the background is not an animation list; the result is kept so the
        // next bind can stop it.
        mAnimation = binding.itemChatGptLoading.background as AnimationDrawable
        mAnimation?.start()
    }

    private fun destroyAnimationLoading() {
        mAnimation?.let { ani ->
            ani.stop()
            mAnimation = null
        }
    }

    /**
     * Rewrites only the last row's answer text in place, so a growing answer skips convert's
     * visibility resets and avatar loads; nothing changes if the lookup returns no TextView.
     */
    fun refreshLastText(){
       val view=getViewByPosition(data.size-1,R.id.item_chat_gpt_content)
       if(view is TextView){
           view.text=data.last().answer
       }
    }

}
