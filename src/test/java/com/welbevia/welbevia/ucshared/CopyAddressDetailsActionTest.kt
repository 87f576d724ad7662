/*
 * Plain JVM test of CopyAddressDetailsAction, which writes server AddressDetails into an existing
 * UcAddress in place. Given null details, it resets that address instead.
 */
package com.welbevia.welbevia.ucshared

import com.welbevia.welbevia.ucshared.models.AddressDetails
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.models.Recipient
import com.welbevia.welbevia.ucshared.models.UcAddress
import org.junit.Assert.assertEquals
import org.junit.Test

class CopyAddressDetailsActionTest {

    @Test
    fun theServersAddressDetailsBecomeTheCurrentAddress() {
        // The arguments are positional; the expected UcAddress below shows where each one lands.
        // For example, the 20f accuracy becomes 20.0, and the recipient's two values come out in
        // swapped order in NameData.
        val details = AddressDetails(
            "a1", arrayListOf(77.5, 12.9), 20f, "bangalore", "560001", "MG Road", "1 MG Road",
            "place", "Bangalore", "Home", false, true, true, null, Recipient("Ms", "Asha"),
            "9800000000", "+919800000000", true
        )
        val address = UcAddress()

        CopyAddressDetailsAction(details)(address)

        assertEquals(
            UcAddress(
                "a1", "Home", "Bangalore", "place", "1 MG Road", "MG Road", "560001", "bangalore", 20.0,
                true, false, arrayListOf(77.5, 12.9), NameData("Asha", "Ms"), "9800000000", "+919800000000",
                true, true
            ),
            address
        )
    }

    @Test
    fun noDetailsClearTheAddress() {
        val address = UcAddress(_id = "a1", accuracy = 5.0, isDefault = true)

        CopyAddressDetailsAction(null)(address)

        // The id, accuracy and default flag set above are all gone, and only an empty NameData is
        // left.
        assertEquals(UcAddress(nameData = NameData(null, null)), address)
    }
}
