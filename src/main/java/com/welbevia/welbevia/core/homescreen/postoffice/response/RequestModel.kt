package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One booking under the bookings widget's "items". Nothing reads its fields.
 */
@Parcelize
class RequestModel : Parcelable
