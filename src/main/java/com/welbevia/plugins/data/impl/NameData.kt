/*
 * Holds a private name and title pair for Gson, comparing and hashing both fields by hand.
 */
package com.welbevia.plugins.data.impl

import com.google.gson.annotations.SerializedName

data class NameData constructor(
    @SerializedName("name") private var name: String? = "",
    @SerializedName("title") private var title: String? = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NameData) return false

        if (name != other.name) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Starts from name's hash, or 0 when null, then multiplies by 31 and adds title's hash. Null
     * and "" both hash to 0 here, while equals keeps them apart.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }
}
