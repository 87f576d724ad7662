/*
 * Wraps an optional SubscriberAnimationDetail read from the "animation_detail" JSON key and makes
 * it parcelable. Unparcelling runs through CREATOR, then the Parcel constructor, then
 * readParcelable. That in turn calls SubscriberAnimationDetail's CREATOR, so the nested object is
 * rebuilt field by field.
 */
package com.welbevia.welbevia.ucshared.models.subscription

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class SubscriptionDetail(
    @SerializedName("animation_detail")
    val subscriberAnimationDetail: SubscriberAnimationDetail?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readParcelable<SubscriberAnimationDetail>(SubscriberAnimationDetail::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null detail is written as a null marker and read back as null.
        writeParcelable(subscriberAnimationDetail, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionDetail> = object : Parcelable.Creator<SubscriptionDetail> {
            override fun createFromParcel(source: Parcel): SubscriptionDetail = SubscriptionDetail(source)
            override fun newArray(size: Int): Array<SubscriptionDetail?> = arrayOfNulls(size)
        }
    }
}
