/*
 * Names the two bookings list kinds, which Gson maps to "open" and "history".
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.projects.models

import com.google.gson.annotations.SerializedName

enum class BookingsListType {
    @SerializedName("open")
    OPEN,

    @SerializedName("history")
    HISTORY;
}
