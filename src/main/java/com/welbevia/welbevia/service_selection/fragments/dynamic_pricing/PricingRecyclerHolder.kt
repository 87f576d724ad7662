/*
 * Takes the dynamic pricing RecyclerView from whichever binding is given, preferring cartBinding;
 * if both bindings are null, construction throws.
 */
package com.welbevia.welbevia.service_selection.fragments.dynamic_pricing

import androidx.recyclerview.widget.RecyclerView

import com.welbevia.welbevia.service_selection.databinding.DynamicPricingCartBinding
import com.welbevia.welbevia.service_selection.databinding.DynamicPricingCartInQnaBinding

class PricingRecyclerHolder(cartBinding: DynamicPricingCartBinding?, cartInQnaBinding: DynamicPricingCartInQnaBinding?) {
    val recyclerView: RecyclerView

    init {
        recyclerView  = cartBinding?.rvDynamicPricingSectionList ?: cartInQnaBinding?.rvDynamicPricingSectionList!!
    }
}
