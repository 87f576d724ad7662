package com.welbevia.analytics_client.third_party_analytics.sourcetracking;

/**
 * SourceType specifies the context in which the app has been opened:
 * page if the source is a native screen in the app, deeplink if the
 * user came in through a deeplink, or notification.
 */
public enum SourceType {
    /**
     * Lowercase constant names make name() yield "page", "deeplink" or "notification".
     */
    page,
    deeplink,
    notification
}
