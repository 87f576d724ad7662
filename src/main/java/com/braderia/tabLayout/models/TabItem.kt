/*
 * Tab view models that share key, title, ordinal, badge, dot flag and type, split into an icon
 * variant and a Lottie-animation variant whose animation string is non-null. Because the class is
 * sealed, a when over TabItem can cover both subclasses without an else branch; they are plain
 * classes, so equality is by reference.
 */
package com.braderia.tabLayout.models

sealed class TabItem(
    val key: String,
    val title: String,
    val ordinal: Int,
    val badge: Badge?,
    val isDotVisible: Boolean,
    val tabType: TabType
) {
    class IconTabItem(
        key: String,
        title: String,
        ordinal: Int,
        badge: Badge?,
        isDotVisible: Boolean,
        tabType: TabType,
        val icon: TabIcon
    ) : TabItem(
        key = key,
        title = title,
        ordinal = ordinal,
        badge = badge,
        isDotVisible = isDotVisible,
        tabType = tabType
    )
    
    class LottieTabItem(
        key: String,
        title: String,
        ordinal: Int,
        badge: Badge?,
        isDotVisible: Boolean,
        tabType: TabType,
        val lottieAnimation: String
    ) : TabItem(
        key = key,
        title = title,
        ordinal = ordinal,
        badge = badge,
        isDotVisible = isDotVisible,
        tabType = tabType
    )
}
