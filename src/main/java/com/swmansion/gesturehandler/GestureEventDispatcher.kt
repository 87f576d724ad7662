/*
 * Adds a ReactContext extension that passes a gesture event to the UIManagerModule's event
 * dispatcher.
 */
@file:JvmName("GestureEventDispatcher")

package com.swmansion.gesturehandler

import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.Event

fun ReactContext.sendEvent(event: Event<*>) {
  try {
    (getNativeModule(UIManagerModule::class.java) as UIManagerModule)
      .eventDispatcher.dispatchEvent(event)
  } catch (e: NullPointerException) {
    // The NullPointerException is kept as the cause, so its trace still shows where the lookup
    // failed.
    throw Exception(
      "Couldn't get an instance of UIManagerModule." +
        " Gesture Handler is unable to send an event.", e
    )
  }
}
