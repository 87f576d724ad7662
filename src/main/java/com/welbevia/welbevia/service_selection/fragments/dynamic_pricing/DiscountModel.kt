/*
 * Pairs a discount's text with its icon; both fields are required and take part in data-class
 * equality.
 */
package com.welbevia.welbevia.service_selection.fragments.dynamic_pricing

import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.create_request.common.IconModel

data class DiscountModel(val discountText:TextModel,
                    val iconModel:IconModel)
