package com.welbevia.welbevia.checkout.bridge

import com.welbevia.welbevia.checkout.container.CheckoutScreenName
import java.lang.ref.WeakReference

/** The checkout container as the bridge reaches it: leaving checkout, going on from a screen. */
interface CheckoutBridgeCallback {
    fun closeCheckout(triggerSource: String)
    fun navigateNext(route: CheckoutScreenName)
}

/**
 * Joins the checkout container (registered at its start) and the screen it shows: the container's
 * button goes to the screen on top (its click handler, else NEXT from the summary), a leave request
 * closes checkout.
 */
class CheckoutBridge private constructor() {
    private var callback: WeakReference<CheckoutBridgeCallback>? = null
    private var clickHandler: (() -> Unit)? = null

    /** The shown screen takes the container's button clicks (null: none). */
    fun setCheckoutClickHandler(handler: (() -> Unit)?) {
        clickHandler = handler
    }

    /** The screen leaving drops its handler, unless the screen shown after it has set its own. */
    fun clearCheckoutClickHandler(handler: () -> Unit) {
        if (clickHandler === handler) clickHandler = null
    }

    fun onCheckoutClicked() {
        clickHandler?.invoke() ?: callback?.get()?.navigateNext(CheckoutScreenName.SUMMARY)
    }

    /** Leaves checkout: source is "device" (back key), "button" (toolbar) or the screen that asks. */
    fun onExit(source: String) {
        callback?.get()?.closeCheckout(source)
    }

    companion object {
        private val INSTANCE = CheckoutBridge()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun register(callback: CheckoutBridgeCallback) {
            INSTANCE.callback = WeakReference(callback)
            INSTANCE.clickHandler = null
        }
    }
}
