/*
 * Shows a list of skip options for a scheduled booking, lets the user pick one (optionally with a
 * start and end date), confirms it in a dialog and saves it, returning RESULT_OK once saving
 * succeeds. The view model loads the options and reports Loading, Success, Error or Saved states,
 * which the observer maps onto the list, progress bar, retry view and bottom CTA. Selection and
 * date choices change the view model's item objects in place and then resubmit them to the
 * adapter. The chosen keys and the startDate/endDate fields are read when the confirmation
 * dialog's skip CTA triggers the save. Analytics events are sent on view, on opening the
 * confirmation and on each dialog choice.
 */
package com.welbevia.welbevia.core.scheduled_bookings

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.databinding.ActivitySingleSelectOptionsBinding
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.common.ActivityScreenSource
import com.welbevia.welbevia.ucshared.common.ui.UCCalendarViewDialog
import com.welbevia.welbevia.ucshared.common.ui.UCInfoDialogVerticalButtons
import com.welbevia.welbevia.ucshared.extras.BookingAction
import com.welbevia.welbevia.ucshared.extras.TapActionType
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.CallToActionModel
import com.welbevia.welbevia.ucshared.models.appconfig.UcInfoBottomSheetOrDialogModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.UcProgressBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Receives item callbacks from SingleSelectOptionItemsAdapter, which is built with this activity
 * as its handler.
 */
class SingleSelectOptionActivity : UcBaseActivity(), BaseItemClickHandler {
    private lateinit var activitySingleSelectOptionsBinding: ActivitySingleSelectOptionsBinding
    private lateinit var singleSelectViewGroup: Group
    lateinit var singleSelectOptionsList: RecyclerView
    lateinit var progressBar: UcProgressBar
    private var noInternetView: NoInternetView? = null
    /**
     * Epoch millis; defaults to the moment the activity is built, so an end date must be later
     * than that until a start date is picked.
     */
    private var startDate = System.currentTimeMillis()
    /**
     * Zero means no end date has been picked yet; onStartDateSelected relies on this to skip its
     * ordering check.
     */
    private var endDate: Long = 0L
    lateinit var singleSelectOptionsListAdapter: SingleSelectOptionItemsAdapter
    /**
     * Filled by onItemSelected and sent to the save call and to analytics; empty until an option
     * is tapped.
     */
    private var selectedCtaActionKey = ""
    private var selectedActionKey = ""
    /**
     * Compared with selectedCtaActionKey to decide whether the "date_details" key and the
     * "start,end" millis pair are added to analytics.
     */
    private var SKIP_MULTIPLE_BOOKINGS = "skip_multiple_bookings"
    private var SKIP = "skip"
    private var DISMISS = "dismiss"
    /**
     * Formats today in English, for example "Mon Jan 05"; onStartDateSelected replaces it with the
     * dialog's third value, which becomes the item's selectionLabel when an end date is set.
     */
    private var pauseFrom: String = SimpleDateFormat("EEE MMM dd", Locale.ENGLISH).format(Calendar.getInstance().time)
    private val singleSelectOptionsViewModel: SingleSelectOptionsViewModel by lazy {
        ViewModelProvider(
            this,
            SingleSelectOptionsViewModelFactory()
        )[SingleSelectOptionsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activitySingleSelectOptionsBinding = ActivitySingleSelectOptionsBinding.inflate(layoutInflater)
        setContentView(activitySingleSelectOptionsBinding.root)
        // Must run before the fetch and the analytics call, because both read
        // singleSelectActivityModel, which intentHandler sets.
        intentHandler()
        initViews()
        attachObservers()
        singleSelectOptionsViewModel.fetchSingleSelectOptions()
        sendEvent(
            AnalyticsTrigger.ViewedSkipOptionsScheduledBookingsSkip,
            singleSelectOptionsViewModel.singleSelectActivityModel.scheduledBookingContext?.optInId
        )
    }

    private fun attachObservers() {
        singleSelectOptionsViewModel.getState().observe(this, Observer { state ->
            when (state) {
                is ViewState.Success -> {
                    // An empty or null list leaves the views as Loading left them, so the progress
                    // bar stays visible.
                    if (CodeUtil.isArrayNotEmpty(state.itemsList)) {
                        singleSelectOptionsListAdapter.submitList(state.itemsList?.toMutableList())
                        singleSelectViewGroup.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        noInternetView?.visibility = View.GONE
                        noInternetView?.revealPageReady()
                    }
                    state.header?.let {
                        CodeUtil.setTextWithFontAndWeight(activitySingleSelectOptionsBinding.headerView, it)
                    }
                    state.bottomCta?.let {
                        CodeUtil.setCtaTextWithFontAndWeight(activitySingleSelectOptionsBinding.ctaView, it)
                        // The CTA and divider stay hidden after loading; onItemSelected makes them
                        // visible once the user picks an option.
                        CodeUtil.setViewVisibility(View.GONE, activitySingleSelectOptionsBinding.ctaView, activitySingleSelectOptionsBinding.dividerView)
                        activitySingleSelectOptionsBinding.ctaView.setOnClickListener {
                            // Clicks do nothing when the state carries no confirmation dialog
                            // model.
                            state.confirmationDailog?.let { model ->
                                onBottomCtaSelected(model)
                            }
                        }
                    }
                }
                is ViewState.Loading -> {
                    singleSelectViewGroup.visibility = View.GONE
                    CodeUtil.setViewVisibility(
                        View.GONE,
                        activitySingleSelectOptionsBinding.ctaView,
                        activitySingleSelectOptionsBinding.dividerView
                    )
                    progressBar.visibility = View.VISIBLE
                    noInternetView?.visibility = View.GONE
                }
                is ViewState.Error -> {
                    // The retry listener registered below calls fetchSingleSelectOptions again,
                    // which moves the state back through Loading.
                    noInternetView?.visibility = View.VISIBLE
                    CodeUtil.setViewVisibility(
                        View.GONE,
                        singleSelectViewGroup,
                        progressBar
                    )
                }
                is ViewState.Saved -> {
                    // The empty bundle goes back under "react_activity_result_bundle" with
                    // RESULT_OK, and finish() returns the caller to its screen.
                    val bundle = android.os.Bundle()
                    intent.putExtra("react_activity_result_bundle", bundle)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                else -> {}
            }
        })
        noInternetView?.setRefreshClickListener { singleSelectOptionsViewModel.fetchSingleSelectOptions() }
    }

    private fun onBottomCtaSelected(model: UcInfoBottomSheetOrDialogModel) {
        // Modified on the shared model object before it is handed to the dialog.
        model.visible = false
        // Both buttons go to the same handler, which tells them apart only by the CTA's
        // ctaActionKey.
        val dialog = UCInfoDialogVerticalButtons.newInstance(
            model,
            getTrackingData(),
            primaryCtaClickListener = { onCtaActionConfirmatiionDialogItemClicked(it) },
            secondaryCtaClickListener = { onCtaActionConfirmatiionDialogItemClicked(it) })
        dialog.show(supportFragmentManager, dialog.tag)
        // Sent when the dialog opens, not when the user confirms. For example, with
        // "skip_multiple_bookings" selected and dates 1000 and 5000 it adds
        // date_details="1000,5000".
        sendEvent(
            AnalyticsTrigger.ConfirmedSkipScheduledBookingsSkip,
            singleSelectOptionsViewModel.singleSelectActivityModel.scheduledBookingContext?.optInId,
            "skip_value",
            selectedCtaActionKey,
            if (selectedCtaActionKey == SKIP_MULTIPLE_BOOKINGS) "date_details" else null,
            if (selectedCtaActionKey == SKIP_MULTIPLE_BOOKINGS) "${startDate},${endDate}" else null,
        )
    }

    /**
     * Only CTA_ACTION taps are handled; any other tap type, or a null CTA, is ignored without
     * analytics.
     */
    private fun onCtaActionConfirmatiionDialogItemClicked(CtaModel: CallToActionModel?) {
        when (CtaModel?.tapAction?.type) {
            TapActionType.CTA_ACTION -> {
                CtaModel?.tapAction?.data?.ctaActionKey.let {
                    when (it) {
                        // Either skip key saves with the current selection and dates; the result
                        // arrives later as ViewState.Saved in the observer.
                        BookingAction.SKIP.value, BookingAction.SKIP_BOOKING.value -> {
                            singleSelectOptionsViewModel.saveSingleSelectOptions(
                                selectedCtaActionKey,
                                startDate,
                                endDate,
                                selectedActionKey
                            )
                            sendEvent(
                                AnalyticsTrigger.ConfirmedSkipInfoDialogScheduledBookingsSkip,
                                singleSelectOptionsViewModel.singleSelectActivityModel.scheduledBookingContext?.optInId,
                                "cta_action_key",
                                SKIP,
                                if (selectedCtaActionKey == SKIP_MULTIPLE_BOOKINGS) "date_details" else null,
                                if (selectedCtaActionKey == SKIP_MULTIPLE_BOOKINGS) "${startDate},${endDate}" else null,
                            )
                        }
                        else -> {
                            // Any other action key, including null, is logged as a dismiss and
                            // changes nothing.
                            sendEvent(
                                AnalyticsTrigger.ConfirmedSkipInfoDialogScheduledBookingsSkip,
                                singleSelectOptionsViewModel.singleSelectActivityModel.scheduledBookingContext?.optInId,
                                "cta_action_key",
                                DISMISS
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }

    fun onItemSelected(singleSelectOptionItem: SingleSelectOptionItem) {
        // Throws if the item has no ctaActionKey or actionKey.
        selectedCtaActionKey = singleSelectOptionItem.ctaActionKey!!
        selectedActionKey = singleSelectOptionItem.actionKey!!
        // Marks only the items equal to the tapped one as selected, so a fresh tap clears the
        // previous choice.
        singleSelectOptionsViewModel.responseModel.itemsList?.forEach {
            it.selected = singleSelectOptionItem == it
        }
        // Clearing the list first makes the adapter bind the next list as new instead of diffing
        // it against the same objects that were just changed in place.
        singleSelectOptionsListAdapter.submitList(null)
        singleSelectOptionsListAdapter.submitList(singleSelectOptionsViewModel.responseModel.itemsList?.toMutableList())
        // Shows the bottom CTA only after a choice is made, so the confirmation dialog cannot open
        // with nothing selected.
        CodeUtil.setViewVisibility(
            View.VISIBLE,
            activitySingleSelectOptionsBinding.ctaView,
            activitySingleSelectOptionsBinding.dividerView
        )
    }

    fun onStartDateSelected(singleSelectOptionItem: SingleSelectOptionItem) {
        val calendarViewDialog = UCCalendarViewDialog.newInstance(
            // default selectable range of 45 days
            maxDateRange = singleSelectOptionItem.dateInfo?.selectionRange
                ?: 3888000000L,
            isCancellable = true,
            trackingData = getTrackingData(),
            dateSelectedListener = { timeInMillis, startDateVal, endDateVal ->
                if ((endDate == 0L) || (endDate >= timeInMillis)) {
                    startDate = timeInMillis
                    // Saves the dialog's third value, which updateListItemAndList later shows as
                    // the label once an end date is chosen.
                    pauseFrom = endDateVal
                    // Passing a null end makes updateListItemAndList update only the start text
                    // and label.
                    updateListItemAndList(endDateVal, null, singleSelectOptionItem)
                } else {
                    CodeUtil.showToast("Start date should be smaller than end date")
                }
            }
        )
        calendarViewDialog.show(supportFragmentManager, calendarViewDialog.tag)
    }

    fun onEndDateSelected(singleSelectOptionItem: SingleSelectOptionItem) {
        val calendarViewDialog = UCCalendarViewDialog.newInstance(
            // default selectable range of 45 days
            maxDateRange = singleSelectOptionItem.dateInfo?.selectionRange
                ?: 3888000000L,
            isCancellable = true,
            trackingData = getTrackingData(),
            dateSelectedListener = { timeInMillis, startDateVal, endDateVal ->
                if (timeInMillis > startDate) {
                    endDate = timeInMillis
                    updateListItemAndList(null, endDateVal, singleSelectOptionItem)
                } else {
                    CodeUtil.showToast("End date should be greater than start date")
                }
            }
        )
        calendarViewDialog.show(
            supportFragmentManager, calendarViewDialog.tag,
        )
    }

    /**
     * eventLeadId is "optInId;bookingId" from the booking context, or an empty string when the
     * context is null.
     */
    private fun getTrackingData(): TrackingData {
        val evartParam1 =
            singleSelectOptionsViewModel.singleSelectActivityModel.scheduledBookingContext?.let { "${it.optInId};${it.bookingId}" }
                .orEmpty()
        val evartParam2 = ActivityScreenSource.SKIP_OPTIONS.value
        val source = singleSelectOptionsViewModel.singleSelectActivityModel.screenSource
        val reason = singleSelectOptionsViewModel.singleSelectActivityModel.action
        return TrackingData(
            eventTriggerSource = source,
            eventAction = reason,
            eventLeadId = evartParam1,
            eventPage = evartParam2,
        )
    }

    private fun initViews() {
        setToolbar(activitySingleSelectOptionsBinding.toolbar)
        singleSelectViewGroup = activitySingleSelectOptionsBinding.optionsGroup
        singleSelectOptionsList = activitySingleSelectOptionsBinding.optionsList
        progressBar = activitySingleSelectOptionsBinding.progressBar
        noInternetView = activitySingleSelectOptionsBinding.noInternetView
        singleSelectOptionsListAdapter = SingleSelectOptionItemsAdapter(this)
        singleSelectOptionsList.adapter = singleSelectOptionsListAdapter
        singleSelectOptionsList.layoutManager = LinearLayoutManager(this)

    }

    private fun intentHandler() {
        // Throws if the intent lacks the parcelable under NavigationUtil.KEY_DATA, so callers must
        // always supply it.
        singleSelectOptionsViewModel.singleSelectActivityModel =
            activity?.intent?.getParcelableExtra<SingleSelectOptionActivityModel>(NavigationUtil.KEY_DATA)!!
    }

    /**
     * Key 1 is always "opt_in_id"; a key with a null value is sent with an empty string value.
     */
    private fun sendEvent(
        trigger: AnalyticsTrigger,
        evar: String?,
        eventKey2: String? = null,
        eventValue2: String? = null,
        eventKey3: String? = null,
        eventValue3: String? = null
    ) {
        DefaultAnalyticsSender.dispatchProps(
            trigger, AnalyticsProps()
                .setEventKey1("opt_in_id", evar)
                .also {
                    if (eventKey2 != null) {
                        it.setEventKey2(eventKey2, eventValue2 ?: "")
                    }
                }.also {
                    // Key 3 is dropped unless key 2 is also present, so callers cannot send key 3
                    // by itself.
                    if (eventKey2 != null && eventKey3 != null) {
                        it.setEventKey3(eventKey3, eventValue3 ?: "")
                    }
                }
                .setCustomerId(LoginUtilImpl.getUserId())
                .setCityKey(LocationUtilImpl.cityKey)
        )
    }

    /**
     * The string parameters shadow the Long fields of the same names; each caller passes exactly
     * one non-null value, which chooses the branch below.
     */
    private fun updateListItemAndList(
        startDate: String?,
        endDate: String?,
        singleSelectOptionItemAlt: SingleSelectOptionItem
    ) {
        if (CodeUtil.isArrayNotEmpty(singleSelectOptionsViewModel.responseModel.itemsList)) {
            // Runs from 0 to size-1; the emptiness check above rules out the null-size fallback of
            // 0 being used on an empty list.
            for (i in 0..(singleSelectOptionsViewModel.responseModel.itemsList?.size?.minus(
                1
            ) ?: 0)) {
                // Matches by equality, so every item equal to the tapped one is updated, not only
                // that instance.
                if (singleSelectOptionsViewModel.responseModel.itemsList?.get(i)!! == singleSelectOptionItemAlt) {

                    if (endDate != null) {
                        singleSelectOptionsViewModel.responseModel.itemsList?.get(i)?.dateInfo?.endDateText =
                            endDate
                        singleSelectOptionsViewModel.responseModel.itemsList?.get(i)
                            ?.run {
                                // Both the selection key and the end text get the end string,
                                // while the label takes pauseFrom from the last start pick, or
                                // today's date if no start was picked.
                                selectionKey = endDate
                                selectionLabel = pauseFrom
                            }
                    } else {
                        singleSelectOptionsViewModel.responseModel.itemsList?.get(i)?.dateInfo?.startDateText =
                            startDate
                        // The label shows the start text until an end date replaces it with
                        // pauseFrom.
                        singleSelectOptionsViewModel.responseModel.itemsList?.get(i)?.selectionLabel =
                            startDate
                    }
                }
            }
            // Same clear-then-submit step as in onItemSelected, so rows show the edited dates.
            singleSelectOptionsListAdapter.submitList(null)
            singleSelectOptionsListAdapter.submitList(singleSelectOptionsViewModel.responseModel.itemsList)
        }
    }
}
