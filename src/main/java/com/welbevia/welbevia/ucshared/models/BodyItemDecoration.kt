/*
 * Parcelable width and height pair with an optional nested child, so a chain of decorations can be
 * written to a Parcel and rebuilt from it. writeToParcel writes width, then height, then the
 * child. The Parcel constructor reads them back in that same order. The companion also exposes
 * three fixed scale factors through JvmStatic getters.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class BodyItemDecoration(val width: Int, val height: Int, val childItemDecoration: BodyItemDecoration? = null) : Parcelable {

    companion object {
        @JvmStatic
        val scaleFactorHigh : Double
            get() = SCALE_FACTOR_HIGH
        @JvmStatic
        val scaleFactorMid : Double
            get() = SCALE_FACTOR_MID
        @JvmStatic
        val scaleFactorLow : Double
            get() = SCALE_FACTOR_LOW
        /**
         * JvmField makes CREATOR a static field, which the Android framework looks up when it
         * unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BodyItemDecoration> = object : Parcelable.Creator<BodyItemDecoration> {
            override fun createFromParcel(source: Parcel): BodyItemDecoration {
                return BodyItemDecoration(source)
            }

            override fun newArray(size: Int): Array<BodyItemDecoration?> {
                return arrayOfNulls(size)
            }
        }
        const val SCALE_FACTOR_LOW: Double = 0.8
        const val SCALE_FACTOR_MID: Double = 1.5
        const val SCALE_FACTOR_HIGH: Double = 1.77
    }

    /**
     * The reads must follow writeToParcel's order. A null child comes back as null, and a non-null
     * child is decoded recursively with this class's loader.
     */
    constructor(source: Parcel) : this(source.readInt(), source.readInt(), source.readParcelable<BodyItemDecoration>(BodyItemDecoration::class.java.classLoader))

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(width)
            writeInt(height)
            writeParcelable(childItemDecoration, 0)
        }
    }
}
