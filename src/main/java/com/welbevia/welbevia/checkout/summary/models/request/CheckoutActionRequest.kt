package com.welbevia.welbevia.checkout.summary.models.request

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.UcAddress

/** One checkout action as sent to the backend: the action's key and what it carries. */
open class CheckoutActionRequest(
    @SerializedName("action") val action: String,
    @SerializedName("data") val data: Any? = null
)

/** The address chosen on the address step (isNew: added on the spot). */
class AddressActionData(
    @SerializedName("is_new") val isNew: Boolean,
    @SerializedName("address") val address: UcAddress?
)

/** The scheduler's NEXT: the slot chosen. */
class SchedulerActionRequest(data: SchedulerNextData) : CheckoutActionRequest("next", data)

class SchedulerNextData(
    @SerializedName("slot_timing") val slotTiming: SlotTiming,
    @SerializedName("slot_identifier") val slotIdentifier: SlotIdentifier,
    @SerializedName("skip_pre_auth") val skipPreAuth: Boolean = false
)

class SlotIdentifier(@SerializedName("slot_id") val slotId: String?)

class SlotTiming(
    @SerializedName("start_time") val startTime: String?,
    @SerializedName("end_time") val endTime: String?
)

/** A coupon to apply on the summary (REFRESH). */
class CouponActionData(
    @SerializedName("coupon_code") val couponCode: String,
    @SerializedName("apply_masked") val applyMasked: Boolean
)

/** A gift card to apply or remove on the summary (REFRESH). */
class GiftCardActionData(
    @SerializedName("should_apply") val shouldApply: Boolean,
    @SerializedName("gift_card_id") val giftCardId: String,
    @SerializedName("pin") val pin: String
)
