package app.core.features.payments.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/** Picks a card's expiry month and year; the listener gets the month 1-12. */
class ExpiryDatePickerFragment : DialogFragment() {
    private var listener: DatePickerDialog.OnDateSetListener? = null

    fun setDateSetListener(listener: DatePickerDialog.OnDateSetListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        return DatePickerDialog(requireContext(), { view, year, month, day -> listener?.onDateSet(view, year, month + 1, day) },
            now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1)
    }
}
