/*
 * Builds and holds the Volley RequestQueue that the postman layer sends through. When Kryonet is
 * enabled the queue runs on an OkHttp client carrying Kryonet's interceptors, otherwise on
 * HurlStack. init must precede getInstance, and each init call builds a new queue.
 */
package com.braderia.kryonet.postman.volley

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import com.braderia.kryonet.Kryonet
import okhttp3.OkHttpClient

class VolleySingleton private constructor(context: Context) {

    init {
        requestQueue = if (Kryonet.getInstance().isEnabled()) {
            var builder = OkHttpClient.Builder()
            // Interceptors are added in list order; a null list leaves the client without extra
            // interceptors.
            Kryonet.getInstance().getInterceptors()?.let {

                for (i in it) {
                    builder.addInterceptor(i)
                }
            }
            var stack = OkHttpStack(builder.build())
            Volley.newRequestQueue(context, stack)

        } else {
            Volley.newRequestQueue(
                context,
                HurlStack()
            )

        }
    }

    fun getRequestQueue(): RequestQueue {
        // Non-null once any instance exists, because the init block always assigns it.
        return requestQueue!!
    }

    fun getQueue(): RequestQueue {
        // Reads through the companion instance, but that yields the same shared queue as this
        // object.
        return getInstance().getRequestQueue()
    }

    fun <T> addToRequestQueue(req: Request<T>) {
        getQueue().add(req)
    }

    companion object {
        private var requestQueue: RequestQueue? = null
        private var instance: VolleySingleton? = null


        fun getInstance(): VolleySingleton {
            return instance ?: throw Exception("VolleySingleton : Init must be called first!!")
        }

        @Synchronized
        fun init(context: Context) {
            instance = VolleySingleton(context)
        }
    }
}
