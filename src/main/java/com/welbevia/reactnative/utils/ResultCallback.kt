/*
 * Reports a boolean outcome, with an optional failure message that does nothing unless overridden.
 */
package com.welbevia.reactnative.utils

interface ResultCallback{
    fun onResult(result: Boolean)
    fun onFailure(mssg: String){

    }
}
