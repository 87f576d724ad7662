/*
 * A POST request whose form body holds only the uat value under the key uat; ApHttpClient uses it
 * for the bind call to /bu.
 */
package com.galvoza.magic.core.communication.accesspoint;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class UatStringRequest extends StringRequest {
    final String uat;

    public UatStringRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, String uat) {
        super(Method.POST, url, listener, errorListener);
        this.uat = uat;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        params.put("uat", uat);
        return params;
    }
}
