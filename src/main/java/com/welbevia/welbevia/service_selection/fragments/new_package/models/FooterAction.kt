/*
 * Actions a footer can trigger, read from the JSON strings "save" and "next_page".
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import com.google.gson.annotations.SerializedName

enum class FooterAction {
    @SerializedName("save")
    SAVE,

    @SerializedName("next_page")
    NEXT_PAGE
}
