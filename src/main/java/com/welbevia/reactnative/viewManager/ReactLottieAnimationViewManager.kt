/*
 * Connects a React Native component to a ReactLottieAnimationView. It creates the view and turns
 * string props into Android constants or resource ids before handing them to the view. The one
 * numeric command is routed to resume or pause. The emitter's event names are exported as direct
 * events, and the view's resources are released when React drops it.
 */
package com.welbevia.reactnative.viewManager

import android.animation.ValueAnimator
import android.widget.ImageView
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.welbevia.plugins.type.ResourcePlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.imageview.utils.ImageLoadingStrategy
import com.welbevia.reactnative.core.imageview.utils.ScaleTypeMode as ImageScaleType
import com.welbevia.reactnative.core.nativeComponents.lottieAnimation.ReactLottieAnimationView
import com.welbevia.reactnative.core.nativeComponents.lottieAnimation.emitter.LottieAnimationEventEmitter

class ReactLottieAnimationViewManager : SimpleViewManager<ReactLottieAnimationView>() {

    /**
     * Resolved on the first local-source prop, so the application instance and its plugin must
     * exist by then.
     */
    private val resourcePlugin: ResourcePlugin by lazy { UcReactApplication.instance.resourcePlugin }

    override fun getName(): String = REACT_VIEW_COMPONENT

    @ReactProp(name = PROP_LOCAL_SOURCE)
    fun setLocalAnimationSource(view: ReactLottieAnimationView, localSrc: String) {
        // The file name is looked up among "raw" resources, and both the resolved id and the
        // original name are forwarded to the view.
        val resId = resourcePlugin.getResourceId(localSrc, "raw")
        view.setLocalAnimationSource(resId, localSrc)
    }

    @ReactProp(name = PROP_REMOTE_SOURCE)
    fun setRemoteAnimationSource(view: ReactLottieAnimationView, remoteSrc: String) {
        view.setRemoteAnimationSource(remoteSrc)
    }

    @ReactProp(name = PROP_OPTIMISED_REMOTE_SOURCE)
    fun setOptimisedRemoteAnimationSource(view: ReactLottieAnimationView, optimisedRemoteSrc: String) {
        view.setOptimisedRemoteAnimationSource(optimisedRemoteSrc)
    }

    @ReactProp(name = PROP_LOADING_STRATEGY)
    fun setAnimationLoadingStrategy(view: ReactLottieAnimationView, loadingStrategy: String) {
        // Matching is exact, so only the LOCAL value selects local loading; any other string,
        // including a misspelling, falls back to REMOTE.
        val strategy = when (loadingStrategy) {
            ImageLoadingStrategy.LOCAL.value -> ImageLoadingStrategy.LOCAL
            ImageLoadingStrategy.REMOTE.value -> ImageLoadingStrategy.REMOTE
            else -> ImageLoadingStrategy.REMOTE
        }
        view.setAnimationLoadingStrategy(strategy)
    }

    @ReactProp(name = PROP_WIDTH_PARAM)
    fun setWidthParam(view: ReactLottieAnimationView, width: Int) {
        view.setWidthParam(width)
    }

    @ReactProp(name = PROP_REPEAT_MODE)
    fun setCustomRepeatMode(view: ReactLottieAnimationView, repeatMode: String) {
        // Matching is case sensitive: "RESTART" gives RESTART, while "restart" or any unknown
        // value falls back to REVERSE.
        val mode = when (repeatMode) {
            "REVERSE" -> ValueAnimator.REVERSE
            "RESTART" -> ValueAnimator.RESTART
            else -> ValueAnimator.REVERSE
        }
        view.setCustomRepeatMode(mode)
    }

    @ReactProp(name = PROP_REPEAT_COUNT)
    fun setCustomRepeatCount(view: ReactLottieAnimationView, repeatCount: Int) {
        view.setCustomRepeatCount(repeatCount)
    }

    @ReactProp(name = PROP_SCALE_TYPE)
    fun setScaleType(view: ReactLottieAnimationView, scaleType: String) {
        // Any value that matches none of the four names, such as "CENTER", falls back to
        // FIT_CENTER.
        val type = when (scaleType) {
            ImageScaleType.CENTER_CROP.value -> ImageView.ScaleType.CENTER_CROP
            ImageScaleType.CENTER_INSIDE.value -> ImageView.ScaleType.CENTER_INSIDE
            ImageScaleType.FIT_CENTER.value -> ImageView.ScaleType.FIT_CENTER
            ImageScaleType.FIT_XY.value -> ImageView.ScaleType.FIT_XY
            else -> ImageView.ScaleType.FIT_CENTER
        }
        view.setCustomScaleType(type)
    }

    @ReactProp(name = PROP_SPEED)
    fun setAnimationSpeed(view: ReactLottieAnimationView, speed: Float) {
        view.setAnimationSpeed(speed)
    }

    @ReactProp(name = PROP_DYNAMIC_TEXT_MAP)
    fun setDynamicTextMap(view: ReactLottieAnimationView, dynamicTextMap: ReadableMap) {
        // Every value is stringified with toString, so a JS number 3, which React Native delivers
        // as a Double, becomes "3.0" rather than "3".
        val map = dynamicTextMap.toHashMap().mapValues { it.value.toString() }
        view.setDynamicTextMap(map)
    }

    @ReactProp(name = PROP_PAUSE_ANIMATION)
    fun setPauseAnimation(view: ReactLottieAnimationView, paused: Boolean) {
        // Unpausing through this prop calls mPlayAnimation(true), whereas the playPauseAnimation
        // command calls resumeAnimation; both pause paths emit an event.
        if (paused) view.pauseAnimationAndEmitEvent() else view.mPlayAnimation(true)
    }

    @ReactProp(name = PROP_AUTO_PLAY)
    fun setAutoPlay(view: ReactLottieAnimationView, autoPlay: Boolean) {
        view.setAutoPlay(autoPlay)
    }

    @ReactProp(name = PROP_LOOP)
    fun setCustomLoop(view: ReactLottieAnimationView, loop: Boolean) {
        view.setCustomLoop(loop)
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ReactLottieAnimationView {
        return ReactLottieAnimationView(reactContext)
    }

    override fun onDropViewInstance(view: ReactLottieAnimationView) {
        // Cleanup runs before the base class releases the view.
        view.cleanResources()
        super.onDropViewInstance(view)
    }

    override fun receiveCommand(view: ReactLottieAnimationView, commandId: Int, args: ReadableArray?) {
        // With null args the call returns at once, so even unknown command ids never reach the
        // base implementation.
        if (args == null) return
        if (commandId == COMMAND_PLAY_PAUSE_ANIMATION) {
            // The first argument is read as a boolean: true resumes and false pauses and emits an
            // event; an empty array would make getBoolean(0) fail.
            if (args.getBoolean(0)) view.resumeAnimation() else view.pauseAnimationAndEmitEvent()
        } else {
            super.receiveCommand(view, commandId, args)
        }
    }

    /**
     * The value 0 must stay equal to COMMAND_PLAY_PAUSE_ANIMATION, or receiveCommand would pass
     * the command on to the base class instead of handling it.
     */
    override fun getCommandsMap() = mutableMapOf<String, Int>(
        "playPauseAnimation" to 0
    )

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
        val builder = MapBuilder.builder<String, Any>()
        // Each event is registered under its own name, so the JS handler prop carries exactly the
        // name the emitter uses.
        for (eventName in LottieAnimationEventEmitter.getEventNames())
            builder.put(eventName, MapBuilder.of("registrationName", eventName))

        return builder.build()
    }

    companion object {
        /**
         * Returned by getName; the JS side must ask for a native component by this same name.
         */
        private const val REACT_VIEW_COMPONENT = "LottieComponent"
        private const val PROP_LOCAL_SOURCE = "localFileName"
        private const val PROP_REMOTE_SOURCE = "remoteUrl"
        private const val PROP_OPTIMISED_REMOTE_SOURCE = "optimisedRemoteSrcUrl"
        private const val PROP_WIDTH_PARAM = "widthParam"
        private const val PROP_REPEAT_MODE = "repeatMode"
        private const val PROP_REPEAT_COUNT = "repeatCount"
        private const val PROP_SCALE_TYPE = "scaleType"
        private const val PROP_SPEED = "speed"
        private const val PROP_DYNAMIC_TEXT_MAP = "dynamicTextMap"
        private const val PROP_PAUSE_ANIMATION = "pauseAnimation"
        private const val PROP_AUTO_PLAY = "autoPlay"
        private const val PROP_LOOP = "loop"
        private const val COMMAND_PLAY_PAUSE_ANIMATION = 0
        private const val PROP_LOADING_STRATEGY = "loadingStrategy"
    }
}
