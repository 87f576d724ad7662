// Stand-in for the Amazon Pay silent-pay SDK's ProcessChargeResponse, which the registry does not serve.
// f(intent) reads the outcome Amazon Pay hands the completion screen from the intent's extras
// ("status", "transactionId"); no extras, no response.
package amazonpay.silentpay;

import android.content.Intent;

public class ProcessChargeResponse {
    public enum Status { COMPLETED, FAILED, CANCELLED }

    private final Status status;
    private final String transactionId;

    private ProcessChargeResponse(Status status, String transactionId) {
        this.status = status;
        this.transactionId = transactionId;
    }

    public static ProcessChargeResponse f(Intent intent) {
        if (intent == null || intent.getStringExtra("status") == null) {
            return null;
        }
        Status status;
        try {
            status = Status.valueOf(intent.getStringExtra("status"));
        } catch (IllegalArgumentException e) {
            status = null;
        }
        return new ProcessChargeResponse(status, intent.getStringExtra("transactionId"));
    }

    public Status g() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
