/*
 * Holds one app-wide UcLoginInfoListener and forwards each call to it unchanged. registerListener
 * must run before any other call, because reading the unset lateinit property throws
 * UninitializedPropertyAccessException. Registering again replaces the earlier listener for all
 * later calls.
 */
package com.welbevia.welbevia.login

import android.app.Activity

object UcLoginInfoProvider {
    /**
     * Set only through registerListener or direct assignment; it has no default value.
     */
    lateinit var ucLoginInfoEventsListner : UcLoginInfoListener

    fun registerListener(ucLoginInfoEventsListner: UcLoginInfoListener) {
        this.ucLoginInfoEventsListner = ucLoginInfoEventsListner;
    }

    fun updateWhatsAppPermission(optIn : Boolean) {
        ucLoginInfoEventsListner.makeWhatsAppPermissionUpdateCall(optIn);
    }

    fun startLoginActivity(activity: Activity, isInloginActivityAlready : Boolean, requestCode: Int) {
        ucLoginInfoEventsListner.startLoginActivity(activity, isInloginActivityAlready, requestCode);
    }

    fun setOptInState(optIn: Boolean) {
        ucLoginInfoEventsListner.setOptInState(optIn);
    }

    fun getDeviceId() : String {
        return ucLoginInfoEventsListner.getDeviceId();
    }

    fun getUserToken() : String {
        return ucLoginInfoEventsListner.getUserToken()
    }

    fun getApiCallHeaders() : Map<String, String> {
        return ucLoginInfoEventsListner.getApiCallHeaders();
    }

    fun getAppId() : String {
        return ucLoginInfoEventsListner.getAppId();
    }

}
