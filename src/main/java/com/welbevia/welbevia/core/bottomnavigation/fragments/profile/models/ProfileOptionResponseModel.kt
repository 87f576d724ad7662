/*
 * Holds the profile screen's options from a server response. Gson maps each snake_case JSON key
 * onto one nullable property, and the class can travel through an Android Parcel. The parcel
 * constructor rebuilds an instance by reading values in a fixed sequence, and writeToParcel writes
 * the properties in that same sequence. The CREATOR companion is how Android reaches that
 * constructor. Adding, removing or reordering a property means changing the parameter list, the
 * reads and the writes together, because parcel reads go by position, not by key.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.UserData

/**
 * Every property defaults to null, so a key missing from the JSON leaves that option null, and
 * callers must null-check each one. Twenty-two properties are ProfileOptionModel; only userData,
 * under the key "user", is a UserData.
 */
data class ProfileOptionResponseModel(
        @SerializedName("manage_addresses")
        val manageAddresses: ProfileOptionModel? = null,
        @SerializedName("iot_devices")
        val iotDevices: ProfileOptionModel? = null,
        @SerializedName("grooming_preferences")
        val groomingPref: ProfileOptionModel? = null,
        @SerializedName("my_wallet")
        val myWallet: ProfileOptionModel? = null,
        @SerializedName("help_center")
        val helpCenter: ProfileOptionModel? = null,
        @SerializedName("register_as_partner")
        val registerAsPartner: ProfileOptionModel? = null,
        @SerializedName("about_welbevia")
        val aboutWelbeVia: ProfileOptionModel? = null,
        @SerializedName("share_welbevia")
        val shareWelbevia: ProfileOptionModel? = null,
        @SerializedName("rate_welbevia")
        val rateWelbeVia: ProfileOptionModel? = null,
        @SerializedName("my_subscription")
        val mySubscription: ProfileOptionModel? = null,
        @SerializedName("my_reminders")
        val myReminders: ProfileOptionModel? = null,
        @SerializedName("my_vouchers")
        val myVouchers: ProfileOptionModel? = null,
        @SerializedName("earn_free_services")
        val earnFreeServices: ProfileOptionModel? = null,
        @SerializedName("gift_promo")
        val giftPromo: ProfileOptionModel? = null,
        @SerializedName("contact_us")
        val contactUs: ProfileOptionModel? = null,
        @SerializedName("user")
        val userData: UserData? = null,
        @SerializedName("my_gift_cards")
        val myGiftCards: ProfileOptionModel? = null,
        @SerializedName("manage_payment_options")
        val managePaymentOptions: ProfileOptionModel? = null,
        @SerializedName("scheduled_booking")
        val scheduledBooking: ProfileOptionModel? = null,
        @SerializedName("settings")
        val settings: ProfileOptionModel? = null,
        @SerializedName("change_language")
        val changeLanguage: ProfileOptionModel? = null,
        @SerializedName("my_ratings")
        val myRatings: ProfileOptionModel? = null,
        @SerializedName("my_booking")
        val myBookings: ProfileOptionModel? = null) : ResponseBaseModel(), Parcelable {

    // Reads 23 values by position into the primary constructor: fifteen ProfileOptionModel values,
    // then UserData in sixteenth place, then seven more, following the parameter order. Each
    // readParcelable uses the matching class's loader so the nested type can be created.
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(UserData::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader),
            parcel.readParcelable(ProfileOptionModel::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Lets ResponseBaseModel write its own state before this class's properties.
        super.writeToParcel(parcel, flags)
        // From here the 23 properties are written in the order the parcel constructor reads them.
        // writeParcelable stores a marker for a null property, and readParcelable turns that
        // marker back into null.
        parcel.writeParcelable(manageAddresses, flags)
        parcel.writeParcelable(iotDevices, flags)
        parcel.writeParcelable(groomingPref, flags)
        parcel.writeParcelable(myWallet, flags)
        parcel.writeParcelable(helpCenter, flags)
        parcel.writeParcelable(registerAsPartner, flags)
        parcel.writeParcelable(aboutWelbeVia, flags)
        parcel.writeParcelable(shareWelbevia, flags)
        parcel.writeParcelable(rateWelbeVia, flags)
        parcel.writeParcelable(mySubscription, flags)
        parcel.writeParcelable(myReminders, flags)
        parcel.writeParcelable(myVouchers, flags)
        parcel.writeParcelable(earnFreeServices, flags)
        parcel.writeParcelable(giftPromo, flags)
        parcel.writeParcelable(contactUs, flags)
        // userData is sixteenth here, matching its slot in the constructor's reads; moving it
        // would shift every later value.
        parcel.writeParcelable(userData, flags)
        parcel.writeParcelable(myGiftCards, flags)
        parcel.writeParcelable(managePaymentOptions, flags)
        parcel.writeParcelable(scheduledBooking, flags)
        parcel.writeParcelable(settings, flags)
        parcel.writeParcelable(changeLanguage, flags)
        parcel.writeParcelable(myRatings, flags)
        parcel.writeParcelable(myBookings, flags)
    }

    // Returns 0 because none of the contents is a file descriptor that would need the
    // CONTENTS_FILE_DESCRIPTOR flag.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so the companion compiles to the static CREATOR field that Android looks up
    // when unparcelling this class.
    companion object CREATOR : Parcelable.Creator<ProfileOptionResponseModel> {
        override fun createFromParcel(parcel: Parcel): ProfileOptionResponseModel {
            // Hands the parcel to the parcel constructor, which does all the reading.
            return ProfileOptionResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<ProfileOptionResponseModel?> {
            // Returns an array of the given size filled with nulls, which Android fills when
            // reading arrays of this type.
            return arrayOfNulls(size)
        }
    }
}
