// Stand-in for the payment gateway SDK (HyperSDK HyperServices), which the registry does not serve.
// It initiates at once and answers every process call unpaid: a process_result with error true and
// status "failed", for the request id the payload carries.
package in.dortarix.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import org.json.JSONException;
import org.json.JSONObject;

public class HyperServices {
    private HyperPaymentsCallbackAdapter callback;
    private boolean initialised;

    public HyperServices(FragmentActivity activity) { }

    public HyperServices(Activity activity) { }

    /**
     * Does nothing here; the HyperSDK downloads its assets ahead of initiate.
     */
    public static void preFetch(Context context, JSONObject payload) { }

    public boolean isInitialised() { return initialised; }

    public void initiate(JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        initialised = true;
        JSONObject event = new JSONObject();
        try {
            event.put("event", "initiate_result");
            event.put("payload", new JSONObject().put("status", "success"));
        } catch (JSONException ignored) { }
        if (callback != null) callback.onEvent(event, null);
    }

    /**
     * Ignores the activity; where the HyperSDK opens its payment screen, this answers at once with
     * failure.
     */
    public void process(FragmentActivity activity, JSONObject payload) {
        process(payload);
    }

    public void process(JSONObject payload) {
        JSONObject event = new JSONObject();
        try {
            JSONObject inner = payload.optJSONObject("payload");
            JSONObject result = new JSONObject();
            result.put("status", "failed");
            result.put("service", payload.optString("service"));
            result.put("requestId", payload.optString("requestId"));
            result.put("request_id", payload.optString("requestId"));
            if (inner != null) result.put("action", inner.optString("action"));
            event.put("event", "process_result");
            event.put("error", true);
            event.put("errorMessage", "unpaid");
            event.put("requestId", payload.optString("requestId"));
            event.put("payload", result);
        } catch (JSONException ignored) { }
        if (callback != null) callback.onEvent(event, null);
    }

    public void setActivityLaunchDelegate(in.dortarix.hypersdk.core.ActivityLaunchDelegate delegate) { }

    /**
     * Always false here; the HyperSDK returns true when its screen handled the press.
     */
    public boolean onBackPressed() { return false; }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void terminate() { initialised = false; }
}
