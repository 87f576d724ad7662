/*
 * Lifecycle callbacks typed to a UcReactActivity subclass, plus an optional result hook that
 * receives the activity through a WeakReference.
 */
package com.welbevia.reactnative.utils

import android.content.Intent
import com.welbevia.reactnative.views.UcReactActivity
import java.lang.ref.WeakReference

interface ActivityResultListener<T : UcReactActivity> {
  fun onAttach(activity: T)
  fun onPause(activity: T)
  fun onResume(activity: T)
  fun onDetach(activity: T)

  // No-op unless a listener overrides it
  fun onActivityResult(
    activityRef: WeakReference<T>,
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
  }
}
