/*
 * Fills any UcAddress it is called with from a possibly null AddressDetails. When details or one
 * of its fields is null, nullable fields become null, accuracy becomes 0.0 and the boolean flags
 * become false. The target is changed in place.
 */
package com.welbevia.welbevia.ucshared

import com.welbevia.welbevia.ucshared.models.AddressDetails
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.models.UcAddress

class CopyAddressDetailsAction(private val details: AddressDetails?) : (UcAddress) -> Unit {
    override fun invoke(p: UcAddress) = copyFromAddressDetails(p)

    private fun copyFromAddressDetails(setAddressData: UcAddress) {
        setAddressData._id = details?.id
        setAddressData.name = details?.name
        setAddressData.city = details?.city
        setAddressData.googlePlaceId = details?.googlePlaceId
        setAddressData.address = details?.address
        setAddressData.locality = details?.locality
        setAddressData.pinCode = details?.pinCode
        setAddressData.cityKey = details?.cityKey
        setAddressData.accuracy = details?.accuracy?.toDouble() ?: 0.0
        setAddressData.isAutoDetected = details?.isAutoDetected ?: false
        setAddressData.isPinCorrected = details?.isPinCorrected ?: false
        // longLat is cast, not copied, and a null stays null. The nameData after it is always a
        // fresh NameData, holding nulls when recipient_name_obj is absent.
        setAddressData.point = details?.longLat as ArrayList<Double>?
        setAddressData.nameData =
            NameData(details?.recipient_name_obj?.name, details?.recipient_name_obj?.title)
        setAddressData.addressPhoneNumber = details?.address_phone
        setAddressData.addressPhoneNumberWithISD = details?.address_phone_with_isd
        setAddressData.isDefault = details?.isDefault ?: false
        setAddressData.showMap = details?.showMap ?: false
    }
}
