/*
 * Lets the user pick a country or region from a letter-grouped list and returns the choice to the
 * calling screen. initViews reads two optional extras: param_1 is the located country and param_2
 * is the current choice. initData asks the view model for the list. When the list arrives, it
 * fills the adapter and the view model turns both extras into list positions. A posted selection
 * position is highlighted and scrolled to, and the next button sends the highlighted country back.
 */
package lenovo.sport.watch.android.view.user.user

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivitySelectcountryBinding
import lenovo.sport.watch.android.view.adapter.SelectCountryAdapter
import java.io.Serializable

class SelectCountryActivity : BaseActivity<SelectCountryViewModel, ActivitySelectcountryBinding>() {

    /**
     * Located country from extra param_1; while null the current-location row stays hidden.
     */
    private var locationCountryModel: BasicResponse.CountryModel? = null
    /**
     * Previously chosen country from extra param_2; it is only used to find its position once the
     * list loads.
     */
    private var selectCountryModel: BasicResponse.CountryModel? = null
    private var mAdapter = SelectCountryAdapter()

    override fun initViews() {
        if (intent.hasExtra("param_1")) {
            locationCountryModel = intent.getSerializableExtra("param_1") as BasicResponse.CountryModel
        }
        if (intent.hasExtra("param_2")) {
            selectCountryModel = intent.getSerializableExtra("param_2") as BasicResponse.CountryModel
        }

        showCurrentView()
        mBinding.mTopBar.setCallBack { finish() }
        mBinding.btnNext.setOnClickListener {
            callBack()
        }
        mBinding.llCurrent.setOnClickListener {
            // locationModelIndex is set only after the list loads and only when param_1 was given,
            // so an earlier tap just logs.
            mViewModel.locationModelIndex.value?.let { it1 -> onSelected(it1) } ?: let {
                LogUtils.i("SelectCountryActivity","locationModelIndex is null")
            }
        }
        mAdapter.setOnItemClickListener { _, _, i ->
            mAdapter.setSelect(i)
            showCurrentView()
        }
        mBinding.waveSideBar.setOnSelectIndexItemListener { letter: String ->
            scrollTo(letter)
        }
    }

    private fun scrollTo(letter: String) {
        val data = mAdapter.data

        // The list is sorted by groupName, so the first match starts that letter's block. With no
        // match, listModel is null, indexOf gives -1 and nothing scrolls.
        val listModel = data.firstOrNull {
            it.groupName.contentEquals(letter)
        }
        val indexOf = data.indexOf(listModel)

        if (indexOf != -1) {
            val layoutMagager = mBinding.recyclerView.layoutManager as LinearLayoutManager
            // Jump so the first country of the group sits at the top of the list
            layoutMagager.scrollToPositionWithOffset(indexOf, 0)
        }
    }

    override fun initData() {
        mViewModel.reqCountry()
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun addObserve() {
        mViewModel.countryListData.observe(this) {
            mAdapter.setNewInstance(it.toMutableList())
            // Must follow setNewInstance, because the positions it posts index into this same
            // list, which it reads back from countryListData.
            mViewModel.findCountryModel(locationCountryModel, selectCountryModel)
        }
        mViewModel.selectModelIndex.observe(this) {
            onSelected(it)
        }
    }

    private fun onSelected(index: Int) {
        mAdapter.setSelect(index)
        val layoutMagager = mBinding.recyclerView.layoutManager as LinearLayoutManager
        layoutMagager.scrollToPositionWithOffset(index, 0)
        showCurrentView()
    }


    private fun showCurrentView() {
        mBinding.llCurrent.visibility =
            if (locationCountryModel != null) View.VISIBLE else View.GONE
        locationCountryModel?.let {
            val areaId = locationCountryModel!!.areaId;
            val iv = mBinding.ivImage
            mAdapter.getNationalFlag(areaId, iv)
            mBinding.tvName.text = locationCountryModel!!.locale
            // A negative index means nothing is highlighted yet, so the tick image is left
            // unchanged.
            if (mAdapter.getSelectedIndex() >= 0) {
                val selectedCountry = mAdapter.getItem(mAdapter.getSelectedIndex())
                ImageUtil.load(
                    mBinding.ivSelect,
                    if (selectedCountry.areaId == it.areaId) R.drawable.ic_select_show else R.drawable.ic_select_hide
                )
            }
        }
    }


    private fun callBack() {
        // With nothing highlighted, pressing next does nothing and the screen stays open.
        if (mAdapter.getSelectedIndex() < 0) {
            return
        }

        val selectedCountry = mAdapter.getItem(mAdapter.getSelectedIndex())
        // The caller gets the chosen country under the same key param_2 that it can pass in.
        setResult(
            RESULT_OK, Intent().putExtra(
                "param_2",
                selectedCountry as Serializable
            )
        )
        finish()
    }

}
