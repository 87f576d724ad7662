/*
 * Resolves app resources by name through the application context held by UcReactApplication, and
 * logs each lookup under the ORION tag. Font families are always an empty list.
 */
package com.braderia.orion.plugins.impl

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.welbevia.plugins.data.impl.ResourceFontFamilyData
import com.welbevia.plugins.type.ResourcePlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.utils.ReactLogger

object ResourceLookupPlugin : ResourcePlugin() {
    override fun getFontFamilies(): ArrayList<ResourceFontFamilyData> {
        return arrayListOf()
    }

    override fun getDrawable(drawableName: String): Drawable? {
        val ucReactApplication = UcReactApplication.getInstance()
        val applicationContext = ucReactApplication.application
        try {
            // getIdentifier returns 0 for an unknown name. ContextCompat.getDrawable then throws
            // for id 0, the catch logs it, and the method returns null.
            var drawableId = applicationContext.resources.getIdentifier(
                drawableName,
                "drawable",
                applicationContext.packageName
            )
            val drawable = ContextCompat.getDrawable(applicationContext, drawableId)
            ReactLogger.info("ORION", "getDrawableFromAssets: drawable is $drawable ")
            return drawable
        } catch (e: Exception) {
            ReactLogger.error("ORION", "getDrawableFromAssets: drawable not found $e ")
            return null
        }
    }

    /**
     * Unlike getDrawable, an unknown name does not throw here. getIdentifier yields 0, which is
     * logged and returned, so null comes back only if the lookup itself throws.
     */
    override fun getResourceId(fileName: String, defType: String): Int? {
        val ucReactApplication = UcReactApplication.getInstance()
        val applicationContext = ucReactApplication.application
        return try {
            val resourceIdentifier = applicationContext.resources.getIdentifier(
                fileName,
                defType,
                applicationContext.packageName
            )
            // The log names the file, the type and the resolved id, so a 0 here shows a failed
            // lookup.
            ReactLogger.info(
                "ORION",
                "getResourceIdentifierFromAssets: id is " + resourceIdentifier + " for " + fileName + " with type " + defType + " ",
            )
            resourceIdentifier
        } catch (e: Exception) {
            ReactLogger.error("ORION", "getResourceIdentifierFromAssets: resource not found $e ")
            return null
        }
    }
}
