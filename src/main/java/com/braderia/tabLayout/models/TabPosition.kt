/*
 * Lists where a tab bar can be placed; only BOTTOM exists.
 */
package com.braderia.tabLayout.models

enum class TabPosition {
    BOTTOM
}
