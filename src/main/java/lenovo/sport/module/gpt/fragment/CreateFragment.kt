/*
 * Shows a screen of creation templates: a horizontal row of category tags above a list of template
 * items, each backed by an adapter held as a field. initViews wires the title bar and the textQt
 * tap, then calls initType and initItem. Tapping a tag refills the item list from
 * CreateViewModel.getCreateData using that tag's position. Tapping an item opens an activity
 * chosen by the item's numeric type. The two adapters share no data and are linked only through
 * that position index.
 */
package lenovo.sport.module.gpt.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.SpaceItemDecoration
import lenovo.sport.commponent.Navigator
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.activity.CollectActivity
import lenovo.sport.module.gpt.activity.ECommerceActivity
import lenovo.sport.module.gpt.activity.FaceBookActivity
import lenovo.sport.module.gpt.activity.GptActivity
import lenovo.sport.module.gpt.activity.HealthChatActivity
import lenovo.sport.module.gpt.activity.HealthDietActivity
import lenovo.sport.module.gpt.activity.InstagramActivity
import lenovo.sport.module.gpt.activity.RedBookActivity
import lenovo.sport.module.gpt.activity.ShortVideoActivity
import lenovo.sport.module.gpt.activity.SportPlanActivity
import lenovo.sport.module.gpt.activity.TiktokActivity
import lenovo.sport.module.gpt.activity.TitleActivity
import lenovo.sport.module.gpt.activity.TravelActivity
import lenovo.sport.module.gpt.activity.WeeklyActivity
import lenovo.sport.module.gpt.adapter.CreateAdapter
import lenovo.sport.module.gpt.adapter.CreateTagAdapter
import lenovo.sport.module.gpt.databinding.FragmentCreateBinding
import lenovo.sport.module.gpt.entity.CreateTypeEntity
import lenovo.sport.module.gpt.entity.TagItemBean
import lenovo.sport.module.gpt.viewmodel.CreateViewModel

class CreateFragment : BaseFragment<CreateViewModel, FragmentCreateBinding>() {

    /**
     * Holds the template items. It is filled first with category 0 and replaced each time a tag is
     * tapped.
     */
    private var mAdapter = CreateAdapter()

    private var mTagAdapter = CreateTagAdapter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        getMBinding().ctTitle.setPadding(0, 0, 0, 0)
        getMBinding().ctTitle.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                activity?.finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                Navigator.start(mContext, CollectActivity::class.java)
            }
        })

        getMBinding().textQt.setOnClickListener {
            // Only acts when the host is GptActivity; in any other host the tap does nothing.
            // Index 0 is passed to switchFragment as is.
            if (activity is GptActivity) {
                (activity as GptActivity).switchFragment(0)
            }
        }

        initType()
        initItem()
    }

    // 类型
    private fun initType() {

        getMBinding().tagFlowLayout.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        getMBinding().tagFlowLayout.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6.0F)))
        getMBinding().tagFlowLayout.adapter = mTagAdapter

        // Order matters: each tag's position is the index handed to getCreateData. The first tag
        // starts selected to match the category 0 load at the end of initItem.
        val list = mutableListOf(
            TagItemBean(getString(R.string.gpt_create_all), true),
            TagItemBean(getString(R.string.gpt_create_hot)),
            TagItemBean(getString(R.string.gpt_create_work)),
            TagItemBean(getString(R.string.gpt_create_entertainment))
        )

        mTagAdapter.setNewInstance(list)

        mTagAdapter.setOnItemClickListener { _, _, position ->
            list.forEach { it.isSelect = false }
            list[position].isSelect = true
            mTagAdapter.notifyDataSetChanged()

            mAdapter.setNewInstance(mViewModel.getCreateData(position))
        }
    }

    // 内容
    private fun initItem() {
        getMBinding().rvCreate.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6.0F)))
        getMBinding().rvCreate.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data: CreateTypeEntity = adapter.data[position] as CreateTypeEntity
            // Types 1 to 12 each open one activity; any other value is silently ignored, so a new
            // template type needs its own branch here. The cast above throws if the adapter holds
            // anything other than CreateTypeEntity.
            when (data.type) {
                1 -> Navigator.start(mContext, HealthChatActivity::class.java)
                2 -> Navigator.start(mContext, SportPlanActivity::class.java)
                3 -> Navigator.start(mContext, HealthDietActivity::class.java)
                4 -> Navigator.start(mContext, ShortVideoActivity::class.java)
                5 -> Navigator.start(mContext, RedBookActivity::class.java)
                6 -> Navigator.start(mContext, WeeklyActivity::class.java)
                7 -> Navigator.start(mContext, ECommerceActivity::class.java)
                8 -> Navigator.start(mContext, TitleActivity::class.java)
                9 -> Navigator.start(mContext, TravelActivity::class.java)
                10 -> Navigator.start(mContext, TiktokActivity::class.java)
                11 -> Navigator.start(mContext, InstagramActivity::class.java)
                12 -> Navigator.start(mContext, FaceBookActivity::class.java)
            }
        }

        mAdapter.setNewInstance(mViewModel.getCreateData(0))
    }

}
