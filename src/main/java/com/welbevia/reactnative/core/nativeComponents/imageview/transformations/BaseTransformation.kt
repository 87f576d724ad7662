/*
 * Common Glide BitmapTransformation supertype for the circular and cornered transformations.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview.transformations

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

abstract class BaseTransformation : BitmapTransformation()
