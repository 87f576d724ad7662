/*
 * Stores a single current address as separate preference keys through PrefsUtil and also exposes
 * it as LiveData. Each getter reads its key fresh on every call. The LiveData seed and
 * savedAddress build a UcAddress from those getters. saveAddress writes the fields back one key at
 * a time. update edits the LiveData's address, posts it and then persists it, while clear
 * overwrites every key with a default UcAddress.
 */
package com.welbevia.welbevia.ucshared.address

import androidx.lifecycle.MutableLiveData
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.utils.PrefsUtil


object AddressPreferences {

    /**
     * Seeded once, when the object is first touched. Because postValue delivers on the main thread
     * later, value stays null until then, and update falls back to a new UcAddress in that window.
     */
    @JvmField
    val addressLiveData = MutableLiveData<UcAddress>().apply {
        // Seed with the saved address
        postValue(UcAddress(id, name, getCityName(), getPlaceId(), address, localityName, getPinCode(), cityKey, getLocalityAccuracy().toDouble(),
                isAutoLocationDetected, isPinMoved, getPoint(), recipientNameData, getPhone(), getPhoneWithIsd(), isDefault,
                isShowMap()))
    }

    //region Init Utils: Getters
    val address: String
        get() {
            return PrefsUtil.getString("address_address")
        }

    val savedAddress: UcAddress?
        get() {
            // An empty stored id is taken to mean that no address is saved.
            if (AddressPreferences.id.isEmpty()) {
                return null
            }
            return UcAddress(id, name, getCityName(), getPlaceId(), address, localityName, getPinCode(), cityKey,
                    getLocalityAccuracy().toDouble(), isAutoLocationDetected, isPinMoved, getPoint(),
                    recipientNameData, getPhone(), getPhoneWithIsd(), isDefault, isShowMap())

        }

    val id: String
        get() = PrefsUtil.getString("address_id")

    val localityName: String
        get() = PrefsUtil.getString("address_localityName")

    val name: String
        get() = PrefsUtil.getString("address_name")

    fun getPhone(): String {
        return PrefsUtil.getString("address_phone")
    }

    fun getPhoneWithIsd(): String {
        return PrefsUtil.getString("address_phone_with_isd")
    }

    val cityKey: String
        get() = PrefsUtil.getString("address_citykey")

    fun getCityName(): String {
        return PrefsUtil.getString("address_cityname")
    }

    val isAutoLocationDetected: Boolean
        get() = PrefsUtil.getBoolean("address_is_auto_location_detected")

    val isDefault: Boolean
        get() = PrefsUtil.getBoolean("address_isdefault")

    val isPinMoved: Boolean
        get() = PrefsUtil.getBoolean("address_is_pin_moved")

    fun getLatitude(): Float {
        return PrefsUtil.getFloat("address_lat")
    }

    /**
     * Builds the point as [longitude, latitude], the same order saveAddress reads it in. For
     * example, a latitude of 12.5 and a longitude of 77.25 give [77.25, 12.5]. Both values pass
     * through Float, so any precision beyond Float is lost.
     */
    fun getPoint(): ArrayList<Double> {
        val point: ArrayList<Double> = ArrayList()
        point.add(getLongitude().toDouble())
        point.add(getLatitude().toDouble())
        return point
    }

    fun getLocalityAccuracy(): Float {
        return PrefsUtil.getFloat("address_localityAccuracy")
    }

    fun getLongitude(): Float {
        return PrefsUtil.getFloat("address_long")
    }

    fun getPinCode(): String {
        return PrefsUtil.getString("address_pin_code")
    }

    fun getPlaceId(): String {
        return PrefsUtil.getString("address_google_placeId")
    }

    /**
     * Rebuilt from two separate keys, so the name and the title can be saved and read
     * independently.
     */
    val recipientNameData: NameData
        get() = NameData(PrefsUtil.getString("address_recipient_name"), PrefsUtil.getString("address_recipient_title"))

    fun isShowMap(): Boolean {
        return PrefsUtil.getBoolean("address_show_map")
    }
    //endregion


    //region Saving Utils
    fun saveAddress(address: UcAddress) {
        PrefsUtil.putString("address_id", address._id)
        PrefsUtil.putString("address_name", address.name)
        PrefsUtil.putString("address_cityname", address.city)
        PrefsUtil.putString("address_google_placeId", address.googlePlaceId)
        PrefsUtil.putString("address_address", address.address)
        PrefsUtil.putString("address_localityName", address.locality)
        PrefsUtil.putString("address_pin_code", address.pinCode)
        PrefsUtil.putString("address_citykey", address.cityKey)
        PrefsUtil.putFloat("address_localityAccuracy", address.accuracy.toFloat())
        PrefsUtil.putBoolean("address_is_auto_location_detected", address.isAutoDetected)
        PrefsUtil.putBoolean("address_is_pin_moved", address.isPinCorrected)
        // When this check fails, the earlier latitude and longitude keys are left as they were
        // rather than reset.
        if(CodeUtil.isArrayNotEmpty(address.point)){
            // point is stored as [longitude, latitude]
            PrefsUtil.putFloat("address_lat", address.point!![1].toFloat())
            PrefsUtil.putFloat("address_long", address.point!![0].toFloat())
        }
        PrefsUtil.putString("address_recipient_name", address.nameData?.name)
        PrefsUtil.putString("address_recipient_title", address.nameData?.title)
        PrefsUtil.putString("address_phone", address.addressPhoneNumber)
        PrefsUtil.putString("address_phone_with_isd", address.addressPhoneNumberWithISD)
        PrefsUtil.putBoolean("address_isdefault", address.isDefault)
        PrefsUtil.putBoolean("address_show_map", address.showMap)
    }

    /**
     * Writes a default UcAddress's values over every key, apart from coordinates skipped by the
     * point check. addressLiveData is not changed.
     */
    fun clear() {
        saveAddress(UcAddress())
    }

    /**
     * The setters mutate the same instance that is then posted and saved, so observers and storage
     * see identical values. Saving happens after the post is queued.
     */
    fun update(setters: (address: UcAddress) -> Unit) {
        val address = addressLiveData.value ?: UcAddress()
        setters(address)
        addressLiveData.postValue(address)
        saveAddress(address)
    }
    //endregion
}
