package platform.core.app.shared;

/** Whether the app serves the user's current location. */
public interface LocationUtils {
  boolean isServiceAvailable();
}
