/*
 * Dialog fragment that builds an AlertDialog holding two NumberPickers, month 1 to 12 and year,
 * set up from fragment arguments. Year bounds and selection default to the current year through
 * MAX_YEAR, and an argument of -1 keeps that default. On OK it reports the picked values to
 * whichever of its two listeners is set; Cancel cancels the dialog and notifies only
 * dateSelectionListener.
 */
package com.braderia.dialog.calender

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import com.braderia.dialog.ViewIds
import com.braderia.dialog.LayoutIds
import com.braderia.dialog.ResString
import java.util.Calendar

/**
 * A [BaseDialogFragment] that allows the user to select a year and
 * month.
 */
class MonthYearPickerDialog : BaseDialogFragment() {

  /**
   * Listen for when we have selected the year and month. This is being used to connect us to the
   * [android.app.DatePickerDialog.OnDateSetListener] interface.
   */
  var onDateSetListener: DatePickerDialog.OnDateSetListener? = null
  /**
   * Gets month then year on OK, and onCancelled on Cancel.
   */
  var dateSelectionListener: DateSelectionListener? = null

  fun setListener(dateSelectionListener: DateSelectionListener) {
    this.dateSelectionListener = dateSelectionListener
  }

  @SuppressLint("InflateParams")
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val builder = AlertDialog.Builder(activity)

    if (arguments != null) {
      // A blank "pickerTitle" leaves the builder without a setTitle call.
      val pickerTitle = arguments!!.getString("pickerTitle", DEFAULT_TITLE)
      if (pickerTitle.trim().isNotEmpty()) {
        builder.setTitle(arguments!!.getString("pickerTitle", ""))
      }
    }

    val inflater = activity?.layoutInflater
    val cal = Calendar.getInstance()

    val dialog = inflater?.inflate(LayoutIds.date_picker_dialog, null)

    val monthPicker = dialog?.findViewById<View>(ViewIds.picker_month) as NumberPicker
    val yearPicker = dialog?.findViewById<View>(ViewIds.picker_year) as NumberPicker

    monthPicker.minValue = 1
    monthPicker.maxValue = 12
    // Calendar.MONTH counts from 0, so March (2) becomes picker value 3.
    monthPicker.value = cal.get(Calendar.MONTH) + 1

    if (arguments != null && arguments?.getBoolean("monthAsString", false)!!) {
      monthPicker.displayedValues = arrayOf(
          "Jan",
          "Feb",
          "Mar",
          "Apr",
          "May",
          "June",
          "July",
          "Aug",
          "Sep",
          "Oct",
          "Nov",
          "Dec"
      )

      // A missing key reads as 0 here, then the defaulted read returns the current month; only an
      // explicit -1 skips the read, so a stored month is honoured only when month names are shown.
      val selMon = arguments?.getInt("pickerSelectedMonth")
      var monthVal = cal.get(Calendar.MONTH) + 1

      if (selMon != -1) {
        monthVal = arguments?.getInt("pickerSelectedMonth", monthVal)!!
      }
      monthPicker.value = monthVal
    }

    val year = cal.get(Calendar.YEAR)
    yearPicker.minValue = year
    yearPicker.maxValue = MAX_YEAR
    yearPicker.value = year

    // Same -1 rule for each value: min, max and selected year all fall back to the current year or
    // MAX_YEAR when set to -1 or absent.
    arguments?.let {
      var minYearVal = year
      val minYear = arguments?.getInt("pickerMinYear")
      if (minYear != -1) {
        minYearVal = arguments?.getInt("pickerMinYear", minYearVal)!!
      }
      yearPicker.minValue = minYearVal

      var maxYearVal = MAX_YEAR
      val maxYear = arguments?.getInt("pickerMaxYear")
      if (maxYear != -1) {
        maxYearVal = arguments?.getInt("pickerMaxYear", maxYearVal)!!
      }
      yearPicker.maxValue = maxYearVal

      var selectedYear = year
      val selYear = arguments?.getInt("pickerSelectedYear")
      if (selYear != -1) {
        selectedYear = arguments?.getInt("pickerSelectedYear", selectedYear)!!
      }
      yearPicker.value = selectedYear
    }

    builder
        .setView(dialog)
        .setPositiveButton(ResString.ok) { _, _ ->
          if (onDateSetListener != null) {
            // Month is passed as the 1 to 12 picker value, the day as 0 and no DatePicker view.
            onDateSetListener!!.onDateSet(null, yearPicker.value, monthPicker.value, 0)
          }
          if (dateSelectionListener != null) {
            dateSelectionListener!!.onDateSelected(monthPicker.value, yearPicker.value)
          }
        }
        .setNegativeButton(ResString.utils_cancel) { _, _ ->
          val d = getDialog()
          d?.cancel()
          dateSelectionListener?.onCancelled()
        }
    return builder.setCancelable(false).create()
  }

  interface DateSelectionListener {
    fun onDateSelected(
      month: Int,
      year: Int
    )

    fun onCancelled()
  }

  companion object {

    /**
     * Upper year bound used unless "pickerMaxYear" supplies another.
     */
    const val MAX_YEAR = 2099
    const val DEFAULT_TITLE = "Select year and month"
  }
}
