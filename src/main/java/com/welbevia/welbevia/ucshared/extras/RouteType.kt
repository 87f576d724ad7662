/*
 * Maps the route strings in JSON to constants; Gson yields null for any unmatched string.
 */
package com.welbevia.welbevia.ucshared.extras

import com.google.gson.annotations.SerializedName

enum class RouteType {
    @SerializedName("scheduledbookings")
    SCHEDULED_BOOKINGS,
    @SerializedName("managescheduledbookings")
    MANAGE_SCHEDULED_BOOKINGS,
    @SerializedName("homescreen")
    HOMESCREEN
}
