package platform.core.app.checkout.scheduler;

import com.welbevia.welbevia.ucshared.models.UcAddress;
import com.welbevia.welbevia.ucshared.models.UserDetail;
import com.welbevia.welbevia.ucshared.models.checkout.CheckoutInfoStripModel;

import platform.core.app.shared.callbacks.SchedulerCallback;

/** What the scheduler's screens and host ask of its presenter. */
public interface SchedulerPresenterContract {
  boolean isViewActive();

  void onStart();

  void onResume();

  void onStop();

  void setSchedulerCallback(SchedulerCallback callback);

  void onAddressSelected(UcAddress address);

  void onAddressAdded(UcAddress address);

  void onAddressUpdated(UcAddress address);

  void onAddressPicked(UcAddress address, String trigger);

  void openAddAddress(String trigger);

  void onChangeAddress();

  void onCurrentAddressRequested();

  void onProfessionalSelected(String professionalId);

  void onSlotSelected(String slotKey, String date);

  void onSlotConfirmed(String slotKey, String date);

  void requestPaymentInfo(String slotKey, String date);

  void handleTagAction(String action);

  void onDateTimeBack();

  void onBackNavigation();

  void onCloseRequested();

  void resetScheduler();

  void setLoading(boolean loading);

  void setNavigatorLoading(boolean loaded);

  void setProgress(boolean showProgress);

  void showMessage(String message);

  void setInfoStrip(CheckoutInfoStripModel infoStrip);

  void updateNavigator();

  String getCartId();

  void onUserDetailUpdated(UserDetail userDetail);
}
