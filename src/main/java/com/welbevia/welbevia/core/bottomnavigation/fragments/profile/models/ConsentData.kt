/*
 * Pairs a source string with an optional ConsentContext, parsed by Gson and parcelled along with
 * its nested context.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConsentData(
    @SerializedName("source") val source: String?,
    @SerializedName("consent_context") val consentContext: ConsentContext?
) : Parcelable
