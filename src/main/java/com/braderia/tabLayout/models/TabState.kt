/*
 * The two selection states a tab can be in.
 */
package com.braderia.tabLayout.models

enum class TabState {
    SELECTED, UNSELECTED
}
