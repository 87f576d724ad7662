package com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr.facebook;

import android.content.Context;
import android.os.Bundle;

/**
 * Methods for event tracking.
 */
public final class FacebookEvents
{

    public static FacebookEvents instance;

    /**
     * Building this initializes FacebookLogger; logEvent throws IllegalStateException if that
     * never happened.
     */
    public FacebookEvents(Context context)
    {
        FacebookLogger.init(context);
    }

    public static void init(Context context)
    {
        if (instance == null)
        {
            instance = new FacebookEvents(context);
        }
    }

    /**
     * Logs an event without a value (to sum).
     *
     * @param event  - Event name
     * @param params - A bundle with different information about this event (String data)
     */
    public static void logEvent(String event, Bundle params)
    {
        // A valueToSum of 0 stands for no value to sum.
        FacebookLogger.logEvent(event, 0, params);
    }
}
