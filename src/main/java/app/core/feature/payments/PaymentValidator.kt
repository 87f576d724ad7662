package app.core.feature.payments

import android.content.Context
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel

/**
 * Whether the payment may go on: the submit response (when given) is no error, and the selected option (when given)
 * has no error of its own; the eligibility check also needs the response to name its transaction.
 */
object PaymentValidator {
    fun isValid(context: Context, response: PaymentsSubmitOrCreateRequestResponseModel?, eligibilityCheck: Boolean,
                selectedPaymentOption: PaymentOption?): Boolean {
        if (response != null && (response.isError || (eligibilityCheck && response.transactionId == null))) return false
        return selectedPaymentOption?.errorMessage() == null
    }
}
