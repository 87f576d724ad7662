/*
 * Holds one dialog button's label and action, mapped by Gson from JSON and passed as a Parcelable.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class AlertDialogCta(
    @SerializedName("text")
    private val text: String,
    @SerializedName("action")
    private val action: String) : Parcelable
