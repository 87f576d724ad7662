package com.welbevia.reactnative.utils

import android.widget.Toast
import com.facebook.react.bridge.UiThreadUtil
import com.welbevia.reactnative.core.UcReactApplication

/**
 * Shows this text as a short toast on the main thread.
 */
fun String.showToast() {
    val text = this
    UiThreadUtil.runOnUiThread {
        Toast.makeText(UcReactApplication.instance.application, text, Toast.LENGTH_SHORT).show()
    }
}
