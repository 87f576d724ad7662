/*
 * Holds the display state of one navigation bar entry: key, name, icon, ordinal, and the mutable
 * active, dot and counter flags. Equality and hash code cover all seven fields, so flipping
 * activeTab or changing counterNumber changes both.
 */
package com.braderia.bottomnavigationbar.models

/**
 * With no arguments, the strings default to empty, and ordinal and counterNumber default to -1.
 */
class NavBarItem(
    val key: String = "",
    val name: String = "",
    val icon: String = "",
    val ordinal: Int = -1,
    var activeTab: Boolean = false,
    var isDot: Boolean = false,
    var counterNumber: Int = -1
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavBarItem) return false

        if (key != other.key) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (ordinal != other.ordinal) return false
        // Two otherwise identical items with different selection states are not equal.
        if (activeTab != other.activeTab) return false
        if (isDot != other.isDot) return false
        if (counterNumber != other.counterNumber) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + ordinal
        result = 31 * result + (if (activeTab) 1 else 0)
        result = 31 * result + (if (isDot) 1 else 0)
        result = 31 * result + counterNumber
        return result
    }

    override fun toString(): String {
        return "NavBarItem(key=$key, name=$name, icon=$icon, ordinal=$ordinal, activeTab=$activeTab," +
            " isDot=$isDot, counterNumber=$counterNumber)"
    }
}
