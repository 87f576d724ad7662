/*
 * Resolves Android resources by name against the shared application context and reports failed
 * lookups to the logger plugin. Drawable and id lookups go through Resources.getIdentifier with
 * the app's own package name. When a lookup throws, logResourceError sends a structured event and
 * a wrapped exception, and the method returns null. Font families come from the FontStyle enum
 * rather than from resources.
 */
package plugin

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.data.impl.ResourceFontFamilyData
import com.welbevia.plugins.type.ResourcePlugin
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.widgetstore.uc_font.FontStyle
import plugin.exception.ResourceNotFoundException

object AndroidResourcePlugin : ResourcePlugin() {
    /**
     * An unknown name gives id 0, and ContextCompat.getDrawable throws Resources.NotFoundException
     * for id 0, so a missing drawable ends in the catch and returns null.
     */
    override fun getDrawable(drawableName: String): Drawable? {
        return try {
            val id = UcSharedApplication.appContext.resources
                .getIdentifier(
                    drawableName,
                    "drawable", UcSharedApplication.appContext.packageName
                )
            ContextCompat.getDrawable(UcSharedApplication.appContext, id)
        } catch (e: Exception) {
            logResourceError(e, "drawable_name", drawableName,"Drawable Not Found Exception")
            null
        }
    }

    override fun getFontFamilies(): ArrayList<ResourceFontFamilyData> {
        val list = arrayListOf<ResourceFontFamilyData>()
        FontStyle.values().forEach { style ->
            list.add(ResourceFontFamilyData().also {
                it.fontStyle = style.font
                it.fontFamily = style.fontFamilyName
            })
        }
        return list
    }

    override fun getResourceId(fileName: String, defType: String): Int? {
        val context = UcSharedApplication.appContext
        return try {
            // getIdentifier returns 0 instead of throwing when the name is unknown, so a missing
            // resource yields 0 here, not null.
            context.resources.getIdentifier(
                fileName,
                defType,
                context.packageName
            )
        } catch (e: Exception) {
            logResourceError(e, "resource_name","file name: $fileName with type: $defType","Resource Not Found Exception")
            null
        }
    }

    /**
     * Logs twice: first an event keyed by key1 that carries the stack trace, error type and value,
     * then the exception itself wrapped in ResourceNotFoundException with the original kept as its
     * cause.
     */
    fun logResourceError(exception: Exception, key1: String,key1Value : String, errorType: String) {
        val loggerPluginData = LoggerPluginData(key1).apply {
            errorPayload = Log.getStackTraceString(exception)
            this.errorType = errorType
            this.key1Value = key1Value
        }

        UcLoggerPlugin.logEvent(this, loggerPluginData)
        UcLoggerPlugin.logException(
            ResourceNotFoundException(
                "Exception for resource: $key1Value",
                exception
            )
        )
    }
}
