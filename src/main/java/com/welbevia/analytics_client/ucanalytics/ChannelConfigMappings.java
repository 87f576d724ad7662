/*
 * Holds one shared client object per analytics channel. It also builds a static map, in the shape
 * AnalyticsFacade.initialize takes, from each channel's toString id to a ChannelConfig that pairs
 * a ResourceIds entry with that client. Four AnalyticsChannel values are mapped; UCPerformance has
 * no entry.
 */
package com.welbevia.analytics_client.ucanalytics;

import com.welbevia.analytics_client.ResourceIds;
import com.welbevia.analytics_client.ucanalytics.channelClients.appsflyr.AppsFlyrChannelClient;
import com.welbevia.analytics_client.ucanalytics.channelClients.clevertap.CleverTapChannelClient;
import com.welbevia.analytics_client.ucanalytics.channelClients.ucserver_channel.UCServerChannelClient;
import com.welbevia.analytics_client.ucanalytics.channelClients.ucserver_channel.UCServerChannelClientV2;
import com.welbevia.analytics_client_manager_android.ChannelConfig;

import java.util.HashMap;

public class ChannelConfigMappings {
    public final static UCServerChannelClient ucServerChannel = new UCServerChannelClient();
    public final static UCServerChannelClientV2 ucServerChannelV2 = new UCServerChannelClientV2();
    public final static CleverTapChannelClient cleverTapChannel = new CleverTapChannelClient();
    public final static AppsFlyrChannelClient appsFlyrChannel = new AppsFlyrChannelClient();

    /**
     * The double-brace initializer runs during static initialization, after the four client fields
     * above it, because static initializers run in source order. If the map were moved above those
     * fields, the getters would hand null clients to ChannelConfig.
     */
    public final static HashMap<String, ChannelConfig> channelConfigs = new HashMap<String, ChannelConfig>() {{

        put(AnalyticsChannel.UCServer.toString(), new ChannelConfig(
                ResourceIds.ucserverevents_android, getUCServerChannelClient()));

        put(AnalyticsChannel.CleverTap.toString(), new ChannelConfig(
                ResourceIds.clevertap_master_sheet_v_100, getCleverTapChannelClient()));

        put(AnalyticsChannel.AppsFlyr.toString(), new ChannelConfig(
                ResourceIds.appsflyer_sheet, getAppsFlyrChannelClient()));

        put(AnalyticsChannel.UCServerV2.toString(), new ChannelConfig(
                ResourceIds.ucserverevents_android_v2, getUCServerChannelClientV2()));
    }};

    public static UCServerChannelClient getUCServerChannelClient() { return ucServerChannel; }

    public static UCServerChannelClientV2 getUCServerChannelClientV2() { return ucServerChannelV2; }

    public static CleverTapChannelClient getCleverTapChannelClient() { return cleverTapChannel; }

    public static AppsFlyrChannelClient getAppsFlyrChannelClient() { return appsFlyrChannel; }

    /**
     * Flushes the same UCServer client instance that is registered in channelConfigs.
     */
    public static void flushUCServerChannel() {
        ucServerChannel.flush();
    }
}
