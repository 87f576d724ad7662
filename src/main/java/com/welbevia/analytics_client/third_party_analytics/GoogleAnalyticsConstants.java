/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.welbevia.analytics_client.third_party_analytics;

public class GoogleAnalyticsConstants {
}
