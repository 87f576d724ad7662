/*
 * Base RecyclerView view holder that subclasses fill from any item through bind.
 */
package com.welbevia.welbevia.ucshared.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BindableViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  abstract fun bind(item: Any)
}
