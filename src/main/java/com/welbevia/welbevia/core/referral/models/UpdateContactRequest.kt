/*
 * Request body that pairs a contact id with a referral link, on top of the device and app version
 * fields of BodyBaseModel.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

/**
 * Expose marks both fields for Gson setups that serialize only exposed fields; the last three
 * arguments go straight to the base class.
 */
class UpdateContactRequest(@SerializedName("contact_id") @Expose private var id: String?,
                           @SerializedName("referral_link") @Expose private var referralLink: String?,
                           mDeviceId: String,
                           mVersionName: String,
                           mVersionCode: String)
    : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
