/*
 * RecyclerView adapter that draws each date as one text row and keeps the selection in the view
 * data objects themselves.
 */
package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.analytics_client.ucanalytics.AnalyticsListener
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/** The scheduler's date strip: a tap on an enabled day selects it and tells the listener its iso date. */
class SchedulerDateAdapter(
    private val dates: List<SchedulerDateTimeDateViewData>,
    private val listener: Listener,
    private val showLabels: Boolean,
    private val selectedDateIso: String?,
    private val categoryKey: String?,
    private val analyticsListener: AnalyticsListener?
) : RecyclerView.Adapter<SchedulerDateAdapter.Holder>() {

    interface Listener {
        fun onDateSelected(date: String)
    }

    class Holder(val view: UCTextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(UCTextView(parent.context).apply { setPadding(24, 16, 24, 16) })

    override fun getItemCount() = dates.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val day = dates[position]
        // Day, date and month texts joined by spaces, with null parts dropped; the label is added
        // only when showLabels is set.
        holder.view.text = listOfNotNull(day.dayText, day.dateText, day.monthText, day.label.takeIf { showLabels }).joinToString(" ")
        holder.view.isEnabled = !day.isDisabled
        // Bold when the day's own flag is set or when its iso matches the selectedDateIso given at
        // construction.
        holder.view.setTypeface(null, if (day.isSelected || day.dateIso == selectedDateIso) Typeface.BOLD else Typeface.NORMAL)
        holder.view.setOnClickListener {
            // The identity comparison leaves exactly one day selected; notifyDataSetChanged then
            // rebinds every row so the bold moves, and only after that does the listener hear the
            // iso.
            dates.forEach { it.setSelected(it === day) }
            notifyDataSetChanged()
            listener.onDateSelected(day.dateIso)
        }
    }
}
