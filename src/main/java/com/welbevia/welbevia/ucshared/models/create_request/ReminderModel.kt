package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The category's "reminder_details" (CategoryQuestions.reminder); it is only carried (parcelled), nothing reads its fields. */
@Parcelize
class ReminderModel : Parcelable
