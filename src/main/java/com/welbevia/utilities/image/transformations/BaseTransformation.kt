package com.welbevia.utilities.image.transformations

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Class which can be subclassed to defined new Glide based transformations.
 */
abstract class BaseTransformation : BitmapTransformation()
