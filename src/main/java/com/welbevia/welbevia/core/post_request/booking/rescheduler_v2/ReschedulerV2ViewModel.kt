package com.welbevia.welbevia.core.post_request.booking.rescheduler_v2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerDateTimeDateViewData
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerTimeSlotItem
import com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider.RebookProviderViewData
import com.welbevia.welbevia.core.post_request.booking.rescheduler.models.ReschedulerActivityModel
import com.welbevia.welbevia.core.post_request.booking.rescheduler.models.SlotsResponseModel
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.create_request.SlotsDayModel
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager

/**
 * The rescheduler's state: the booking's open slots (per pro when the booking offers pros), the picked day and
 * slot, and the reschedule or skip sent for the booking. Written from its screen (ReschedulerV2Activity).
 */
class ReschedulerV2ViewModel : ViewModel() {
    class RescheduleResult(val requestId: String?)

    val viewState = MutableLiveData<ReschedulerV2State>()
    val toastMessage = MutableLiveData<String?>()
    val errorMessage = MutableLiveData<String?>()
    val showProgress = MutableLiveData<Boolean?>()
    val providers = MutableLiveData<List<RebookProviderViewData>>()
    val dates = MutableLiveData<List<SchedulerDateTimeDateViewData>>()
    val timeSlots = MutableLiveData<List<SchedulerTimeSlotItem>>()
    val rescheduleSuccess = MutableLiveData<RescheduleResult>()
    val skipSuccess = MutableLiveData<Unit>()

    var reschedulerModel: ReschedulerActivityModel? = null
    var slotsResponse: SlotsResponseModel? = null
    var selectedProvider: RebookProviderViewData? = null
    var selectedSlot: SchedulerTimeSlotItem? = null
    private var days: List<SlotsDayModel> = emptyList()

    fun initialize(model: ReschedulerActivityModel?) {
        reschedulerModel = model
    }

    fun fetchSlots(model: ReschedulerActivityModel?) {
        viewState.value = ReschedulerV2State.Loading
        send(GetRescheduleSlots(), mapOf("customer_request_id" to model?.bookingId), object : ResponseCallback<SlotsResponseModel> {
            override fun onSuccess(responseModel: SlotsResponseModel) {
                slotsResponse = responseModel
                viewState.postValue(ReschedulerV2State.Loaded)
                val pros = responseModel.reschedulingProviders
                if (pros.isNullOrEmpty()) {
                    showDays(responseModel.allSlots)
                } else {
                    providers.postValue(pros.map {
                        RebookProviderViewData(it.providerId, it.metaData?.providerName, it.metaData?.profilePic?.defaultUrl,
                            it.metaData?.rating?.toString(), null, null, null, null, null, null, null).apply { setSelected(it.isSelected) }
                    })
                }
            }

            override fun onError(errorModel: ResponseErrorModel) {
                viewState.postValue(ReschedulerV2State.Error)
            }
        })
    }

    /** A pro picked in the strip: that pro's days (all days for "uc_assist", any pro). */
    fun onProviderSelected(providerId: String) {
        selectedProvider = providers.value?.firstOrNull { it.providerId == providerId }
        showDays(slotsResponse?.reschedulingProviders?.firstOrNull { it.providerId == providerId }?.providerSlots ?: slotsResponse?.allSlots.orEmpty())
    }

    private fun showDays(list: List<SlotsDayModel>) {
        days = list
        val first = list.firstOrNull { !it.isDayBlocked && !it.slots.isNullOrEmpty() }
        dates.postValue(list.map { SchedulerDateTimeDateViewData(it.date, null, null, it.dateIso, it === first, it.isDayBlocked, null, null) })
        first?.let { selectDate(it.dateIso) }
    }

    fun selectDate(date: String) {
        selectedSlot = null
        timeSlots.postValue(days.firstOrNull { it.dateIso == date }?.slots.orEmpty().map {
            SchedulerTimeSlotItem(it.iso ?: it.bookingTime, it.displayString, date, it.isSlotBlocked)
        })
    }

    fun selectSlot(slot: String, date: String) {
        selectedSlot = SchedulerTimeSlotItem(slot, null, date, false)
    }

    /** Only with a slot picked; else the user is told to pick one. */
    fun canReschedule(): Boolean {
        if (selectedSlot == null) toastMessage.value = "Please select a time slot"
        return selectedSlot != null
    }

    fun rescheduleBooking(reasonKey: String? = null, reasonText: String? = null) {
        val slot = selectedSlot ?: return
        showProgress.value = true
        send(Reschedule(), mapOf("customer_request_id" to reschedulerModel?.bookingId, "slot" to slot.slotDetails, "reason_key" to reasonKey,
            "reason_text" to reasonText, "provider_id" to selectedProvider?.providerId), object : ResponseCallback<ResponseBaseModel> {
            override fun onSuccess(responseModel: ResponseBaseModel) {
                showProgress.postValue(false)
                rescheduleSuccess.postValue(RescheduleResult(reschedulerModel?.bookingId))
            }

            override fun onError(errorModel: ResponseErrorModel) {
                showProgress.postValue(false)
                errorMessage.postValue(errorModel.message)
            }
        })
    }

    /** Skips this visit of the scheduled booking under the action key the screen set in the booking context ("skip" when it set none). */
    fun skipBooking(reasonKey: String, reasonText: String) {
        showProgress.value = true
        val context = reschedulerModel?.bookingContext
        send(RequestContract.SaveSingleSelectOptions(), mapOf("booking_id" to (context?.bookingId ?: reschedulerModel?.bookingId),
            "actionKey" to (context?.actionKey ?: "skip"), "optInId" to context?.optInId, "reason" to reasonKey), object : ResponseCallback<ResponseBaseModel> {
            override fun onSuccess(responseModel: ResponseBaseModel) {
                showProgress.postValue(false)
                skipSuccess.postValue(Unit)
            }

            override fun onError(errorModel: ResponseErrorModel) {
                showProgress.postValue(false)
                errorMessage.postValue(errorModel.message)
            }
        })
    }

    private fun <R> send(contract: RequestContractBaseModel<R>, body: Map<String?, Any?>, callback: ResponseCallback<R>) {
        UcCommonRequestModel.Builder<R>()
            .withRequestContract(contract)
            .setBodyMap(body)
            .setHeaders(RequestManager.getInstance().headers)
            .setResponseListener(callback)
            .build()
            .execute()
    }

    class GetRescheduleSlots : RequestContractBaseModel<SlotsResponseModel>() {
        override val identifier get() = PostboxRequestType.GET_SLOTS_SPROUT.name
        override val responseClass get() = SlotsResponseModel::class.java
        override val url get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/booking/getRescheduleSlots"
        override val method get() = RequestMethod.POST
        override val requestType get() = RequestType.ASYNCHRONOUS
    }

    class Reschedule : RequestContractBaseModel<ResponseBaseModel>() {
        override val identifier get() = PostboxRequestType.RESCHEDULE.name
        override val responseClass get() = ResponseBaseModel::class.java
        override val url get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/booking/reschedule"
        override val method get() = RequestMethod.POST
        override val requestType get() = RequestType.ASYNCHRONOUS
    }
}
