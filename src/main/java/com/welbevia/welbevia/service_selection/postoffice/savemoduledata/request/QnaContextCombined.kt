/*
 * Builds one request body from separate parts: category, location, questions, subscription,
 * rebooking, discount, scheduled booking and metadata, each nullable, plus a required
 * "uc_provider_installed" flag. The happy hour context goes out under
 * "time_based_discount_context". Device id, version name and version code are not stored here but
 * are handed straight to the BodyBaseModel constructor.
 */
package com.welbevia.welbevia.service_selection.postoffice.savemoduledata.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.SaveQnaMetaDeta
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext
import com.welbevia.welbevia.ucshared.models.happy_hour.HappyHourContext
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionContext

/**
 * Every field is private and nothing here reads it; Gson reads the fields by reflection when it
 * serializes the body.
 */
class QnaContextCombined(
    @SerializedName("category_context")
    @Expose
    private val categoryContext: CategoryContext?,
    @SerializedName("location_context")
    @Expose
    private val locationContext: LocationContext?,
    @SerializedName("qna_context")
    @Expose
    private val qnaContext: QnaContext?,
    @SerializedName("subscription_context")
    @Expose
    private val subcriptionContext: SubscriptionContext?,
    @SerializedName("rebooking_context")
    @Expose
    private val rebookingContext: RebookingContext?,
    @SerializedName("time_based_discount_context")
    @Expose
    private val happyHourContext: HappyHourContext?,
    @SerializedName("scheduled_bookings_context")
    @Expose
    private val scheduledBookingsContext: ScheduledBookingContext?,
    @SerializedName("meta_data")
    @Expose
    private val saveQnaMetaDeta: SaveQnaMetaDeta?,
    @SerializedName("uc_provider_installed")
    @Expose
    private val isUCProviderInstalled: Boolean,
    mDeviceId: String,
    mVersionName: String,
    mVersionCode: String) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
