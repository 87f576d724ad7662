/*
 * Turns events and URL checks from a gift card purchase web view into analytics, dialogs,
 * dismissal or finishing the host activity with a result code. onWebViewEvent reads the purchase
 * outcome: on success it tracks and finishes with 702; on failure it tracks and shows a dialog
 * whose buttons, built by createDialogReceiver, either dismiss or finish with 701. canLoadUrl lets
 * payment URLs load and blocks others behind a dialog. Every dismissal goes through the supplied
 * DismissListener.
 */
package com.welbevia.welbevia.core.gift_card

import android.content.Context
import androidx.fragment.app.Fragment
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.ucshared.common.web.WebViewListenerMetaData
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.welbevia.widgetstore.uc_webview.UcWebViewEventTypes
import org.json.JSONObject
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler as AnalyticsHolder
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.welbevia.ucshared.EnvConstants
import lib.app.core.resources.StringRes
import com.welbevia.welbevia.widgetstore.uc_webview.DismissListener
import lib.app.core.web.listener.WebViewListener

/**
 * The fragment supplies the activity for dialogs and finishing, the context is used only for
 * string lookup, and only giftCardId is read from the optional metaData.
 */
class GiftCardPurchaseWebViewListener(
    val fragment: Fragment,
    val context: Context,
    val mDismissListener: DismissListener,
    val metaData: WebViewListenerMetaData?
) : WebViewListener {

    override fun onWebViewEvent(eventType: UcWebViewEventTypes, payload: JSONObject) {
        when (eventType) {
            UcWebViewEventTypes.GIFT_CARD_PURCHASE_SUCCESS -> {
                // The success event carries the real outcome in its payload; org.json getBoolean
                // throws if "success" is absent or not a boolean, so the payload must always
                // include it.
                if (payload.getBoolean("success")) {
                    trackPurchaseSuccess()
                    finishWithResult(702)
                } else {
                    trackPurchaseFailure()
                    UcAlertDialog.showDialogWithButtons(
                        fragment.activity,
                        createDialogReceiver(),
                        context.getString(StringRes.purchaseFailedMessage),
                        context.getString(StringRes.purchaseFailedTitle), true,
                        context.getString(StringRes.purchaseFailedPositive),
                        context.getString(StringRes.purchaseFailedNegative), false
                    )
                }
            }
            // Event types other than these two are ignored.
            UcWebViewEventTypes.DISMISS -> mDismissListener.onDismiss()
            else -> {}
        }
    }

    // Payment pages load in place; any other URL shows a dialog and is blocked.
    override fun canLoadUrl(s: String?): Boolean {
        // This is a plain prefix test, so webBaseUrl + "payments/checkout" loads, while any URL
        // outside that path shows the dialog; a null URL is allowed.
        return if (s == null || s.startsWith(EnvConstants.webBaseUrl + "payments")) true
        else {
            UcAlertDialog.showDialogWithButtons(
                fragment.activity,
                object : UcAlertDialog.UcDialogReceiver() {
                    override fun positiveClicked() {
                        super.positiveClicked()
                        // Only the positive button dismisses; the negative button just closes the
                        // dialog and leaves the user on the current page.
                        mDismissListener.onDismiss()
                    }
                },
                "", context.getString(StringRes.externalUrlDialogTitle), true,
                context.getString(StringRes.externalUrlDialogPositive),
                context.getString(StringRes.externalUrlDialogNegative), false
            )
            // False is returned right away, without waiting for the dialog choice.
            false
        }
    }

    fun createDialogReceiver(): UcAlertDialog.UcDialogReceiver {
        return object : UcAlertDialog.UcDialogReceiver() {
            override fun negativeClicked() {
                super.negativeClicked()
                mDismissListener.onDismiss()
            }

            override fun positiveClicked() {
                super.positiveClicked()
                finishWithResult(701)
            }
        }
    }

    fun trackPurchaseFailure() {
        AnalyticsHolder.send(
            AnalyticsTrigger.GiftCardsPurchaseFailure,
            AnalyticsProps().setEventValue(metaData?.giftCardId ?: "null")
        )
        AnalyticsHolder.send(
            AnalyticsTrigger.AppsFlyrGiftCardsPurchaseFailure,
            AnalyticsProps().setEventValue(metaData?.giftCardId ?: "null")
        )
    }

    /**
     * Two triggers are sent with the same gift card value, matching the failure tracking.
     */
    fun trackPurchaseSuccess() {
        AnalyticsHolder.send(
            AnalyticsTrigger.GiftCardsPurchaseSuccess,
            AnalyticsProps().setEventValue(metaData?.giftCardId ?: "null")
        )
        AnalyticsHolder.send(
            AnalyticsTrigger.AppsFlyrGiftCardsPurchaseSuccess,
            AnalyticsProps().setEventValue(metaData?.giftCardId ?: "null")
        )
    }

    fun finishWithResult(resultCode: Int) {
        // If the fragment has no activity, both calls are skipped and nothing finishes.
        fragment.activity?.setResult(resultCode)
        fragment.activity?.finish()
    }
}
