/*
 * Keeps the launcher's dynamic shortcuts ordered by how often each category shortcut is used.
 * Callers reach the ShortcutManager through shortcutAction. trackShortcutUsed reports a use, adds
 * one to a counter in default SharedPreferences keyed by the enum constant name, and calls
 * updateShortcuts to rebuild the list from those counters. That name is also the shortcut id, so
 * reported uses and stored counts line up.
 */
package com.welbevia.welbevia.core.shortcut

import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.preference.PreferenceManager

import com.welbevia.welbevia.core.DrawableIds
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.search_v2.SearchV2Activity
import com.welbevia.welbevia.service_selection.CreateRequestActivity
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication

/**
 * <h1>Helper functions for app shortcuts</h1>
 * <program> ShortCutHelper </program>
 * This kotlin file comprises of various functions needed in order to add , remove and maintain app shortcuts
*/

private fun getCategoryVisitedCount(category: Categories) =
        PreferenceManager.getDefaultSharedPreferences(UcSharedApplication.appContext).getInt(category.name, 0)

@TargetApi(Build.VERSION_CODES.N_MR1)
fun removeAll(shortcutManager: ShortcutManager) {
    shortcutManager.removeAllDynamicShortcuts()
}
/**
 * When the version check fails the block is never run, and callers get no sign that nothing
 * happened.
 */
fun shortcutAction(action: ShortcutManager.() -> Unit) {
    if (CodeUtil.checkVersionGreaterThanN()) {
        val shortcutManager = UcSharedApplication.appContext.getSystemService(ShortcutManager::class.java)
        action.invoke(shortcutManager)
    }
}
/**
 * Unknown keys are ignored entirely; a known one raises its stored count by one, for example from
 * 3 to 4, before the shortcuts are rebuilt.
 */
@TargetApi(Build.VERSION_CODES.N_MR1)
fun ShortcutManager.trackShortcutUsed(categoryKey: String) {
    val category = Categories.fromString(categoryKey)
    if(category != null){
        reportShortcutUsed(category.name)
        PreferenceManager.getDefaultSharedPreferences(UcSharedApplication.appContext).apply {
            val visits = getInt(category.name, 0)
            edit().putInt(category.name, visits + 1).apply()
        }
        updateShortcuts(this)
    }

}

@TargetApi(Build.VERSION_CODES.N_MR1)
fun updateShortcuts(shortcutManager: ShortcutManager) {
    // Negating the count sorts the most-visited categories first; sortedBy is stable, so ties keep
    // enum order, and with no visits the top two are SALON_AT_HOME and MENS_GROOMING.
    val sortedCategories =
            Categories.values().sortedBy {
                -getCategoryVisitedCount(it)
            }
    // The last intent is the one launched and the earlier one sits beneath it on the back stack,
    // so pressing back leads to the bottom-navigation screen.
    val shortcuts = sortedCategories.map {category ->
        ShortcutInfo.Builder(UcSharedApplication.appContext, category.name)
                .setShortLabel(category.categoryShortName)
                .setLongLabel(category.categoryLongName)
                .setIcon(Icon.createWithResource(UcSharedApplication.appContext, category.categoryIcon))
                .setIntents(arrayOf(BottomNavigationBaseActivity.createShortcutIntent(UcSharedApplication.appContext), CreateRequestActivity.createIntent(UcSharedApplication.appContext, category.categoryKey)))
                .build()
    }

    // Update launcher shortcuts
    shortcutManager.setDynamicShortcuts(shortcuts.subList(0,2))

    // Add search shortcut
    val searchShortcut = ShortcutInfo.Builder(UcSharedApplication.appContext, "search_category")
            .setShortLabel(UcSharedApplication.appContext.getString(StringResources.search_category))
            .setLongLabel(UcSharedApplication.appContext.getString(StringResources.search_category))
            .setIcon(Icon.createWithResource(UcSharedApplication.appContext,DrawableIds.shortcut_icon_search))
            .setIntents(arrayOf(BottomNavigationBaseActivity.createShortcutIntent(UcSharedApplication.appContext), Intent(UcSharedApplication.appContext, SearchV2Activity::class.java).setAction(Intent.ACTION_VIEW).putExtra("cityKey", LocationUtilImpl.cityKey).putExtra("shortcut_key", SearchV2Activity.SHORTCUT_TAG)))
            .build()
    // This call must follow setDynamicShortcuts, which replaces every dynamic shortcut and would
    // drop the search entry if it ran afterwards; the result is three shortcuts in total.
    shortcutManager.addDynamicShortcuts(listOf(searchShortcut))
}
