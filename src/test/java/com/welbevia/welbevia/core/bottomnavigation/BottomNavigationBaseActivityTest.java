/*
 * Drives BottomNavigationBaseActivity together with BottomNavigationManager: the shortcut intent,
 * tabs loaded from a server response, tab switching, back presses, and the bookings and help
 * pages. The update tests swap AppUpdater's update manager for a FakeAppUpdateManager and raise
 * version codes in backendstub.HomeRoutes through reflection, so that a config fetch asks for a
 * force or a soft update. Each update test restores both fields and the update dialog model in
 * finally, because this state outlives the test. idleFor polls the main looper until a condition
 * holds or time runs out.
 */
package com.welbevia.welbevia.core.bottomnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import backendstub.StandInServer;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.welbevia.reactnative.views.UCReactFragment;
import com.welbevia.welbevia.core.app_init.AppConfigManager;
import com.welbevia.welbevia.core.appUpgrade.AppUpdater;

import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabsResponseModel;

import java.lang.reflect.Field;
import java.util.Arrays;

import com.welbevia.welbevia.core.UCApplication;

import com.welbevia.welbevia.core.bottomnavigation.fragments.BottomNavigationContainerFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationBaseActivityTest {

    @After
    public void backToTheDefaultTabs() {
        // BottomNavigationManager holds the tabs statically; loading null restores the default
        // tabs, so a server list from one test does not reach the next.
        BottomNavigationManager.loadTabs(null);
    }

    @Test
    public void theShortcutOpensTheHomeOnItsHomeTab() {
        Intent intent = BottomNavigationBaseActivity.createShortcutIntent(RuntimeEnvironment.getApplication());
        BottomNavigationBaseActivity home =
                Robolectric.buildActivity(BottomNavigationBaseActivity.class, intent).setup().get();
        // getCurrentTab holds the tab's ordinal, and 0 is the home tab.
        assertEquals(0, home.getCurrentTab());
        // The opened home must also be the activity that the application reports as current.
        assertEquals(home, UCApplication.getActivity());
        // Home, bookings, rewards, profile (the default tabs, or the same four from the app config fetched at start).
        Menu bar = home.bottomNavigationView.getMenu();
        assertEquals(4, bar.size());
        // Index 2 is the third of the four tabs.
        assertEquals("Rewards", bar.getItem(2).getTitle().toString());
        // The home tab's page: a React Native page in the tab container.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("HOME") instanceof UCReactFragment);
    }

    @Test
    public void theServersTabsFollowTheHomeTabAndUnknownOnesAreSkipped() {
        BottomNavigationBaseActivity home =
                Robolectric.buildActivity(BottomNavigationBaseActivity.class).setup().get();
        // Two tabs are sent: a PROFILE tab titled Me and one with no type titled Gone.
        BottomNavigationManager.loadTabs(Arrays.asList(
                new BottomNavigationTabsResponseModel(BottomNavigationTabTypes.PROFILE, "Me", null, null),
                new BottomNavigationTabsResponseModel(null, "Gone", null, null)));
        // initView rebuilds the bar from the loaded tabs on the home that is already on screen.
        BottomNavigationManager.getInstance().initView();
        Menu bar = home.bottomNavigationView.getMenu();
        // The bar gets the home tab first and then Me; the untyped tab is dropped, which leaves 2
        // items.
        assertEquals(2, bar.size());
        assertEquals(BottomNavigationTab.HOME.getId(), bar.getItem(0).getItemId());
        assertEquals("Me", bar.getItem(1).getTitle().toString());
        // Once server tabs are applied, the manager no longer reports that it uses the defaults.
        assertFalse(BottomNavigationManager.isUsingDefaultTabs());
    }

    /** The server's tabs applied to the home on screen: its bookings tab shows the bookings page, not the homescreen. */
    @Test
    public void theServersBookingsTabShowsTheBookingsPage() throws Exception {
        // Sets up the shared StandInServer before the home starts its own config loads.
        StandInServer.shared();
        BottomNavigationBaseActivity home =
                Robolectric.buildActivity(BottomNavigationBaseActivity.class).setup().get();
        // the start's own config loads (the cached config, then the server's) settle first
        idleFor(2_000, () -> false);
        AppConfigManager config = new AppConfigManager();
        // A fresh manager fetches again, so the test can wait on its own ready flag.
        config.fetchConfigFromServer();
        idleFor(60_000, () -> Boolean.TRUE.equals(config.getConfigReady().getValue()));
        // One more idle runs the tasks that the ready config posted, so the bar holds the server's
        // tabs.
        shadowOf(Looper.getMainLooper()).idle();
        Menu bar = home.bottomNavigationView.getMenu();
        assertEquals(4, bar.size());
        // Selecting the second item must make RN_BOOKINGS the current tab and show its React
        // Native fragment.
        home.bottomNavigationView.setSelectedItemId(bar.getItem(1).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomNavigationTab.RN_BOOKINGS.ordinal(), home.getCurrentTab());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("RN_BOOKINGS") instanceof UCReactFragment);
    }

    @Test
    public void backFromAnotherTabGoesHomeAndBackFromHomeLeaves() {
        BottomNavigationBaseActivity home =
                Robolectric.buildActivity(BottomNavigationBaseActivity.class).setup().get();
        // Opening REWARDS must also select its bar item, and must hide the HOME fragment rather
        // than remove it.
        home.openNavigationFragment(BottomNavigationTab.REWARDS.ordinal());
        assertEquals(BottomNavigationTab.REWARDS.getId(), home.bottomNavigationView.getSelectedItemId());
        assertEquals(BottomNavigationTab.REWARDS.ordinal(), home.getCurrentTab());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("HOME").isHidden());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("REWARDS").isHidden());
        // The first back press returns to tab 0 without finishing; the second, made from home,
        // finishes the activity.
        home.handleBackPress2();
        assertEquals(0, home.getCurrentTab());
        assertFalse(home.isFinishing());
        home.handleBackPress2();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theHelpTabShowsTheHelpCenterPage() {
        BottomNavigationBaseActivity home =
                Robolectric.buildActivity(BottomNavigationBaseActivity.class).setup().get();
        // a help link (DeeplinkHandler.openHelp) opens the home at this tab
        home.openNavigationFragment(BottomNavigationTab.HELP.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        // The help tab's page is a BottomNavigationContainerFragment, unlike the React Native
        // fragments of the home and bookings tabs.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("HELP") instanceof BottomNavigationContainerFragment);
    }

    /** A force update the app config asks for: the home shows Play's update flow; declining it leaves the app. */
    @Test
    public void theConfigsForceUpdateIsPromptedAndDecliningItLeaves() throws Exception {
        StandInServer.shared();
        // minVersionCode is a static field of HomeRoutes reached by reflection; the null receiver
        // in setInt works because the field is static.
        Field minVersionCode = Class.forName("backendstub.HomeRoutes").getDeclaredField("minVersionCode");
        minVersionCode.setAccessible(true);
        // AppUpdater's private appUpdateManager is swapped for the fake so the update flow can be
        // observed; the original is kept so finally can restore it.
        Field manager = AppUpdater.class.getDeclaredField("appUpdateManager");
        manager.setAccessible(true);
        Object playStore = manager.get(AppUpdater.Companion.getInstance());
        FakeAppUpdateManager fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // Integer.MAX_VALUE as the available version code is at least any installed version, so
        // the fake reports an update.
        fake.setUpdateAvailable(Integer.MAX_VALUE);
        manager.set(AppUpdater.Companion.getInstance(), fake);
        try {
            BottomNavigationBaseActivity home =
                    Robolectric.buildActivity(BottomNavigationBaseActivity.class).setup().get();
            // the start's own config loads (the cached config, then the server's) settle first
            idleFor(2_000, () -> false);
            // The code is raised only after the start's loads have settled, so only the explicit
            // fetch below sees a minimum version that no build can meet.
            minVersionCode.setInt(null, Integer.MAX_VALUE);
            // the config the start fetches for the location (AppConfigManager.fetchConfigForLocation)
            new AppConfigManager().fetchConfigForLocation();
            idleFor(60_000, fake::isImmediateFlowVisible);
            assertTrue("update model: " + BottomNavigationBaseActivity.getUpdateInfoDialogModel(), fake.isImmediateFlowVisible());
            // A cancelled result for the update request counts as declining the update, so the
            // home must finish.
            home.onActivityResult(17363, Activity.RESULT_CANCELED, null);
            assertTrue(home.isFinishing());
        } finally {
            // Resetting the code to 0 and restoring the real manager keeps later tests from seeing
            // an update request.
            minVersionCode.setInt(null, 0);
            manager.set(AppUpdater.Companion.getInstance(), playStore);
            BottomNavigationBaseActivity.setUpdateInfoDialogModel(null);
        }
    }

    /** A soft update the app config asks for: Play's flexible flow; once downloaded, the home's restart prompt installs it. */
    @Test
    public void theConfigsSoftUpdateDownloadsAndTheHomesRestartPromptInstallsIt() throws Exception {
        StandInServer.shared();
        Field latestVersionCode = Class.forName("backendstub.HomeRoutes").getDeclaredField("latestVersionCode");
        latestVersionCode.setAccessible(true);
        Field manager = AppUpdater.class.getDeclaredField("appUpdateManager");
        manager.setAccessible(true);
        Object playStore = manager.get(AppUpdater.Companion.getInstance());
        FakeAppUpdateManager fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        fake.setUpdateAvailable(Integer.MAX_VALUE);
        manager.set(AppUpdater.Companion.getInstance(), fake);
        try {
            BottomNavigationBaseActivity home =
                    Robolectric.buildActivity(BottomNavigationBaseActivity.class).setup().get();
            idleFor(2_000, () -> false);
            // Raising the latest version rather than the minimum one asks for the soft update,
            // whose flexible flow first shows the confirmation dialog.
            latestVersionCode.setInt(null, Integer.MAX_VALUE);
            new AppConfigManager().fetchConfigForLocation();
            idleFor(60_000, fake::isConfirmationDialogVisible);
            assertTrue(fake.isConfirmationDialogVisible());
            // These calls take the fake through acceptance, download start and download
            // completion, in the order the fake expects.
            fake.userAcceptsUpdate();
            fake.downloadStarts();
            fake.downloadCompletes();
            shadowOf(Looper.getMainLooper()).idle();
            // The restart prompt is a Snackbar action, found by the material library's
            // snackbar_action id among the window's views.
            android.view.View restart = home.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
            assertTrue("the restart prompt shows", restart != null);
            restart.performClick();
            // Clicking it must ask the manager to complete the update, which shows the fake's
            // install splash screen.
            assertTrue(fake.isInstallSplashScreenVisible());
        } finally {
            latestVersionCode.setInt(null, 0);
            manager.set(AppUpdater.Companion.getInstance(), playStore);
            BottomNavigationBaseActivity.setUpdateInfoDialogModel(null);
        }
    }

    /** A force update Play is still installing when the home comes back to the front: Play's update screen opens again. */
    @Test
    public void aForceUpdateInProgressResumesWhenTheHomeComesBack() throws Exception {
        StandInServer.shared();
        Field minVersionCode = Class.forName("backendstub.HomeRoutes").getDeclaredField("minVersionCode");
        minVersionCode.setAccessible(true);
        Field manager = AppUpdater.class.getDeclaredField("appUpdateManager");
        manager.setAccessible(true);
        Object playStore = manager.get(AppUpdater.Companion.getInstance());
        // A one-element array lets the anonymous subclass count the immediate flows it starts,
        // since a plain local captured there must stay effectively final.
        int[] immediateFlows = {0};
        FakeAppUpdateManager fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
                // Only IMMEDIATE starts are counted; flexible starts pass through uncounted.
                if (type == AppUpdateType.IMMEDIATE) immediateFlows[0]++;
                return super.startUpdateFlowForResult(info, type, activity, requestCode);
            }
        };
        fake.setUpdateAvailable(Integer.MAX_VALUE);
        manager.set(AppUpdater.Companion.getInstance(), fake);
        try {
            ActivityController<BottomNavigationBaseActivity> home =
                    Robolectric.buildActivity(BottomNavigationBaseActivity.class).setup();
            idleFor(2_000, () -> false);
            minVersionCode.setInt(null, Integer.MAX_VALUE);
            new AppConfigManager().fetchConfigForLocation();
            idleFor(60_000, fake::isImmediateFlowVisible);
            fake.userAcceptsUpdate();
            fake.downloadStarts();
            // The count is taken before the home comes back, so the check below sees only flows
            // started after the resume.
            int shown = immediateFlows[0];
            // the user leaves Play's screen and comes back to the home while the update installs
            home.pause().stop().restart().resume();
            idleFor(60_000, () -> immediateFlows[0] > shown);
            // Exactly one more immediate flow must start after the resume.
            assertEquals(shown + 1, immediateFlows[0]);
        } finally {
            minVersionCode.setInt(null, 0);
            manager.set(AppUpdater.Companion.getInstance(), playStore);
            BottomNavigationBaseActivity.setUpdateInfoDialogModel(null);
        }
    }

    /**
     * Runs main looper tasks and sleeps 20 ms between checks until done is true or ms milliseconds
     * have passed. It returns on timeout without failing, so callers assert afterward; with a
     * condition that is always false it simply idles for the whole time.
     */
    private static void idleFor(long ms, java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
