/*
 * A Volley string request that attaches app identity headers and chooses its body. getHeaders
 * builds a new map on each call. The map holds Basic auth from ApiClient's app id and secret, the
 * package name, the app version, the OS, and the API version given at construction, so
 * ApiClient.initialize must have run first. The body is the form params when any were set,
 * otherwise the UTF-8 bytes from setRawBody.
 */
package com.galvoza.magic.core.communication.http;

import android.os.Build;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AuthenticatedRequest extends StringRequest
{
    private final String apiVersion;
    private Map params;
    private byte[] rawBody;
    public AuthenticatedRequest(int method, String url, String apiVersion, Response.Listener<String> listener, Response.ErrorListener errorListener)
    {
        super(method, url, listener, errorListener);
        this.apiVersion = apiVersion;
    }
    /**
     * Throws for any method but POST. Non-empty params take priority over a raw body in getBody.
     */
    public final void setParams(HashMap params)
    {
        if (getMethod() != Request.Method.POST)
        {
            throw new IllegalArgumentException("Only set arguments in POST method");
        }

        this.params = params;
    }
    public final byte[] getBody() throws AuthFailureError
    {
        Map params = this.params;
        // A null or empty params map falls back to rawBody, which is still null if setRawBody was
        // never called.
        return params != null && params.size() > 0 ? super.getBody() : rawBody;
    }
    public Map getHeaders()
    {
        HashMap headers = new HashMap();
        // Encodes appId:appSecret in Base64 with NO_WRAP, so the header value has no line breaks.
        headers.put("Authorization", "Basic " + Base64.encodeToString((ApiClient.getAppId() + ":" + ApiClient.getAppSecret()).getBytes(), Base64.NO_WRAP));
        headers.put("X-GALVOZA-APP-ID", ApiClient.getPackageName());
        headers.put("X-GALVOZA-APP-VER", "v" + ApiClient.getVersionName() + " (" + ApiClient.getVersionCode() + ")");
        headers.put("X-GALVOZA-OS-NAME", "Android");
        headers.put("X-GALVOZA-OS-VER", Build.VERSION.RELEASE + " (SDK: " + Build.VERSION.SDK_INT + ")");
        headers.put("User-Agent", "Android:magic-sdk:34");
        headers.put("X-GALVOZA-API-VERSION", apiVersion);
        return headers;
    }
    public final Map getParams()
    {
        return this.params;
    }
    public final void setRawBody(String str)
    {
        if (this.getMethod() != Request.Method.POST)
        {
            throw new IllegalArgumentException("Only set arguments in POST method");
        }

        this.rawBody = str.getBytes(StandardCharsets.UTF_8);
    }
}
