/*
 * Holds one app-based payment option, filled by Gson from the annotated keys, and carries it
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the ten fields in the same order, because a Parcel is read back by position and stores no
 * field names. Both booleans are stored as ints. Adding or dropping a field in only one of the two
 * methods shifts every value after it.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class AppPayOptions(
    @SerializedName("op_name")
    val opName: String,

    @SerializedName("app_name")
    val appName: String,

    @SerializedName("payment_method_type")
    val paymentMethodType: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("icon")
    val logoUrl: PictureObject?,

    @SerializedName("is_eligibility_check_required")
    val isEligibilityCheckRequired: Boolean,

    @SerializedName("eligibility_error_message")
    val eligibilityErrorMessage: String,

    @SerializedName("gateway_id")
    val gatewayId: Int,

    @SerializedName("subText")
    val subText: String?,

    var isSelected: Boolean

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * isEligibilityCheckRequired and isSelected are written as 1 or 0, and logoUrl is written as a
     * nested Parcelable in the fifth slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(opName)
            writeString(appName)
            writeString(paymentMethodType)
            writeString(title)
            writeParcelable(logoUrl, flags)
            writeInt(if(isEligibilityCheckRequired) 1 else 0)
            writeString(eligibilityErrorMessage)
            writeInt(gatewayId)
            writeString(subText)
            writeInt(if(isSelected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AppPayOptions> {

        override fun createFromParcel(source: Parcel): AppPayOptions {
            with(source){
                // Arguments are read in write order, and any nonzero int becomes true. The icon is
                // resolved with this class's class loader.
                return AppPayOptions(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readParcelable(AppPayOptions::class.java.classLoader),
                    readInt() != 0,
                    readString(),
                    readInt(),
                    readString(),
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<AppPayOptions?> {
            return arrayOfNulls(size)
        }
    }
}
