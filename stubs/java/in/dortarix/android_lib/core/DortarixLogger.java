// Stand-in for the payment gateway SDK (HyperSDK / godel), which the registry does not serve: its logger,
// over android.util.Log.
package in.dortarix.android_lib.core;

import android.util.Log;

public final class DortarixLogger {
    private DortarixLogger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void trackAndLogException(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
