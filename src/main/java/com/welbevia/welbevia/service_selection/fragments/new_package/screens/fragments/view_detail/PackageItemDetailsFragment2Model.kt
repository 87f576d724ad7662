/*
 * Holds a package id, question tag, category question id and the flattened package item details
 * list, so they can travel together in a Bundle.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail

import android.os.Parcelable
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so each list element must be a type Parcelize can
 * write.
 */
@Parcelize
data class PackageItemDetailsFragment2Model(val packageId: String,
                                            val questionTag: String,
                                            val categoryQuestionId: String,
                                            val flattenedPackageItemDetails: List<PackageItemDetailsFlattenedBaseModel>) : Parcelable
