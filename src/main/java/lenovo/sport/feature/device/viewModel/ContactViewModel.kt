/*
 * Reads every phone-number row from the contacts provider on the IO dispatcher, sorted by display
 * name ascending, and publishes the rows as a ContactModel list through contactListLiveData. Each
 * call starts a new query and posts a fresh list.
 */
package lenovo.sport.feature.device.viewModel

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.temp.model.ContactModel

class ContactViewModel : BaseViewModel() {
    /**
     * Receives the whole list at once. It is empty if the query returns no cursor or no rows.
     */
    var contactListLiveData: MutableLiveData<List<ContactModel>> = MutableLiveData()

    fun loadContact(contentResolver: ContentResolver) {
        viewModelScope.launch(Dispatchers.IO) {
            val list: MutableList<ContactModel> = ArrayList()
            val uri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

            // 查询通讯录的列
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            )

            // 查询通讯录
            val cursor = contentResolver.query(uri, projection, null, null, "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC")

            // use closes the cursor even if reading fails. A null cursor skips the block, and an
            // empty list is still posted.
            cursor?.use {
                val contactIdIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                val nameIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val phoneIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                // One model is added per phone row, so a contact with two numbers appears twice.
                // Each model is created with its flag set to false.
                while (it.moveToNext()) {
                    val contactId = it.getString(contactIdIndex)
                    val name = it.getString(nameIndex)
                    val phoneNumber = it.getString(phoneIndex)

                    list.add(ContactModel(name, phoneNumber, false))
                }
            }
            // postValue is needed because this runs on the IO dispatcher, not the main thread.
            contactListLiveData.postValue(list)
        }
    }
}
