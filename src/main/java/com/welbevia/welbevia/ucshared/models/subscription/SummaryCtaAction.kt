package com.welbevia.welbevia.ucshared.models.subscription

import com.google.gson.annotations.SerializedName

/** What tapping a checkout summary CTA does; SHOW_INFO opens the CTA's info dialog. */
enum class SummaryCtaAction {
    @SerializedName("show_info")
    SHOW_INFO
}
