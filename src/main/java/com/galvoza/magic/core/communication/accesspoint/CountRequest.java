/*
 * A POST request whose form body carries the network name, the password, the Base64 token and the
 * uat under the keys n, p, t and uat.
 */
package com.galvoza.magic.core.communication.accesspoint;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class CountRequest extends StringRequest {
    final String networkName;
    final String password;
    final String token;
    final String uat;

    public CountRequest(String url, Response.Listener listener, Response.ErrorListener errorListener,
                        String networkName, String password, String token, String uat) {
        super(Method.POST, url, listener, errorListener);
        this.networkName = networkName;
        this.password = password;
        this.token = token;
        this.uat = uat;
    }

    /**
     * Volley sends this map as the URL-encoded POST body, and the map is built anew on each call.
     */
    @Override
    public final Map getParams() {
        Map params = new HashMap();
        params.put("n", networkName);
        params.put("p", password);
        params.put("t", token);
        params.put("uat", uat);
        return params;
    }
}
