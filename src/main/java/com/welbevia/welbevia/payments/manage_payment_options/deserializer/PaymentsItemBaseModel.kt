/*
 * Abstract parcelable base whose key, filled by Gson from the JSON "key" field, defaults to null.
 */
package com.welbevia.welbevia.payments.manage_payment_options.deserializer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

abstract class PaymentsItemBaseModel(
    @SerializedName("key")
    val key: String? = null
) : Parcelable
