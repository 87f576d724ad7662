/*
 * Describes the home screen response that Gson fills from JSON. It holds categories, screen
 * templates, tracking data, optional subscription details and metadata, and adds them to the
 * fields of ResponseBaseModel. Only the templates list has a non-null type; the others may be
 * null.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.annotation.SuppressLint

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel

/**
 * Turns off lint's ParcelCreator check, because this class declares no CREATOR of its own.
 */
@SuppressLint("ParcelCreator")
class HomeScreenResponseModel(
    @SerializedName("categories") val categoriesList: ArrayList<Category>?,
    @SerializedName("templates") val homeScreenTemplates: ArrayList<HomeScreenTemplate>,
    @SerializedName("tracking_data") val trackingData: TrackingData?,
    @SerializedName("subscription_detail") val subscriptionDetailsModel: SubscriptionDetailsModel? = null,
    @SerializedName("meta_data") val metaData: MetaData? = null
) : ResponseBaseModel()
