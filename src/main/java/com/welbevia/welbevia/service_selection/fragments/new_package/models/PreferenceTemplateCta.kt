/*
 * Describes a call-to-action button for a preference template: its text, active and visible flags,
 * a type, a free-form JSON parameter and optional tracking data.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.JsonElementParceler

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<JsonElement, JsonElementParceler>()
class PreferenceTemplateCta (
        @SerializedName("cta_text")
        val ctaText : String,
        @SerializedName("is_active")
        val isActive : Boolean,
        @SerializedName("is_visible")
        val isVisible : Boolean,
        @SerializedName("cta_type")
        val ctaType : CatalogueSelectionCtaType,
        @SerializedName("cta_param")
        val ctaParam: JsonElement = JsonObject(),
        @SerializedName("tracking_data")
        val trackingData: PreferenceTrackingData?
    ) : Parcelable
