/*
 * Declares what a presenter may ask of the payment screen: read its context, container and payment
 * type, switch progress, offline and in-progress states, show messages, EMI plans, summary splits
 * and wallet errors, and take back loaded options, action responses, success or a reset. Because
 * it extends CvvDialogCallback, a screen that implements it is also what CvvDialogFragment reaches
 * when it casts its activity.
 */
package app.core.consumer.payments;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.welbevia.welbevia.payments.dialogs.callbacks.CvvDialogCallback;
import com.welbevia.welbevia.payments.manage_payment_options.model.EmiPlansResponseModel;
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel;
import com.welbevia.welbevia.payments.postbox.response.PaymentOptionsResponseBaseModel;
import com.welbevia.welbevia.ucshared.models.PaymentSummarySplit;

import java.util.List;

/** The payment screen as its presenter drives it. */
public interface PaymentsView extends CvvDialogCallback {

  /**
   * Marked non-null, so callers may use the context without a null check.
   */
  @NonNull
  Context getViewContext();

  FrameLayout getContainerLayout();

  String getPaymentType();

  void setPaymentInProgress(boolean isEnabled);

  void showNoInternet(boolean shouldShow);

  void showPaymentMessage(String message, Boolean isUpiPayment);

  void closeScreen();

  void onPaymentSuccess();

  void onPaymentOptionsLoaded(PaymentOptionsResponseBaseModel paymentOptionsResponseBaseModel);

  void showEmiPlans(EmiPlansResponseModel emiPlansResponseModel);

  void showProgress(boolean visibility);

  void showProgressDialog(boolean visibility);

  void onPaymentFlowReset();

  void logPaymentEvent(String event);

  void resetPayButton();

  void showSummarySplit(String paymentType, List<PaymentSummarySplit> paymentSummarySplitModelList);

  void onPaymentActionResponse(PaymentActionResponseBaseModel actionResponse);

  void showWalletError(String message);
}
