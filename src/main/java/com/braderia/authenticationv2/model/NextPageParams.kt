/*
 * Wraps an optional recovery deadline, read from the JSON key recoveryDeadline, in a parcelable
 * holder.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NextPageParams(
    @SerializedName("recoveryDeadline")
    val recoveryDeadline: RecoveryParams?
) : Parcelable
