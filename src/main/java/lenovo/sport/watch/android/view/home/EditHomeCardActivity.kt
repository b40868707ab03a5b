/*
 * Lets the user choose and order home cards using two lists: shown cards in a draggable vertical
 * list and hidden cards in a two-column grid. The view model loads the cards with getCard and
 * publishes them through showData and noShowData, which fill the two adapters. Tapping a card's
 * child view moves it to the other list and gives it a new position value. The title bar menu
 * passes both adapters' current lists to the view model, returns RESULT_OK and closes; back just
 * closes.
 */
package lenovo.sport.watch.android.view.home

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.SpaceItemDecoration
import lenovo.sport.watch.android.databinding.ActivityEditHomeCardBinding
import lenovo.sport.watch.android.view.home.viewmodel.EditHomeCardViewModel

/**
 * 编辑首页卡片
 */
class EditHomeCardActivity : BaseActivity<EditHomeCardViewModel, ActivityEditHomeCardBinding>() {

    private val adapter1 = CustomizeHomeAdapter()
    private val adapter2 = CustomizeHomeAdapter()

    override fun initData() {
        mViewModel.getCard()

    }

    override fun addObserve() {
        mViewModel.showData.observe(this) {
            // toMutableList gives the adapter its own list, so the later add and remove calls do
            // not change the list held by the view model.
            adapter1.setNewInstance(it.toMutableList())
        }
        mViewModel.noShowData.observe(this) {
            adapter2.setNewInstance(it.toMutableList())
        }
    }

    override fun initViews() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                saveData()
            }
        })
        // Only the shown list can be dragged, and its adapter data is the first list that saveData
        // sends.
        adapter1.draggableModule.isDragEnabled = true
        mBinding.recyclerView.adapter = adapter1
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(mBinding.recyclerView.context, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6f)))
        adapter1.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {

            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {

            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                LogUtils.i("onItemDragEnd position = $pos")
            }
        })


        mBinding.recyclerview2.adapter = adapter2
        mBinding.recyclerview2.layoutManager = GridLayoutManager(mBinding.recyclerview2.context, 2)
        mBinding.recyclerview2.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6f)))


        adapter1.setOnItemChildClickListener { _, _, position ->
            val item = adapter1.getItem(position)
            // Hidden cards get negative positions counted from the hidden list's size before the
            // add; with 3 hidden cards the moved card gets -4.
            item.position = -(adapter2.itemCount + 1)
            adapter1.remove(item)
            adapter2.addData(item)
        }

        adapter2.setOnItemChildClickListener { _, _, position ->
            val item = adapter2.getItem(position)
            // The count is read before addData, so the card gets the next 1-based slot at the end;
            // with 5 shown cards it gets 6.
            item.position = adapter1.itemCount + 1
            adapter1.addData(item)
            adapter2.remove(item)
        }
    }

    private fun saveData() {
        mViewModel.saveData(adapter1.data, adapter2.data)
        // RESULT_OK is what makes HomeCardHelper's result callback reload the home cards.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
