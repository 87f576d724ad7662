/*
 * Declares an abstract plugin that looks up drawables and resource ids by name, with nullable
 * results, and lists font families as ResourceFontFamilyData.
 */
package com.welbevia.plugins.type

import android.graphics.drawable.Drawable
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.data.impl.ResourceFontFamilyData

abstract class ResourcePlugin : BasePlugin() {
    abstract fun getDrawable(drawableName: String): Drawable?
    abstract fun getResourceId(fileName: String, defType: String): Int?
    abstract fun getFontFamilies(): ArrayList<ResourceFontFamilyData>
}
