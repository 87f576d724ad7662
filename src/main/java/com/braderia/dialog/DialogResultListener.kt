/*
 * Callback for a dialog's result of type S; E appears in no member.
 */
package com.braderia.dialog

interface DialogResultListener<S, E> {
    fun onResult(result: S)
}
