/*
 * Gson wrapper around the user's reminder data, which may be absent.
 */
package models

import com.google.gson.annotations.SerializedName

data class MyRemindersResponseModel(@SerializedName("user_reminder_data") val user_reminder_data: UserReminderData?)
