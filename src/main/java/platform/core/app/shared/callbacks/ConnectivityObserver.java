package platform.core.app.shared.callbacks;

/** Told when the device goes offline or comes back online. */
public interface ConnectivityObserver {
  void onNetworkChanged(boolean connected);
}
