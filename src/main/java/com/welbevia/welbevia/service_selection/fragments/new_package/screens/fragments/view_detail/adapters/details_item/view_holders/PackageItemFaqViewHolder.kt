/*
 * Binds one FAQ question-and-answer row, sizes its margins and divider by the row's place in the
 * FAQ group, and sends an FAQ-viewed event through the weakly held listener.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import android.view.View
import android.view.ViewGroup
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsFaqBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedFAQModel
import com.welbevia.welbevia.ucshared.CodeUtil
import java.lang.ref.WeakReference

class PackageItemFaqViewHolder(
    private val binding: PackageItemDetailsFaqBinding,
    private val listener: WeakReference<HeaderStoriesListener>
) : BaseDetailsViewHolder<PackageItemDetailsFlattenedFAQModel>(binding.root) {

    override fun bind(model: PackageItemDetailsFlattenedFAQModel): Unit = with(binding) {
        question.text = model.data.question
        answer.text = model.data.answer

        // A first row gets 8dp above it and a last row 28dp below it; a row that is both gets
        // both, and middle rows get zero margins. Assigning layoutParams back applies the change.
        val lp = (root.layoutParams as ViewGroup.MarginLayoutParams)
        lp.topMargin = if (model.isFirst) CodeUtil.dpToPx(8) else CodeUtil.dpToPx(0)
        lp.bottomMargin = if (model.isLast) CodeUtil.dpToPx(28) else CodeUtil.dpToPx(0)
        root.layoutParams = lp

        divider.visibility = if (!model.isLast) View.VISIBLE else View.GONE

        // Sent on every bind, including when a row scrolls back into view; nothing is sent if the
        // listener has been collected.
        listener.get()?.sendFAQViewedEvent()
    }
}
