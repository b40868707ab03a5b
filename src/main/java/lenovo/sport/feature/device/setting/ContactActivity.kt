/*
 * Shows the contact list stored for the connected device and lets the user add, delete, reorder
 * and mark one contact as SOS. The adapter's data list is the working copy. Every change to it is
 * pushed to the device and written back as JSON into the DeviceSettingModel through
 * updateCacheData. Pushing uses SetContactUtil for the whole list, or NewContactUtil for a single
 * contact when DeviceDao.isSupport(162) is true. A device-service listener is registered in
 * initData and removed in onDestroy. It reloads the list when the setting changes and closes the
 * screen when the device stops being connected.
 */
package lenovo.sport.feature.device.setting

import android.Manifest
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.text.TextUtils

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.storage.model.DeviceSettingModel
import lenovo.sport.common.temp.model.ContactModel
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.device.work.NewContactUtil
import lenovo.sport.commponent.module.device.work.SetContactUtil
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.adapter.ContactAdapter
import lenovo.sport.feature.device.databinding.ActivityContactBinding

class ContactActivity : BaseActivity<BaseViewModel, ActivityContactBinding>() {

    /**
     * Time in milliseconds of the last item-child click that was acted on, used to ignore clicks
     * that follow within 500 ms.
     */
    private var lastClickTime: Long = 0
    private val mAdapter: ContactAdapter = ContactAdapter()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Loaded by refreshData and saved by updateCacheData; both dereference it with !!, so neither
     * may run before a model exists for the connecting MAC.
     */
    private var deviceSettingModel: DeviceSettingModel? = null
    /**
     * Upper limit on the number of contacts; the add menu is shown only while the list is below
     * it, and addContact refuses input at exactly this size.
     */
    private var maxCount = 8

    /**
     * Any device state code other than STATE_CONNECTED closes the screen, while a setting-change
     * event reloads the list from storage.
     */
    private val listener = object : OnEventListener{
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (EventType.TYPE_SICHE_SETTING_CHANGE == type){
                refreshData()
            }else if (EventType.TYPE_DEVICE_STATE == type){
                if (code != DeviceState.STATE_CONNECTED){
                    finish()
                }
            }
        }
    }

    override fun initData() {
        // 监听配对状态，如果断开连接直接返回
        ServiceManager.getDeviceService().registerListener(listener,
            EventType.TYPE_DEVICE_STATE,
            EventType.TYPE_SICHE_SETTING_CHANGE
        )

        // refreshData runs before maxCount is chosen; onResume reads maxCount later, so the menu
        // visibility uses the final limit.
        refreshData()
        maxCount = if (DeviceDao.isSupport(162)){
            200
        }else{
            8
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack{
            override fun onClickBack() {
                this@ContactActivity.onBackPressed()
            }

            override fun onClickMenu() {
                addContact()
            }
        })
        mAdapter.draggableModule.isDragEnabled = true // 设置允许拖拽
        // Clicks are debounced: a click at 1000 ms followed by one at 1400 ms gives 400, which is
        // not above 500, so the second is ignored. lastClickTime is not updated when the transfer
        // check returns early.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val curTimeStamp = System.currentTimeMillis()
            if (curTimeStamp - lastClickTime > 500) {
                // While SetContactUtil reports a transfer in progress, edits are blocked so the
                // list being sent does not change underneath it.
                if (SetContactUtil.getInstance().isStart) {
                    ToastUtils.showToast(getString(R.string.contact_transmission))
                    return@setOnItemChildClickListener
                }
                val id = view.id
                if (id == R.id.iv_del) {
                    onClickDel(mAdapter.getItem(position))
                } else if (id == R.id.iv_sos) {
                    onClickSOS(position)
                }
                lastClickTime = curTimeStamp
            }
        }

        mAdapter.draggableModule.setOnItemDragListener(object: OnItemDragListener{
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            // After a drop, the reordered adapter list is saved and then the whole list is sent,
            // passing the context in this one call.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                updateCacheData(1)
                SetContactUtil.getInstance().start(mAdapter.data, context)
            }

        })
        val emptyView = layoutInflater.inflate(R.layout.view_none, null)
        mAdapter.setEmptyView(emptyView)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        // For example, with 8 contacts and a limit of 8 the menu is hidden; deleting one shows it
        // again through onClickDel.
        mBinding.titleBar.isShowMenu(mAdapter.data.size < maxCount)
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_CONTACT)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_CONTACT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending notifyDataSetChanged posts so none runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        ServiceManager.getDeviceService().unregisterListener(listener)
    }

    /**
     * Rebuilds the adapter from the stored JSON. If no entry is flagged SOS and the list is not
     * empty, the first entry gets the flag, so a non-empty list always shows one SOS contact.
     */
    private fun refreshData(){
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().connectingMac)
        val set = Gson().fromJson<Any>(
            deviceSettingModel!!.contactJson,
            object : TypeToken<ArrayList<ContactModel?>?>() {}.type
        ) as MutableList<ContactModel>
        val first = set.stream().filter { w: ContactModel? -> w!!.sos }.findFirst().orElse(null)
        if (first == null && set.isNotEmpty()) {
            set[0].sos = true
        }
        mAdapter.setList(set)
    }

    /**
     * The contact is removed from the adapter first, so the whole-list path sends the list without
     * it, while the single-contact path sends only the removed contact with code 2. If the removed
     * contact was the SOS one, updateCacheData moves the flag to the new first entry.
     */
    private fun onClickDel(v: ContactModel) {
        mAdapter.remove(v)
        if (DeviceDao.isSupport(162)){
            NewContactUtil.setRttContact(v, 2)
        }else{
            SetContactUtil.getInstance().start(mAdapter.data)
        }
        mBinding.titleBar.isShowMenu(mAdapter.data.size < maxCount)
        updateCacheData(0)
    }

    /**
     * Clears every SOS flag and then sets only the one at pos, so exactly one contact carries it.
     * The refresh is posted to run on a later pass of the main looper.
     */
    private fun onClickSOS(pos: Int) {
        for (i in mAdapter.data.indices) {
            mAdapter.data[i].sos = false
        }
        val model = mAdapter.data[pos]
        model.sos = true
        handler.post { mAdapter.notifyDataSetChanged() }
        if (DeviceDao.isSupport(162)){
            NewContactUtil.setRttContact(model, 3)
        }else{
            SetContactUtil.getInstance().start(mAdapter.data)
        }
        updateCacheData(1)
    }

    /**
     * If no contact is flagged SOS, the first one gets the flag. The full adapter list is then
     * serialized into contactJson and saved, which keeps storage in step with what is shown and
     * sent.
     */
    private fun updateCacheData(type: Int) {
        val sosContact =
            mAdapter.data.stream().filter { w: ContactModel? -> w!!.sos }.findFirst().orElse(null)
        if (sosContact == null && mAdapter.data.size > 0) {
            mAdapter.data[0].sos = true
        }
        deviceSettingModel!!.contactJson = Gson().toJson(mAdapter.data)
        DeviceSettingDao.save(deviceSettingModel)
        handler.post { mAdapter.notifyDataSetChanged() }
    }

    /**
     * Checks the transfer and the size limit before asking for READ_CONTACTS. When granted it
     * opens ContactListActivity through contactListLauncher; when denied it shows the permission
     * tip dialog.
     */
    private fun addContact() {
        if (SetContactUtil.getInstance().isStart) {
            ToastUtils.showToast(getString(R.string.contact_transmission))
            return
        }
        if (mAdapter.data.size == maxCount) {
            return
        }
        PermissionsManager.queryPermission(object : PermissionsManager.Callback(){
            override fun onGranted() {
                val intent = Intent(this@ContactActivity, ContactListActivity::class.java)
                contactListLauncher.launch(intent)
            }

            override fun onDenied() {
                CommonTipDialog.showPermissionsTip(context, null)
            }

        }, Manifest.permission.READ_CONTACTS)
    }

    /**
     * Reads the picked contacts from the "contact" extra and filters them with
     * StringUtils.filterPhone. Entries already in the adapter are dropped, and the rest are
     * accepted only as a whole batch that fits. For example, 6 existing plus 3 new with a limit of
     * 8 gives 9, so a toast shows the limit and nothing is added; 2 new gives 8, so they are added
     * and the menu is hidden.
     */
    private val contactListLauncher = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result: ActivityResult ->
            if (result.resultCode != RESULT_OK) {
                LogUtils.w(
                    this.TAG,
                    "addContact resultCode not ok code: " + result.resultCode
                )
                return@ActivityResultCallback
            }
            val contactJsonStr = result.data?.getStringExtra("contact")
            if (TextUtils.isEmpty(contactJsonStr)) return@ActivityResultCallback
            val contactModels = Gson().fromJson<MutableList<ContactModel>>(
                contactJsonStr,
                object : TypeToken<MutableList<ContactModel?>?>() {}.type
            )
            val oldContactList: List<ContactModel> = mAdapter.data
            val filterContactList = StringUtils.filterPhone(contactModels)
            val newContactList = findDifferences(oldContactList, filterContactList)
            if (!CollectionUtils.isEmpty(newContactList)) {
                if (newContactList.size + mAdapter.data.size <= maxCount) {
                    val filterNewList: MutableList<ContactModel> =
                        StringUtils.filterPhone(newContactList)
                    mAdapter.addData(filterNewList)
                    if (DeviceDao.isSupport(162)){
                        SetContactUtil.getInstance().start(mAdapter.data)
                    }else{
                        LogUtils.i(this.TAG, "---> old contact")
                        SetContactUtil.getInstance().start(mAdapter.data)
                    }
                    mBinding.titleBar.isShowMenu(mAdapter.data.size < maxCount)
                    updateCacheData(1)
                } else {
                    ToastUtils.showToast(getString(R.string.contact_limit_reached) + maxCount)
                }
            } else {
                LogUtils.i(this.TAG, "重复添加")
            }
        })

    /**
     * This launcher is never launched in this class; contact selection goes through contactListLauncher.
     */
    private val launcher = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result: ActivityResult ->
            if (result.resultCode != RESULT_OK) {
                LogUtils.w(
                    this.TAG,
                    "addContact resultCode not ok code: " + result.resultCode
                )
                return@ActivityResultCallback
            }
            // Any exception from the query leaves cursor null, which is then logged and ends the
            // callback.
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(
                    result.data!!.data!!,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                    ), null, null, null
                )
            } catch (_: Exception) {
            }
            if (cursor == null) {
                LogUtils.w(this.TAG, "addContact cursor is null")
                return@ActivityResultCallback
            }
            handlerCursor(cursor)
            cursor.close()
        })

    /**
     * Only the first row of the cursor is read. A phone number already in the list shows a toast
     * and adds nothing. Under isSupport(162), the first contact in an empty list is sent as the
     * whole list, and later contacts are sent singly with code 1.
     */
    private fun handlerCursor(cursor: Cursor) {
        if (!cursor.moveToFirst()) return
        val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
        val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
        val name = cursor.getString(nameIndex)
        val phone = cursor.getString(phoneIndex)
        // 添加重复判断
        if (isExistByContactModels(phone)) {
            ToastUtils.showToast(resources.getString(R.string.contact_is_added))
            return
        }
        val model = ContactModel(name, phone)
        mAdapter.addData(model)
        if (DeviceDao.isSupport(162)){
            if (mAdapter.data.size == 1){
                SetContactUtil.getInstance().start(mAdapter.data)
            }else{
                NewContactUtil.setRttContact(model, 1)
            }
        }else{
            SetContactUtil.getInstance().start(mAdapter.data)
        }
        mBinding.titleBar.isShowMenu(mAdapter.data.size < maxCount)
        updateCacheData(1)
    }

    /**
     * Compares phone strings exactly, so the same number written with different formatting is not
     * treated as a duplicate.
     */
    private fun isExistByContactModels(phone: String): Boolean {
        return mAdapter.data.stream()
            .anyMatch { model -> model.phone.contentEquals(phone) }
    }

    /**
     * Returns the entries of list2 that list1 does not contain, keeping list2's order and relying
     * on ContactModel's equals. For example, list1 = [A, B] and list2 = [B, C] give [C].
     * Duplicates inside list2 are all kept.
     */
    fun findDifferences(list1: List<ContactModel>, list2: List<ContactModel>): List<ContactModel> {
        val differences: MutableList<ContactModel> = ArrayList()
        for (model in list2) {
            if (!list1.contains(model)) {
                differences.add(model)
            }
        }
        return differences
    }

}
