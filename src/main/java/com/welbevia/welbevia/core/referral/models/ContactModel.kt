package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One phone contact offered for a referral invite. extraInfo holds the contact's photo URI, if any;
 * isSelected marks a contact already invited on this screen and is not sent.
 */
data class ContactModel(
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("number")
    val number: String?,
    @SerializedName("extra_info")
    val extraInfo: String? = null,
    var isSelected: Boolean = false
)
