/*
 * Parcelable policy entry with an optional id, display name and link, each defaulting to null.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Policy(
    val id: String? = null,
    val displayName: String? = null,
    val link: String? = null
): Parcelable
