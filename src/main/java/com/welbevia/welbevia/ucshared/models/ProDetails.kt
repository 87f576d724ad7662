/*
 * Carries a pro's name, two pictures, a rating and a list of safety procedures, filled from JSON
 * and parcelable; every field is private, so outside code only gets the data class methods.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProDetails(
    @SerializedName("name")
    private val name: String?,
    @SerializedName("pro_image")
    private val proImage: PictureObject?,
    @SerializedName("uc_image")
    private val ucImage: PictureObject?,
    @SerializedName("rating")
    private val rating: Number?,
    @SerializedName("safety_procedures")
    private val safetyProcedures: ArrayList<SafetyProcedures>?
) : Parcelable
