/*
 * Two call-to-action kinds; Gson reads each constant from the JSON string in its SerializedName.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import com.google.gson.annotations.SerializedName

enum class CatalogueSelectionCtaType {
    @SerializedName("catalogue_selection")
    CATALOGUE_SELECTION,

    @SerializedName("refresh_catalogue_selection")
    REFRESH_CATALOGUE_SELECTION;
}
