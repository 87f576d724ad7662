/*
 * Enriches an outgoing event with stored identifiers and the device id, then forwards the whole
 * payload to the client registered for the UCServer channel.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients.ucserver_channel;

import android.content.Context;

import com.welbevia.analytics_client.ucanalytics.AnalyticsChannel;
import com.welbevia.analytics_client.ucanalytics.ChannelConfigMappings;
import com.welbevia.analytics_client_manager_android.ChannelClient;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UCServerChannelClientV2 implements ChannelClient {

    @Override
    public void initialize(Context context) {
    }

    @Override
    public void sendEvent(JSONObject jsonObject) {
        // The identifiers are written into the nested event object in place; putOpt skips any pair
        // whose value is null, so absent preferences add no keys.
        JSONObject event = jsonObject.optJSONObject("event");
        try {
            event.putOpt("appsflyer_id", PrefsUtil.getStringOrNull("appsflyer_id"));
            event.putOpt("advertisement_id", PrefsUtil.getStringOrNull("advertisement_id"));
            event.putOpt("clevertap_id", PrefsUtil.getStringOrNull("clevertap_id"));
            event.putOpt("firebase_app_instance_id", PrefsUtil.getStringOrNull("firebase_app_instance_id"));
            event.putOpt("device_id", CodeUtil.getDeviceId());

        } catch (JSONException e) {
            UcSharedLogger.reportException(e);
        }
        // Runs even after a JSONException, so the event is still forwarded with whatever
        // identifiers were already added.
        ChannelConfigMappings.channelConfigs.get(AnalyticsChannel.UCServer.toString()).getClient().sendEvent(jsonObject);
    }

}
