package com.welbevia.welbevia.checkout.summary.models.response.nextAndInit

import com.google.gson.annotations.SerializedName

/** The checkout action's answer: the screen to show next, or a hand-off to the native flow. */
class CheckoutResponse(
    @SerializedName("next_screen") val nextScreen: NextScreen,
    @SerializedName("should_launch_native") val shouldLaunchNative: Boolean = false
)

/** The next checkout screen by its CheckoutScreenName key, with the data it shows. */
class NextScreen(
    @SerializedName("screen_name") val screenName: String?,
    @SerializedName("screen_data") val screenData: ScreenData?
)

/** The pre-request the answer is for. */
class CheckoutResponseData(
    @SerializedName("pre_request_id") val preRequestId: String?,
    @SerializedName("category_key") val categoryKey: String?
)
