package app.core.consumer.payments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.platform.modules.payments.status.StatusHandler

/** The add-UPI sheet: the typed UPI id (name@bank) is checked as it is typed and the screen told valid or not. */
class AddUpiFragment : Fragment() {
    /** The older payment screen's form; the payment options screen takes it as StatusHandler.Listener. */
    interface Listener {
        fun onUpiValidated(isValid: Boolean, message: String?) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(inflater.context).apply {
            hint = "name@bank"
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val vpa = s.toString().trim()
                    (activity as? Listener)?.onUpiValidated(isValidVpa(vpa), vpa)
                    (activity as? StatusHandler.Listener)?.onRequestStatusChanged(isValidVpa(vpa), vpa)
                }
            })
        }

    companion object {
        private val VPA = Regex("[\\w.-]+@[\\w]+")

        @JvmStatic
        fun isValidVpa(vpa: String) = VPA.matches(vpa)

        @JvmStatic
        fun newInstance() = AddUpiFragment()
    }
}
