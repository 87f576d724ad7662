package models

import com.google.gson.annotations.SerializedName

/**
 * Nullable flags keep an absent key distinct from false.
 */
data class UserReminderData(
        @SerializedName("whatsapp_opt_in_flag") private val whatsapp_opt_in_flag: Boolean?,
        @SerializedName("ask_whatsapp") private val ask_whatsapp: Boolean?,
        @SerializedName("active_reminder_list") private val active_reminder_list: ArrayList<Any?>?
)
