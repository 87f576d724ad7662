/*
 * A ConstraintLayout that shows a Google map from the host activity's fragment and reports camera
 * changes through a MapViewEventEmitter. The constructor inflates the layout, finds the fragment
 * and asks for the map asynchronously. onMapReady then sets up the map, moves to the stored
 * coordinates and wires the current-location button. The camera listeners record whether the last
 * move came from a gesture or from setLocation. onCameraIdle stores the new target and emits
 * onMapLoaded once, then onRegionChanged. mMap stays null until onMapReady, so the methods that
 * dereference it with !! must not run earlier.
 */
package com.welbevia.reactnative.core.mapview

import android.Manifest
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.welbevia.reactnative.modules.impl.LocationModule
import lib.react.ui.R
import lib.react.ui.utils.DisplayUtils
import lib.react.ui.views.mapview.MapViewEventEmitter

class MapView(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), OnMapReadyCallback,
  GoogleMap.OnCameraMoveStartedListener,
  GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener {

  var mapFragment: SupportMapFragment
  /**
   * latitude and longitude come from setLocation or from the camera target at idle; onMapReady
   * snaps to them, so a setLocation before the map is ready still takes effect.
   */
  var latitude: Double = 0.0
  var longitude: Double = 0.0
  var mMap: GoogleMap? = null
  /**
   * While true, the next onCameraIdle emits onMapLoaded instead of onRegionChanged.
   */
  var mapInitialLoad = true
  /**
   * Null when the context is not a ReactContext; then no emitter is created and every emitter call
   * is skipped.
   */
  val reactContext = context as? ReactContext
  private var viewCache: HashMap<Int, View?>? = null

  // eventing
  var mapViewEventEmitter: MapViewEventEmitter? = null
  /**
   * Sent as moveTrigger in idle events; only gesture starts, setLocation and the current-location
   * result change it.
   */
  var mapMoveTrigger = MapMoveTrigger.GESTURE
  enum class MapMoveTrigger {
    GESTURE,
    SET_LOCATION
  }
  init {
    // Inflated without attaching so that addView below adds it exactly once.
    val mainContainer = LayoutInflater.from(context).inflate(R.layout.map_view, this, false)

    // The fragment is looked up in the activity's support fragment manager, not in mainContainer,
    // so the host must be an AppCompatActivity holding a SupportMapFragment with this id, or the
    // cast throws.
    mapFragment =
      (getActivity() as? AppCompatActivity)?.supportFragmentManager?.findFragmentById(R.id.map) as
        SupportMapFragment
    addView(mainContainer)
    mapFragment.getMapAsync(this)

    reactContext?.let {
      mapViewEventEmitter = MapViewEventEmitter(it)
    }
  }

  /**
   * Unwraps baseContext through the ContextWrapper chain until an Activity appears; returns null
   * if the chain ends first.
   */
  private fun getActivity(): Activity? {
    var context = context
    while (context is ContextWrapper) {
      if (context is Activity) {
        return context
      }
      context = context.baseContext
    }
    return null
  }

  /**
   * True only when both coarse and fine location are granted; throws if no Activity can be found.
   */
  fun hasLocationPermission() =
    ContextCompat.checkSelfPermission(
      getActivity()!!,
      Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED &&
      ContextCompat.checkSelfPermission(
        getActivity()!!,
        Manifest.permission.ACCESS_FINE_LOCATION
      ) == PackageManager
        .PERMISSION_GRANTED

  fun removeMapFragment() {
    if (((getActivity() as? AppCompatActivity)?.supportFragmentManager?.isDestroyed != true)) {
      val transaction: FragmentTransaction? =
        (getActivity() as? AppCompatActivity)?.supportFragmentManager?.beginTransaction()
      transaction?.remove(mapFragment)?.commit()
    }
  }

  /**
   * Jumps instantly to zoom 12 at the target, then animates in to zoom 18 with bearing -5 and tilt
   * 10.
   */
  fun snapToLocation(latitude: Double, longitude: Double) {
    mMap!!.moveCamera(
      CameraUpdateFactory.newLatLngZoom(
        LatLng(
          latitude,
          longitude
        ),
        12.0f
      )
    )
    val cameraPosition = CameraPosition.Builder()
      .target(LatLng(latitude, longitude))
      .zoom(18f).bearing(-5f).tilt(10f).build()
    mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
  }

  /**
   * Reaches the same camera as snapToLocation, but animates from wherever the camera currently is.
   */
  fun animateToLocation(latitude: Double, longitude: Double) {
    val cameraPosition = CameraPosition.Builder()
      .target(LatLng(latitude, longitude))
      .zoom(18f)
      .bearing(-5f)
      .tilt(10f)
      .build()
    mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
  }

  @Suppress("unused")
  fun setLocation(latitude: Double, longitude: Double) {
    this.latitude = latitude
    this.longitude = longitude
    mapMoveTrigger = MapMoveTrigger.SET_LOCATION
    mMap?.let {
      // The my-location layer is enabled only when both permissions are held.
      if (hasLocationPermission()) {
        if (!it.isMyLocationEnabled) {
          it.isMyLocationEnabled = true
        }
      }
      animateToLocation(this.latitude, this.longitude)
    }
  }

  fun setToolTipVisible(visible: Boolean) {
    if (visible) (getCachedView(R.id.tool_tip) as RelativeLayout).visibility = View.VISIBLE
    else (getCachedView(R.id.tool_tip) as RelativeLayout).visibility = View.GONE
  }

  override fun onCameraMove() {
  }

  /**
   * For example, a camera that stops at 52.1, 4.3 after setLocation sends latitude 52.1, longitude
   * 4.3 and moveTrigger SET_LOCATION.
   */
  override fun onCameraIdle() {
    val selectedLocation = mMap!!.cameraPosition.target
    latitude = selectedLocation.latitude
    longitude = selectedLocation.longitude

    val event = Arguments.createMap().apply {
      putDouble("latitude", latitude)
      putDouble("longitude", longitude)
      putString("moveTrigger", mapMoveTrigger.toString())
    }

    if (mapInitialLoad) {
      mapViewEventEmitter?.onMapLoaded(event)
      mapInitialLoad = false
    } else {
      mapViewEventEmitter?.onRegionChanged(event)
    }
  }

  /**
   * Non-gesture moves leave the trigger unchanged, so an animation started by setLocation is still
   * reported as SET_LOCATION. A gesture also hides the tooltip.
   */
  override fun onCameraMoveStarted(reason: Int) {
    if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
      mapMoveTrigger = MapMoveTrigger.GESTURE
      mapViewEventEmitter?.onMapMoveStarted()
      setToolTipVisible(false)
    }
  }

  @SuppressLint("UseRequireInsteadOfGet")
  override fun onMapReady(map: GoogleMap?) {
    mMap = map
    // The 72dp bottom padding shifts the map's visual center, and with it the camera target
    // reported at idle.
    mMap?.setPadding(
      0, 0, 0,
      DisplayUtils.dpToPx(
        72
      )
    )
    mMap?.setMinZoomPreference(12.0f)
    mMap?.setOnCameraMoveListener(this)
    mMap?.setOnCameraMoveStartedListener(this)
    mMap?.setOnCameraIdleListener(this)
    // Reset so that the first idle after each map delivery reports onMapLoaded.
    mapInitialLoad = true

    val mapUiSettings = mMap?.uiSettings

    mapUiSettings?.apply {
      isTiltGesturesEnabled = false
      isCompassEnabled = false
      isMyLocationButtonEnabled = false
    }

    if (hasLocationPermission()) {
      mMap?.isMyLocationEnabled = true
    }

    // Uses the coordinates stored so far, which are 0.0, 0.0 if setLocation was never called.
    snapToLocation(latitude, longitude)

    (getCachedView(R.id.current_location) as ImageView).setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        mapViewEventEmitter?.onCurrentLocationClicked()

        LocationModule.getInstance().fetchCurrentLocation(
          "high", PromiseImpl({
            args: Array<*> ->
            try {
              // If args is empty or its first element is not a WritableMap, the catch reports
              // onCurrentLocationFailed.
              val locationMap = args[0] as WritableMap
              val latitude = locationMap.getDouble("latitude")
              val longitude = locationMap.getDouble("longitude")
              mapViewEventEmitter?.onCurrentLocationFetched(locationMap)
              // map move triggered by gps current location button
              mapMoveTrigger = MapMoveTrigger.GESTURE
              animateToLocation(latitude, longitude)
            } catch (err: Exception) {
              mapViewEventEmitter?.onCurrentLocationFailed()
            }
          }, {
            mapViewEventEmitter?.onCurrentLocationFailed()
          })
        )
      }
    })
  }

  /**
   * Forwards the id to the emitter so that its events are tagged with this view's id.
   */
  override fun setId(id: Int) {
    super.setId(id)
    mapViewEventEmitter?.setViewId(id)
  }

  @Suppress("unused")
  fun setPinText(pinText: String) {
    (getCachedView(R.id.tooltip_text) as TextView).text = pinText
    setToolTipVisible(true)
  }

  /**
   * If the requested height is smaller than the container's current laid-out height, the container
   * gets height + 50dp and the button a 66dp bottom margin; otherwise it gets exactly height with
   * a 16dp margin. For example, with the container at 900px, 600 gives 600 + dpToPx(50).
   */
  fun setMapHeight(height: Int) {
    val mapContainerLayoutParams = (getCachedView(R.id.container) as ConstraintLayout).layoutParams
    val currentLocationParams =
      getCachedView(R.id.current_location) as ImageView
    val currentLocationParams2 =
      currentLocationParams.layoutParams as ConstraintLayout.LayoutParams

    val mMainContainerLayoutParams = getCachedView(R.id.container) as ConstraintLayout

    if (height < mMainContainerLayoutParams.height) {
      mapContainerLayoutParams.apply {
        this.height =
          height + DisplayUtils.dpToPx(50)
      }
      currentLocationParams2.apply {
        bottomMargin =
          DisplayUtils.dpToPx(66)
      }
    } else {
      mapContainerLayoutParams.apply { this.height = height }
      currentLocationParams2.apply { bottomMargin = DisplayUtils.dpToPx(16) }
    }
    // The fragment's view is sized to match the container and must already exist.
    val mapParams = mapFragment.view!!.layoutParams
    mapParams.height = mapContainerLayoutParams.height
    mapFragment.view!!.layoutParams = mapParams
    (getCachedView(R.id.container) as ConstraintLayout).layoutTransition
      .enableTransitionType(LayoutTransition.CHANGING)
    (getCachedView(R.id.container) as ConstraintLayout).layoutParams =
      mapContainerLayoutParams as ViewGroup.LayoutParams?
    (getCachedView(R.id.current_location) as ImageView).layoutParams =
      currentLocationParams2 as ViewGroup.LayoutParams?
  }

  // Looks up child views by id and caches the results
  fun getCachedView(id: Int): View? {
    // The map is created on first use.
    if (viewCache == null) {
      viewCache = HashMap()
    }
    var view = viewCache!![id]
    // Ids not found are stored as null and looked up again on every call.
    if (view == null) {
      view = findViewById(id)
      viewCache!![id] = view
    }
    return view
  }
}
