package platform.core.app.checkout;

import com.braderia.crashlytics.CrashlyticsLogger;
import com.welbevia.welbevia.checkout.network.CheckoutActionApiRequest;
import com.welbevia.welbevia.checkout.scheduler.SchedulerPresenter;
import com.welbevia.welbevia.ucshared.address.AddressPreferences;

import engine.RequestManager;

import java.util.HashMap;
import java.util.Map;

/** The scheduler's checkout helpers: step breadcrumbs, the client's identity, the action endpoint, address sync. */
public final class CheckoutUtils {
  private CheckoutUtils() {}

  /** A checkout step as a crash-log breadcrumb. */
  public static void logStep(String step, boolean done, String categoryKey, int index, int total) {
    CrashlyticsLogger.log("checkout", step + (done ? " done" : " started") + " for " + categoryKey + " (" + index + "/" + total + ")", null);
  }

  /** Who asks: the client's identity as the backend's default headers carry it (device, version, platform). */
  public static Map<String, String> getClientInfo() {
    Map<String, String> info = new HashMap<>(RequestManager.getInstance().getDefaultHeaders());
    info.remove("Authorization");
    return info;
  }

  /** The checkout's action endpoint (path under the backend's base URL). */
  public static String getCheckoutUrl() {
    return new CheckoutActionApiRequest().getPath();
  }

  /** The address the scheduler books for becomes the app's saved address. */
  public static void syncAddress(SchedulerPresenter presenter) {
    if (presenter.entity.getSelectedAddress() != null) {
      AddressPreferences.INSTANCE.saveAddress(presenter.entity.getSelectedAddress());
    }
  }
}
