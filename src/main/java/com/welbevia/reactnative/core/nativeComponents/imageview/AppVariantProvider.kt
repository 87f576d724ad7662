/*
 * Supplies the app variant from the UcReactApplication singleton, as a lazy initializer for
 * OptimizedImageView.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview

import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.modal.AppVariant

internal object AppVariantProvider : Function0<AppVariant> {
  override fun invoke(): AppVariant = UcReactApplication.getInstance().appVariant
}
