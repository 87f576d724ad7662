package com.welbevia.welbevia.core.referral.invite_referral.contact_share

import android.content.ContentResolver
import android.provider.ContactsContract
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.core.referral.models.ContactModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The phone's contacts for the referral contact screen, read from the ContentResolver in batches
 * of BATCH_SIZE. The first batch becomes updatedContactListArray and is emitted whole; each later
 * batch is appended to it and emitted alone, after lastupdatedFetchedIndex (the index of the last
 * row already shown). Each batch is synced to the backend (saveContacts); the contacts it marks as
 * already referred are shown selected (updateList). A contact the user shares with is reported
 * through updateContactCall.
 */
class ReferContactViewModel(private val contentResolver: ContentResolver) : ViewModel() {

    private val _fetchList = MutableLiveData<ArrayList<ContactModel>?>()
    private val _updateList = MutableLiveData<Boolean>()
    val fetchList: LiveData<ArrayList<ContactModel>?> get() = _fetchList
    val updateList: LiveData<Boolean> get() = _updateList

    var isFirstCall = true
        private set
    var lastupdatedFetchedIndex = -1
        private set
    var updatedContactListArray: ArrayList<ContactModel>? = null
        private set
    private var started = false

    fun contactSharingInit() {
        if (started) return
        started = true
        viewModelScope.launch(Dispatchers.IO) {
            val seen = HashSet<String>()
            var batch = ArrayList<ContactModel>()
            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI
                ),
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val number = cursor.getString(1)?.replace(Regex("[^0-9+]"), "") ?: continue
                    if (number.isEmpty() || !seen.add(number)) continue
                    batch.add(ContactModel(cursor.getString(0) ?: number, number, cursor.getString(2)))
                    if (batch.size == BATCH_SIZE) {
                        val full = batch
                        batch = ArrayList()
                        withContext(Dispatchers.Main) { emitBatch(full) }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                if (batch.isNotEmpty() || updatedContactListArray == null) emitBatch(batch)
            }
        }
    }

    private fun emitBatch(batch: ArrayList<ContactModel>) {
        val all = updatedContactListArray
        if (all == null) {
            updatedContactListArray = batch
            _fetchList.value = batch
        } else {
            isFirstCall = false
            lastupdatedFetchedIndex = all.size - 1
            all.addAll(batch)
            _fetchList.value = batch
        }
        if (batch.isNotEmpty()) syncContacts(ArrayList(batch))
    }

    private fun syncContacts(batch: ArrayList<ContactModel>) {
        UcCommonRequestModel.Builder<ContactsResponse>()
            .withRequestContract(RequestContract.SaveContactsApiRequest())
            .setHeaders(RequestManager.getInstance().defaultHeaders)
            .setBody(UserContacts(batch, CodeUtil.getDeviceId(), CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode()))
            .setResponseListener(object : ResponseCallback<ContactsResponse> {
                override fun onSuccess(responseModel: ContactsResponse) {
                    val referred = responseModel.contacts?.filter { it.isReferred == true }?.mapNotNull { it.number }?.toSet()
                    if (referred.isNullOrEmpty()) return
                    updatedContactListArray?.forEach { if (it.number in referred) it.isSelected = true }
                    _updateList.value = true
                }

                override fun onError(errorModel: ResponseErrorModel) {
                }
            })
            .build()
            .execute()
    }

    fun updateContactCall(contact: ContactModel) {
        UcCommonRequestModel.Builder<ResponseBaseModel>()
            .withRequestContract(RequestContract.UpdateUserContact())
            .setHeaders(RequestManager.getInstance().defaultHeaders)
            .setBody(UserContacts(arrayListOf(contact), CodeUtil.getDeviceId(), CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode()))
            .build()
            .execute()
    }

    class ContactsViewModelFactory(private val contentResolver: ContentResolver) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ReferContactViewModel(contentResolver) as T
    }

    companion object {
        const val BATCH_SIZE = 50
    }
}
