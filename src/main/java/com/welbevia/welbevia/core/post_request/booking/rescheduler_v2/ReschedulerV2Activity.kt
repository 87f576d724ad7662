/*
 * Shows a screen for rescheduling a booking, driven by a ReschedulerActivityModel read from the
 * launching intent. The model goes to ReschedulerV2ViewModel, which loads slots and publishes
 * providers, dates and time slots; each list is rendered in its own RecyclerView, and taps are
 * sent back to the view model through the adapter listener callbacks. The footer buttons start one
 * of two reason flows. The cancel flow ends the screen with a "cancel" result. The reschedule flow
 * calls rescheduleBooking, and its success LiveData ends the screen with a "reschedule" result.
 * Both flows share the reason-confirmed callbacks, and isRescheduleMode decides which flow a
 * confirmation belongs to. Analytics events are sent along the way, with props built through the
 * private AnalyticsProps extensions at the end of the file.
 */
package com.welbevia.welbevia.core.post_request.booking.rescheduler_v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import androidx.appcompat.app.AlertDialog
import app.lib.widgets.toast.ToastUtils
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.ScheduledBookingInfoStrip
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerDateAdapter
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerDateTimeDateViewData
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerTimeSlotAdapter
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerTimeSlotItem
import com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider.RebookProviderViewData
import com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider.SchedulerRebookProviderAdapterV2
import com.welbevia.welbevia.common.ProgressDialogUtils
import com.welbevia.welbevia.common.reasons.ReasonsDialog
import com.welbevia.analytics_client.ucanalytics.AnalyticsListener as AnalyticsEventListener
import com.welbevia.welbevia.common.reasons.listeners.OnReasonSelectedListener
import com.welbevia.welbevia.common.reasons.listeners.ReasonDialogListener
import com.welbevia.welbevia.core.AppUrls as AppConstants
import com.welbevia.welbevia.core.CancelReasonInputDialog
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.navigation.booking.keys.BookingIntentKeys
import com.welbevia.welbevia.core.post_request.booking.models.CancelationReasonsModel
import com.welbevia.welbevia.core.post_request.booking.rescheduler.models.ReschedulerActivityModel
import com.welbevia.welbevia.ucshared.ViewUtils
import com.welbevia.welbevia.ucshared.base.UcBaseActivity as BaseActivity
import com.welbevia.welbevia.ucshared.common.ActivityScreenSource
import com.welbevia.welbevia.ucshared.extras.CtaActionKeyType
import com.welbevia.welbevia.ucshared.extras.TapAction
import com.welbevia.welbevia.ucshared.extras.TapActionType
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.CallToActionModel
import com.welbevia.welbevia.ucshared.models.appconfig.UcInfoBottomSheetOrDialogModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl as UserInfoProvider
import com.welbevia.welbevia.ucshared.common.ui.UCInfoBottomSheet as UcInfoBottomSheet
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.UcProgressBar
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

import java.util.ArrayList

/**
 * Acts as the listener for all three list adapters and for both reason pickers, so provider, date
 * and slot taps and every confirmed cancel or reschedule reason come back to this activity.
 */
class ReschedulerV2Activity : BaseActivity(), SchedulerRebookProviderAdapterV2.Listener, SchedulerDateAdapter.Listener, SchedulerTimeSlotAdapter.Listener, CancelReasonInputDialog.Listener, ReasonDialogListener, AnalyticsEventListener {
    /**
     * Scoped to this activity through ViewModelProvider, so every access returns the same instance
     * for the activity's lifetime, including across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ReschedulerV2ViewModel::class.java)
    }
    /**
     * Read on first access, once the intent is available. Several methods dereference it directly
     * (isEnabled, address, bookingId), so the launching intent is expected to carry this extra
     * under the rescheduler model key.
     */
    private val reschedulerActivityModel by lazy {
        intent.getParcelableExtra<ReschedulerActivityModel>(BookingIntentKeys.getReschedulerModelKey())
    }
    /**
     * Reasons currently listed in the cancel sheet. loadCancelReasons fills it from the model, and
     * selectCancelReason swaps in a reason's subReasons, so a sheet position always refers to the
     * level on screen.
     */
    private var cancelReasons: ArrayList<CancelationReasonsModel>? = null
    /**
     * The open cancel sheet. It is kept so later steps can add a header image, swap in
     * sub-reasons, confirm, or dismiss it.
     */
    private var cancelReasonSheet: CancelReasonsBottomSheet? = null
    /**
     * Reschedule counterpart of cancelReasons. showRescheduleReasons sets it from the model, and
     * selectRescheduleReason replaces it with sub-reasons.
     */
    private var reasonModels: ArrayList<CancelationReasonsModel>? = null

    private var reasonDialog: ReasonsDialog? = null

    /**
     * Set true by selectRescheduleReason and false by selectCancelReason. It tells the shared
     * reason-confirmed callbacks whether to reschedule or to finish with a cancel result.
     */
    private var isRescheduleMode = false

    /**
     * Date and provider info strips. setupViews fills these fields; they stay null until then, so
     * the Loaded handler and onProviderInfoUpdated reach them only through safe calls.
     */
    private var firstContainer: ConstraintLayout? = null
    private var secondContainer: ConstraintLayout? = null

    /**
     * The layout must be inflated before setupViews looks up its views. The view model is given
     * the model through initialize before fetchSlots starts loading, and the observers are already
     * attached by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rescheduler_v2)
        setupViews()
        observeViewModel()
        viewModel.initialize(reschedulerActivityModel)
        viewModel.fetchSlots(reschedulerActivityModel)
    }

    /**
     * The index resolves against cancelReasons, which may by now hold sub-reasons. With no list,
     * it maps by position into AppConstants.CANCEL_REASON_KEYS, the key list matching
     * AppConstants.CANCEL_REASON_LABELS. An index past either list gives an empty key.
     */
    private fun cancelWithReasonAt(index: Int, text: String?) {
        // Copied to a local because a mutable property cannot be smart-cast after a null check.
        val list = cancelReasons

        // If cancelReasons is set but too short for the index, the fallback key list is used
        // instead. For example, with three loaded reasons, index 1 gives list[1].key, while index
        // 4 falls through to CANCEL_REASON_KEYS[4].
        val key =
            if (list != null && list.size > index) {
                list[index].key
            } else {
                val reasonList = AppConstants.CANCEL_REASON_KEYS
                if (reasonList.size > index) reasonList[index] else ""
            }
        finishWithCancel(key, text)
    }

    /**
     * Sets RESULT_OK with result_type "cancel" and closes the screen. reasonText is null when the
     * reason was confirmed without the text input dialog.
     */
    private fun finishWithCancel(reasonKey: String?, reasonText: String?) {
        val data =
            Intent().apply {
                putExtra("result_type", "cancel")
                putExtra("cancel_reason_key", reasonKey)
                putExtra("cancel_reason_text", reasonText)
            }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Called by CancelReasonInputDialog with the typed text, where index is the position it was
     * created with. In reschedule mode the key is taken from reasonModels at that index, or null
     * if the index is out of range, and the text is sent along with it.
     */
    override fun onCancelReasonConfirmed(index: Int, reason: String) {
        if (isRescheduleMode) {
            val key =
                if (reasonModels.orEmpty().count() > index) {
                    reasonModels?.get(index)?.key
                } else {
                    null
                }
            viewModel.rescheduleBooking(key, reason)
        } else {
            cancelWithReasonAt(index, reason)
        }
    }

    /**
     * Called when a reason is confirmed without free text; the tag is not used. In reschedule mode
     * only the key is sent, with the same out-of-range rule; otherwise the screen finishes as a
     * cancel with no text.
     */
    override fun onReasonDialogOptionSelected(tag: String, index: Int) {
        if (isRescheduleMode) {
            val key =
                if (reasonModels.orEmpty().count() > index) {
                    reasonModels?.get(index)?.key
                } else {
                    null
                }
            viewModel.rescheduleBooking(key)
        } else {
            cancelWithReasonAt(index, null)
        }
    }

    /**
     * Only the first two CTAs are used, one per footer button. If the list has one entry,
     * positionSecondCta is null and the second button is hidden. With a null or empty list the
     * buttons fall back to the model: a cancel button and a reschedule button.
     */
    private fun bindCtaButtons(ctas: ArrayList<CallToActionModel>?) {
        if (ViewUtils.isNotNullOrEmpty(ctas)) {
            val positionFirstCta = ctas?.get(0)
            val positionSecondCta = if (ctas!!.size > 1) ctas?.get(1) else null
            findViewById<UCTextView>(R.id.reschedule_first_cta_button).let { firstCta ->
                if (positionFirstCta == null) {
                    firstCta.visibility = View.GONE
                } else {
                    bindCta(positionFirstCta, firstCta)
                }
            }
            findViewById<UCTextView>(R.id.reschedule_second_cta_button).let { secondCta ->
                if (positionSecondCta == null) {
                    secondCta.visibility = View.GONE
                } else {
                    bindCta(positionSecondCta, secondCta)
                }
            }
        } else {
            // Fallback cancel button. It is shown only when the model's isEnabled flag is set, is
            // labelled with the model's status, and opens the cancel reason sheet.
            findViewById<UCTextView>(R.id.reschedule_first_cta_button).let { skipBt ->
                if (reschedulerActivityModel.isEnabled) {
                    skipBt.visibility = View.VISIBLE
                    skipBt.text = reschedulerActivityModel.status
                    skipBt.setOnClickListener {
                        startCancelFlow()
                    }
                } else {
                    skipBt.visibility = View.GONE
                }
            }

            // Fallback reschedule button, labelled with serviceName. Its visibility is not changed
            // here.
            findViewById<UCTextView>(R.id.reschedule_second_cta_button).let { rescheduleBt ->
                rescheduleBt.text = reschedulerActivityModel.serviceName
                rescheduleBt.setOnClickListener {
                    showRescheduleReasons()
                }
            }
        }
    }

    /**
     * Does nothing unless viewModel.canReschedule() returns true. With a rescheduleModel present,
     * the user must pick a reason from a ReasonsDialog first; without one, the booking is
     * rescheduled straight away with no reason.
     */
    private fun showRescheduleReasons() {
        if (viewModel.canReschedule()) {
            reschedulerActivityModel?.let { item ->
                if (item.rescheduleModel != null) {
                    // Reassigned on every open, so a sub-reason level left from an earlier visit
                    // is discarded.
                    reasonModels = item.rescheduleModel.rescheduleReasons?.let {
                        it
                    }
                    val list = ArrayList<String>()
                    reasonModels?.forEach {
                        list.add(it.displayString)
                    }
                    // A missing heading gives the dialog an empty title.
                    val title = item.rescheduleModel.rescheduleHeading ?: ""
                    reasonDialog = ReasonsDialog.newInstance(title, list, true, false, null, null, false)
                    reasonDialog!!.setOnReasonSelectedListener(object : OnReasonSelectedListener {
                        override fun onReasonSelected(position: Int) {
                            selectRescheduleReason(position)
                        }
                    })
                    reasonDialog!!.show(supportFragmentManager, "cancel_request")
                } else {
                    viewModel.rescheduleBooking()
                }
            }
        }
    }

    /**
     * Always sends opt_in_id, plus up to two key/value pairs chosen by which keys are non-null.
     * Both keys set: key goes in the second slot and key1 in the third. Only key set: second slot
     * only. A key1 without a key is dropped. Null values become "". Every branch adds the category
     * key, user id and city key.
     */
    private fun trackEvent(trigger: AnalyticsTrigger, optInId: String, key: String?, value: String?, key1: String?, value1: String?) {
        when {
            key != null && key1 != null -> {
                AnalyticsHandler.send(
                    trigger,
                    AnalyticsProps()
                        .setProperty("opt_in_id", optInId)
                        .setSecondaryProperty(key, value ?: "")
                        .setTertiaryProperty(key1, value1 ?: "")
                        .setCategoryKey(reschedulerActivityModel?.categoryKey.orEmpty())
                        .setUserId(UserInfoProvider.getUserId())
                        .setCityKey(LocationUtilImpl.cityKey)
                )
            }

            key != null -> {
                AnalyticsHandler.send(
                    trigger,
                    AnalyticsProps()
                        .setProperty("opt_in_id", optInId)
                        .setSecondaryProperty(key, value ?: "")
                        .setCategoryKey(reschedulerActivityModel?.categoryKey.orEmpty())
                        .setUserId(UserInfoProvider.getUserId())
                        .setCityKey(LocationUtilImpl.cityKey)
                )
            }

            else -> {
                AnalyticsHandler.send(
                    trigger,
                    AnalyticsProps()
                        .setProperty("opt_in_id", optInId)
                        .setCategoryKey(reschedulerActivityModel?.categoryKey.orEmpty())
                        .setUserId(UserInfoProvider.getUserId())
                        .setCityKey(LocationUtilImpl.cityKey)
                )
            }
        }
    }

    /**
     * Sent when a reschedule succeeds. The slot info joins the old time slot and the newly
     * selected slot details with ";". For a time slot "A" and slot details "B" it reads "A;B", and
     * because of the string template, a missing side appears as "null".
     */
    private fun trackRescheduleConfirmed() {
        AnalyticsHandler.send(
            AnalyticsTrigger.RequestRescheduleConfirmed,
            AnalyticsProps.create()
                .setBookingId(viewModel.reschedulerModel?.bookingId.orEmpty())
                .setProviderId(viewModel.reschedulerModel?.provider?.providerId.orEmpty())
                .setSlotInfo("${viewModel.reschedulerModel?.timeSlot};${viewModel.selectedSlot?.slotDetails}")
                .setRescheduleNote(viewModel.reschedulerModel?.rescheduleNote.orEmpty())
                .setContextKey(buildContextKey())
                .setSelectedProviderId(viewModel.selectedProvider?.providerId ?: "")
                .setTitle(viewModel.reschedulerModel?.title.orEmpty())
                .setCategoryKey(viewModel.reschedulerModel?.categoryKey.orEmpty())
        )
    }

    /**
     * Records that an info strip was seen. The strip text goes into the third slot under
     * info_text, and no second-slot property is set.
     */
    private fun trackInfoTextEvent(trigger: AnalyticsTrigger, optInId: String, key1Value: String?) {
        AnalyticsHandler.send(
            trigger,
            AnalyticsProps()
                .setProperty("opt_in_id", optInId)
                .setTertiaryProperty("info_text", key1Value ?: "")
                .setCategoryKey(reschedulerActivityModel?.categoryKey.orEmpty())
                .setUserId(UserInfoProvider.getUserId())
                .setCityKey(LocationUtilImpl.cityKey)
        )
    }

    /**
     * Styles the button from the CTA model and sends its taps to handleTapAction.
     */
    private fun bindCta(cta: CallToActionModel, textView: UCTextView) {
        ViewUtils.updateCtaViewFromModel(textView, cta)
        textView.setOnClickListener { handleTapAction(cta.tapAction) }
    }

    /**
     * Handles both buttons of the skip confirmation sheet. Only OPEN_SUB_ACTIONS with SKIP or
     * SKIP_BOOKING do anything; both call skipBooking with the same arguments. SKIP_BOOKING first
     * writes its action key into the booking context held by the view model.
     */
    private fun handleCallToAction(cta: CallToActionModel?) {
        cta?.let {
            when (it.tapAction?.type) {
                TapActionType.OPEN_SUB_ACTIONS -> {
                    when (it.tapAction?.data?.actionKey) {
                        CtaActionKeyType.SKIP.value -> viewModel.skipBooking("skip_booking", "Skip Booking")
                        CtaActionKeyType.SKIP_BOOKING.value -> {
                            viewModel.reschedulerModel?.bookingContext?.actionKey = CtaActionKeyType.SKIP_BOOKING.value
                            viewModel.skipBooking("skip_booking", "Skip Booking")
                        }
                        else -> Unit
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Only OPEN_SUB_ACTIONS taps are handled. CANCEL opens the cancel reasons, and RESCHEDULE
     * opens the reschedule reasons. SKIP and SKIP_BOOKING do not skip right away: they show the
     * response's confirmation dialog, if it has one, and the skip runs only from that dialog
     * through handleCallToAction.
     */
    private fun handleTapAction(tapAction: TapAction?) {
        tapAction?.let {
            when (it.type) {
                TapActionType.OPEN_SUB_ACTIONS -> {
                    val subActionKeytype = it.data?.actionKey
                    if (subActionKeytype == CtaActionKeyType.CANCEL.value) {
                        startCancelFlow()
                    } else if (subActionKeytype == CtaActionKeyType.RESCHEDULE.value) {
                        showRescheduleReasons()
                        // Both events are sent on every RESCHEDULE tap, even when canReschedule
                        // blocked the reason dialog. The second event also records the selected
                        // slot.
                        trackEvent(
                            AnalyticsTrigger.SelectedProScheduledBookingsReschedulerProList,
                            viewModel.slotsResponse?.scheduledBookingContext?.optInId ?: "",
                            "provider_id",
                            viewModel.selectedProvider?.providerId ?: "",
                            null,
                            null
                        )
                        trackEvent(
                            AnalyticsTrigger.ConfirmedRescheduleScheduledBookingsRescheduler,
                            viewModel.slotsResponse?.scheduledBookingContext?.optInId ?: "",
                            "provider_id",
                            viewModel.selectedProvider?.providerId ?: "",
                            "slot_details",
                            viewModel.selectedSlot?.slotDetails ?: ""
                        )
                    } else if (subActionKeytype == CtaActionKeyType.SKIP.value || subActionKeytype == CtaActionKeyType.SKIP_BOOKING.value) {
                        viewModel.slotsResponse?.confirmationDialog?.let { infoSheet ->
                            showInfoSheet(infoSheet)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    private fun showInfoSheet(infoSheetOrDialogModel: UcInfoBottomSheetOrDialogModel) {
        infoSheetOrDialogModel.visible = false
        // Both button callbacks of the sheet go to handleCallToAction. The tracking data carries
        // the booking id and context key.
        UcInfoBottomSheet.newInstance(infoSheetOrDialogModel, buildTrackingData(), ::handleCallToAction, ::handleCallToAction).also {
            it.show(supportFragmentManager, it.tag)
        }
    }

    private fun startCancelFlow() {
        loadCancelReasons()
    }

    /**
     * Builds only the labels; positions in the sheet map back to keys through cancelReasons or the
     * fallback key list.
     */
    private fun loadCancelReasons() {
        val cancelList = ArrayList<String>()
        // Model reasons win when non-empty. With the fallback list, cancelReasons keeps its
        // earlier value, possibly null, so the key then comes from AppConstants.CANCEL_REASON_KEYS by
        // position. selectCancelReason acts only when cancelReasons is set.
        if ((reschedulerActivityModel?.cancelReasons.orEmpty().count()) > 0) {
            cancelReasons = reschedulerActivityModel?.cancelReasons
            cancelReasons?.forEach {
                cancelList.add(it.displayString)
            }
        } else {
            AppConstants.CANCEL_REASON_LABELS.toList().forEach {
                cancelList.add(it)
            }
        }
        showCancelReasonSheet(cancelList)
    }

    /**
     * Positions tapped in the sheet go to selectCancelReason. The activity is also handed to the
     * sheet as its callback, and the bottom strip comes from the model.
     */
    private fun showCancelReasonSheet(reasons: MutableList<String>) {
        cancelReasonSheet = CancelReasonsBottomSheet.newInstance(reasons, false, reschedulerActivityModel.bottomStrip).also {
            it.setOnReasonSelectedListener(object : OnReasonSelectedListener {
                override fun onReasonSelected(position: Int) {
                    selectCancelReason(position)
                }
            })
            it.setCallback(this)
            it.show(supportFragmentManager, "CANCEL_REASON_BOTTOM_SHEET")
        }
    }

    /**
     * All observers are tied to this activity's lifecycle. The state observer drives the loading,
     * content and error views; the other observers handle messages, the progress dialog, the three
     * lists and the two outcomes that close the screen.
     */
    private fun observeViewModel() {
        viewModel.viewState.observe(
            this,
            Observer {
                // A null state is ignored.
                it ?: return@Observer
                when (it) {
                    is ReschedulerV2State.Loaded -> {
                        // Shows the content and hides the spinner. Section titles come from
                        // slotsDisplayDetails, and a missing title gives an empty text.
                        findViewById<LinearLayout>(R.id.layout).visibility = View.VISIBLE
                        findViewById<UcProgressBar>(R.id.progress_bar).visibility = View.GONE
                        findViewById<UCTextView>(R.id.reschedule_select_pro_title).text = viewModel.slotsResponse?.slotsDisplayDetails?.providerTitle?.title.orEmpty()
                        findViewById<UCTextView>(R.id.reschedule_select_date_title).text = viewModel.slotsResponse?.slotsDisplayDetails?.dateTitle?.title.orEmpty()
                        findViewById<UCTextView>(R.id.reschedule_select_time_title).text = viewModel.slotsResponse?.slotsDisplayDetails?.timeTitle?.title.orEmpty()

                        // The date strip is bound and tracked when the response has a date info
                        // model, with title and subtitle joined by a space. It is hidden while a
                        // provider list is present; onProviderInfoUpdated shows it again after a
                        // provider is picked. With no model it stays hidden.
                        firstContainer?.let { inner ->
                            if (viewModel.slotsResponse!!.scheduledBookingDateInfoModel != null) {
                                ScheduledBookingInfoStrip(inner).bind(viewModel.slotsResponse!!.scheduledBookingDateInfoModel)
                                trackInfoTextEvent(AnalyticsTrigger.ViewedSproutStripScheduledBookingsReschedulerSlotsGrid, viewModel.slotsResponse?.scheduledBookingContext?.optInId ?: "", viewModel.slotsResponse!!.scheduledBookingDateInfoModel!!.title + " " + viewModel.slotsResponse!!.scheduledBookingDateInfoModel!!.subtitle)
                                if (ViewUtils.isNotNullOrEmpty(viewModel.slotsResponse?.reschedulingProviders)) {
                                    inner.visibility = View.GONE
                                }
                            } else {
                                inner.visibility = View.GONE
                            }
                        }

                        // The provider strip is bound and tracked when its model exists and hidden
                        // otherwise. onProviderInfoUpdated hides it once a provider is chosen.
                        secondContainer?.let { inner ->
                            if (viewModel.slotsResponse!!.scheduledBookingProviderInfoModel != null) {
                                ScheduledBookingInfoStrip(inner).bind(viewModel.slotsResponse!!.scheduledBookingProviderInfoModel)
                                trackInfoTextEvent(AnalyticsTrigger.ViewedSproutStripScheduledBookingsReschedulerProList, viewModel.slotsResponse?.scheduledBookingContext?.optInId ?: "", viewModel.slotsResponse!!.scheduledBookingProviderInfoModel!!.title + " " + viewModel.slotsResponse!!.scheduledBookingProviderInfoModel!!.subtitle)
                            } else {
                                inner.visibility = View.GONE
                            }
                        }

                        // Footer buttons are bound last, from the response's CTA list.
                        bindCtaButtons(viewModel.slotsResponse!!.slotCtaList)
                    }
                    is ReschedulerV2State.Error -> {
                        // Closes without calling setResult, so the caller gets the platform
                        // default RESULT_CANCELED.
                        Toast.makeText(this, "Some error occurred", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    is ReschedulerV2State.Loading -> {
                        // Hides the content and shows the spinner while slots load.
                        findViewById<LinearLayout>(R.id.layout).visibility = View.GONE
                        findViewById<UcProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                    }
                }
            }
        )
        // Plain messages appear as toasts, while error messages open a dialog whose retry reloads
        // the slots.
        viewModel.toastMessage.observe(this, Observer { message ->
            message?.let { ToastUtils.showToast(this, it) }
        })
        viewModel.errorMessage.observe(this, Observer { message ->
            message?.let { showErrorMessage(it) }
        })
        // A true value shows the blocking "please wait" dialog, and false hides it.
        viewModel.showProgress.observe(this, Observer { progress ->
            progress?.let {
                if (progress) {
                    ProgressDialogUtils.showProgressDialog(this, getString(R.string.please_wait), false)
                } else {
                    ProgressDialogUtils.hideProgressDialog(this)
                }
            }
        })
        // Each emission replaces the list's adapter instead of updating the old one.
        viewModel.providers.observe(this, Observer { providers ->
            showProviders(providers)
        })
        viewModel.dates.observe(this, Observer { dates ->
            showDates(dates)
        })
        viewModel.timeSlots.observe(this, Observer { slots ->
            showTimeSlots(slots)
        })

        // Tracks the confirmation, then returns RESULT_OK with result_type "reschedule" and the
        // new request id.
        viewModel.rescheduleSuccess.observe(this, Observer {
            trackRescheduleConfirmed()
            val result = Intent().apply {
                putExtra("result_type", "reschedule")
                putExtra("new_request_id", it.requestId)
            }
            setResult(Activity.RESULT_OK, result)
            finish()
        })
        // Returns RESULT_OK with an intent that has no extras, so no result_type is set, unlike
        // the cancel and reschedule outcomes.
        viewModel.skipSuccess.observe(this, Observer {
            val intent = Intent().apply {

            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }

    private fun showErrorMessage(message: String) {
        // An empty message is replaced by the generic error string. The only button is retry,
        // which fetches the slots again with the same model.
        AlertDialog.Builder(this).setMessage(
            if (TextUtils.isEmpty(message)) getString(R.string.something_went_wrong) else message
        ).setPositiveButton(getString(R.string.retry)) { _, _ -> viewModel.fetchSlots(reschedulerActivityModel) }.show()
    }

    /**
     * The selection is cleared as soon as the adapter is built. After 500 ms, ScrollToProviderTask
     * selects the preselected provider again and scrolls it to the center. The provider names are
     * also tracked, comma-joined and quoted, for example 'X','Y'.
     */
    private fun showProviders(providers: List<RebookProviderViewData>) {
        findViewById<UCTextView>(R.id.reschedule_select_pro_title).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.reschedule_select_pro_recycler_view).visibility = View.VISIBLE
        val selectedProvider = providers.firstOrNull { it.isSelected }

        (SchedulerRebookProviderAdapterV2(providers, this).also { adapter ->
            if (selectedProvider != null) {
                adapter.clearSelection()
            }
        }).let {
            findViewById<RecyclerView>(R.id.reschedule_select_pro_recycler_view).adapter = it
            // Handler() is created on the calling main thread and posts the task there, so it runs
            // 500 ms after the adapter was attached.
            Handler().postDelayed(ScrollToProviderTask(this, selectedProvider, providers), 500)
        }

        trackEvent(
            AnalyticsTrigger.ViewedProListScheduledBookingsReschedulerProList,
            viewModel.slotsResponse?.scheduledBookingContext?.optInId ?: "",
            "provider_list",
            providers.joinToString(",", transform = QuotedNameFormatter),
            null,
            null
        )
    }

    /**
     * Delayed task posted by showProviders. It clears the adapter selection; then, if a provider
     * was preselected, it selects that provider's position and smooth-scrolls to it. The position
     * comes from indexOf, which returns -1 when the provider is not in the list.
     */
    class ScrollToProviderTask(private val activity: ReschedulerV2Activity, private val selectedProvider: RebookProviderViewData?, private val providers: List<RebookProviderViewData>) : Runnable {
        /**
         * Scroller that centers the target item and moves at 45 ms per inch of travel.
         */
        class ProviderSmoothScroller(context: Context, targetPosition: Int, providerRunnable: ScrollToProviderTask) : LinearSmoothScroller(context) {
            // Centers the target item inside the list instead of aligning it to an edge.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                // Offset that puts the item's center on the list's center. For a box from 0 to
                // 1000 and an item from 100 to 300, it gives 500 - 200 = 300 pixels.
                return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel. At 420 dpi this is 45 / 420, about 0.107 ms, so a scroll
                // of 1000 pixels takes roughly 107 ms.
                return 45f / displayMetrics.densityDpi
            }
        }

        override fun run() {
            activity.findViewById<RecyclerView>(R.id.reschedule_select_pro_recycler_view).let { prov ->
                (prov.adapter as SchedulerRebookProviderAdapterV2).clearSelection()
            }
            selectedProvider?.let {
                val index = providers.indexOf(selectedProvider)
                activity.findViewById<RecyclerView>(R.id.reschedule_select_pro_recycler_view).let { prov ->
                    (prov.adapter as SchedulerRebookProviderAdapterV2).selectPosition(index)
                    prov.layoutManager?.let { layout ->
                        ProviderSmoothScroller(prov.context, index, this).apply {
                            targetPosition = index
                        }.also { smoothScroller ->
                            layout.startSmoothScroll(smoothScroller)
                        }
                    }
                }
            }
        }
    }

    /**
     * Used as the transform for joinToString, wrapping each provider name in single quotes; names
     * X and Y give "'X','Y'".
     */
    object QuotedNameFormatter : (RebookProviderViewData) -> CharSequence {
        override fun invoke(provider: RebookProviderViewData): CharSequence {
            return "'${provider.name}'"
        }
    }

    /**
     * Date taps come back through onDateSelected.
     */
    private fun showDates(dates: List<SchedulerDateTimeDateViewData>) {
        findViewById<UCTextView>(R.id.reschedule_select_date_title).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.reschedule_select_date_recycler_view).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.reschedule_select_date_recycler_view).adapter = SchedulerDateAdapter(dates, this, false, null, null, this)
    }

    /**
     * Shown in the two-column grid set up in setupViews; taps come back through onSlotSelected.
     */
    private fun showTimeSlots(slots: List<SchedulerTimeSlotItem>) {
        findViewById<UCTextView>(R.id.reschedule_select_time_title).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.reschedule_select_time_recycler_view).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.reschedule_select_time_recycler_view).adapter = SchedulerTimeSlotAdapter(slots, this)
    }

    /**
     * Date choice is handled entirely in the view model.
     */
    override fun onDateSelected(date: String) {
        viewModel.selectDate(date)
    }

    /**
     * Passes the slot together with its date to the view model.
     */
    override fun onSlotSelected(slot: String, date: String) {
        viewModel.selectSlot(slot, date)
    }

    /**
     * Called after a provider is picked. The date title replaces {{User}} with the provider's
     * name, or with "professional" when the date is "uc_assist" or there is no name. selectedDate
     * is passed on with !!, so it must be non-null. Afterwards the date strip is shown and the
     * provider strip hidden, if each exists.
     */
    override fun onProviderInfoUpdated(
        selectedDate: String?,
        selectedProName: String?,
        isRescheduledByProvider: Boolean
    ) {
        findViewById<UCTextView>(R.id.reschedule_select_date_title).text = viewModel.slotsResponse!!.slotsDisplayDetails?.providerDateTitle?.title?.replace("{{User}}", if (selectedDate == "uc_assist" || selectedProName == null) {
            "professional"
        } else {
            selectedProName
        })
        findViewById<UCTextView>(R.id.reschedule_select_time_title).text = viewModel.slotsResponse!!.slotsDisplayDetails?.timeTitle?.title
        viewModel.onProviderSelected(selectedDate!!)

        // These checks mirror the Loaded handler and undo the hiding it applied while the provider
        // list was on screen.
        if (viewModel.slotsResponse!!.scheduledBookingDateInfoModel != null) {
            firstContainer?.visibility = View.VISIBLE
        }
        if (viewModel.slotsResponse!!.scheduledBookingProviderInfoModel != null) {
            secondContainer?.visibility = View.GONE
        }
    }

    /**
     * The title shows the address, or the reschedule string when the address is empty. The city is
     * hidden when empty, and the top strip is hidden when the model has none.
     */
    private fun setupViews() {
        findViewById<IconTextView>(R.id.back_icon).setOnClickListener { onBackPressed() }
        findViewById<UCTextView>(R.id.tv_title).text = if (!TextUtils.isEmpty(reschedulerActivityModel.address)) reschedulerActivityModel.address else getString(R.string.reschedule)
        findViewById<UCTextView>(R.id.tv_city).let { city ->
            city.text = reschedulerActivityModel.city
            ViewUtils.setVisible(!reschedulerActivityModel.city.isNullOrEmpty(), city)
        }

        findViewById<UCTextView>(R.id.info_strip).let { tv ->
            val textModel = reschedulerActivityModel.topStrip
            if (textModel == null) {
                tv.visibility = View.GONE
            } else {
                tv.visibility = View.VISIBLE
                tv.gravity = Gravity.CENTER
                ViewUtils.setStripBackground(textModel.bgColor, "#ffffff", tv)
                ViewUtils.updateUcTextViewFromExtras(
                    tv,
                    textModel.text?.text,
                    null,
                    textModel.text?.fontWeight,
                    textModel.text?.textColor
                )
            }
        }
        // Providers and dates scroll horizontally, while time slots use a two-column grid.
        findViewById<RecyclerView>(R.id.reschedule_select_pro_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@ReschedulerV2Activity, RecyclerView.HORIZONTAL, false)
        }

        findViewById<RecyclerView>(R.id.reschedule_select_date_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@ReschedulerV2Activity, RecyclerView.HORIZONTAL, false)
        }
        findViewById<RecyclerView>(R.id.reschedule_select_time_recycler_view).apply {
            layoutManager = GridLayoutManager(this@ReschedulerV2Activity, 2)
        }

        // Cached here so the Loaded handler and onProviderInfoUpdated can reach the strips without
        // new lookups.
        firstContainer = findViewById<ConstraintLayout>(R.id.date_info_container)
        secondContainer = findViewById<ConstraintLayout>(R.id.pro_info_container)
    }

    /**
     * Tracking data passed to the skip confirmation sheet: POST_REQUEST as the source, the booking
     * id, the context key, and the reschedule note.
     */
    private fun buildTrackingData(): TrackingData {
        val contextKey = buildContextKey()
        return TrackingData(
            eventTriggerSource = ActivityScreenSource.POST_REQUEST.value,
            eventRequestId = reschedulerActivityModel.bookingId,
            eventValue = contextKey,
            eventValue1 = reschedulerActivityModel.rescheduleNote
        )
    }

    /**
     * Produces "optInId;bookingId" from the model's booking context, or "" when there is none; a
     * null field appears as "null".
     */
    private fun buildContextKey(): String {
        return reschedulerActivityModel.bookingContext?.let { item ->
            "${item.optInId};${item.bookingId}"
        } ?: ""
    }

    override fun onEvent(analyticsTriggers: AnalyticsTrigger, analyticsProps: AnalyticsProps) {
    }

    /**
     * Looks up the concerned_about_hygiene reason in the current cancelReasons level. If it has a
     * safety image, a full-width image view is added as the cancel sheet's header and the image is
     * loaded into it. Nothing happens while cancelReasons is null.
     */
    override fun showHygieneImage() {
        cancelReasons?.find { item -> item.key == "concerned_about_hygiene" }?.safetyImage?.let { url ->
            CachedImageView(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.also {
                cancelReasonSheet?.addHeaderView(it)
                ViewUtils.loadImage(it, url)
            }
        }
    }

    /**
     * Marks the flow as cancel and ignores positions outside the current list. A reason with a
     * text box opens the input dialog, with a minimum length defaulting to 0, and dismisses the
     * sheet. Sub-reasons, when the sheet enables them, replace the list in place; otherwise the
     * selection is confirmed. For example, picking a reason with two sub-reasons makes the next
     * position 0 mean the first sub-reason.
     */
    private fun selectCancelReason(position: Int) {
        isRescheduleMode = false
        cancelReasons?.let { list ->
            if (list.size > position) {
                list[position].let { item ->
                    if (item.reasonTextBox == true) {
                        CancelReasonInputDialog.newInstance(item.displayString, item.minLength ?: 0, position, false, this).show(supportFragmentManager, "cancel_request_reason")
                        cancelReasonSheet?.dismiss()
                    } else {
                        if (item.subReasons != null && item.subReasons.size > 0 && cancelReasonSheet?.isSubReasonsEnabled == true) {
                            cancelReasons = item.subReasons
                            val subStringReasons = ArrayList<String>()
                            cancelReasons!!.forEach {
                                subStringReasons.add(it.displayString)
                            }
                            cancelReasonSheet?.updateReasons(subStringReasons, false)
                        } else cancelReasonSheet?.confirmSelection()
                    }
                }
            } else return
        }
    }

    /**
     * Same steps as selectCancelReason, but for reasonModels and the reschedule ReasonsDialog, and
     * with the input dialog's reschedule flag set to true. reasonDialog is assigned in
     * showRescheduleReasons before its listener can fire.
     */
    private fun selectRescheduleReason(position: Int) {
        isRescheduleMode = true
        reasonModels?.let { list ->
            if (list.size > position) {
                list[position].let { item ->
                    if (item.reasonTextBox == true) {
                        CancelReasonInputDialog.newInstance(item.displayString, item.minLength ?: 0, position, true, this).show(supportFragmentManager, "cancel_request_reason")
                        reasonDialog!!.dismiss()
                    } else {
                        if (item.subReasons != null && item.subReasons.size > 0 && reasonDialog!!.isSubReasonsEnabled) {
                            reasonModels = item.subReasons
                            val subStringReasons = ArrayList<String>()
                            reasonModels!!.forEach {
                                subStringReasons.add(it.displayString)
                            }
                            reasonDialog!!.updateReasons(subStringReasons, false)
                        } else reasonDialog!!.confirmSelection()
                    }
                }
            } else return
        }
    }
}

// The props under the names this screen sets them by (the built AnalyticsProps' keys).
private fun AnalyticsProps.setProperty(key: String, value: String) = setEventKey1(key, value)
/**
 * The value goes into the second event key slot.
 */
private fun AnalyticsProps.setSecondaryProperty(key: String, value: String) = setEventKey2(key, value)
private fun AnalyticsProps.setTertiaryProperty(key: String, value: String) = setEventKey3(key, value)
/**
 * The user id is sent as the customer id.
 */
private fun AnalyticsProps.setUserId(userId: String?) = setCustomerId(userId)
private fun AnalyticsProps.setBookingId(bookingId: String) = setRequestId(bookingId)
private fun AnalyticsProps.setSlotInfo(slotInfo: String) = setEventValue(slotInfo)
/**
 * Each of these adds one entry under a fixed key and returns the same props, so the calls can be
 * chained.
 */
private fun AnalyticsProps.setRescheduleNote(note: String) = apply { put("reschedule_note", note) }
private fun AnalyticsProps.setContextKey(contextKey: String) = apply { put("context_key", contextKey) }
private fun AnalyticsProps.setSelectedProviderId(providerId: String) = apply { put("selected_provider_id", providerId) }
private fun AnalyticsProps.setTitle(title: String) = apply { put("title", title) }
