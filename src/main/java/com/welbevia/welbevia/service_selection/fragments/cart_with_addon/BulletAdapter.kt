/*
 * Shows each BulletModel as a row with its main text above a single line that joins its sub-texts.
 * The adapter only inflates and binds. BulletViewHolder builds the joined string from the model on
 * every bind.
 */
package com.welbevia.welbevia.service_selection.fragments.cart_with_addon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.viewholder.BindableViewHolder
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import java.util.ArrayList

class BulletAdapter(private val bulletModelList: ArrayList<BulletModel>) :
  RecyclerView.Adapter<BindableViewHolder>() {
  companion object {}

  override fun onBindViewHolder(
    viewHolder: BindableViewHolder,
    position: Int,
  ) {
    viewHolder.bind(bulletModelList[position])
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): BindableViewHolder {
    val view =
      LayoutInflater.from(parent.context)
        .inflate(ServiceSelectionLayouts.bullet_item_layout, parent, false)
    return BulletViewHolder(view)
  }

  override fun getItemCount(): Int {
    return bulletModelList.size
  }

  internal class BulletViewHolder(private val view: View) :
    BindableViewHolder(
      view,
    ) {
    override fun bind(data: Any) {
      val bulletModel = data as BulletModel
      // Builds " - " followed by the sub-texts separated by ", ". For example, ["a", "b", "c"]
      // gives " - a, b, c", and an empty list leaves just " - ".
      val builder = StringBuilder()
      builder.append(" - ")
      for (i in bulletModel.bulletSubTextList.indices) {
        builder.append(bulletModel.bulletSubTextList[i])
        // Skips the separator after the last entry so the line has no trailing comma.
        if (i != bulletModel.bulletSubTextList.size - 1) {
          builder.append(", ")
        }
      }
      view.findViewById<UCTextView>(ViewIds.tv_item_1).text = bulletModel.bulletMainText
      view.findViewById<UCTextView>(ViewIds.tv_item_2).text = builder
    }
  }
}
