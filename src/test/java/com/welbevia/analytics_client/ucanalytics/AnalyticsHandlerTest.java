/*
 * Tests how events from the app, React Native, bundle upgrades and shares reach the analytics
 * delegate. Before each test it checks that app start set up the facade with the client events
 * listener. It then sets initialized to false and puts in a Recorder that logs each sendEvent. The
 * tests drive the handler, the React plugin, the React application and the share helper, then read
 * the recorded triggers and props.
 */
package com.welbevia.analytics_client.ucanalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.welbevia.plugins.data.impl.EventPluginData;
import com.welbevia.reactnative.core.UcReactApplication;
import com.welbevia.reactnative.views.UcReactActivity;
import com.welbevia.welbevia.ucshared.CodeUtil;

import galvoVan.AnalyticsClientEventsListnerImpl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import plugin.AnalyticsPluginImpl;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHandlerTest {

    /** Stands for the app's delegate where the test must see what reaches it. */
    static class Recorder implements AnalyticsDelegate {
        /**
         * Index i of triggers and index i of props always come from the same sendEvent call.
         */
        final List<AnalyticsTrigger> triggers = new ArrayList<>();
        final List<AnalyticsProps> props = new ArrayList<>();
        /**
         * Only sendEvent is recorded; recordEvent does nothing.
         */
        @Override public void recordEvent(String n, boolean i, String k, Void t, int p, int l) { }
        @Override public void sendEvent(AnalyticsTrigger trigger, AnalyticsProps p) { triggers.add(trigger); props.add(p); }
        @Override public String getLocationKey() { return null; }
        @Override public String getCityKey() { return "city_7"; }
        @Override public String getUserId() { return ""; }
        @Override public String getCountryId() { return "IN"; }
    }

    private final Recorder recorder = new Recorder();

    @Before
    public void appStartJoinedAnalytics() {
        // The delegate is replaced only after both checks confirm what app start set up.
        assertTrue(AnalyticsFacade.initialized);
        assertTrue(AnalyticsFacade.logger instanceof AnalyticsClientEventsListnerImpl);
        AnalyticsFacade.initialized = false;
        AnalyticsFacade.logger = recorder;
    }

    @Test
    public void anEventOfTheAppReachesTheTrackerWithTheSessionKeys() {
        AnalyticsHandler.send(AnalyticsTrigger.LoginClicked, AnalyticsProps.create().setEventPage("login").setSource(""));

        assertEquals(List.of(AnalyticsTrigger.LoginClicked), recorder.triggers);
        AnalyticsProps sent = recorder.props.get(0);
        assertEquals("login", sent.get("event_page"));
        // The empty source becomes "NA", as do the null location key and the empty user id below.
        // City and country are copied from the delegate.
        assertEquals("NA", sent.get("source"));
        assertEquals("city_7", sent.get("city_key"));
        assertEquals("NA", sent.get("locality_key"));
        assertEquals("NA", sent.get("customer_id"));
        assertEquals("IN", sent.get("country_key"));
        assertEquals("android", sent.get("device_type"));
    }

    @Test
    public void aReactNativeEventIsSentUnderItsTriggerAndAnUnknownOneIsNot() {
        // The plugin data gives an event section but no page.
        EventPluginData data = new EventPluginData(false).eventName("login_clicked").eventSection("otp");
        AnalyticsPluginImpl.INSTANCE.sendEvent("login_clicked", data);
        AnalyticsPluginImpl.INSTANCE.sendEvent("no_such_trigger", data);

        // Only one trigger is recorded: "login_clicked" maps to LoginClicked, and
        // "no_such_trigger" matches none and is dropped.
        assertEquals(List.of(AnalyticsTrigger.LoginClicked), recorder.triggers);
        AnalyticsProps sent = recorder.props.get(0);
        assertEquals("otp", sent.get("event_section"));
        // The page comes from the current screen. country_key stays null, so this path does not
        // add the delegate's country.
        assertEquals(ScreenTracker.getCurrentScreen().getValue(), sent.get("event_page"));
        assertNull(sent.get("country_key"));
    }

    @Test
    public void aReactBundleUpgradeIsReportedOnceTheAppStarted() {
        // The bundle version 7 arrives as the string "7" in event_value.
        UcReactApplication.Companion.getInstance().emitBundleUpgradedEvent(7);

        assertEquals(List.of(AnalyticsTrigger.ReactBundleUpgraded), recorder.triggers);
        assertEquals("7", recorder.props.get(0).get("event_value"));
    }

    @Test
    public void aShareFromAReactScreenCarriesItsImageAndTheAppPickedIsTracked() throws Exception {
        // The host gives each test its own cache dir; FileProvider keeps the roots it read first.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // Opens up the FileProvider's static root cache so it can be emptied for this test.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        String image = "https://cdn.example/offer.jpg";
        // The cached image is named by the URL's hashCode inside web_resources_cache. Writing
        // three bytes there means the share finds the image already cached.
        File cached = new File(new File(app.getCacheDir(), "web_resources_cache"), String.valueOf(image.hashCode()));
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        UcReactActivity screen = Robolectric.buildActivity(UcReactActivity.class).setup().get();

        CodeUtil.shareBradeRia(screen, "Book a cleaning", image, null, "referral");

        // The started activity is the chooser. Its EXTRA_INTENT holds the share, whose stream is a
        // content URI under the app's provider authority.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.welbevia.welbevia.provider", stream.getAuthority());
        // The chooser tells the app which app was picked through the share's pending intent.
        PendingIntent picked = CodeUtil.Companion.getPendingIntent();
        // Rebuilds the pending intent's saved intent with EXTRA_CHOSEN_COMPONENT set to a
        // component of this package. Idling afterwards lets the receiver run.
        app.sendBroadcast(new Intent(shadowOf(picked).getSavedIntent())
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName(app.getPackageName(), "Chosen")));
        shadowOf(Looper.getMainLooper()).idle();

        // Other triggers may be recorded while the activity starts, so the index is used to read
        // the matching props.
        int at = recorder.triggers.indexOf(AnalyticsTrigger.IntentSheetClicked);
        assertTrue(at >= 0);
        assertEquals("referral", recorder.props.get(at).get("event_page"));
        // event_value is the upper-cased label of the chosen package, which here is the test app
        // itself.
        assertEquals(app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString().toUpperCase(),
                recorder.props.get(at).get("event_value"));
    }
}
