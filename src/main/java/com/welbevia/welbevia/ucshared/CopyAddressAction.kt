/*
 * Works as a function object that copies a stored address into any UcAddress it is called with.
 * invoke overwrites the target's fields with the captured address's values in place and returns
 * nothing. Fields not listed in copyFromAddress keep their old values on the target.
 */
package com.welbevia.welbevia.ucshared

import com.welbevia.welbevia.ucshared.models.UcAddress

class CopyAddressAction(private val address: UcAddress) : (UcAddress) -> Unit {
    override fun invoke(p1: UcAddress) {
        copyFromAddress(p1)
    }

    private fun copyFromAddress(setAddressData: UcAddress) {
        setAddressData._id = address._id
        setAddressData.name = address.name
        setAddressData.city = address.city
        setAddressData.googlePlaceId = address.googlePlaceId
        setAddressData.address = address.address
        setAddressData.locality = address.locality
        setAddressData.pinCode = address.pinCode
        setAddressData.cityKey = address.cityKey
        setAddressData.accuracy = address.accuracy
        setAddressData.isAutoDetected = address.isAutoDetected
        setAddressData.isPinCorrected = address.isPinCorrected
        // point and nameData are assigned by reference, so the target and source then share the
        // same objects.
        setAddressData.point = address.point
        setAddressData.nameData = address.nameData
        setAddressData.addressPhoneNumber = address.addressPhoneNumber
        setAddressData.addressPhoneNumberWithISD = address.addressPhoneNumberWithISD
        setAddressData.isDefault = address.isDefault
        setAddressData.showMap = address.showMap
    }

}
