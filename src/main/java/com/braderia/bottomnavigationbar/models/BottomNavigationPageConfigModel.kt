/*
 * Describes what one bottom navigation page shows: a page type (native unless set), a route string
 * and a Bundle of arguments. Equality and hash code are built from those three fields together.
 */
package com.braderia.bottomnavigationbar.models

import android.os.Bundle

class BottomNavigationPageConfigModel(
    val pageType: PageType = PageType.NATIVE,

    val RNRoute: String = "",

    var bundle: Bundle = Bundle()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomNavigationPageConfigModel) return false

        if (pageType != other.pageType) return false
        if (RNRoute != other.RNRoute) return false
        // Bundle keeps the identity equality of Object, so this check passes only when both models
        // hold the same Bundle instance.
        if (bundle != other.bundle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pageType.hashCode()
        result = 31 * result + RNRoute.hashCode()
        result = 31 * result + bundle.hashCode()
        return result
    }

    override fun toString(): String {
        return "BottomNavigationPageConfigModel(pageType=$pageType, RNRoute=$RNRoute, bundle=$bundle)"
    }
}
