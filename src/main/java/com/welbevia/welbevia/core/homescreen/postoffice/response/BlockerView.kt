/*
 * Blocker message view made of nullable text and a BlockerCtaStyle for its appearance, parcelable
 * through Parcelize.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class BlockerView(
        @SerializedName("text") val text: String?,
        @SerializedName("styles") val styles: BlockerCtaStyle?
) : Parcelable
