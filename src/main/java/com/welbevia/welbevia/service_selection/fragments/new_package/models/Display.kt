/*
 * Holds a dialog's title and its positive and negative buttons, all declared non-null, filled by
 * Gson and parcelled together.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class Display(
    @SerializedName("title")
    private val title: String,
    @SerializedName("positive_cta")
    private val positiveCta: AlertDialogCta,
    @SerializedName("negative_cta")
    private val negativeCta: AlertDialogCta
) : Parcelable
