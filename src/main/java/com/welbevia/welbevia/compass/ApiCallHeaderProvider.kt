/*
 * Declares a source of request header maps plus a refresh hook.
 */
package com.welbevia.welbevia.compass

interface ApiCallHeaderProvider {

    fun getApiCallHeaders(): MutableMap<String, String>

    fun refresh()
}
