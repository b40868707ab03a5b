/*
 * Hosts two GPT pages, QuestionFragment and CreateFragment, in a ViewPager2 that the user cannot
 * swipe, so switchFragment changes the page. It hides the soft keyboard on taps outside the
 * focused input and whenever page 1 is shown. A device-state listener is registered in initViews
 * and removed in onDestroy. Any state other than connected sends the user to "/appPage/main".
 */
package lenovo.sport.module.gpt.activity

import android.app.Activity
import android.graphics.Color
import android.view.MotionEvent
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commonui.utils.HideKeyboardUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.module.gpt.databinding.ActivityGptBinding
import lenovo.sport.module.gpt.fragment.CreateFragment
import lenovo.sport.module.gpt.fragment.QuestionFragment

class GptActivity : BaseActivity<BaseViewModel, ActivityGptBinding>() {
    /**
     * Holds one instance of each fragment per activity. The adapter returns these same objects:
     * index 0 is the question page and index 1 is the create page.
     */
    val fragments = arrayOf<BaseFragment<*, *>>(QuestionFragment(), CreateFragment())

    override fun initViews() {
        super.initViews()
        BarUtils.setStatusBarColor(this, Color.BLACK)
        setStatusBarColor(false)
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_STATE)
    }

    override fun initData() {
        super.initData()
        // A limit of 2 covers both pages, so neither is dropped while the other is shown.
        mBinding.viewPager.offscreenPageLimit = 2
        // With swiping off, page changes come only from setCurrentItem calls such as the one in
        // switchFragment.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this@GptActivity) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }
    }

    fun switchFragment(page: Int) {
        // false jumps to the page without the scroll animation.
        mBinding.viewPager.setCurrentItem(page, false)
        // Page 1 is the create fragment, so any open keyboard from the question page is closed.
        if (page == 1) {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so each tap is judged once rather than on every move event.
        if (me.action == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
            // v is null when nothing has focus.
            val v = (context as? Activity)?.currentFocus ?: null//获得当前页面获取焦点的View
            if (HideKeyboardUtils.isShouldHideKeyboard(v, me, true)) {//判断用户点击的是否是输入框以外的区域
                HideKeyboardUtils.hideKeyboard(this, v?.windowToken)   //收起键盘
            }
        }
        // The event is always passed on, so the tap still reaches the views after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(me)
    }


    /**
     * This listener is created when the activity is constructed, so it already exists when
     * initViews registers it.
     */
    private val mCallback = OnEventListener { type: EventType, code: Int, data: Any? ->
        //断连就退出该页面
        if (type == EventType.TYPE_DEVICE_STATE) {
            // Any code other than STATE_CONNECTED triggers navigation, not only a disconnect. This
            // activity is not finished here.
            if (code != DeviceState.STATE_CONNECTED) {
                Navigator.start(context, "/appPage/main")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initViews. Without it, the device service would keep
        // calling this listener after the activity is gone.
        ServiceManager.getDeviceService().unregisterListener(mCallback)
    }
}
