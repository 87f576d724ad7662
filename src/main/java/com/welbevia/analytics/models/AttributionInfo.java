package com.welbevia.analytics.models;

/**
 * Where the install came from: the UTM and AppsFlyer attribution sent in each session event.
 */
public interface AttributionInfo {

    String getUtmSource();

    String getUtmMedium();

    String getUtmCampaign();

    String getUtmContent();

    String getUtmText();

    String getAfPid();

    String getAfCampaign();

    String getAfInstallTime();

    String getAfClickTime();

    String getAfCampaignId();

    String getAfChannel();

    String getCreationSource();
}
