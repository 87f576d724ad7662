/*
 * Parcelable, Gson-mapped description of one input field: its JSON key, an optional placeholder,
 * input and field type strings, and a required flag that is false unless set.
 */
package com.welbevia.welbevia.login.model.response_objects

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MissingFieldType(
    @SerializedName("key")
    val key: String,

    @SerializedName("placeholder")
    val placeholder: String?,

    @SerializedName("inputType")
    val inputType: String,

    @SerializedName("fieldType")
    val fieldType: String,

    @SerializedName("required")
    val required: Boolean = false
)  : Parcelable
