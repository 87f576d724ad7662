/*
 * Presenter for a rebook-provider scheduling screen. It lists providers, then builds date chips
 * and slot lists for the provider the user picks, pushes them to a weakly held view, and forwards
 * choices to the parent presenter `callback`. Construction runs onStart, which renders the
 * providers and seeds the shared SlotCachingRepository cache from the first rescheduling
 * provider's days. Picking a provider sets selectedProvider, which every date and slot builder
 * dereferences with !!, so those builders need a provider chosen first. For the id "uc_assist", an
 * unfetched date is fetched on demand and the answer comes back through onScreenDataLoaded or
 * onMessage.
 */
package com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.welbevia.analytics_client.core.events.EventLogger
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade as AnalyticsTracker
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger as AnalyticsTriggers
import com.welbevia.welbevia.checkout.R
import com.welbevia.welbevia.checkout.scheduler.helper.ParentPresenter
import com.welbevia.welbevia.checkout.scheduler.helper.ParentPresenterImpl
import com.welbevia.welbevia.checkout.scheduler.helper.SchedulerInjector
import com.welbevia.welbevia.checkout.scheduler.models.SlotsDisplayDetails
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerDateTimeDateViewData
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SlotCachingRepository
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SlotListItem
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SlotPricingViewData
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SlotViewData
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SlotsFetchListener
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.ScreenData
import com.welbevia.welbevia.ucshared.CodeUtil as CommonUtils
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.location.LocationUtil
import com.braderia.crashlytics.CrashlyticsLogger as CrashLogger
import com.welbevia.welbevia.ucshared.models.DayLevelSurgeDetailsModel
import com.welbevia.welbevia.ucshared.models.create_request.AdvancePaymentModel
import com.welbevia.welbevia.ucshared.models.create_request.ReBookingProviderModel
import com.welbevia.welbevia.ucshared.models.create_request.SlotsDayModel
import com.welbevia.welbevia.ucshared.resources.ResourceProvider
import com.welbevia.welbevia.ucshared.extras.ToastMessenger as UiMessenger
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * View calls mostly go through view.get()?., so they are silently skipped once the view has been
 * collected; only onScreenDataLoaded dereferences the view with !!.
 */
class SchedulerRebookProviderV2Presenter(
    val view: WeakReference<RebookProviderView>,
    val entity: SchedulerRebookProviderV2Entity,
    val callback: ParentPresenter,
    position: Int,
    val resources: ResourceProvider,
    val analyticsHandler: AnalyticsHandler,
    val locationUtil: LocationUtil
) : RebookProviderPresenter, SlotsFetchListener {

    /**
     * Marks whether the current run of slots has a happy hour applied (SLOT_BASED) or not
     * (DEFAULT); buildSlotListWithHappyHour inserts a pricing header each time this changes.
     */
    enum class SlotGroup {
        SLOT_BASED, DEFAULT
    }

    val categoryKey: String
    /**
     * Null until onPreferredProviderSelected finds a rescheduling provider whose providerId
     * matches; findSlotsDayModel, findDayIndex, buildDateViewData and getSelectedDateIso all throw
     * while it is null.
     */
    var selectedProvider: ReBookingProviderModel? = null
    val providerEntities: ArrayList<RebookProviderEntity>
    /**
     * Empty means no provider chosen. Set by buildProviderData when the preselected provider is
     * listed, or by onPreferredProviderSelected; compared against "uc_assist" to gate lazy slot
     * fetching and error reporting.
     */
    var selectedProviderId = ""
    /**
     * Cleared on every date change; onContinueClicked refuses to continue while this is null or
     * empty.
     */
    var selectedSlotIso: String? = null
    /**
     * Written by setSelectedDate, onDateSelected and onSlotSelected; buildDateViewData does not
     * read it and instead uses the isSelected flags on the day models.
     */
    private var selectedDateIso: String? = null
    /**
     * True only while onScreenDataLoaded rebuilds the dates after the clicked date turned out
     * disabled; it stops buildDateViewData from marking the first enabled date as selected in the
     * view data.
     */
    var ignoreSelection = false
    /**
     * Keyed by date ISO and filled from the selected provider's days in
     * onPreferredProviderSelected. Values may be null, and keys left over from an earlier provider
     * stay until overwritten. A non-null entry outranks a surge entry when the date alert is
     * chosen.
     */
    val advancePaymentMap = HashMap<String, AdvancePaymentModel?>()
    /**
     * Same keys as advancePaymentMap; consulted only when the advance payment entry for that date
     * is null.
     */
    val surgeMap = HashMap<String, DayLevelSurgeDetailsModel?>()
    /**
     * May be absent from providerEntities; buildProviderData then appends it to the end of the
     * provider list.
     */
    val preselectedProvider: RebookProviderEntity?

    var otherProviderIds = ""
    var preferredProviderIds = ""
    /**
     * Remembers the last provider id handled so that onProviderChanged fires only when the user
     * switches to a different provider, not when the same one is tapped again.
     */
    var lastProviderId = ""

    /**
     * The fields must be assigned before onStart runs, because onStart calls buildProviderData,
     * which reads providerEntities and preselectedProvider.
     */
    init {
        categoryKey = entity.categoryKey
        providerEntities = entity.providerEntities
        preselectedProvider = entity.preSelectedProviderEntity
        onStart()
    }

    override val tag: Int
        get() = 2

    override fun setSelectedDate(iso: String) {
        selectedDateIso = iso
    }

    override fun onDateSelected(iso: String) {
        // Only "uc_assist" fetches lazily. The !! requires the ISO to be in the cache that onStart
        // and onScreenDataLoaded fill; a date missing from it throws.
        if (selectedProviderId == "uc_assist") {
            // Case of new found date which was not fetched earlier.
            val slotsDayModel: SlotsDayModel = SlotCachingRepository.dateToSlotsDayModel[iso]!!
            if (!slotsDayModel.isSlotsFetched) {
                // Passes this presenter as the listener, so the fetched page returns through
                // onScreenDataLoaded and failures through onMessage. The cast throws unless the
                // parent is a ParentPresenterImpl.
                SlotCachingRepository.fetchSlots(
                    entity.preSelectAddress,
                    entity.preReqId,
                    iso,
                    this,
                    callback as ParentPresenterImpl,
                    entity.pageSessionId
                )
            }
        }

        // With happy hour details present, the slot list is interleaved with pricing headers;
        // otherwise it holds plain slot rows.
        if (entity.happyHourDetails != null) {
            val viewT = view.get()
            viewT?.showSlots(buildSlotListWithHappyHour(iso))
        } else {
            val viewT = view.get()
            viewT?.showSlots(buildSlotList(iso))
        }

        // The new date is stored only after the slots are built. The old slot choice is dropped,
        // and Continue stays disabled until a slot on this date is picked.
        selectedDateIso = iso
        selectedSlotIso = null

        // call on reset
        callback.setContinueEnabled(false)
        callback.clearSelectedSlot()

        // Update advance payment card and footer alert.
        if (advancePaymentMap[iso] != null) {
            val viewT = view.get()
            viewT?.showAdvancePayment(advancePaymentMap[iso]!!)
        } else if (surgeMap[iso] != null) {
            val viewT = view.get()
            viewT?.showSurgeDetails(surgeMap[iso]!!)
        } else {
            val viewT = view.get()
            viewT?.hideDateAlerts()
        }

        callback.stopLoading()

        val viewT = view.get()
        viewT?.hideLoader()
    }

    override fun onSlotSelected(slotISO: String, dateISO: String) {

        // The date must belong to the selected provider, or !! throws. onSlotChosen fires only
        // when the ISO matches a slot of that day, while updateSlot below is called either way.
        val slotsDayModel = findSlotsDayModel(dateISO)!!
        for (slot in slotsDayModel.slots) {
            if (slot.iso == slotISO) {
                callback.onSlotChosen(slotISO, dateISO)
                break
            }
        }

        selectedSlotIso = slotISO
        selectedDateIso = dateISO

        callback.updateSlot(slotISO, selectedDateIso!!)
    }

    override fun onPreferredProviderSelected(providerId: String, isUcPlus: Boolean) {

        // The same click goes out twice, through the static tracker and through the injected
        // handler, each carrying different properties.
        AnalyticsTracker.dispatch(
            AnalyticsTriggers.QnaFlowRebookProPreferredProClicked,
            AnalyticsProps.create().putCategoryKey(categoryKey).putEventValue(providerId)
        )

        analyticsHandler.logEvent(
            AnalyticsTriggers.SchedulerSelectedPreferredProClicked,
            AnalyticsProps.create()
                .putString("preferred_pro", providerId)
                .putValue("page_session_id", entity.pageSessionId)
                .putBoolean("uc_plus_pro", isUcPlus)
                .putCategoryKey(categoryKey)
        )

        this.selectedProviderId = providerId
        // No break, so if ids repeat the last matching provider wins; with no match
        // selectedProvider keeps its previous value.
        for (provider in entity.reschedulingProviders) {
            if (selectedProviderId == provider.providerId) {
                selectedProvider = provider
            }
        }

        if (lastProviderId != providerId) {
            lastProviderId = providerId

            view.get()?.onProviderChanged()
        }

        analyticsHandler.logEvent(
            AnalyticsTriggers.QnaFlowDateTimeLoaded,
            AnalyticsProps.create().putCategoryKey(entity.categoryKey)
        )

        // Date view data is built while the maps still hold the previous entries; the maps are
        // refreshed below, and the final block re-shows the alert for the selected date using the
        // refreshed values.
        val schedulerDateTimeDateViewData = buildDateViewData()

        view.get()?.showDates(schedulerDateTimeDateViewData)

        if (entity.happyHourDetails != null) {
            // getSelectedDateIso reads the day models, which buildDateViewData may have just
            // marked selected, so the slots follow the highlighted date.
            view.get()?.showSlots(buildSlotListWithHappyHour(getSelectedDateIso()))
        } else {
            view.get()?.showSlots(buildSlotList(getSelectedDateIso()))
        }

        callback.onProviderSelected(providerId)
        // selectedSlotIso is not cleared here, so Continue stays enabled if a slot was already
        // chosen.
        callback.setContinueEnabled(!CommonUtils.isEmpty(selectedSlotIso))

        // call on reset
        callback.stopLoading()
        view.get()?.hideLoader()

        // Update maps with new details
        for (day in selectedProvider!!.providerSlots) {
            advancePaymentMap[day.dateIso] = day.advancePaymentModel
            surgeMap[day.dateIso] = day.surgeDetails
            if (day.advancePaymentModel != null) {
                val type = if (day.advancePaymentModel.isUnlocked) {
                    SchedulerDateTimeDateViewData.Type.ADVANCE_PAYMENT_UNLOCKED
                } else {
                    SchedulerDateTimeDateViewData.Type.ADVANCE_PAYMENT_LOCKED
                }
                view.get()?.updateDateType(day.dateIso, type)
            } else if (day.surgeDetails != null) {
                view.get()?.updateDateType(day.dateIso, SchedulerDateTimeDateViewData.Type.SURGE)
            }

        }
        // find the last selected date
        var lastKey = ""
        // Scans every item, so if several are marked selected the last one gives the key; an empty
        // key means no date is selected and the alert area is left as it is.
        for (i in 0 until schedulerDateTimeDateViewData.size) {
            if (schedulerDateTimeDateViewData[i].isSelected) {
                lastKey = schedulerDateTimeDateViewData[i].dateIso
            }
        }
        if (!TextUtils.isEmpty(lastKey)) {
            // Update advance payment card and footer alert.
            if (advancePaymentMap[lastKey] != null) {
                view.get()?.showAdvancePayment(advancePaymentMap[lastKey]!!)
            } else if (surgeMap[lastKey] != null) {
                view.get()?.showSurgeDetails(surgeMap[lastKey]!!)
            } else {
                view.get()?.hideDateAlerts()
            }
        }

    }

    override fun getSlotsDisplayDetails(): SlotsDisplayDetails = entity.slotsDisplayDetails

    override fun onScreenDataLoaded(paginatedtData: ScreenData, clickedDate: String) {
        if (selectedProviderId == "uc_assist") {
            // Works only on the first rescheduling provider's day list, which is cleared and
            // refilled with every day held in the shared cache after the new page is merged in.
            val dates = entity.reschedulingProviders[0].providerSlots
            val paginatedSlotsResponse = paginatedtData.slotsModel!!

            val fetchedDates = paginatedSlotsResponse.slotDays
            SlotCachingRepository.cacheSlotDays(fetchedDates)

            dates.clear()

            val updatedMap = SlotCachingRepository.dateToSlotsDayModel
            for ((_, value) in updatedMap.entries) {
                // The clicked date is selected only if enabled. A disabled clicked date is
                // deselected and sets ignoreSelection, so no other date gets highlighted in its
                // place; every other date is deselected.
                if ((value.dateIso == clickedDate) && !value.isDisabled) {
                    value.setSelected(true)
                } else if ((value.dateIso == clickedDate) && value.isDisabled) {
                    this.ignoreSelection = true
                    value.setSelected(false)
                } else {
                    value.setSelected(false)
                }
                dates.add(value)
            }

            callback.setLoading(false)

            // build date view data
            val schedulerDateTimeDateViewData = buildDateViewData()
            // ignoreSelection is reset right after the refresh so that later builds can
            // auto-select the first enabled date again.
            view.get()!!.refreshDates(schedulerDateTimeDateViewData, clickedDate)

            // reset
            ignoreSelection = false

            // build slots view data
            view.get()!!.showSlots(buildSlotList(clickedDate))
        }
    }

    /**
     * Fetch failures are handled only for "uc_assist": loading stops and the message goes to
     * reportError.
     */
    override fun onMessage(message: String) {
        if (selectedProviderId == "uc_assist") {
            callback.setLoading(false)
            reportError(message)
        }
    }

    override fun onPause() {
        //no - op
    }

    override fun onError(message: String) {
        view.get()?.showError(message)
    }

    /**
     * The provider list is shown first, since buildProviderData may set selectedProviderId. The
     * shared cache is cleared before seeding so days from an earlier scheduler session do not
     * linger.
     */
    override fun onStart() {
        view.get()?.showProviders(buildProviderData())
        SlotCachingRepository.dateToSlotsDayModel.clear()
        val dates = entity.reschedulingProviders[0].providerSlots
        SlotCachingRepository.cacheSlotDays(dates)

        AnalyticsTracker.dispatch(
            AnalyticsTriggers.QnaFlowRebookProLoaded,
            AnalyticsProps.create().putCategoryKey(categoryKey)
        )
        AnalyticsTracker.dispatch(
            AnalyticsTriggers.SchedulerViewedSchedulerViewed,
            AnalyticsProps.create().putCategoryKey(categoryKey)
        )
        EventLogger.sendEvent("viewed_scheduler", AnalyticsProps.create().putCategoryKey(categoryKey))

        callback.clearSelectedSlot()
        callback.stopLoading()
        view.get()?.hideLoader()
    }

    /**
     * A missing provider shows an error but does not return; the slot check below still runs, and
     * only a missing date or slot stops continuation.
     */
    override fun onContinueClicked() {
        if (TextUtils.isEmpty(selectedProviderId)) {
            view.get()?.showError(UcSharedApplication.context.getString(R.string.please_select_provider))
        } else {
            callback.onProviderSelected(selectedProviderId)
        }

        if (CommonUtils.isEmpty(selectedDateIso) || CommonUtils.isEmpty(selectedSlotIso)) {
            view.get()?.showError(UcSharedApplication.context.getString(R.string.please_select_a_slot))
            return
        }
        callback.onContinue(selectedSlotIso!!, selectedDateIso!!)
    }

    override fun onReset() {
        callback.reset()
    }

    /**
     * Marks the stored model for the selected date as unlocked, or does nothing if none is stored,
     * then repaints that chip. The !! requires a selected date.
     */
    override fun unlockAdvancePayment(){
        selectedDateIso?.let { advancePaymentMap[it] }?.isUnlocked = true
        view.get()?.updateDateType(selectedDateIso!!, SchedulerDateTimeDateViewData.Type.ADVANCE_PAYMENT_UNLOCKED)
    }

    /**
     * Matches the date ISO ignoring case and returns the first hit, or null when the selected
     * provider has no such day.
     */
    fun findSlotsDayModel(date: String): SlotsDayModel? {
        for (day in selectedProvider!!.providerSlots) {
            if (day.dateIso.equals(date, ignoreCase = true)) {
                return day
            }
        }
        return null
    }

    /**
     * Exact-case match, returning -1 when not found. Used for analytics labels: the third day
     * gives "T2", and an unknown date gives "T-1".
     */
    fun findDayIndex(date: String): Int {
        for (i in 0 until selectedProvider!!.providerSlots.size) {
            val day = selectedProvider!!.providerSlots[i]
            if (day.dateIso == date) return i
        }
        return -1
    }

    /**
     * Logs both date-change analytics events on every call, including rebuilds triggered by
     * provider changes. An unknown date shows the no-slot error and returns an empty list.
     */
    fun buildSlotList(date: String): ArrayList<SlotListItem> {
        analyticsHandler.logEvent(
            AnalyticsTriggers.QnaFlowChangeSchedulerDate, AnalyticsProps.create()
                .putEventValue("T" + findDayIndex(date))
                .putCategoryKey(entity.categoryKey)
                .putPageName(entity.pageName)
                .putCategoryQuestionId(entity.categoryQuestionId)
        )

        analyticsHandler.logEvent(
            AnalyticsTriggers.SchedulerSelectedDateClicked,
            AnalyticsProps.create().putEventIndex(findDayIndex(date))
                .putString("date_state", "")
                .putValue("date", date)
                .putCategoryKey(entity.categoryKey)
        )

        val list = ArrayList<SlotListItem>()
        val slotsDayModel = findSlotsDayModel(date)
        if (slotsDayModel != null) {
            for (model in slotsDayModel.slots) {
                val timeText = model.displayString
                val slotISO = model.iso
                val isDisabled = model.isSlotBlocked
                val slot = SlotViewData(timeText, slotISO, date, false, isDisabled)
                slot.setSelected(model.isSelected)

                list.add(slot)
            }
        } else {
            view.get()?.showError(resources.getString(R.string.no_slot_available))
        }
        return list
    }

    /**
     * Needs a day with at least one slot (slots[0]) and non-null happy hour prices, or !! throws.
     * Example: slots happy, happy, normal, happy yield header SLOT_BASED, slot, slot, header
     * DEFAULT, slot, header SLOT_BASED, slot. The day's advance payment amount is passed as the
     * surgeFactor argument.
     */
    fun buildSlotListWithHappyHour(date: String): ArrayList<SlotListItem> {
        analyticsHandler.logEvent(
            AnalyticsTriggers.QnaFlowChangeSchedulerDate, AnalyticsProps.create()
                .putEventValue("T" + findDayIndex(date))
                .putCategoryKey(entity.categoryKey)
                .putPageName(entity.pageName)
                .putCategoryQuestionId(entity.categoryQuestionId)
        )

        analyticsHandler.logEvent(
            AnalyticsTriggers.SchedulerSelectedDateClicked,
            AnalyticsProps.create().putEventIndex(findDayIndex(date))
                .putString("date_state", "")
                .putValue("date", date)
                .putCategoryKey(entity.categoryKey)
        )

        val list = ArrayList<SlotListItem>()

        val slotsDayModel = findSlotsDayModel(date)
        if (slotsDayModel != null) {
            // Keep tracking the last status of happyHourStatus and make it up to date at any time.
            val slotsFirst = slotsDayModel.slots[0]
            val happyHourFirst = slotsFirst.happyHourModel
            var lastHappyHourStatus = if (happyHourFirst != null && happyHourFirst.isApplied) {
                SlotGroup.SLOT_BASED
            } else {
                SlotGroup.DEFAULT
            }

            list.add(
                buildPricing(
                    lastHappyHourStatus,
                    entity.happyHourDetails?.preDiscountPrice!!,
                    entity.happyHourDetails?.postDiscountPrice!!,
                    slotsDayModel.advancePaymentModel?.amount
                )
            )
            // A header is added only on a status change, so a run of slots with the same status
            // shares the one header above it.
            for (slot in slotsDayModel.slots) {
                val happyHourData = slot.happyHourModel
                if (happyHourData != null && happyHourData.isApplied) {
                    if (lastHappyHourStatus == SlotGroup.DEFAULT) {
                        lastHappyHourStatus = SlotGroup.SLOT_BASED
                        list.add(
                            buildPricing(
                                lastHappyHourStatus,
                                entity.happyHourDetails?.preDiscountPrice!!,
                                entity.happyHourDetails?.postDiscountPrice!!,
                                slotsDayModel.advancePaymentModel?.amount
                            )
                        )
                    }
                } else {
                    if (lastHappyHourStatus == SlotGroup.SLOT_BASED) {
                        lastHappyHourStatus = SlotGroup.DEFAULT
                        list.add(
                            buildPricing(
                                lastHappyHourStatus,
                                entity.happyHourDetails?.preDiscountPrice!!,
                                entity.happyHourDetails?.postDiscountPrice!!,
                                slotsDayModel.advancePaymentModel?.amount
                            )
                        )
                    }
                }
                val timeText = slot.displayString
                val slotISO = slot.iso
                val isDisabled = slot.isSlotBlocked
                val slotAdapterModel =
                    SlotViewData(timeText, slotISO, date, false, isDisabled)
                slotAdapterModel.setSelected(slot.isSelected)
                list.add(slotAdapterModel)
            }
        } else {
            view.get()?.showError(resources.getString(R.string.no_slot_available))
        }
        return list
    }

    /**
     * Chooses strike-through pricing for happy-hour runs and single-price pricing for default
     * runs; both add rest-after-service text only when surgeFactor is non-null.
     */
    fun buildPricing(
        happyHourStatus: SlotGroup,
        preDiscount: Number,
        postDiscount: Number,
        surgeFactor: Number?
    ): SlotPricingViewData {
        return when (happyHourStatus) {
            SlotGroup.DEFAULT -> {
                buildDefaultPricing(preDiscount, surgeFactor)
            }
            SlotGroup.SLOT_BASED -> {
                buildSlotBasedPricing(preDiscount, postDiscount, surgeFactor)
            }
        }
    }

    /**
     * The rest text is computed from the discounted price. If the view is gone, the price text
     * falls back to an empty builder and the description to an empty string.
     */
    fun buildSlotBasedPricing(
        preDiscount: Number,
        postDiscount: Number,
        surgeFactor: Number?
    ): SlotPricingViewData {

        var surgeText: String? = ""

        surgeFactor?.let {
            surgeText = buildAdvanceRestText(postDiscount, it)
        }

        val preDiscountText = resources.formatPrice(preDiscount.toDouble(), locationUtil.currencyCode)
        val postDiscountText = resources.formatPrice(postDiscount.toDouble(), locationUtil.currencyCode)

        val spannableStrikeThroughText = view.get()
            ?.buildPriceText(preDiscountText, postDiscountText, surgeText) ?: SpannableStringBuilder()

        val slotDescription =
            view.get()?.getSlotDescription(true) ?: SpannableString("")

        return SlotPricingViewData(slotDescription, spannableStrikeThroughText)

    }

    /**
     * No strike-through price is passed. If the view is gone, the description falls back to the
     * default_slot_description string instead of empty.
     */
    fun buildDefaultPricing(
        discount: Number,
        surgeFactor: Number?
    ): SlotPricingViewData {

        var surgeText: String? = ""
        surgeFactor?.let {
            surgeText = buildAdvanceRestText(discount, it)
        }

        val spannableStrikeThroughText = view.get()
            ?.buildPriceText(null, resources.formatPrice(discount.toDouble(), locationUtil.currencyCode), surgeText)
            ?: SpannableStringBuilder()


        val slotDescription =
            view.get()?.getSlotDescription(false)
                ?: SpannableString(resources.getString(R.string.default_slot_description))
        return SlotPricingViewData(slotDescription, spannableStrikeThroughText)
    }

    /**
     * Both amounts are truncated to Int before subtracting: amount 499.9 with paid 100.5 gives 499
     * - 100 = 399. The paid amount and the rest are formatted in the location's currency and
     * wrapped in parentheses.
     */
    fun buildAdvanceRestText(amount: Number, paidAmount: Number): String {
        val confirmationText = String.format(
            Locale.getDefault(),
            resources.getString(R.string.advance_rest_after_service),
            resources.formatPrice(paidAmount.toDouble(), locationUtil.currencyCode),
            resources.formatPrice(
                (amount.toInt().minus(paidAmount.toInt())).toDouble(),
                locationUtil.currencyCode
            )
        )
        return "($confirmationText)"
    }

    /**
     * When no day is marked selected, the first enabled day becomes selected. Example with days
     * disabled, enabled, enabled: day 0 is skipped but keeps isAllSelectedPrior true, day 1 is
     * selected and its alert shown, and day 2 is not selected. Otherwise the day whose ISO
     * matches, ignoring case, is marked selected.
     */
    fun buildDateViewData(): ArrayList<SchedulerDateTimeDateViewData> {
        val selectedDate = getSelectedDateIso()
        val schedulerDateTimeDateViewData = ArrayList<SchedulerDateTimeDateViewData>()
        var isAllSelectedPrior = true

        for (i in 0 until selectedProvider!!.providerSlots.size) {
            val day = selectedProvider!!.providerSlots[i]
            val schedulerDateTimeDateViewDataItem = SchedulerDateTimeDateViewData(
                day.dateDisplayModel.dayInWeek,
                day.dateDisplayModel.dayInMonth,
                day.dateDisplayModel.month,
                day.dateIso,
                (isAllSelectedPrior && !day.isDisabled && CommonUtils.isEmpty(selectedDate) && !ignoreSelection),
                day.isDisabled,
                day.displayMessage,
                day.surgeDetails
            )

            // when no date is selected, select the first enabled date
            if (isAllSelectedPrior && !day.isDisabled && CommonUtils.isEmpty(selectedDate)) {
                // Marking the model as well as the view item makes later getSelectedDateIso calls
                // return this day, so slots and alerts follow it.
                day.setSelected(true)
                if (advancePaymentMap[day.dateIso] != null) {
                    view.get()?.showAdvancePayment(advancePaymentMap[day.dateIso]!!)
                } else if (surgeMap[day.dateIso] != null) {
                    view.get()?.showSurgeDetails(surgeMap[day.dateIso]!!)
                } else {
                    view.get()?.hideDateAlerts()
                }
            }

            // Stays true only while every day so far is disabled, so the auto-selection above can
            // happen at most once per build.
            isAllSelectedPrior = isAllSelectedPrior && (day.isDisabled)

            // if a date is already selected by user
            if (!CommonUtils.isEmpty(selectedDate) && day.dateIso.equals(selectedDate, ignoreCase = true)) {
                schedulerDateTimeDateViewDataItem.setSelected(true)
                if (advancePaymentMap[selectedDate] != null) {
                    view.get()?.showAdvancePayment(advancePaymentMap[selectedDate]!!)
                } else if (surgeMap[selectedDate] != null) {
                    view.get()?.showSurgeDetails(surgeMap[selectedDate]!!)
                } else {
                    view.get()?.hideDateAlerts()
                }
            }
            schedulerDateTimeDateViewData.add(schedulerDateTimeDateViewDataItem)
        }
        return schedulerDateTimeDateViewData
    }

    /*
        Find the iso of the date for which isSelected is true, or empty if none.
    */
    fun getSelectedDateIso(): String {
        // Returns the first selected day in provider order.
        for (day in selectedProvider!!.providerSlots) {
            if (day.isSelected) {
                return day.dateIso
            }
        }
        return ""
    }

    /** Build list of viewData for each provider which is used to show different views for each provider in scheduler. */
    fun buildProviderData(): ArrayList<RebookProviderViewData> {
        val providerViewDataList = ArrayList<RebookProviderViewData>()
        var isProvidersPreSelected = false
        for (providerEntity in providerEntities) {
            val providerData = if (providerEntity.providerId.equals("uc_assist", ignoreCase = true)) {
                RebookProviderViewData(
                    providerEntity.providerId,
                    providerEntity.title,
                    providerEntity.subtitle,
                    providerEntity.rating,
                    providerEntity.name,
                    providerEntity.description,
                    providerEntity.membershipInfo,
                    providerEntity.tags
                )
            } else {
                RebookProviderViewData(
                    providerEntity.providerId,
                    providerEntity.name,
                    providerEntity.imageUrl,
                    providerEntity.rating,
                    providerEntity.jobsCount,
                    providerEntity.title,
                    providerEntity.subtitle,
                    providerEntity.badgeText,
                    providerEntity.description,
                    providerEntity.membershipInfo,
                    providerEntity.tags
                )
            }
            if ((preselectedProvider != null) && (providerEntity.providerId == preselectedProvider.providerId)) {
                selectedProviderId = providerEntity.providerId
                providerData.setSelected(true)
                isProvidersPreSelected = true
            }
            if (providerEntity.isPreferred) {
                providerData.setSelected(true)
            }
            providerViewDataList.add(providerData)
        }

        // the concatenated ids are not stored back
        for (providerData in providerViewDataList) {
            if (providerData.isSelected) {
                if (TextUtils.isEmpty(preferredProviderIds)) {
                    preferredProviderIds.plus(';' + providerData.providerId)
                } else {
                    preferredProviderIds.plus(providerData.providerId)
                }
            } else {
                if (TextUtils.isEmpty(otherProviderIds)) {
                    otherProviderIds.plus(';' + providerData.providerId)
                } else {
                    otherProviderIds.plus(providerData.providerId)
                }
            }
        }

        // Adding analytics for preferred providers.
        analyticsHandler.logEvent(
            AnalyticsTriggers.PreferredProSlotPageOptionShown, AnalyticsProps.create()
                .putSecondaryEventValue(preferredProviderIds)
                .putEventValue(otherProviderIds)
                .putCategoryKey(categoryKey)
                .putPageName(entity.pageName)
                .putCategoryQuestionId(entity.categoryQuestionId)
        )

        // A preselected provider absent from the list is appended at the end with the full
        // constructor and is left unselected.
        if (!isProvidersPreSelected && (preselectedProvider != null)) {
            providerViewDataList.add(
                RebookProviderViewData(
                    preselectedProvider.providerId,
                    preselectedProvider.name,
                    preselectedProvider.imageUrl,
                    preselectedProvider.rating,
                    preselectedProvider.jobsCount,
                    preselectedProvider.title,
                    preselectedProvider.subtitle,
                    preselectedProvider.badgeText,
                    preselectedProvider.description,
                    preselectedProvider.membershipInfo,
                    preselectedProvider.tags
                )
            )
        }
        return providerViewDataList
    }

    /**
     * Acts only for "uc_assist". The parameter carries an error message; an empty one is replaced
     * by the default error text. After notifying the listener it clears the dependencies listener
     * and shows a toast. A NullPointerException on this path is logged to the crash logger instead
     * of propagating.
     */
    fun reportError(slotISO: String) {
        if (selectedProviderId == "uc_assist") {
            try {
                if (SchedulerInjector.getInstance().schedulerListener != null) {
                    if (!TextUtils.isEmpty(slotISO)) {
                        SchedulerInjector.getInstance().schedulerListener.onError(slotISO)
                    } else {
                        SchedulerInjector.getInstance().schedulerListener
                            .onError(UcSharedApplication.context.resources.getString(R.string.default_error_message))
                    }
                    SchedulerInjector.getInstance().dependencies.listener = null
                    UiMessenger.getInstance()
                        .showMessage(UcSharedApplication.context.resources.getString(R.string.default_error_message))
                }
            } catch (ioException: NullPointerException) {
                CrashLogger.logException(ioException)
            }
        }
    }
}
