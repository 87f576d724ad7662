package com.galvoza.magic;

import android.app.Application;

import com.galvoza.magic.core.communication.accesspoint.ApHttpClient;
import com.galvoza.magic.core.communication.http.ApiClient;
import com.galvoza.magic.core.services.TrueTimeManager;
import com.galvoza.magic.core.utils.Logger;

/**
 *  This class provides access to the UserService and ThingService
 *  which in turn have the methods/APIs required to integrate the SDK into your app.
 */

public class MagicSDK {

    private static MagicSDK instance;

    private final ThingService thingService;
    private final UserService userService;

    /**
     * Time, HTTP and access-point clients start before the services are built. Device
     * communication starts here only for an already logged-in user; otherwise it starts after
     * login.
     */
    private MagicSDK(Application app, String appKey, String appSecret) {
        TrueTimeManager.getInstance().start();
        ApiClient.initialize(app, appKey, appSecret);
        ApHttpClient.init(app);
        userService = UserService.init(app);
        thingService = ThingService.init(app);

        if (userService.isUserLoggedIn()) thingService.setupCommunication();

        Logger.debug("MagicSDK", "SDK initialized");
    }

    /**
     * This is used to return existing instance of MagicSDK.
     * The SDK is initialized using MagicSDK.init()
     * @return MagicSDK
     */
    public static synchronized MagicSDK getInstance() {
        // Returns null until init() has run.
        return instance;
    }

    /**
     * this will initialise the MagicSDK
     * @param application [Application]
     * @param clientKey [String]
     * @param appIdentifier [String]
     */
    public static void init(Application application, String clientKey, String appIdentifier) {
        // Only the first call builds the SDK. Later calls, even with other keys, change nothing.
        if (null == instance) instance = new MagicSDK(application, clientKey, appIdentifier);
    }

    /**
     * Terminates the ThingService and stops the time service
     */
    public static void destroy() {
        // Does nothing if init() never ran.
        if (instance == null) return;

        if (instance.thingService != null) instance.thingService.terminate();

        TrueTimeManager.getInstance().stop();
    }

    /**
     * Set the logging level of this SDK
     * @param level log level
     */
    public static void setSDKLogLevel(int level) {
        Logger.setLevel(level);
    }

    /**
     * To get the instance of UserService to handle all user related tasks.
     * @return UserService
     */
    public static UserService getUserServiceInstance() {
        // Throws NullPointerException if init() has not run.
        return instance.userService;
    }

    /**
     * An instance of ThingService to handle all device related tasks.
     * @return ThingService
     */
    public static ThingService getThingServiceInstance() {
        // Throws NullPointerException if init() has not run.
        return instance.thingService;
    }

}
