/*
 * Checks that AppConfigStore keeps a single stored config. A second insert of an entity built the
 * same way replaces the first rather than adding a row.
 */
package com.welbevia.welbevia.ucshared.models.persistance.app_config

import com.google.gson.Gson
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.ucshared.models.appconfig.AppConfigResponses
import com.welbevia.welbevia.ucshared.models.appconfig.ResourceModelList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * AppConfigStore as the app's start makes it (UcSharedApplication) and AppConfigManager reads it.
 */
@RunWith(RobolectricTestRunner::class)
class AppConfigStoreTest {

    private val gson = Gson()

    /**
     * Every entity built here has the same first argument, 467, an empty response and an empty
     * city list; only the resource list varies.
     */
    private fun config(resources: ResourceModelList?) = AppConfigEntity(
        467, gson.fromJson("{}", AppConfigResponses::class.java), resources,
        gson.fromJson("{\"cities\":[]}", LocationInfo::class.java), null
    )

    @Test
    fun savingTheConfigAgainReplacesTheStoredOne() = runBlocking {
        val store = AppConfigStore.getInstance()
        // The first insert has no resources and the second has an empty list, so the single stored
        // row must hold the second's empty list.
        store.insertAppConfig(config(null))
        store.insertAppConfig(config(ResourceModelList(arrayListOf())))

        val stored = store.getAllAppConfigs()

        assertEquals(1, stored.size)
        assertEquals(ResourceModelList(arrayListOf()), stored[0].resourceList)
        // The stored location info keeps its empty city list.
        assertEquals(0, stored[0].localtionInfo.citiesDataList.size)
    }
}
