/*
 * Pairs a numeric channel id with the client that sends that channel's events; both fields are
 * public and can be replaced.
 */
package com.welbevia.analytics_client_manager_android;

public class ChannelConfig {

    public Integer channelId;
    public ChannelClient client;

    public ChannelConfig(Integer channelId, ChannelClient client) {
        this.channelId = channelId;
        this.client = client;
    }

    public ChannelClient getClient() {
        return client;
    }

    public Integer getChannelId() {
        return channelId;
    }

}
