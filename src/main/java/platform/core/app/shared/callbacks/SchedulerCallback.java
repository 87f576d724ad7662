package platform.core.app.shared.callbacks;

/** The scheduler's host: told errors and asked to close; its tag names the step a back press returns from. */
public interface SchedulerCallback {
  int getTag();

  void onError(String message);

  void close();
}
