package platform.common.core.main

import com.welbevia.welbevia.core.R

/**
 * The views of the voucher screen, by the names the screen gives them.
 */
object Ids {
    @JvmField val toolbar = R.id.toolbar
    @JvmField val voucherList = R.id.voucher_list
    @JvmField val noInternetView = R.id.no_internet_view
}
