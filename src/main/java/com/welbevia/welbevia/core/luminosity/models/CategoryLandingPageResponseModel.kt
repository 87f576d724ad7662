/*
 * Holds the category landing page reply as parsed by Gson: the templates to render, a flag, an
 * optional next call-to-action, a subscription, a display name and analytics entries.
 */
package com.welbevia.welbevia.core.luminosity.models

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenTemplate
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetail

/**
 * The SuppressLint annotation silences Android lint's ParcelCreator check for this class. Each
 * JSON key must match its SerializedName exactly, including the camelCase resolvedCategoryKey,
 * which is the only field with a default value.
 */
@SuppressLint("ParcelCreator")
data class CategoryLandingPageResponseModel(
    @SerializedName("is_luminosity_enabled")
    val is_luminosity_enabled: Boolean,
    @SerializedName("resolvedCategoryKey")
    val resolvedCategoryKey: String? = null,
    @SerializedName("templates")
    val templates: List<HomeScreenTemplate>, // List of templates to be shown in the response
    @SerializedName("next_cta")
    val next_cta: NextCta?,
    @SerializedName("category_questions_id")
    val category_questions_id: String?,
    @SerializedName("subscription_details")
    val subscriptionDetail: SubscriptionDetail?,
    @SerializedName("category_display_name")
    val categoryDislayName: String?,
    @SerializedName("analytics")
    val analyticsList: List<Analytics>?
) : ResponseBaseModel()
