/*
 * Describes one page by key, title, ordinal and page configuration, and builds a launch Bundle for
 * it when the item is created. Equality is customised: two items match when their own fields, the
 * configuration's type, route and init data, and a fixed set of user and location entries read
 * back from the bundle are all equal.
 */
package com.braderia.tabLayout.models

import android.os.Bundle
import com.welbevia.reactnative.views.ReactNativeLauncher

data class PageItem(
    val key: String,
    val title: String,
    val ordinal: Int,
    val pageConfig: TabPageConfig
) {
    /**
     * Built once at construction from the route and the bundle returned by TabPageConfig.toBundle.
     */
    val bundle: Bundle = ReactNativeLauncher.createLaunchOptions(
        pageConfig.route,
        pageConfig.toBundle()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageItem) return false

        if (key != other.key) return false
        if (title != other.title) return false
        if (ordinal != other.ordinal) return false
        if (pageConfig.pageType != other.pageConfig.pageType) return false
        if (pageConfig.route != other.pageConfig.route) return false
        if (pageConfig.initData != other.pageConfig.initData) return false
        
        // Bundle entries are compared by value; getFloat returns 0 for an absent key, so two
        // bundles that both lack latitude compare equal on it.
        if (bundle.getString("userId") != other.bundle.getString("userId")) return false
        if (bundle.getString("cityKey") != other.bundle.getString("cityKey")) return false
        if (bundle.getString("locale") != other.bundle.getString("locale")) return false
        if (bundle.getString("countryKey") != other.bundle.getString("countryKey")) return false
        if (bundle.getFloat("latitude") != other.bundle.getFloat("latitude")) return false
        if (bundle.getFloat("longitude") != other.bundle.getFloat("longitude")) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + ordinal
        result = 31 * result + pageConfig.hashCode()
        result = 31 * result + bundle.hashCode()
        return result
    }
}
