/*
 * Callbacks that report progress for a request identifier and report errors as text.
 */
package com.braderia.kryonet.postman

interface ProgressListener {

    fun onProgress(identifier: String, progress:Int)

    fun onError(error :String)
}
