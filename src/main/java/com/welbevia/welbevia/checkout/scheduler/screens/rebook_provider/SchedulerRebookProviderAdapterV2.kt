package com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/** The rebooking providers strip: one selected at a time; picking one tells the listener its id and name. */
class SchedulerRebookProviderAdapterV2(private val providers: List<RebookProviderViewData>, private val listener: Listener) :
    RecyclerView.Adapter<SchedulerRebookProviderAdapterV2.Holder>() {

    interface Listener {
        fun onProviderInfoUpdated(selectedDate: String?, selectedProName: String?, isRescheduledByProvider: Boolean)
    }

    class Holder(val view: UCTextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(UCTextView(parent.context).apply { setPadding(24, 16, 24, 16) })

    override fun getItemCount() = providers.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val provider = providers[position]
        holder.view.text = listOfNotNull(provider.name, provider.rating).joinToString(" ★")
        holder.view.setTypeface(null, if (provider.isSelected) Typeface.BOLD else Typeface.NORMAL)
        holder.view.setOnClickListener { selectPosition(holder.bindingAdapterPosition) }
    }

    fun clearSelection() {
        providers.forEach { it.setSelected(false) }
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        if (position !in providers.indices) return
        providers.forEachIndexed { i, p -> p.setSelected(i == position) }
        notifyDataSetChanged()
        listener.onProviderInfoUpdated(providers[position].providerId, providers[position].name, false)
    }
}
