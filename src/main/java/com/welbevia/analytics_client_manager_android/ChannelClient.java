package com.welbevia.analytics_client_manager_android;

import android.content.Context;

import org.json.JSONObject;

/**
 * Channel Client implementation need to implement this function.
 */
public interface ChannelClient  {
    /**
     * to initiate the object as per requirements
     * @param context
     */
    void initialize(Context context);

    /**
     * this function is called every time an event is triggered/fired
     * @param jsonObject
     */
    void sendEvent(JSONObject jsonObject);
}
