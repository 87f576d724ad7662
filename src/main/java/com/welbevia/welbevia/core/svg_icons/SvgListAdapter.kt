/*
 * Shows icon rows (name and image) in a ListAdapter and supports searching by name. submitIcons
 * stores the complete list in fullList as the search source and displays it. The Filter derives
 * filteredList from fullList and publishResults submits that list, so SvgDiffCallback works out
 * the row changes between the full and filtered views.
 */
package com.welbevia.welbevia.core.svg_icons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.LayoutRes2
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.svg_icons.model.SvgIconData

class SvgListAdapter : ListAdapter<SvgIconData, SvgListAdapter.SvgIconViewHolder>(
    SvgDiffCallback()
), Filterable {

    /**
     * Set only by submitIcons; each query filters from this list, so a longer query never narrows
     * an already narrowed result.
     */
    var fullList: ArrayList<SvgIconData>? = null
        private set
    var filteredList: ArrayList<SvgIconData>? = null

    override fun onBindViewHolder(holder: SvgIconViewHolder, position: Int) {
        getItem(position).let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SvgIconViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutRes2.item_svg_icons, parent, false)
    )

    fun submitIcons(allIcon: ArrayList<SvgIconData>?) {
        fullList = allIcon
        submitList(allIcon)
    }

    /**
     * A new Filter is built on each call, but its state lives in the adapter's fields, so all
     * instances share the same lists.
     */
    override fun getFilter() = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val queryString = charSequence.toString()
            // An empty query restores the whole list rather than matching against it.
            if (queryString.isEmpty()) {
                filteredList = fullList
            } else {
                // Before submitIcons runs, fullList is null and filteredList keeps its earlier
                // value.
                fullList?.let { list ->
                    filteredList = list.filterTo(ArrayList()) {
                        // Matching ignores case, so the query "ARR" matches "arrow_left".
                        it.svgName.lowercase().contains(queryString, true)
                    }
                }
            }
            return FilterResults().also {
                it.values = filteredList
            }
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            filteredList = filterResults.values as ArrayList<SvgIconData>?
            submitList(filteredList)
        }
    }

    class SvgDiffCallback : DiffUtil.ItemCallback<SvgIconData>() {
        override fun areItemsTheSame(oldItem: SvgIconData, newItem: SvgIconData): Boolean {
            // Rows count as the same item when they share a drawable id, whatever their names are.
            return oldItem.svgId == newItem.svgId
        }

        override fun areContentsTheSame(oldItem: SvgIconData, newItem: SvgIconData): Boolean {
            // Relies on SvgIconData's equals to decide whether a row needs rebinding.
            return oldItem == newItem
        }
    }

    class SvgIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(icon: SvgIconData) {
            itemView.findViewById<TextView>(ViewIds.svgName).text = icon.svgName
            itemView.findViewById<ImageView>(ViewIds.svgIcon).setImageResource(icon.svgId)
        }
    }
}
