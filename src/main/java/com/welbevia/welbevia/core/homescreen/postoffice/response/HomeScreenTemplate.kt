package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.annotations.SerializedName

/**
 * One block of a discovery page (home feed, category landing page, search, essentials): an
 * optional header, a body of items laid out by its template type, an optional footer, and a
 * divider after it unless showSeparator is false.
 */
data class HomeScreenTemplate(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("header")
    val header: Header? = null,
    @SerializedName("body")
    val homeScreenItemBody: HomeScreenItemBody? = null,
    @SerializedName("footer")
    val footer: FooterData? = null,
    @SerializedName("show_separator")
    val showSeparator: Boolean? = null,
    @SerializedName("separator_style")
    val separatorStyle: SeparatorStyle? = null
)
