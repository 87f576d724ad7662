/*
 * RecyclerView adapter listing a day's slots as text rows; it keeps the picked position itself
 * rather than in the items.
 */
package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/** A day's time slots; a blocked slot can't be picked, a picked one is told to the listener with its day. */
class SchedulerTimeSlotAdapter(private val slots: List<SchedulerTimeSlotItem>, private val listener: Listener) :
    RecyclerView.Adapter<SchedulerTimeSlotAdapter.Holder>() {

    interface Listener {
        fun onSlotSelected(slot: String, date: String)
    }

    class Holder(val view: UCTextView) : RecyclerView.ViewHolder(view)

    /**
     * Position of the picked row, -1 while none is picked.
     */
    private var selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(UCTextView(parent.context).apply { setPadding(24, 16, 24, 16) })

    override fun getItemCount() = slots.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val slot = slots[position]
        // Falls back to the booking time when there is no display name.
        holder.view.text = slot.displayName ?: slot.slotDetails
        holder.view.isEnabled = !slot.isBlocked
        holder.view.setTypeface(null, if (position == selected) Typeface.BOLD else Typeface.NORMAL)
        holder.view.setOnClickListener {
            // Checked here as well as through the disabled view, so a blocked slot never moves the
            // selection or reaches the listener.
            if (slot.isBlocked) return@setOnClickListener
            // Read at click time, because the bound position can be stale after rows shift.
            selected = holder.bindingAdapterPosition
            notifyDataSetChanged()
            listener.onSlotSelected(slot.slotDetails, slot.date)
        }
    }
}
