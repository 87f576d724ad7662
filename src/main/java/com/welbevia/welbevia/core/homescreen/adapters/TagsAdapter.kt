/*
 * Shows a list of LabelModel entries as tag chips inside an AutoWidthView. The adapter reports the
 * list size, inflates one tag layout per item and passes each label to its holder. The holder sets
 * the label's title text and a rounded background, tinted when the label has a colour.
 */
package com.welbevia.welbevia.core.homescreen.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.homescreen.postoffice.response.LabelModel
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.widgetstore.autoWidthView.AutoWidthView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

import extras.UcColor

import java.util.ArrayList

class TagsAdapter(private val tags: ArrayList<LabelModel>) : AutoWidthView.Adapter<TagsAdapter.TagViewHolder>() {

    override fun getItemCount(): Int {
        return tags.size
    }

    /**
     * The label is looked up by position, and that same position is what bind receives as its
     * index.
     */
    override fun onBindViewHolder(holder: TagViewHolder, index: Int, position: Int) {
        holder.bind(tags[position], position)
    }

    /**
     * attachToRoot is false, so the view comes back unattached and parent only supplies layout
     * parameters.
     */
    override fun onCreateViewHolder(parent: LinearLayout, viewType: Int): TagViewHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.uc_essentials_service_list_tag_item, parent, false)

        return TagViewHolder(view)
    }


    class TagViewHolder(view: View) : AutoWidthView.ViewHolder(view) {

        private val tagView: UCTextView = view.findViewById(R.id.tv_tag_item)

        fun bind(item: LabelModel, index: Int) {

            // A null title is turned into an empty string before it is set.
            tagView.setTextWithImages(item.title ?: "")

            // Tint the tag background with the label's colour when one is given
            val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.rounded_corner_blue_f9_4)
            if (!CodeUtil.isEmpty(item.backgroundColor) && drawable != null) {
                drawable.setColorFilter(UcColor.parseColor(item.backgroundColor), PorterDuff.Mode.SRC_ATOP)
            }
            // The background is set on every bind: untinted when no colour is given, and null if
            // the drawable lookup returned null.
            tagView.background = drawable
        }
    }

}
