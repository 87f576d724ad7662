/*
 * Binds one package tweak cart row by filling in the layout's views for the current item.
 * onBindView first runs the base class bind, then fills the tag, title, add button, details, first
 * bullet, pricing and non-member pricing views through helpers it inherits. The overridden
 * description, media and duration hooks each show or hide their views depending on whether the
 * item's metadata has that content. The dot separator is shared by setupDuration and setUpBullets,
 * so whichever of the two runs last in a bind decides whether it shows.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageFormHost
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem
import com.welbevia.welbevia.ucshared.utils.toggleVisibility
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class PackageTweakViewHolder(
    view: View,
    callback: PackageFormHost
) : PackageCartItemViewHolder(view, callback) {

    /**
     * Kept so that each findViewById lookup below searches this row's inflated layout.
     */
    val rootView: View = view

    override fun setUpDescription() {
        // The whole description group is hidden when there is no description, and the text is set
        // to null in that case.
        rootView.findViewById<Group>(ViewIds.description_group)
            .toggleVisibility(item.metaData?.description != null)
        rootView.findViewById<UCTextView>(ViewIds.tv_item_description)
            .text = item.metaData?.description?.text
    }

    override fun setUpMedia() {
        if (item.metaData?.image != null) {
            rootView.findViewById<CachedImageView>(ViewIds.cv_item_image).visibility = View.VISIBLE

            // The background colour cycles through three entries by position, so position 4 uses
            // index 1.
            val color = colorArray[adapterPosition % 3]
            rootView.findViewById<CachedImageView>(ViewIds.cv_item_image)
                .setBackgroundColor(
                    ContextCompat.getColor(itemView.context, color)
                )
            CodeUtil.setImage(
                rootView.findViewById<CachedImageView>(ViewIds.cv_item_image),
                CodeUtil.photoEntityToPictureObject(item.metaData?.image)
            )

        } else {
            rootView.findViewById<CachedImageView>(ViewIds.cv_item_image).visibility = View.GONE
        }
    }

    override fun setupDuration() {
        // Both the configuration flag and a non-null duration are needed, which is why the
        // duration can be read with !! below.
        if (item.itemConfiguration.isShowDuration && item.duration != null) {
            rootView.findViewById<IconTextView>(ViewIds.dot).visibility = View.VISIBLE
            rootView.findViewById<UCTextView>(ViewIds.desc_text_view_2).apply {
                visibility = View.VISIBLE
                // The value and unit are joined with a space, so value 30 and unit min give "30
                // min".
                text = "${item.duration!!.value} ${item.duration!!.unit}"
            }
        } else {
            rootView.findViewById<UCTextView>(ViewIds.desc_text_view_2).visibility = View.GONE
            rootView.findViewById<IconTextView>(ViewIds.dot).visibility = View.GONE
        }
    }

    fun setUpBullets() {
        // Only the first bullet is shown, and the line and dot are hidden when metaData is null or
        // the bullets array is empty.
        if (item.metaData == null || !CodeUtil.isArrayNotEmpty(item.metaData?.bullets)) {
            rootView.findViewById<UCTextView>(ViewIds.desc_text_view_1).toggleVisibility(false)
            rootView.findViewById<IconTextView>(ViewIds.dot).toggleVisibility(false)
        } else {
            rootView.findViewById<UCTextView>(ViewIds.desc_text_view_1).toggleVisibility(true)
            rootView.findViewById<IconTextView>(ViewIds.dot).toggleVisibility(true)

            rootView.findViewById<UCTextView>(ViewIds.desc_text_view_1).text =
                item.metaData?.bullets?.get(0)?.text
        }
    }

    override fun onBindView(item: PackageCartBaseItem?) {
        // The base bind runs first, and the row-specific setup below builds on it.
        super.onBindView(item)
        setupTag(rootView.findViewById(ViewIds.package_tag_text_view))
        setupTitle(rootView.findViewById(ViewIds.package_tweak_title_text_view))
        setupAddButton(rootView.findViewById(ViewIds.package_tweak_add_button))
        setupDetails(rootView.findViewById(ViewIds.view_details))
        // This call runs after super.onBindView, so it sets the shared dot's visibility after
        // anything done to it earlier in the bind.
        setUpBullets()
        setupPricingContainer(
            rootView.findViewById(ViewIds.package_tweak_membership_icon),
            rootView.findViewById(ViewIds.package_tweak_price_text_view),
            rootView.findViewById(ViewIds.package_tweak_old_price_text_view),
            rootView.findViewById(ViewIds.info_button),
            rootView.findViewById(ViewIds.package_tweak_price_layout)
        )
        setupNonMemberPricing(
            rootView.findViewById(ViewIds.package_tweak_non_members_subscription_price),
            rootView.findViewById(ViewIds.package_tweak_non_members_subscription_price_container),
            preSubscriptionPrice,
            callback.subscriptionModel
        )
    }
}
