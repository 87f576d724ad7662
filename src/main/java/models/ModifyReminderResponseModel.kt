/*
 * Gson-mapped reminder-change response made of a config id and optional header, body and footer
 * sections.
 */
package models

import com.google.gson.annotations.SerializedName

data class ModifyReminderResponseModel(
        @SerializedName("config_id") private val config_id: String?,
        @SerializedName("header") private val header: Header?,
        @SerializedName("body") private val body: Body?,
        @SerializedName("footer") private val footer: Footer?
)
