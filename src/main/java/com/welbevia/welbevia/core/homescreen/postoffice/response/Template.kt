package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One screen of a blocker widget: its title and subtitle lines and its buttons; a button's tap
 * action may name the next template to show.
 */
@Parcelize
class Template(
        @SerializedName("title") val title: BlockerView?,
        @SerializedName("subtitle") val subtitle: BlockerView?,
        @SerializedName("ctas") val ctas: List<BlockerCta>?
) : Parcelable
