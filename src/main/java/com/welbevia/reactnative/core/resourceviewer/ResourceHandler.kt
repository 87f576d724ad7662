/*
 * Declares the two resource actions and exposes ResourceViewerFactory, which hands the
 * ResourceViewer constructor to LazyHolder, as a static field for Java callers.
 */
package com.welbevia.reactnative.core.resourceviewer

import android.content.Context
import com.welbevia.reactnative.utils.LazyHolder

interface ResourceHandler {

    companion object {
        @JvmField
        val factory = ResourceViewerFactory
    }

    object ResourceViewerFactory :
        LazyHolder<ResourceViewer, Context>(::ResourceViewer)


    enum class ResourceAction {
        OPEN,
        UNZIP
    }
}
