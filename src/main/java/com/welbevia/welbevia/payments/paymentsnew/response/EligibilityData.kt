/*
 * Carries the outcome of an eligibility check for a payment method. It is built either from a JSON
 * object through fromJson or from a Parcel through the secondary constructor. writeToParcel lets
 * ResponseBaseModel write its own data first and then writes the nine fields, with isEligible
 * stored as one byte. The secondary constructor reads those nine fields in the same order.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcel
import android.os.Parcelable
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import org.json.JSONObject

class EligibilityData(

    var status: String?,

    var paymentMethodType: String?,

    var paymentMethod: String?,

    var isEligible: Boolean = false,

    var gatewayErrorMessage: String?,

    var gatewayErrorCode: String?,

    var eligibilityStrategy: String?,

    var description: String?,

    var message: String?) : ResponseBaseModel() {


    /**
     * Arguments follow the write order: three strings, the eligibility byte, then five strings.
     */
    constructor(parcel: Parcel) : this(

            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parent's data is written before any field of this class.
        super.writeToParcel(dest, flags)
        dest.writeString(status)
        dest.writeString(paymentMethodType)
        dest.writeString(paymentMethod)
        // For example, isEligible true writes the byte 1, and the Parcel constructor treats any
        // nonzero byte as true.
        dest.writeByte((if (isEligible) 1 else 0).toByte())
        dest.writeString(gatewayErrorMessage)
        dest.writeString(gatewayErrorCode)
        dest.writeString(eligibilityStrategy)
        dest.writeString(description)
        dest.writeString(message)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EligibilityData> {
        override fun createFromParcel(parcel: Parcel): EligibilityData {
            return EligibilityData(parcel)
        }

        override fun newArray(size: Int): Array<EligibilityData?> {
            return arrayOfNulls(size)
        }

        /**
         * A null object returns null. Missing keys do not throw, because optString falls back to
         * an empty string and optBoolean to false. So isEligible is false whenever "is_eligible"
         * is absent.
         */
        internal fun fromJson(stringBody: JSONObject?): EligibilityData? {
            if(stringBody == null) return null
            return EligibilityData(
                    stringBody.optString("status"),
                    stringBody.optString("payment_method_type"),
                    stringBody.optString("payment_method"),
                    stringBody.optBoolean("is_eligible"),
                    stringBody.optString("gateway_error_message"),
                    stringBody.optString("gateway_error_code"),
                    stringBody.optString("eligibility_strategy"),
                    stringBody.optString("description"),
                    stringBody.optString("message")
            )
        }
    }
}
