package com.welbevia.welbevia.widgetstore.single_select_dialog.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.widgetstore.LayoutRes2
import com.welbevia.welbevia.widgetstore.WidgetStoreIds
import com.welbevia.welbevia.widgetstore.single_select_dialog.helpers.SelectionListener
import com.welbevia.welbevia.widgetstore.single_select_dialog.models.OptionItem

/**
 * The dialog's options as radio rows; a tap reports the row's index to the listener, which marks
 * the selection and refreshes the list.
 */
class SingleSelectAdapter(
    context: Context?,
    private val options: ArrayList<OptionItem>?,
    private val listener: SelectionListener
) : RecyclerView.Adapter<SingleSelectAdapter.OptionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionHolder(
        LayoutInflater.from(parent.context).inflate(LayoutRes2.uc_single_select_option_item, parent, false)
    )

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options!![position]
        holder.title.text = option.title
        holder.radio.isChecked = option.isSelected
    }

    override fun getItemCount() = options?.size ?: 0

    inner class OptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radio: RadioButton = itemView.findViewById(WidgetStoreIds.rb_option_marker)
        val title: TextView = itemView.findViewById(WidgetStoreIds.tv_title)

        init {
            itemView.setOnClickListener { listener.onOptionSelected(bindingAdapterPosition) }
        }
    }
}
