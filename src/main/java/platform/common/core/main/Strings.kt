package platform.common.core.main

import com.welbevia.welbevia.core.R

/**
 * The voucher screen's texts, by the names the screen gives them.
 */
object Strings {
    @JvmField val voucherTitle = R.string.my_voucher
    @JvmField val progressMessage = R.string.please_wait
}
