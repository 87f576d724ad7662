/*
 * Builds Facebook content bundles for a product, keyed either by product name or by product id,
 * and sends them through FacebookLogger as purchases or as named events with a value to sum. init
 * only creates FacebookLogger if needed. Every logging method here goes through
 * FacebookLogger.getInstance, so init must run first.
 */
package com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr.facebook;

import android.content.Context;
import android.os.Bundle;

/**
 * Methods for logging events in the category: Products related.
 * Allows logging for both: productName (String) and productId (String)
 */
public final class FacebookProductEvents
{

    public static FacebookProductEvents instance;

    public FacebookProductEvents(Context context)
    {
        FacebookLogger.init(context);
    }

    public static void init(Context context)
    {
        if (instance == null)
        {
            instance = new FacebookProductEvents(context);
        }
    }

    /**
     * Differs from buildProductIdBundle only in the key: the name goes under fb_content, not
     * fb_content_id.
     */
    public static Bundle buildProductBundle(String currency, String productName)
    {
        Bundle productBundle = new Bundle();
        productBundle.putString("fb_content_type", "product");
        productBundle.putString("fb_content", productName);
        productBundle.putString("fb_currency", currency);
        return productBundle;
    }

    public static Bundle buildProductIdBundle(String currency, String productId)
    {
        Bundle productBundle = new Bundle();
        productBundle.putString("fb_content_type", "product");
        // String.valueOf leaves a non-null id unchanged; a null id is stored as the text "null".
        productBundle.putString("fb_content_id", String.valueOf(productId));
        productBundle.putString("fb_currency", currency);
        return productBundle;
    }

    /**
     * Log a purchase using "content" as product name.
     */
    public static void logPurchase(String currency, int valueToSum, String productName)
    {
        Bundle eventData = buildProductBundle(currency, productName);
        FacebookLogger.logPurchase(eventData, valueToSum);
    }
    //region EVENTS, using product name (String)

    public static void logProductEvent(String event, String currency, String productName, int valueToSum)
    {
        Bundle eventData = buildProductBundle(currency, productName);
        // valueToSum is passed on unchanged; the currency travels only inside the bundle.
        FacebookLogger.logEvent(event, valueToSum, eventData);
    }
//endregion

    //region EVENTS, using product id (String)
    public static void logProductIdEvent(String event, String currency, String productId, int valueToSum)
    {
        Bundle eventData = buildProductIdBundle(currency, productId);
        FacebookLogger.logEvent(event, valueToSum, eventData);
    }
//endregion
}
