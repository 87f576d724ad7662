/*
 * Reports media tile file selection and upload results to JavaScript through RCTEventEmitter,
 * addressed to the view tag set by setViewTag. The selection and upload-failure emitters build
 * their payloads from plain strings, while upload success forwards a map the caller has already
 * built. Every event name used appears in EVENT_NAMES, which getEventNames exposes.
 */
package com.welbevia.reactnative.core.nativeComponents.mediatile.emitter

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.welbevia.reactnative.utils.JsonConverter
import org.json.JSONObject

// viewTag is the React Native view tag the events are sent to; it stays -1 until setViewTag is called.
class MediaTileViewEventEmitter(reactContext: ReactContext) {
	@Retention(AnnotationRetention.SOURCE)
	annotation class MediaTileViewEvents

	private val eventEmitter: RCTEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
	private var viewTag = -1

	companion object {
		private val EVENT_NAMES = arrayOf(
			"onUploadSuccess",
			"onUploadFailure",
			"onFileSelectSuccess",
			"onFileSelectFailure"
		)

		fun getEventNames(): Array<String> {
			return EVENT_NAMES
		}
	}

	/**
	 * Shared by all emit methods, so every event uses the viewTag that is current at send time.
	 */
	fun sendEvent(eventName: String, eventData: WritableMap?) {
		eventEmitter.receiveEvent(viewTag, eventName, eventData)
	}

	fun emitFileSelectFailure(errorCode: String) {
		// Builds the payload as a JSONObject and converts it with JsonConverter, unlike the other
		// emitters, which fill a WritableNativeMap directly; the result holds the single key
		// errorCode.
		val errorDataMap = JSONObject()
		errorDataMap.put("errorCode", errorCode)

		val writableErrorDataMap = JsonConverter.toWritableMap(errorDataMap)
		sendEvent("onFileSelectFailure", writableErrorDataMap)
	}

	fun emitFileSelectSuccess(filePath: String) {
		val eventData = WritableNativeMap()
		// The path is stored unchanged under fileUri, for example a path "a.jpg" is sent as
		// {fileUri: "a.jpg"}.
		eventData.putString("fileUri", filePath)
		sendEvent("onFileSelectSuccess", eventData)
	}

	fun emitUploadFailure(errorMessage: String?) {
		val eventData = WritableNativeMap()
		eventData.putString("fileUri", errorMessage)
		eventData.putString("errorMessage", errorMessage)
		sendEvent("onUploadFailure", eventData)
	}

	fun emitUploadSuccess(eventData: WritableMap) {
		sendEvent("onUploadSuccess", eventData)
	}

	fun setViewTag(viewTag: Int) {
		this.viewTag = viewTag
	}
}
