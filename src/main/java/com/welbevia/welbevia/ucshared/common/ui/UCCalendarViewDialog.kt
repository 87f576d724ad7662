/*
 * Shows a date picker in a dialog and reports the chosen day to a caller-supplied listener.
 * newInstance puts the options in the fragment arguments and keeps the listener in a field;
 * onViewCreated reads the arguments, then wires up the calendar and the confirm button. Picking a
 * day stores its text and millis and shows the confirm button. Pressing confirm dismisses the
 * dialog and passes the stored values to the listener. Each pick and each confirm also sends a
 * tracking event when tracking data was given.
 */
package com.welbevia.welbevia.ucshared.common.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.DrawableResources
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.databinding.UcCalendarViewDialogBinding
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UCCalendarViewDialog : DialogFragment() {

    private var maxDateRange: Long = 0L
    lateinit var selectedDate: String
    private var selectedTimeMillis: Long = 0
    lateinit var startDate: String
    private var trackingData: TrackingData? = null
    private lateinit var binding: UcCalendarViewDialogBinding

    companion object {
        const val TAG: String = "uc_calendar_view_dialog"

        private const val IS_CANCELLABLE: String = "is_cancellable"
        private const val MAX_DATE_RANGE: String = "max_date_range"
        private const val TRACKING_DATA: String = "tracking_data"

        /**
         * maxDateRange is a length in milliseconds added to the calendar's current date; 0 or less
         * leaves the selectable range unlimited. The listener receives the selected millis,
         * today's label and the selected day's label.
         */
        fun newInstance(maxDateRange: Long, isCancellable: Boolean, trackingData: TrackingData, dateSelectedListener: ((Long, String, String) -> Unit)?): UCCalendarViewDialog {
            return UCCalendarViewDialog().apply {
                this.arguments = Bundle().apply {
                    putLong(MAX_DATE_RANGE, maxDateRange)
                    putBoolean(IS_CANCELLABLE, isCancellable)
                    putParcelable(TRACKING_DATA, trackingData)
                }
                // The listener is kept only in this field and is not put in the Bundle.
                this.dateSelectedListener = dateSelectedListener
            }
        }
    }

    private var dateSelectedListener: ((Long, String, String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = UcCalendarViewDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Caps the dialog width at 360dp, otherwise keeps a 16dp margin to the screen width
        if (displayMetrics.widthPixels > CodeUtil.dpToPx(360)) {
            val params = dialog?.window!!.attributes
            params.width = CodeUtil.dpToPx(360)
            dialog?.window!!.attributes = params as WindowManager.LayoutParams
        } else {
            val params = dialog?.window!!.attributes
            params.width = (displayMetrics.widthPixels - CodeUtil.dpToPx(16))
            dialog?.window!!.attributes = params as WindowManager.LayoutParams
        }
        dialog?.window?.setBackgroundDrawableResource(DrawableResources.background_white_4)
        // Taps outside the dialog never close it. The back key still follows isCancelable, which
        // is set from the arguments.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intentHandler()
        setupComponent()
    }

    fun setupComponent() {
        binding.calendarSelector.apply {
            if (maxDateRange > 0) {
                // `date` is the view's current date, so the range starts there. For example,
                // maxDateRange = 604800000 (7 days) allows that date through seven days later.
                minDate = date
                maxDate = date + maxDateRange
            }
            val calendar: Calendar = Calendar.getInstance()
            val dateFormatter = SimpleDateFormat("EEE MMM dd", Locale.ENGLISH)
            // Today's label is formatted once, when the component is set up, not when the user
            // confirms.
            startDate = dateFormatter.format(calendar.time)
            this.setOnDateChangeListener { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                selectedDate = dateFormatter.format(calendar.time)
                selectedTimeMillis = calendar.timeInMillis
                CodeUtil.setViewVisibility(View.VISIBLE, binding.calendarCta, binding.calendarCtaDivider)
                trackDateSelection(System.currentTimeMillis().toString(), selectedTimeMillis.toString())
            }
        }
        binding.calendarCta.setOnClickListener {
            dismiss()
            // Arguments are selected millis, today's label, then the selected label, for example
            // (…, "Mon Jan 06", "Wed Jan 08").
            dateSelectedListener?.invoke(selectedTimeMillis, startDate, selectedDate)
            trackSubmit(System.currentTimeMillis().toString(), selectedTimeMillis.toString())
        }
    }

    private fun intentHandler() {
        arguments?.let {
            // The options are read only when MAX_DATE_RANGE is present. Otherwise the range stays
            // 0, trackingData stays null and cancelability is left unchanged.
            if (it.containsKey(MAX_DATE_RANGE)) {
                isCancelable = it.getBoolean(IS_CANCELLABLE)
                maxDateRange = it.getLong(MAX_DATE_RANGE)
                trackingData = it.getParcelable(TRACKING_DATA)
            }
        }
    }

    fun trackSubmit(eventValue: String, selectedTimeMillis: String) {
        // Overwrites eventValue on the shared TrackingData object as "<now millis>;<selected
        // millis>" before it is sent.
        trackingData?.eventValue = "$eventValue;$selectedTimeMillis"
        trackingData?.let { UcSharedModuleInteractor.trackCalendarCtaClicked(it) }
                ?: UcSharedLogger.logDebug(this, "tracking data not defined in UcCalendarView")
    }

    fun trackDateSelection(eventValue: String, selectedTimeMillis: String) {
        // Uses the same eventValue format as trackSubmit but sends the date-selected event.
        // Without tracking data, it only logs a debug message.
        trackingData?.eventValue = "$eventValue;$selectedTimeMillis"
        trackingData?.let { UcSharedModuleInteractor.trackCalendarDateSelected(it) }
                ?: UcSharedLogger.logDebug(this, "tracking data not defined in UcCalendarView")
    }

}
