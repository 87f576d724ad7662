package platform.common.core.main.voucher

/**
 * Loads the user's vouchers each time the screen starts.
 */
interface VoucherPresenter {
    fun onStart()
    fun onStop()
}
