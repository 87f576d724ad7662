/*
 * Checks that attribution values written to one ChannelDataStore show up in the install JSON built
 * from a second store over the same context, and how each value maps to a JSON key. The media
 * source fills two keys. A value that was cleared, or never set, reads as NOT_AVAILABLE.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.welbevia.analytics.extra.AnalyticsClientListenerImpl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelDataStoreTest {

    @Test
    public void theCampaignOfTheLinkIsKeptAndSentAsTheInstallSource() {
        Context context = RuntimeEnvironment.getApplication();
        ChannelDataStore captured = new ChannelDataStore(context);
        captured.setUtmSource("google");
        captured.setMediaSource("facebook_ads");
        captured.setCampaign("spring_sale");
        captured.setChannel("branch");
        captured.setAfChannel("story");
        // Null replaces the earlier "story", so af_channel below reads as NOT_AVAILABLE rather
        // than the old value.
        captured.setAfChannel(null);

        AnalyticsClientListenerImpl listener = new AnalyticsClientListenerImpl();
        // This is a fresh store, not the one written above, so every value asserted below must
        // come through the context rather than through the first object's fields.
        listener.attributionInfo = new ChannelDataStore(context);
        JSONObject install = listener.buildInstallJson(context);

        assertEquals("google", install.optString("utm_source"));
        // The one media source "facebook_ads" is expected under both af_pid and view_source.
        assertEquals("facebook_ads", install.optString("af_pid"));
        assertEquals("facebook_ads", install.optString("view_source"));
        assertEquals("spring_sale", install.optString("campaign_id"));
        assertEquals("branch", install.optString("creation_source"));
        assertEquals(ChannelDataStore.NOT_AVAILABLE, install.optString("af_channel"));
        assertEquals(ChannelDataStore.NOT_AVAILABLE, install.optString("utm_medium"));
    }
}
