/*
 * Gson-deserialised tab description: JSON "tabId" fills key and "pageData" fills pageConfig, while
 * title, badge, dot visibility and tab type stay mutable after parsing.
 */
package com.braderia.tabLayout.models

import com.google.gson.annotations.SerializedName

data class TabConfig(
    @SerializedName("tabId")
    val key: String,
    var title: String,
    val icon: TabIcon,
    val ordinal: Int,
    @SerializedName("pageData")
    val pageConfig: TabPageConfig,
    var badge: Badge? = null,
    var isDotVisible: Boolean = false,
    val shouldDismissLoader: Boolean = true,
    val lottieAnimation: String? = null,
    var tabType: TabType = TabType.DEFAULT
)
