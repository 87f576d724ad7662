/*
 * Function object that builds a ResourceViewer from a Context; IResourceViewer's companion passes
 * it to LazyHolder as the constructor.
 */
package com.welbevia.reactnative.core.resourceviewer

import android.content.Context
import com.welbevia.reactnative.core.resourceviewer.ResourceViewer

object ViewerConstructorFunction : ((Context) -> ResourceViewer) {

    override fun invoke(context: Context): ResourceViewer {
        return ResourceViewer(context)
    }
}
