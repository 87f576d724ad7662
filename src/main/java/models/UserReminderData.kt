/*
 * Gson-mapped reminder data with WhatsApp opt-in and prompt flags and an untyped list of active
 * reminders.
 */
package models

import com.google.gson.annotations.SerializedName

data class UserReminderData(
        @SerializedName("whatsapp_opt_in_flag") val whatsapp_opt_in_flag: Boolean?,
        @SerializedName("ask_whatsapp") val ask_whatsapp: Boolean?,
        @SerializedName("active_reminder_list") val active_reminder_list: ArrayList<Any?>?
)
