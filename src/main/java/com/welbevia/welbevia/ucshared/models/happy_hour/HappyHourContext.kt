/*
 * The Boolean property happyHourId carries the nullable is_happy_hours_applied flag, marked
 * @Expose for Gson.
 */
package com.welbevia.welbevia.ucshared.models.happy_hour

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HappyHourContext(
    @Expose @SerializedName("is_happy_hours_applied") val happyHourId : Boolean?
)
