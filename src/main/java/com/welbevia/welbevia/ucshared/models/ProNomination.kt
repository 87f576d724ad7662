/*
 * Carries nomination texts and total and pending counts from JSON as private, parcelable fields;
 * the counts are typed as Number, so any numeric JSON form fits.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProNomination(
    @SerializedName("text")
    private val text: String?,
    @SerializedName("sub_text")
    private val subtext: String?,
    @SerializedName("total_nominations")
    private val totalNominations: Number?,
    @SerializedName("pending_nominations")
    private val pendingNominations: Number?
) : Parcelable
