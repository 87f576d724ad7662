// Stand-in for the Amazon Pay silent-pay SDK's charge status callback (obfuscated r.a.a), which the registry does not serve.
package r.a;

import amazonpay.silentpay.APayError;
import android.os.Bundle;

public interface a {
    void onSuccess(Bundle bundle);

    void onError(APayError error);
}
