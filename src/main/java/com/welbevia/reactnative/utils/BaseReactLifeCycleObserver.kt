/*
 * Passes activity results for UcReactActivity straight to the listener interface's default
 * handling.
 */
package com.welbevia.reactnative.utils

import android.content.Intent
import com.welbevia.reactnative.views.UcReactActivity
import java.lang.ref.WeakReference

abstract class BaseReactLifeCycleObserver<T> : ActivityResultListener<UcReactActivity> {
  override fun onActivityResult(
    activity: WeakReference<UcReactActivity>,
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    // Calls the interface's default implementation with the arguments unchanged.
    super.onActivityResult(
      activity,
      requestCode,
      resultCode,
      data
    )
  }
}
