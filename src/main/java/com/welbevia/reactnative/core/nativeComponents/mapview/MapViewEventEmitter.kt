/*
 * Sends map view events to JavaScript through RCTEventEmitter, addressed to the view tag set by
 * setViewTag. The location-tapped, location-failure and will-move events carry no payload, and the
 * others forward the map they are given. Every name sent appears in EVENT_NAMES, which
 * getEventNames exposes.
 */
package com.welbevia.reactnative.core.nativeComponents.mapview

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter

class MapViewEventEmitter(reactContext: ReactContext) {
	private val eventEmitter: RCTEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
	/**
	 * Stays -1 until setViewTag is called, so events sent before then target tag -1.
	 */
	private var viewTag = -1

	companion object {
		private val EVENT_NAMES = arrayOf(
			"onGetCurrentLocationTapped",
			"onMapDidMove",
			"onMapWillMove",
			"onGetCurrentLocationSuccess",
			"onGetCurrentLocationFailure",
			"onMapInitialLoad"
		)

		fun getEventNames(): Array<String> {
			return EVENT_NAMES
		}
	}

	fun emitGetCurrentLocationFailure() {
		sendEvent("onGetCurrentLocationFailure", null)
	}

	fun emitGetCurrentLocationSuccess(eventData: WritableMap?) {
		sendEvent("onGetCurrentLocationSuccess", eventData)
	}

	fun emitGetCurrentLocationTapped() {
		sendEvent("onGetCurrentLocationTapped", null)
	}

	/**
	 * Every emit method routes through here, so viewTag is read when an event is sent, not when
	 * the emitter is built.
	 */
	fun sendEvent(eventName: String, eventData: WritableMap?) {
		eventEmitter.receiveEvent(viewTag, eventName, eventData)
	}

	fun emitMapDidMove(eventData: WritableMap) {
		sendEvent("onMapDidMove", eventData)
	}

	fun emitMapInitialLoad(eventData: WritableMap) {
		sendEvent("onMapInitialLoad", eventData)
	}

	fun emitMapWillMove() {
		sendEvent("onMapWillMove", null)
	}

	fun setViewTag(viewTag: Int) {
		this.viewTag = viewTag
	}
}
