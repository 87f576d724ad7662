package platform.core.app.checkout.scheduler.helpers;

/** Told whether an address lies within reach of the current location. */
public interface DistanceCheckCallback {
  void onResult(boolean withinRange);
}
