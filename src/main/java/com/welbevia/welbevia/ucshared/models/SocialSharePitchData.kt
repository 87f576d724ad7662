/*
 * Holds a message, a list of SocialShareTemplate and a SocialShareRedirectModel, mapped from JSON
 * by Gson through the key on each property. @Parcelize generates the Parcel code from the
 * constructor. The hand-written equals and hashCode cover all three fields, so two objects are
 * equal only when each of their fields is equal.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class SocialSharePitchData(
        @SerializedName("message") private val message: String?,
        @SerializedName("social_share_template") private val socialShareTemplate: ArrayList<SocialShareTemplate>?,
        @SerializedName("social_share_post_review_data") private val socialShareRedirectModel: SocialShareRedirectModel?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialSharePitchData) return false

        if (message != other.message) return false
        // Two template lists match only when they have the same length and pairwise-equal entries
        // in the same order.
        if (socialShareTemplate != other.socialShareTemplate) return false
        if (socialShareRedirectModel != other.socialShareRedirectModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (socialShareTemplate?.hashCode() ?: 0)
        result = 31 * result + (socialShareRedirectModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SocialSharePitchData(message=$message, socialShareTemplate=$socialShareTemplate," +
                " socialShareRedirectModel=$socialShareRedirectModel)"
    }
}
