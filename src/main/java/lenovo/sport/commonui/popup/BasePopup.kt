/*
 * Popup window whose content is a ViewBinding created by reflection from the subclass's generic
 * type argument. The init block inflates the binding and sets its root as the content. It then
 * makes the window wrap its content, be focusable and close on outside touches, and draws a shadow
 * around the root.
 */
package lenovo.sport.commonui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ShadowUtils
import java.lang.reflect.ParameterizedType
import lenovo.sport.commonui.R
import lenovo.sport.commonui.utils.UIHelper

open class BasePopup<VB : ViewBinding> constructor(context: Context) : PopupWindow(context) {
    var mContext: Context = context
    lateinit var mBinding: VB

    private fun init() {}
    private fun initViews() {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        ShadowUtils.apply(
            mBinding.root,
            ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(mContext, R.color.color_2b000000))
                .setShadowRadius(
                    UIHelper.dp2px(12f).toFloat()
                )
                .setShadowSize(UIHelper.dp2px(4f))
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun initViewBinding(layoutInflater: LayoutInflater): VB {
        // Reads VB from the direct superclass, or from one level higher when the subclass is not
        // parameterized itself; a deeper hierarchy fails the cast.
        val type =
            javaClass.genericSuperclass as? ParameterizedType ?: javaClass.superclass.genericSuperclass as ParameterizedType
        return (type.actualTypeArguments[0] as Class<*>)
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }

    init {
        val mInflater = LayoutInflater.from(context)
        mBinding = initViewBinding(mInflater)
        contentView = mBinding.root
        init()
        // initViews must run after mBinding is assigned, because it applies the shadow to
        // mBinding.root.
        initViews()
    }

}
