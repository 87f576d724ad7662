/*
 * Exposes PanResponder to React Native as the "PanResponderView" component, creating one view per
 * instance. It declares each emitter event as a direct event so JavaScript can bind to it.
 */
package com.welbevia.reactnative.core.gestureResponder

import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager

class PanResponderManager : ViewGroupManager<PanResponder>() {
    companion object {
        private const val REACT_VIEW_COMPONENT = "PanResponderView"
    }

    override fun getName(): String {
        return REACT_VIEW_COMPONENT
    }

    override fun createViewInstance(reactContext: ThemedReactContext): PanResponder {
        return PanResponder(reactContext)
    }

    /**
     * Each name is used both as the native event name and as its registrationName, so JS receives
     * onStart, onMove and onEnd under props with the same names.
     */
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? {
        val builder: MapBuilder.Builder<String, Any> = MapBuilder.builder()
        PanResponderEventEmitter.eventNames.forEach { name ->
            builder.put(name, MapBuilder.of("registrationName", name))
        }
        return builder.build()
    }
}
