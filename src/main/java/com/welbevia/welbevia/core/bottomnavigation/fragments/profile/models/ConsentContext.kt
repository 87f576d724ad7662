/*
 * Holds three nullable strings read by Gson from the JSON keys entity, entity_type and pitch, and
 * parcelable for Android bundles.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Not a data class, so equality is by reference; pitch is private but still filled and parcelled.
 */
@Parcelize
class ConsentContext(
    @SerializedName("entity") val entity: String?,
    @SerializedName("entity_type") val entityType: String?,
    @SerializedName("pitch") private val pitch: String?
) : Parcelable
