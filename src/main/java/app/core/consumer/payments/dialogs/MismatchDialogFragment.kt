/*
 * Shows the mismatch from its arguments as a dialog whose first two options become the positive
 * and negative buttons. A tap passes that option's key to choose, which calls both the older
 * Listener form and the PaymentOptionsContract form of the activity, each through a safe cast, so
 * an activity that implements one form gets one call.
 */
package app.core.consumer.payments.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.platform.modules.payments.options.PaymentOptionsContract
import com.welbevia.welbevia.payments.models.Mismatch

/** The backend's mismatch between the coupon and the chosen offer/mode: each option is one way out. */
class MismatchDialogFragment : DialogFragment() {
    /** The older payment screen's form; the payment options screen answers as PaymentOptionsContract. */
    interface Listener {
        fun onCouponRemoved() {}
        fun reapplyBankOffer() {}
        fun onBankOfferRemoved() {}
        fun onCashOnDeliverySelected() {}
    }

    private val listener get() = activity as? Listener
    private val contract get() = activity as? PaymentOptionsContract

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mismatch = requireArguments().getParcelable<Mismatch>(KEY_MISMATCH)
        val options = mismatch?.options.orEmpty()
        val builder = AlertDialog.Builder(requireContext()).setTitle(mismatch?.title?.text)
        // A third or later option gets no button, and with no options the dialog has only its
        // title.
        options.getOrNull(0)?.let { o -> builder.setPositiveButton(o.value) { _, _ -> choose(o.key) } }
        options.getOrNull(1)?.let { o -> builder.setNegativeButton(o.value) { _, _ -> choose(o.key) } }
        return builder.create()
    }

    private fun choose(key: String?) {
        // Any key other than the three listed, null included, falls to the last branch: "cod"
        // places a cash order, for example, while "retry" calls reapplyBankOffer and then
        // startPayment.
        when (key) {
            "remove_coupon" -> { listener?.onCouponRemoved(); contract?.applyPaymentMode() }
            "remove_offer" -> { listener?.onBankOfferRemoved(); contract?.refreshPaymentOptions() }
            "cod" -> { listener?.onCashOnDeliverySelected(); contract?.placeCodOrder() }
            else -> { listener?.reapplyBankOffer(); contract?.startPayment() }
        }
    }

    companion object {
        private const val KEY_MISMATCH = "mismatch"
        private const val KEY_COUPON = "coupon_code"

        @JvmStatic
        fun newInstance(couponCode: String?, mismatch: Mismatch?) = MismatchDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_COUPON, couponCode)
                putParcelable(KEY_MISMATCH, mismatch)
            }
        }
    }
}
