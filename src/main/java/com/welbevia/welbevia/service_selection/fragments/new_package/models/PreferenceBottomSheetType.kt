/*
 * Lists the bottom sheet kinds, and Gson maps each snake_case JSON string to its constant, while a
 * string not listed here deserialises to null.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import com.google.gson.annotations.SerializedName

enum class PreferenceBottomSheetType {
    @SerializedName("preference_bottom_sheet")
    PREFERENCE_BOTTOM_SHEET,
    @SerializedName("repeat_preference_bottom_sheet")
    REPEAT_PREFERENCE_BOTTOM_SHEET,
    @SerializedName("profile_preference_bottom_sheet")
    PROFILE_PREFERENCE_BOTTOM_SHEET,
    @SerializedName("profile_repeat_preference_bottom_sheet")
    PROFILE_REPEAT_PREFERENCE_BOTTOM_SHEET
}
