/*
 * Names the analytics channels; toString gives each one's lowercase id, which
 * ChannelConfigMappings uses as map keys.
 */
package com.welbevia.analytics_client.ucanalytics;

public enum AnalyticsChannel {
    UCServer("ucserver"),
    CleverTap("clevertap"),
    UCPerformance("ucperformance"),
    AppsFlyr("appsflyr"),
    UCServerV2("ucserverv2");

    private String channel;

    AnalyticsChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return channel;
    }
}
