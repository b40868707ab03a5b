/*
 * Handles the home page card list for HomePageFragment: item clicks, child clicks and long clicks
 * on the shared HealthDataAdapter. Each listener reads cardList by adapter position, so cardList
 * must hold the same items in the same order as the adapter. An item click either opens
 * EditHomeCardActivity for a result or opens a detail page chosen by dataType, with a page event
 * and a possible ad. Long clicks open a dialog to edit a card, or to hide an operation card
 * through OptCardMgr. editCardLaunch is registered when the helper is built, so the helper must be
 * created before the fragment is started.
 */
package lenovo.sport.watch.android.view.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.CopyOnWriteArrayList
import lenovo.sport.common.EventMgr
import lenovo.sport.common.event.NavigationEvent
import lenovo.sport.common.event.NavigationType
import lenovo.sport.common.network.entity.opts.HomeOptCardModel
import lenovo.sport.common.storage.MenstrualManager
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.breathe.BreatheActivity
import lenovo.sport.feature.health.menstrual.MenstrualActivity
import lenovo.sport.feature.health.menstrual.MenstrualWelcomeActivity
import lenovo.sport.feature.health.weight.WeightAddActivity
import lenovo.sport.watch.android.MyApp
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.view.home.card.HealthDataAdapter
import lenovo.sport.watch.android.view.home.card.HealthMultiItemEntity
import lenovo.sport.watch.android.view.home.dialog.EditCardDialog

class HomeCardHelper(private val mFragment: HomePageFragment) {
    /**
     * Read once when the helper is built, so the fragment's mContext must already be set at that
     * point.
     */
    private val mContext: Context = mFragment.mContext
    val mAdapter = HealthDataAdapter()
    val cardList = CopyOnWriteArrayList<HealthMultiItemEntity>()//首页卡片列表

    //编辑卡片页面结果回调
    private val editCardLaunch =
        mFragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                //重新设置卡片
                mFragment.mBinding.rvData.tag = null
                // Only the save path of EditHomeCardActivity sets RESULT_OK. Leaving with back
                // returns RESULT_CANCELED, and the cards are then left as they are.
                mFragment.mViewModel.initCardData()
            }
        }

    fun initAdapter() {
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!mFragment.mViewModel.hasUser(mContext)) {
                return@setOnItemClickListener
            }
            val entity = cardList[position]
            // A card of type -1 is the entry to the edit page. It opens the page and shows the ad
            // itself, then returns before the routing below.
            if (entity.type == -1) {
                editCardLaunch.launch(Intent(mContext, EditHomeCardActivity::class.java))
                //是否打开广告
                MyApp.showAd(mContext as Activity)
                return@setOnItemClickListener
            }
            val bundle = Bundle()
            // Only the time of the first entry is passed on, as "lastTime". Cards with no entries
            // send an empty bundle.
            if (entity.entity.isNotEmpty()) {
                bundle.putLong("lastTime", (entity.entity[0] as HealthData).time)
            }
            // Types 12 and 9 open activities directly. Type 12 chooses the welcome page when
            // MenstrualManager has no data and sends no bundle or page event. Other types open
            // nothing.
            when (entity.dataType) {
                0 -> {
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_SPORT)
                    bundle.putInt("type", 0)
                    Navigator.start(mContext, "/sportPage/list", bundle)
                }

                1 -> {
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_SLEEP)
                    Navigator.start(mContext, "/health/sleep", bundle)
                }

                5 -> {
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_OXYGEN)
                    Navigator.start(mContext, "/health/bo", bundle)
                }

                2 -> {
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_HEART)
                    Navigator.start(mContext, "/health/heart", bundle)
                }

                12 -> {
                    if (MenstrualManager.hasData()) {
                        Navigator.start(mContext, MenstrualActivity::class.java)
                    } else {
                        Navigator.start(mContext, MenstrualWelcomeActivity::class.java)
                    }
                }

                9 -> {
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_RESPIRATORY_RATE)
                    Navigator.start(mContext, BreatheActivity::class.java, bundle)
                }

                else -> {}
            }
            // This is reached for every routed dataType, including ones that open nothing.
            MyApp.showAd(mContext as Activity)
        }

        // Child clicks skip the hasUser check. Type 0 posts a GO_RUN navigation event instead of
        // opening a page. Types 1, 2 and 3 open their pages without a bundle.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            when (cardList[position].dataType) {
                0 -> {
                    EventMgr.getNavigationEvent()
                        .post(NavigationEvent.createEvent(NavigationType.GO_RUN))
                }

                1 -> {
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_SLEEP)
                    Navigator.start(mContext, "/health/sleep")
                }

                2 -> {
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_HEART)
                    Navigator.start(mContext, "/health/heart")
                }

                3 -> {
                    Navigator.start(mContext, WeightAddActivity::class.java)
                }
            }
        }

        mAdapter.setOnItemLongClickListener { _, _, position ->
            val entity = cardList[position]
            // Returning false leaves the long click on the edit entry unconsumed.
            if (entity.type == -1)
                false
            else if (entity.type == 12) {
                // Type 12 cards carry a HomeOptCardModel in otherEntity, and its id identifies the
                // card to hide.
                val model = entity.otherEntity as HomeOptCardModel
                showEditPotCardDialog(model.id)
                return@setOnItemLongClickListener true
            } else {
                val dataType = entity.dataType
                showEditCardDialog(dataType)
                return@setOnItemLongClickListener true
            }
        }
    }

    private fun showEditCardDialog(dataType: Int) {
        val dialog = EditCardDialog(dataType, mContext)
        dialog.show()
    }

    private fun showEditPotCardDialog(optCardId: Int) {
        val dialog = CommonBottomTipDialog(
            mContext,
            mContext.getString(R.string.tip_21_1129_15),
            mContext.getString(R.string.opt_card_no_show),
            arrayOf(mContext.getString(R.string.btn_cancel), mContext.getString(R.string.opt_card_no_show_day))
        )
        dialog.setCallBack {
            // The card is looked up again by id when the user confirms. The list may have changed
            // since the dialog opened, so the long-click position could be stale.
            val first = cardList.firstOrNull {
                it.type == 12 && (it.otherEntity as HomeOptCardModel).id == optCardId
            }
            cardList.remove(first)
            mAdapter.setList(cardList)
            // Saving the hide time keeps the card out until filterOptCardByHide lets it back in.
            OptCardMgr.saveHideOptCard(optCardId)
        }
        dialog.show()
    }
}
