/*
 * Parcelable trio of non-null strings: a title, a subtitle and call-to-action text.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TitleSubTitleCTA(
    val title: String,
    val subTitle: String,
    val ctaText: String
) : Parcelable
