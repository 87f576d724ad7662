package com.welbevia.analytics.clients;

import androidx.annotation.NonNull;

/**
 * Names that identify where events come from; build() rejects an empty value from any of these
 * getters.
 */
public abstract class AnalyticsEventEnvironment {

    @NonNull
    public abstract String getAppName();

    @NonNull
    public abstract String getPlatform();

    /**
     * Also used as the name of the events table.
     */
    @NonNull
    public abstract String getEnvironmentName();

}
