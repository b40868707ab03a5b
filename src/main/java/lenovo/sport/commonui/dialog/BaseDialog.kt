/*
 * Generic dialog base that builds its ViewBinding from the type argument a subclass passes, then
 * uses the binding's root as the content view. During construction it also stretches the window to
 * full display width with a transparent background and calls initData. initViews is deferred to
 * onAttachedToWindow.
 */
package lenovo.sport.commonui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class BaseDialog<VB : ViewBinding>(context: Context, style: Int) : Dialog(context, style) {
    lateinit var mBinding: VB
    lateinit var mContext: Context

    /**
     * This block runs before any subclass property is assigned, so an initData override must not
     * depend on subclass fields.
     */
    init {
        var layoutInflater = layoutInflater

        mBinding = initViewBinding(layoutInflater)
        mContext = context
        setContentView(mBinding.root)
        init()
        initData()
    }

    private fun init() {
        window!!.run {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            setLayout(dm.widthPixels, attributes.height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    open fun initViews() {}
    open fun initData() {}
    override fun onAttachedToWindow() {
        // Runs on each attach, so subclass setup such as click listeners is applied again if the
        // dialog is re-attached.
        initViews()
    }

    /**
     * 通过子类的泛型生成ViewViewBinding
     */
    private fun initViewBinding(layoutInflater: LayoutInflater): VB {
        // If the direct superclass is not parameterized, the check looks exactly one level further
        // up. For example, ActivityGoalDialog resolves through
        // BaseDialog<DialogActivityGoalLayoutBinding>.
        val type = if (javaClass.genericSuperclass is ParameterizedType) {
            javaClass.genericSuperclass!!
        } else {
            javaClass.superclass.genericSuperclass!!
        }
        // The first type argument must be a class with a static inflate(LayoutInflater); invoke
        // with a null receiver calls that static method.
        return (type as ParameterizedType).actualTypeArguments[0].let { viewBindingClass ->
            (viewBindingClass as Class<VB>).getDeclaredMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as VB
        }
    }

    fun setGravity(gravity: Int) {
        window!!.setGravity(gravity)
    }

    fun setAnim(anim: Int) {
        window!!.setWindowAnimations(anim)
    }
}
