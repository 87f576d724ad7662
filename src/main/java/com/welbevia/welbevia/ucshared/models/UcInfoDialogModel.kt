package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An info dialog (UcInfoDialogHorizontalButtons, a response's "info_dialog"): a styled title and
 * description and its call-to-action buttons, in order (the dialog shows the first two).
 */
@Parcelize
data class UcInfoDialogModel(
    @SerializedName("title")
    val title: TextModel?,
    @SerializedName("description")
    val description: TextModel?,
    @SerializedName("ctas")
    val ctas: ArrayList<CtaModel>
) : Parcelable
