package com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance;

import com.welbevia.analytics_client_manager_android.ChannelClient;

/**
 * Marks the channel client that finished performance traces are sent to (PerformanceTracker.init).
 */
public interface PerformanceChannelMarker extends ChannelClient {
}
