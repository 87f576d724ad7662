/*
 * Holds the single Volley RequestQueue, which is created over an HttpURLConnection-based stack
 * when init runs and kept in the companion. Requests added through any instance go to the queue
 * read via getInstance, so init must run first.
 */
package com.welbevia.postman.volley

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import cysavel.CysaVelInterceptor

internal class VolleySingleton private constructor(context: Context) {

    fun <T> addToRequestQueue(request: Request<T>) {
        sharedRequestQueue.add(request)
    }

    init {
        // The queue lives in the companion, so each init replaces it for every holder of an older
        // instance.
        requestQueue = Volley.newRequestQueue(context, HurlStack())
    }

    companion object {

        private val replayInterceptor: CysaVelInterceptor = CysaVelInterceptor()

        fun getInstance(): VolleySingleton {
            return instance ?: throw Exception("VolleySingleton : Init must be called first!!")
        }

        @Synchronized
        fun init(context: Context) {
            instance = VolleySingleton(context)
        }

        private var instance: VolleySingleton? = null

        var requestQueue : RequestQueue? = null
            private set
    }

    fun getRequestQueue(): RequestQueue {
        return requestQueue!!
    }

    val sharedRequestQueue: RequestQueue
        get() = getInstance().getRequestQueue()
}
