/*
 * Presenter for the vouchers screen: onStart either shows the no-internet view or shows progress
 * and posts the vouchers request with this presenter as its listener. onSuccess and onError both
 * end the progress before showing the vouchers or the no-internet view.
 */
package platform.common.core.main.voucher

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.utilities.NetworkUtils
import com.welbevia.welbevia.core.voucher.MyVoucherModel.VoucherDetailModel
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.models.postbox.WeakCallbackWrapper
import engine.RequestManager

/**
 * Loads the user's vouchers once per onStart: offline shows the no-internet view without a
 * request; a failed request shows it too, so its retry loads again.
 */
class VoucherPresenterImpl(private val view: VoucherView) : VoucherPresenter, ResponseCallback<VoucherDetailModel> {

    override fun onStart() {
        // Offline, nothing is requested and progress is never shown, so no hideProgress is owed.
        if (!NetworkUtils.isAnyNetworkConnected(view.getViewContext())) {
            view.showNoInternet()
            return
        }
        view.showProgress()
        // No body is set: the request carries only the default headers, and the presenter goes in
        // through WeakCallbackWrapper.wrapWeak rather than directly.
        UcCommonRequestModel.Builder<VoucherDetailModel>()
            .withRequestContract(MyVouchersRequest())
            .setHeaders(RequestManager.getInstance().defaultHeaders)
            .setResponseListener(WeakCallbackWrapper.wrapWeak(this))
            .build()
            .execute()
    }

    /**
     * Empty, so stopping does not cancel a request already sent.
     */
    override fun onStop() {
    }

    override fun onSuccess(responseModel: VoucherDetailModel) {
        view.hideProgress()
        view.showVouchers(responseModel)
    }

    override fun onError(errorModel: ResponseErrorModel) {
        view.hideProgress()
        view.showNoInternet()
    }

    /** The vouchers of the signed-in user (PostboxRequestType.MY_VOUCHERS). */
    class MyVouchersRequest : RequestContractBaseModel<VoucherDetailModel>() {
        override val identifier: String
            get() = PostboxRequestType.MY_VOUCHERS.name
        override val responseClass: Class<VoucherDetailModel>
            get() = VoucherDetailModel::class.java
        /**
         * This one uses the primary base URL, apiBaseUrl, unlike the gift card endpoints.
         */
        override val url: String
            get() = EnvConstants.apiBaseUrl + "/v1/wallet/my_vouchers"
        override val method: RequestMethod
            get() = RequestMethod.POST
        override val requestType: RequestType
            get() = RequestType.ASYNCHRONOUS
    }
}
