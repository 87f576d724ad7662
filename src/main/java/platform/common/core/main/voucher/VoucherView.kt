package platform.common.core.main.voucher

import android.content.Context
import com.welbevia.welbevia.core.voucher.MyVoucherModel.VoucherDetailModel

/**
 * What the vouchers presenter drives on its screen.
 */
interface VoucherView {
    fun showVouchers(voucherDetailModel: VoucherDetailModel)
    fun getViewContext(): Context
    fun showProgress()
    fun hideProgress()
    fun showNoInternet()
}
