/*
 * Shows the current year's annual goals in a two-column grid and sends each tap to either an edit
 * screen or a detail screen. loadData asks the view model's requestGoalList to fill goalList. The
 * goalList observer then replaces the adapter data and decides whether the title bar's expand
 * button is shown. The expand button opens a share screen for the current year, and the menu opens
 * the history screen. A subscription on EventMgr.commonEvent reruns loadData when the annual event
 * arrives, and onDestroy removes that subscription.
 */
package lenovo.sport.feature.user.goals.activity

import android.graphics.Paint
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.SpaceItemDecoration
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.feature.user.adapter.AnnualGoalAdapter
import lenovo.sport.feature.user.databinding.ActivityAnnualGoalsBinding
import lenovo.sport.feature.user.goals.bean.AnnualMultiItemEntity
import lenovo.sport.feature.user.goals.viewmodel.AnnualGoalViewModel

/**
 * 年度目标列表
 */
class AnnualGoalsActivity : BaseActivity<AnnualGoalViewModel, ActivityAnnualGoalsBinding>() {

    /**
     * The click listener and the span-size lookup both read this adapter's data by position, so
     * both see the list last given to setList.
     */
    var mAdapter = AnnualGoalAdapter()

    override fun initViews(){
        super.initViews()
        mBinding.apply {
            viewTitleBar.setCallBack(object :MyTitleBar.OnTopBarCallBack{
                override fun onClickBack() {
                    finish()
                }

                override fun onClickExpand() {
                    super.onClickExpand()
                    val bundle = Bundle()
                    // Divides by 1000 so that DateUtil.getYear receives seconds. The header date
                    // at the end of initViews uses the same conversion.
                    bundle.putInt("param_1", DateUtil.getYear(System.currentTimeMillis() / 1000))
                    Navigator.start(getContext(),AnnualGoalHistoryShareActivity::class.java,bundle)
                }

                override fun onClickMenu() {
                    super.onClickMenu()
                    Navigator.start(getContext(),AnnualGoalHistoryActivity::class.java)
                }

            })
            // Stays hidden until a goal list arrives; the goalList observer then shows it only
            // when some item has type 1.
            viewTitleBar.isShowMenuExpand(false)
            val layoutManger = GridLayoutManager(this@AnnualGoalsActivity, 2)
            // With two spans per row, items of type 1 or 3 take a full row and the others sit two
            // to a row. For example, types 1, 2, 4, 3 give the rows [1], [2, 4], [3].
            layoutManger?.setSpanSizeLookup(AnnualLayoutManger(mAdapter))
            mBinding.rvAnnualGoal.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6f)))
            rvAnnualGoal.layoutManager = layoutManger
            rvAnnualGoal.adapter = mAdapter
            mAdapter.setOnItemClickListener { adapter, _, position ->
                val annualMultiItemEntity = adapter.data[position] as AnnualMultiItemEntity
                // Only status 0 passes the whole item to the edit screen; any other status passes
                // just dataType to the detail screen.
                if (annualMultiItemEntity.entity.status == 0) {
                    //编辑
                    val bundle = Bundle()
                    bundle.putSerializable("param_1", annualMultiItemEntity)
                    Navigator.start(getContext(), AnnualGoalEditActivity::class.java, bundle)
                } else {
                    //详情
                    val bundle = Bundle()
                    bundle.putInt("param_1", annualMultiItemEntity.dataType)
                    Navigator.start(getContext(), AnnualDetailActivity::class.java, bundle)
                }
                // Runs after navigation in both branches and is keyed on dataType, not on type.
                clickBi(annualMultiItemEntity.dataType)
            }
            // Stroking the text as well as filling it, here with a 0.9dp stroke, thickens the
            // glyphs so the text looks bold without a bold typeface.
            titleDesc.paint.style = Paint.Style.FILL_AND_STROKE
            titleDesc.paint.strokeWidth = UIHelper.dp2px(0.9f).toFloat()
            date.text = DateUtil.getYear(System.currentTimeMillis() / 1000).toString()
        }
    }

    override fun loadData(){
        super.loadData()
        getMViewModel().requestGoalList(this)
    }

    override fun addObserve(){
        super.addObserve()
        getMViewModel().apply {
            goalList.observe(this@AnnualGoalsActivity, {
                // The inner it is each item and the outer it is the whole list, so the button
                // shows when any goal has type 1.
                mBinding.viewTitleBar.isShowMenuExpand(it.any { it.type==1 })
                mAdapter.setList(it)
            })
            // reload the goals when common event 4 arrives
            EventMgr.commonEvent.subscribe(this@AnnualGoalsActivity,{
                if(it == EventMgr.COMMON_ANNUAL){
                    // Re-requests the whole list instead of updating single adapter items.
                    this@AnnualGoalsActivity.loadData()
                }
            })
        }
    }

    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the subscribe in addObserve, so later annual events no longer reach this
        // activity.
        EventMgr.commonEvent.unsubscribe(this@AnnualGoalsActivity)
    }

    /**
     * A type outside 1 to 5 matches no branch and logs nothing.
     */
    private fun clickBi(type: Int) {
        when (type) {
            1-> PageEventManager.get().onEventMessage(PageEventConstants.USER_CENTER_TARGET_02)
            2-> PageEventManager.get().onEventMessage(PageEventConstants.USER_CENTER_TARGET_03)
            3-> PageEventManager.get().onEventMessage(PageEventConstants.USER_CENTER_TARGET_06)
            4-> PageEventManager.get().onEventMessage(PageEventConstants.USER_CENTER_TARGET_04)
            5-> PageEventManager.get().onEventMessage(PageEventConstants.USER_CENTER_TARGET_05)
        }
    }

    private class AnnualLayoutManger(var adapter: AnnualGoalAdapter) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // The position must fall within the adapter's current data, or the lookup throws an
            // index error.
            val type = (adapter.data[position] as AnnualMultiItemEntity).type
            return if (type == 1 || type == 3) {
                2
            } else {
                1
            }
        }

    }
}
