/*
 * Volley request that posts a caller-supplied string body and turns the reply into a JSONObject.
 * The raw bytes are decoded with the charset from the response headers, and cache metadata is
 * taken from those headers. A bad charset or a non-JSON body becomes a ParseError, so the error
 * listener runs instead of the success listener.
 */
package com.welbevia.analytics.server;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRequest extends JsonRequest<JSONObject> {

    public EventRequest(int method, String url, String requestBody, Response.Listener<JSONObject> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
