/*
 * Contract through which the login flow reports its outcome to whoever started it: login was
 * skipped, or login succeeded with an optional result bundle.
 */
package com.braderia.authentication.Interfaces

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

interface LoginCompletionCallback {
    abstract fun onLoginSkipped(
        activityRef: WeakReference<FragmentActivity>,
        pageSource: String
    )
    abstract fun onLoginSuccess(
        activityRef: WeakReference<FragmentActivity>,
        pageSource: String,
        responseObject: Bundle?
    )
}
