/*
 * Shows toast messages for no-internet, check-internet and generic error states, and gives callers
 * string, color and connectivity lookups, all through one stored Context. getInstance lazily
 * builds a shared instance from UcSharedApplication.appContext, so that context must be set before
 * the first call. Only showNoInternet is rate-limited, through lastToastTime, which every caller
 * of the same instance shares.
 */
package com.welbevia.welbevia.ucshared.extras;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.welbevia.welbevia.ucshared.StringResourceIds;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.utilities.NetworkUtils;
import com.welbevia.utilities.Utils;

public class ToastMessenger implements UiMessenger {

    public static ToastMessenger instance;
    public Context context;
    public long lastToastTime = 0;

    public ToastMessenger(Context context) {
        this.context = context;
    }

    /**
     * Synchronizing on the class stops two threads from each creating an instance on the first
     * call; later calls return the stored one.
     */
    public synchronized static ToastMessenger getInstance() {
        if (instance == null) {
            instance = new ToastMessenger(UcSharedApplication.appContext);
        }
        return instance;
    }

    @Override
    public void showNoInternet() {
        // Throttle repeated no-internet toasts to one per second
        if (SystemClock.elapsedRealtime() - lastToastTime < 1000) {
            return;
        }
        // elapsedRealtime counts from boot and ignores wall-clock changes. For example, a toast at
        // 5000 ms stores 5000; a call at 5600 returns early because 600 < 1000; a call at 6000
        // shows again because 1000 is not below 1000.
        lastToastTime = SystemClock.elapsedRealtime();
        Utils.showNonEmptyToast(context, context.getString(StringResourceIds.no_internet_access));
    }

    @Override
    public void showMessage(String msg) {
        Utils.showNonEmptyToast(context, msg);
    }

    @Override
    public void showSomethingWentWrong() {
        Utils.showNonEmptyToast(context, context.getString(StringResourceIds.something_went_wrong));
    }

    @Override
    public void showCheckInternet() {
        Utils.showNonEmptyToast(context, context.getString(StringResourceIds.kindly_check_your_internet));
    }

    public String getColorHex(@ColorRes int colorId) {
        // ContextCompat.getColor returns the packed ARGB int, so the alpha byte is included:
        // opaque red 0xFFFF0000 becomes "#ffff0000" in lowercase.
        return "#" + Integer.toHexString(ContextCompat.getColor(context, colorId));
    }

    public String getEditProfileMessage() {
        return context.getString(StringResourceIds.edit_profile_popup_message);
    }

    @Override
    public String getString(int resId) {
        return context.getString(resId);
    }

    public String formatString(int resId, Object... values) {
        // The varargs array is passed on as the format arguments, which fill the resource's
        // placeholders in order.
        return context.getString(resId, values);
    }

    public boolean isInternetAvailable() {
        return NetworkUtils.isAnyNetworkConnected(context);
    }

    public void showResourceMessage(int resourceId) {
        Utils.showNonEmptyToast(context, context.getString(resourceId));
    }
}
