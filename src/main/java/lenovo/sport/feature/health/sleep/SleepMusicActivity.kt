/*
 * Hosts a three-page ViewPager2. The pages are two SleepMusicTabFragment instances, built with
 * param_1 set to 0 and 1, and a CollectListFragment that is handed the launching intent's "from"
 * value. TabLayoutMediator links the tab strip to the pager and uses createTab to give each tab a
 * custom view built by createItemView. The tab listener then restyles those views through
 * notifyItemView as selection changes. The starting page comes from the intent's param_1, clamped
 * to the page range, and swiping is turned off.
 */
package lenovo.sport.feature.health.sleep

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivitySleepMusicBinding
import lenovo.sport.feature.health.databinding.ItemSleepMusicTabBinding
import lenovo.sport.feature.health.fatigue.fragment.CollectListFragment

class SleepMusicActivity : BaseActivity<BaseViewModel, ActivitySleepMusicBinding>() {
    private val position by lazy {
        intent.getIntExtra("param_1", 0)
    }
    /**
     * Defaults to 0 when the extra is absent, and is forwarded unchanged to the collect page.
     */
    private val from by lazy {
        intent.getIntExtra("from", 0)
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack {
            finish()
        }
        // The order of this list is the page order, and it must match the 0, 1 and 2 cases in
        // createTab, or tabs will show the wrong label and icon.
        val list = arrayListOf<BaseFragment<out BaseViewModel, out ViewBinding>>()
        list.add(SleepMusicTabFragment().apply {
            arguments = Bundle().apply {
                putInt("param_1", 0)
            }
        })
        list.add(SleepMusicTabFragment().apply {
            arguments = Bundle().apply {
                putInt("param_1", 1)
            }
        })
        list.add(CollectListFragment().apply {
            arguments = Bundle().apply {
                putInt("from", from)
            }
        })
        // A limit of 3 exceeds the number of other pages, so once created, all three fragments are
        // kept alive rather than recreated when the user switches tabs.
        mBinding.viewPager.offscreenPageLimit = 3
        // With input disabled, swipes do nothing; pages change only by tapping a tab or by setting
        // currentItem.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                notifyItemView(true, tab.customView, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                notifyItemView(false, tab.customView, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        //  1 创建一个FragmentStateAdapter
        val adapter = object : FragmentStateAdapter(this) {
            // Returns the instance built above for this index rather than constructing a new
            // fragment.
            override fun createFragment(position: Int): Fragment {
                return list[position]
            }

            override fun getItemCount(): Int {
                return list.size
            }
        }
        mBinding.viewPager.adapter = adapter

        // 2处理 TabLayout 与 ViewPager2 的联动
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager,
            true,
            false,
            createTab()
        ).attach()
        // Out-of-range values fall back to the first page: param_1 = 5 or -1 opens page 0, while
        // param_1 = 2 opens the collect page.
        val currentItem = if (position < list.size && position >= 0) position else 0
        mBinding.viewPager.currentItem = currentItem
    }

    /**
     * Only positions 0, 1 and 2 get a custom view. Any other position would keep customView null,
     * and notifyItemView would then return without restyling it.
     */
    private fun createTab(): TabLayoutMediator.TabConfigurationStrategy {
        return TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            when (position) {
                0 -> tab.customView = createItemView(
                    R.string.fatigue_tip_32,
                    R.drawable.sel_sleep_music_tab_1
                )

                1 -> tab.customView = createItemView(
                    R.string.mine_sleep_music,
                    R.drawable.sel_sleep_music_tab_2
                )

                2 -> tab.customView =
                    createItemView(R.string.i_like, R.drawable.sel_sleep_music_tab_3)
            }
        }
    }

    /**
     * text is a string resource id. The view is inflated without a parent, and the tab takes
     * ownership of it when it is assigned as customView.
     */
    private fun createItemView(text: Int, @DrawableRes img: Int): View {
        val binding = ItemSleepMusicTabBinding.inflate(layoutInflater)
        binding.text.setText(text)
        binding.icon.setImageResource(img)
        return binding.root
    }

    /**
     * A selected tab gets 16sp bold text in color_333333 and a 42dp icon; an unselected one gets
     * 14sp regular text in color_666666 and a 36dp icon. The !! calls require the custom view to
     * contain R.id.text and R.id.icon, which ItemSleepMusicTabBinding provides.
     */
    private fun notifyItemView(isSelect: Boolean, view: View?, tab: TabLayout.Tab) {
        if (null == view) return
        val text = view.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.text)!!
        text.textSize = if (isSelect) 16f else 14f
        text.setTextColor(
            ContextCompat.getColor(
                context,
                if (isSelect) R.color.color_333333 else R.color.color_666666
            )
        )
        text.typeface = if (isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        val icon = view.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.icon)!!
        val params = icon.layoutParams
        params.height =
            UIHelper.dp2px(if (isSelect) 42f else 36f)
        params.width = UIHelper.dp2px(if (isSelect) 42f else 36f)
        // Reassigning layoutParams is what makes the new width and height take effect.
        icon.layoutParams = params
        tab.customView = view
    }
}
