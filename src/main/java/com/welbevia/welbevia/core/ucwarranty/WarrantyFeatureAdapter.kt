/*
 * Lists warranty features as one text row each, using a plain holder that looks up the title view
 * on every bind.
 */
package com.welbevia.welbevia.core.ucwarranty

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.R

/**
 * The warranty's features, one title a row; a null list shows none.
 */
class WarrantyFeatureAdapter(private val features: List<WarrantyFeature>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as zero rows, so onBindViewHolder is never called then, and features!!
     * there never meets null.
     */
    override fun getItemCount(): Int = features?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_warranty_feature, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null title leaves the row's text empty.
        holder.itemView.findViewById<TextView>(R.id.tv_warranty_feature).text = features!![position].title
    }
}
