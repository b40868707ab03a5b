/*
 * Shows an advertisement dialog pinned to the top of the screen, with optional intro text, an
 * optional button, and an image whose height follows the loaded bitmap's aspect ratio. A caller
 * sets callBack and calls showDialog. showDialog records the display under model.id, fills the
 * views from model and then shows the dialog. Tapping the image or the button fires callBack and
 * then dismisses; the close icon only dismisses. Every dismissal, whatever caused it, records a
 * close under advId.
 */
package lenovo.sport.commonui.ad

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

import kotlin.math.roundToInt

import lenovo.sport.common.network.entity.opts.DialogAdModel
import lenovo.sport.common.opt.AdvDialogHelper
import lenovo.sport.commonui.R
import lenovo.sport.commonui.databinding.DialogFullBinding
import lenovo.sport.commonui.dialog.BaseDialog

class AdFullDialog(context: Context, val model: DialogAdModel, private val advId: String) :
    BaseDialog<DialogFullBinding>(context, R.style.fullDialog) {

    /**
     * Optional: when it is null, taps on the image and the button still dismiss the dialog.
     */
    var callBack: OnCallBack? = null

    interface OnCallBack {
        fun onClick()
    }

    override fun initViews() {
        super.initViews()
        window!!.run {
            setContentView(mBinding.root)//填充对话框的布局
            setBackgroundDrawable(ColorDrawable(0))//设置窗口背景为透明
            setGravity(Gravity.TOP)
            // Inside apply, width comes from the Display while attributes resolves to the Window's
            // layout params. The dialog is therefore 85% of the display width; for example, 1080px
            // gives 918px.
            windowManager.defaultDisplay.apply {
                val wlp = attributes
                wlp.width = (width * 0.85).toInt()
                attributes = wlp
            }
        }
        setCanceledOnTouchOutside(false)

        mBinding.ivCloseAdv.setOnClickListener {
            dismiss()
        }
        mBinding.ivAdv.setOnClickListener {
            callBack?.onClick()
            dismiss()
        }
        mBinding.btn.setOnClickListener {
            callBack?.onClick()
            dismiss()
        }
    }

    /**
     * The close is recorded after every dismissal, including those that follow a callback click.
     */
    override fun dismiss() {
        super.dismiss()
        AdvDialogHelper.recordAdvDialogClose(
            advId
        )
    }

    fun showDialog() {
        AdvDialogHelper.saveShowDialog(model.id)
        setIntroduce(model.introduce)
        setBtnText(model.title)
        setImageView(model.img)
        show()
    }

    /**
     * Null or empty text hides the button entirely instead of showing a blank one; model.title
     * supplies the text.
     */
    private fun setBtnText(btnText: String?) {
        if (!TextUtils.isEmpty(btnText)) {
            mBinding.btn.visibility = View.VISIBLE
            mBinding.btn.text = btnText
        } else {
            mBinding.btn.visibility = View.GONE
        }
    }

    private fun setIntroduce(introduceText: String?) {
        if (!TextUtils.isEmpty(introduceText)) {
            mBinding.tvIntroduce.visibility = View.VISIBLE
            mBinding.tvIntroduce.text = introduceText
        } else {
            mBinding.tvIntroduce.visibility = View.GONE
        }
    }

    private fun setImageView(imgUrl: String?) {
        // Both listener methods return false, so Glide still sets the bitmap into ivAdv, or
        // applies its own failure handling, as usual.
        Glide.with(context)
            .asBitmap()
            .load(imgUrl)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Keeps the bitmap's aspect ratio across the view's inner width. For example,
                    // a width of 900 with 20px padding on each side leaves 860; a 430x600 bitmap
                    // then scales by 2 to a height of 1200, and the vertical padding is added on
                    // top.
                    val imgLp = mBinding.ivAdv.layoutParams
                    val paddingH =
                        mBinding.ivAdv.width - (mBinding.ivAdv.paddingLeft + mBinding.ivAdv.paddingRight)
                    val scale = paddingH.toFloat() / resource.width.toFloat()
                    imgLp.height =
                        (scale * resource.height).roundToInt() + mBinding.ivAdv.paddingTop + mBinding.ivAdv.paddingBottom
                    mBinding.ivAdv.layoutParams = imgLp
                    return false
                }
            }).into(mBinding.ivAdv)

    }

}
