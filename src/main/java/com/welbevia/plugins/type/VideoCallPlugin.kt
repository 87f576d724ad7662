/*
 * Empty abstract plugin type for video calling; it declares no members beyond BasePlugin.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin

abstract class VideoCallPlugin : BasePlugin()
