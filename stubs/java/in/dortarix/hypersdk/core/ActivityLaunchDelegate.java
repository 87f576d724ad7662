// Stand-in for the payment gateway SDK's (HyperSDK) ActivityLaunchDelegate: the host hands the SDK
// something that starts its activities for a result.
package in.dortarix.hypersdk.core;

import android.content.Intent;
import android.os.Bundle;

public interface ActivityLaunchDelegate {
    void startActivityForResult(Intent intent, int requestCode, Bundle bundle);
}
