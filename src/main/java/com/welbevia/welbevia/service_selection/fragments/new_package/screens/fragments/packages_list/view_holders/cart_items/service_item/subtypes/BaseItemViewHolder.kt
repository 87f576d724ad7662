/*
 * Defines the shared base for item view holders: a bound root view, a model set by bind, and a
 * callback contract for opening details, bundle plans and the package form host.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.subtypes

import android.view.View

import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageFormHost
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel

abstract class BaseItemViewHolder(val itemView: View){

    interface ItemCallback {
        fun onViewDetailsClicked()
        fun openBundlePlanDetail(bundleId:String)
        val packageItemCallback: PackageFormHost

    }

    abstract fun bind(item: NewPackageItemModel)

    /**
     * Assigned by subclasses inside bind, so reading it before the first bind throws.
     */
    lateinit var item: NewPackageItemModel
}
