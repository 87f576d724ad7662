/*
 * Maps network-speed labels to image-quality labels and holds a density divisor; both stay null
 * when their keys are absent.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class ImageConfiguration(
    @SerializedName(
        "network_speed_to_quality"
    ) val netWorkImageToQuality: HashMap<String, String>? = null,
    @SerializedName(
        "image_density_division_factor"
    ) val imageDensityDivisionFactor: Number? = null
)
