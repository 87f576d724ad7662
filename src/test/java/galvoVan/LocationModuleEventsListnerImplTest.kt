/*
 * Checks that the header provider AddressFetcher holds is a LocationModuleEventsListnerImpl and
 * that it returns the same headers as RequestManager.getInstance().headers.
 */
package galvoVan

import com.welbevia.welbevia.compass.AddressFetcher
import engine.RequestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationModuleEventsListnerImplTest {

    @Test
    fun theAddressLookupGetsTheAppsHeadersFromTheStart() {
        val provider = AddressFetcher.apiHeaderProvider
        assertTrue(provider is LocationModuleEventsListnerImpl)
        assertEquals(RequestManager.getInstance().headers, provider.getApiCallHeaders())
    }
}
