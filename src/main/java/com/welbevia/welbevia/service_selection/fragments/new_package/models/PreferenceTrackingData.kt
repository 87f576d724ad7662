/*
 * Holds tracking fields for a preference bottom sheet, read by Gson from snake_case keys and
 * passed between Android components as a Parcelable.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All four fields are nullable, so any key missing from the JSON is left null.
 */
@Parcelize
data class PreferenceTrackingData(
    @SerializedName("bottomsheet_type") val bottomsheetType: PreferenceBottomSheetType?,
    @SerializedName("user_segment") val userSegment: String?,
    @SerializedName("event_value") val eventValue: String?,
    @SerializedName("event_page") val eventPage: String?
) : Parcelable
