/*
 * Gson-read login validation response with user id, token, next page name and its parameters; all
 * four are nullable, so absent keys stay null.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ValidateLoginResponseModel(
    @SerializedName("userId") val userId: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("nextPage") val nextPage: String?,
    @SerializedName("nextPageParams") val nextPageParams: NextPageParams?
) : Parcelable
