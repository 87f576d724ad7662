/*
 * Holds a recovery duration and its unit as nullable JSON strings, so callers must parse and check
 * them.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RecoveryParams(
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("unit")
    val unit: String?
) : Parcelable
