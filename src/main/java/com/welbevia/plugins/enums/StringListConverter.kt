/*
 * Specializes PluginCallback with a nullable list of nullable strings and a nullable string as
 * type arguments.
 */
package com.welbevia.plugins.enums

import com.welbevia.plugins.PluginCallback

interface StringListConverter : PluginCallback<List<String?>?, String?>
