package com.braderia.orion.utils

import android.content.Intent
import android.os.Bundle
import com.facebook.react.bridge.ReactApplicationContext
import `in`.dortarix.hypersdk.core.ActivityLaunchDelegate

/**
 * Lets the payment SDK start its activities through the React context, so their results come
 * back to the React host's current activity.
 */
class ReactActivityLauncher(private val reactContext: ReactApplicationContext) : ActivityLaunchDelegate {

  override fun startActivityForResult(intent: Intent, requestCode: Int, bundle: Bundle?) {
    reactContext.startActivityForResult(intent, requestCode, bundle)
  }
}
