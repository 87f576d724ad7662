package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.annotations.SerializedName

/**
 * Settings that come with the home feed: per city, the categories whose booking journey runs on
 * the revamped flow (saved into ConfigUtil when the feed arrives).
 */
data class MetaData(
    @SerializedName("cj_revamp_enabled_city_categories")
    val cjRevampEnabledCityCategories: Map<String, List<String>>? = null
)
