/*
 * Answer input kinds, mapped by Gson from the snake_case names in each @SerializedName.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

enum class InteractionType {

    @SerializedName("multi_select")
    MULTI_SELECT,

    @SerializedName("drop_down")
    DROP_DOWN,

    @SerializedName("single_select")
    SINGLE_SELECT
}
