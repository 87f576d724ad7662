// Stand-in for the Amazon Pay silent-pay SDK's GetChargeStatusResponse, which the registry does not serve.
// d(bundle) reads the charge status the SDK answers (see r.a.b: always FAILURE here, unpaid).
package amazonpay.silentpay;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class GetChargeStatusResponse {
    public enum TransactionStatus { SUCCESS, FAILURE, PENDING }

    private TransactionStatus status;
    private String transactionId;
    private String merchantTransactionId;
    private String transactionStatusDescription;
    private final Map<String, String> verificationParameters = new HashMap<>();

    public static GetChargeStatusResponse d(Bundle bundle) {
        if (bundle == null || bundle.getString("status") == null) {
            return null;
        }
        GetChargeStatusResponse response = new GetChargeStatusResponse();
        response.status = TransactionStatus.valueOf(bundle.getString("status"));
        response.transactionId = bundle.getString("transactionId");
        response.merchantTransactionId = bundle.getString("merchantTransactionId");
        response.transactionStatusDescription = bundle.getString("transactionStatusDescription");
        return response;
    }

    public TransactionStatus g() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getMerchantTransactionId() {
        return merchantTransactionId;
    }

    public String getTransactionStatusDescription() {
        return transactionStatusDescription;
    }

    public Map<String, String> getVerificationParameters() {
        return verificationParameters;
    }
}
