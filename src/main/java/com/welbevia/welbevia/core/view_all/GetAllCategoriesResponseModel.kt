/*
 * Gson maps the response's "categories" array into a list of Category, and @Parcelize generates
 * the Parcelable code so the whole response can be put into a Bundle or Intent.
 */
package com.welbevia.welbevia.core.view_all

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import kotlinx.android.parcel.Parcelize

@Parcelize
class GetAllCategoriesResponseModel(
    @SerializedName("categories") val categories: List<Category>
) : ResponseBaseModel(), Parcelable
