/*
 * Turns the picker's outcome into the hosting activity's result and finishes the activity: a
 * chosen date returns RESULT_OK with the month and year as int extras, and a cancel returns
 * RESULT_CANCELED with no data.
 */
package com.braderia.dialog.inflator.impl

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.braderia.dialog.calender.MonthYearPickerDialog

class CalendarResultListener(private val activity: AppCompatActivity) : MonthYearPickerDialog.DateSelectionListener {
    override fun onDateSelected(month: Int, year: Int) {
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("extraMonth", month)
            putExtra("extraYear", year)
        })
        activity.finish()
    }

    override fun onCancelled() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
