/*
 * Static helpers that report login and signup events to analytics: plain triggers go through
 * AnalyticsHandler.track, a failure is sent with its event value attached, and the final outcome
 * is dispatched to a given sink.
 */
package com.welbevia.welbevia.login;

import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler;
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import com.welbevia.analytics_client.ucanalytics.AnalyticsSink;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.welbevia.ucshared.utils.LoginUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginSignUpEventHandler {

    /**
     * Source retention means this annotation is dropped at compile time; it has no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageFlow{

    }

    public static void trackLoginClicked() {
        AnalyticsHandler.track(AnalyticsTrigger.LoginClicked);
    }

    public static void trackEvent(AnalyticsTrigger analyticsTrigger) {
        AnalyticsHandler.track(analyticsTrigger);
    }

    public static void trackLoginFailure(String event_value) {
        AnalyticsHandler.send(AnalyticsTrigger.LoginFailure, AnalyticsProps.create().setEventValue(event_value));
    }


    public static void trackLoginOutcome(AnalyticsSink analytics, LoginUtil loginUtil) {
        // Only the exact user type new_user counts as a signup; every other value is reported as a
        // successful login, and a null user type throws NullPointerException.
        if (loginUtil.getUserType().equals("new_user")) {
            analytics.dispatchTriggers(AnalyticsTrigger.SignupSuccessful);
        } else {
            analytics.dispatchTriggers(AnalyticsTrigger.LoginSuccessful);
        }
    }
}
