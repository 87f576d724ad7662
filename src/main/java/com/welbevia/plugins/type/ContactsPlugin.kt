/*
 * Defines an abstract contract that delivers contacts through a callback as a nullable String.
 */
package com.welbevia.plugins.type

import android.content.Context
import com.welbevia.plugins.BasePlugin

abstract class ContactsPlugin : BasePlugin() {
    abstract fun fetchContacts(activity: Context, callback: (contacts: String?) -> Unit)
}
