/*
 * Hosts a Google Maps view inside a React Native native component. It draws polygons, markers, a
 * route polyline, a shaded circle and an overlay label, and reports camera and current-location
 * events to JavaScript through MapViewEventEmitter. Prop setters mostly store values in fields.
 * The constructor starts the map asynchronously, and onMapReady reads those fields to configure
 * and draw everything once. Later polyline and circle updates draw right away if the map exists.
 * Route updates animate either a progressive reveal or the source marker walking along the old
 * route. The inner map view's lifecycle is driven by hand: create and resume at construction,
 * pause and resume from the host lifecycle listener, and pause and destroy in cleanup.
 */
package com.welbevia.reactnative.core.nativeComponents.mapview

import android.Manifest
import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.GoogleMap.OnPolygonClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.ColorResources
import com.welbevia.reactnative.LayoutIds
import com.welbevia.reactnative.RawResources
import com.welbevia.reactnative.ResourceIds
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.modules.impl.LocationModule
import com.welbevia.reactnative.utils.DensityUtils

/**
 * The same instance is passed to getMapAsync and registered in onMapReady as the camera move,
 * move-started and idle listener.
 */
class MapView : ConstraintLayout, OnMapReadyCallback, OnCameraMoveStartedListener, OnCameraMoveListener,
  OnCameraIdleListener, OnPolygonClickListener {
  /**
   * Stays null until onMapReady. initMyLocation, moveToLocation and onCameraIdle dereference it
   * with !!, so they must only run after the map is ready.
   */
  var mMap: GoogleMap? = null

  /**
   * Sent as "moveTrigger" in onCameraIdle events. Gesture starts and current-location successes
   * set GESTURE, and setLocation sets SET_LOCATION, which stays until the next gesture.
   */
  var mapMoveTrigger: MapMoveTrigger = MapMoveTrigger.GESTURE
  /**
   * The first idle after onMapReady emits an initial-load event instead of did-move, then clears
   * this flag.
   */
  var mapInitialLoad: Boolean = true
  var polygons: Array<MapPolygon> = arrayOf()
  var markers: Array<MapMarker> = arrayOf()

  /**
   * Used as the zoom for the instant jump in initMyLocation and as the map's minimum zoom in
   * onMapReady. adjustCameraToPoints later resets that minimum to 1.
   */
  private var initalZoomLevel: Float = MapConstants.getSmallSize()
  /**
   * Target zoom of every animated move made by initMyLocation and moveToLocation.
   */
  var finalZoomLevel: Float = MapConstants.getLargeSize()

  private var circlePoint: LatLng? = null
  private var circleRadiusInMeters = 500.0
  /**
   * While true the default map style is kept. setMapStyle loads the raw style only when this is
   * false.
   */
  private var landmarkVisibility: Boolean = true
  private var myLocationDotVisibility: Boolean = true
  /**
   * Holds route points received before the map was ready; drawPolyline draws them in onMapReady.
   */
  private var polylinePoints: List<LatLng>? = null
  var isMapInteractionDisabled = false
  private var polyline: Polyline? = null
  /**
   * The first marker that drawMarkers adds successfully; the polyline animations move this marker.
   */
  private var sourceMarker: Marker? = null

  private lateinit var tooltipText: TextView
  private lateinit var mapViewContainer: ConstraintLayout
  private lateinit var currentLocation: ImageView
  private lateinit var mapMarker: ImageView

  private var overlayText: String = ""
  /**
   * These colours start as "#RRGGBB" strings in the constructor and are parsed with
   * Color.parseColor on each use, so values passed in from JavaScript must be in a format
   * parseColor accepts.
   */
  private lateinit var overlayTextColor: String
  private lateinit var overlayTextBgColor: String
  private var overlayTextView: TextView? = null
  private var lifecycleListener: LifecycleEventListener? = null
  /**
   * destroyed makes cleanup run once and stops later onMapReady and lifecycle calls from touching
   * the inner map; paused stops cleanup from pausing a map that is already paused.
   */
  private var destroyed: Boolean = false
  private var paused: Boolean = false

  private lateinit var polylineColor: String
  private val polylineWidth = 10f
  private lateinit var circleFillColor: String
  private lateinit var circleStrokeColor: String
  /**
   * Duration of both polyline animators. ValueAnimator reads it as milliseconds, and
   * onNewPolylineReceived overwrites it.
   */
  private var polylineAnimationDuration = 2000L

  private val VALUE_16 = 16
  private val VALUE_32 = 32
  private val overlayTextSize = 12f
  private val overTextCornerRadius = 16f

  /**
   * Resolved on first use, which only happens when the camera fit throws.
   */
  private val loggerPlugin: LoggerPlugin by lazy {
    UcReactApplication.getInstance().loggerPlugin
  }

  var latitude = 0.0
  var longitude = 0.0

  private lateinit var mapView: com.google.android.gms.maps.MapView
  var mapViewEventEmitter: MapViewEventEmitter? = null
  /**
   * Null when the view is built with a plain Context; then no event emitter is created and no
   * lifecycle listener is registered.
   */
  val reactContext = context as? ReactContext

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  /**
   * Colours are resolved first, then the layout is inflated. The view must be added before
   * initViews because findViewById only searches attached children. Only after that are the inner
   * map's create and resume calls made and the asynchronous map load started.
   */
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    overlayTextColor = this.getColorHex(context, ColorResources.ads_grey_30)
    overlayTextBgColor = this.getColorHex(context, ColorResources.white)
    polylineColor = this.getColorHex(context, ColorResources.interaction_50)
    circleFillColor = this.getColorHex(context, ColorResources.interaction_30)
    circleStrokeColor = this.getColorHex(context, ColorResources.interaction_50)

    // When an Activity is found in the context chain it is used for inflation; otherwise the given
    // context is used.
    val activity = this.getActivity()
    val view = if (activity != null) {
      LayoutInflater.from(this.getActivity()).inflate(LayoutIds.map_layout, this, false)
    } else LayoutInflater.from(context).inflate(LayoutIds.map_layout, this, false)

    addView(view)
    initViews()
    mapView = view.findViewById(ResourceIds.map_view)
    // No saved state is restored. The map is resumed at once, and later pause and resume calls
    // come only from the lifecycle listener registered in onMapReady.
    mapView.onCreate(null)
    mapView.onResume()
    mapView.getMapAsync(this)

    if (reactContext != null) {
      mapViewEventEmitter = MapViewEventEmitter(reactContext)
    }
  }

  enum class MapMoveTrigger {
    GESTURE,
    SET_LOCATION
  }

  /**
   * Follows baseContext links from this view's context and returns the first Activity. It returns
   * null once it reaches a context that is not a ContextWrapper.
   */
  private fun getActivity(): Activity? {
    var context = this.context
    while (context is ContextWrapper) {
      if (context is Activity) {
        return context
      }
      context = context.baseContext
    }
    return null
  }

  /**
   * True only when both coarse and fine location are granted. It needs an Activity in the context
   * chain, because the !! throws otherwise.
   */
  private fun checkIfLocationPermissionGiven(): Boolean {
    val ctx = this@MapView.getActivity()!!
    return if (ContextCompat.checkSelfPermission(
        ctx, Manifest.permission.ACCESS_COARSE_LOCATION,
      ) == PackageManager.PERMISSION_GRANTED &&
      ContextCompat.checkSelfPermission(
        this@MapView.getActivity()!!,
        Manifest.permission.ACCESS_FINE_LOCATION,
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      true
    } else {
      false
    }
  }

  /**
   * Binds the pin tooltip, the container, the current-location button and the centre marker from
   * the inflated layout. The layout must already be attached.
   */
  private fun initViews() {
    tooltipText = this.findViewById(ResourceIds.tooltip_text)
    mapViewContainer = this.findViewById(ResourceIds.map_view_container)
    currentLocation = this.findViewById(ResourceIds.current_location)
    mapMarker = this.findViewById(ResourceIds.map_marker)
  }

  /**
   * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap so a vector resource can
   * serve as a marker icon. The drawable must resolve, or the !! throws.
   */
  private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
    val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
    vectorDrawable!!.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(
      vectorDrawable.intrinsicWidth,
      vectorDrawable.intrinsicHeight,
      Bitmap.Config.ARGB_8888,
    )
    val canvas = Canvas(bitmap)
    vectorDrawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
  }

  /**
   * Each coordinate is read as longitude at index 0 and latitude at index 1; for example [4.9,
   * 52.37] becomes LatLng(52.37, 4.9). Polygons with no coordinates are skipped, and nothing is
   * drawn while mMap is null.
   */
  private fun drawPolygon() {
    polygons.forEach {
      val polygonOptions = PolygonOptions().clickable(true)

      it.coordinates.forEach { coordinate ->
        val point = LatLng(coordinate[1], coordinate[0])
        polygonOptions.add(point)
      }

      val currentPolygon: Polygon? = if (it.coordinates.isNotEmpty()) {
        mMap?.addPolygon(polygonOptions)
      } else {
        null
      }
      val color = it.color

      if (currentPolygon != null) {
        this.stylePolygon(currentPolygon, color)
      }
    }
  }

  /**
   * The icon is looked up as the drawable named imageName plus "_orion" in the app package.
   * sourceMarker is only set when it is still null, so only the first added marker becomes the
   * animated one. The camera is then fitted to all marker positions.
   */
  private fun drawMarkers() {
    if (markers.isEmpty()) {
      return
    }
    val latlngList = markers.map { LatLng(it.latitude, it.longitude) }

    markers.forEach {
      val position = LatLng(it.latitude, it.longitude)
      val resourceId =
        resources.getIdentifier("${it.imageName}_orion", "drawable", context.packageName)

      val markerOptions = MarkerOptions()
        .position(position)
        .title(it.text)
        .icon(this.bitmapDescriptorFromVector(context, resourceId))

      val marker = mMap?.addMarker(markerOptions)

      if (marker != null && sourceMarker == null) {
        sourceMarker = marker
      }
    }
    this.adjustCameraToPoints(latlngList.toTypedArray())
  }

  /**
   * Does nothing until onCirclePropsReceived has set a centre. The fill uses the fill colour with
   * alpha 50 out of 255, about 20% opacity.
   */
  private fun addShadedCircleAroundMarker() {
    if (circlePoint == null) {
      return
    }

    val shadedCircleColor = Color.parseColor(circleFillColor)
    val circleOptions = CircleOptions()
      .center(circlePoint as LatLng)
      .radius(circleRadiusInMeters)
      .strokeColor(Color.parseColor(circleStrokeColor))
      .fillColor(ColorUtils.setAlphaComponent(shadedCircleColor, 50))
      .strokeWidth(2f)

    mMap?.addCircle(circleOptions)
  }

  /**
   * A null strokePattern gives a solid outline. The stroke width comes from
   * MapConstants.getMargin, and stroke and fill share the same colour.
   */
  private fun stylePolygon(polygon: Polygon, color: Int) {
    polygon.tag?.toString()
    polygon.apply {
      strokePattern = null
      strokeWidth = MapConstants.getMargin().toFloat()
      strokeColor = color
      fillColor = color
    }
  }

  /**
   * Fits the camera to the given points once the map view is laid out and the map has loaded,
   * then zooms in slightly.
   *
   * @param points The points that should be visible on the map.
   */
  private fun adjustCameraToPoints(points: Array<LatLng>) {
    if (points.isEmpty()) {
      return
    }
    // Builds the smallest bounds that contain every point.
    val builder = LatLngBounds.builder()
    for (polygonCoordinate in points) {
      builder.include(polygonCoordinate)
    }

    val bounds = builder.build()
    val mapView = findViewById<View>(ResourceIds.map_view)

    // Posting waits until the map view is laid out, so width and height are real sizes rather than
    // zero.
    mapView.post {
      mMap?.run {
        // These bounds replace the minimum zoom that onMapReady set from initalZoomLevel.
        setMinZoomPreference(1f)
        setMaxZoomPreference(16f)
      }

      val width = mapView.width
      val height = mapView.height
      // The margin is 15% of the height, and the top padding 35%, each capped at 200px. For height
      // 1000 that gives margin 150 and top 200; for height 400 it gives 60 and 140.
      val margin = minOf((height * 0.15).toInt(), 200)
      val topPadding = minOf((height * 0.35).toInt(), 200)
      val bottomPadding = 100

      // This replaces the 72dp bottom padding set in onMapReady.
      mMap?.setPadding(0, topPadding, 0, bottomPadding)

      // Waiting for map load means newLatLngBounds runs against a rendered map. The explicit width
      // and height are taken from the posted layout pass.
      mMap?.setOnMapLoadedCallback {
        try {
          val builder = CameraUpdateFactory.newLatLngBounds(bounds, width, height, margin)
          mMap?.moveCamera(builder)

          // Replaces this view as the map's idle listener with a one-shot listener. It zooms in by
          // 5% (12 becomes 12.6) and then sets no idle listener at all.
          mMap?.setOnCameraIdleListener {
            val zoom = mMap?.cameraPosition?.zoom ?: 12f
            val zoomInMore = zoom * 1.05f
            mMap?.animateCamera(CameraUpdateFactory.zoomTo(zoomInMore))
            mMap?.setOnCameraIdleListener(null)
          }
        } catch (e: Exception) {
          loggerPlugin.logException(e)
        }
      }
    }
  }

  /**
   * Falls back to 0,0 if setLocation and onCameraIdle have not set coordinates. The camera jumps
   * to the initial zoom and then animates to the final zoom with a slight bearing and tilt.
   */
  private fun initMyLocation(latitude: Double, longitude: Double) {
    mMap!!.let { map ->
      val currentPosition = LatLng(latitude, longitude)
      map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentPosition, initalZoomLevel))

      val cameraPosition = CameraPosition.Builder().target(currentPosition).zoom(finalZoomLevel)
        .bearing(-5f)
        .tilt(10f)
        .build()

      map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }
  }

  /**
   * Uses the same target camera as initMyLocation but without the instant jump. mMap must already
   * be set.
   */
  private fun moveToLocation(latitude: Double, longitude: Double) {
    val cameraPosition = CameraPosition.Builder()
      .target(LatLng(latitude, longitude))
      .zoom(finalZoomLevel)
      .bearing(-5f)
      .tilt(10f)
      .build()

    mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
  }

  /**
   * Only onMapReady calls this, so the landmark setting in place when the map becomes ready
   * decides the style.
   */
  private fun setMapStyle() {
    if (landmarkVisibility) return
    mMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(this.context, RawResources.map_style))
  }

  @SuppressLint("UseRequireInsteadOfGet")
  override fun onMapReady(googleMap: GoogleMap) {
    // The map can become ready after cleanup has destroyed the view; in that case it is ignored.
    if (destroyed) return
    mMap = googleMap
    // Reserves 72dp at the bottom of the map for overlaid controls until adjustCameraToPoints
    // replaces the padding.
    mMap?.setPadding(0, 0, 0, DensityUtils.dpToPx(72))
    mMap?.setMinZoomPreference(initalZoomLevel)
    mMap?.setOnCameraMoveListener(this)
    mMap?.setOnCameraMoveStartedListener(this)
    mMap?.setOnCameraIdleListener(this)
    mapInitialLoad = true
    val mapSettings: UiSettings? = mMap?.uiSettings
    mapSettings?.let {
      it.isTiltGesturesEnabled = false
      it.isCompassEnabled = false
      it.isMyLocationButtonEnabled = false
    }
    // The blue location dot is enabled only when both permissions are granted, and then follows
    // myLocationDotVisibility.
    if (checkIfLocationPermissionGiven()) {
      mMap?.isMyLocationEnabled = myLocationDotVisibility
    }
    if (isMapInteractionDisabled) {
      disableAllMapInteractions()
    }
    // Drawing runs in this order. The polygon, marker and polyline steps each fit the camera to
    // their own points, on top of this initial camera move.
    this.initMyLocation(this.latitude, this.longitude)
    this.drawPolygon()
    this.drawMarkers()
    this.drawPolyline()
    this.addShadedCircleAroundMarker()
    this.setMapStyle()
    this.addOverlayText()

    // Emits a tapped event, then requests a high-accuracy fix. The resolve argument must be a map
    // with latitude and longitude; a missing key or wrong type is caught and reported as a
    // failure, the same as a reject.
    this.currentLocation.setOnClickListener {
      mapViewEventEmitter?.emitGetCurrentLocationTapped()
      LocationModule.getInstance().fetchCurrentLocation(
        "high",
        PromiseImpl({ args ->
          try {
            val writableMap: WritableMap = args[0] as WritableMap

            val latitude = writableMap.getDouble("latitude")
            val longitude = writableMap.getDouble("longitude")

            mapViewEventEmitter?.emitGetCurrentLocationSuccess(writableMap)
            mapMoveTrigger = MapMoveTrigger.GESTURE
            moveToLocation(latitude, longitude)
          } catch (exception: Exception) {
            mapViewEventEmitter?.emitGetCurrentLocationFailure()
          }
        }, {
          mapViewEventEmitter?.emitGetCurrentLocationFailure()
        }),
      )
    }
    // Keeps the inner map in step with the React host while the view is alive. The paused flag
    // lets cleanup skip a second onPause, and host destroy triggers cleanup. This listener is
    // registered only once the map is ready.
    val listener = object : LifecycleEventListener {
      override fun onHostResume() {
        if (!destroyed) {
          mapView.onResume()
        }
        paused = false
      }

      override fun onHostPause() {
        if (!destroyed) {
          mapView.onPause()
        }
        paused = true
      }

      override fun onHostDestroy() {
        this@MapView.cleanup()
      }
    }
    lifecycleListener = listener
    this.reactContext?.addLifecycleEventListener(listener)
  }

  /**
   * Makes the working list equal to the new route and replaces whatever the animation left on the
   * map with the full new polyline.
   */
  private fun takeMarkerAnimationEndActions(
    currPolylinePoints: MutableList<LatLng>,
    newPolylinePoints: List<LatLng>,
  ) {
    currPolylinePoints.clear()
    currPolylinePoints.addAll(newPolylinePoints)
    polyline?.remove()
    polyline = mMap?.addPolyline(
      PolylineOptions()
        .addAll(newPolylinePoints)
        .color(Color.parseColor(polylineColor))
        .width(polylineWidth),
    )
  }

  /**
   * Walks sourceMarker over the old points before the overlap point and trims each point as the
   * marker reaches it. Example: old [A,B,C,D] with overlap C copies [A,B] and animates 0 to 1. At
   * A, A is dropped, leaving B,C,D; at B, the line becomes C,D. At the end the new route is drawn.
   */
  private fun animateMarkerToNewPosition(
    currPolylinePoints: MutableList<LatLng>,
    newPolylinePoints: List<LatLng>,
    overlappingPoint: LatLng,
  ) {
    val overlappingPointIndexInOldPolyline = currPolylinePoints.indexOf(overlappingPoint)
    // A copy is taken because the update listener removes items from currPolylinePoints while
    // frames are still reading positions.
    val subOldPolylinePoints = ArrayList(
      currPolylinePoints.subList(
        0,
        overlappingPointIndexInOldPolyline,
      ),
    )

    val valueAnimator =
      ValueAnimator.ofInt(0, subOldPolylinePoints.size - 1)

    valueAnimator.duration = polylineAnimationDuration
    sourceMarker?.setAnchor(0.5f, 0.5f)

    valueAnimator.interpolator = LinearInterpolator()
    // This is a static call, so it is not scoped to this one animator.
    ValueAnimator.setFrameDelay(10L)
    valueAnimator.addUpdateListener {
      val nextLatLng: LatLng =
        subOldPolylinePoints[it.animatedValue as Int]
      sourceMarker?.position = nextLatLng
      sourceMarker?.isVisible = true

      if (isAtOldPolylineStart(currPolylinePoints, nextLatLng)) {
        currPolylinePoints.removeAt(0)
        polyline?.remove()
        polyline = mMap?.addPolyline(
          PolylineOptions()
            .addAll(currPolylinePoints)
            .color(Color.parseColor(polylineColor))
            .width(polylineWidth),
        )
      }
    }
    valueAnimator.addListener(
      object : AnimatorListener {
        override fun onAnimationStart(p0: Animator) {
        }

        override fun onAnimationEnd(p0: Animator) {
          this@MapView.takeMarkerAnimationEndActions(currPolylinePoints, newPolylinePoints)
        }

        override fun onAnimationCancel(p0: Animator) {
        }

        override fun onAnimationRepeat(p0: Animator) {
        }
      },
    )
    valueAnimator.start()
  }

  /**
   * Returns true when the marker position differs from the point and is updated. It also returns
   * true when sourceMarker is null, because null never equals the point.
   */
  private fun updateSourceMarker(nextLatLng: LatLng): Boolean {
    if (sourceMarker?.position != nextLatLng) {
      sourceMarker?.position = nextLatLng
      return true
    }
    return false
  }

  /**
   * This branch runs when there is no drawn route. The route is revealed from scratch and the
   * marker is placed on its first point. The camera is fitted only if updateSourceMarker reports a
   * change.
   */
  private fun animatePolyline(newPolylinePoints: List<LatLng>) {
    val currPolylinePoints = polyline?.points?.toMutableList()
    if (currPolylinePoints.isNullOrEmpty()) {
      val isMarkerAnimated = currPolylinePoints.let {
        this.redrawPolylineWithAnimation(newPolylinePoints)
        return@let updateSourceMarker(newPolylinePoints.first())
      }

      if (isMarkerAnimated) {
        this.adjustCameraToPoints(newPolylinePoints.toTypedArray())
      }
    } else {
      // Any point missing from the current polyline means the route changed and is redrawn
      val hasPointOutsideCurrentPolyline = newPolylinePoints.any { !currPolylinePoints.contains(it) }

      if (hasPointOutsideCurrentPolyline) {
        sourceMarker?.position = newPolylinePoints.first()
        this.redrawPolylineWithAnimation(newPolylinePoints)
        this.adjustCameraToPoints(newPolylinePoints.toTypedArray())
        return
      }

      // Only reached when every new point lies on the current route, so this is the first new
      // point, for example C for old [A,B,C,D] and new [C,D].
      val overlappingPoint: LatLng = newPolylinePoints.first { currPolylinePoints.contains(it) }
      this.animateMarkerToNewPosition(currPolylinePoints, newPolylinePoints, overlappingPoint)
      this.adjustCameraToPoints(newPolylinePoints.toTypedArray())
    }
  }

  /**
   * Draws points buffered while the map was not ready, then fits the camera to them.
   */
  private fun drawPolyline() {
    val line = polylinePoints
    if (!line.isNullOrEmpty()) {
      polyline = mMap?.addPolyline(
        PolylineOptions()
          .addAll(line)
          .color(Color.parseColor(polylineColor))
          .width(polylineWidth),
      )
      this.adjustCameraToPoints(line.toTypedArray())
    }
  }

  /**
   * Starts from an empty polyline and grows it one prefix at a time. With 5 points the values 0 to
   * 4 give 1 to 5 points, and the end listener sets the full list. Each frame writes to the
   * polyline field, not to a captured object.
   */
  private fun redrawPolylineWithAnimation(newPolylinePoints: List<LatLng>) {
    polyline?.remove()
    polyline = mMap?.addPolyline(
      PolylineOptions()
        .color(Color.parseColor(polylineColor))
        .width(polylineWidth),
    )
    val revealValueAnimator =
      ValueAnimator.ofInt(
        0,
        newPolylinePoints.size - 1,
      )

    revealValueAnimator.duration = polylineAnimationDuration
    revealValueAnimator.interpolator = LinearInterpolator()

    revealValueAnimator.addUpdateListener {
      polyline?.points = newPolylinePoints.subList(0, it.animatedValue as Int + 1)
    }

    revealValueAnimator.addListener(
      object : AnimatorListener {
        override fun onAnimationStart(p0: Animator) {
        }

        override fun onAnimationEnd(p0: Animator) {
          polyline?.points = newPolylinePoints
        }

        override fun onAnimationCancel(p0: Animator) {
        }

        override fun onAnimationRepeat(p0: Animator) {
        }
      },
    )

    revealValueAnimator.start()
  }

  /**
   * These setters only store values. Interaction lock, initial zoom, polygons, markers, landmarks
   * and the location dot are read in onMapReady, so they need to arrive before the map is ready.
   * finalZoomLevel also affects later moves.
   */
  fun setIsMapInteractionDisabled() {
    this.isMapInteractionDisabled = true
  }

  fun setInitialZoomLevel(zoomLevel: Float) {
    this.initalZoomLevel = zoomLevel
  }

  fun setZoomLevel(zoomLevel: Float) {
    this.finalZoomLevel = zoomLevel
  }

  fun setPolygon(polys: Array<MapPolygon>) {
    this.polygons = polys
  }

  fun setMarker(customMarkers: Array<MapMarker>) {
    this.markers = customMarkers
  }

  /**
   * The id is forwarded to the emitter as the view tag used to route events. This is skipped when
   * there is no ReactContext.
   */
  override fun setId(id: Int) {
    super.setId(id)
    mapViewEventEmitter?.setViewTag(id)
  }

  fun setLandmarkVisibility(visibility: Boolean) {
    landmarkVisibility = visibility
  }

  fun setMyLocationDotVisibility(visibility: Boolean) {
    myLocationDotVisibility = visibility
  }

  /**
   * Draws at once when the map exists; otherwise onMapReady draws from the stored values.
   */
  fun onCirclePropsReceived(
    point: LatLng,
    radiusInMeters: Double,
    fillColor: String,
    strokeColor: String,
  ) {
    circlePoint = point
    circleRadiusInMeters = radiusInMeters
    circleFillColor = fillColor
    circleStrokeColor = strokeColor
    if (mMap != null) {
      this.addShadedCircleAroundMarker()
    }
  }

  fun onNewPolylineReceived(newPolylinePoints: List<LatLng>, newPolylineColor: String, durationInSeconds: Long?) {
    // An empty list removes the drawn polyline. The field and any buffered points are left
    // unchanged.
    if (newPolylinePoints.isEmpty()) {
      polyline?.remove()
      return
    }

    if (durationInSeconds != null) {
      polylineAnimationDuration = durationInSeconds
    }
    polylineColor = newPolylineColor
    if (mMap != null) {
      // The animators started by animatePolyline write to the polyline field on every frame. They
      // therefore act on the full polyline added right after, which replaces the one
      // animatePolyline created.
      if (!this.isSamePolyline(polyline, newPolylinePoints)) {
        this.animatePolyline(newPolylinePoints)
        polyline?.remove()
        polyline = mMap?.addPolyline(
          PolylineOptions()
            .addAll(newPolylinePoints)
            .color(Color.parseColor(polylineColor))
            .width(polylineWidth),
        )
      }
    } else {
      // Buffered for drawPolyline in onMapReady.
      polylinePoints = newPolylinePoints
      polyline?.points = newPolylinePoints
    }
  }

  private fun isAtOldPolylineStart(
    currPolylinePoints: List<LatLng>,
    nextLatLng: LatLng,
  ): Boolean {
    return currPolylinePoints.isNotEmpty() && currPolylinePoints.first() == nextLatLng
  }

  /**
   * Compares LatLng lists by value. A null polyline never matches, so a first route always counts
   * as new.
   */
  private fun isSamePolyline(
    currPolyline: Polyline?,
    newPolylineList: List<LatLng>,
  ) = currPolyline?.points == newPolylineList

  /**
   * Stored only; addOverlayText draws them once in onMapReady.
   */
  fun onOverlayTextPropsReceived(
    overlayText: String,
    overlayTextColor: String,
    overlayTextBgColor: String,
  ) {
    this.overlayText = overlayText
    this.overlayTextColor = overlayTextColor
    this.overlayTextBgColor = overlayTextBgColor
  }

  /**
   * The text is stored for the first draw and also pushed to the label if it already exists.
   */
  fun onOverlayTextUpdateReceived(overlayText: String) {
    this.overlayText = overlayText

    if (overlayTextView == null) return
    overlayTextView?.let {
      it.text = overlayText
    }
  }

  /**
   * Skipped when the text is empty at map-ready time. The padding and margins are raw pixel
   * values. The label is pinned to the bottom-end corner of the container, with a rounded,
   * outlined background.
   */
  private fun addOverlayText() {
    if (overlayText.isEmpty()) return

    val mapViewContainer = this.findViewById<ConstraintLayout>(ResourceIds.map_view_container)

    overlayTextView = TextView(context).apply {
      text = overlayText
      textSize = this@MapView.overlayTextSize
      setTextColor(Color.parseColor(this@MapView.overlayTextColor))
      setBackgroundColor(
        ContextCompat.getColor(context, ColorResources.ucrop_color_white),
      )
      setPadding(VALUE_32, VALUE_16, VALUE_32, VALUE_16)
      gravity = Gravity.CENTER
      background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = this@MapView.overTextCornerRadius
        setColor(Color.parseColor(overlayTextBgColor))
        setStroke(2, ContextCompat.getColor(context, ColorResources.ads_grey_30))
      }
    }

    val params = LayoutParams(
      LayoutParams.WRAP_CONTENT,
      LayoutParams.WRAP_CONTENT,
    ).apply {
      bottomToBottom = LayoutParams.PARENT_ID
      endToEnd = LayoutParams.PARENT_ID
      setMargins(VALUE_16, VALUE_16, VALUE_32, VALUE_32)
    }

    mapViewContainer.addView(overlayTextView, params)
  }
  /**
   * On press, when scrolling is enabled, the parent is asked not to intercept, so drags pan the
   * map instead of scrolling a containing view. The request is released on lift. Returning true
   * marks every event as consumed.
   */
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        if (mMap?.uiSettings?.isScrollGesturesEnabled == true) {
          parent.requestDisallowInterceptTouchEvent(true)
        }
      }
      MotionEvent.ACTION_UP -> {
        parent.requestDisallowInterceptTouchEvent(false)
      }
    }

    super.dispatchTouchEvent(event)

    return true
  }

  override fun onPolygonClick(polygon: Polygon) {
  }

  /**
   * Only user gestures change the trigger and emit will-move. The tooltip is hidden until the
   * camera settles.
   */
  override fun onCameraMoveStarted(reason: Int) {
    if (reason == OnCameraMoveStartedListener.REASON_GESTURE) {
      mapMoveTrigger = MapMoveTrigger.GESTURE
      mapViewEventEmitter?.emitMapWillMove()
      this.togglePinTextVisibility(false)
    }
  }

  override fun onCameraMove() {
  }

  /**
   * Records the settled centre in latitude and longitude so later reads reflect where the user
   * panned. The first idle after map-ready reports an initial load, and later ones report a move.
   */
  override fun onCameraIdle() {
    val target = mMap!!.cameraPosition.target
    latitude = target.latitude
    longitude = target.longitude

    val writableMap = Arguments.createMap().apply {
      putDouble("latitude", latitude)
      putDouble("longitude", longitude)
      putString("moveTrigger", mapMoveTrigger.toString())
    }
    if (mapInitialLoad) {
      mapViewEventEmitter?.emitMapInitialLoad(writableMap)
      mapInitialLoad = false
    } else {
      mapViewEventEmitter?.emitMapDidMove(writableMap)
    }
    this.togglePinTextVisibility(true)
  }

  /**
   * Before the map is ready, only the coordinates are stored and initMyLocation uses them. Once
   * ready, with permission, the location layer is turned on regardless of myLocationDotVisibility,
   * and the camera animates to the point.
   */
  fun setLocation(lat: Double, lng: Double) {
    latitude = lat
    longitude = lng
    mapMoveTrigger = MapMoveTrigger.SET_LOCATION
    if (mMap != null) {
      if (this.checkIfLocationPermissionGiven()) {
        val isMyLocationEnabled = mMap?.isMyLocationEnabled!!
        if (!isMyLocationEnabled) {
          mMap?.isMyLocationEnabled = true
        }
      }
      this.moveToLocation(latitude, longitude)
    }
  }

  fun setPinText(pinText: String) {
    tooltipText.text = pinText
  }

  /**
   * A height smaller than the container's current height adds 50dp and lifts the location button
   * to a 66dp margin; for example 800 to 600 gives 600 plus 50dp. Otherwise the exact height and a
   * 16dp margin are used. The container is expected to have a LayoutTransition.
   */
  fun setMapHeight(height: Int) {
    var layoutParams = mapViewContainer.layoutParams
    var currentLocationMargins = currentLocation.layoutParams as ConstraintLayout.LayoutParams
    if (height < mapViewContainer.height) {
      layoutParams?.height = height + DensityUtils.dpToPx(50)
      currentLocationMargins.bottomMargin = DensityUtils.dpToPx(66)
    } else {
      layoutParams?.height = height
      currentLocationMargins.bottomMargin = DensityUtils.dpToPx(16)
    }
    val mapViewLayoutParams = mapView.layoutParams
    mapViewLayoutParams.height = layoutParams.height
    mapView.layoutParams = mapViewLayoutParams
    mapViewContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    mapViewContainer.layoutParams = layoutParams
    currentLocation.layoutParams = currentLocationMargins
  }

  /**
   * true hides the pin views and turns every gesture off; false shows them and turns every gesture
   * on.
   */
  fun toggleMapInteraction(visible: Boolean) {
    if (visible) {
      tooltipText.visibility = View.GONE
      mapMarker.visibility = View.GONE
      currentLocation.visibility = View.GONE
      mMap?.uiSettings?.run { setAllGesturesEnabled(false) }
    } else {
      tooltipText.visibility = View.VISIBLE
      mapMarker.visibility = View.VISIBLE
      currentLocation.visibility = View.VISIBLE
      mMap?.uiSettings?.setAllGesturesEnabled(true)
    }
  }

  /**
   * The map settings change only if the map exists, but the pin views are hidden either way.
   * onMapReady calls this again when the flag is set.
   */
  fun disableAllMapInteractions() {
    mMap?.uiSettings?.run { isMyLocationButtonEnabled = false }
    mMap?.uiSettings?.run { isRotateGesturesEnabled = false }
    mMap?.uiSettings?.run { isScrollGesturesEnabled = false }
    mMap?.uiSettings?.run { isZoomControlsEnabled = false }
    mMap?.uiSettings?.run { isZoomGesturesEnabled = false }
    mMap?.uiSettings?.run { isTiltGesturesEnabled = false }
    disableMyLocationPin()
  }

  fun disableMyLocationPin() {
    tooltipText.visibility = View.GONE
    mapMarker.visibility = View.GONE
    currentLocation.visibility = View.GONE
  }

  private fun togglePinTextVisibility(visibility: Boolean) {
    if (visibility) {
      tooltipText.visibility = View.VISIBLE
    } else {
      tooltipText.visibility = View.GONE
    }
  }

  /**
   * The mask drops alpha: 0xFF1A73E8 becomes "#1A73E8", and 0x80FF0000 becomes "#FF0000".
   */
  private fun getColorHex(context: Context, colorRes: Int): String {
    val colorInt = ContextCompat.getColor(context, colorRes)
    val hexColor = String.format("#%06X", 0xFFFFFF and colorInt)
    return hexColor
  }

  /**
   * Runs once. It unregisters the lifecycle listener, pauses the inner map if it is not already
   * paused, then destroys it. Any onMapReady that arrives later returns early.
   */
  fun cleanup() {
    if (destroyed) return
    destroyed = true

    lifecycleListener?.let { listener ->
      reactContext?.let { context ->
        context.removeLifecycleEventListener(listener)
        lifecycleListener = null
      }
    }

    if (!paused) {
      mapView.onPause()
      paused = true
    }

    mapView.onDestroy()
  }
}
