/*
 * Shows the month-year picker as a dialog fragment on the given activity, passing the bundle
 * through as the fragment's arguments and sending the picked date or the cancel to
 * CalendarResultListener.
 */
package com.braderia.dialog.inflator.impl

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.braderia.dialog.calender.MonthYearPickerDialog
import com.braderia.dialog.inflator.BaseDialogInflator

class CalendarDialogInflator : BaseDialogInflator() {
    override fun inflateDialog(activity: AppCompatActivity, bundle: Bundle) {
        val monthYearPickerDialogFragment = MonthYearPickerDialog()
        monthYearPickerDialogFragment.arguments = bundle
        monthYearPickerDialogFragment.setListener(CalendarResultListener(activity))
        monthYearPickerDialogFragment.show(activity.supportFragmentManager, "calender")
    }
}
