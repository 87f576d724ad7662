package lib.base.app.main

import com.welbevia.welbevia.ucshared.EnvConstants

/**
 * The gift cards' web pages, on the app's web host.
 */
object WebUrls {
    @JvmStatic
    fun howItWorksUrl(): String = EnvConstants.webBaseUrl + "gift-cards/how-it-works"

    @JvmStatic
    fun faqsUrl(): String = EnvConstants.webBaseUrl + "gift-cards/faqs"

    @JvmStatic
    fun termsUrl(): String = EnvConstants.webBaseUrl + "gift-cards/terms"
}
