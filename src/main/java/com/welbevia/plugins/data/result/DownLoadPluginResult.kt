/*
 * Declares a result class with no members, so its instances carry no data.
 */
package com.welbevia.plugins.data.result

class DownLoadPluginResult
