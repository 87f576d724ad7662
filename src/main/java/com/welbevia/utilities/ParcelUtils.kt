package com.welbevia.utilities

import android.os.Parcel
import android.os.Parcelable

object ParcelUtils {

    /**
     * Helper function to convert a [Parcelable] to [ByteArray].
     *
     * @param parcelable Object which should be converted to byte array.
     * @return [ByteArray] created using the parcelable object.
     */
    fun toBytes(parcelable: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
        // marshall copies the data out, so the bytes stay valid after the parcel is recycled.
        val bytes = parcel.marshall()
        parcel.recycle()
        return bytes
    }

    /**
     * Helper function to convert a [ByteArray] to [Parcel].
     *
     * @param bytes byte array from which Parcelable is to be created.
     * @return [Parcel] created using the byte array.
     */
    fun toParcel(bytes: ByteArray): Parcel {
        // The caller owns the returned parcel and must recycle it.
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the position at the end; it is rewound so reads start from the first
        // byte.
        parcel.setDataPosition(0)
        return parcel
    }

    /**
     * Helper function to convert a [ByteArray] to [Parcelable].
     *
     * @param creator creator which can construct the [Parcelable] from a [Parcel].
     * @param bytes byte array from which Parcelable is to be created.
     * @return [Parcelable] created using the byte array.
     */
    fun <T> createFromBytes(bytes: ByteArray?, creator: Parcelable.Creator<T>): T? {
        // Null bytes return null without calling the creator.
        bytes?.let {
            val parcel = toParcel(it)
            // The bytes must have been written in the layout this creator reads.
            val item = creator.createFromParcel(parcel)
            parcel.recycle()
            return item
        }
        return null
    }
}
