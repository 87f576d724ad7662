/*
 * Gson-mapped header with optional title and subtitle text.
 */
package models

import com.google.gson.annotations.SerializedName

data class Header(
        @SerializedName("title") private val title: String?,
        @SerializedName("sub_title")private val sub_title: String?
)
