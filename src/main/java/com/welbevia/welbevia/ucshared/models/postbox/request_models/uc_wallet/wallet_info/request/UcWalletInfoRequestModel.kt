/*
 * Request body for UcWallet info. Gson serializes page_number and city_key, while the device id,
 * version name and version code pass straight to BodyBaseModel's constructor.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.uc_wallet.wallet_info.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

class UcWalletInfoRequestModel(@field:Expose
                               @field:SerializedName("page_number")
                               private val pageNumber: Int,
                               @field:Expose
                               @field:SerializedName("city_key")
                               private val city_key: String,
                               mDeviceId: String,
                               mVersionName: String,
                               mVersionCode: String) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
