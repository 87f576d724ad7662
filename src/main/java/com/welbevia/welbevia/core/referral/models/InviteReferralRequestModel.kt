/*
 * Request body for a referral invite: Gson writes reward, city, country and type under their JSON
 * keys, while device and version values pass to BodyBaseModel.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

class InviteReferralRequestModel(
  @SerializedName("reward_id")
  @Expose
  private var rewardId: String?,
  @SerializedName("city_key")
  @Expose
  private var cityKey: String?,
  @SerializedName("country_id")
  @Expose
  private var countryId: String?,
  mDeviceId: String,
  mVersionName: String,
  mVersionCode: String,
  @SerializedName("type")
  @Expose
  private var type: String? = null
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
