/*
 * Exposes the BTBPCamera native view to React Native. It creates the view and passes the
 * licenseKey and instructions props to it. It maps the proceed and retake commands onto image
 * capture and camera close. It registers each CameraEventBridge event name as a direct event, so
 * events the view sends reach JS under those names.
 */
package com.welbevia.reactnative.viewManager

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.welbevia.reactnative.core.nativeComponents.btbpCamera.BTBPCameraView
import com.welbevia.reactnative.core.nativeComponents.btbpCamera.CameraEventBridge
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class ReactBTBPCameraViewManager : ViewGroupManager<BTBPCameraView>() {
    companion object {
        private const val PROP_LICENSE_KEY = "licenseKey"

        private const val PROP_INSTRUCTIONS = "instructions"

        /**
         * These integer ids are what JS sends as commandId, and getCommandsMap ties the names
         * proceed and retake to them, so both tables must stay in step.
         */
        private const val PROCEED = 0
        private const val RETAKE = 1
        private const val PROCEED_COMMAND = "proceed"
        private const val RETAKE_COMMAND = "retake"

        private const val REACT_CLASS = "BTBPCamera"
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): BTBPCameraView {
        return BTBPCameraView(reactContext)
    }

    @ReactProp(name = PROP_LICENSE_KEY)
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun checkAndSetLicenseStatus(view: BTBPCameraView, remoteSrc: String) {
        view.decryptAndSetKey(remoteSrc)
    }

    @ReactProp(name = PROP_INSTRUCTIONS)
    fun setBTBBPInstructionsAndInflateView(
        view: BTBPCameraView, remoteSrc: ReadableMap
    ) {
        // Copies the instructions map into key/value pairs in the iterator's order and drops
        // entries whose value is null; for example {a: "x", b: null} becomes [(a, x)].
        val map = arrayListOf<Pair<String, String>>()
        val iterator = remoteSrc.keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            val value = remoteSrc.getString(key)
            if (key != null && value != null) {
                map.add(Pair(key, value))
            }
        }
        view.setBTBBPInstructionsAndInflateView(map)
    }

    override fun receiveCommand(view: BTBPCameraView, commandId: Int, args: ReadableArray?) {
        // Commands are ignored when args is null, even though neither branch reads args.
        if (args == null) {
            return
        }
        // Ids other than 0 and 1 match no branch and do nothing.
        when (commandId) {
            PROCEED -> {
                view.getImageData()
            }
            RETAKE -> {
                view.closeCamera()
            }
        }
    }

    override fun getCommandsMap(): Map<String, Int> {
        return mutableMapOf(
            PROCEED_COMMAND to PROCEED, RETAKE_COMMAND to RETAKE
        )
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? {
        val builder = MapBuilder.builder<String, Any>()
        // Each event is registered with its own name as registrationName, so the JS handler prop
        // is named the same as the native event.
        CameraEventBridge.eventNames.forEach { event ->
            builder.put(event, MapBuilder.of("registrationName", event))
        }
        return builder.build()
    }


}
