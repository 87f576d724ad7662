/*
 * Forwards app events to AppsFlyer and Facebook through a singleton set up by init. init stores
 * the isTestChannel flag in enabled, and only when it is true does it create the instance; the
 * constructor initialises the two Facebook helpers and keeps the application context. logEvent,
 * logBookingEvent, logPurchase and logSessionStart return early while enabled is false. logEvent
 * adds date, time, city and category_id to the parameters and sends them to AppsFlyer unless
 * ConfigUtil turns backend AppsFlyer events on. It then sends a generic Facebook event built from
 * a Bundle and maps selected names to Facebook product or purchase events.
 */
package com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.login.LoginManager;
import com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr.appsflyr.AppsFlyerEventLogger;
import com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr.facebook.FacebookEvents;
import com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr.facebook.FacebookProductEvents;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.ConfigUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class FbAndAppsflyrEventsManager {
    public static final String HOMESCREEN_VISITED_EVENT_NAME   = "HOMESCREEN_VISITED";
    public static final String APP_INSTALLED_EVENT_NAME        = "APP_INSTALLED";
    public static final String LUMINOSITY_VISITED_EVENT_NAME   = "LUMINOSITY_VISITED";
    public static final String REQUEST_SUBMITTED_EVENT_NAME    = "REQUEST_SUBMITTED";
    public static final String CHECKOUT_STARTED_EVENT_NAME     = "CHECKOUT";
    public static final String SCHEDULE                        = "SCHEDULE";
    public static final String QA_LASTQUESTION_ANSWERED        = "QA_LASTQUESTION_ANSWERED";
    public static final String FIND_LOCATION                   = "FIND_LOCATION";
    /**
     * Assigned by init; the branch of init that sets it true also ensures instance exists, so
     * getInstance does not throw behind this guard.
     */
    public static boolean enabled;

    /**
     * Application context stored by the constructor; null until an instance is created.
     */
    public static Context appContext;

    /**
     * Type tags returned by getValueType and matched in the toBundle switch; as constant strings
     * they can serve as case labels.
     */
    public final String stringType = "string";
    public final String booleanType = "boolean";
    public final String integerType = "integer";
    public final String doubleType = "double";
    public final String floatType = "float";

    public static FbAndAppsflyrEventsManager instance;

    /**
     * Initialises both Facebook helpers, then overwrites the static appContext, so every new
     * instance resets it.
     */
    public FbAndAppsflyrEventsManager(Context context){

        FacebookProductEvents.init(context);
        FacebookEvents.init(context);
        appContext = context.getApplicationContext();

        }

        /**
         * Throws IllegalStateException until init has run with isTestChannel true; the enrichment
         * and formatting helpers below all go through it, even on the instance itself.
         */
        public static FbAndAppsflyrEventsManager getInstance() {

        if (instance == null) {
        throw new IllegalStateException("FbAndAppsflyrEventsManager init must be called first");
        }

        return instance;

        }

        public static Context getAppContext() {
        return appContext;
        }

        /**
         * True when ConfigUtil reports backend events for "appsflyer"; logEvent and logPurchase
         * then skip the client-side AppsFlyer call.
         */
        public static boolean isAppsflyerEnabled(){
            return ConfigUtil.getInstance().isBackendEventsEnabled("appsflyer");
        }

        /**
         * With isTestChannel false, Facebook debug logging of app events is turned on and no
         * instance is created. With true, the first call builds the instance, and later calls keep
         * it and ignore their context.
         */
        public static void init(Context context, boolean isTestChannel) {
            enabled = isTestChannel;
            if(!enabled){
                FacebookSdk.setIsDebugEnabled(true);
                FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
            } else if (instance == null) {
                instance = new FbAndAppsflyrEventsManager(context);
            }
        }

        public static void logOut(){
        LoginManager.getInstance().logOut();
        }

        public static void logEvent(String eventName, Map<String, Object> eventParams, int price, String adgroupId,String categoryId, String categoryName, int frequency, String currency) {
            if(!enabled){
                return;
            }
            // The caller's map is enriched in place, and a null map is replaced, before being
            // copied. adgroupId is the third argument here, so it becomes the city value and the
            // category_id suffix.
            Map<String, Object> finalParams = new HashMap<>(getInstance().enrichEventParams(eventName, eventParams, adgroupId));

            // AppsFlyer gets the event only while backend AppsFlyer events are off; the generic
            // Facebook event is sent in either case.
            if(!isAppsflyerEnabled()) {
                AppsFlyerEventLogger.logEvent(appContext, eventName, finalParams);
            }
            FacebookEvents.logEvent(eventName , getInstance().toBundle(finalParams));

            // By argument order, categoryId fills the adgroupId parameter of logFacebookEvent.
            logFacebookEvent(eventName,finalParams,price,categoryId,categoryName,frequency,currency);
    }

    /**
     * Sends the event for booking specific screens to Appsflyer and facebook
     *
     * @param eventName Name of the event
     * @param isNonBooking booleanValue on the basis of which we categorize between booking and non-booking
     * @param eventCategoryKey category key of the event
     * @param providerId providerId
     * @param GSV GSV
     * @param price price
     * @param adgroupid adgroupIg
     * @param categoryId categoryId
     * @param categoryName categoryName
     * @param frequency frequency
     * @param currency currency
     * @param quotationId requestid

     */

    public static void logBookingEvent(String eventName, boolean isNonBooking, String eventCategoryKey, final String providerId,
                                       int GSV, final int price, String adgroupid, String categoryId, String categoryName, int frequency,
                                       String currency, String quotationId) {
            if(!enabled){
                return;
            }
            // Empty values, as judged by CodeUtil.isEmpty, are replaced by "NA".
            eventCategoryKey = CodeUtil.isEmpty(eventCategoryKey) ? "NA" : eventCategoryKey;
            String providerIdNotNone =  CodeUtil.isEmpty(providerId)? "NA" :providerId;
            Map<String, Object> eventParams = new HashMap<>();
            eventParams.put("category_key",eventCategoryKey);
            eventParams.put("non-booking",String.valueOf(isNonBooking));
            if(CodeUtil.isEmpty(providerIdNotNone)==false) {
                eventParams.put("provider_id",providerIdNotNone);
            }
            if(CodeUtil.isEmpty(quotationId)==false) {
                eventParams.put("request_id",quotationId);
            }
            // Value types differ by branch: GSV 250 is stored as Integer 250 and bundled with
            // putInt, while GSV -5 becomes Double 0.0 and is bundled with putDouble.
            if (GSV>=0){
                eventParams.put("gsv",GSV);
            }else{
                eventParams.put("gsv",0.0);
            }
            // Prices of zero or less are reported as revenue 0; price 100 passes through
            // unchanged.
            if(price >0){
                eventParams.put("af_revenue",price);
            } else {
                eventParams.put("af_revenue",0);
            }
            // Trace for a name other than HOMESCREEN_VISITED or APP_INSTALLED: eventCategoryKey
            // "car_cleaning" and adgroupid "ag7" yield city "ag7" and category_id
            // "car_cleaning__ag7".
            logEvent(eventName, eventParams, price, adgroupid, categoryId, categoryName, frequency, currency);
    }

    /**
     * Sends the booking event without revenue
     *
     * @param eventName Name of the event
     * @param isNonBooking booleanValue on the basis of which we categorize between booking and non-booking
     * @param eventCategoryKey category key of the event
     * @param providerId providerId
     * @param GSV GSV
     * @param adgroupid adgroupIg
     * @param categoryId categoryId
     * @param categoryName categoryName
     * @param frequency frequency
     * @param currency currency
     * @param quotationId requestid*/

    public static void logBookingEventWithoutRevenue(String eventName, boolean isNonBooking, String eventCategoryKey, String providerId, int GSV, String adgroupid, String categoryId, String categoryName, int frequency, String currency, String quotationId){
        // Passes a fixed price of 0, which makes af_revenue 0.
        logBookingEvent(eventName, isNonBooking, eventCategoryKey, providerId, GSV, 0, adgroupid, categoryId, categoryName, frequency, currency, quotationId);
    }

    /*These events only go to appsflyer and are not sent to facebook*/
    public static void logPurchase(String eventCategoryKey, int purchaseAmount, String adgroupId) {
                if(!enabled){
                        return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("af_revenue", purchaseAmount);
                params.put("af_content_type", "product");
                // Joins the key and the ad group with a double underscore, e.g. "car_cleaning" and
                // "ag7" give "car_cleaning__ag7"; the currency is the fixed string INR.
                params.put("af_content_id", eventCategoryKey + "__" + adgroupId);
                params.put("af_currency", "INR");
                if(!isAppsflyerEnabled())
                AppsFlyerEventLogger.logEvent(appContext, "af_purchase", params);
    }

        public static void logSessionStart(@NotNull String sessionId){
                if(!enabled){
                return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("session_id",sessionId);
                String deviceID= CodeUtil.getDeviceId(appContext);
                params.put("device_id",deviceID);
                // Unlike logEvent and logPurchase, this sends to AppsFlyer without checking
                // isAppsflyerEnabled.
                AppsFlyerEventLogger.logEvent(appContext, "uc_session_start", params);
        }

        /**
         * Does not check enabled; names outside FACEBOOK_EVENTS log nothing.
         */
        public static void logFacebookEvent(String eventName, Map<String, Object> finalParams, int price, String adgroupId, String categoryName, int frequency, String currency) {

        if(FbAndAppsflyrEventConstants.FACEBOOK_EVENTS.contains(eventName)) {
        // SCHEDULE and FIND_LOCATION use custom names, LUMINOSITY_VISITED and
        // QA_LASTQUESTION_ANSWERED map to the SDK's viewed-content and added-to-cart names,
        // CHECKOUT maps to initiated checkout with currency, and REQUEST_SUBMITTED maps to a
        // purchase.
        switch (eventName) {
        case FbAndAppsflyrEventsManager.SCHEDULE:
                FacebookProductEvents.logProductIdEvent(
                "Schedule", adgroupId, categoryName, frequency);
                break;
                case FbAndAppsflyrEventsManager.FIND_LOCATION:
                        FacebookProductEvents.logProductIdEvent(
                        "FindLocation", adgroupId, categoryName, frequency);
                        break;
        case FbAndAppsflyrEventsManager.LUMINOSITY_VISITED_EVENT_NAME:
        FacebookProductEvents.logProductIdEvent(
        AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, adgroupId, categoryName, frequency);
        break;

        case FbAndAppsflyrEventsManager.QA_LASTQUESTION_ANSWERED:
        FacebookProductEvents.logProductIdEvent(
        AppEventsConstants.EVENT_NAME_ADDED_TO_CART, adgroupId, categoryName, frequency);
        break;

        case FbAndAppsflyrEventsManager.CHECKOUT_STARTED_EVENT_NAME:

        FacebookProductEvents.logProductEvent(
        AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
        adgroupId, currency, frequency);
        break;

        case FbAndAppsflyrEventsManager.REQUEST_SUBMITTED_EVENT_NAME:

        FacebookProductEvents.logPurchase(adgroupId, frequency, currency);
        break;

        default:
        break;
        }
        }
        }

        public final void addCategoryId(Map<String,Object> eventParamsMap, String categoryName )
        {
        // Acts only when category_key is present, e.g. "salon_basics" with "ag7" gives
        // "salon_basics__ag7"; a null map or missing key leaves things unchanged.
        if(eventParamsMap != null && eventParamsMap.containsKey("category_key")){
        Object eventCategoryKey = eventParamsMap.get("category_key");
        eventParamsMap.put("category_id", eventCategoryKey+"__"+categoryName );
        }
        }


        /**
         * HOMESCREEN_VISITED and APP_INSTALLED get only date, time and city, and every other name
         * also gets category_id. A null eventName throws NullPointerException at the String
         * switch.
         */
        public final Map<String,Object> enrichEventParams(String eventName, Map<String,Object> eventParamsMap, String catName){
        if(eventParamsMap == null){
        eventParamsMap = new HashMap<>();
        }
        switch (eventName) {
        case HOMESCREEN_VISITED_EVENT_NAME:
        getInstance().addDateTimeAndCity(eventParamsMap, catName);
        break;

        case APP_INSTALLED_EVENT_NAME:
        getInstance().addDateTimeAndCity(eventParamsMap, catName);
        break;

        default:
        getInstance().addDateTimeAndCity(eventParamsMap, catName);
        getInstance().addCategoryId(eventParamsMap,catName);
        break;
        }

        return eventParamsMap;
        }

    public final void addDateTimeAndCity(final Map<String,Object> map, String cityId) {
        // A null cityId is recorded as "NA"; existing date, time and city entries are overwritten.
        if(cityId==null)
        {
            cityId="NA";
        }
            map.put("date",getInstance().getFormattedDate());
            map.put("time",getInstance().getFormattedTime());
             map.put("city",cityId);

    }

    /**
     * A null map gives a null Bundle. Each value is placed by its exact runtime class: a Long 5 is
     * stored as the string "5", and a null value goes through putString as null.
     */
    public final Bundle toBundle(Map<String, Object> params){
        if(params == null){
        return null;
    }

     Bundle result = new Bundle();
    for(String key : params.keySet()){

    switch(getValueType(params.get(key))){

    case stringType:
    result.putString(key, (String) params.get(key));
    break;

    case doubleType:
    result.putDouble(key, (Double) params.get(key));
    break;

    case floatType:
    result.putFloat(key, (Float) params.get(key));
    break;

    case booleanType:
    result.putBoolean(key, (Boolean) params.get(key));
    break;

    case integerType:
    result.putInt(key, (Integer) params.get(key));
    break;

    default:
    result.putString(key, String.valueOf(params.get(key)));
    break;
    }
    }

    return result;
    }

    public final String getFormattedDate(){
        // Builds a new dd-MM-yyyy formatter in the default locale on every call.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(getInstance().getCurrentDate());
    }

     public final Date getCurrentDate()
     {
         return Calendar.getInstance().getTime();
     }
    public final String getFormattedTime(){
        // 24-hour clock, from a separate reading of the current time.
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(getInstance().getCurrentDate());
    }

     /**
      * Matches exact classes, so Long, Short and any other type fall back to stringType, as does
      * null.
      */
     public final String getValueType(Object value) {
        if (value == null || value.getClass().equals(String.class)) {
            return stringType;
        }
        else if (value.getClass().equals(Double.class) ) {
            return doubleType;
        }
        else if(value.getClass().equals(Float.class)) {
            return floatType;
        }
        else if(value.getClass().equals(Integer.class)) {
            return integerType;
        }
        else if(value.getClass().equals(Boolean.class)) {
            return booleanType;
        }
        return stringType;
    }
}
