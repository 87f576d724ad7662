/*
 * Holds the page-detail reply: templates to show, an optional next call-to-action and an optional
 * screen title.
 */
package com.welbevia.welbevia.core.luminosity.models

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenTemplate
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * The JSON key "templates" maps to homeScreenTemplates, which is held as a mutable ArrayList
 * rather than a read-only List.
 */
@SuppressLint("ParcelCreator")
class PageDetailResponseModel(

        @SerializedName("templates")
        val homeScreenTemplates: ArrayList<HomeScreenTemplate>, // List of templates to be shown in the response

        @SerializedName("next_cta")
        val next_cta: NextCta?,

        @SerializedName("screen_title")
        val screenTitle: String?

) : ResponseBaseModel()
