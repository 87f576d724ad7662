package platform.core.app.checkout.navigation;

import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel;
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentDisplayModel;
import com.welbevia.welbevia.payments.paymentsnew.models.TnCModel;
import com.welbevia.welbevia.ucshared.models.PaymentSummarySplit;
import com.welbevia.welbevia.ucshared.models.SlotModel;
import com.welbevia.welbevia.ucshared.models.UcAddress;
import com.welbevia.welbevia.ucshared.models.checkout.CheckoutInfoStripModel;

import java.util.List;

import platform.core.app.checkout.scheduler.SchedulerPresenterContract;

/** The scheduler's host: its loaders, payment strip, messages, and where a confirmed slot or address goes. */
public interface SchedulerNavigator {
  void attach(SchedulerPresenterContract presenter);

  void detach(SchedulerPresenterContract presenter);

  void onSlotConfirmed(SlotModel slot, String professionalId, UcAddress address);

  void onAddressConfirmed(UcAddress address);

  void updatePaymentInfo(String referenceId, List<PaymentSummarySplit> paymentSummary, boolean isSlotPending,
      PaymentsItemBaseModel paymentItem, PaymentDisplayModel paymentDisplayModel, Double price, TnCModel tnCModel,
      boolean hasPendingChanges);

  void showPaymentDetails();

  void hidePaymentDetails();

  void setInfoStrip(CheckoutInfoStripModel infoStrip);

  void setContentLoaded(boolean loaded);

  void setLoading(boolean loading);

  void setTncVisible(boolean visible);

  void showMessage(String message);

  void dismiss(String trigger);

  void reset();

  void onBack();
}
