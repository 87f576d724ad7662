/*
 * Builds intents and extras bundles for the shared module's screens and starts them.
 * openSubscription is where the path is chosen: it checks a config flag for the category, or for
 * the "standalone" key when the source is the home screen. If the flag is on, it hands a bundle
 * from createRequestBundle to UcSharedModuleInteractor; otherwise it falls back to a subscription
 * web view started for a result. The video and web view intents both carry their model under the
 * extra key "data", and the receiving activities must read it with that same key.
 */
package com.welbevia.welbevia.ucshared.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.VideoDetailModel
import com.welbevia.welbevia.ucshared.models.WebViewActivityModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.models.create_request.SelectedSkuDetails
import com.welbevia.welbevia.ucshared.models.create_request.VoucherDetails
import com.welbevia.welbevia.ucshared.subscription.SubscriptionActivityRequestModel
import com.welbevia.welbevia.ucshared.subscription.SubscriptionWebviewActivity
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.video.VideoPlayerActivity
import com.welbevia.welbevia.ucshared.video.VideoPlayerActivityModel

object ActivityNavigator {

    fun createVideoIntent(
        context: Context,
        videoPlayerActivityModel: VideoPlayerActivityModel
    ): Intent {

        val intent = Intent(context, VideoPlayerActivity::class.java)
        intent.putExtra("data", videoPlayerActivityModel)
        return intent
    }

    fun createWebViewIntent(context: Context, model: WebViewActivityModel?): Intent {
        // Always opens SubscriptionWebviewActivity, whatever the model holds.
        val intent = Intent(context, SubscriptionWebviewActivity::class.java)
        intent.putExtra("data", model)
        return intent
    }

    /**
     * Collects city, device, user and request details into extras; the optional arguments only
     * affect draftOrderId, packages and price.
     */
    fun createRequestBundle(
        categoryKey: String?,
        source: String,
        preRequestId: String? = null,
        selectedPackage: ArrayList<QuestionNewPackageModel.PackageModel>? = null,
        amount: Double? = null
    ): Bundle {
        val bundle = Bundle()

        // City, device, app version and user id are read from shared singletons at call time, so
        // the bundle reflects the location and login state of that moment.
        bundle.putString("cityKey", LocationUtilImpl.cityKey)
        bundle.putString("categoryKey", categoryKey)
        bundle.putString("deviceId", CodeUtil.getDeviceId())
        // A logged-out user is sent as an empty customerId rather than as a missing key.
        bundle.putString(
            "customerId",
            LoginUtilImpl.getUserId() ?: ""
        )
        bundle.putString("deviceOs", "android")
        bundle.putString("appVersion", CodeUtil.getAppVersionName())
        bundle.putString("source", source)
        bundle.putString("draftOrderId", preRequestId)
        // Gson turns a null package list into the text "null", so packages is present even when
        // nothing was selected.
        bundle.putString("packages", Gson().toJson(selectedPackage))
        // price is added only when an amount is given; a reader using getDouble gets 0.0 when it
        // is absent, which looks the same as a real zero price.
        amount?.let { bundle.putDouble("price", it) }

        return bundle
    }

    fun openSubscription(
        activity: Activity,
        subscriptionActivityRequestModel: SubscriptionActivityRequestModel,
        requestCode: Int
    ) {
        // a homescreen source is checked against the "standalone" config key instead of the category
        val key =
            if (ActivityScreenSource.HOMESCREEN.value == subscriptionActivityRequestModel.source) "standalone" else subscriptionActivityRequestModel.categoryKey
        // Enabled keys take the native route; requestCode is used only by the web view branch
        // below.
        if (ConfigUtil.getInstance().isEnabledForKey(key)) {
            val requestBundle = createRequestBundle(
                subscriptionActivityRequestModel.categoryKey,
                subscriptionActivityRequestModel.source,
                subscriptionActivityRequestModel.preRequestId,
                subscriptionActivityRequestModel.selectedPackages,
                subscriptionActivityRequestModel.amount
            )
            UcSharedModuleInteractor.startActivityWithOptions(activity, requestBundle)
        } else {
            // Arguments are passed by position, so url lands in the title slot and categoryKey in
            // buttonText, matching the notes on startWebViewActivity's parameters; imageUrl and
            // description are sent as empty strings.
            startWebViewActivity(
                activity,
                subscriptionActivityRequestModel.url,
                "",
                "",
                subscriptionActivityRequestModel.subscriptionType,
                subscriptionActivityRequestModel.categoryKey,
                subscriptionActivityRequestModel.questionTag,
                subscriptionActivityRequestModel.source,
                subscriptionActivityRequestModel.voucherDetails,
                subscriptionActivityRequestModel.selectedSkuDetails,
                subscriptionActivityRequestModel.isVoucherEnabled,
                requestCode
            )
        }
    }

    /**
     * Packs its arguments into a WebViewActivityModel in the same order, with null in the model's
     * second slot, and starts the web view so the caller's onActivityResult receives requestCode.
     */
    fun startWebViewActivity(
        activity: Activity,
        title: String?, //actionUrl
        imageUrl: String?,
        description: String?,
        footerText: String?, //subscriptionType
        buttonText: String?, //categoryKey
        actionUrl: String?, //questionTag
        shareText: String?,
        voucherDetails: VoucherDetails?,
        skuDetails: SelectedSkuDetails?,
        enabled: Boolean,
        requestCode: Int
    ) {
        activity.startActivityForResult(
            createWebViewIntent(
                activity, WebViewActivityModel(
                    title, null, imageUrl, description, footerText, buttonText, actionUrl,
                    shareText, voucherDetails, skuDetails, enabled
                )
            ), requestCode
        )
    }

    /**
     * Started without a request code, so the caller gets no result back from the player.
     */
    fun startVideoPlayer(activity: Activity, videoModel: VideoDetailModel) {
        activity.startActivity(
            createVideoIntent(
                activity, VideoPlayerActivityModel(videoModel
                )
            )
        )
    }

}
