/*
 * Keeps one shared Facebook app-events logger behind static calls. init builds it once: the
 * constructor initializes the SDK, creates the logger and activates app-event tracking. The static
 * logEvent and logPurchase then forward to it, and any call made before init throws from
 * getInstance.
 */
package com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr.facebook;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public final class FacebookLogger {

  public final AppEventsLogger logger;

  public static FacebookLogger instance;

  public FacebookLogger(Context context) {
    FacebookSdk.sdkInitialize(context);

    logger = AppEventsLogger.newLogger(context);

    // activateApp takes an Application, so the Context given to init must be the Application
    // object itself; any other Context, such as an Activity, fails this cast.
    AppEventsLogger.activateApp((Application) context);
  }

  public static FacebookLogger getInstance() {
    if (instance == null) {
      throw new IllegalStateException("FacebookLogger init must be called first");
    }
    return instance;
  }

  public static void init(Context context) {
    if (instance == null) {
      instance = new FacebookLogger(context);
    }
  }

  public static void logEvent(String event, final int valueToSum, Bundle eventData) {
    FacebookLogger fbLogger = getInstance();
    fbLogger.logger.logEvent(event, valueToSum, eventData);
  }

  public static void logPurchase(Bundle eventData,
                                 final int valueToSum) {

    // Purchases are always logged in INR
    FacebookLogger fbLogger = getInstance();
    // The int amount becomes a whole BigDecimal, so a value of 499 is logged as 499.
    fbLogger.logger.logPurchase(
        BigDecimal.valueOf(valueToSum),
        Currency.getInstance("INR"),
        eventData);
  }
}
