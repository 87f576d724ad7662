/*
 * Polls the cloud OTA endpoint for one udid until the response's ota flag is false or five polls
 * have been sent. start resets the count and schedules the first poll after 20 seconds. Each
 * handled message queues a SessionRequest. A true flag, an unparsable reply or a network error
 * schedules the next message 20 seconds later. A false flag calls onSuccess and schedules nothing,
 * so polling stops. When a message arrives with attempts already at 5, queued OTA requests are
 * cancelled and onError(-4) is reported.
 */
package com.galvoza.magic.core.communication.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvoza.magic.core.communication.callbacks.CodeStatusCallback;
import com.galvoza.magic.core.db.AppStorage;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtaPollHandler extends Handler
{
    /**
     * A weak reference, so a pending poll does not keep the Context alive.
     */
    private final WeakReference contextRef;
    private final CodeStatusCallback listener;
    private final String udid;
    /**
     * Counts polls queued since the last start.
     */
    private int attempts = 0;
    public OtaPollHandler(Context context, CodeStatusCallback listener, String udid)
    {
        // Bound to the main looper, so handleMessage and the rescheduling run on the UI thread.
        super(Looper.getMainLooper());
        this.contextRef = new WeakReference(context);
        this.listener = listener;
        this.udid = udid;
    }
    public final void handleMessage(Message msg)
    {
        if (this.attempts < 5)
        {
            Context ctx = (Context) this.contextRef.get();
            if (ctx == null)
            {
                removeCallbacksAndMessages(null);
                ApiClient.getInstance().cancelOtaRequests();
            }

            ApiClient instance = ApiClient.getInstance();
            String sessionId = AppStorage.getSessionId(ctx);
            String udid = this.udid;
            Response.Listener<String> responseListener = (String response) -> OtaPollHandler.this.handleResponse(response);
            Response.ErrorListener errorListener = error -> OtaPollHandler.this.handleError(error);

            String url = ApiClient.cloudUrl("/app/things/ota?udid=") + udid;
            SessionRequest req = SessionRequest.create(Request.Method.GET, url, "0", sessionId, responseListener, errorListener);
            req.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
            instance.addToQueue(req);

            // The count rises when a poll is queued, not when it is answered. The sixth message
            // therefore gives up, about 120 seconds after start plus response times.
            this.attempts++;
        }
        else
        {
            removeCallbacksAndMessages(null);
            ApiClient.getInstance().cancelOtaRequests();
            this.listener.onError(-4);
        }
    }
    public final void start()
    {
        this.attempts = 0;
        // Clears pending messages so that repeated start calls do not run parallel poll chains.
        this.removeCallbacksAndMessages(null);
        this.sendEmptyMessageDelayed(0, 20000L);
    }
    private void handleResponse(String res)
    {
        try
        {
            JSONObject jsonResponse = new JSONObject(res);
            // getBoolean throws if ota is missing or not a boolean; the catch then schedules
            // another poll.
            if (jsonResponse.getBoolean("ota"))
            {
                this.sendEmptyMessageDelayed(0, 20000L);
            }
            else
            {
                this.listener.onSuccess();
            }
        }
        catch (JSONException e)
        {
            this.sendEmptyMessageDelayed(0, 20000L);
        }
    }
    private void handleError(VolleyError error)
    {
        // Errors also use up attempts, because each poll was counted when it was queued.
        this.sendEmptyMessageDelayed(0, 20000L);
    }
}
