package platform.core.app.checkout.scheduler.helpers;

import android.location.Location;

import java.lang.ref.WeakReference;

/**
 * Whether an address is within reach of the user's current location in the city: within MAX_DISTANCE_KM of it. With no
 * current location (0, 0) there is nothing to measure from, and the address counts as within reach. The answer comes at
 * once, to the callback while it is still held.
 */
public final class DistanceChecker {
  public static final double MAX_DISTANCE_KM = 50;
  private final LatLngPoint from;
  private final LatLngPoint to;
  private final String cityKey;
  private final String categoryKey;

  public DistanceChecker(LatLngPoint from, LatLngPoint to, String cityKey, String categoryKey) {
    this.from = from;
    this.to = to;
    this.cityKey = cityKey;
    this.categoryKey = categoryKey;
  }

  public void check(WeakReference<DistanceCheckCallback> callback) {
    boolean withinRange = true;
    if (from.latitude != 0.0 || from.longitude != 0.0) {
      float[] meters = new float[1];
      Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, meters);
      withinRange = meters[0] <= MAX_DISTANCE_KM * 1000;
    }
    DistanceCheckCallback target = callback.get();
    if (target != null) {
      target.onResult(withinRange);
    }
  }
}
