/*
 * Holds each address field in its own LiveData, seeded from savedAddress when one is given and
 * from empty strings or nulls otherwise. Screens observe the fields through the read-only getters
 * and write them through the setters, most of which bump the changes counter. setLocation fills
 * the map-derived fields in one call. toUcAddress writes the current values onto
 * savedAddress.copy() or onto a new UcAddress.
 */
package shared.platform.app.address.add.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welbevia.welbevia.ucaddress.models.MapAddressInfo
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.models.UcAddress

/**
 * The address being added or edited, field by field, shared by the address screen's parent fragment and the map
 * fragments it hosts (built by CustomViewModelFactory; children get it from the parent's store). An address passed
 * in fills the fields; toUcAddress() gives the edited address back.
 */
class AddressViewModel(
    private val savedAddress: UcAddress?,
    private val editable: Boolean,
    val mapAddressInfo: MapAddressInfo?
) : ViewModel() {

    private val addressId = MutableLiveData<String?>(savedAddress?._id)
    private val cityKey = MutableLiveData<String?>(savedAddress?.cityKey)
    /**
     * point holds longitude first, then latitude: [77.5, 12.9] gives latitude 12.9 and longitude
     * 77.5. A shorter or missing list leaves the coordinate null.
     */
    private val latitude = MutableLiveData<Double?>(savedAddress?.point?.getOrNull(1))
    private val longitude = MutableLiveData<Double?>(savedAddress?.point?.getOrNull(0))
    private val locationTitle = MutableLiveData<String>(savedAddress?.locality ?: "")
    private val address = MutableLiveData<String>(savedAddress?.address ?: "")
    private val nickname = MutableLiveData<String>(savedAddress?.name ?: "")
    private val phoneNumber = MutableLiveData<String>(savedAddress?.addressPhoneNumber ?: "")
    /**
     * Both phone fields start from the saved address's single phone number.
     */
    private val contactNumber = MutableLiveData<String>(savedAddress?.addressPhoneNumber ?: "")
    private val addressTitle = MutableLiveData<String>(savedAddress?.locality ?: "")
    private val addressSubtitle = MutableLiveData<String>(savedAddress?.city ?: "")
    /**
     * address, addressDescription and flatDetails all start from the same saved address text.
     */
    private val addressDescription = MutableLiveData<String>(savedAddress?.address ?: "")
    private val flatDetails = MutableLiveData<String>(savedAddress?.address ?: "")
    /**
     * landmark has no saved counterpart, so it always starts empty.
     */
    private val landmark = MutableLiveData<String>("")
    private val locationChanged = MutableLiveData(false)
    private val nameData: NameData = savedAddress?.nameData?.copy() ?: NameData()
    var accuracy: Double = savedAddress?.accuracy ?: 0.0
    var autoDetected: Boolean = savedAddress?.isAutoDetected ?: false

    fun getAddressId(): LiveData<String?> = addressId
    fun getCityKey(): LiveData<String?> = cityKey
    fun getLatitude(): LiveData<Double?> = latitude
    fun getLongitude(): LiveData<Double?> = longitude
    fun getLocationTitle(): LiveData<String> = locationTitle
    fun getAddress(): LiveData<String> = address
    fun getNickname(): LiveData<String> = nickname
    fun getPhoneNumber(): LiveData<String> = phoneNumber
    fun getAddressTitle(): LiveData<String> = addressTitle
    fun getAddressSubtitle(): LiveData<String> = addressSubtitle
    fun getAddressDescription(): LiveData<String> = addressDescription
    fun getFlatDetails(): LiveData<String> = flatDetails
    fun getLandmark(): LiveData<String> = landmark
    fun isLocationChanged(): LiveData<Boolean> = locationChanged
    fun getNameData(): NameData = nameData
    fun getSavedAddress(): UcAddress? = savedAddress

    /** Editing a saved address (it has an id) rather than adding a new one. */
    fun isUpdateFlow(): Boolean = editable && savedAddress?._id != null
    fun isEditingAddress(): Boolean = isUpdateFlow()

    /** Counts the edits, so the host can re-check the address after each one. */
    val changes = MutableLiveData(0)
    /**
     * A null value counts as 0, so the first edit sets it to 1. LiveData.setValue must run on the
     * main thread, so every setter that calls this must too.
     */
    private fun changed() { changes.value = (changes.value ?: 0) + 1 }

    /**
     * address and flatDetails are written together, which is why setFlatDetails just delegates
     * here; null becomes an empty string.
     */
    fun setAddress(value: String?) { address.value = value ?: ""; flatDetails.value = value ?: ""; changed() }
    fun setFlatDetails(value: String?) = setAddress(value)
    fun setLandmark(value: String?) { landmark.value = value ?: ""; changed() }
    fun setNickname(value: String?) { nickname.value = value ?: ""; changed() }
    fun setUserName(value: String?) { nameData.name = value; changed() }
    fun setPhoneNumber(value: String?) { phoneNumber.value = value ?: ""; changed() }
    /**
     * This setter and the two location-changed setters leave changes untouched.
     */
    fun setContactNumber(value: String?) { contactNumber.value = value ?: "" }
    fun setLocationChanged(changed: Boolean) { locationChanged.value = changed }
    fun setPinMoved(moved: Boolean) = setLocationChanged(moved)

    /** A location picked on the map or the location screen. */
    fun setLocation(lat: Double, lng: Double, title: String?, subtitle: String?, description: String?, city: String?) {
        latitude.value = lat
        longitude.value = lng
        // A null title, subtitle or description keeps the current value.
        title?.let { locationTitle.value = it; addressTitle.value = it }
        subtitle?.let { addressSubtitle.value = it }
        description?.let { addressDescription.value = it }
        // The city fills only a missing key, in lower case: with no key, city "Lakeside" gives
        // "lakeside". An existing key is kept.
        city?.let { cityKey.value = cityKey.value ?: it.lowercase() }
        changed()
    }

    /**
     * Fields not written below, such as city and cityKey, keep savedAddress's values.
     */
    fun toUcAddress(): UcAddress = (savedAddress?.copy() ?: UcAddress()).also {
        it.address = address.value
        it.name = nickname.value
        it.locality = locationTitle.value
        it.nameData = nameData.copy()
        it.addressPhoneNumber = phoneNumber.value
        it.accuracy = accuracy
        it.isAutoDetected = autoDetected
        val lat = latitude.value
        val lng = longitude.value
        // point is written only when both coordinates are known, in the same
        // longitude-then-latitude order the constructor reads.
        if (lat != null && lng != null) it.point = arrayListOf(lng, lat)
    }
}
