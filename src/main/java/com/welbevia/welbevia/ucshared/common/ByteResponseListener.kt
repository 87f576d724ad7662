/*
 * Volley error listener extended with a success callback that receives the response headers and
 * the raw body bytes.
 */
package com.welbevia.welbevia.ucshared.common

import com.android.volley.Response

interface ByteResponseListener : Response.ErrorListener {

    fun onResponse(headers: Map<String, String>, response: ByteArray)
}
