/*
 * Holds the contact list the server returns under the "contacts" key, each entry parsed as a
 * ContactItemResponse.
 */
package com.welbevia.welbevia.core.referral.invite_referral.contact_share

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize works here because ContactItemResponse is parcelable too, so the whole list can travel
 * in a Bundle.
 */
@Parcelize
data class ContactsResponse(
        @SerializedName("contacts")
        val contacts: ArrayList<ContactItemResponse>
) : ResponseBaseModel()
