/*
 * Builds the intent for a React Native screen and starts it. Every entry point goes through
 * createLaunchOptions, then optionally adds the user keys, then calls the Bundle-based
 * createIntent. That createIntent picks the activity class from the launch type and stores the
 * options under the "bundle" extra. The public methods differ only in three things: whether user
 * keys are added, whether a result is expected, and which launch type is used.
 */
package com.welbevia.reactnative.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welbevia.plugins.enums.NotificationLaunchType
import com.braderia.orion.utils.JsonBundleConverter
import org.json.JSONObject

/**
 * Opens React Native screens. A screen is a JS route: the launch options (the "bundle" extra
 * UcReactActivity hands to JS) carry "route", the user's keys and the screen's "initData". The
 * launch type picks the activity kind.
 */
object ReactNativeLauncher {

    /**
     * Every launch options bundle starts here. For example, route "home" with no initData gives a
     * bundle holding only "route", so JS finds no initData key.
     */
    @JvmStatic
    fun createLaunchOptions(route: String, initData: Bundle?): Bundle = Bundle().apply {
        putString("route", route)
        initData?.let { putBundle("initData", it) }
    }

    /**
     * Adds the user keys on top of createLaunchOptions. A null cityKey or countryKey is still
     * written, as a key holding null.
     */
    @JvmStatic
    fun createLaunchOptionsWithUser(
        route: String, userId: String, cityKey: String?, countryKey: String?, initData: Bundle?
    ): Bundle = createLaunchOptions(route, initData).apply {
        putString("userId", userId)
        putString("cityKey", cityKey)
        putString("countryKey", countryKey)
    }

    /**
     * The when is exhaustive over the launch types, so a new enum value won't compile until it is
     * given an activity here. Every result is UcReactActivity or a subclass of it.
     */
    @JvmStatic
    fun activityClass(launchType: NotificationLaunchType): Class<out UcReactActivity> = when (launchType) {
        NotificationLaunchType.TRANSPARENT -> TransparentUCReactActivity::class.java
        NotificationLaunchType.NOTIFICATION_DEEPLINK -> NotificationUcReactActivity::class.java
        NotificationLaunchType.FULL_SCREEN_INTENT -> FullScreenIntentActivity::class.java
        NotificationLaunchType.DEFAULT -> UcReactActivity::class.java
    }

    @JvmStatic
    @JvmOverloads
    fun createIntent(
        context: Context, launchOptions: Bundle,
        launchType: NotificationLaunchType = NotificationLaunchType.DEFAULT
    ): Intent = Intent(context, activityClass(launchType)).putExtra("bundle", launchOptions)

    /**
     * JsonBundleConverter turns JSON initData into a Bundle before it joins the options. Null JSON
     * means no initData key.
     */
    @JvmStatic
    fun createIntent(
        context: Context, route: String, userId: String, cityKey: String?, countryKey: String?,
        initData: JSONObject?, launchType: NotificationLaunchType
    ): Intent = createIntent(
        context,
        createLaunchOptionsWithUser(route, userId, cityKey, countryKey, initData?.let { JsonBundleConverter.toBundle(it) }),
        launchType
    )

    @JvmStatic
    fun createIntent(
        context: Context, route: String, userId: String, cityKey: String?, countryKey: String?,
        initData: Bundle?, launchType: NotificationLaunchType
    ): Intent = createIntent(context, createLaunchOptionsWithUser(route, userId, cityKey, countryKey, initData), launchType)

    /**
     * Launches without user keys and without waiting for a result.
     */
    @JvmStatic
    @JvmOverloads
    fun launch(
        context: Context, route: String, initData: Bundle? = null,
        launchType: NotificationLaunchType = NotificationLaunchType.DEFAULT
    ) {
        val intent = createIntent(context, createLaunchOptions(route, initData), launchType)
        // An application or service context needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        // An activity context keeps the screen in the caller's own task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun launchWithUser(
        context: Context, route: String, userId: String, cityKey: String?, countryKey: String?, initData: Bundle?
    ) {
        val intent = createIntent(context, route, userId, cityKey, countryKey, initData, NotificationLaunchType.DEFAULT)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun launchScreen(
        activity: Activity, route: String, userId: String, cityKey: String?, countryKey: String?, initData: Bundle?
    ) = launchWithUser(activity, route, userId, cityKey, countryKey, initData)

    /**
     * Takes an Activity because only an Activity receives onActivityResult. It always opens the
     * DEFAULT activity with no user keys.
     */
    @JvmStatic
    fun launchForResult(activity: Activity, route: String, initData: Bundle?, requestCode: Int) {
        activity.startActivityForResult(createIntent(activity, createLaunchOptions(route, initData)), requestCode)
    }

    @JvmStatic
    fun startReactActivity(activity: Activity, route: String, initData: Bundle?, requestCode: Int) =
        launchForResult(activity, route, initData, requestCode)

    // The forms the app's other callers use; each opens the route as above.

    @JvmStatic
    fun start(activity: Activity, route: String, userId: String, cityKey: String?, countryKey: String?, initData: Bundle?) =
        launchWithUser(activity, route, userId, cityKey, countryKey, initData)

    /**
     * The result-returning form with user keys, always with the DEFAULT launch type.
     */
    @JvmStatic
    fun startForResult(
        activity: Activity, route: String, userId: String, cityKey: String?, countryKey: String?, initData: Bundle?,
        requestCode: Int
    ) {
        activity.startActivityForResult(
            createIntent(activity, route, userId, cityKey, countryKey, initData, NotificationLaunchType.DEFAULT), requestCode
        )
    }

    @JvmStatic
    fun startReactNativeScreen(
        activity: Activity, route: String, userId: String, cityKey: String?, countryKey: String?, initData: Bundle?,
        requestCode: Int
    ) = startForResult(activity, route, userId, cityKey, countryKey, initData, requestCode)

    @JvmStatic
    fun launchScreenForResult(
        activity: Activity, route: String, userId: String, cityKey: String?, countryKey: String?, initData: Bundle?,
        requestCode: Int
    ) = startForResult(activity, route, userId, cityKey, countryKey, initData, requestCode)

    /**
     * Dispatches by context and requestCode. An activity with requestCode 7 goes through
     * startForResult. An application context with 7, or any context with the default -1, is
     * launched plainly and gets no result. The default userId is an empty string, stored as is.
     */
    @JvmStatic
    @JvmOverloads
    fun startReactNativeActivity(
        context: Context, route: String, userId: String = "", cityKey: String? = null, countryKey: String? = null,
        initData: Bundle? = null, requestCode: Int = -1
    ) {
        if (context is Activity && requestCode >= 0) {
            startForResult(context, route, userId, cityKey, countryKey, initData, requestCode)
        } else {
            launchWithUser(context, route, userId, cityKey, countryKey, initData)
        }
    }

    @JvmStatic
    fun openScreen(context: Context, route: String, initData: Bundle?) = launch(context, route, initData)

    @JvmStatic
    fun launchReactRoute(context: Context, route: String, initData: Bundle?, launchType: NotificationLaunchType) =
        launch(context, route, initData, launchType)

    /**
     * Like launchWithUser but with a chosen launch type. For example, NOTIFICATION_DEEPLINK opens
     * NotificationUcReactActivity.
     */
    @JvmStatic
    fun launchReactScreen(
        context: Context, route: String, userId: String, cityKey: String?, countryKey: String?, initData: Bundle?,
        launchType: NotificationLaunchType
    ) {
        val intent = createIntent(context, route, userId, cityKey, countryKey, initData, launchType)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** UcReactActivity reads "fromCreateRequest" to reopen the project when its screen is left. */
    @JvmStatic
    fun getReactNativeIntent(
        context: Context, route: String, userId: String, cityKey: String?, countryKey: String?, initData: Bundle?,
        fromCreateRequest: Boolean, launchType: NotificationLaunchType
    ): Intent = createIntent(context, route, userId, cityKey, countryKey, initData, launchType)
        .putExtra("fromCreateRequest", fromCreateRequest)
}
