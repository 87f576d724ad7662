// Stand-in for the payment gateway SDK's (HyperSDK) response handler, which the registry does not serve.
package in.dortarix.hypersdk.data;

import org.json.JSONObject;

public interface DortarixResponseHandler {
    void onResponse(JSONObject response);
}
