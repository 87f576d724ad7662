package com.welbevia.welbevia.core.scheduled_bookings

import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SingleSelectOptionActivityTest {

    @Test
    fun theSkipOptionsScreenGetsItsBookingAction() {
        val intent = NavigationUtil.getSingleSelectOptionActivityIntent(RuntimeEnvironment.getApplication(), "bookings", null, "pause")

        assertEquals(SingleSelectOptionActivity::class.java.name, intent.component!!.className)
        assertEquals("pause", intent.getParcelableExtra<SingleSelectOptionActivityModel>(NavigationUtil.KEY_DATA)!!.action)
    }
}
