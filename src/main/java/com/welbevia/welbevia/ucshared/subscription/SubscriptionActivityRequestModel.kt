/*
 * Carries the inputs for opening a subscription screen as one value: keys, voucher and SKU
 * choices, feature toggles, amount, scroll target and source.
 */
package com.welbevia.welbevia.ucshared.subscription

import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.models.create_request.SelectedSkuDetails
import com.welbevia.welbevia.ucshared.models.create_request.VoucherDetails

/**
 * Only preRequestId and selectedPackages have defaults (null), so callers may leave them out.
 */
data class SubscriptionActivityRequestModel(
        val url:String?,
        val subscriptionType:String? ,
        val categoryKey: String?,
        val questionTag: String?,
        val voucherDetails: VoucherDetails?,
        val selectedSkuDetails: SelectedSkuDetails?,
        val isVoucherEnabled: Boolean,
        val isPaymentsEnabled: Boolean,
        val amount: Double,
        val scrollToTemplate: String,
        val source: String,
        val preRequestId: String? = null,
        val selectedPackages: ArrayList<QuestionNewPackageModel.PackageModel>? = null)
