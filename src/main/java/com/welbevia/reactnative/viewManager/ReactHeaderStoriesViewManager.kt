/*
 * Exposes a native stories header to React Native under the JS name "HeaderStories" and turns JS
 * props into calls on the view. Each prop setter converts bridge values, a ReadableMap or
 * ReadableArray, into plain Kotlin or JSON objects before passing them on. Events named by
 * HeaderStoriesEventEmitter are registered as direct events, and the single command
 * "playPauseHeaderStory" switches the story's in-page visibility. Views are always created as
 * HeaderStoriesView, though setters typed on BaseHeaderStories still check the concrete type where
 * they call view-specific methods.
 */
package com.welbevia.reactnative.viewManager

import com.facebook.react.bridge.ReadableArray
import org.json.JSONObject
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.plugins.type.PreferencePlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.utils.HeaderStoriesEventEmitter
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.view.HeaderStoriesView
import com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager.VideoManager
import com.welbevia.reactnative.processor.impl.getStringOrNull
import com.welbevia.reactnative.utils.JsonConverter.toBodyJson

class ReactHeaderStoriesViewManager : SimpleViewManager<BaseHeaderStories>() {

    private val TAG = "ReactHeaderStoriesViewManager"
    /**
     * Both plugins are lazy, so they are looked up on the application only when first used, not
     * when the manager is constructed.
     */
    private val loggerPlugin: LoggerPlugin by lazy { UcReactApplication.instance.loggerPlugin }
    private val preferencePlugin: PreferencePlugin by lazy { UcReactApplication.instance.preferencePlugin }

    /**
     * The non-null assertion makes construction of the manager throw a NullPointerException if the
     * application has no video manager at that point.
     */
    private var videoManager: VideoManager = UcReactApplication.instance.videoManager!!
    private var isHeaderStoriesV2Enabled = false

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun getCommandsMap(): MutableMap<String, Int> {
        // The id 1 here must match the PLAY_PAUSE_HEADER_STORY branch in receiveCommand; JS sends
        // commands by this name and the bridge maps them to the integer.
        return mutableMapOf("playPauseHeaderStory" to PLAY_PAUSE_HEADER_STORY)
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? {
        val builder = MapBuilder.builder<String, Any>()
        // Each event's registrationName equals its event name, so a JS handler prop carries
        // exactly the emitter's event name.
        HeaderStoriesEventEmitter.EVENT_NAMES.forEach { eventName ->
            builder.put(eventName, MapBuilder.of("registrationName", eventName))
        }
        return builder.build()
    }

    @ReactProp(name = PROP_EVENT)
    fun setEventKeys(view: BaseHeaderStories, viewProperties: ReadableMap?) {
        // Only the category key is forwarded; if the map is null or yields no category string, the
        // view keeps whatever event keys it already had.
        val eventCategory = viewProperties?.getStringOrNull(EVENT_MAP_CATEGORY_KEY)
        if (view is HeaderStoriesView && eventCategory != null) {
            val properties = HashMap<String, String>()
            properties[EVENT_MAP_CATEGORY_KEY] = eventCategory
            view.setEventKeys(properties)
        }
    }

    @ReactProp(name = PROP_STORIES)
    fun setStories(view: BaseHeaderStories, stories: ReadableArray) {
        val storiesList = arrayListOf<JSONObject>()
        val size = stories.size()
        // Each array element is read as a map and converted to a JSONObject, keeping the original
        // order of the stories.
        for (i in 0 until size) {
            val storyMap: ReadableMap = stories.getMap(i)
            val jsonObject = storyMap.toBodyJson()
            storiesList.add(jsonObject)
        }
        if (storiesList.isNotEmpty()) {
            view.setStories(storiesList)
        } else {
            loggerPlugin.logException(Exception("ReactHeaderStoriesViewManager -> storiesList is empty"))
        }
    }

    @ReactProp(name = PROP_IS_STORY_START_EVENT_ENABLED)
    fun setStorySwipeEventEnabled(view: BaseHeaderStories, eventEnabled: Boolean) {
        view.setStorySwipeEventEnabled(eventEnabled)
    }

    @ReactProp(name = PROP_IS_SWIPE_ENABLED)
    fun setSwipe(view: BaseHeaderStories, isSwipeAllowed: Boolean) {
        view.setIsSwipeEnabled(isSwipeAllowed)
    }

    override fun createViewInstance(reactContext: ThemedReactContext): BaseHeaderStories {
        return HeaderStoriesView(reactContext)
    }

    override fun receiveCommand(
        view: BaseHeaderStories,
        commandId: Int,
        args: ReadableArray?
    ) {
        // With null args the method returns before delegating to the superclass, so even unknown
        // commands are dropped.
        args ?: return
        when (commandId) {
            PLAY_PAUSE_HEADER_STORY -> {
                // The first argument is the visibility flag: true means the story is visible in
                // the page.
                val isVisible = args.getBoolean(0)
                if (view is HeaderStoriesView) {
                    view.setVisibilityInPage(isVisible)
                    return
                }
            }
        }
        // Reached for unknown command ids, or for command 1 when the view is not a
        // HeaderStoriesView.
        super.receiveCommand(view, commandId, args)
    }

    companion object {
        private const val REACT_CLASS = "HeaderStories"
        private const val PROP_EVENT = "event"
        private const val PROP_IS_SWIPE_ENABLED = "isSwipeEnabled"
        private const val PROP_STORIES = "stories"
        private const val PROP_IS_STORY_START_EVENT_ENABLED = "isStoryStartEventEnabled"
        private const val EVENT_MAP_CATEGORY_KEY = "category_key"
        private const val PLAY_PAUSE_HEADER_STORY = 1
    }
}
