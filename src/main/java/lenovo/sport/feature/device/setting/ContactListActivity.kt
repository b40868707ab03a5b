/*
 * Lets the user pick contacts from a list that ContactViewModel loads through the content
 * resolver. When the title-bar menu is tapped, the picked contacts are returned to the caller as
 * JSON with RESULT_OK. Each ContactModel's check flag holds the selection, and posList mirrors the
 * selected adapter positions so the selection cap can be checked. After every tap the title shows
 * the selected and total counts, and the menu text appears only while something is selected.
 */
package lenovo.sport.feature.device.setting

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.temp.model.ContactModel
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.adapter.ContactListAdapter
import lenovo.sport.feature.device.databinding.ActivityContactListBinding
import lenovo.sport.feature.device.viewModel.ContactViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale

class ContactListActivity : BaseActivity<ContactViewModel,ActivityContactListBinding>() {

    private val mAdapter: ContactListAdapter by lazy { ContactListAdapter() }

    /**
     * Adapter positions that are currently checked. Its size is what the cap is measured against,
     * so it has to stay in step with the check flags.
     */
    private val posList = mutableListOf<Int>()

    override fun initViews() {
        super.initViews()
        mBinding.viewBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
               finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                val intent = Intent()
                // The caller reads the JSON array of checked models from the "contact" extra.
                intent.putExtra("contact", Gson().toJson(getContactData()))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        // The contacts arrive later through contactListLiveData, which addObserve handles.
        mViewModel.loadContact(contentResolver)
        mBinding.rvData.layoutManager = LinearLayoutManager(this)
        mBinding.rvData.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.data[position]
            // Unchecking a selected position is never capped. Checking a new one goes through only
            // if the count stays within the limit.
            posList.apply {
                if (contains(position)) {
                    remove(position)
                    data.check = !data.check
                    mAdapter.notifyItemChanged(position)
                }else{
                    // 判断支持
                    if ( DeviceDao.isSupport(162)){
                        // When DeviceDao.isSupport(162) is true the cap is 10. For example, with
                        // 10 already selected, 10 + 1 > 10, so the toast shows and the row's check
                        // flag is left unchanged.
                        if (posList.size + 1 > 10) {
                            ToastUtils.showToast(String.format(Locale.getDefault(), getString(R.string.contact_add_sum), 10))
                            return@setOnItemClickListener
                        }
                        add(position)
                        data.check = !data.check
                        mAdapter.notifyItemChanged(position)

                    }else{
                        // Otherwise the cap is 8, and the same check applies.
                        if (posList.size + 1 > 8) {
                            ToastUtils.showToast(String.format(Locale.getDefault(), getString(R.string.contact_add_sum), 8))
                            return@setOnItemClickListener
                        }
                        add(position)
                        data.check = !data.check
                        mAdapter.notifyItemChanged(position)
                    }

                }
            }
            // The count is recomputed from the check flags, giving a title such as "(3/25)".
            mBinding.viewBar.setTitle( getString(R.string.contact_list) + " (${getContactData().size}/${mAdapter.data.size})" )
            mBinding.viewBar.setMenuText( if (getContactData().size > 0 )getString(R.string.dialog_queding) else "" )
        }

    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.contactListLiveData.observe(this){
            // Each newly delivered list resets the title to zero selected out of the loaded count.
            mBinding.viewBar.setTitle( getString(R.string.contact_list) + " (0/${it.size})" )
            mAdapter.setList(it)
        }
    }

    /**
     * Returns the checked models in adapter order, or a new empty list when the adapter has no
     * data.
     */
    private fun getContactData(): List<ContactModel> {
        val data = mAdapter.data
        if (CollectionUtils.isEmpty(data)){
            return mutableListOf()
        }
        return data.filter { it.check }.toMutableList()
    }
}
