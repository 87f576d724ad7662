/*
 * Parcelable entry of a rating breakdown, made of a title, an optional color string and a count;
 * equality and hashing use all three values.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_reviews

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class RatingSplit(
    @SerializedName("title") val title: String,
    @SerializedName("color") private val color: String?,
    @SerializedName("count") val count: Int = 0
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RatingSplit) return false

        if (title != other.title) return false
        if (color != other.color) return false
        if (count != other.count) return false

        return true
    }

    /**
     * The Int count is added as it is. For example, a title hash h with a null color gives 31*h,
     * and the final value is 31*(31*h)+count.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "RatingSplit(title=$title, color=$color, count=$count)"
    }
}
