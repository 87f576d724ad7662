package com.welbevia.welbevia.core.bottomnavigation.orion

import com.braderia.tabLayout.models.PageType
import com.braderia.tabLayout.models.TabConfig
import com.braderia.tabLayout.models.TabIcon
import com.braderia.tabLayout.models.TabPageConfig
import com.google.gson.JsonObject
import com.welbevia.welbevia.core.common.util.AppUtils
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabLandingCoordinatorTest {

    @After
    fun end() {
        TabLandingCoordinator.getInstance()?.end()
    }

    @Test
    fun theTabLandingIsActiveWhileACoordinatorLivesAndOnlyASecondBackLeaves() {
        TabLandingCoordinator.createInstance()
        val coordinator = TabLandingCoordinator.getInstance()!!
        assertTrue(AppUtils.isTabLandingActive())
        assertTrue(coordinator.onBackPress())   // the first press only warns
        assertFalse(coordinator.onBackPress())
        coordinator.end()
        assertFalse(AppUtils.isTabLandingActive())
    }

    @Test
    fun aClickedRewardsTabLosesItsDotForGood() {
        TabLandingCoordinator.createInstance()
        val rewards = TabConfig(BottomTabKey.REWARDS.value, "Rewards", TabIcon("", ""), 2,
            TabPageConfig(PageType.NATIVE, BottomTabKey.REWARDS.value, JsonObject()), isDotVisible = true)
        TabLandingCoordinator.getInstance()!!.onTabSelect(rewards)
        assertTrue(PrefsUtil.getBoolean(TabLandingCoordinator.REWARDS_TAB_CLICKED_KEY, false))
    }
}
