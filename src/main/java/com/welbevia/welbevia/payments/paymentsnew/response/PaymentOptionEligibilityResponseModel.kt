/*
 * Holds the eligibility list, status and message of a payment option eligibility response, built
 * either from a JSONObject by fromJson or from a Parcel through CREATOR. fromJson turns each array
 * element into EligibilityData and keeps only the non-null results. A null JSONObject gives a
 * model whose three fields are all null. writeToParcel and the Parcel constructor share one field
 * order: list, status, message.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcel
import android.os.Parcelable

import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

import org.json.JSONException
import org.json.JSONObject

import java.util.ArrayList

class PaymentOptionEligibilityResponseModel(
    val eligibility: List<EligibilityData>?,
    val status: String?,
    val message: String?
) : ResponseBaseModel(), Parcelable {

    companion object {
        @JvmField
        final val CREATOR = object : Parcelable.Creator<PaymentOptionEligibilityResponseModel> {
            override fun newArray(size: Int): Array<PaymentOptionEligibilityResponseModel?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): PaymentOptionEligibilityResponseModel {
                return PaymentOptionEligibilityResponseModel(source)
            }
        }

        @Throws(JSONException::class)
        fun fromJson(json: JSONObject?): PaymentOptionEligibilityResponseModel {
            return if (json != null) {
                val eligibilityArray = json.optJSONArray("eligibility")

                val eligibiltyResponse = ArrayList<EligibilityData>()
                // Elements whose parse returns null are dropped, so the list can be shorter than
                // the JSON array. For example, three elements with one null result give two
                // entries.
                for (i in (0 until eligibilityArray.length())) {
                    EligibilityData.CREATOR.fromJson(eligibilityArray.getJSONObject(i))?.let { eligibiltyResponse.add(it) }
                }

                PaymentOptionEligibilityResponseModel(
                    eligibiltyResponse,
                    json.optString("status"),
                    json.optString("message")
                )
            } else {
                PaymentOptionEligibilityResponseModel(
                    null, null, null
                )
            }
        }
    }

    constructor(source: Parcel) : this(
            mutableListOf<EligibilityData>().apply {
                source.readList(this, EligibilityData::class.java.classLoader)
            },
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeList(eligibility)
        writeString(status)
        writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }
}
