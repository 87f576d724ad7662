/*
 * Holds pricing configuration read by Gson: a price map of string keys to lists of number lists,
 * an order mapping to ints, a next-price text and an optional savings block.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PricingConfigModel : Serializable {
  @SerializedName("price_map") val priceMap: LinkedHashMap<String, ArrayList<ArrayList<Double>>>? =
    null

  @SerializedName("order_mapping") val orderMap: LinkedHashMap<String, Int>? = null

  /**
   * Requires priceMap to be non-null, or the !! throws; it empties the existing map and copies in
   * the entries of map.
   */
  fun setPriceMap(map: HashMap<String, ArrayList<ArrayList<Double>>>) {
    this.priceMap!!.clear()
    this.priceMap.putAll(map)
  }

  @SerializedName("next_price_text") val nextPriceText: String? = null

  data class SavingsModel(
      @SerializedName("icon") val icon: String?,
      @SerializedName("text") val text: String?,
      @SerializedName("color") val color: String?,
  ) : Serializable

  @SerializedName("savings") val savingModel: SavingsModel? = null
}
