/*
 * Callback interface that receives either a JSON string on success or an error message on failure.
 */
package com.welbevia.plugins.type

interface ResultListener {
    fun onSuccess(jsonData: String)
    fun onFailure(errorMessage: String)
}
