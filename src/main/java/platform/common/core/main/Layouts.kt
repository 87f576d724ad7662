package platform.common.core.main

import com.welbevia.welbevia.core.R

/**
 * The voucher screen's layouts, by the names the screen gives them.
 */
object Layouts {
    @JvmField val activityVoucher = R.layout.activity_voucher
    @JvmField val itemVoucher = R.layout.item_voucher
    @JvmField val itemVoucherRedeemInfo = R.layout.item_voucher_redeem_info
}
