/*
 * Declares what the payment screen needs from its presenter: lifecycle hooks, loading the payment
 * options and EMI plans, checking the state of a chosen mode, paying by mode or by card, placing a
 * booking, gateway results, wallet linking and balances, and getters for the request's
 * identifiers. The screen calls onStart and onStop around its visible life. PaymentsPresenterImpl
 * detaches its view in onStop.
 */
package app.core.consumer.payments;

import android.app.Activity;

import com.welbevia.welbevia.payments.emi.EmiPlan;
import com.welbevia.welbevia.payments.models.PaymentModes;
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card;
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options;
import com.welbevia.welbevia.ucshared.helpers.PromoCodeModel;
import com.welbevia.welbevia.ucshared.models.PaymentSummary;

import org.json.JSONObject;

import java.util.ArrayList;

/** What the payment screen asks of its presenter. */
public interface PaymentsPresenter {

  void onStart();

  /**
   * PaymentsPresenterImpl sets its view to null here, and after that none of its callbacks reach
   * the screen.
   */
  void onStop();

  void loadPaymentOptions();

  void loadEmiPlans();

  /**
   * In PaymentsPresenterImpl, both this method and refreshSummary post the same paymentAction
   * request and differ only in the body fields they send.
   */
  void checkPaymentState(boolean hasCreditsApplied, String couponCode, String paymentId, String code, String cardBrand,
      String action, String offerCode, boolean useCouponDiscount);

  void refreshSummary(boolean hasCreditsApplied, String couponCode, String action, boolean useCouponDiscount,
      String paymentType);

  /**
   * PaymentsPresenterImpl's payWithCard forwards here with pg type CC, while placeBooking takes
   * its own route with no gateway result.
   */
  void makePayment(int position, double credits, PromoCodeModel promoCode, double payableAmount, String paymentType,
      PaymentModes paymentMode, String code, String cardBrand, String pgType, String offerCode, double bankOfferDiscount,
      ArrayList<PaymentSummary> paymentSummaries, String cardReference, Boolean isSavedCard, String cvv,
      Boolean walletDeduction);

  void payWithCard(Card card, int position, double credits, PromoCodeModel promoCode, double payableAmount,
      String paymentType, PaymentModes paymentMode, String cardToken, String cardBrand, String offerCode,
      double bankOfferDiscount, ArrayList<PaymentSummary> paymentSummaries, Boolean isCardSaved, boolean saveCard);

  void placeBooking(double credits, PromoCodeModel promoCode, double payableAmount, String paymentType,
      boolean isRetry, String paymentMode, ArrayList<PaymentSummary> paymentSummaries);

  /**
   * In PaymentsPresenterImpl, both makePayment's answer and onGatewayResponse end here, and it is
   * the only place that resets the pay button.
   */
  void onPaymentResult(String status, boolean hasFailed, String log, JSONObject gatewayResponse, String rawResponse);

  void onGatewayResponse(String response, String isSuccess);

  void onDortarixResponse(JSONObject response);

  /**
   * PaymentsPresenterImpl builds a fresh payload on every call, and onDortarixResponse only stores
   * the answer.
   */
  JSONObject getDortarixPayload();

  void linkWallet(Activity activity, String gatewayId, Options wallet);

  /**
   * PaymentsPresenterImpl fills readiness and errors in fetchWalletBalance, so until a balance
   * answer arrives every wallet is not ready and has no error.
   */
  boolean isWalletReady(String walletKey);

  String getWalletError(String walletKey);

  void fetchWalletBalance(double amount, String userId, int position);

  void setWalletDeduction(boolean isWalletOn);

  void setEmiPlan(EmiPlan emiPlan);

  boolean isPostRequest();

  String getCategoryKey();

  String getRequestId();

  String getFlowId();

  String getSource();

  String getBookingId();

  String getServiceKey();

  String getCityKey();

  String getPaymentSessionId();
}
