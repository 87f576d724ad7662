package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The select button of a service item: how it selects, its texts, and whether it is disabled.
 */
@Parcelize
data class SelectButtonModel(
    @SerializedName("selection_type")
    val selectionType: SelectionType?,
    @SerializedName("selected_text")
    val selectedText: String?,
    @SerializedName("deselected_text")
    val deselectedText: String?,
    @SerializedName("is_disabled")
    val isDisabled: Boolean,
    @SerializedName("disabled_text")
    val disabledText: String?
) : Parcelable {

    enum class SelectionType {
        @SerializedName("toggle")
        TOGGLE,
        @SerializedName("counter")
        COUNTER
    }
}
