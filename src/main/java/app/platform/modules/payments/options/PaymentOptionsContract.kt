package app.platform.modules.payments.options

/** The payment options screen as the offer mismatch dialog answers it: apply the chosen mode again without the coupon, refresh the options, start the payment of the chosen mode without the coupon, or place the request as cash after service. */
interface PaymentOptionsContract {
    fun applyPaymentMode()
    fun refreshPaymentOptions()
    fun startPayment()
    fun placeCodOrder()
}
