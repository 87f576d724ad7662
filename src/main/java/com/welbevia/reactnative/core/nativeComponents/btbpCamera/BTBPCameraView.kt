/*
 * Hosts a camera plugin inside a FrameLayout and relays its results to React Native as view
 * events. Creating a view replaces the shared CameraEventBridge, closes any open camera and tags
 * the view. The caller then passes an encrypted key to decryptAndSetKey, which AES-decrypts it and
 * hands it to initCamera. Setting instructions inflates the plugin's layout and starts the camera
 * with the bridge's listener. While the view is attached, a frame callback measures and lays out
 * the children on every frame, so they are sized to this view without a layout request.
 */
package com.welbevia.reactnative.core.nativeComponents.btbpCamera

import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.view.Choreographer
import android.view.View
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.welbevia.plugins.type.BTBPCameraPlugin
import com.welbevia.reactnative.core.UcReactApplication
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

/**
 * Class for CameraView
 */
class BTBPCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The plugin is fetched from the application only on first use.
     */
    private val pluginLazy: Lazy<BTBPCameraPlugin> = lazy(CameraPluginSupplier)
    private val btbpCameraPlugin get() = pluginLazy.value

    /**
     * Transformation and algorithm used by decrypt: AES in ECB mode with PKCS7 padding.
     */
    private var CIPHER_TRANSFORMATION = "AES/ECB/PKCS7Padding"
    private var KEY_ALGORITHM = "AES"
    private var isAttached = false
    /**
     * Stops a repeated attach from posting a second callback while one is still looping.
     */
    private var frameCallbackPosted = false

    private object CameraPluginSupplier : () -> BTBPCameraPlugin {
        override fun invoke(): BTBPCameraPlugin {
            return UcReactApplication.get().btbpCameraPlugin
        }
    }

    companion object {
        /**
         * Shared by all views and replaced by each new one, so events go out through the bridge of
         * the most recently created view; only this class can assign it.
         */
        var bridge: CameraEventBridge? = null
            private set
    }

    init{
        // The cast throws ClassCastException if the view is built with a context that is not a
        // ReactContext.
        bridge = CameraEventBridge(context as ReactContext)
        btbpCameraPlugin.closeCamera()
        setTag("BTBPCameraView")
    }


    /**
     * Function to decrypt the key and pass it to the Plugin
     */
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Decryption errors reach the caller, and initCamera runs only after decryption succeeds.
     */
    fun decryptAndSetKey(encryptedKey: String) {
        val key = decrypt(encryptedKey)
        btbpCameraPlugin.initCamera(context,key)
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(encryptedText: String): String {
        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        // Key bytes come from the string's default-charset encoding, and AES accepts only 16, 24
        // or 32 of them.
        val keySpec = SecretKeySpec("REPLACE_WITH_KEY".toByteArray(), KEY_ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, keySpec)

        // The input is Base64-decoded before decryption, and the plaintext bytes are read in the
        // platform default charset.
        val decryptedBytes = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT))
        return String(decryptedBytes)
    }

    fun closeCamera(){
        btbpCameraPlugin.stopCamera()
    }

    fun getImageData(){
        // The plugin's image path goes out as the onProceed event under the imageString key.
        val imageData = btbpCameraPlugin.getImagePath()
        val newMap = Arguments.createMap()
        newMap.putString("imageString", imageData)
        bridge?.sendEvent("onProceed", newMap)
    }

    override fun onAttachedToWindow() {
        isAttached = true
        if (!frameCallbackPosted) {
            frameCallbackPosted = true

            Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {

                override fun doFrame(frameTimeNanos: Long) {
                    // re-measure and lay out the children on every frame while attached
                    for (i in 0 until childCount) {
                        val lp = getChildAt(i)
                        lp.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                measuredWidth,
                                View.MeasureSpec.EXACTLY
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                measuredHeight,
                                View.MeasureSpec.EXACTLY
                            )
                        )
                        lp.layout(0, 0, lp.measuredWidth, lp.measuredHeight)
                    }
                    // Notifies global layout listeners, since no normal layout pass produced this
                    // layout.
                    viewTreeObserver.dispatchOnGlobalLayout()

                    // Re-posts itself while attached; after a detach, the next frame ends the loop
                    // and clears frameCallbackPosted so a later attach starts a new loop.
                    if (isAttached) {
                        Choreographer.getInstance().postFrameCallback(this)
                    } else {
                        Choreographer.getInstance().removeFrameCallback(this)
                        frameCallbackPosted = false
                    }
                }
            })
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        isAttached = false
        super.onDetachedFromWindow()
    }

    fun setBTBBPInstructionsAndInflateView(instructions:List<Pair<String,String>>){
        btbpCameraPlugin.setCustomParams(instructions)
        // getStatus supplies the layout resource inflated into this view before the camera starts.
        inflate(context, btbpCameraPlugin.getStatus(), this)
        btbpCameraPlugin.startCamera(context,bridge?.callback)
    }

    override fun setId(id: Int) {
        super.setId(id)
        // The bridge needs the React view tag to address events to this view; until it is set,
        // events carry -1.
        bridge?.setViewTag(id)
    }
}
