/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.welbevia.analytics_client.ucanalytics;

public class LocalAnalyticsParams {
}
