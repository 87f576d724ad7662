/*
 * Connects a native map view to React Native as the "MapComponent" component. It turns props and
 * commands from JavaScript into calls on each MapView. Prop setters read fields from ReadableMap
 * and ReadableArray objects by fixed key names and pass coordinates, colours and text straight on
 * to the view. Commands carry positional arguments, and the same polyline and circle updates can
 * come either as props or as commands. Each view is created per component instance and has cleanup
 * called on it when React drops it.
 */
package com.welbevia.reactnative.viewManager

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.google.android.gms.maps.model.LatLng
import com.welbevia.reactnative.core.nativeComponents.mapview.MapMarker
import com.welbevia.reactnative.core.nativeComponents.mapview.MapPolygon
import com.welbevia.reactnative.core.nativeComponents.mapview.MapView
import com.welbevia.reactnative.core.nativeComponents.mapview.MapViewEventEmitter

class ReactMapViewManager : SimpleViewManager<MapView>() {

    private val TAG = "ReactMapViewManager"


    /**
     * Belongs to the manager rather than to one view, so every MapView this manager creates shares
     * it, and each new view instance resets it to false.
     */
    private var isInitialized: Boolean = false
    private val COORDINATES = "coordinates"
    private val LATITUDE  = "latitude"
    private val LONGITUDE = "longitude"
    private val TEXT = "text"
    private val IMAGE_NAME = "imageName"
    private val NAME = "name"
    private val RADIUS_IN_METERS = "radiusInMeters"
    private val FILL_COLOR = "fillColor"
    private val STROKE_COLOR = "strokeColor"
    private val TEXT_COLOR = "textColor"
    private val BACKGROUND_COLOR = "backgroundColor"

    private val POLYLINE_POINTS = "points"
    private val POLYLINE_ANIMATION_DURATION_IN_SECONDS = "animationDurationInSeconds"
    private val POLYLINE_COLOR = "color"
    private val DEFAULT_ANIMATION_DURATION = 2000
    private val DEFAULT_POLYLINE_COLOR = "#6E42E5"

    /**
     * Returns the default when the key is absent or explicitly null, so optional polyline fields
     * never reach getInt on a missing entry.
     */
    private fun getIntOrDefault(map: ReadableMap, key: String, defaultValue: Int) =
        if (!map.hasKey(key) || map.isNull(key)) defaultValue else map.getInt(key)

    /**
     * Falls back to the default for a missing key, a null value, or a null result from getString.
     */
    private fun getStringOrDefault(map: ReadableMap, key: String, defaultValue: String) =
        if (!map.hasKey(key) || map.isNull(key)) defaultValue else map.getString(key) ?: defaultValue


    @ReactProp(name = CIRCLE_PROPS)
    fun setCircleProps(view: MapView, circleProps: ReadableMap) {
        val latitude = circleProps.getDouble(LATITUDE)
        val longitude = circleProps.getDouble(LONGITUDE)
        val radiusInMeters = circleProps.getDouble(RADIUS_IN_METERS)
        val fillColor = circleProps.getString(FILL_COLOR) as String
        val strokeColor = circleProps.getString(STROKE_COLOR) as String
        view.onCirclePropsReceived(LatLng(latitude, longitude), radiusInMeters, fillColor, strokeColor)
    }

    @ReactProp(name = PROP_FINAL_ZOOM_LEVEL)
    fun setFinalZoomLevel(view: MapView, zoomLevel: Float) {
        view.setZoomLevel(zoomLevel)
    }

    @ReactProp(name = PROP_ZOOM_LEVEL)
    fun setInitialZoomLevel(view: MapView, zoomLevel: Float) {
        view.setInitialZoomLevel(zoomLevel)
    }

    @ReactProp(name = SET_LANDMARK_VISIBILITY)
    fun setLandmarkVisibility(view: MapView, visible: Boolean = true) {
        view.setLandmarkVisibility(visible)
    }

    @ReactProp(name = PROP_LOCATION)
    fun setLocation(view: MapView, remoteSrc: ReadableMap) {
        view.setLocation(
                remoteSrc.getDouble(LATITUDE),
                remoteSrc.getDouble(LONGITUDE))
    }

    @ReactProp(name = PROP_MAP_HEIGHT)
    fun setMapHeight(view: MapView, mapHeight: Int) {
        view.setMapHeight(mapHeight)
    }

    @ReactProp(name = PROP_CUSTOM_MARKER_PROPS_ARRAY)
    fun setMarkers(view: MapView, markersArray: ReadableArray) {
        // Rebuilt from scratch on each prop update, so the view always receives the complete
        // current marker list rather than a change set.
        var markers = arrayOf<MapMarker>()

        // A 1-based range with i-1 indexing, so an empty array gives the range 1..0, runs no
        // iterations, and passes an empty marker array to the view.
        for (i in 1..markersArray.size()) {
            val map = markersArray.getMap(i-1)
            val latitude = map.getDouble(LATITUDE)
            val longitude = map.getDouble(LONGITUDE)
            val text = map.getString(TEXT) as String
            val imageName = map.getString(IMAGE_NAME) as String
            markers += MapMarker(latitude, longitude, imageName, text)
        }

        view.setMarker(markers)
    }

    @ReactProp(name = MY_LOCATION_DOT_VISIBILITY)
    fun setMyLocationDotVisibility(view: MapView, visible: Boolean = true) {
        view.setMyLocationDotVisibility(visible)
    }

    @ReactProp(name = OVERLAY_TEXT_PROPS)
    fun setOverlayTextProps(view: MapView, textOverlayProps: ReadableMap) {
        val text = textOverlayProps.getString(TEXT) as String
        val textColor = textOverlayProps.getString(TEXT_COLOR) as String
        val backgroundColor = textOverlayProps.getString(BACKGROUND_COLOR) as String
        view.onOverlayTextPropsReceived(text, textColor, backgroundColor)
    }


    @ReactProp(name = PROP_PIN_TEXT)
    fun setPinText(view: MapView, remoteSrc: String) {
        view.setPinText(remoteSrc)
    }

    @ReactProp(name = PROP_POLYGONS)
    fun setPolygons(view: MapView, polygonsProp: ReadableArray) {
        // Each element is a map with a name, a hex colour and a coordinates array; only the first
        // ring, coordinates[0], is read.
        var polygons = arrayOf<MapPolygon>()

        for (i in 1..polygonsProp.size()) {
            val map = polygonsProp.getMap(i - 1)
            val array = map.getArray(COORDINATES)?.getArray(0)
            var points = arrayOf<Array<Double>>()

            array?.let{
                // Each point is itself an array, and its first two numbers are kept in that order
                // as a two-element Double array; if coordinates or its first ring is absent, the
                // polygon gets no points.
                for (j in 1..array.size()) {
                    points += arrayOf<Double>(
                            array.getArray(j-1).getDouble(0),
                            array.getArray(j-1).getDouble(1))
                }
            }

            // String interpolation turns a null name into the text "null" instead of failing.
            val name = "${map.getString(NAME)}"
            // Drop the leading '#' and prepend a fixed alpha to the hex colour
            val colour = map.getString(COLOR)?.substring(1)
            // The result is parsed as ARGB in base 16. For example, "#6E42E5" becomes "6E42E5",
            // then "336E42E5", which is 0x336E42E5: alpha 0x33, about 20% opacity, over that RGB.
            val color = Integer.parseInt(COLOR_ALPHA + colour, 16)
            polygons += MapPolygon(name, points, color )

        }



        view.setPolygon(polygons)
    }


    @ReactProp(name = POLYLINE_PROPS)
    fun setPolylineProps(view: MapView, polylineProps: ReadableMap) {
        val points = polylineProps.getArray(POLYLINE_POINTS)
        // A missing or null duration becomes 2000 and a missing colour becomes "#6E42E5"; the
        // duration is widened to Long before being handed to the view.
        val animationDuration =
            getIntOrDefault(polylineProps, POLYLINE_ANIMATION_DURATION_IN_SECONDS, DEFAULT_ANIMATION_DURATION)
        val color = getStringOrDefault(polylineProps, POLYLINE_COLOR, DEFAULT_POLYLINE_COLOR)
        val polylinePoints = mutableListOf<LatLng>()
        // A missing points array sends an empty list to the view rather than skipping the call.
        points?.let {
            for (i in 0 until points.size()) {
                val currentMap = points.getMap(i)
                val latitude = currentMap.getDouble(LATITUDE)
                val longitude = currentMap.getDouble(LONGITUDE)
                polylinePoints.add(LatLng(latitude, longitude))
            }
        }
        view.onNewPolylineReceived(polylinePoints, color, animationDuration.toLong())
    }

    @ReactProp(name = PROP_IS_LOCATION_PIN_VISIBLE)
    fun toggleLocationPinVisibility(view: MapView, isVisible: Boolean) {
        // Only a false value acts; true does nothing, so a pin disabled this way is never
        // re-enabled through this prop.
        if (!isVisible) view.disableMyLocationPin()
    }

    @ReactProp(name = PROP_IS_MAP_INTERACTABLE)
    fun toggleMapInteraction(view: MapView, isInteractable: Boolean) {
        // One-directional like the pin prop: true is ignored, and re-enabling interaction is only
        // possible through the toggleMapInteraction command.
        if (!isInteractable) view.setIsMapInteractionDisabled()
    }

    override fun getCommandsMap(): MutableMap<String, Int> {
        // The name-to-id pairs here must match the ids checked in receiveCommand; JS dispatches
        // commands by these names.
        return mutableMapOf(
                "toggleMapInteraction" to TOGGLE_MAP_INTERACTION,
                "setPolylinePoints" to SET_POLYLINE_POINTS,
                "setCircleProps" to SET_CIRCLE_PROPS,
                "updateOverlayText" to UPDATE_OVERLAY_TEXT
        )
    }
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? {
        val builder = MapBuilder.builder<String, Any>()
        // Each event name from the emitter is registered as a direct event whose JS handler prop
        // has the same name as the event.
        MapViewEventEmitter.getEventNames().forEach {
            builder.put(it, MapBuilder.of("registrationName", it))
        }
        return builder.build()
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): MapView {
        isInitialized = false
        return MapView(reactContext)
    }

    override fun onDropViewInstance(view: MapView) {
        super.onDropViewInstance(view)
        // The base class handles the drop first, then the view releases its own map resources.
        view.cleanup()
    }

    override fun receiveCommand(view: MapView, commandId: Int, args: ReadableArray?) {
        // A command sent with no argument array does nothing, even for an id that would not need
        // arguments.
        args?: return
        when(commandId) {
            TOGGLE_MAP_INTERACTION -> view.toggleMapInteraction(args.getBoolean(0))
            // Arguments are positional: index 0 is an array of {latitude, longitude} maps, 1 the
            // colour string and 2 the duration as an int, mirroring the polylineProps prop but
            // with no defaults.
            SET_POLYLINE_POINTS -> {
                val points = args.getArray(0)
                val color = args.getString(1)
                val animationDuration = args.getInt(2).toLong()
                val listOfPoints = mutableListOf<LatLng>()
                for(i in 0 until points.size()) {
                    val map = points.getMap(i)
                    val lat = map.getDouble(LATITUDE)
                    val lng = map.getDouble(LONGITUDE)
                    listOfPoints.add(LatLng(lat, lng))
                }
                view.onNewPolylineReceived(listOfPoints, color, animationDuration)
            }
            // Five positional arguments in the same order as the circleProps fields: latitude,
            // longitude, radius, fill colour, stroke colour.
            SET_CIRCLE_PROPS -> {
                val latitude = args.getDouble(0)
                val longitude = args.getDouble(1)
                val radiusInMeters = args.getDouble(2)
                val fillColor = args.getString(3)
                val strokeColor = args.getString(4)
                view.onCirclePropsReceived(LatLng(latitude, longitude), radiusInMeters, fillColor, strokeColor)
            }
            UPDATE_OVERLAY_TEXT -> {
                val text = args.getString(0)
                view.onOverlayTextUpdateReceived(text)
            }
        }
    }

    companion object {
        const val PROP_LOCATION = "location"
        private const val PROP_CUSTOM_MARKER_PROPS_ARRAY = "customMarkerPropsArray"
        private const val PROP_IS_LOCATION_PIN_VISIBLE = "isLocationPinVisible"
        private const val PROP_IS_MAP_INTERACTABLE = "isMapInteractable"
        /**
         * Command ids are exported through getCommandsMap; the numbers themselves only need to be
         * distinct and consistent with receiveCommand.
         */
        private const val SET_POLYLINE_POINTS = 1
        private const val TOGGLE_MAP_INTERACTION = 0
        private const val SET_CIRCLE_PROPS = 2
        private const val UPDATE_OVERLAY_TEXT = 3
        private const val PROP_ZOOM_LEVEL = "zoomLevel"
        private const val PROP_FINAL_ZOOM_LEVEL = "finalZoomLevel"

        const val PROP_MAP_HEIGHT = "mapHeight"
        private const val SET_LANDMARK_VISIBILITY = "setLandmarkVisibility"
        const val PROP_PIN_TEXT = "pinText"
        private const val MY_LOCATION_DOT_VISIBILITY = "myLocationDotVisibility"
        private const val REACT_CLASS = "MapComponent"
        private const val COLOR_ALPHA = "33"
        private const val CIRCLE_PROPS = "circleProps"
        private const val OVERLAY_TEXT_PROPS = "overlayTextProps"
        private const val COLOR = "color"
        private const val POLYLINE_PROPS = "polylineProps"
        private const val PROP_POLYGONS = "polygons"
    }
}
