/*
 * Holds an optional discount plus booking and original price strings, and prints itself under the
 * name CtaModel.
 */
package com.welbevia.welbevia.service_selection.fragments.dynamic_pricing

data class CtaModel2(val discountModel: DiscountModel?,
                val bookingPrice:String?,
                val originalPrice:String?) {

    override fun toString(): String =
        "CtaModel(discountModel=$discountModel, bookingPrice=$bookingPrice, originalPrice=$originalPrice)"
}
