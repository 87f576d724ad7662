/*
 * Supplies the application's SMS plugin as a function object, so the fragment can pass it straight
 * to lazy.
 */
package com.braderia.authenticationv2.view.bottomsheet

import com.welbevia.plugins.type.SmsPlugin
import com.welbevia.reactnative.core.UcReactApplication

internal object SmsPluginProvider : () -> SmsPlugin {
    override fun invoke(): SmsPlugin {
        return UcReactApplication.getInstance().smsPlugin
    }
}
