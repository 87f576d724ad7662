/*
 * Process-wide store of slot days keyed by date iso, plus the network fetch for one date.
 * cacheSlotDays fills the map. fetchSlots turns the loader on in the parent presenter, posts a
 * GET_SLOTS checkout action, and answers the listener with either the next screen's data or a
 * message.
 */
package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.checkout.network.CheckoutActionApiRequest
import com.welbevia.welbevia.checkout.scheduler.helper.ParentPresenterImpl
import com.welbevia.welbevia.checkout.summary.helpers.CheckoutActionType
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.CheckoutInitOrNextResponseModel
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.create_request.SlotsDayModel
import com.welbevia.welbevia.ucshared.network.builders.ApiCallback
import com.welbevia.welbevia.ucshared.network.builders.ApiRequestBuilder

/** The scheduler's days by date iso, as fetched so far; a date not fetched yet is asked of the checkout (its GET_SLOTS action). */
object SlotCachingRepository {
    /**
     * Insertion-ordered; a day cached again under the same iso replaces the old value but keeps
     * its place.
     */
    val dateToSlotsDayModel = LinkedHashMap<String, SlotsDayModel>()

    /**
     * A null list changes nothing.
     */
    fun cacheSlotDays(days: List<SlotsDayModel>?) {
        days?.forEach { dateToSlotsDayModel[it.dateIso] = it }
    }

    fun fetchSlots(address: UcAddress?, preReqId: String, dateIso: String, listener: SlotsFetchListener,
                   parent: ParentPresenterImpl, pageSessionId: String?) {
        parent.setLoading(true)
        // The body names the scheduler screen and carries the date and page session id (null when
        // absent) as data, with the address id only when an address is given.
        ApiRequestBuilder<SlotsBody>()
            .setRequest(CheckoutActionApiRequest())
            .setBody(SlotsBody(preReqId, CheckoutActionType.GET_SLOTS.key, "scheduler", mapOf("date" to dateIso, "page_session_id" to pageSessionId), address?._id))
            .setCallback(object : ApiCallback {
                override fun onSuccess(data: String) {
                    val screenData = Gson().fromJson(data, CheckoutInitOrNextResponseModel::class.java).checkoutResponse.nextScreen.screenData
                    // Screen data without a slots model is reported through onMessage with no
                    // text, not through onScreenDataLoaded.
                    if (screenData?.slotsModel != null) listener.onScreenDataLoaded(screenData, dateIso) else listener.onMessage("")
                }

                override fun onError(code: Int, message: String?) = listener.onMessage(message ?: "")
            })
            .build().execute()
    }

    private class SlotsBody(
        @SerializedName("pre_request_id") val preRequestId: String,
        @SerializedName("action") val action: String,
        @SerializedName("screen_name") val screenName: String,
        @SerializedName("data") val data: Any?,
        @SerializedName("address_id") val addressId: String?
    )
}
