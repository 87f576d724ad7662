/*
 * Abstract Parcelable base holding an optional key, mapped by Gson from the JSON field "key".
 */
package com.welbevia.welbevia.payments.paymentsnew.deserializer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

abstract class PaymentsItemBaseModel(
  @SerializedName("key") val key : String? = null
) : Parcelable
