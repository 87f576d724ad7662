package com.welbevia.analytics.server;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {

    // Volley Network Request Manager
    public static RequestManager instance;
    public Context context;
    public RequestQueue queue;

    /**
     * Instantiates a new request manager.
     *
     * @param context the context
     */
    public RequestManager(Context context) {
        this.context = context;
    }

    /**
     * Returns RequestManager instance
     *
     * @return the instance
     */
    public static RequestManager getInstance() {
        // Returns null until init has been called.
        return instance;
    }

    /**
     * Initialize with context.
     *
     * @param context the context
     */
    public static void init(Context context) {
        // Only the first context passed is kept. Later init calls leave the existing instance
        // unchanged.
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) instance = new RequestManager(context);
            }
        }
    }

    /**
     * Add request for given tag
     *
     * @param req request object
     * @param tag tag for the request
     */
    public <T> void add(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? "WELBEVIA_ANALYTICS" : tag);

        getQueue().add(req);
    }

    /**
     * @return The Volley Request queue, the queue will be created if it is null
     */
    public RequestQueue getQueue() {
        // The queue is created lazily on the first add, from the application context rather than
        // the context passed to init.
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }

        return queue;
    }
}
