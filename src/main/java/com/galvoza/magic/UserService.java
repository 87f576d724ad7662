package com.galvoza.magic;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galvoza.magic.common.callbacks.GetUserThingsCb;
import com.galvoza.magic.common.callbacks.LoginRequestCb;
import com.galvoza.magic.common.callbacks.LogoutUserCb;
import com.galvoza.magic.core.services.CloudAccountService;

/**
 *  The use of this module is to manage the current user and the user's smart things.
 */

public class UserService {

    private final CloudAccountService accountService;

    private static UserService instance;

    private UserService(Application app) {
        accountService = new CloudAccountService(app);  // account functions all inside
    }

    /**
     * Null until init(). MagicSDK calls init() while it is being constructed.
     */
    public static UserService getInstance() {
        return instance;
    }

    /**
     * Creates the singleton on the first call only. The app passed to later calls is ignored.
     */
    public static UserService init(Application app) {

        if (null == instance) instance = new UserService(app);

        return instance;
    }

    /**
     * Checks if there is any user logged in.
     * @return boolean true if a user is logged in
     */
    public boolean isUserLoggedIn() {
        return accountService.isLoggedIn();
    }

    /**
     * Logs in or registers a shared user.
     * On success the device communication is set up.
     * @param email the email to login
     * @param requestCb LoginRequestCb
     */
    public void loginOrRegisterSharedUser(String email, @NonNull final LoginRequestCb requestCb) {
        // The callback comes first and the email last. On success the adapter starts device
        // communication before telling the caller.
        accountService.login(new LoginCallbackAdapter(requestCb), email);
    }

    /**
     * To logout the current user
     * @param callback LogoutUserCb
     */
    public void logoutUser(@NonNull final LogoutUserCb callback) {
        // Errors reach the caller under the fixed title "Error".
        accountService.signOut(new LogoutCallbackAdapter(callback));
    }

    public void getUserThings(final GetUserThingsCb callback) {
        // callback carries no annotation, but the adapter calls it without a null check, so it
        // must not be null.
        accountService.loadThings(new ThingsCallbackAdapter(callback));
    }
}
