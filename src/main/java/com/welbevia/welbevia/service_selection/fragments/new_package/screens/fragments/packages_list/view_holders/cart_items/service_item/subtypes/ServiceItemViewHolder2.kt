/*
 * Binds one cart service row: on each bind it stores the item, rebuilds the bullet list from the
 * item's metadata and sets or clears the row click. The click sends the user to a bundle plan
 * detail or to a generic details callback. The item must be assigned before either step, because
 * both the rendering and the click handler read it.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.subtypes

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel.TapActionType
import com.welbevia.welbevia.ucshared.utils.toggleVisibility
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class ServiceItemViewHolder2(
    itemView: View,
    val callback: BaseItemViewHolder.ItemCallback
) : BaseItemViewHolder(itemView) {
    /**
     * The order matters: renderBulletPoints and onCartItemClick both read this.item, so it is set
     * first.
     */
    override fun bind(item: NewPackageItemModel) {
        this.item = item
        renderBulletPoints()
        bindClickListener()
    }

    fun bindClickListener() {
        // The listener is cleared explicitly when details are disabled, so a listener set for an
        // item bound earlier to this view does not stay active.
        if (item.itemConfiguration.isViewDetailEnabled) itemView.setOnClickListener { onCartItemClick() }
        else itemView.setOnClickListener(null)
    }

    fun renderBulletPoints() = with(itemView) {
        // Old bullets are removed first so that rebinding does not add to the rows left by a
        // previous item.
        findViewById<LinearLayout>(ViewIds.service_item_default_bullet_body).removeAllViews()
        // This is true only when metaData and bullets are both non-null and the list is non-empty.
        // A null metaData gives null == false, which is false, so the divider and body are hidden.
        if (item.metaData?.bullets?.isNullOrEmpty() == false) {
            findViewById<View>(ViewIds.divider_bullets).toggleVisibility(true)
            findViewById<View>(ViewIds.service_item_default_bullet_body).toggleVisibility(true)
            item.metaData?.bullets?.forEach {
                // The row is inflated with attachToRoot false, so the parent's layout params apply
                // but the row is added by hand below.
                val inflate = LayoutInflater.from(context).inflate(
                    ServiceSelectionLayouts.service_item_bullet_item,
                    findViewById(ViewIds.service_item_default_bullet_body),
                    false
                )
                inflate.findViewById<UCTextView>(ViewIds.tv_bullet_text).text = it.text
                // The icon is set only when it is non-empty; otherwise the layout's default stays.
                if (!it.icon.isNullOrEmpty()) inflate.findViewById<IconTextView>(ViewIds.itv_bullet).setIcon(
                    it.icon!!
                )
                // The "free" label is hidden on every bullet row in this holder.
                inflate.findViewById<View>(ViewIds.tv_free).toggleVisibility(false)
                findViewById<LinearLayout>(ViewIds.service_item_default_bullet_body).addView(inflate)
            }
        } else {
            findViewById<View>(ViewIds.divider_bullets).toggleVisibility(false)
            findViewById<View>(ViewIds.service_item_default_bullet_body).toggleVisibility(false)
        }
    }

    private fun onCartItemClick() {
        // For PLAN_DETAIL with a null bundleId, neither callback runs. Any other type, or a null
        // tapAction, falls through to onViewDetailsClicked.
        when (item.tapAction?.type) {
            TapActionType.PLAN_DETAIL -> item.tapAction?.data?.bundleId?.let {
                callback.openBundlePlanDetail(it)
            }
            else -> callback.onViewDetailsClicked()
        }
    }
}
