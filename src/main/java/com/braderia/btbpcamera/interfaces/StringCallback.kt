/*
 * Callback contract that reports either a string result or a string error.
 */
package com.braderia.btbpcamera.interfaces

interface StringCallback {
    fun onResult(result: String)
    fun onFailure( error: String)
}
