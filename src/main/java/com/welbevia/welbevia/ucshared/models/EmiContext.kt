/*
 * Identifies an EMI choice by id, tenure and source, all required. @Expose marks each field for
 * Gson when exposure filtering is on.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EmiContext(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("tenure")
    val tenure: Int,
    @Expose
    @SerializedName("source")
    val source: String
) : Parcelable
