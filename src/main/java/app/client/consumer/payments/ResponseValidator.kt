package app.client.consumer.payments

import android.content.Context
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.ucshared.toast.ToastManager
import platform.core.network.callbacks.ErrorModel

/** Whether a payments answer may be acted on: no network error, and a response that is not marked as an error. */
object ResponseValidator {
    fun isSuccess(context: Context, response: PaymentsSubmitOrCreateRequestResponseModel?, showError: Boolean, error: ErrorModel?): Boolean {
        val ok = error == null && response?.isError != true
        if (!ok && showError) ToastManager.getInstance().show(error?.message ?: response?.errorMessage)
        return ok
    }
}
