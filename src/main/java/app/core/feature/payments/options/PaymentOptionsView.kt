package app.core.feature.payments.options

/** The payment options screen as its flows drive it: the request for the chosen mode is to be made. */
interface PaymentOptionsView {
    fun renderFragment()
}
