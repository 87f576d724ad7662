package com.welbevia.welbevia.widgetstore

import androidx.annotation.Keep

/**
 * BouncingImageView posts both callbacks to the main looper.
 */
@Keep
interface BouncingAnimationListener {

  fun onImageLoaded()

  fun onSubscriptionAnimationFinish()
}
