/*
 * Renders a list of add-on options as tappable tiles and keeps each item's isSelected flag in step
 * with taps. Each tap flips the flag on the AddOnItem itself, then setItemSelected refreshes the
 * affected rows and reports the new state and row position through addOnCallback. When
 * maxSelectableQuantity is 1 the list is single-choice, so selecting one tile clears every other
 * one. With any other value, tiles toggle independently. The flags are changed on the list the
 * caller passed in.
 */
package com.welbevia.welbevia.service_selection.fragments.cart_with_addon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ColorResources
import com.welbevia.welbevia.service_selection.DrawableResources
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.viewholder.BindableViewHolder
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import java.util.ArrayList

class AddOnAdapter(
  private val itemList: ArrayList<AddOnItem>,
  private val addOnCallback: (Boolean, Int) -> Unit,
  private val maxSelectableQuantity: Int,
  private var selectedQuantity: Int,
) : RecyclerView.Adapter<BindableViewHolder>() {
  override fun onBindViewHolder(viewHolder: BindableViewHolder, position: Int) {
    viewHolder.bind(itemList[position])
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): BindableViewHolder {
    val view =
      LayoutInflater.from(parent.context)
        .inflate(ServiceSelectionLayouts.add_on_item_layout, parent, false)
    return AddOnViewHolder(view)
  }

  /**
   * Runs after the item's flag has already been flipped, so isChecked is the new state. The
   * callback fires only for the tapped position. Rows cleared in single-choice mode are redrawn
   * but get no callback of their own.
   */
  private fun setItemSelected(
    position: Int,
    isChecked: Boolean,
  ) {
    if (isChecked) {
      // Single-choice mode: selecting one item clears every other selection
      if (maxSelectableQuantity == 1) {
        for (i in itemList.indices) {
          if (i != position) {
            itemList[i].isSelected = false
          }
        }
        // Refreshes the whole list, since any other row may have just lost its selection.
        notifyDataSetChanged()
      } else {
        notifyItemChanged(position)
      }
    } else {
      notifyItemChanged(position)
    }
    addOnCallback.invoke(isChecked, position)
  }

  override fun getItemCount(): Int {
    return itemList.size
  }

  inner class AddOnViewHolder(private val view: View) : BindableViewHolder(view) {
    override fun bind(data: Any) {
      // Throws ClassCastException if anything other than an AddOnItem is bound.
      val addOnItem = data as AddOnItem
      // Both branches set the background, the icon colour and the text colour, so a recycled
      // holder never keeps styling from the row it showed before.
      if (addOnItem.isSelected) {
        view.background =
          ContextCompat.getDrawable(
            view.context,
            DrawableResources.selected_addon_drawable,
          )

        view.findViewById<IconTextView>(ViewIds.itv_addon).apply {
          setIcon(addOnItem.iconText)
          setTextColor(
            ContextCompat.getColor(
              context,
              ColorResources.dark_red,
            ),
          )
        }
        view.findViewById<UCTextView>(ViewIds.tv_text).apply {
          text = addOnItem.text
          setTextColor(
            ContextCompat.getColor(
              context,
              ColorResources.dark_red,
            ),
          )
        }
      } else {
        view.background =
          ContextCompat.getDrawable(view.context, DrawableResources.border_grey_d4_4)

        view.findViewById<IconTextView>(ViewIds.itv_addon).apply {
          setIcon(addOnItem.iconText)
          setTextColor(
            ContextCompat.getColor(
              context,
              ColorResources.black87,
            ),
          )
        }
        view.findViewById<UCTextView>(ViewIds.tv_text).apply {
          text = addOnItem.text
          setTextColor(
            ContextCompat.getColor(
              context,
              ColorResources.black87,
            ),
          )
        }
      }

      // The listener is set again on every bind so that it captures the current addOnItem. The
      // position is read from adapterPosition at tap time, not taken from the position at bind
      // time.
      view.setOnClickListener {
        addOnItem.isSelected = !addOnItem.isSelected
        setItemSelected(
          position = adapterPosition,
          isChecked = addOnItem.isSelected,
        )
      }
    }
  }
}
