/*
 * Parsed accept-invite response: render type, ordered templates and shared data store, made
 * Parcelable by @Parcelize for passing between Android components.
 */
package com.welbevia.welbevia.core.referral.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AcceptInviteResponseModel(
    @SerializedName("render_type") val renderType: RenderType,
    @SerializedName("templates") val templates: ArrayList<AcceptInviteTemplate>,
    @SerializedName("data_store") val dataStore: AcceptInviteDataStore
) : ResponseBaseModel(), Parcelable
