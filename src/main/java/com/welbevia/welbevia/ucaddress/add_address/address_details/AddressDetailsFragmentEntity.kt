package com.welbevia.welbevia.ucaddress.add_address.address_details

import android.os.Parcelable
import com.welbevia.welbevia.ucaddress.AddressEntityNew
import kotlinx.parcelize.Parcelize

/**
 * What the address map fragments are opened with: the address entity (address, nickname, the two action sheets,
 * the locality change threshold), where the screen was opened from, the category and whether it edits a saved address.
 */
@Parcelize
data class AddressDetailsFragmentEntity(
    val addressEntity: AddressEntityNew,
    val source: String,
    val categoryKey: String? = null,
    val isEditFlow: Boolean = false,
    val screenVersion: Float? = null
) : Parcelable
