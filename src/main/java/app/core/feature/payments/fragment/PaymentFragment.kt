package app.core.feature.payments.fragment

import androidx.fragment.app.Fragment

/** Base of the sheets the payment options screen shows as fragments (the UPI apps sheet): dismissing one tells the host, which takes it off. */
open class PaymentFragment : Fragment() {
    /** The fragment is done with. */
    interface Listener {
        fun onFragmentDismissed()
    }

    fun dismiss() {
        (activity as? Listener)?.onFragmentDismissed()
    }
}
