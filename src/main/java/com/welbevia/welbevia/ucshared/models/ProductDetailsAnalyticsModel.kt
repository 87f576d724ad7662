/*
 * Groups an id, items, quantity and total cost for analytics; all fields are private and non-null,
 * and quantity and cost are kept as strings.
 */
package com.welbevia.welbevia.ucshared.models

import com.google.gson.annotations.SerializedName

data class ProductDetailsAnalyticsModel(@SerializedName("id")
											private val id: String,
										@SerializedName("items")
											private val items: List<ItemModel>,
										@SerializedName("quantity")
											private val quantity: String,
										@SerializedName("totalCost")
											private val totalCost: String)
