package com.welbevia.welbevia.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.platform.modules.payments.navigation.PaymentIntentKeys
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.welbevia.core.AppUrls
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.payments.PaymentsHelper
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.paymentsnew.PaymentOptionsActivity
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.common.RNRoutes
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.GiftCardContext
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel
import com.welbevia.welbevia.ucshared.network.builders.ApiCallback

/** Where the checkout container sends the user: payment options, the payment page, the booking, the category. */
object CheckoutNavigator {

    /**
     * The native payment options screen (PaymentOptionsActivity) for the pre-request, with the activity model it reads;
     * its result comes back under requestCode.
     */
    @JvmStatic
    fun openPaymentOptions(preRequestId: String, categoryKey: String, giftCardContext: GiftCardContext?, activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(activity, PaymentOptionsActivity::class.java).putExtra(PaymentIntentKeys.activityModelKey(),
            PaymentsActivityModel(preRequestId, 0.0, null, null, categoryKey, giftCardContext)), requestCode)
    }

    /** The gateway's own payment page (APM wallets, card redirects). */
    @JvmStatic
    fun openPaymentUrl(activity: Activity, url: String?) {
        url?.also { PaymentsHelper.openWebPage(activity, it, false) }
    }

    /** The backend hands this checkout to the native payment screen: the payment options. */
    @JvmStatic
    fun openNativeScreen(activity: Activity, title: String) {
        ReactNativeLauncher.launch(activity, RNRoutes.PAYMENT_OPTIONS.value, Bundle().apply { putString("title", title) })
    }

    /** The booked request's page. */
    @JvmStatic
    fun openRequestFlow(activity: Activity, requestId: String?) {
        NavigationUtil.startPostRequestActivity(activity, requestId, true, "checkout")
    }

    /** The subscription plans page inside checkout; it answers under request code 103. */
    @JvmStatic
    fun openSubscriptionWebView(subscription: SubscriptionDetailsModel?, activity: Activity, categoryKey: String,
                                preRequestId: String, startPage: String) {
        val url = AppUrls.subscriptionsUrl(CodeUtil.getDeviceId(), categoryKey, LocationUtilImpl.cityKey,
            subscription?.selectedPlan?.planId ?: "", startPage, true, null, "")
        NavigationUtil.startUcWebViewActivityForResult(activity, url, null, "subscription", null, 103)
    }

    /** Back to the category's booking screen (the popup's way out when nothing is left to return). */
    @JvmStatic
    fun exitToCategory(activity: Activity, categoryKey: String, projectName: String) {
        NavigationUtil.startCreateRequestActivity(activity, categoryKey, projectName)
    }

    /** The saved addresses; the chosen one comes back under request code 105. */
    @JvmStatic
    fun launchAddressScreen(activity: Activity) {
        ReactNativeLauncher.launchForResult(activity, RNRoutes.SAVED_ADDRESS.value, null, 105)
    }

    @JvmStatic
    fun getConsentUpdateListener(): ApiCallback = object : ApiCallback {
        override fun onSuccess(data: String) {}

        override fun onError(code: Int, message: String?) {
            UcSharedLogger.logErrorFormat(this, "Consent update failed (%d): %s", code, message)
        }
    }
}
