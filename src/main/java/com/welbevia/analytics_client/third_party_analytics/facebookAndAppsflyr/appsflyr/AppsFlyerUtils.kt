/*
 * Sets up the shared AppsFlyerLib instance and then starts it. initialize sends an optional hashed
 * email and saves the AppsFlyer UID in preferences. It then applies the collection flags, user,
 * currency and OneLink domain settings, and calls init with the key and an
 * AppsflyerExtendedDeepLinkingImpl. startSdk subscribes an AppsflyerUdlListener for the activity
 * and then calls start.
 */
package com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr.appsflyr

import android.app.Activity
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.welbevia.reactnative.core.deeplink.appsflyer.AppsflyerExtendedDeepLinkingImpl
import com.welbevia.reactnative.core.deeplink.appsflyer.AppsflyerUdlListener
import com.welbevia.welbevia.ucshared.utils.PrefsUtil

class AppsFlyerUtils {
  companion object {
    @JvmStatic
    fun initialize(
        context: Context,
        gcmProjectNumber: String,
        AF_COLLECT_ANDROID_ID: Boolean,
        AF_COLLECT_IMEI: Boolean,
        customerUserId: String,
        androidIdData: String,
        currencyCode: String,
        userEmail: String?,
        appsflyerKey: String
    ) {
      // The email is passed only when it is non-null and non-empty, with SHA256 as the hashing
      // type.
      if (userEmail?.isNotEmpty() == true) {
        AppsFlyerLib.getInstance()
            .setUserEmails(AppsFlyerProperties.EmailsCryptType.SHA256, userEmail)
      }
      PrefsUtil.putString("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context))

      AppsFlyerLib.getInstance().setCollectAndroidID(AF_COLLECT_ANDROID_ID)
      AppsFlyerLib.getInstance().setCollectIMEI(AF_COLLECT_IMEI)
      AppsFlyerLib.getInstance().setCustomerUserId(customerUserId)
      AppsFlyerLib.getInstance().setAndroidIdData(androidIdData)
      AppsFlyerLib.getInstance().setCurrencyCode(currencyCode)
      AppsFlyerLib.getInstance().setOneLinkCustomDomain("m.brand.example")
      AppsFlyerLib
          .getInstance()
          .init(appsflyerKey, AppsflyerExtendedDeepLinkingImpl(context), context)
    }

    @JvmStatic
    fun startSdk(activity: Activity) {
      val instance = AppsFlyerLib.getInstance()
      // The listener is subscribed before start, so it is in place when start runs.
      instance.subscribeForDeepLink(AppsflyerUdlListener(activity))
      instance.start(activity)
    }
  }
}
