/*
 * Describes one profile option that Gson reads from snake_case JSON, and nests further options of
 * the same type under items to form a tree.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

/**
 * Because tapAction has no default, there is no no-arg constructor, so Gson skips Kotlin defaults:
 * a missing useManagePaymentOptionsV2 comes out null, not false.
 */
@Parcelize
data class ProfileOptionModel(
    @SerializedName("show") val show: Boolean = false,
    @SerializedName("details") val userDetails: UserDetails? = null,
    @SerializedName("items") val items: ArrayList<ProfileOptionModel>? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("sub_text") val subText: String? = null,
    @SerializedName("badge") val badge: ProfileBadge? = null,
    @SerializedName("tap_action") val tapAction: ConsentTapAction?,
    @SerializedName("useManagePaymentOptionsV2") val useManagePaymentOptionsV2: Boolean? = false

) : Parcelable
