/*
 * An Exception subclass that adds nothing beyond its message.
 */
package com.braderia.kryonet.exception

class PluginNotFoundException(message: String) : Exception(message)
