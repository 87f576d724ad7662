/*
 * Describes one bottom navigation tab: its key, title, icon name, position, badge state and the
 * page it opens. Two tabs are equal only when every field matches, including the nested page
 * config. Because the fields are var, the hash code changes when a field changes.
 */
package com.braderia.bottomnavigationbar.models

class BottomNavigationTabConfigModel(
    var key: String,
    var title: String,
    var iconName: String,
    var ordinal: Int,
    var isDot: Boolean,
    var counterNumber: Int,
    var pageConfig: BottomNavigationPageConfigModel
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomNavigationTabConfigModel) return false

        if (key != other.key) return false
        if (title != other.title) return false
        if (iconName != other.iconName) return false
        if (ordinal != other.ordinal) return false
        if (isDot != other.isDot) return false
        if (counterNumber != other.counterNumber) return false
        // Delegates to BottomNavigationPageConfigModel.equals, so tabs match only when they share
        // the same Bundle instance.
        if (pageConfig != other.pageConfig) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + iconName.hashCode()
        result = 31 * result + ordinal
        // The Boolean counts as 1 or 0 in the usual 31-multiplier hash, so tabs that differ only
        // in isDot get different hashes.
        result = 31 * result + (if (isDot) 1 else 0)
        result = 31 * result + counterNumber
        result = 31 * result + pageConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return "BottomNavigationTabConfigModel(key=$key, title=$title, iconName=$iconName, ordinal=$ordinal, isDot=$isDot," +
            " counterNumber=$counterNumber, pageConfig=$pageConfig)"
    }
}
