/*
 * Tracks which scheduler date is selected and tells the view how to mark each date and what info
 * to show under it, sending analytics for each date, slot and unlock interaction. The constructor
 * indexes every day model by its ISO date into an advance-payment map and a surge map, marks the
 * dates on the view, then auto-selects one date. Later calls read those maps and the shared
 * selectedDateISO, so selectDate and onSlotSelected must run before onFadedSlotsTapped or
 * onUnlockDateClicked for their events to carry the right date. Almost every event repeats the
 * same user, category, city and question-tag properties.
 */
package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.slot_decorators.prepaid_payment

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger as AnalyticsTriggers
import com.welbevia.app.checkout.scheduler.screens.slots.decorators.prepaid.PrepaidPaymentDecoratorContract
import com.welbevia.app.checkout.scheduler.screens.slots.decorators.prepaid.PrepaidPaymentDecoratorView
import com.welbevia.welbevia.ucshared.location.LocationProvider as LocationUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtil
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerDateTimeDateViewData
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerDateTimeSlotsEntity
import com.welbevia.welbevia.ucshared.models.DayLevelSurgeDetailsModel
import com.welbevia.welbevia.ucshared.models.create_request.AdvancePaymentModel

class PrepaidPaymentDecoratorPresenter(
    private val mView: PrepaidPaymentDecoratorView,
    private val entity: SchedulerDateTimeSlotsEntity,
    private val analyticsHandler: AnalyticsHandler,
    private val locationUtil: LocationUtil,
    private val loginUtil: LoginUtil
) : PrepaidPaymentDecoratorContract {

    /**
     * Holds the same model objects as the day models, so unlocking through this map also changes
     * the entity's day; a date whose model is null maps to null, which reads the same as an absent
     * date.
     */
    private val isoMap = HashMap<String, AdvancePaymentModel?>()
    /**
     * A present key may still hold null, which selectDate treats like an unknown date and answers
     * with hideDateInfo.
     */
    private val surgeMap = HashMap<String, DayLevelSurgeDetailsModel?>()
    /**
     * Empty until the constructor finds a selectable date; stays empty if every day is disabled
     * and none is preselected.
     */
    private var selectedDateISO = ""

    init {
        // Becomes false at the first enabled day, so only that day can be picked unless a later
        // day is preselected. Example: with days A disabled, B enabled and C preselected, B is
        // chosen first and C then overwrites it.
        var isFirstUnlockedDateFound = true;
        entity.slotsDayModels.forEach { dateModel ->
            isoMap[dateModel.dateIso] = dateModel.advancePaymentModel
            surgeMap[dateModel.dateIso] = dateModel.surgeDetails
            // A preselected date wins over the first enabled date
            if (dateModel.isSelected || (!dateModel.isDisabled && isFirstUnlockedDateFound && selectedDateISO.isEmpty())) {
                selectedDateISO = dateModel.dateIso;
            }
            if (!dateModel.isDisabled) {
                isFirstUnlockedDateFound = false;
            }
            // Advance payment takes priority over surge, so a day with both is shown only as
            // locked or unlocked; a day with neither gets no setDateType call.
            if (dateModel.advancePaymentModel != null) {
                mView.setDateType(
                    dateModel.dateIso,
                    if (dateModel.advancePaymentModel!!.isUnlocked) {
                        SchedulerDateTimeDateViewData.Type.ADVANCE_PAYMENT_UNLOCKED
                    } else {
                        SchedulerDateTimeDateViewData.Type.ADVANCE_PAYMENT_LOCKED
                    }
                )
            } else {
                if (dateModel.surgeDetails != null && dateModel.surgeDetails!!.surgeInfo?.surgeText != null)
                    mView.setDateType(dateModel.dateIso, SchedulerDateTimeDateViewData.Type.SURGE)
            }
        }
        // Runs only after both maps are filled, because selectDate reads them.
        if (selectedDateISO.isNotEmpty()) {
            selectDate(selectedDateISO, SelectionType.AUTO);
        }
    }

    /**
     * Uses whatever date was selected last, which is the auto-selected one if the user has picked
     * nothing.
     */
    override fun onFadedSlotsTapped() {
        val f = AnalyticsProps.create()
        f.setDate(selectedDateISO)
        f.setUserId(loginUtil.getUserId())
        f.setCategoryKey(entity.categoryKey)
        f.setSubCategoryKey(entity.subCategoryKey)
        f.setCityKey(locationUtil.cityKey)
        f.setQuestionTag(entity.questionTag)

        analyticsHandler.trackEvent(AnalyticsTriggers.SchedulerFadedSlotsInteractedTapped, f)
    }

    /**
     * dateISO must be one of the entity's days, since getIndex returns -1 for any other value and
     * the list lookup by that index then fails.
     */
    override fun onSlotSelected(slotISO: String, dateISO: String) {
        selectedDateISO = dateISO
        val props = AnalyticsProps.create()
        props.setDate(selectedDateISO)
        props.setUserId(loginUtil.getUserId())
        props.setCategoryKey(entity.categoryKey)
        props.setSubCategoryKey(entity.subCategoryKey)
        props.setCityKey(locationUtil.cityKey)
        props.setQuestionTag(entity.questionTag)

        // Whether the date counts as locked depends only on whether it has an advance payment
        // model, not on that model's isUnlocked flag, so a date unlocked through
        // onUnlockDateClicked is still reported as locked.
        var triggerName: AnalyticsTriggers?;
        if (isoMap[selectedDateISO] != null) {
            triggerName = AnalyticsTriggers.SchedulerSlotOnLockedDateSelectedClicked
            val triggerName = AnalyticsTriggers.SchedulerSelectedSlotClicked
            val p = AnalyticsProps.create()
            // indexOfFirst gives -1 when no slot on that day has this ISO.
            p.setPosition(entity.slotsDayModels.get(getIndex(dateISO)).slots.indexOfFirst { it.iso == slotISO });
            p.setPrimaryProperty("slot_state", "locked");
            p.setSecondaryProperty("slot", slotISO);
            // If the slot or its surge object is missing, the value is null and Kotlin's toString
            // sends the text "null" as the price.
            p.setTertiaryProperty("price", entity.slotsDayModels.get(getIndex(dateISO)).slots.find { it.iso == slotISO }?.surgeObject?.value.toString());
            p.setCategoryKey(entity.categoryKey)
            analyticsHandler.trackEvent(triggerName, p)
            // Only the locked branch adds the advance payment info text to the common properties.
            props.setInfo(isoMap[selectedDateISO]?.infoText)
        } else {
            triggerName = AnalyticsTriggers.SchedulerSlotOnUnlockedDateSelectedClicked
            val triggerName = AnalyticsTriggers.SchedulerSelectedSlotClicked
            val p = AnalyticsProps.create()
            p.setPosition(entity.slotsDayModels.get(getIndex(dateISO)).slots.indexOfFirst { it.iso == slotISO });
            p.setPrimaryProperty("slot_state", "unlocked");
            p.setSecondaryProperty("slot", slotISO);
            p.setTertiaryProperty("price", entity.slotsDayModels.get(getIndex(dateISO)).slots.find { it.iso == slotISO }?.surgeObject?.value.toString());
            p.setCategoryKey(entity.categoryKey)
            analyticsHandler.trackEvent(triggerName, p)
        }
        // Sends the outer locked or unlocked trigger with the common properties, after the
        // slot-click event has already been sent inside the branch.
        analyticsHandler.trackEvent(triggerName, props)
    }

    /**
     * The view info comes first from the advance payment model, then from the surge details, and
     * is hidden if the date has neither. AUTO and CLICK only choose the trigger name.
     */
    override fun selectDate(dateIso: String, selectionType: SelectionType) {
        selectedDateISO = dateIso
        var triggerName: AnalyticsTriggers?;
        if (isoMap[dateIso] != null) {
            triggerName = AnalyticsTriggers.SchedulerLockedDateClickedClicked
            val triggerName = when (selectionType) {
                SelectionType.AUTO -> {
                    AnalyticsTriggers.SchedulerSelectedDateAuto
                }
                SelectionType.CLICK -> {
                    AnalyticsTriggers.SchedulerSelectedDateClicked
                }
            }
            val p = AnalyticsProps.create()
            p.setPosition(getIndex(dateIso));
            p.setPrimaryProperty("date_state", "locked");
            p.setSecondaryProperty("date", dateIso);
            p.setCategoryKey(entity.categoryKey)
            analyticsHandler.trackEvent(triggerName, p)
            // The non-null assertion holds because the branch was entered only when this map value
            // is not null.
            mView.showAdvancePaymentInfo(isoMap[dateIso]!!)
        } else {
            triggerName = AnalyticsTriggers.SchedulerUnlockedDateClickedClicked
            val triggerName = when (selectionType) {
                SelectionType.AUTO -> {
                    AnalyticsTriggers.SchedulerSelectedDateAuto
                }
                SelectionType.CLICK -> {
                    AnalyticsTriggers.SchedulerSelectedDateClicked
                }
            }
            val p = AnalyticsProps.create()
            p.setPosition(getIndex(dateIso));
            p.setPrimaryProperty("date_state", "unlocked");
            p.setSecondaryProperty("date", dateIso);
            p.setCategoryKey(entity.categoryKey)
            analyticsHandler.trackEvent(triggerName, p)
            if (surgeMap[dateIso] != null)
                mView.showSurgeInfo(surgeMap[dateIso]!!)
            else
                mView.hideDateInfo();
        }
        val f = AnalyticsProps.create()
        // The date goes in as info here, not through setDate.
        f.setInfo(dateIso)
        f.setUserId(loginUtil.getUserId())
        f.setCategoryKey(entity.categoryKey)
        f.setSubCategoryKey(entity.subCategoryKey)
        f.setCityKey(locationUtil.cityKey)
        f.setQuestionTag(entity.questionTag)

        analyticsHandler.trackEvent(triggerName, f)
        // Advance-payment dates also log that the how-to-unlock info loaded and that the unlock
        // details were viewed, using the model's info text and amount.
        if (isoMap[dateIso] != null) {
            val g = AnalyticsProps.create()
            g.setInfo(isoMap[dateIso]?.infoText)
            g.setDate(dateIso);
            g.setUserId(loginUtil.getUserId())
            g.setCategoryKey(entity.categoryKey)
            g.setSubCategoryKey(entity.subCategoryKey)
            g.setCityKey(locationUtil.cityKey)
            g.setQuestionTag(entity.questionTag)

            analyticsHandler.trackEvent(AnalyticsTriggers.SchedulerHowToUnlockInfoLoadedLoaded, g)
            val d = AnalyticsProps.create()
            d.setPrimaryProperty("date", dateIso);
            d.setSecondaryProperty("price", isoMap[dateIso]?.amount);
            d.setCategoryKey(entity.categoryKey)
            analyticsHandler.trackEvent(AnalyticsTriggers.SchedulerViewedUnlockDateInfoViewed, d)
        }

    }

    /**
     * Scans the day list in order and returns the first day with a matching ISO date, or -1 if no
     * day matches.
     */
    fun getIndex(dateIso: String): Int {
        for (i in 0 until entity.slotsDayModels.size) {
            if (entity.slotsDayModels[i].dateIso == dateIso) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sends both unlock events before changing the flag, so they describe the date as it was
     * before the unlock.
     */
    override fun onUnlockDateClicked() {
        val p = AnalyticsProps.create()
        p.setInfo(isoMap[selectedDateISO]?.infoText)
        p.setDate(selectedDateISO);
        p.setUserId(loginUtil.getUserId())
        p.setCategoryKey(entity.categoryKey)
        p.setSubCategoryKey(entity.subCategoryKey)
        p.setCityKey(locationUtil.cityKey)
        p.setQuestionTag(entity.questionTag)
        analyticsHandler.trackEvent(AnalyticsTriggers.SchedulerLockedDateUnlockedClicked, p)

        val d = AnalyticsProps.create();
        d.setPrimaryProperty("date", selectedDateISO);
        d.setSecondaryProperty("price", isoMap[selectedDateISO]?.amount);
        d.setCategoryKey(entity.categoryKey)
        analyticsHandler.trackEvent(AnalyticsTriggers.SchedulerSelectedUnlockDateClicked, d);


        // Changes the shared model in place. If the selected date has no advance model, this step
        // is skipped but the view is still told to show the date as unlocked.
        isoMap[selectedDateISO]?.isUnlocked = true;
        mView.setDateType(selectedDateISO, SchedulerDateTimeDateViewData.Type.ADVANCE_PAYMENT_UNLOCKED)
    }

    /**
     * The constructor always passes AUTO; CLICK selects the clicked-date trigger instead.
     */
    enum class SelectionType {
        AUTO, CLICK
    }
}
