/*
 * Abstract subclass of Glide's BitmapTransformation that adds no members of its own.
 */
package com.braderia.dialog.scratchCard.utilities.image.transformations

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

abstract class BaseTransformation : BitmapTransformation()
