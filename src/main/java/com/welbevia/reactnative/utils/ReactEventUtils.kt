package com.welbevia.reactnative.utils

import android.app.Activity
import com.welbevia.reactnative.modules.impl.EventsModule

/**
 * Tells the JS side of the screens in this activity that their page should update, by sending the
 * named event through the events module.
 */
fun Activity.sendReactNativeUpdateEvent(eventName: String) {
    EventsModule.getInstance().sendEvent(eventName)
}
