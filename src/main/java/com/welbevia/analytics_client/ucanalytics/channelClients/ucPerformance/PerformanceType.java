/*
 * Lists three performance categories: image loads, API loads and page loads.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance;

public enum PerformanceType {
    IMAGE_LOAD,
    API_LOAD,
    PAGE_LOAD
}
