/*
 * Checks the home intents built by NavigationUtil. One test starts the home from a home, builds
 * the recorded intent and checks the selected tab. It then delivers a second intent with newIntent
 * to see the running home switch tabs. The other builds the long-form home intent with an
 * out-of-range tab and checks which extra and flag it carries.
 */
package com.welbevia.welbevia.core.common.util.Navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity;
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationUtilTest {

    /**
     * The Robolectric application is the context for the intent builder, which needs no activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aHomeIntentOpensTheHomeOnTheRequestedTab() {
        BottomNavigationBaseActivity from =
                Robolectric.buildActivity(BottomNavigationBaseActivity.class).setup().get();
        // The tab is passed by its ordinal, but the selected menu item is compared by the tab's
        // id.
        NavigationUtil.INSTANCE.startBottomNavigationActivity(from, BottomNavigationTab.REWARDS.ordinal());
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(BottomNavigationBaseActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<BottomNavigationBaseActivity> controller =
                Robolectric.buildActivity(BottomNavigationBaseActivity.class, intent).setup();
        BottomNavigationBaseActivity home = controller.get();
        assertEquals(BottomNavigationTab.REWARDS.getId(), home.bottomNavigationView.getSelectedItemId());

        // a second home intent to the home on screen switches its tab
        NavigationUtil.INSTANCE.startBottomNavigationActivity(home, true, true, BottomNavigationTab.HOME.ordinal());
        // newIntent delivers the intent to the home already built, as onNewIntent would, instead
        // of creating a second activity.
        controller.newIntent(shadowOf(home).getNextStartedActivity());
        // getCurrentTab reports the tab as an index, compared here with 0.
        assertEquals(0, home.getCurrentTab());
    }

    @Test
    public void aTabOutOfRangeSendsNoModelButKeepsTheFlags() {
        // values().length is one past the last valid ordinal, the smallest out-of-range tab, so no
        // tab model goes under KEY_DATA.
        Intent intent = NavigationUtil.INSTANCE.getHomeActivityIntent(app, null, null, null, null, null, null, null,
                null, false, false, true, true, BottomNavigationTab.values().length, null, null, null, null, null, null);
        assertFalse(intent.hasExtra(NavigationUtil.INSTANCE.getKEY_DATA()));
        // The clear-task flag is still set even though the tab was rejected.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
