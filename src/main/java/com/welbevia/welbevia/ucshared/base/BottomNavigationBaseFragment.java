/*
 * Base for bottom-navigation fragments that take their listener from the host context on attach
 * and remember the login state between checks; subclasses supply the login requirement, refresh,
 * login-change and back-press behaviour.
 */
package com.welbevia.welbevia.ucshared.base;

import android.content.Context;
import android.view.View;

import com.welbevia.welbevia.ucshared.BottomNavigationListener;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl;

public abstract class BottomNavigationBaseFragment extends UcBaseFragment {

    public boolean lastLoginState;
    public BottomNavigationListener bottomNavigationListener;

    public BottomNavigationListener getBottomNavigationListener() {
        return bottomNavigationListener;
    }

    public void setBottomNavigationListener(BottomNavigationListener bottomNavigationListener) {
        this.bottomNavigationListener = bottomNavigationListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the listener, the cast fails, a debug line is logged
            // and the field keeps whatever setBottomNavigationListener last stored.
            bottomNavigationListener = (BottomNavigationListener) context;
        } catch (ClassCastException e) {
            UcSharedLogger.logDebugFormat(this, "%s was expected to be casted as %s",
                    BottomNavigationBaseFragment.class.toString(), "BottomNavigationListener");
        }
    }

    public abstract boolean isLoginRequired();

    public abstract void refreshContent();

    public abstract void onLoginStateChanged();

    public boolean isLoginStateChanged(View view) {

        // A null view always reports a change. Otherwise, starting from false, a logged-in user
        // makes the first call return true and store true, and later calls return false until the
        // login state flips.
        if (view != null && lastLoginState == LoginUtilImpl.INSTANCE.isUserLoggedIn()){
            return false;
        }
        lastLoginState = LoginUtilImpl.INSTANCE.isUserLoggedIn();
        return true;
    }

    public abstract boolean handleBackPress();
}
