package com.welbevia.welbevia.core.reminders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * The reminders list: one row per active reminder (its booking, slot and category as the server
 * sends them). Written from its screen (MyRemindersActivity; nobody held it).
 */
class RemindersAdapter(private val context: Context, private val reminders: ArrayList<Any?>) :
    RecyclerView.Adapter<RemindersAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: UCTextView = view.findViewById(R.id.reminder_title)
        val subtitle: UCTextView = view.findViewById(R.id.reminder_subtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.reminder_item, parent, false))

    override fun getItemCount() = reminders.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val reminder = reminders[position] as? Map<*, *>
        holder.title.text = reminder?.get("category_key")?.toString() ?: ""
        holder.subtitle.text = reminder?.get("slot")?.toString() ?: ""
    }
}
