/*
 * Holds the dialog's title, optional description and button text, read by Gson from the keys
 * title, desc and action, where only desc may be null.
 */
package com.welbevia.welbevia.ucshared.dialog

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.TextModel

@SuppressLint("ParcelCreator")
data class SimpleDialogModel(
        @SerializedName("title") val title: TextModel,
        @SerializedName("desc") val desc: TextModel?,
        @SerializedName("action") val action: TextModel
) : ResponseBaseModel()
