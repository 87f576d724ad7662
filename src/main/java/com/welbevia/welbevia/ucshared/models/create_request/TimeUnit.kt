/*
 * Gson reads and writes MIN as "min" through its SerializedName annotation.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

public enum class TimeUnit(unit: String) {
    @SerializedName("min")
    MIN("min");
}
