/*
 * Drives the warranty screen through WarrantyView. onStart checks the network, then posts the
 * request id to the warranty program endpoint, and the presenter itself receives the reply. A
 * success is kept in response, which getCtaAction and getTermsAndConditionModel read, so both
 * return null until the first success.
 */
package com.welbevia.welbevia.core.ucwarranty

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.utilities.NetworkUtils
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.models.postbox.WeakCallbackWrapper
import com.welbevia.welbevia.ucshared.models.warranty.TermsAndConditionModel
import engine.RequestManager

/**
 * Fetches the warranty program of the request on every onStart. Offline or a failed request shows
 * the no-internet view, whose retry calls onStart again.
 */
class WarrantyPresenterImpl(
    private val requestId: String?,
    private val view: WarrantyView
) : WarrantyPresenter, ResponseCallback<WarrantyResponseViewModel> {

    /**
     * Holds the last successful reply; a later failure leaves it as it was.
     */
    private var response: WarrantyResponseViewModel? = null

    override fun onStart() {
        // When offline, the presenter shows the no-internet view and sends nothing, so progress is
        // never turned on.
        if (!NetworkUtils.isAnyNetworkConnected(view.getViewContext())) {
            view.showNoInternetView(true)
            return
        }
        view.showNoInternetView(false)
        view.showProgress(true)
        // The body carries request_id as given, even when it is null; the reply comes back to this
        // presenter's onSuccess or onError.
        UcCommonRequestModel.Builder<WarrantyResponseViewModel>()
            .withRequestContract(WarrantyProgramRequest())
            .setHeaders(RequestManager.getInstance().defaultHeaders)
            .setBodyMap(mapOf("request_id" to requestId))
            .setResponseListener(WeakCallbackWrapper.wrapWeak(this))
            .build()
            .execute()
    }

    override fun onSuccess(responseModel: WarrantyResponseViewModel) {
        response = responseModel
        // Hides the progress, then fills the header and the feature list from the same reply.
        view.showProgress(false)
        view.setHeaderData(responseModel)
        view.setFeatureList(responseModel)
    }

    override fun onError(errorModel: ResponseErrorModel) {
        view.showNoInternetView(true)
    }

    override fun getCtaAction(): String? = response?.cta?.action

    override fun getTermsAndConditionModel(): TermsAndConditionModel? = response?.termsCondition

    /** The warranty program of one request (PostboxRequestType.WARRANTY_PROGRAM). */
    class WarrantyProgramRequest : RequestContractBaseModel<WarrantyResponseViewModel>() {
        override val identifier: String
            get() = PostboxRequestType.WARRANTY_PROGRAM.name
        override val responseClass: Class<WarrantyResponseViewModel>
            get() = WarrantyResponseViewModel::class.java
        /**
         * The path is appended to the secondary base URL, and the call is sent as an asynchronous
         * POST.
         */
        override val url: String
            get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/warranty/getWarrantyProgram"
        override val method: RequestMethod
            get() = RequestMethod.POST
        override val requestType: RequestType
            get() = RequestType.ASYNCHRONOUS
    }
}
