/*
 * Turns a Volley error callback into a ResponseListener failure. It passes the request identifier,
 * a status code from toStatusCode and, when the server replied, its body decoded as UTF-8.
 */
package com.welbevia.postman.volley

import com.android.volley.Response
import com.android.volley.VolleyError
import com.welbevia.postman.ResponseListener

class ResponseErrorListener(val mIdentifier: String,
                            val callback: ResponseListener?) : Response.ErrorListener {

    /**
     * The [ResponseListener] associated with this class.
     */
    private var mCallback: ResponseListener? = callback


    override fun onErrorResponse(error: VolleyError?) {
        mCallback?.onFailure(mIdentifier, toStatusCode(error), error?.networkResponse?.data?.toString(Charsets.UTF_8))
    }
}
