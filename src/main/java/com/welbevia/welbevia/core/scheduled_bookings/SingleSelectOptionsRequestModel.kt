/*
 * Carries the JSON body shared by the single-select options fetch and save requests, with each
 * field's key set by its @SerializedName. The last three constructor arguments are handed to
 * BodyBaseModel instead of being stored here.
 */
package com.welbevia.welbevia.core.scheduled_bookings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

/**
 * Every field after planId defaults to null. The fetch call leaves booking time and the date range
 * unset, and the save call fills them in.
 */
class SingleSelectOptionsRequestModel(
    @Expose
    @SerializedName(value = "actionKey")
    private val actionKey: String?,
    @Expose
    @SerializedName(value = "screenSource")
    private val screenSource: String?,
    @Expose
    @SerializedName(value = "plan_id")
    private val planId: String?,
    @Expose
    @SerializedName(value = "opted_frequency")
    private val optedFrequency: String? = null,
    @Expose
    @SerializedName(value = "optInId")
    private val optInId: String? = null,
    @Expose
    @SerializedName(value = "booking_id")
    private val bookingId: String? = null,
    @Expose
    @SerializedName(value = "booking_time")
    private var bookingTime: String? = null,
    @Expose
    @SerializedName(value = "startDate")
    private var startDate: Long? = null,
    @Expose
    @SerializedName(value = "endDate")
    private var endDate: Long? = null,
    mDeviceId: String,
    mVersionName: String,
    mVersionCode: String
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
