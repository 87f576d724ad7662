/*
 * Carries the list of phone-number lengths read from the JSON key number_length.
 */
package com.welbevia.utilities.internationalization.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * When built without an argument, lengths is null.
 */
@Parcelize
data class PhoneNumberValidation(@SerializedName("number_length") var lengths: ArrayList<Int>? = null) : Parcelable
