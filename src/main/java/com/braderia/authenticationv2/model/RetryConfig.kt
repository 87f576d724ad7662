/*
 * Nullable id and display name, read by Gson from matching JSON keys and passed as a Parcelable.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RetryConfig(
    @SerializedName("id")
    val id: String?,
    @SerializedName("displayName")
    val displayName: String?
) : Parcelable
