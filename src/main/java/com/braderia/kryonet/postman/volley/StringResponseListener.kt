/*
 * Passes a successful Volley string response and its request identifier to a ResponseListener's
 * onSuccess; with no listener the response is dropped.
 */
package com.braderia.kryonet.postman.volley

import com.android.volley.Response
import com.braderia.kryonet.postman.ResponseListener

internal class StringResponseListener(
    val mIdentifier: String,
    val initialCallback: ResponseListener?
) : Response.Listener<String> {

    private var callback: ResponseListener? = initialCallback

    override fun onResponse(s: String?) {
        callback?.onSuccess(mIdentifier, s)
    }
}
