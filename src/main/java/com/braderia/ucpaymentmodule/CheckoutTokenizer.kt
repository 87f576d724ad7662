/*
 * Turns raw card details into a card token through CheckoutKit, and separately opens a URL in a
 * web screen. tokenizeCard starts a worker thread that builds a Card, points the CheckoutKit
 * instance at the live or sandbox environment and calls createCardToken, which returns the
 * Response directly. Each outcome is posted back with runOnUiThread, so the PaymentCallback runs
 * on the activity's main thread. A successful response reaches onSuccess as Gson JSON. Response
 * errors and the three caught exception types become onFailure strings. openWebview does not touch
 * tokenizing and only launches WebviewActivity for a result.
 */
package com.braderia.ucpaymentmodule

import android.app.Activity
import android.content.Intent
import com.checkout.CheckoutKit
import com.checkout.exceptions.CardException
import com.checkout.exceptions.CheckoutException
import com.checkout.httpconnector.Response
import com.checkout.models.Card
import com.google.gson.Gson
import java.io.IOException

object CheckoutTokenizer {

    fun tokenizeCard(
        activity: Activity,
        mCardNumber: String?,
        mNameOnCard: String?,
        mExpMonth: String?,
        mExpYear: String?,
        mCvv: String?,
        isProd: kotlin.Boolean?,
        callback: PaymentCallback,
        checkoutPublicKey: String?
    ) {
        // A new thread is started for every call, so several calls can tokenize at once and this
        // method returns before any callback fires.
        object : Thread() {
            override fun run() {
                // Arguments are positional and the order differs from tokenizeCard's parameters:
                // checkoutPublicKey comes before isProd here, matching performTokenization's
                // signature.
                performTokenization(
                    mCardNumber,
                    mNameOnCard,
                    mExpMonth,
                    mExpYear,
                    mCvv,
                    checkoutPublicKey,
                    isProd,
                    activity,
                    callback
                )
            }
        }.start()
    }

    private fun performTokenization(
        cardNumber: String?,
        nameOnCard: String?,
        expMonth: String?,
        expYear: String?,
        cvv: String?,
        checkoutPublicKey: String?,
        isProd: kotlin.Boolean?,
        activity: Activity,
        callback: PaymentCallback
    ) {
        try {
            val card = Card(
                cardNumber,
                nameOnCard,
                expMonth,
                expYear,
                cvv
            )
            val checkoutKit = CheckoutKit.getInstance(checkoutPublicKey, false)
            // isProd is nullable, and only an explicit true selects LIVE, so both null and false
            // use SANDBOX.
            if (isProd == true)
                checkoutKit.setEnvironment(CheckoutKit.Environment.LIVE)
            else
                checkoutKit.setEnvironment(CheckoutKit.Environment.SANDBOX)
            val cardTokenResponse = checkoutKit.createCardToken(card)
            // hasError covers a failure returned in the response rather than thrown; either branch
            // hops to the UI thread, so the callback never runs on the worker thread.
            if (cardTokenResponse.hasError) {
                activity.runOnUiThread { notifyResponseError(callback, cardTokenResponse) }
            } else {
                activity.runOnUiThread { notifyTokenCreated(callback, cardTokenResponse) }
            }
        } catch (e1: CardException) {
            activity.runOnUiThread { notifyCardError(callback, e1) }
        } catch (e1: CheckoutException) {
            activity.runOnUiThread { notifyCheckoutError(callback, e1) }
        } catch (e1: IOException) {
            activity.runOnUiThread { notifyIoError(callback, e1) }
        }
    }

    private fun notifyResponseError(callback: PaymentCallback, cardTokenResponse: Response) {
        // The error's message is appended after the fixed prefix, and a null message shows up as
        // the text null.
        callback.onFailure(("Something went wrong: has error=> " + cardTokenResponse.error.message))
    }

    private fun notifyTokenCreated(callback: PaymentCallback, cardTokenResponse: Response) {
        val gson = Gson()
        // Gson serializes the whole Response object, so onSuccess receives JSON of all its fields
        // rather than a bare token string.
        val json = gson.toJson(cardTokenResponse)
        callback.onSuccess(json)
    }

    private fun notifyCardError(callback: PaymentCallback, e1: CardException) {
        // e1.message is concatenated straight after the label, and the same pattern is used for
        // the checkout and IO failures.
        callback.onFailure("Something went wrong: card exception" + e1.message)
    }

    private fun notifyCheckoutError(callback: PaymentCallback, e1: CheckoutException) {
        callback.onFailure("Something went wrong: checkout exception" + e1.message)
    }

    private fun notifyIoError(callback: PaymentCallback, e1: IOException) {
        callback.onFailure("Something went wrong: IO exception" + e1.message)
    }

    @Suppress("DEPRECATION")
    fun openWebview(activity: Activity, url:String?, eventListener: PaymentCallback, requestCode: Int) {
        // WebviewActivity reads this url extra in onCreate, and the caller's onActivityResult gets
        // requestCode back when that screen finishes.
        val intent = Intent(activity, WebviewActivity::class.java)
        intent.putExtra("url", url)
        activity.startActivityForResult(intent, requestCode)
    }
}
