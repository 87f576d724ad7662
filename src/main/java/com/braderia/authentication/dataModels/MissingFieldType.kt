/*
 * Describes one input field by its key, placeholder, input type and field type, with required
 * defaulting to false; Gson matches each property to the same-named JSON key.
 */
package com.braderia.authentication.dataModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MissingFieldType(
    @SerializedName("key")
    private val key: String,
    @SerializedName("placeholder")
    private val placeholder: String?,
    @SerializedName("inputType")
    private val inputType: String,
    @SerializedName("fieldType")
    private val fieldType: String,
    @SerializedName("required")
    private val required: Boolean = false
) : Parcelable
