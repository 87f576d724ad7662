/*
 * Supplies analytics settings for a screen: its version string, the triggers for block views and
 * block clicks, and the source screen name.
 */
package com.welbevia.welbevia.core.homescreen

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger

public interface HomeScreenTrackingConfig {
    public val screenVersion: String
    public val blockViewTrigger: AnalyticsTrigger
    public val blockClickTrigger: AnalyticsTrigger
    public val sourceScreenName: String
}
