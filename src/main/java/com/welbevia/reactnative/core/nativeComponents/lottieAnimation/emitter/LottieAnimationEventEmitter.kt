/*
 * Forwards Lottie animation lifecycle events from native code to JavaScript through React Native's
 * RCTEventEmitter, addressed to a single view tag. Each emit method calls sendEvent with a fixed
 * event name that appears in EVENT_NAMES, and the companion exposes that list through
 * getEventNames. Events emitted before setViewTag is called go to tag -1.
 */
package com.welbevia.reactnative.core.nativeComponents.lottieAnimation.emitter

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter

// viewTag is the React Native view tag the events are sent to; it stays -1 until setViewTag is called.
class LottieAnimationEventEmitter(reactContext: ReactContext) {
	@Retention(AnnotationRetention.SOURCE)
	annotation class LottieViewEvents

	/**
	 * Looked up once, at construction, from the ReactContext passed in.
	 */
	private val eventEmitter: RCTEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
	private var viewTag = -1

	companion object {
		private val EVENT_NAMES = arrayOf(
			"onAnimationSuccess",
			"onAnimationFailure",
			"onAnimationStart",
			"onAnimationRepeat",
			"onAnimationPause"
		)

		fun getEventNames(): Array<String> {
			// Returns the same array instance each time, so a caller that changes an element
			// changes it for every caller.
			return EVENT_NAMES
		}
	}

	/**
	 * The name is passed through unchecked and eventData may be null.
	 */
	fun sendEvent(eventName: String, eventData: WritableMap?) {
		eventEmitter.receiveEvent(viewTag, eventName, eventData)
	}

	fun emitAnimationFailure(eventData: WritableMap) {
		sendEvent("onAnimationFailure", eventData)
	}

	fun emitAnimationPause(eventData: WritableMap) {
		sendEvent("onAnimationPause", eventData)
	}

	fun emitAnimationRepeat(eventData: WritableMap) {
		sendEvent("onAnimationRepeat", eventData)
	}

	fun emitAnimationStart(eventData: WritableMap) {
		sendEvent("onAnimationStart", eventData)
	}

	fun emitAnimationSuccess(eventData: WritableMap) {
		sendEvent("onAnimationSuccess", eventData)
	}

	fun setViewTag(viewTag: Int) {
		this.viewTag = viewTag
	}
}
