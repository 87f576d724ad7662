package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsFaqWidgetBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedFAQWidgetModel
import java.lang.ref.WeakReference

class PackageItemFaqWidgetViewHolder(
    private val binding: PackageItemDetailsFaqWidgetBinding,
    private val listener: WeakReference<HeaderStoriesListener>
) : BaseDetailsViewHolder<PackageItemDetailsFlattenedFAQWidgetModel>(binding.root) {

    private val screenName = "view_details"

    init {
        // Kept out of the recycled pool, so a widget set up for one FAQ list is never rebound to
        // another model.
        this.isRecyclable = false
    }

    override fun bind(model: PackageItemDetailsFlattenedFAQWidgetModel) {
        binding.faqWidget.also { faqWidgetView ->
            faqWidgetView.initialize(screenName, packageId = model.data.packageId)
            faqWidgetView.loadList(model.data.items)
            faqWidgetView.setOnQuestionAskedListener {
                // A newly asked question is shown at the top of the list
                model.data.items.add(0, it)
                // The question is stored in the model's list, so it stays when this row is bound
                // again.
                faqWidgetView.loadList(model.data.items)
            }
        }
    }
}
