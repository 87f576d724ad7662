/*
 * Holds the string keys for UcWebViewActivity's intent extras, plus the listener names that may be
 * sent as the value of the listener-string extra.
 */
package com.welbevia.welbevia.core.common.widgets.uc_webview.activity

class UcWebViewActivityIntentConstants {

    companion object {
        val urlKey = "url"
        val cookiesKey = "cookies"
        val metaDataKey = "meta_data"
        val titleKey = "title"
        /**
         * UcWebViewActivity reads the value under this key as a string and passes it unchanged to
         * UcWebViewFragment.newInstance.
         */
        val ucWebViewListenerKey = "ucWebViewListenerString"

        // Possible Listeners to be used
        const val helpCenterActivityKey = "helpCenterActivity"
        val bookingResponseFragmentKey = "bookingResponseFragment"
        val giftCardDetailsActivityKey = "giftCardDetailsActivity"
        val homescreenKey = "homescreen"
        val luminosityKey = "luminosity"
        val paymentsActivityKey = "paymentsActivity"
        const val deeplinkKey = "deeplink"
    }
}
