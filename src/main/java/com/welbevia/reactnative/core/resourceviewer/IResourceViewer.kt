package com.welbevia.reactnative.core.resourceviewer

import android.content.Context
import common.base.reactnative.core.resourceviewer.ResourceViewer
import common.base.reactnative.utils.SingletonHolder

interface IResourceViewer {
    enum class Actions {
        OPEN, UNZIP
    }

    /**
     * Companion is the factory; ViewerConstructorFunction builds each ResourceViewer from a
     * Context.
     */
    companion object ResourceViewerFactory : SingletonHolder<ResourceViewer, Context>(ViewerConstructorFunction)
}
