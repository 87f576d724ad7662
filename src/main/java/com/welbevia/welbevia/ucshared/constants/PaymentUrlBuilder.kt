/*
 * Builds the payment page URL for the configured environment, with device, plan and app version
 * query parameters. It adds the signed-in user id when there is one, and holds the provider app's
 * package name.
 */
package com.welbevia.welbevia.ucshared.constants

import android.net.Uri
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

object PaymentUrlBuilder {

    fun buildPaymentUrl(
        deviceId: String,
        categoryKey: String,
        cityKey: String,
        planId: String,
        source: String
    ): String {
        val uriBuilder = Uri.Builder()
        // appendQueryParameter encodes each value, but encodedAuthority takes the host as given,
        // so it must already be in encoded form.
        uriBuilder.scheme(EnvConstants.protocol)
            .encodedAuthority(EnvConstants.host)
            .appendPath("payments")
            .appendQueryParameter("device_id", deviceId)
            .appendQueryParameter("category_key", categoryKey)
            .appendQueryParameter("city_key", cityKey)
            .appendQueryParameter("plan_id", planId)
            .appendQueryParameter("source", source)
            .appendQueryParameter("device_os", "android")
            .appendQueryParameter("device_version", CodeUtil.getAppVersionName())

        // Users without an id get no user_id parameter.
        if (LoginUtilImpl.getUserId() != null) {
            uriBuilder.appendQueryParameter("user_id", LoginUtilImpl.getUserId())
        }

        return uriBuilder.build().toString()
    }

    /**
     * ProviderApp reads this name for its UC_PROVIDER entry.
     */
    fun getProviderPackageName(): String {
        return "com.welbevia.provider"
    }
}
