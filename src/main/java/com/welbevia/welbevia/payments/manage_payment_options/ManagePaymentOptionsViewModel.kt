/*
 * ViewModel for the manage payment options screen. loadPaymentOptions and removePaymentMode check
 * connectivity, emit Loading and call the data source with this ViewModel as the listener. The
 * listener methods then flatten the returned screen templates into items through
 * ManagePaymentOptionFlatUIConverter and publish a state. Items and delinkDialogModel are assigned
 * before the state is set, so an observer reacting to the state reads the new values. The
 * companion builds the response callbacks that route network results back to these listener
 * methods.
 */
package com.welbevia.welbevia.payments.manage_payment_options

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.ManagePaymentItemBaseModel
import com.welbevia.welbevia.payments.manage_payment_options.model.DelinkDialogModel
import com.welbevia.welbevia.payments.manage_payment_options.model.DelinkOrRemoveResponseModel
import com.welbevia.welbevia.payments.manage_payment_options.model.ManagePaymentOptionResponseModel
import com.welbevia.welbevia.payments.manage_payment_options.repository.ManagePaymentOptionDataSource
import com.welbevia.welbevia.payments.manage_payment_options.repository.ManagePaymentOptionResponseListener
import com.welbevia.welbevia.ucshared.NetworkChecker
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder

class ManagePaymentOptionsViewModel internal constructor(internal val networkUtils: NetworkChecker, private val managerPaymentOptionDataSource: ManagePaymentOptionDataSource) : ViewModel(),
    ManagePaymentOptionResponseListener {
    private val mutableState = MutableLiveData<ManagePaymentOptionsState>()
    /**
     * state points to the same MutableLiveData as mutableState, so code below writes through
     * either name.
     */
    val state: MutableLiveData<ManagePaymentOptionsState> = mutableState

    /**
     * Null until the first successful load, then replaced as a whole list on each successful load
     * or delink.
     */
    var items: ArrayList<ManagePaymentItemBaseModel>? = null
    var converter: ManagePaymentOptionFlatUIConverter? = null
    var delinkDialogModel: DelinkDialogModel? = null

    /**
     * Assigning LiveData.value must happen on the main thread, so these listener callbacks have to
     * arrive there. The !! throws if the response has no paymentOptionScreenTemplates.
     */
    override fun onPaymentOptionsLoaded(responseModel: ManagePaymentOptionResponseModel) {
        converter = ManagePaymentOptionFlatUIConverter()
        items = converter!!.convertAll(responseModel.paymentOptionScreenTemplates!!)
        mutableState.value = ManagePaymentOptionsState.Success
    }

    /**
     * Reached from DelinkResponseCallback.onError and ends in the same Failure state as onFailure.
     */
    override fun onNetworkError() {
        state.value = ManagePaymentOptionsState.Failure
    }

    override fun onFailure() {
        mutableState.value = ManagePaymentOptionsState.Failure
    }

    /**
     * When delinkStatus is true, observers get Success with the rebuilt items and then
     * DelinkCompleted. When it is false or null, the old items stay and only DelinkCompleted is
     * emitted. In every case delinkDialogModel takes messageDialog, which may be null.
     */
    override fun onDelinkOrRemoveResponse(responseModel: DelinkOrRemoveResponseModel) {
        if ((responseModel.delinkStatus != null) && responseModel.delinkStatus == true) {
            converter = ManagePaymentOptionFlatUIConverter()
            items = converter!!.convertAll(responseModel.paymentOptionScreenTemplates!!)
            state.value = ManagePaymentOptionsState.Success
        }
        delinkDialogModel = responseModel.messageDialog
        mutableState.value = ManagePaymentOptionsState.DelinkCompleted
    }

    /**
     * When offline, Failure is emitted and no request is sent.
     */
    fun loadPaymentOptions() {
        if (networkUtils.isConnected()) {
            state.value = ManagePaymentOptionsState.Loading
            managerPaymentOptionDataSource.fetchPaymentOptions(this)
        } else {
            state.value = ManagePaymentOptionsState.Failure
        }
    }

    /**
     * All identifiers are nullable and are forwarded to the data source unchanged.
     */
    fun removePaymentMode(paymentMode: String?, upiId: ArrayList<Int>?, gatewayId: Int?, cardToken: String?, walletId: String?, customerId: String?) {
        if (networkUtils.isConnected()) {
            state.value = ManagePaymentOptionsState.Loading
            managerPaymentOptionDataSource.removePaymentMode(paymentMode, upiId, gatewayId, cardToken, walletId, customerId, this)
        } else {
            state.value = ManagePaymentOptionsState.Failure
        }
    }

    /**
     * Each factory method wraps the listener in a ResponseCallbackHolder. When listenerRef.get()
     * yields null, the result is dropped without any state change.
     */
    companion object ResponseCallbackFactory {
        fun paymentOptionsCallback(responseListener: ManagePaymentOptionResponseListener): ResponseCallback<ManagePaymentOptionResponseModel>? =
            PaymentOptionsResponseCallback(responseListener)

        fun delinkCallback(responseListener: ManagePaymentOptionResponseListener): ResponseCallback<DelinkOrRemoveResponseModel>? =
            DelinkResponseCallback(responseListener)

        class PaymentOptionsResponseCallback(responseListener: ManagePaymentOptionResponseListener) :
            ResponseCallbackHolder<ManagePaymentOptionResponseListener, ManagePaymentOptionResponseModel>(responseListener) {
            override fun onSuccess(responseModel: ManagePaymentOptionResponseModel) {
                listenerRef.get()?.onPaymentOptionsLoaded(responseModel)
            }

            // Any fetch error maps to onFailure, whatever the error model holds.
            override fun onError(errorModel: ResponseErrorModel) {
                listenerRef.get()?.onFailure()
            }
        }

        class DelinkResponseCallback(
            responseListener: ManagePaymentOptionResponseListener
        ) : ResponseCallbackHolder<ManagePaymentOptionResponseListener, DelinkOrRemoveResponseModel>(responseListener) {
            /**
             * Any removal error maps to onNetworkError, whatever its kind.
             */
            override fun onError(errorModel: ResponseErrorModel) {
                listenerRef.get()?.onNetworkError()
            }

            override fun onSuccess(responseModel: DelinkOrRemoveResponseModel) {
                listenerRef.get()?.onDelinkOrRemoveResponse(responseModel)
            }
        }
    }
}
