package platform.core.app.checkout.scheduler;

import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerDateTimeSlotsEntity;
import com.welbevia.welbevia.checkout.scheduler.screens.errorstates.SchedulerErrorStateBottomSheetModel;
import com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider.SchedulerRebookProviderEntity;
import com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider.SchedulerRebookProviderV2Entity;
import com.welbevia.welbevia.ucaddress.AddressEntityNew;
import com.welbevia.welbevia.ucaddress.select_address.SchedulerSelectAddressEntity;
import com.welbevia.welbevia.ucshared.models.UcAddress;

/** The scheduler's screens: address list and form, the professionals, the date/time slots, errors and progress. */
public interface SchedulerView {
  boolean isActive();

  void showProgress(boolean show);

  void showError(String message);

  void showSelectAddress(SchedulerSelectAddressEntity entity, boolean replaceScreen);

  void openAddAddress(AddressEntityNew addressEntity, String source, boolean replaceScreen, String trigger);

  void showRebookProviders(SchedulerRebookProviderEntity entity, boolean replaceScreen);

  void showRebookProvidersV2(SchedulerRebookProviderV2Entity entity, boolean replaceScreen);

  void showDateTimeSlots(String title, SchedulerDateTimeSlotsEntity entity, boolean replaceScreen);

  void showErrorBottomSheet(SchedulerErrorStateBottomSheetModel model, String checkoutId, String categoryKey, UcAddress address);

  void showServiceUnavailable(UcAddress address);

  void resetScreens();
}
