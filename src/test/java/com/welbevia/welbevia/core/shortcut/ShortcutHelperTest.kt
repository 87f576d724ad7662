package com.welbevia.welbevia.core.shortcut

import android.content.pm.ShortcutManager
import com.welbevia.welbevia.ucshared.UcSharedApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShortcutHelperTest {

    @Test
    fun theMostUsedCategoriesLeadTheShortcutsAndSearchIsAlwaysThere() {
        val manager = UcSharedApplication.appContext.getSystemService(ShortcutManager::class.java)
        manager.trackShortcutUsed(Categories.AC_SERVICE_REPAIR.categoryKey)
        manager.trackShortcutUsed("no_such_category")   // unknown keys change nothing
        val ids = manager.dynamicShortcuts.map { it.id }
        assertEquals(listOf(Categories.AC_SERVICE_REPAIR.name, Categories.SALON_AT_HOME.name), ids - "search_category")
        assertTrue("search_category" in ids)
        // The home opens first, then the category's questions.
        assertEquals(2, manager.dynamicShortcuts.first { it.id == Categories.AC_SERVICE_REPAIR.name }.intents.size)
    }
}
