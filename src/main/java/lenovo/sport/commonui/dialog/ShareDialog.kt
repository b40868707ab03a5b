/*
 * A click on a share row builds an ACTION_SEND intent from type and content, starts it either
 * aimed at a fixed activity of the chosen app or wrapped in a system chooser, then closes the
 * sheet. Only the constructor arguments are kept, so each click rebuilds the intent.
 */
package lenovo.sport.commonui.dialog

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.Gravity
import com.blankj.utilcode.util.UriUtils
import lenovo.sport.commonui.R
import lenovo.sport.commonui.databinding.DialogShareBinding
import java.io.File

/**
 * Bottom sheet for sharing to WeChat, WeChat Moments, QQ or any other app. type 2 shares the
 * image file at content; any other type shares content as text. An app that is not installed
 * falls back to the system chooser.
 */
class ShareDialog(context: Context, private val type: Int, private val content: String) :
    BaseDialog<DialogShareBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()
        // Chat and Moments shares target two activities of the same WeChat package.
        mBinding.llWechat.setOnClickListener { share(ComponentName(WECHAT, "$WECHAT.ui.tools.ShareImgUI")) }
        mBinding.llWechatPyq.setOnClickListener { share(ComponentName(WECHAT, "$WECHAT.ui.tools.ShareToTimeLineUI")) }
        mBinding.llQq.setOnClickListener { share(ComponentName(QQ, "com.tencent.mobileqq.activity.JumpActivity")) }
        mBinding.llOther.setOnClickListener { share(null) }
        mBinding.llCancel.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // window is nullable, hence the safe call.
        window?.setGravity(Gravity.BOTTOM)
    }

    private fun buildIntent(): Intent = Intent(Intent.ACTION_SEND).apply {
        // Inside apply a bare type would mean the intent's MIME type, so the qualified
        // this@ShareDialog reaches the constructor field.
        if (this@ShareDialog.type == TYPE_IMAGE) {
            setType("image/*")
            putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(content)))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            setType("text/plain")
            putExtra(Intent.EXTRA_TEXT, content)
        }
    }

    private fun share(target: ComponentName?) {
        val intent = buildIntent()
        try {
            if (target != null) {
                // NEW_TASK is added because the dialog's context may not be an Activity.
                context.startActivity(intent.setComponent(target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (e: ActivityNotFoundException) {
            // A fresh intent is built because setComponent changed the first one; e.g. with WeChat
            // not installed, the WeChat row lands here and the user picks another app.
            context.startActivity(Intent.createChooser(buildIntent(), null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        dismiss()
    }

    companion object {
        const val TYPE_IMAGE = 2
        private const val WECHAT = "com.tencent.mm"
        private const val QQ = "com.tencent.mobileqq"
    }
}
