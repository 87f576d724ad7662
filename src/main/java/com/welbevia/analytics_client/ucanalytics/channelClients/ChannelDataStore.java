/*
 * Persists install-attribution strings in the "channel_data_store" SharedPreferences, one key per
 * field, and serves them to the analytics client through the AttributionInfo getters. Those
 * getters map onto the stored keys under other names, for example getAfPid reads "media_source".
 * An empty string is stored as given and reads back as empty, not as NOT_AVAILABLE.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients;

import android.content.Context;
import android.content.SharedPreferences;

import com.welbevia.analytics.models.AttributionInfo;

/**
 * Where the install came from, kept on the device: the UTM parameters and the attribution
 * (media source, campaign, channel, install and click times) of the link that brought the user.
 * A value never set, or set to null, reads as "_N_A".
 */
public class ChannelDataStore implements AttributionInfo {

    /**
     * Default returned by get for any absent key; callers can compare against it to tell a missing
     * value.
     */
    public static final String NOT_AVAILABLE = "_N_A";

    private final SharedPreferences preferences;

    /**
     * Uses the application context, so the preferences object does not hold an activity.
     */
    public ChannelDataStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("channel_data_store", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return preferences.getString(key, NOT_AVAILABLE);
    }

    /**
     * Each call opens and applies its own edit. apply updates memory at once and writes to disk in
     * the background, so a following get already sees the value.
     */
    private void set(String key, String value) {
        if (value == null) {
            // Removing the key makes the next read fall back to NOT_AVAILABLE, rather than storing
            // a null.
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public String getUtmSource() { return get("utm_source"); }

    public void setUtmSource(String value) { set("utm_source", value); }

    public String getUtmMedium() { return get("utm_medium"); }

    public void setUtmMedium(String value) { set("utm_medium", value); }

    public String getUtmCampaign() { return get("utm_campaign"); }

    public void setUtmCampaign(String value) { set("utm_campaign", value); }

    public String getUtmContent() { return get("utm_content"); }

    public void setUtmContent(String value) { set("utm_content", value); }

    public String getUtmTerm() { return get("utm_term"); }

    public void setUtmTerm(String value) { set("utm_term", value); }

    public String getMediaSource() { return get("media_source"); }

    public void setMediaSource(String value) { set("media_source", value); }

    public String getCampaign() { return get("campaign"); }

    public void setCampaign(String value) { set("campaign", value); }

    public String getCampaignId() { return get("campaign_id"); }

    public void setCampaignId(String value) { set("campaign_id", value); }

    public String getInstallTime() { return get("install_time"); }

    public void setInstallTime(String value) { set("install_time", value); }

    public String getClickTime() { return get("click_time"); }

    public void setClickTime(String value) { set("click_time", value); }

    /**
     * Writes "af_channel", a key separate from "channel": setChannel does not change getAfChannel,
     * and setAfChannel does not change getChannel or getCreationSource.
     */
    public void setAfChannel(String value) { set("af_channel", value); }

    public String getChannel() { return get("channel"); }

    public void setChannel(String value) { set("channel", value); }

    // The install source as the analytics client sends it.

    @Override public String getUtmText() { return getUtmTerm(); }

    @Override public String getAfPid() { return getMediaSource(); }

    @Override public String getAfCampaign() { return getCampaign(); }

    @Override public String getAfInstallTime() { return getInstallTime(); }

    @Override public String getAfClickTime() { return getClickTime(); }

    @Override public String getAfCampaignId() { return getCampaignId(); }

    @Override public String getAfChannel() { return get("af_channel"); }

    /**
     * Creation source is the "channel" key, not "af_channel".
     */
    @Override public String getCreationSource() { return getChannel(); }
}
