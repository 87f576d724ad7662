package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The selected AC-service items of a request (CreateRequestActivity), sent to the web view as the
 * "mid_summer_ac_reservice" cookie (CookieUtil.getSkuCookie).
 */
@Parcelize
data class SelectedSkuDetails(
    val itemCount: Int,
    val billablePrice: Int,
    val totalPrice: Int
) : Parcelable
