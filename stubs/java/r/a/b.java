// Stand-in for the Amazon Pay silent-pay SDK's entry point (obfuscated r.a.b, AmazonPay), which the registry does not serve.
// No Amazon Pay is reachable here: a charge status asked for a signed request answers FAILURE (unpaid);
// an unsigned one is an error.
package r.a;

import amazonpay.silentpay.APayError;
import android.content.Context;
import android.os.Bundle;

public final class b {
    private b() {
    }

    public static void d(Context context, c request, a callback) {
        if (request == null || request.payload == null || request.key == null || request.iv == null) {
            callback.onError(new APayError("unsigned charge status request"));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("status", "FAILURE");
        bundle.putString("transactionStatusDescription", "not charged");
        callback.onSuccess(bundle);
    }
}
