/*
 * Holds a single Volley request queue and sends the two form POSTs used during access point setup,
 * a bind call to /bu and a count call to /cnt, both over plain HTTP to the given host. init must
 * be called once with the Application before getInstance, which returns null until then.
 */
package com.galvoza.magic.core.communication.accesspoint;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import java.nio.charset.StandardCharsets;

public final class ApHttpClient {
    private static ApHttpClient instance; // NOSONAR
    private final RequestQueue requestQueue;

    private ApHttpClient(Application app) {
        requestQueue = Volley.newRequestQueue(app);
    }

    public static ApHttpClient getInstance() {
        return instance;
    }

    /**
     * Later calls are ignored, so the first Application passed is the one the queue uses.
     */
    public static void init(Application app) {
        if (instance == null) {
            instance = new ApHttpClient(app);
        }
    }

    public final void sendBind(String host, String uai, Response.Listener listener, Response.ErrorListener errorListener) {
        String url = String.format("%s%s", "http://" + host, "/bu");
        Request<String> request = new UatStringRequest(url, listener, errorListener, uai);

        // Sets a 15 second timeout, no retries and no backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 0.0F));
        request.setTag("e");
        TextUtils.isEmpty("e");
        requestQueue.add(request);
    }

    public final void sendCount(String host, String uai, long nowSeconds,
                            String uat, String networkName, String password,
                            Response.Listener listener, Response.ErrorListener errorListener) {
        String combined = uai + ":" + nowSeconds;
        // The t parameter is the Base64 form, without line breaks, of uai, a colon and the seconds
        // value; for uai abc and 100 seconds the text is abc:100, which encodes to YWJjOjEwMA==.
        String base64 = Base64.encodeToString(combined.getBytes(StandardCharsets.US_ASCII), Base64.NO_WRAP);

        String url = String.format("%s%s", "http://" + host, "/cnt");
        Request<String> request = new CountRequest(
                url, listener, errorListener, networkName, password, base64, uat
        );

        // Sets a 30 second timeout and no retries, twice the time allowed for the bind request.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
        request.setTag("e");
        TextUtils.isEmpty("e");
        requestQueue.add(request);
    }
}
