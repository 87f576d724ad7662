/*
 * Lets an image view load from a URI string, with an optional load callback.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview

import com.welbevia.reactnative.core.nativeComponents.imageview.utils.PhotoUtils

interface UriLoadable {
    fun setUri(uri: String, callback: PhotoUtils.LoadCallback?)
}
