/*
 * A dialog built through a chained Builder. The Builder's constructor creates the dialog right
 * away, with the bottom button bar shown, cancelable set to true and centred gravity. Each setter
 * then changes that dialog's binding, or the content layout added by addContentViewRoot, and
 * returns the Builder. builder() hands back the finished dialog. Setters that look up views by id
 * search only that content layout, so addContentViewRoot must be called first; before that, those
 * calls do nothing. Every lookup uses safe calls, so an id that is not in the layout is ignored
 * without an error.
 */
package lenovo.sport.commonui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelDatePicker
import com.bumptech.glide.Glide

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.commonui.R
import lenovo.sport.commonui.databinding.DialogBaseCommonBinding
import lenovo.sport.commonui.utils.UIHelper

/**
 * Only the nested Builder gives this dialog its content and button behaviour; the dialog itself
 * adds no members to BaseDialog.
 */
class BaseCommonDialog(context: Context) :
    BaseDialog<DialogBaseCommonBinding>(context, R.style.BaseDialog) {

    /**
     * Holds both the context and the dialog it configures, hence the lint suppression.
     */
    @SuppressLint("StaticFieldLeak")
    class Builder {
        /**
         * Created eagerly by the public constructor and returned by builder(). Every setter works
         * on this one instance, so calling setters after builder() still changes the returned
         * dialog.
         */
        private var baseCommonDialog: BaseCommonDialog? = null
        private var context: Context? = null

        private constructor()

        constructor(context: Context) {
            this.context = context
            // These defaults are applied before any setter runs, so setCancelTouchOut and
            // setGravity can override them later.
            baseCommonDialog = BaseCommonDialog(context)
            if (baseCommonDialog?.mBinding?.dialogBottomLayout != null) {
                baseCommonDialog?.mBinding?.dialogBottomLayout?.visibility = View.VISIBLE;
            }
            baseCommonDialog?.setCancelable(true)
            baseCommonDialog?.setGravity(Gravity.CENTER)
        }

        fun setGravity(gravityType: Int): Builder {
            baseCommonDialog?.setGravity(gravityType)
            return this;
        }

        /**
         * verticalMargin is a fraction of the screen height, so 0.02 is 2% of it. The attributes
         * must be assigned back to the window for the change to take effect.
         */
        fun setMarginBottom(): Builder {
            val params = baseCommonDialog?.window?.attributes
            params?.verticalMargin = 0.02f
            baseCommonDialog?.window?.attributes = params
            return this;
        }

        /**
         * Both ids are looked up in the inflated content view. The image grows from 10% to full
         * size around its own centre over 1500 ms, and fillAfter keeps it at full size afterwards.
         */
        fun setViewAnim(resId: Int, btnResId: Int): Builder {
            val viewIntroduceImage = view?.findViewById<ImageView>(resId)
            val btnOk = view?.findViewById<LinearLayoutCompat>(btnResId)
            if (btnOk != null) {
                btnOk.visibility = View.GONE
            }
            val scaleAnim =
                ScaleAnimation(
                    0.1f,
                    1.0f,
                    0.1f,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
            scaleAnim.duration = 1500
            scaleAnim.fillAfter = true
            viewIntroduceImage?.startAnimation(scaleAnim)
            // the button stays hidden until the image has scaled in
            scaleAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    btnOk?.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            return this;
        }

        /**
         * Sets the same cancelable flag that the constructor sets to true.
         */
        fun setCancelTouchOut(isOut: Boolean): Builder {
            baseCommonDialog?.setCancelable(isOut)
            return this;
        }

        /**
         * A titleColor of 0 means the layout's own colour is kept, so a fully transparent colour
         * cannot be applied this way. Calling this also makes the title visible.
         */
        fun setTitle(title: String, @ColorInt titleColor: Int = 0): Builder {
            if (titleColor != 0)
                baseCommonDialog?.mBinding?.dialogCommonTitle?.setTextColor(titleColor)
            baseCommonDialog?.mBinding?.dialogCommonTitle?.text = title
            baseCommonDialog?.mBinding?.dialogCommonTitle?.visibility = View.VISIBLE;
            return this;
        }

        fun setTitleGravity(gravity: Int): Builder {
            baseCommonDialog?.mBinding?.dialogCommonTitle?.gravity = gravity
            return this;
        }

        fun setLeftBtnListener(listener: View.OnClickListener): Builder {
            baseCommonDialog?.mBinding?.dialogBottomLeftBtn?.setOnClickListener(listener)
            return this;
        }

        /**
         * A null or empty rightText keeps the label from the layout. Only the listener is always
         * replaced.
         */
        fun setRightBtnListener(
            rightText: String? = "",
            listener: View.OnClickListener
        ): Builder {
            if (!TextUtils.isEmpty(rightText)) {
                baseCommonDialog?.mBinding?.dialogBottomRightBtn?.text = rightText
            }
            baseCommonDialog?.mBinding?.dialogBottomRightBtn?.setOnClickListener(listener)
            return this;
        }

        fun setBottomLayoutVisible(visible: Int): Builder {
            baseCommonDialog?.mBinding?.dialogBottomLayout?.visibility = visible
            return this;
        }


        /**
         * The root of the layout inflated by addContentViewRoot. It stays null until that call,
         * and every id lookup in the content setters goes through it.
         */
        private var view: View? = null
        /**
         * Any earlier content is removed first, so only the most recent layout is shown and
         * searched. Because it is inflated with a null parent, layout_ attributes on the root of
         * that layout are not applied.
         */
        fun addContentViewRoot(
            @LayoutRes resId: Int
        ): Builder {
            this.view = LayoutInflater.from(context).inflate(resId, null)
            baseCommonDialog?.mBinding?.commonContentArea?.removeAllViews()
            baseCommonDialog?.mBinding?.commonContentArea?.addView(view)

            return this;
        }

        /**
         * Takes a colour resource, not a colour value, and resolves it through the context.
         */
        fun setDialogBackground(@ColorRes resId: Int): Builder {
            context?.let {
                baseCommonDialog?.mBinding?.dialogCommonLayout?.setBackgroundColor(
                    it.getColor(
                        resId
                    )
                )
            }

            return this;
        }

        /**
         * An empty string leaves the view unchanged and does not make it visible.
         */
        fun setTextContentTitle(@IdRes resId: Int, content: String): Builder {
            val text = view?.findViewById<TextView>(resId)
            if (!TextUtils.isEmpty(content)) {
                text?.text = content
                text?.visibility = View.VISIBLE
            }
            return this;
        }

        /**
         * The initial text is set before the watcher is added, so filling in the content does not
         * fire the callback. After that, every edit calls the callback with code 0 and the whole
         * current text.
         */
        fun setEditContent(
            @IdRes resId: Int,
            content: String,
            callback: BaseCallback<String>
        ): Builder {
            val text = view?.findViewById<AppCompatEditText>(resId)
            if (!TextUtils.isEmpty(content)) {
                text?.setText(content)
                text?.visibility = View.VISIBLE
            }
            text?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    callback.callback(0, s.toString())
                }
            })
            return this;
        }

        fun setDescribeTextContent(@IdRes resId: Int, des: String): Builder {
            val text = view?.findViewById<TextView>(resId)
            if (!TextUtils.isEmpty(des)) {
                text?.text = des
                text?.visibility = View.VISIBLE
            }
            return this;
        }

        fun addViewOnclick(
            @IdRes viewRes: Int,
            listener: View.OnClickListener?
        ): Builder {
            // Shadows the field of the same name. The lookup still reads the field, because the
            // right side is evaluated before the local exists.
            val view = view?.findViewById<View>(viewRes)
            view?.setOnClickListener(listener)
            return this;
        }

        fun addViewSeekBarListener(
            @IdRes viewRes: Int,
            seekBarHealthPlanCommonBean: SeekBarHealthPlanCommonBean?,
            listener: SeekBar.OnSeekBarChangeListener?
        ): Builder {
            // The listener is attached before max, min and progress are set. It can therefore
            // receive progress changes caused by this setup as well as by the user.
            val view = view?.findViewById<AppCompatSeekBar>(viewRes)
            view?.setOnSeekBarChangeListener(listener)
            if (seekBarHealthPlanCommonBean != null) {
                view?.max = seekBarHealthPlanCommonBean.max
                view?.min = seekBarHealthPlanCommonBean.min
                view?.progress = seekBarHealthPlanCommonBean.defaultProgress
            }
            return this;
        }

        /**
         * The flag layout's visibility comes from the bean. Labels are written only when that
         * visibility is VISIBLE and the id list is not empty. Ids at indices 0, 1 and 2 receive
         * the min, centre and max values, in that order.
         */
        fun addViewSeekBarFlag(
            @IdRes viewRes: Int,
            seekBarHealthPlanCommonBean: SeekBarHealthPlanCommonBean?
        ): Builder {
            val flagLayout = view?.findViewById<ConstraintLayout>(viewRes)
            if (seekBarHealthPlanCommonBean != null) {
                flagLayout?.visibility = seekBarHealthPlanCommonBean.progressFlagVisible
                if (seekBarHealthPlanCommonBean.progressFlagVisible == View.VISIBLE) {
                    if (seekBarHealthPlanCommonBean.progressFlagResIds.isNotEmpty()) {
                        view?.findViewById<TextView>(seekBarHealthPlanCommonBean.progressFlagResIds[0])?.text = seekBarHealthPlanCommonBean.progressFlagMin.toString()
                        view?.findViewById<TextView>(seekBarHealthPlanCommonBean.progressFlagResIds[1])?.text = seekBarHealthPlanCommonBean.progressFlagCenter.toString()
                        view?.findViewById<TextView>(seekBarHealthPlanCommonBean.progressFlagResIds[2])?.text = seekBarHealthPlanCommonBean.progressFlagMax.toString()
                    }
                }

            }
            return this;
        }

        /**
         * The wheels list hours "00" to "23" and minutes "00" to "59", so each position equals its
         * value. For example, curHour 7 selects "07". The selection is posted 50 ms later, so a
         * null handler means the wheels keep their default position.
         */
        fun addViewSelectTime(
            @IdRes hourViewId: Int, @IdRes minuteViewId: Int, curHour: Int, curMinute: Int, handler: Handler?
        ): Builder {
            val hourView = view?.findViewById<WheelPicker>(hourViewId)
            hourView?.setIndicator(false)
            val minuteView = view?.findViewById<WheelPicker>(minuteViewId)
            minuteView?.setIndicator(false)

            var hours: MutableList<String> = mutableListOf()
            for (i in 0..23) {
                hours.add(String.format("%02d", i))
            }
            hourView?.setData(hours)
            var minutes: MutableList<String> = mutableListOf()
            for (i in 0..59) {
                minutes.add(String.format("%02d", i))
            }
            minuteView?.setData(minutes)
            handler?.postDelayed(
                {
                    hourView?.setSelectedItemPosition(curHour)
                    minuteView?.setSelectedItemPosition(curMinute)
                },
                50
            )

            return this;
        }

        /**
         * Applies fixed colours, a 20 dp text size, 40 dp item spacing and visibleItemCount rows.
         */
        fun addViewSelectDate(
            @IdRes dateViewId: Int,
            curYear: Int,
            curMonth: Int,
            curDay: Int,
            visibleYear: Int = 0,
            handler: Handler?,
            visibleItemCount: Int = 3
        ): Builder {
            val dateView = view?.findViewById<WheelDatePicker>(dateViewId)
            dateView?.setIndicator(false)
            dateView?.setSelectedItemTextColor(Color.parseColor("#ff7300"))
            dateView?.setItemTextColor(Color.parseColor("#666666"))
            dateView?.setItemTextSize(UIHelper.dp2px(20f))
            dateView?.setVisibleItemCount(visibleItemCount)
            dateView?.setItemSpace(UIHelper.dp2px(40f))
            // The cast throws if dateView is null or its first child is not a ViewGroup.
            val childView: ViewGroup =
                dateView?.getChildAt(0) as ViewGroup

            // Only View.GONE hides anything. It hides the first two children of the picker's inner
            // group. The default of 0 equals View.VISIBLE and changes nothing.
            if (visibleYear == View.GONE) {
                childView.getChildAt(0)?.visibility = visibleYear
                childView?.getChildAt(1)?.visibility = visibleYear
            }
            // The year and month are set before the day. With a null handler, neither is ever
            // applied.
            handler?.postDelayed(
                {
                    dateView?.setYearAndMonth(curYear, curMonth)
                    dateView?.setSelectedDay(curDay)
                },
                50
            )
            return this;
        }

        /**
         * imageId is a drawable resource. GIFs are loaded through Glide, and anything else is set
         * directly as a drawable. Without a context, the image view is left unchanged.
         */
        fun setImageView(@IdRes imageResId: Int, imageId: Int, isGif: Boolean = false): Builder {
            val ivView = view?.findViewById<ImageView>(imageResId)
            if (isGif) {
                context?.let {
                    if (ivView != null) {
                        Glide.with(it).asGif()
                            .load(imageId)
                            .into(ivView)
                    }

                }
            } else {
                ivView?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, imageId) })
            }
            return this;
        }

        /**
         * Loads the image from imageUrl through Glide. Nothing happens if the view or the context
         * is missing.
         */
        fun setImageView(@IdRes imageResId: Int, imageUrl: String): Builder {
            val ivView = view?.findViewById<ImageView>(imageResId)
            context?.let {
                if (ivView != null) {
                    Glide.with(it).load(imageUrl)
                        .into(ivView)
                }

            }
            return this;
        }

        /**
         * Clears the dialog layout's background so it does not cover the GIF container, which this
         * call makes visible. The animated resource is then loaded into dialogGifBg.
         */
        fun setGifBg(imageId: Int): Builder {
            baseCommonDialog?.mBinding?.dialogCommonLayout?.background = null
            baseCommonDialog?.mBinding?.dialogCommonGifBg?.visibility = View.VISIBLE
            context?.let {
                if (baseCommonDialog?.mBinding?.dialogGifBg != null) {
                    Glide.with(it).asGif()
                        .load(imageId)
                        .into(baseCommonDialog?.mBinding?.dialogGifBg!!)
                }

            }
            return this;
        }

        /**
         * Returns the dialog created in the constructor. Each Builder holds exactly one dialog, so
         * calling this again returns the same instance.
         */
        fun builder(): BaseCommonDialog {
            return baseCommonDialog!!;
        }
    }
}
