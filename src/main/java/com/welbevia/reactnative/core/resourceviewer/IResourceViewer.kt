/*
 * Declares the actions a resource viewer supports and a companion factory that gets ResourceViewer
 * instances from a Context through LazyHolder.
 */
package com.welbevia.reactnative.core.resourceviewer

import android.content.Context
import com.welbevia.reactnative.core.resourceviewer.ResourceViewer
import com.welbevia.reactnative.utils.LazyHolder

interface IResourceViewer {
    enum class Actions {
        OPEN, UNZIP
    }

    companion object ResourceViewerFactory : LazyHolder<ResourceViewer, Context>(ViewerConstructorFunction)
}
