/*
 * Shows the user's medals in two parts: a swipeable carousel of the medals the user owns, and two
 * tabbed lists of medal groups below it. initData starts both view-model requests, and addObserve
 * routes each result to its target. The owned medals fill the carousel adapter, and the groups are
 * split by medalTypeId into the two list fragments. Selecting a carousel page stores curItem and
 * shows its earned date and name, and tapping a card opens the detail screen for curItem. The menu
 * button gathers every obtained medal from the loaded groups and opens a share list.
 */
package lenovo.sport.feature.user.medal

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.user.MedalGroupModel
import lenovo.sport.common.network.entity.user.MedalItemModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.view.viewpage.ViewPageTransform
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ActivityMedalBinding
import lenovo.sport.feature.user.viewmodel.MedalViewModel

class MedalActivity : BaseActivity<MedalViewModel, ActivityMedalBinding>() {
    /**
     * Holds the medal on the selected carousel page. Only onPageSelected writes it, and the card
     * click listener reads it.
     */
    private var curItem: MedalItemModel? = null
    private val mVpAdapter = MedalVPAdapter()
    /**
     * These two instances are created once and reused. addObserve pushes data into these objects,
     * or into the restored pages after recreation, so createFragment must return them and not new
     * fragments.
     */
    private val fragmentList: List<MedalListFragment> = listOf(MedalListFragment(), MedalListFragment())

    override fun initViews() {
        BarUtils.setStatusBarLightMode(this, false)
        mBinding.ivTitleBg.alpha = 0f
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                share()
            }
        })
        // The title background fades in as the page scrolls: alpha is 0 at the top, 0.5 after 50
        // px and fully opaque at 100 px.
        mBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            mBinding.ivTitleBg.alpha = 0.01f * scrollY
        })
        //设置当前页面的缓存数
        mBinding.vpMedal.offscreenPageLimit = 5
        // 添加一个变换处理页面的对象
        val transformer = CompositePageTransformer().apply {
            //页面间距
            addTransformer(MarginPageTransformer(UIHelper.dp2px(10f)))
            //自定义页面变换策略
            addTransformer(ViewPageTransform())
        }
        mBinding.vpMedal.apply {
            setPageTransformer(transformer)
        }
        // 设置padding，显示左右滑页效果
        val recyclerView = mBinding.vpMedal.getChildAt(0)
        if (recyclerView is RecyclerView) {
            // With 100 dp of padding on each side, the centred card is the pager width minus 200
            // dp wide, and the neighbouring cards show in the padding.
            val padding = UIHelper.dp2px(100f)
            //设置它的左右内边距，RecyclerView的头尾View会直接“贴”在父容器的边界上，没有 Padding
            recyclerView.setPadding(padding, 0, padding, 0)
            //允许子View（即我们的卡片）“画”到这个透明的Padding区域里去，就可以看到左右露出的下一张、上一张卡片
            recyclerView.clipToPadding = false
        }
        // The position is ignored and curItem is sent instead, so tapping a side card that is not
        // selected opens the medal currently in the centre.
        mVpAdapter.setOnItemClickListener { adapter, view, position ->
            getContext().startActivity(
                Intent(getContext(), MedalDetailActivity::class.java).putExtra(
                    "MedalListBean", curItem
                )
            )
        }
        // 设置一个界面改变的回调
        mBinding.vpMedal.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                curItem = mVpAdapter.getItem(position)
                // Medals with medalTypeId 1 are dated by the account's createTime, and all others
                // by their own getTime. Both are in seconds, so 1,600,000,000 becomes
                // 1,600,000,000,000 ms for DateUtils.
                val time = if (curItem!!.medalTypeId == 1) UserDao.getUser().createTime else curItem!!.getTime
                mBinding.tvTime.setText(
                    DateUtils.formatDateTime(
                        context, time * 1000, DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE
                    ) + " " + getString(R.string.xunzhang_huode)
                )
                mBinding.tvDest.setText(curItem!!.medalName)
            }
        })
        mBinding.vpMedalList.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragmentList[position]

            override fun getItemCount(): Int = fragmentList.size
        }

        // TabLayout 标签附加 ViewPager2
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.vpMedalList,
            true,
            false
        ) { tab: TabLayout.Tab, position: Int ->
            if (position == 0) {
                // Tab 0 shows the groups whose medalTypeId is not 1, and tab 1 shows those with
                // medalTypeId 1, matching the split in addObserve.
                tab.text = getString(R.string.medal_group_type_1)
            } else if (position == 1) {
                tab.text = getString(R.string.medal_group_type_2)
            }
        }.attach()
    }

    override fun initData() {
        // Both requests start here, and their results arrive through the observers registered in
        // addObserve.
        mViewModel.getMedalList()
        mViewModel.getMineMedal()
    }

    override fun addObserve() {
        mViewModel.medalData.observe(this) {
            // A null or empty result leaves both list fragments with whatever they showed before.
            if (CollectionUtils.isEmpty(it)) {
                return@observe
            }
            // Each group goes to exactly one tab, and the first group of each tab starts expanded.
            // For example, groups of types 2, 1 and 3 give tab 0 [2, 3] with 2 expanded, and tab 1
            // [1] with 1 expanded.
            val sportList = it.filter { it.medalTypeId != 1 }.toMutableList()
            sportList.firstOrNull()?.isExpand = true
            val careList = it.filter { it.medalTypeId == 1 }.toMutableList()
            careList.firstOrNull()?.isExpand = true
            listFragment(0).setData(sportList)
            listFragment(1).setData(careList)
        }
        mViewModel.mineMedalData.observe(this) {
            if (CollectionUtils.isNotEmpty(it)) {
                // The adapter is assigned only once there is at least one owned medal, so the
                // carousel stays without an adapter until then.
                mVpAdapter.setNewInstance(it.toMutableList())
                mBinding.vpMedal.adapter = mVpAdapter
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so the page event covers only the time the screen is
        // in the foreground.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_MEDAL)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_MEDAL)
    }

    // FragmentStateAdapter tags its pages "f" + item id, which is the position here.
    private fun listFragment(position: Int): MedalListFragment =
        supportFragmentManager.findFragmentByTag("f$position") as? MedalListFragment ?: fragmentList[position]

    /**
     * Flattens every group's medalInfoVoList and keeps only the medals with isObtain == 1. It does
     * nothing if the groups have not loaded or are empty, and it still opens the share screen when
     * none are obtained.
     */
    private fun share() {
        val data = mViewModel.medalData.value
        if (CollectionUtils.isEmpty(data)) {
            return
        }
        val list = ArrayList<MedalItemModel>()
        for (bean in data!!) {
            for (sb in bean.medalInfoVoList) {
                if (sb.isObtain == 1) {
                    list.add(sb)
                }
            }
        }
        val bundle = Bundle()
        bundle.putSerializable("list", list)
        Navigator.start(this, HonorListShareActivity::class.java, bundle)
    }
}
