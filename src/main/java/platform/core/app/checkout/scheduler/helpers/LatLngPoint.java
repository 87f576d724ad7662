package platform.core.app.checkout.scheduler.helpers;

/** A point on the map. */
public final class LatLngPoint {
  public final double latitude;
  public final double longitude;

  public LatLngPoint(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
