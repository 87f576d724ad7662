/*
 * Kinds of user action, which Gson reads and writes as clicked, viewed and scrolled.
 */
package com.welbevia.welbevia.ucshared.extras

import com.google.gson.annotations.SerializedName

enum class ActionType {
    @SerializedName("clicked")
    CLICKED,

    @SerializedName("viewed")
    VIEWED,

    @SerializedName("scrolled")
    SCROLLED
}
