/*
 * Lists the origins a screen can be opened from, each with the lowercase string used in requests.
 * The SerializedName on every constant makes Gson read and write that same string, and
 * ActivityNavigator compares HOMESCREEN's value against a request's source.
 */
package com.welbevia.welbevia.ucshared.common

import com.google.gson.annotations.SerializedName

enum class ActivityScreenSource(val value: String) {
    @SerializedName("homescreen")
    HOMESCREEN("homescreen"),
    @SerializedName("luminosity")
    LUMINOSITY("luminosity"),
    @SerializedName("qna")
    QNA("qna"),
    @SerializedName("modify_scheduled_booking")
    MODIFY_SCHEDULED_BOOKING("modify_scheduled_booking"),
    @SerializedName("post_request")
    POST_REQUEST("post_request"),
    @SerializedName("profile")
    PROFILE("profile"),
    @SerializedName("skip_options")
    SKIP_OPTIONS("skip_options"),
    @SerializedName("uc_essentials")
    UC_ESSENTIALS("uc_essentials"),
    @SerializedName("deeplink")
    DEEPLINK("deeplink")
}
