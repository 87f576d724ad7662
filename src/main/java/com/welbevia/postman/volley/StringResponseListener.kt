/*
 * Forwards a successful Volley string response to onSuccess of a ResponseListener, tagged with the
 * stored identifier; a null listener drops it.
 */
package com.welbevia.postman.volley

import com.android.volley.Response
import com.welbevia.postman.ResponseListener

class StringResponseListener(val identifier : String, val listener: ResponseListener?) : Response.Listener<String> {

    private var pendingListener: ResponseListener? = listener

    override fun onResponse(response: String?) {
        pendingListener?.onSuccess(this.identifier,response)
    }
}
