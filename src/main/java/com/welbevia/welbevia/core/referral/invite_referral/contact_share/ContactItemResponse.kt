package com.welbevia.welbevia.core.referral.invite_referral.contact_share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable because Gson leaves missing keys null; the contact screen's view model
 * reads isReferred to show a contact already invited as selected.
 */
@Parcelize
class ContactItemResponse(
    @Expose @SerializedName("id")
    val id: String?,

    @Expose @SerializedName("phone")
    val number: String?,

    @Expose @SerializedName("is_ftp")
    val isFTP: Boolean?,

    @Expose @SerializedName("is_referred")
    val isReferred: Boolean?

) : ResponseBaseModel()
