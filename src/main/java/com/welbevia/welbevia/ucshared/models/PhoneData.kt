package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A phone number and its ISD code ("+91"); both start empty. */
@Parcelize
data class PhoneData(
    @SerializedName("isd_code")
    var isdCode: String = "",
    @SerializedName(value = "phone_number", alternate = ["phone_wo_isd"]) // a user's phone_obj names it phone_wo_isd
    var phoneNumber: String = ""
) : Parcelable
