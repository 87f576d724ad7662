/*
 * Checks SearchRepository's recent searches. Rows for one city come back newest first, with a
 * repeated title shown once, while the per-city top list still counts every stored row.
 */
package com.welbevia.welbevia.ucshared.models.persistance.search_v2

import com.welbevia.welbevia.ucshared.extras.TapAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start opens UCDatabase; searches go in and come back through SearchRepository as the
 * home screen and app init use it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryTest {

    /**
     * Every search has the same id 0, subtitles and empty tap action; only the city and the title
     * differ.
     */
    private fun search(city: String, title: String) =
        SearchEntity(0, city, null, null, title, listOf("in 2 hrs", "4.8"), TapAction(null, null, null), null)

    @Test
    fun recentSearchesComeBackNewestFirstForTheCityOncePerTitle() = runBlocking {
        // Each step is joined, so the rows are written in this order. Deleting first clears rows
        // that earlier tests left in the shared database.
        SearchRepository.deleteItems().join()
        SearchRepository.insertItem(search("blr", "Salon")).join()
        SearchRepository.insertItem(search("del", "Plumber")).join()
        SearchRepository.insertItem(search("blr", "Cleaning")).join()
        SearchRepository.insertItem(search("blr", "Salon")).join()

        // For blr the rows are Salon, Cleaning, Salon. The newest Salon comes first and the older
        // one is dropped, and Plumber, stored under del, is left out.
        val items = SearchRepository.getItems("blr")

        assertEquals(listOf("Salon", "Cleaning"), items.map { it.title })
        assertEquals(listOf("in 2 hrs", "4.8"), items[0].subtitles)
        assertEquals(TapAction(null, null, null), items[0].tapAction)
        // The top list still holds all three blr rows, the duplicate included.
        assertEquals(3, SearchRepository.getTopFiveSearchesForEachCity().count { it.cityKey == "blr" })
    }
}
