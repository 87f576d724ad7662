/*
 * Describes one UPI payment app offered on a payment screen: JSON fields such as name, package id,
 * offer and logo, plus screen state for selection, pre-selection and disabling. Its ten
 * constructor values are parcelled by hand, with writeToParcel and the Parcel constructor using
 * the same order and booleans stored as single bytes. The four properties declared in the class
 * body are outside that round trip. Because they are not in the data-class constructor, they are
 * also left out of equals, hashCode and copy.
 */
package com.welbevia.welbevia.payments.paymentsnew.other_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isSelected and pg carry no SerializedName, so Gson matches them by their own names.
 */
data class UpiApps(  @SerializedName( "app_name" ) var appName : String? = null,
                     @SerializedName( "uc_code" ) var ucCode : String? = null,
                     @SerializedName( "package_id" ) var packageId : String? = null,
                     @SerializedName( "offer_code" ) val offerCode : String? = null,
                     @SerializedName( "offer_text" ) val offerText : String? = null,
                     var isSelected : Boolean = false,
                     var pg : String? = null,
                     @SerializedName( "pre_selected") var isPreSelected: Boolean = false,
                     @SerializedName("logo_url") var logoUrl: String? = null,
                     @SerializedName("is_disable") var isDisable: Boolean = false

                        ): Parcelable {
    /** The installed app's id and the names the payment screen shows a popular app under, and the code it was picked by (not parcelled). */
    var appId: String? = null
    var displayName: String? = null
    var displayId: String? = null
    var selectedCode: String? = null

    /**
     * Reads five strings, the isSelected byte, pg, the isPreSelected byte, logoUrl and the
     * isDisable byte, mirroring writeToParcel. appId, displayName, displayId and selectedCode are
     * not read, so they come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * The Parcel constructor depends on this exact order. For example, inserting a string before
     * pg would make pg receive that string and shift every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(ucCode)
        parcel.writeString(packageId)
        parcel.writeString(offerCode)
        parcel.writeString(offerText)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(pg)
        parcel.writeByte(if (isPreSelected) 1 else 0)
        parcel.writeString(logoUrl)
        parcel.writeByte(if (isDisable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin emits this companion as the static CREATOR field the framework uses to rebuild
     * parcelled apps, delegating to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<UpiApps> {
        override fun createFromParcel(parcel: Parcel): UpiApps {
            return UpiApps(parcel)
        }

        /**
         * Gives the framework an array of nulls of the requested size to fill when a typed array
         * of apps is unparcelled.
         */
        override fun newArray(size: Int): Array<UpiApps?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "UpiApps(appName=$appName, ucCode=$ucCode, packageId=$packageId, offerCode=$offerCode, offerText=$offerText, isSelected=$isSelected, pg=$pg, isPreSelected=$isPreSelected, logoUrl=$logoUrl, isDisable=$isDisable)"
    }

}
