/*
 * An abstract Parcelable base holding a private, Gson-mapped key that defaults to null. Subclasses
 * must write the parcel code.
 */
package com.welbevia.welbevia.ucshared.models.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

abstract class PaymentsItemBaseModelCopy(
    @SerializedName("key") private var key: String? = null
) : Parcelable
