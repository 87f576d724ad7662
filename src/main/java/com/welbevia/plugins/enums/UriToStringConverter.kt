/*
 * Specializes PluginCallback with a nullable Uri and a nullable string as type arguments.
 */
package com.welbevia.plugins.enums

import android.net.Uri
import com.welbevia.plugins.PluginCallback

interface UriToStringConverter : PluginCallback<Uri?, String?>
