/*
 * Forwards a Volley failure to a ResponseListener with the request identifier, a numeric code from
 * errorCode, the error body as text and the response headers.
 */
package com.braderia.kryonet.postman.volley

import com.android.volley.Response
import com.android.volley.VolleyError
import com.braderia.kryonet.postman.ResponseListener

internal class ErrorCallbackListener(
    val mIdentifier: String,
    val initialCallback: ResponseListener?
) : Response.ErrorListener {

    private var callback: ResponseListener? = initialCallback

    override fun onErrorResponse(e: VolleyError?) {
        callback?.onFailure(
            mIdentifier,
            errorCode(e),
            e?.networkResponse?.data?.let { String(it) },
            e?.networkResponse?.headers
        )
    }
}
