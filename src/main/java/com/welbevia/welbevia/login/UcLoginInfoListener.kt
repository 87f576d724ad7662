/*
 * Supplies device id, user token, request headers and app id, and performs login-screen launch and
 * opt-in updates; UcLoginInfoProvider forwards its calls here.
 */
package com.welbevia.welbevia.login

import android.app.Activity

interface UcLoginInfoListener {
    fun getDeviceId() : String;
    fun getUserToken() : String;
    fun getApiCallHeaders() : Map<String, String>;
    fun getAppId() : String;
    fun setOptInState(optIn : Boolean)
    fun startLoginActivity(activity: Activity, isInloginActivityAlready : Boolean, requestCode: Int)
    fun makeWhatsAppPermissionUpdateCall(optIn : Boolean);
}
