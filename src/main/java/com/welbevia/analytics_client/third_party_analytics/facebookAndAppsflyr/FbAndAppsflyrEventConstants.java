/*
 * Holds two public static string lists: category keys, and the event names that
 * FbAndAppsflyrEventsManager.logFacebookEvent checks with contains before mapping an event to a
 * Facebook call. Both are mutable ArrayLists filled once when the class loads.
 */
package com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr;

import java.util.ArrayList;
import java.util.Arrays;

public class FbAndAppsflyrEventConstants {
    public static final ArrayList<String> CATEGORY_KEYS = new ArrayList<>(Arrays.asList("professional_kitchen_cleaning", "corporate_cleaning", "express_bathroom_cleaning", "express_homecleaning", "mattress_cleaning", "professional_cleaning_services", "professional_sofa_cleaning", "house_party_cleaning", "professional_home_cleaning", "professional_bathroom_cleaning", "professional_carpet_cleaning", "room_cleaning", "water_tank_cleaning", "car_cleaning", "home_cleaning_packages", "daily_cleaning", "salon_basics"));
    // Events that are also forwarded to Facebook
    public static final ArrayList<String> FACEBOOK_EVENTS = new ArrayList<String>(){{
        // Only six of these names have a case in logFacebookEvent; QA_START and ADD_PAYMENT_INFO
        // pass the contains check, fall to its default and log nothing.
        add("LUMINOSITY_VISITED");
        add("QA_LASTQUESTION_ANSWERED");
        add("REQUEST_SUBMITTED");
        add("SCHEDULE");
        add("QA_START");
        add("ADD_PAYMENT_INFO");
        add("FIND_LOCATION");
        add("CHECKOUT");
    }};
}
