/*
 * Runs the checkout screen where the user picks a payment mode and pays. A PaymentsPresenter,
 * built in initPresenter from the intent's PaymentsActivityModel, loads the options;
 * buildPaymentBaseList turns the response into section keys for PaymentOptionsAdapter. Each
 * selection callback records the choice in shared fields (selectedPaymentMode, selectedPosition,
 * the chosen card, wallet, bank or UPI app), sets a pendingAction string and asks the presenter to
 * check payment state or refresh the summary. onPaymentActionResponse then reads pendingAction to
 * pick the next step: submitPayment, a CVV or mismatch dialog, the add-card screen, or a bank or
 * UPI bottom sheet. Gateway outcomes come back through onActivityResult request codes and two
 * local broadcast receivers, and are handed to the presenter.
 */
package com.welbevia.welbevia.payments;

import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.welbevia.payments.emi.EmiPlan;
import com.welbevia.welbevia.payments.emi.EmiPlansActivity;
import com.welbevia.welbevia.payments.dortarix.DortarixManager;
import com.welbevia.welbevia.payments.manage_payment_options.model.EmiPlansResponseModel;
import com.welbevia.welbevia.payments.models.Coupon;
import com.welbevia.welbevia.payments.models.DisclaimerInfo;
import com.welbevia.welbevia.payments.models.Modes;
import com.welbevia.welbevia.payments.models.PaymentCommunication;
import com.welbevia.welbevia.payments.models.PaymentModes;
import com.welbevia.welbevia.payments.models.PaymentsActivityModel;
import com.welbevia.welbevia.payments.models.RateCard;
import com.welbevia.welbevia.payments.models.SelectBankActivityModel;
import com.welbevia.welbevia.payments.models.SelectUpiActivityModel;
import com.welbevia.welbevia.payments.paymentsnew.models.AddCard;
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsTemplateTypes;
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard;
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks;
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card;
import com.welbevia.welbevia.payments.paymentsnew.other_models.CodOptions;
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options;
import com.welbevia.welbevia.payments.paymentsnew.other_models.SavedVpaModel;
import com.welbevia.welbevia.payments.paymentsnew.other_models.StoredCards;
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps;
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel;
import com.welbevia.welbevia.payments.postbox.response.PaymentOptionsResponseBaseModel;
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationActivity;
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationModel;
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationResultIntentModel;
import com.welbevia.welbevia.payments.wallet.linking.WalletLinkingResultIntentModel;
import com.welbevia.welbevia.ucshared.helpers.PromoCodeModel;
import com.welbevia.welbevia.ucshared.models.PaymentSplitDialogModel;
import com.welbevia.welbevia.ucshared.models.PaymentSummary;
import com.welbevia.welbevia.ucshared.models.PaymentSummarySplit;
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.NoInternetView;
import com.welbevia.welbevia.widgetstore.UcProgressBar;
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.analytics.recording.session.SessionRecorder;
import app.core.analytics.tracking.Analytics;
import app.core.analytics.tracking.AnalyticsProps;
import app.core.analytics.tracking.AnalyticsTracker;
import app.core.consumer.common.CommonUtils;
import app.core.consumer.common.activity.BaseActivity;
import app.core.consumer.common.logging.CrashLogger;
import app.core.consumer.common.network.ApiClient;
import com.welbevia.welbevia.ucshared.payment.split_dialog.PaymentSummarySplitDialog;
import app.core.consumer.common.user.UserSession;
import app.core.consumer.payments.AddUpiFragment;
import app.core.consumer.payments.PaymentEventLogger;
import app.core.consumer.payments.PaymentUtils;
import app.core.consumer.payments.PaymentsPresenter;
import app.core.consumer.payments.PaymentsPresenterImpl;
import app.core.consumer.payments.PaymentsView;
import com.welbevia.welbevia.payments.R;
import app.core.consumer.payments.apps.PhoneUtils;
import app.core.consumer.payments.banks.SelectBankFragment;
import app.core.consumer.payments.dialogs.CvvDialogFragment;
import app.core.consumer.payments.dialogs.MismatchDialogFragment;
import app.core.consumer.payments.dialogs.PromoCodeDialogFragment;
import app.core.consumer.payments.dialogs.RateCardDialogFragment;
import app.core.consumer.payments.flow.PaymentFlowHandler;
import app.core.consumer.payments.handlers.PostRequestFlowHandler;
import app.core.consumer.payments.handlers.PreRequestFlowHandler;
import app.core.consumer.payments.handlers.source.DefaultPaymentSourceProvider;
import app.core.consumer.payments.handlers.source.PaymentSourceProvider;
import app.core.consumer.payments.navigation.ExtraKeys;
import com.welbevia.welbevia.core.common.util.AppUtil;
import app.core.consumer.payments.options.CouponViewHolder;
import app.core.consumer.payments.options.PaymentModesAdapter;
import app.core.consumer.payments.options.PaymentOptionsAdapter;
import app.core.consumer.payments.options.SummaryViewHolder;
import app.core.consumer.payments.upi.SelectUpiFragment;
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar;
import app.core.widgets.DialogUtils;
import app.core.widgets.ToastUtils;

/**
 * Implements the presenter's PaymentsView together with the listener interfaces of the adapter,
 * its view holders, the dialogs and the bank and UPI sheets. Taps in the list, in dialogs and in
 * sheets therefore all arrive as callbacks on this one object and share its selection fields.
 */
public class PaymentsActivity extends BaseActivity implements PaymentsView, CouponViewHolder.Listener,
	    PaymentOptionsAdapter.Listener, SummaryViewHolder.Listener, MismatchDialogFragment.Listener,
	    SelectBankFragment.Listener, PromoCodeDialogFragment.Listener, NoInternetView.RefreshClickListener,
	    View.OnClickListener, AddUpiFragment.Listener, SelectUpiFragment.Listener {

	/**
	 * Static, and assigned Analytics.INSTANCE in onCreate. Several callbacks track through this
	 * field while others call Analytics.INSTANCE directly; both reach the same tracker once
	 * onCreate has run.
	 */
	public static AnalyticsTracker analyticsTracker;
	/**
	 * Static, and replaced with a new instance bound to the current activity each time bindViews
	 * runs. showProgressDialog skips its work while this is null.
	 */
	public static UcAnimationProgressBar progressHelper;
	public FrameLayout containerLayout;
	public UCTextView totalAmountView;
	public UCTextView backButton;
	public FrameLayout fragmentContainer;
	public LinearLayout listContainer;
	public RecyclerView recyclerView;
	public NoInternetView noInternetView;
	public LinearLayout payButtonLayout;
	public UCTextView payButtonText;
	public UCTextView disclaimerTitle;
	public UCTextView disclaimerText;
	public View overlayView;
	public LinearLayout rateCardContainer;
	public UCTextView rateCardTitle;
	public UCTextView rateCardAmount;
	public UCTextView rateCardInfo;
	public RelativeLayout disclaimerContainer;

	/**
	 * An empty string means no coupon. It is set when a coupon is applied, cleared by
	 * resetCouponState or by a response without a coupon, and sent with every checkPaymentState
	 * and refreshSummary call.
	 */
	public String couponCode = "";
	/**
	 * Copied from the "amount_payable" summary entry by applyPaymentSummaries. A value of exactly
	 * 0.0 switches getPaymentType, submitPayment and refreshPaymentList to their zero-amount
	 * paths.
	 */
	public double payableAmount;
	public double bankOfferDiscount = 0.0;
	/**
	 * Reset to false at the start of applyPaymentSummaries and set true only for an applied
	 * "uc_credits" entry; onCreditsToggled also sets it directly before the refresh request goes
	 * out.
	 */
	public boolean hasCreditsApplied;
	/**
	 * Gateway id string of the chosen option. startPayment and startWalletPayment pass it to
	 * checkPaymentState, and it goes into the wallet confirmation model.
	 */
	public String selectedPaymentId;
	/**
	 * The central selection state. While it is none, the pay button only shows a toast.
	 * Zero-amount handling overwrites it with cod or cash.
	 */
	public PaymentModes selectedPaymentMode = PaymentModes.none;
	/**
	 * Holds a list position or a gateway id depending on the callback that set it; for example
	 * onWalletSelected stores options.getGatewayId() while onStoredCardSelected stores the
	 * position. It is passed as the first argument of makePayment.
	 */
	public int selectedPosition;
	public Options selectedWallet;
	public Card selectedCard;
	public CodOptions codOptions;
	public ActiveBanks activeBanks;
	public ArrayList<ActiveBanks> activeBankList = new ArrayList<>();
	/**
	 * Code of the row that opened a "see all" sheet; the bank and UPI sheet models receive it so
	 * the sheet can show that row as chosen.
	 */
	public String selectedItemCode;
	public UpiApps selectedUpi;
	public SavedVpaModel savedVpa;
	public ArrayList<UpiApps> upiAppList = new ArrayList<>();
	/**
	 * Set true by startPayment and setPaymentInProgress(true). While true, onBackPressed shows a
	 * "payment in progress" toast instead of leaving.
	 */
	public boolean isPayEnabled;
	/**
	 * Decides whether the coupon button applies or removes. A coupon response sets it true even
	 * when the coupon carries an error.
	 */
	public boolean isCouponApplied;
	/**
	 * Holds discount, code and title written by setCouponState; placeBooking and makePayment
	 * receive this object.
	 */
	public PromoCodeModel promoCode = new PromoCodeModel();
	public boolean isPostRequestFlow;
	public String paymentFlowType;
	/**
	 * TRUE for a stored card, FALSE for a new card and for non-card modes, null before any choice.
	 * submitPayment treats null like FALSE and hands the card to payWithCard.
	 */
	public Boolean isCardSaved = null;
	public Boolean isWalletDeductionOn = Boolean.FALSE;
	/**
	 * Names the request in flight; onPaymentActionResponse switches on it to continue the flow. It
	 * must be non-null by the time a response arrives, since a switch on a null String throws
	 * NullPointerException.
	 */
	public String pendingAction;
	public PaymentsPresenter paymentPresenter;
	public PaymentFlowHandler paymentFlowHandler;
	public Toolbar toolbar;
	public UcProgressBar progressBar;
	/**
	 * True only after a coupon response without an error. It controls whether "coupon_discount"
	 * entries reach promoCode and whether couponCode is passed on to the mismatch dialog and the
	 * add-card screen.
	 */
	public boolean useCouponDiscount;
	/**
	 * Modes of the last loaded response, assigned after buildPaymentBaseList has dropped UPI
	 * modes. updateOptionSelection indexes it in step with the inner list's view holders.
	 */
	public ArrayList<Modes> paymentModes;
	/**
	 * Last loaded response. showPaymentOptions assigns it before building the list because
	 * addInstalledUpiApps and filterPopularUpiApps read it.
	 */
	public PaymentOptionsResponseBaseModel paymentOptionsResponse;
	public ArrayList<PaymentSummary> paymentSummaries;
	/**
	 * Amount of credits taken from an applied "uc_credits" summary entry, 0.0 otherwise; passed to
	 * placeBooking and makePayment.
	 */
	public double ucCreditsAmount = 0.0;
	public PaymentOptionsAdapter paymentAdapter;
	public AmazonPayCompletionBroadcastReceiver completionReceiver;
	public AmazonPayCancelBroadcastReceiver cancelReceiver;
	/**
	 * This flag and the next one tell showProgress(false) to keep the sheet container visible and
	 * tell updateSheetAmount which sheet to update.
	 */
	public boolean isBankSheetShown;
	public boolean isUpiSheetShown;
	/**
	 * Message from onUpiValidated. The pay button refuses to continue while the add-UPI sheet is
	 * open and this is null; back and "view details" clear it.
	 */
	public String userMessage = null;
	public boolean isAddUpiShown = false;
	/**
	 * Holds the isValid flag from onUpiValidated; the pay-button check reads it together with
	 * userMessage.
	 */
	public boolean isCashbackEnabled = false;
	/**
	 * Set by reapplyBankOffer. While true, submitPayment sends a null offer code. submitPayment
	 * clears it at its end, and onPaymentActionResponse clears it for every action except
	 * apply_bank_offer.
	 */
	public boolean isPaymentPending;
	/**
	 * Display text of the "amount_payable" entry, handed to the add-card screen and the bank and
	 * UPI sheets.
	 */
	public String amountPayable;

	/**
	 * Listens for a local broadcast whose action is this class's canonical name, as registered in
	 * onCreate. It hides both progress indicators and turns the extras into a status and result
	 * map for the presenter.
	 */
	public class AmazonPayCompletionBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			showProgress(false);
			showProgressDialog(false);
			String txnId = intent.getStringExtra("transactionId");
			String merchantTransactionIdString = intent.getStringExtra("merchantTransactionId");
			String txnStatusDesc = intent.getStringExtra("transactionStatusDescription");

			String txnStatus;
			String rawResponse = intent.getStringExtra("raw_response");

			// A non-empty transactionId alone decides success; the other extras don't affect the
			// status.
			if (!TextUtils.isEmpty(txnId)) {
				txnStatus = "success";
			} else {
				txnStatus = "failed";
			}

			// On success the map carries status, the merchant id as txnId, the gateway id as
			// pgtxnId, the description and the parsed raw response. On failure it carries only
			// status.
			JSONObject resultMap = new JSONObject();
			try {
                if (txnStatus.equals("success")) {
					resultMap.put("status", txnStatus);
                    resultMap.put("txnId", merchantTransactionIdString);
                    resultMap.put("pgtxnId", txnId);
					resultMap.put("desc", txnStatusDesc);
					// A missing or malformed raw_response makes the JSONObject constructor throw
					// inside the try, which reports a parsing_error result and logs the exception.
					resultMap.put("raw_response", CommonUtils.toJsonValue(new JSONObject(rawResponse)));
				} else {
					resultMap.put("status", txnStatus);
				}
			} catch (Exception e) {
				notifyPresenterResult("false", true, "parsing_error", null, resultMap.toString());
				CrashLogger.logException(e);
			}
			// Reports the status string with the map built above, with hasFailed false and no log
			// tag.
			notifyPresenterResult(txnStatus, false, null, resultMap, null);
		}
	}

	/**
	 * Listens for the cancel broadcast registered in onCreate and reports a failed result tagged
	 * amazon_pay_cancel after hiding both progress indicators.
	 */
	public class AmazonPayCancelBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			showProgress(false);
			showProgressDialog(false);
			notifyPresenterResult("failed", true, "amazon_pay_cancel", null, null);
		}
	}

	/**
	 * Returns the ordered section keys the adapter renders, and along the way shows the rate card
	 * and trims UPI modes inside the response. isPop false drops the bank-offer and options
	 * sections; refreshPaymentList uses that for a zero amount. For example, with bank offers,
	 * options, a summary and an on-top coupon, the result is bank_offers, coupons, options,
	 * summary. Without bank offers it is coupons, options, summary. It runs again on each
	 * refreshPaymentList, so the package query and mode edits repeat on the same response objects.
	 */
	public final ArrayList<PaymentBaseListModel> buildPaymentBaseList(PaymentOptionsResponseBaseModel paymentOptionsResponseBaseModel, boolean isPop) {
		ArrayList<PaymentBaseListModel> paymentList = new ArrayList<>();
		paymentList.clear();

		if (paymentOptionsResponseBaseModel.getBankOffers() != null && paymentOptionsResponseBaseModel.getBankOffers().getOffers() != null
				&& CommonUtils.isNotEmpty(paymentOptionsResponseBaseModel.getBankOffers().getOffers()) && isPop) {
			paymentList.add(new PaymentBaseListModel("bank_offers"));
		}

		if (paymentOptionsResponseBaseModel.getPaymentOptions() != null && isPop) {
			paymentList.add(new PaymentBaseListModel("options"));
		}

		if (CommonUtils.isNotEmpty(paymentOptionsResponseBaseModel.getPaymentSummaryList())) {
			paymentList.add(new PaymentBaseListModel("summary"));
		}

		if (paymentOptionsResponseBaseModel.getRateCard() != null) {
			paymentList.add(new PaymentBaseListModel("rate_card"));
			// A rate-card response hides the total-amount and "view details" views and fills the
			// rate-card bar instead.
			hideAmountViews();
			showRateCard(paymentOptionsResponseBaseModel.getRateCard());
		}

		if (paymentOptionsResponseBaseModel.getCoupon() != null) {
			Coupon couponObj = paymentOptionsResponseBaseModel.getCoupon();
			if (couponObj.getAllowed()) {
				// An on-top coupon goes just after the bank-offer row when that row exists,
				// otherwise at index 0; an ordinary coupon row goes last.
				if (couponObj.getOnTop()) {
					if (paymentOptionsResponseBaseModel.getBankOffers() != null && paymentOptionsResponseBaseModel.getBankOffers().getOffers() != null
							&& CommonUtils.isNotEmpty(paymentOptionsResponseBaseModel.getBankOffers().getOffers()) && isPop) {
						paymentList.add(1, new PaymentBaseListModel("coupons"));
					} else {
						paymentList.add(0, new PaymentBaseListModel("coupons"));
					}
				} else {
					paymentList.add(new PaymentBaseListModel("coupons"));
				}
			}
		}

		//Check for Upi Apps
		if (paymentOptionsResponseBaseModel.getPaymentOptions().getModes() != null) {
			// An explicit Iterator lets addInstalledUpiApps and filterPopularUpiApps drop the
			// current UPI mode with remove() without a ConcurrentModificationException.
			Iterator<Modes> paymentModesIterator = paymentOptionsResponseBaseModel.getPaymentOptions().getModes().iterator();
			while (paymentModesIterator.hasNext()) {
				Modes modes = paymentModesIterator.next();
				if (modes.getPaymentMode().equals("upi")) {
					// A server list of one to four apps is first taken as the display list
					// unchanged.
					if (modes.getUpiApps() != null && modes.getUpiApps().size() != 0 && modes.getUpiApps().size() <= 4) {
						modes.setUpiAppsList(modes.getUpiApps());
					}
					addInstalledUpiApps(modes, paymentModesIterator);
					filterPopularUpiApps(modes, paymentModesIterator);
				}
			}
		}
		return paymentList;
	}

	/**
	 * Builds a UpiApps entry for one app that can handle the UPI intent, naming it from the
	 * package label. If the package lookup throws NameNotFoundException, "(unknown)" is used
	 * instead. For a label "Pay" the name becomes "Pay UPI" and the id "Pay_UPI".
	 */
	public final UpiApps createUpiApp(PackageManager packageManager, ResolveInfo app) {
		UpiApps upiApp = new UpiApps();
		//Get application info for every app
		ApplicationInfo ai;
		try {
			ai = packageManager.getApplicationInfo(app.activityInfo.packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			ai = null;
		}
		//get the app name
		final String applicationName = (String) (ai != null ? packageManager.getApplicationLabel(ai) : "(unknown)");
		String appName = applicationName + " UPI";
		upiApp.setAppName(appName);
		upiApp.setPackageId(app.activityInfo.packageName);
		upiApp.setAppId(applicationName + "_UPI");
		return upiApp;
	}

	// Tops the list up to four apps with popular apps that were not matched yet
	public final ArrayList<UpiApps> fillUpiApps(Modes modes, boolean[] popularInstalledWallet,
										   ArrayList<UpiApps> filteredWallet) {
		// Worked case: a server list of 6 with one installed match at index 2 gives missingItems
		// 3, and the loop adds indices 0, 1 and 3 and skips 2 as already present. The flags array
		// must have one slot per server app, as filterPopularUpiApps allocates it.
		if (filteredWallet.size() < 4) {
			int missingItems = 4 - filteredWallet.size();
			// Nothing is added when the server list is no longer than the list built so far, so it
			// can't be padded past the server list.
			if (modes.getUpiApps().size() > filteredWallet.size()) {
				for (int i = 0; i < modes.getUpiApps().size(); i++) {
					if (missingItems != 0 && !popularInstalledWallet[i]) {
						filteredWallet.add(modes.getUpiApps().get(i));
						missingItems--;
					}
				}
			}
		}
		return filteredWallet;
	}

	public final void addInstalledUpiApps(Modes modes, Iterator<Modes> paymentModesIterator) {

		//Get the list of all upi apps installed
		ArrayList<UpiApps> upiAppsList = new ArrayList<>();
		Intent intent = new Intent();
		intent.setData(Uri.parse("upi://pay"));
		//get the list of all UPI apps that can handle the intent
		PackageManager packageManager = this.getPackageManager();

		//Get ResolveInfo list of every Installed Upi
		ArrayList<ResolveInfo> installedUpiList = (ArrayList<ResolveInfo>) packageManager.queryIntentActivities(intent, 0);

		// When every resolved app is excluded, the installed list is set to an empty list and the
		// mode stays in place.
		if (installedUpiList.size() != 0) {
			//Iterate through resolve info
			for (ResolveInfo app : installedUpiList) {
				if (!PhoneUtils.INSTANCE.getExcludedUpiPackages().contains(app.activityInfo.packageName)) {
					UpiApps upiApp = createUpiApp(packageManager, app);
					upiAppsList.add(upiApp);
				}
			}
			modes.setInstalledApps(upiAppsList);
		}

		//Case: No installed app, remove it from the list
		if (installedUpiList.size() == 0 && paymentOptionsResponse.getPaymentOptions() != null) {
			paymentModesIterator.remove();
		} else {
			CrashLogger.log(this, "Error occured for all installed UPI apps");
		}
	}

	/**
	 * Puts server-listed apps whose packageId matches an installed app first, copying the
	 * installed app's name and id into their display fields, then tops the list up to four from
	 * the remaining server apps. For example, server apps A, B, C with only B installed give B, A,
	 * C. The result ends empty only when the server list itself is empty, since fillUpiApps pads
	 * from it, and only then is the mode removed.
	 */
	public final void filterPopularUpiApps(Modes modes, Iterator<Modes> paymentModesIterator) {
		ArrayList<UpiApps> filteredWallet = new ArrayList<>();

		if (modes.getUpiApps() != null) {
			// Flags run parallel to the server list by index, marking the entries already copied
			// into filteredWallet.
			boolean[] popularInstalledWallet = new boolean[modes.getUpiApps().size()];

			if (modes.getInstalledApps() != null) {
				for (UpiApps wallets : modes.getInstalledApps()) {
					for (int i = 0; i < modes.getUpiApps().size(); i++) {
						UpiApps walletObj = modes.getUpiApps().get(i);
						if (wallets.getPackageId().equals(walletObj.getPackageId())) {
							popularInstalledWallet[i] = true;
							walletObj.setDisplayName(wallets.getAppName());
							walletObj.setDisplayId(wallets.getAppId());
							filteredWallet.add(walletObj);
						}
					}
				}
			}

			filteredWallet = fillUpiApps(modes, popularInstalledWallet, filteredWallet);
			modes.setUpiAppsList(filteredWallet);

			//Case: No installed app, remove it from the list
			if (filteredWallet.size() == 0 && paymentOptionsResponse.getPaymentOptions() != null) {
				paymentModesIterator.remove();
			} else {
				CrashLogger.log(this, "Error occured for popular installed UPI apps");
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Views are bound before the presenter is built and starts loading, because the view
		// callbacks it reaches, such as onPaymentOptionsLoaded and showProgress, write into them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payments);
		analyticsTracker = Analytics.INSTANCE;
		bindViews();
		initPresenter();
		paymentPresenter.loadPaymentOptions();

		//Setup Amazon Pay broadcast receiver
		completionReceiver = new AmazonPayCompletionBroadcastReceiver();
		// Each receiver's filter action is its class's canonical name, so a sender must broadcast
		// with that exact action through LocalBroadcastManager to reach it.
		LocalBroadcastManager.getInstance(this).registerReceiver(completionReceiver,
				new IntentFilter(AmazonPayCompletionBroadcastReceiver.class.getCanonicalName()));
		cancelReceiver = new AmazonPayCancelBroadcastReceiver();
		LocalBroadcastManager.getInstance(this).registerReceiver(cancelReceiver,
				new IntentFilter(AmazonPayCancelBroadcastReceiver.class.getCanonicalName()));
		DortarixManager.init(getApplicationContext());
	}

	@Override
	public void onDestroy() {
		// After onDestroy the presenter is null; notifyPresenterResult and showPaymentOptions
		// check for that, so a result arriving later is dropped.
		super.onDestroy();
		paymentPresenter.onStop();
		paymentPresenter = null;
		if (completionReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(completionReceiver);
		}

		if (cancelReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(cancelReceiver);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A fragment left on the back stack, such as the add-UPI sheet, needs the dimming overlay
		// restored when the screen comes back.
		if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
			overlayView.setVisibility(View.VISIBLE);
		}
		SessionRecorder sessionRecorder = SessionRecorder.INSTANCE;
		sessionRecorder.setScreenName("payment");
		sessionRecorder.setTimeout(180000);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		showProgress(false);
		switch (requestCode) {
			case 999:
				// A new card from the add-card screen replaces the selection and is paid at once,
				// skipping checkPaymentState. It is marked unsaved, so submitPayment uses the
				// Dortarix or payWithCard path.
				if (resultCode == RESULT_OK && data != null && data.hasExtra("new_card_data")) {
					selectedCard = (Card) data.getParcelableExtra("new_card_data");

					if (data.hasExtra("new_card_payment_summary")) {
						ArrayList<PaymentSummary> list = data.getParcelableArrayListExtra("new_card_payment_summary");
						if (CommonUtils.isNotEmpty(list)) {
							paymentSummaries = list;
							applyPaymentSummaries(list);
						}
					}

					handleRefreshedPayments(data);
					selectedPaymentMode = PaymentModes.card;
					isCardSaved = Boolean.FALSE;
					submitPayment();
				} else if (resultCode == RESULT_OK && data != null && data.hasExtra("refresh_payments")) {
					boolean shouldRemoveCoupon = data.getBooleanExtra("refresh_payments", false);

					if (data.hasExtra("new_card_payment_summary")) {
						ArrayList<PaymentSummary> list = data.getParcelableArrayListExtra("new_card_payment_summary");
						if (CommonUtils.isNotEmpty(list)) {
							paymentSummaries = list;
							applyPaymentSummaries(list);
						}
					}

					handleRefreshedPayments(data);
					if (shouldRemoveCoupon) {
						onBankOfferRemoved();
					}
				}
				break;
			case 105:
				if (resultCode == RESULT_OK) {
					// The gateway's JSON string is passed to the presenter only when non-empty;
					// the result's data intent is read without a null check.
					final String responseJsonString = data.getStringExtra("data");
					if (!CommonUtils.isEmpty(responseJsonString)) {
						paymentPresenter.onGatewayResponse(responseJsonString, "true");
					}
				}
				break;
			case 701:
			case 702:
			case 703:
			case 704:
				showProgress(false);
				showProgressDialog(false);
				// The payload goes to the presenter first, then the outcome is reported. If the
				// payload can't be parsed, dortarixResponse stays null for the failure reports
				// below.
				JSONObject dortarixResponse = null;
				if (data != null) {
					try {
						String payloadStr = data.getStringExtra("payload");
						dortarixResponse = new JSONObject(payloadStr);
						paymentPresenter.onDortarixResponse(dortarixResponse);
					} catch (Exception e) {
						CrashLogger.logException(e);
					}
				}
				if (data != null) {
					// transaction-charged defaults to false, so an OK result missing it is
					// reported by handleDortarixCallback as "failure".
					if (resultCode == RESULT_OK) {
						String payload = data.getStringExtra("payload");
						boolean transactionCharged = data.getBooleanExtra("transaction-charged", false);
						handleDortarixCallback(payload, transactionCharged);
					} else {
						notifyPresenterResult("false", true, "dortarix_cancel", dortarixResponse, null);
					}
				} else {
					notifyPresenterResult("false", true, "no_dortarix_response", dortarixResponse, null);
				}
				break;
			case 601:
				// After a successful link the options reload, and the confirmation screen opens
				// with the linked wallet and the current payableAmount; its answer comes back as
				// 602.
				if (resultCode == RESULT_OK) {
					paymentPresenter.loadPaymentOptions();
					ExtraKeys extraKeys = ExtraKeys.INSTANCE;
					WalletLinkingResultIntentModel walletLinkingResultIntentModel = (WalletLinkingResultIntentModel) data.getParcelableExtra(extraKeys.getExtraKey());
					Intent intent = new Intent(PaymentsActivity.this, WalletConfirmationActivity.class);
					intent.putExtra(extraKeys.getExtraKey(), new WalletConfirmationModel(
							walletLinkingResultIntentModel.getPaymentMode(), walletLinkingResultIntentModel.getWallet(), payableAmount));
					startActivityForResult(intent, 602);
				}
				break;
			case 602:
				// The confirmation returns the wallet to pay with. Its walletToken is replaced by
				// a non-empty token from the loaded wallet entry with the same pgName, and
				// startPayment then proceeds.
				if (resultCode == RESULT_OK) {
					WalletConfirmationResultIntentModel result = (WalletConfirmationResultIntentModel) data.getParcelableExtra(ExtraKeys.INSTANCE.getExtraKey());
					String walletPaymentId = result.getPaymentMode();
					Options walletObj = result.getWallet();
					if (walletPaymentId != null && walletObj != null) {
						setPayButtonState(getString(R.string.proceed_to_pay), true);
						selectedPaymentId = walletPaymentId;
						selectedWallet = walletObj;
						selectedPaymentMode = PaymentModes.wallet;
						selectedPosition = walletObj.getGatewayId();
						for (Modes modes : paymentModes) {
							if (modes.getPaymentMode().equals("wallet")) {
								for (Options options : modes.getOptions()) {
									if (options.getPgName().equals(selectedWallet.getPgName())) {
										if (!TextUtils.isEmpty(options.getWalletToken())) {
											selectedWallet.setWalletToken(options.getWalletToken());
										}
									}
								}
							}
						}

						startPayment();
					}
				}
				break;
			case 603:
				// Result of the confirmation screen that the pay button opens for an underfunded
				// Dortarix wallet; on OK the payment goes ahead.
				if (resultCode == RESULT_OK) {
					startPayment();
				}
				break;
			case 605:
				// The EMI screen returns a plan and either a stored card or an add-card choice. A
				// stored card is paid at once as a saved card. Add-card looks up the card mode's
				// gateway id, which stays 0 when no card mode exists, and opens the add-card
				// screen directly.
				if (resultCode == RESULT_OK && data != null) {
					paymentPresenter.setEmiPlan((EmiPlan) data.getParcelableExtra("RESULT_SELECTED_EMI_PLAN"));
					StoredCard storedCard = (StoredCard) data.getParcelableExtra("RESULT_STORED_CARD");
					AddCard addCard = (AddCard) data.getParcelableExtra("RESULT_ADD_CARD");

					if (storedCard != null) {
						setPayButtonState(getString(R.string.proceed_to_pay), true);
						selectedPaymentId = storedCard.getPaymentMode();
						selectedPaymentMode = PaymentModes.card;
						isCardSaved = Boolean.TRUE;
						selectedCard = storedCard.getStoredCard();
						selectedCard.setIsCardStored(1);
						selectedPosition = storedCard.getGatewayId();

						updateOptionSelection(PaymentModes.none.getValue(), false, -1);

						startPayment();
					} else if (addCard != null) {
						int cardGatewayId = 0;
						for (Modes mode : paymentOptionsResponse.getPaymentOptions().getModes()) {
							if (mode.getPaymentMode().equals("card")) {
								cardGatewayId = mode.getGatewayId();
								mode.getPaymentMode();
								break;
							}
						}

						selectedPosition = cardGatewayId;
						selectedPaymentMode = PaymentModes.card;
						isCardSaved = Boolean.FALSE;
						pendingAction = "check_bank_offers";
						updateOptionSelection(PaymentModes.none.getValue(), true, -1);
						launchCardFlow(amountPayable);
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back first clears the overlay and add-UPI state. An open sheet is then popped and the
		// mode deselected. With no sheet, the screen closes only while no payment is starting,
		// after two analytics events; otherwise a toast is shown.
		CommonUtils.hideKeyboard(this);
		recyclerView.setClickable(true);
		recyclerView.setEnabled(true);
		overlayView.setVisibility(View.GONE);
		isAddUpiShown = false;
		userMessage = null;

		FragmentManager fragmentManager = this.getSupportFragmentManager();
		if (fragmentManager.getBackStackEntryCount() > 0) {
			selectedPaymentMode = PaymentModes.none;
			fragmentManager.popBackStackImmediate();
			setPayButtonState(getString(R.string.select_payment_mode), false);
		} else if (!isPayEnabled) {
			String paymentFlow = paymentPresenter.isPostRequest() ? "post" : "pre";
			AnalyticsProps backProps = AnalyticsProps.create();
			backProps.setCategory(paymentPresenter.getCategoryKey());
			backProps.setRequestId(paymentPresenter.getRequestId());
			backProps.setFlowId(paymentPresenter.getFlowId());
			backProps.setMeta(null);
			backProps.setSource(paymentFlow);
			backProps.setItem(null);
			analyticsTracker.track(AnalyticsTrigger.OnlinePaymentClickBackClicked, backProps);
			AnalyticsProps pageProps = AnalyticsProps.create();
			pageProps.setAction("dismissed_post_request_payment");
			pageProps.setScreen("post_request_payment");
			pageProps.setFlowId(paymentPresenter.getFlowId());
			analyticsTracker.track(AnalyticsTrigger.PaymentsPageClicked, pageProps);
			super.onBackPressed();
		} else {
			ToastUtils.show(this, getString(R.string.payment_in_progress));
		}
	}

	/**
	 * Changes only the background and text. The button layout stays enabled from bindViews, so
	 * onClick checks selectedPaymentMode itself instead of relying on a disabled view.
	 */
	public final void setPayButtonState(String payButtonTextStr, boolean isEnabled) {
		if (isEnabled) {
			isPayEnabled = false;
			payButtonLayout.setBackgroundResource(R.drawable.bg_pay_button_enabled);
		} else {
			payButtonLayout.setBackgroundResource(R.drawable.bg_pay_button_disabled);
		}
		CommonUtils.setHtmlText(payButtonTextStr, payButtonText);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.view_details) {
			CommonUtils.hideKeyboard(this);
			recyclerView.setClickable(true);
			recyclerView.setEnabled(true);
			overlayView.setVisibility(View.GONE);
			isAddUpiShown = false;
			userMessage = null;
			FragmentManager fragmentManager = this.getSupportFragmentManager();
			if (fragmentManager.getBackStackEntryCount() > 0) {
				selectedPaymentMode = PaymentModes.none;
				fragmentManager.popBackStackImmediate();
				setPayButtonState(getString(R.string.select_payment_mode), false);
			}
			scrollToSummary();
		} else if (id == R.id.pay_button) {
			if (!selectedPaymentMode.equals(PaymentModes.none)) {
				// With the add-UPI sheet open, paying needs a successful UPI validation and a
				// non-null message; otherwise a toast asks for a valid UPI id.
				if (isAddUpiShown && (!isCashbackEnabled || userMessage == null)) {
					ToastUtils.show(this, getString(R.string.enter_valid_upi));
				} else if (isWalletDortarixPayment()) {
					CommonUtils.hideKeyboard(this);
					Intent intent = new Intent(PaymentsActivity.this,
							WalletConfirmationActivity.class);
					intent.putExtra(ExtraKeys.INSTANCE.getExtraKey(),
							new WalletConfirmationModel(
									getSelectedPaymentId(), selectedWallet, payableAmount));
					startActivityForResult(intent, 603);
					isPayEnabled = false;
					FragmentManager fragmentManager = this.getSupportFragmentManager();
					if (fragmentManager.getBackStackEntryCount() > 0) {
						fragmentManager.popBackStackImmediate();
						overlayView.setVisibility(View.GONE);
					}
				} else {
					CommonUtils.hideKeyboard(this);
					startPayment();
				}
			} else {
				ToastUtils.show(this, getString(R.string.payment_mode_not_selected));
			}
		} else if (id == R.id.rate_card_info) {
			if (paymentOptionsResponse.getRateCard() != null) {
				RateCardDialogFragment.newInstance(paymentOptionsResponse.getRateCard()).show(getSupportFragmentManager(), "rate_card_dialog");
			} else {
				ToastUtils.show(v.getContext(), v.getContext().getString(R.string.something_went_wrong));
			}
		}
	}

	/**
	 * Marks a payment as starting, then asks the presenter to check state for the chosen mode. The
	 * pendingAction set alongside tells onPaymentActionResponse how to continue: card goes to a
	 * CVV dialog or submitPayment, bank and UPI go to submitPayment, and wallet goes through
	 * startWalletPayment. Cash on delivery submits straight away in the post-request flow; in the
	 * pre-request flow it checks the summary first.
	 */
	public final void startPayment() {
		isPayEnabled = true;
		switch (selectedPaymentMode) {
			case card:
				// The card branch needs selectedCard to be non-null, and the netbanking branch
				// needs activeBanks.
				paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, selectedPaymentId, selectedCard.getCardToken(),
						selectedCard.getCardBrand(), "apply_bank_offer", selectedCard.getOfferCode(), useCouponDiscount);
				pendingAction = "apply_bank_offer";
				break;
			case wallet:
				startWalletPayment(selectedWallet.isLinkRequired());
				break;
			case netbanking: {
				paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, selectedPaymentId, activeBanks.getIbiboCode(),
						null, "", activeBanks.getOfferCode(), useCouponDiscount);
				pendingAction = "check_state_banks";
				String paymentFlow = !paymentPresenter.isPostRequest() ? "pre" : "post";
				AnalyticsProps props = AnalyticsProps.create();
				props.setItem(activeBanks.getPaymentMethod());
				props.setCategory(paymentPresenter.getCategoryKey());
				props.setRequestId(paymentPresenter.getRequestId());
				props.setSource(paymentFlow);
				props.setFlowId(paymentPresenter.getFlowId());
				props.setMeta(null);
				analyticsTracker.track(AnalyticsTrigger.OnlinePaymentSelectBankClicked, props);
				break;
			}
			case upi: {
				// A null selectedUpi (a saved or newly typed UPI id) sends null for both the app
				// code and the offer code.
				paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, selectedPaymentId, selectedUpi != null ? selectedUpi.getUcCode() : null, null,
						"", selectedUpi != null ? selectedUpi.getOfferCode() : null, useCouponDiscount);
				pendingAction = "check_state_upi";
				String paymentFlow = !paymentPresenter.isPostRequest() ? "pre" : "post";
				AnalyticsProps props = AnalyticsProps.create();
				props.setItem(selectedUpi != null ? selectedUpi.getAppName() : null);
				props.setCategory(paymentPresenter.getCategoryKey());
				props.setRequestId(paymentPresenter.getRequestId());
				props.setSource(paymentFlow);
				props.setFlowId(paymentPresenter.getFlowId());
				props.setMeta(null);
				analyticsTracker.track(AnalyticsTrigger.OnlinePaymentSelectUpiClicked, props);
				FragmentManager fragmentManager = this.getSupportFragmentManager();
				if (fragmentManager.getBackStackEntryCount() > 0) {
					fragmentManager.popBackStackImmediate();
					overlayView.setVisibility(View.GONE);
				}
				break;
			}
			case cod:
				if (paymentPresenter.isPostRequest()) {
					submitPayment();
				} else {
					checkCodState();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onRefresh() {
		noInternetView.hide();
		paymentPresenter.loadPaymentOptions();
	}

	@Override
	public int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public PaymentModes getSelectedPaymentMode() {
		return selectedPaymentMode;
	}

	public String getSelectedPaymentId() {
		return selectedPaymentId;
	}

	@Override
	public Options getSelectedWallet() {
		return selectedWallet;
	}

	@Override
	public ActiveBanks getSelectedBank() {
		return activeBanks;
	}

	@Override
	public UpiApps getSelectedUpi() {
		return selectedUpi;
	}

	@Override
	public SavedVpaModel getSavedVpa() {
		return savedVpa;
	}

	@Override
	public Card getSelectedCard() {
		return selectedCard;
	}

	@Override
	public String getUserMessage() {
		return userMessage;
	}

	@Override
	public FrameLayout getContainerLayout() {
		return containerLayout;
	}

	@NonNull
	@Override
	public Context getViewContext() {
		return this;
	}

	@Override
	public void onApplyCouponClicked(int gatewayId, String couponCodeString) {
		CommonUtils.hideKeyboard(this);
		if (!isCouponApplied) {
			couponCode = couponCodeString;
			paymentPresenter.refreshSummary(hasCreditsApplied, couponCodeString, "apply_coupon", true,
					getPaymentType());
			pendingAction = "apply_coupon";
		} else {
			pendingAction = "remove_coupon";
			resetCodSelection();
			paymentPresenter.refreshSummary(hasCreditsApplied, null, "remove_coupon", true,
					getPaymentType());
		}

		String couponTag = isCouponApplied ? "RMEMOVE" : "APPLY";
		AnalyticsProps clickProps = AnalyticsProps.create();
		clickProps.setItem(couponCodeString);
		clickProps.setCategory("");
		clickProps.setRequestId("");
		clickProps.setSource(paymentPresenter.getSource());
		clickProps.setLabel(couponTag);
		clickProps.setFlowId(paymentPresenter.getFlowId());
		clickProps.setMeta(null);
		analyticsTracker.track(AnalyticsTrigger.OnlinePaymentApplyPromoCodeClicked, clickProps);
		AnalyticsProps promoProps = AnalyticsProps.create();
		promoProps.setPosition(0);
		promoProps.setSectionPosition(0);
		promoProps.setEntity("code", couponCodeString);
		promoProps.setFlowId(paymentPresenter.getFlowId());
		analyticsTracker.track(AnalyticsTrigger.PostRequestPaymentSelectedApplyPromocodeClicked, promoProps);
	}

	@Override
	public void onCouponRefresh() {
		// Re-requests the summary with the stored couponCode, sending false for credits and no
		// payment type.
		paymentPresenter.refreshSummary(false, couponCode, "apply_coupon", useCouponDiscount,
				null);
	}

	@Override
	public void onBankSelected(ActiveBanks banks, String gatewayId, int position, String code) {
		selectedPaymentMode = PaymentModes.netbanking;
		activeBanks = banks;
		banks.setSelectedCode(code);
		selectedPosition = position;
		paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, gatewayId, banks.getIbiboCode(),
				null, "check_state_banks", activeBanks.getOfferCode(), useCouponDiscount);
		pendingAction = "check_state_banks";
	}

	@Override
	public void onSeeAllUpiClicked(String gatewayId, int position, String code,
				   ArrayList<UpiApps> upiBanks, int bankOfferVisibility) {
		selectedPaymentMode = PaymentModes.upi;
		isCardSaved = Boolean.FALSE;
		selectedPosition = position;
		selectedItemCode = code;
		if (upiAppList.size() == 0) {
			upiAppList = upiBanks;
		}
		pendingAction = "check_state_see_al_upi_options";
		paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, gatewayId, null, null,
				"", null, useCouponDiscount);
		updateOptionSelection(gatewayId, false, bankOfferVisibility);
	}

	@Override
	public void onUpiAppChosen(UpiApps upiApps, String gatewayId, Integer position, String code) {
		selectedPaymentId = gatewayId;
		selectedPaymentMode = PaymentModes.upi;
		this.selectedUpi = upiApps;
		upiApps.setSelectedCode(code);
		selectedPosition = position;
		paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, gatewayId, upiApps.getUcCode(), null,
				"check_state_upi", this.selectedUpi.getOfferCode(), useCouponDiscount);
		pendingAction = "check_state_upi";
	}

	@Override
	public void scrollToCouponInput(int position, UCEditText editText) {
		// -1 means there is no coupon row. Otherwise the scroll and the keyboard wait 200 ms.
		if (position != -1) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					recyclerView.scrollToPosition(position);
					AppUtil.showKeyboard(editText, PaymentsActivity.this);
				}
			}, 200L);
		}
	}

	@Override
	public void onAddNewCardClicked(String gatewayId, int position, int cardVisibility) {
		selectedPosition = position;
		selectedPaymentMode = PaymentModes.card;
		isCardSaved = Boolean.FALSE;
		paymentPresenter.setEmiPlan(null);
		paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, gatewayId, null, null,
				"check_bank_offers", null, useCouponDiscount);
		pendingAction = "check_bank_offers";
		updateOptionSelection(gatewayId, true, cardVisibility);
		AnalyticsProps props = AnalyticsProps.create();
		props.setScreen("post_request_payment");
		props.setPosition(0);
		props.setSectionPosition(0);
		props.setFlowId(paymentPresenter.getFlowId());
		props.setSource("card_list");
		Analytics.INSTANCE.track(AnalyticsTrigger.SelectedAddNewCardClicked, props);
	}

	@Override
	public void onWalletSelected(String gatewayId, Options options, int walletVisibility) {
		setPayButtonState(getString(R.string.proceed_to_pay), true);
		selectedPaymentId = gatewayId;
		selectedWallet = options;
		selectedPaymentMode = PaymentModes.wallet;
		isCardSaved = Boolean.FALSE;
		selectedPosition = options.getGatewayId();
		updateOptionSelection(gatewayId, false, walletVisibility);
		AnalyticsProps props = AnalyticsProps.create();
		props.setScreen("post_request_payment");
		props.setPosition(0);
		props.setSectionPosition(0);
		props.setEntity("wallet", options.getPaymentMethod());
		props.setFlowId(paymentPresenter.getFlowId());
		Analytics.INSTANCE.track(AnalyticsTrigger.SelectedPaymodeWalletClicked, props);
	}

	@Override
	public void onWalletLinked() {
		// After linking, the payment continues without a balance check if the presenter reports
		// the wallet ready; otherwise its error is shown.
		if (paymentPresenter.isWalletReady(selectedWallet.getPaymentMethod())) {
			startWalletPayment(Boolean.FALSE);
		} else {
			showWalletError(paymentPresenter.getWalletError(selectedWallet.getPaymentMethod()));
		}
	}

	@Override
	public void onEmiClicked() {
		paymentPresenter.loadEmiPlans();
		AnalyticsProps props = AnalyticsProps.create();
		props.setPosition(0);
		props.setSectionPosition(0);
		props.setEntity("paymode", "");
		props.setExtra("paymode_entity", "");
		props.setFlowId(paymentPresenter.getFlowId());
		Analytics.INSTANCE.track(AnalyticsTrigger.PostRequestPaymentSelectedEmiClicked, props);
	}

	@Override
	public void onStoredCardSelected(String gatewayId, int position, StoredCards storedCards, int cardVisibility) {
		setPayButtonState(getString(R.string.proceed_to_pay), true);
		selectedPaymentId = gatewayId;
		selectedPaymentMode = PaymentModes.card;
		isCardSaved = Boolean.TRUE;
		selectedCard = toCard(storedCards);
		selectedCard.setIsCardStored(1);
		selectedPosition = position;
		paymentPresenter.setEmiPlan(null);
		updateOptionSelection(gatewayId, false, cardVisibility);
		int isAutoPayText = selectedCard == null || selectedCard.getAutoPayConfig() == null
				|| selectedCard.getAutoPayConfig().isAutoPayEnabled() != Boolean.TRUE ? 0 : 1;
		AnalyticsProps props = AnalyticsProps.create();
		props.setScreen("post_request_payment");
		props.setPosition(0);
		props.setSectionPosition(0);
		props.setEntity("card", storedCards.getCardName());
		props.setExtra("auto_pay_enabled", isAutoPayText);
		props.setFlowId(paymentPresenter.getFlowId());
		props.setSource("card_list");
		Analytics.INSTANCE.track(AnalyticsTrigger.SelectedPaymodeCardClicked, props);
	}

	@Override
	public void onSavedVpaSelected(String gatewayId, int position, String code, SavedVpaModel savedVpaModel,
				   int upiVisibility) {
		setPayButtonState(getString(R.string.proceed_to_pay), true);
		selectedPaymentId = gatewayId;
		selectedPaymentMode = PaymentModes.upi;
		isCardSaved = Boolean.FALSE;
		this.selectedUpi = null;
		savedVpa = savedVpaModel;
		selectedPosition = position;
		updateOptionSelection(gatewayId, false, upiVisibility);
		AnalyticsProps props = AnalyticsProps.create();
		props.setScreen("post_request_payment");
		props.setPosition(0);
		props.setSectionPosition(0);
		props.setEntity("upi", "");
		props.setFlowId(paymentPresenter.getFlowId());
		Analytics.INSTANCE.track(AnalyticsTrigger.SelectedPaymodeUpiClicked, props);
	}

	@Override
	public void onNetbankingSelected(String gatewayId, int position, String bankName, ActiveBanks bank,
				   ArrayList<ActiveBanks> bankList, int bankOfferVisibility) {
		setPayButtonState(getString(R.string.proceed_to_pay), true);
		selectedPaymentId = gatewayId;
		selectedPaymentMode = PaymentModes.netbanking;
		isCardSaved = Boolean.FALSE;
		activeBanks = bank;
		bank.setSelectedCode(bankName);
		selectedPosition = position;
		if (activeBankList.size() == 0) {
			activeBankList = bankList;
		}
		updateOptionSelection(gatewayId, false, bankOfferVisibility);
		updateBankSelection(bank.getPaymentMethod(), true);

		AnalyticsProps props = AnalyticsProps.create();
		props.setScreen("post_request_payment");
		props.setPosition(0);
		props.setSectionPosition(0);
		props.setEntity("netbank", activeBanks.getTitle());
		props.setFlowId(paymentPresenter.getFlowId());
		Analytics.INSTANCE.track(AnalyticsTrigger.SelectedPaymodeNetbankClicked, props);
	}

	@Override
	public void onSeeAllBanksClicked(String gatewayId, int position, String bankName, ArrayList<ActiveBanks> bankList,
				   int bankOfferVisibility) {
		selectedPaymentMode = PaymentModes.netbanking;
		isCardSaved = Boolean.FALSE;
		selectedPosition = position;
		selectedItemCode = bankName;
		if (activeBankList.size() == 0) {
			activeBankList = bankList;
		}
		pendingAction = "check_state_see_al_banks";
		paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, gatewayId, null, null,
				"", null, useCouponDiscount);
		updateOptionSelection(gatewayId, false, bankOfferVisibility);
		AnalyticsProps props = AnalyticsProps.create();
		props.setScreen("post_request_payment");
		props.setPosition(0);
		props.setSectionPosition(0);
		props.setFlowId(paymentPresenter.getFlowId());
		Analytics.INSTANCE.track(AnalyticsTrigger.SelectedViewMoreNetbankClicked, props);
	}

	@Override
	public void onUpiAppSelected(String gatewayId, int position, String code, UpiApps upiApps, int upiVisibility) {
		setPayButtonState(getString(R.string.proceed_to_pay), true);
		selectedPaymentId = gatewayId;
		selectedPaymentMode = PaymentModes.upi;
		isCardSaved = Boolean.FALSE;
		savedVpa = null;
		selectedUpi = upiApps;
		upiApps.setSelectedCode(code);
		selectedPosition = position;
		updateOptionSelection(gatewayId, false, upiVisibility);
		AnalyticsProps props = AnalyticsProps.create();
		props.setScreen("post_request_payment");
		props.setPosition(0);
		props.setSectionPosition(0);
		props.setEntity("upi", "");
		props.setFlowId(paymentPresenter.getFlowId());
		Analytics.INSTANCE.track(AnalyticsTrigger.SelectedPaymodeUpiClicked, props);
	}

	@Override
	public void onCodSelected(String gatewayId, int position, CodOptions options, int codVisibility) {
		setPayButtonState(getString(R.string.place_request), true);
		selectedPaymentId = gatewayId;
		codOptions = options;
		selectedPaymentMode = PaymentModes.cod;
		isCardSaved = Boolean.FALSE;
		selectedPosition = position;
		updateOptionSelection(gatewayId, false, codVisibility);
	}

	@Override
	public void onLinkWalletClicked(String gatewayId, Options options, int supportedUpi) {
		isCardSaved = Boolean.FALSE;
		// Amazon Pay on its own gateway can't be linked here. Through Dortarix it opens the Dortarix
		// flow and then reloads the options. Any other wallet first asks for confirmation in a
		// dialog.
		if (PaymentGatewayIds.get(options.getPgName()) == PaymentGatewayIds.WALLET_AMAZON_PAY) {
			Toast.makeText(this, "Error not Supported", Toast.LENGTH_SHORT).show();
		} else if (PaymentGatewayIds.get(options.getPgName()) == PaymentGatewayIds.DORTARIX && options.getPaymentMethod().equals("AMAZONPAY")) {
			DortarixManager dortarixManager = DortarixManager.INSTANCE;
			// The Dortarix flow's callback ignores its payload and reloads the options through
			// handleDortarixResult.
			getHostActivity();
			dortarixManager.startPayment(this, paymentPresenter.getDortarixPayload(),
                    payload -> handleDortarixResult(payload));
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View dialogView = getLayoutInflater().inflate(R.layout.dialog_link_wallet, null, false);
			CachedImageView logo = (CachedImageView) dialogView.findViewById(R.id.wallet_logo);
			UCTextView message = (UCTextView) dialogView.findViewById(R.id.wallet_title);
			UCTextView label = (UCTextView) dialogView.findViewById(R.id.wallet_phone);
			UCTextView footer = (UCTextView) dialogView.findViewById(R.id.wallet_message);
			CommonUtils.loadImage(options.getPgImageUrl(), logo);
			message.setText(getString(R.string.link_wallet_title, options.getDisplayName()));
			CommonUtils.setText(UserSession.INSTANCE.getPhoneNumber(),
					label);
			// The phone number view is hidden from the session recording.
			SessionRecorder.INSTANCE.hideView(dialogView.findViewById(R.id.wallet_phone));
			footer.setText(getString(R.string.link_wallet_message, options.getDisplayName()));

			AlertDialog dialog = builder.setView(dialogView)
					.setCancelable(true)
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int id) {
									dialogInterface.cancel();
								}
							}).setPositiveButton(R.string.link,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									paymentPresenter.linkWallet(PaymentsActivity.this, gatewayId, options);
								}
							}).create();

			// Dialog buttons can be fetched only once the dialog is showing, so their colors are
			// set in the show listener.
			dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialogInterface) {
					Button leftButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
					Button rightButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
					leftButton.setTextColor(Color.BLUE);
					rightButton.setTextColor(Color.BLUE);
				}
			});
			dialog.show();
		}

		AnalyticsProps props = AnalyticsProps.create();
		props.setScreen("post_request_payment");
		props.setPosition(0);
		props.setSectionPosition(0);
		props.setEntity("wallet", options.getPaymentMethod());
		props.setFlowId(paymentPresenter.getFlowId());
		Analytics.INSTANCE.track(AnalyticsTrigger.SelectedLinkWalletClicked, props);
	}

	@Override
	public void setPaymentInProgress(boolean isEnabled) {
		isPayEnabled = isEnabled;
	}

	@Override
	public void showNoInternet(boolean shouldShow) {
		if (shouldShow) {
			hideLoadingState();
			noInternetView.show();
			noInternetView.setRefreshClickListener(this);
		} else {
			noInternetView.hide();
		}
	}

	@Override
	public void onCashOnDeliverySelected() {
		selectCashOnDelivery();
	}

	@Override
	public void onBankSheetClosed() {
		isBankSheetShown = false;
		SelectBankFragment bankDrawer = (SelectBankFragment) getFragmentManager().findFragmentByTag("select_banks_fragment");
		if (bankDrawer != null) {
			getFragmentManager().beginTransaction().remove(bankDrawer).commit();
		}
	}

	@Override
	public void reapplyBankOffer() {
		isPaymentPending = true;
		switch (selectedPaymentMode) {
			case wallet:
				paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, selectedPaymentMode.getValue(), selectedWallet.getUcCode(),
						null, "", null, useCouponDiscount);
				break;
			case netbanking:
				paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, selectedPaymentMode.getValue(), activeBanks.getIbiboCode(),
						null, "", null, useCouponDiscount);
				break;
			case card:
				paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, selectedPaymentMode.getValue(), selectedCard.getCardToken(),
						selectedCard.getCardBrand(), "apply_bank_offer", null, useCouponDiscount);
				break;
			case cod:
				paymentPresenter.refreshSummary(hasCreditsApplied, couponCode, "apply_coupon", useCouponDiscount,
						getPaymentType());
				break;
			default:
				break;
		}
	}

	@Override
	public void onUpiSheetClosed() {
		isUpiSheetShown = false;
		SelectUpiFragment upiDrawer = (SelectUpiFragment) this.getSupportFragmentManager().findFragmentByTag("select_upi_fragment");
		if (upiDrawer != null) {
			this.getSupportFragmentManager().beginTransaction().remove(upiDrawer).commit();
		}
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		if (fragmentManager.getBackStackEntryCount() > 0) {
			fragmentManager.popBackStackImmediate();
		}
	}

	@Override
	public void showPaymentMessage(String message, Boolean isUpiPayment) {

		getViewContext();
		PaymentUtils.showMessage(this, message, true);
	}

	@Override
	public void closeScreen() {
		finish();
	}

	@Override
	public void onPaymentSuccess() {
		Intent intent = getIntent();
		intent.putExtra("payment_status", true);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onPaymentOptionsLoaded(PaymentOptionsResponseBaseModel paymentOptionsResponseBaseModel) {
		// paymentSummaries must be set before showPaymentOptions, because refreshPaymentList calls
		// hasZeroAmountPayable, which iterates it.
		paymentSummaries = paymentOptionsResponseBaseModel.getPaymentSummaryList();
		showPaymentOptions(paymentOptionsResponseBaseModel);
		CrashLogger.log(this, "Checking for amazon pay balance");
		onAmazonPayBalanceChecked(paymentOptionsResponseBaseModel);
	}

	@Override
	public void showEmiPlans(EmiPlansResponseModel emiPlansResponseModel) {
		ArrayList<StoredCard> availableStoredCards = new ArrayList<>();
		AddCard addCard = null;

		for (Modes modes : paymentOptionsResponse.getPaymentOptions().getModes()) {
			if (modes.getPaymentMode().equals("card")) {
				for (StoredCards storedCards : modes.getStoredCards()) {
					availableStoredCards.add(new StoredCard(
							PaymentOptionsTemplateTypes.STORED_CARD,
							modes.getPaymentMode(),
							modes.getGatewayId(),
							modes.getPgName(),
							toCard(storedCards), Boolean.FALSE,
							null, null, null, null, null, null
					));
				}

				addCard = new AddCard(
						PaymentOptionsTemplateTypes.ADD_CARD,
						modes.getPaymentMode(),
						Integer.valueOf(modes.getGatewayId()),
						modes.getPgName(), Boolean.FALSE,
						null, null,
						Boolean.FALSE, Boolean.FALSE, null, null
				);
				break;
			}
		}

		Intent intent = new Intent(PaymentsActivity.this, EmiPlansActivity.class);
		intent.putExtra("INTENT_EMI_PLANS", emiPlansResponseModel);
		intent.putParcelableArrayListExtra("INTENT_STORED_CARDS", availableStoredCards);
		intent.putExtra("INTENT_ADD_CARD", addCard);
		startActivityForResult(intent, 605);
	}

	@Override
	public void onCouponRemoved() {
		resetCouponState();
		switch (selectedPaymentMode) {
			case none:
				break;
			case card:
				paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, selectedPaymentMode.getValue(), selectedCard != null ? selectedCard.getCardToken() : null,
						selectedCard != null ? selectedCard.getCardBrand() : null, "apply_bank_offer", selectedCard != null ? selectedCard.getOfferCode() : null, useCouponDiscount);
				break;
			case wallet:
				paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, selectedPaymentMode.getValue(), selectedWallet != null ? selectedWallet.getUcCode() : null,
						null, pendingAction, selectedWallet != null ? selectedWallet.getOfferCode() : null, useCouponDiscount);
				break;
			case netbanking:
				paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, selectedPaymentMode.getValue(), activeBanks != null ? activeBanks.getIbiboCode() : null,
						null, pendingAction, activeBanks != null ? activeBanks.getOfferCode() : null, useCouponDiscount);
				break;
			case upi:
				break;
			case cod:
				paymentPresenter.refreshSummary(hasCreditsApplied, couponCode, "apply_coupon", useCouponDiscount, getPaymentType());
				break;
			case cash:
				break;
			case online_after_service:
				break;
			default:
				break;
		}
	}

	@Override
	public void onPromoCodeApplied(String promoCode) {
		AnalyticsProps props = AnalyticsProps.create();
		props.setRequestType(paymentPresenter.isPostRequest() ? "post-request" : "pre-request");
		// The code tracked comes from the promoCode field, not from the argument.
		props.setCouponCode(this.promoCode.getCouponCode());
		props.setAmount(payableAmount);
		analyticsTracker.track(AnalyticsTrigger.OnlinePaymentApplyPromoCodeSuccessful, props);
	}

	@Override
	public void onCreditsToggled(boolean applyCredits) {
		if (applyCredits) {
			pendingAction = "apply_credits";
		} else {
			pendingAction = "remove_credits";
			resetCodSelection();
		}
		this.hasCreditsApplied = applyCredits;
		paymentPresenter.refreshSummary(applyCredits, couponCode, "apply_credits", useCouponDiscount, getPaymentType());
		AnalyticsProps props = AnalyticsProps.create();
		props.setRequestType(paymentPresenter.isPostRequest() ? "post-request" : "pre-request");
		props.setAmount(payableAmount);
		analyticsTracker.track(AnalyticsTrigger.OnlinePaymentApplyCreditsApplied, props);
	}

	@Override
	public void onPaymentModePreselected(String source, String mode) {
		AnalyticsProps props = AnalyticsProps.create();
		props.setSource(source);
		props.setLabel(mode);
		props.setItem(mode);
		props.setDetails(null);
		props.setFlowId(paymentPresenter.getFlowId());
		analyticsTracker.track(AnalyticsTrigger.PaymentModePreselection, props);
	}

	@Override
	public void onCvvEntered(String cvv) {
		selectedCard.setCvv(cvv);
		submitPayment();
	}

	@Override
	public void onUpiValidated(boolean isValid, String message) {
		this.isCashbackEnabled = isValid;
		if (isValid) {
			setPayButtonState(this.getString(R.string.proceed_to_pay), isValid);
		} else {
			setPayButtonState(this.getString(R.string.select_payment_mode), isValid);
		}
		this.userMessage = message;
	}

	@Override
	public String getPaymentType() {
		if (payableAmount == 0.0 && paymentPresenter.isPostRequest()) {
			return PaymentModes.online_or_cod.toString();
		}
		switch (selectedPaymentMode) {
			case cod:
				if (codOptions != null) {
					return codOptions.getKey();
				} else {
					return PaymentModes.online_or_cod.toString();
				}
			default:
				if (payableAmount == 0.0) {
					return PaymentModes.online_or_cod.toString();
				} else {
					return "online";
				}
		}
	}

	@Override
	public void onWalletDeductionToggled(boolean isWalletOn) {
		// The flag is sent only with UPI payments, as makePayment's last argument.
		isWalletDeductionOn = isWalletOn;
		paymentPresenter.setWalletDeduction(isWalletOn);
	}

	@Override
	public void showProgress(boolean visibility) {
		if (progressBar != null) {
			if (visibility) {
				progressBar.setVisibility(View.VISIBLE);
				hideLoadingState();
			} else {
				progressBar.setVisibility(View.GONE);
				CommonUtils.setVisibility(View.VISIBLE, recyclerView, listContainer, toolbar);
				if (!isBankSheetShown && !isUpiSheetShown) {
					CommonUtils.setVisibility(View.GONE, fragmentContainer);
				} else {
					CommonUtils.setVisibility(View.VISIBLE, fragmentContainer);
				}
			}
		}
	}

	/**
	 * Rebuilds the screen from a fresh response. The response is stored before building, and
	 * paymentModes is read after building so it reflects removed UPI modes. Summaries are applied
	 * before refreshPaymentList so payableAmount is current when the zero-amount check runs, and
	 * refreshPaymentList builds the list a second time. An empty list or a missing presenter shows
	 * the no-internet view instead.
	 */
	public final void showPaymentOptions(PaymentOptionsResponseBaseModel paymentOptionsResponseBaseModel) {
		paymentOptionsResponse = paymentOptionsResponseBaseModel;
		ArrayList<PaymentBaseListModel> paymentBaseList = buildPaymentBaseList(paymentOptionsResponseBaseModel, true);
		if (CommonUtils.isNotEmpty(paymentBaseList) && paymentPresenter != null) {
			paymentAdapter = new PaymentOptionsAdapter(this, paymentBaseList, paymentOptionsResponseBaseModel, paymentPresenter.isPostRequest(), paymentOptionsResponseBaseModel.getRateCard() != null, paymentPresenter.getFlowId());
			recyclerView.setLayoutManager(new LinearLayoutManager(this));
			recyclerView.setAdapter(paymentAdapter);
			paymentModes = paymentOptionsResponseBaseModel.getPaymentOptions().getModes();
			setCouponState(0.0, "", null);
			if (CommonUtils.isNotEmpty(paymentOptionsResponseBaseModel.getPaymentSummaryList())) {
				applyPaymentSummaries(paymentOptionsResponseBaseModel.getPaymentSummaryList());
			}
			refreshPaymentList();
			showDisclaimer(paymentOptionsResponseBaseModel.getDisclaimerInfo());
		} else {
			showNoInternet(true);
			CrashLogger.log(this, "Payment Base  optionsList is Empty");
		}
	}

	@Override
	public void showProgressDialog(boolean visibility) {
		// Reads the shared static helper once; both showing and dismissing do nothing before
		// bindViews has created it.
		UcAnimationProgressBar helper = progressHelper;
		if (helper != null) {
			if (visibility) {
				helper.show(this, false);
			} else {
				helper.dismissIfShowing(this);
			}
		}
	}

	@Override
	public void onPaymentFlowReset() {

	}

	@Override
	public void logPaymentEvent(String event) {
		PaymentEventLogger.INSTANCE.logEvent(this, event);
	}

	private Unit handleDortarixResult(JSONObject payload) {
		onRefresh();
		return null;
	}

	public void notifyPresenterResult(String status, boolean hasFailed, String log,
									   JSONObject dortarixResponse, String rawResponse) {
		PaymentsPresenter presenter = paymentPresenter;
		if (presenter != null) {
			presenter.onPaymentResult(status, hasFailed, log, dortarixResponse, rawResponse);
		}
	}

	public final void showRateCard(RateCard rateCard) {
		// The info link appears, and opens the rate-card dialog through onClick, only when the
		// rate card has text.
		rateCardContainer.setVisibility(View.VISIBLE);
		CommonUtils.setText(String.valueOf(rateCard.getRate()), rateCardTitle);
		CommonUtils.setText(rateCard.getUnit(), rateCardAmount);
		if (CommonUtils.isNotEmpty(rateCard.getText())) {
			rateCardInfo.setVisibility(View.VISIBLE);
			rateCardInfo.setOnClickListener(this);
		} else {
			rateCardInfo.setVisibility(View.GONE);
		}

	}

	public final void scrollToSummary() {
		// Does nothing before the adapter exists or when it has no summary row (-1).
		if (paymentAdapter == null) {
			return;
		}
		int summaryPosition = paymentAdapter.getPosition("summary");
		if (summaryPosition != -1) {
			recyclerView.smoothScrollToPosition(summaryPosition);
		}
	}

	public final void handleDortarixCallback(@Nullable String payload, boolean transactionCharged) {
		// An empty payload reports empty_dortarix_response. A charged transaction reports
		// "success", otherwise "failure". Unparseable JSON reports parsing_error with the raw
		// payload and logs the exception.
		if (TextUtils.isEmpty(payload)) {
			notifyPresenterResult("false", true, "empty_dortarix_response", null, payload);
			return;
		}
		try {
			notifyPresenterResult(transactionCharged ? "success" : "failure", false, null, new JSONObject(payload), null);
		} catch (JSONException e) {
			notifyPresenterResult("false", true, "parsing_error", null, payload);
			CrashLogger.logException(e);
		}
	}

	public final void bindViews() {
		// Binds every view the other methods use, starts the pay button in its "select mode" state
		// and replaces the static progress helper with one bound to this activity.
		toolbar = findViewById(R.id.toolbar);
		setupToolbar(toolbar);
		progressBar = findViewById(R.id.progress_bar);
		recyclerView = findViewById(R.id.payment_options_list);
		fragmentContainer = findViewById(R.id.sheet_container);
		containerLayout = findViewById(R.id.container_layout);
		noInternetView = findViewById(R.id.no_internet_view);
		listContainer = findViewById(R.id.bottom_bar);
		totalAmountView = findViewById(R.id.amount_payable);
		backButton = findViewById(R.id.view_details);
		backButton.setOnClickListener(this);
		payButtonLayout = findViewById(R.id.pay_button);
		payButtonText = findViewById(R.id.pay_button_text);
		setPayButtonState(getString(R.string.select_payment_mode), false);
		payButtonLayout.setOnClickListener(this);
		payButtonLayout.setEnabled(true);
		rateCardContainer = findViewById(R.id.rate_card_container);
		rateCardTitle = findViewById(R.id.rate_card_title);
		rateCardAmount = findViewById(R.id.rate_card_amount);
		rateCardInfo = findViewById(R.id.rate_card_info);
		disclaimerContainer = findViewById(R.id.disclaimer_container);
		disclaimerTitle = findViewById(R.id.disclaimer_title);
		disclaimerText = findViewById(R.id.disclaimer_text);
		overlayView = findViewById(R.id.overlay);
		overlayView.setVisibility(View.GONE);
		progressHelper = new UcAnimationProgressBar(this);
	}

	public final void initPresenter() {
		// The flow handler has to be built first, because the presenter's constructor receives the
		// paymentFlowType, isPostRequestFlow and paymentFlowHandler fields it sets.
		try {
			PaymentsActivityModel paymentsActivityModel = (PaymentsActivityModel) getIntent()
					.getParcelableExtra(ExtraKeys.INSTANCE.getExtraKey());
			initPaymentFlowHandler(paymentsActivityModel);
			paymentPresenter = new PaymentsPresenterImpl(this, ApiClient.getInstance(), analyticsTracker,
					paymentsActivityModel, PaymentEventLogger.INSTANCE, CartRepository.Companion.getInstance(),
					UserSession.INSTANCE, paymentFlowType, isPostRequestFlow, paymentFlowHandler);
		} catch (ClassCastException e) {
			closeScreen();
		}
		paymentPresenter.onStart();
	}

	public final void initPaymentFlowHandler(PaymentsActivityModel paymentsActivityModel) {
		// A non-empty request id selects the post-request handler with the booking details;
		// otherwise the pre-request handler gets the cart. A null model closes the screen.
		if (paymentsActivityModel != null) {
			PaymentEventLogger.INSTANCE.trackEvent("ADD_PAYMENT_INFO", false, paymentsActivityModel.getServiceName(), 0, 0);
			isPostRequestFlow = !CommonUtils.isEmpty(paymentsActivityModel.getRequestId());
			if (isPostRequestFlow) {
				paymentFlowType = "post";
				paymentFlowHandler = new PostRequestFlowHandler(this, paymentsActivityModel.getCartId(),
						paymentsActivityModel.getBookingId(), paymentsActivityModel.getSubscriptionInfo(),
						paymentsActivityModel.getRequestId(), paymentsActivityModel.getServiceName(),
						createPaymentSourceProvider(), PaymentUtils.getEnvironment(this));
			} else {
				paymentFlowType = "pre";
				paymentFlowHandler = new PreRequestFlowHandler(this, PaymentUtils.getEnvironment(this),
						paymentsActivityModel.getCartId(), paymentsActivityModel.getCartItems(), createPaymentSourceProvider());
			}
		} else {
			closeScreen();
		}
	}

	public final PaymentSourceProvider createPaymentSourceProvider() {
		return new DefaultPaymentSourceProvider();
	}

	public final void hideLoadingState() {
		// Hides everything but the spinner and the no-internet view while loading.
		CommonUtils.setVisibility(View.GONE, fragmentContainer, recyclerView, listContainer, toolbar, disclaimerContainer);
	}

	public final void refreshPaymentList() {
		// For a zero amount it forces cash on delivery, labels the button "confirm" in the
		// post-request flow and "place request" otherwise, and after 200 ms shows the list without
		// the bank-offer and options sections. Otherwise the button resets only when nothing is
		// selected, and the full list is rebuilt. paymentAdapter must already exist.
		if (hasZeroAmountPayable()) {
			selectedPaymentMode = PaymentModes.cod;
			if (paymentPresenter != null && paymentPresenter.isPostRequest()) {
				setPayButtonState(getString(R.string.confirm), true);
			} else {
				setPayButtonState(getString(R.string.place_request), true);
			}
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					recyclerView.setVisibility(View.VISIBLE);
					updateOptionSelection(PaymentModes.none.getValue(), false, -1);
					ArrayList<PaymentBaseListModel> list = buildPaymentBaseList(paymentOptionsResponse, false);
					paymentAdapter.setItems(list);
					paymentAdapter.notifyDataSetChanged();
				}
			}, 200L);
		} else {
			if (selectedPaymentMode.equals(PaymentModes.none)) {
				setPayButtonState(getString(R.string.select_payment_mode), false);
			}

			ArrayList<PaymentBaseListModel> list = buildPaymentBaseList(paymentOptionsResponse, true);
			paymentAdapter.setItems(list);
			paymentAdapter.notifyDataSetChanged();
		}
	}

	public final boolean hasZeroAmountPayable() {
		// The "amount_payable" entry must equal 0.0 exactly; a missing entry counts as non-zero.
		for (PaymentSummary paymentSummary: paymentSummaries) {
			if (paymentSummary.getKey().equals("amount_payable") && paymentSummary.getAmount() == 0.0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Refreshes the visible mode rows other than the chosen one. A row is refreshed when
	 * clearAllSelection is set, when its mode differs from id, or when viewVisibility is not -1
	 * and differs from its index. With modes card, upi, wallet, id "upi" and viewVisibility 1,
	 * rows 0 and 2 refresh. RecyclerView returns null for off-screen positions, so only visible
	 * rows change.
	 */
	public void updateOptionSelection(String id, boolean clearAllSelection, int viewVisibility) {
		if (paymentAdapter == null) {
			return;
		}
		int optionsAdapterPosition = paymentAdapter.getPosition("options");

		PaymentOptionsAdapter.OptionsViewHolder baseViewHolder = (PaymentOptionsAdapter.OptionsViewHolder) recyclerView.findViewHolderForAdapterPosition(optionsAdapterPosition);
		if (baseViewHolder != null && baseViewHolder.optionsList != null) {
			for (int index = 0; index < paymentModes.size(); index++) {
				String currentIteratedId = paymentModes.get(index).getPaymentMode();
				if (clearAllSelection || (currentIteratedId != null && !currentIteratedId.equals(id)) || (viewVisibility != -1 && index != viewVisibility)) {
					PaymentModesAdapter.ModeViewHolder optionsViewHolder = (PaymentModesAdapter.ModeViewHolder) baseViewHolder.optionsList
							.findViewHolderForAdapterPosition(index);
					if (optionsViewHolder != null) {
						optionsViewHolder.refreshSelection(currentIteratedId);
					}
				}
			}
		}
	}

	public final void updateBankSelection(String id, boolean state) {
		// Marks only the bank whose payment method equals id when state is true; an empty id with
		// false clears every mark.
		for (int index = 0; index < activeBankList.size(); index++) {
			if (activeBankList.get(index).getPaymentMethod().equals(id) && state) {
				activeBankList.get(index).setSelected(true);
			} else {
				activeBankList.get(index).setSelected(false);
			}
		}
	}

	public final void checkCodState() {
		// With no summary the booking is placed at once. Otherwise the summary refresh runs first,
		// and its response, under check_state_cod, places the booking.
		selectedPaymentMode = PaymentModes.cod;
		pendingAction = "check_state_cod";
		if (paymentSummaries == null || paymentSummaries.size() == 0) {
			sendPaymentRequest();
		} else {
			paymentPresenter.refreshSummary(hasCreditsApplied, couponCode, "check_state_cod", useCouponDiscount, getPaymentType());
		}
	}

	public final void selectCashOnDelivery() {
		// The "online_after_service" key makes getPaymentType report it for this selection before
		// checkCodState runs.
		setPayButtonState(getString(R.string.place_request), true);
		selectedPaymentId = PaymentModes.cod.getValue();
		codOptions = new CodOptions();
		codOptions.setKey("online_after_service");
		selectedPaymentMode = PaymentModes.cod;
		selectedPosition = 0;
		updateOptionSelection(PaymentModes.cod.getValue(), false, -1);
		checkCodState();
	}

	public final void handleRefreshedPayments(Intent data) {
		if (data.getBooleanExtra("is_coupon_removed", false)) {
			resetCouponState();
		}
	}

	public final void sendPaymentRequest() {
		// Places the booking with the current credits, promo, amount, payment type, mode value and
		// summary list.
		paymentPresenter.placeBooking(ucCreditsAmount, promoCode, payableAmount, getPaymentType(), false,
				selectedPaymentMode
						.getValue(), paymentSummaries);
	}

	/**
	 * True only for a Dortarix wallet with balance check on whose balance is strictly below the
	 * amount, e.g. 500 payable against 300 balance.
	 */
	public final boolean isWalletDortarixPayment() {
		return selectedPaymentMode == PaymentModes.wallet
				&& PaymentGatewayIds.get(selectedWallet.getPgName()) == PaymentGatewayIds.DORTARIX
				&& selectedWallet.isToCheckEligibility() && payableAmount > selectedWallet.getCurrentBalance();
	}

	public final void updateSheetAmount(String amount) {
		// Each sheet is looked up through the manager that added it: framework for banks, support
		// for UPI.
		if (isBankSheetShown) {
			SelectBankFragment bankDrawer = (SelectBankFragment) getFragmentManager().findFragmentByTag("select_banks_fragment");
			if (bankDrawer != null) {
				bankDrawer.updateAmount(amount);
				bankDrawer.setAmountUpdated(true);
			}
		} else if (isUpiSheetShown) {
			SelectUpiFragment upiDrawer = (SelectUpiFragment) getSupportFragmentManager().findFragmentByTag("select_upi_fragment");
			if (upiDrawer != null) {
				upiDrawer.updateAmount(amount);
				upiDrawer.setAmountUpdated(true);
			}
		}
	}

	public final void hideAmountViews() {
		// Hidden when a rate card takes the bottom bar's place.
		totalAmountView.setVisibility(View.GONE);
		backButton.setVisibility(View.GONE);
	}

	public final void resetCouponState() {
		// paymentAdapter must exist; the adapter's coupon row and promoCode are cleared together.
		couponCode = "";
		isCouponApplied = false;
		paymentAdapter.setCoupon(null, "");
		setCouponState(0.0, "", null);
	}

	/**
	 * A zero amount in the post-request flow is sent as cash and switches the mode to cash.
	 * Otherwise each mode sends its own instrument code and tag ("CC", "NB", "wallet", "upi"), and
	 * modes with a zero amount place a booking instead. Cash on delivery and pay-after-service
	 * always place a booking.
	 */
	public void submitPayment() {
		if (payableAmount == 0.0 && paymentPresenter.isPostRequest()) {
			selectedPaymentMode = PaymentModes.cash;
			paymentPresenter.makePayment(selectedPosition, ucCreditsAmount, promoCode,
					payableAmount, getPaymentType(), selectedPaymentMode,
					null, null, "CASH", null,
					bankOfferDiscount, paymentSummaries, null, null,
					null, null);
		} else {
			switch (selectedPaymentMode) {
				case card:
					if (payableAmount == 0.0) {
						sendPaymentRequest();
					} else if (paymentOptionsResponse != null && selectedCard != null) {
						// Offer codes are dropped while isPaymentPending is set; the same rule
						// applies in every mode below.
						String offerCode = isPaymentPending ? null : selectedCard.getOfferCode();

						// The card gateway decides the path. With Dortarix the token goes without a
						// card reference. A saved card also sends its reference and TRUE. Any
						// other card is handed whole to payWithCard.
						if (isCardDortarix()) {
							paymentPresenter.makePayment(selectedPosition, ucCreditsAmount, promoCode,
									payableAmount, getPaymentType(), selectedPaymentMode,
									selectedCard.getCardToken(), selectedCard.getCardBrand(), "CC", offerCode,
									bankOfferDiscount, paymentSummaries, null, null,
									null, null);
						} else if (isCardSaved != null && isCardSaved) {
							paymentPresenter.makePayment(selectedPosition, ucCreditsAmount, promoCode,
									payableAmount, getPaymentType(), selectedPaymentMode,
									selectedCard.getCardToken(), selectedCard.getCardBrand(), "CC", offerCode,
									bankOfferDiscount, paymentSummaries, selectedCard.getCardToken(),
									Boolean.TRUE, null, null);
						} else {
							paymentPresenter.payWithCard(selectedCard, selectedPosition, ucCreditsAmount, promoCode,
									payableAmount, getPaymentType(), selectedPaymentMode,
									selectedCard.getCardToken(), selectedCard.getCardBrand(), offerCode,
									bankOfferDiscount, paymentSummaries, isCardSaved, selectedCard.isCardStored().intValue() == 1);
						}
					}
					break;
				case netbanking:
					if (payableAmount == 0.0) {
						sendPaymentRequest();
					} else if (activeBanks != null) {
						String bankOfferCode = isPaymentPending ? null : activeBanks.getOfferCode();
						paymentPresenter.makePayment(selectedPosition, ucCreditsAmount, promoCode, payableAmount,
								getPaymentType(), selectedPaymentMode, activeBanks.getIbiboCode(), null,
								"NB", bankOfferCode,
								bankOfferDiscount, paymentSummaries, null, null,
								null, null);
					}
					break;
				case wallet:
					if (payableAmount == 0.0) {
						sendPaymentRequest();
					} else {
						String walletOfferCode = isPaymentPending ? null : selectedWallet.getOfferCode();
						if (selectedWallet != null) {
							paymentPresenter.makePayment(selectedPosition, ucCreditsAmount, promoCode, payableAmount, getPaymentType(),
									selectedPaymentMode,
									selectedWallet.getUcCode(), null, "wallet",
									walletOfferCode,
									bankOfferDiscount, paymentSummaries, null, null,
									null, null);
						}
					}
					break;
				case upi:
					// With no app chosen (a saved or newly typed UPI id) the payment goes out with
					// no instrument and no offer code.
					if (payableAmount == 0.0) {
						sendPaymentRequest();
					} else if (selectedUpi != null) {
						String upiOfferCode = isPaymentPending ? null : selectedUpi.getOfferCode();
						paymentPresenter.makePayment(selectedPosition, ucCreditsAmount, promoCode, payableAmount, getPaymentType(),
								selectedPaymentMode,
								selectedUpi.getUcCode(), null, "upi",
								upiOfferCode,
								bankOfferDiscount, paymentSummaries, null, null,
								null, isWalletDeductionOn);
					} else {
						paymentPresenter.makePayment(selectedPosition, ucCreditsAmount, promoCode, payableAmount, getPaymentType(),
								selectedPaymentMode,
								null, null, "upi",
								null,
								bankOfferDiscount, paymentSummaries, null, null,
								null, isWalletDeductionOn);
					}
					break;
				case cod:
				case online_after_service:
					sendPaymentRequest();
					break;
				default:
					break;
			}
		}
		// The pending flag clears after every branch, including those that send nothing.
		isPaymentPending = false;
	}

	public final boolean isCardDortarix() {
		// The first mode named "card" decides, comparing trimmed values without regard to case;
		// with no card mode the answer is false.
		for (Modes mode : paymentOptionsResponse.getPaymentOptions().getModes()) {
			if (mode.getPaymentMode().trim().equalsIgnoreCase("card")) {
				return mode.getPgName().trim().equalsIgnoreCase("Dortarix");
			}
		}
		return false;
	}

	public final Card toCard(StoredCards storedCards) {
		// Copies a list entry into a Card, boxing its flags and converting the CVV and stored
		// values with Integer.valueOf.
		return new Card(
				storedCards.getExpiryMonth(),
				storedCards.getCardMode(),
				Integer.valueOf(storedCards.getCardCvv()),
				storedCards.getCardNo(),
				storedCards.getCardToken(),
				storedCards.getCardType(),
				storedCards.getExpiryYear(),
				storedCards.getNameOnCard(),
				storedCards.getCardBin(),
				storedCards.isDomestic(),
				storedCards.getIssuingBank(),
				storedCards.getIssuingBankCode(),
				storedCards.getOfferCode(),
				storedCards.getOfferText(),
				storedCards.getCvv(),
				Integer.valueOf(storedCards.getCardStored()),
				Boolean.valueOf(storedCards.isSelected()),
				storedCards.getCardBrand(),
				storedCards.getCardName(),
				Boolean.FALSE,
				Boolean.valueOf(storedCards.isPreSelected()),
				Boolean.valueOf(storedCards.isDisable()),
				storedCards.getAutoPayConfig(),
				Boolean.valueOf(storedCards.getToDoPayLater()),
				storedCards.getDoAuthForAutoPay()
		);
	}

	public final void launchCardFlow(String amount) {
		// The coupon code is passed only while it is in use. The screen's answer comes back as
		// request 999 in onActivityResult.
		String couponCodeStr = useCouponDiscount ? couponCode : null;
		ExtraKeys.INSTANCE.launchAddCard(this, 999, "", hasCreditsApplied, paymentPresenter.getBookingId(), paymentPresenter.getFlowId(),
				couponCodeStr, selectedPaymentMode.getValue(), paymentPresenter.isPostRequest(), paymentPresenter.getServiceKey(), paymentPresenter.getRequestId(), amount, paymentPresenter.getCityKey(), paymentPresenter.getPaymentSessionId(), paymentOptionsResponse.getAutoPayDetails(), null, false,
				false, "post_request_payment", Boolean.FALSE, null, paymentSummaries, null);
	}

	public final void applyPaymentSummaries(ArrayList<PaymentSummary> paymentSummaries) {
		// Credits are reset first, so a list without a "uc_credits" entry leaves credits off.
		// Worked case: amount_payable 450, bank_offer 50 and applied uc_credits 100 give
		// payableAmount 450, bankOfferDiscount 50, ucCreditsAmount 100 and hasCreditsApplied true.
		// The bank offer and coupon state keep their old values when their entries are missing.
		ucCreditsAmount = 0.0;
		hasCreditsApplied = false;
		for (PaymentSummary paymentSummary : paymentSummaries) {
			switch (paymentSummary.getKey()) {
				case "amount_payable":
					setPayableAmount(paymentSummary.getAmount());
					setAmountPayableText(paymentSummary.getValueText());
					updateSheetAmount(paymentSummary.getValueText());
					amountPayable = paymentSummary.getValueText();
					break;
				case "bank_offer":
					setBankOfferDiscount(paymentSummary.getAmount());
					break;
				case "uc_credits":
					if (paymentSummary.isApplied()) {
						setCreditsAmount(paymentSummary.getAmount());
						hasCreditsApplied = true;
					} else {
						setCreditsAmount(0.0);
						hasCreditsApplied = false;
					}
					break;
				case "coupon_discount":
					if (useCouponDiscount) {
						setCouponState(paymentSummary.getAmount(), paymentSummary.getCouponCode(), paymentSummary.getName());
					}
					break;
				default:
					break;
			}
		}
	}

	public final void applyCouponSummary(ArrayList<PaymentSummary> paymentSummaries) {
		// Applies only the coupon entry. onPaymentActionResponse calls it after its switch, so a
		// useCouponDiscount changed there takes effect in the same response.
		for (PaymentSummary paymentSummary : paymentSummaries) {
			switch (paymentSummary.getKey()) {
				case "coupon_discount":
					if (useCouponDiscount) {
						setCouponState(paymentSummary.getAmount(), paymentSummary.getCouponCode(), paymentSummary.getName());
					}
					break;
				default:
					break;
			}
		}
	}

	public final void showDisclaimer(DisclaimerInfo disclaimerInfo) {
		// Only non-empty fields overwrite the current text. The title color is applied to the
		// indicator text, and Color.parseColor throws IllegalArgumentException for a string it
		// can't parse.
		if (disclaimerInfo != null) {
			disclaimerContainer.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(disclaimerInfo.getTitle())) {
				CommonUtils.setText(disclaimerInfo.getTitle(), disclaimerTitle);
			}
			if (!TextUtils.isEmpty(disclaimerInfo.getIndicatorText())) {
				CommonUtils.setText(disclaimerInfo.getIndicatorText(), disclaimerText);
			}
			if (!TextUtils.isEmpty(disclaimerInfo.getTitleColor())) {
				disclaimerText.setTextColor(Color.parseColor(disclaimerInfo.getTitleColor()));
			}
		} else {
			disclaimerContainer.setVisibility(View.GONE);
		}
	}

	public final void onAmazonPayBalanceChecked(PaymentOptionsResponseBaseModel paymentOptionsResponse) {
	}

	public void setCreditsAmount(double credits) {
		ucCreditsAmount = credits;
	}

	public void setPayableAmount(double amount) {
		payableAmount = amount;
	}

	public final void setAmountPayableText(String amount) {
		CommonUtils.setHtmlText(amount, totalAmountView);
	}

	public void setCouponState(double discountAmount, String couponCode, String couponTitle) {
		promoCode.setDiscount(discountAmount);
		promoCode.setCouponCode(couponCode);
		promoCode.setTitle(couponTitle);
	}

	public void setBankOfferDiscount(double bankOfferDiscount) {
		this.bankOfferDiscount = bankOfferDiscount;
	}

	public void resetNetbankingState() {
		// A selected bank that is up keeps the selection and the "place request" button. Otherwise
		// every bank mark is cleared and the button reset.
		if (selectedPaymentMode.equals(PaymentModes.netbanking)) {
			for (ActiveBanks bank : activeBankList) {
				if (bank.isSelected() && bank.isUp()) {
					setPayButtonState(getString(R.string.place_request), true);
					return;
				}
			}
			updateBankSelection("", false);
			resetPayButton();
		}
	}

	public final void resetCodSelection() {
		if (selectedPaymentMode.equals(PaymentModes.cod)) {
			resetPayButton();
		}
	}

	public final void resetPaymentMode() {
		// Clears the flag and the mode at once; the row refresh waits 300 ms.
		isPayEnabled = false;
		selectedPaymentMode = PaymentModes.none;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				recyclerView.setVisibility(View.VISIBLE);
				updateOptionSelection(PaymentModes.none.getValue(), false, -1);
			}
		}, 300L);
	}

	@Override
	public void resetPayButton() {
		resetPaymentMode();
		setPayButtonState(getString(R.string.select_payment_mode), false);
	}

	@Override
	public void onBankOfferRemoved() {
		resetPaymentMode();
		pendingAction = "remove_bank_offer";
		paymentPresenter.refreshSummary(hasCreditsApplied, couponCode, "remove_bank_offer", useCouponDiscount, getPaymentType());
	}

	public final void startWalletPayment(Boolean checkBalance) {
		// With checkBalance set and the wallet not ready, a stored error is shown, or else the
		// balance is fetched behind the spinner, and nothing more happens. Otherwise the state
		// check under check_state_wallet leads to submitPayment.
		if (checkBalance && !paymentPresenter.isWalletReady(selectedWallet.getPaymentMethod())) {
			if (paymentPresenter.getWalletError(selectedWallet.getPaymentMethod()) != null) {
				showWalletError(paymentPresenter.getWalletError(selectedWallet.getPaymentMethod()));
			} else {
				showProgress(true);
				paymentPresenter.fetchWalletBalance(payableAmount, UserSession.INSTANCE.getUserId(), selectedWallet.getGatewayId());
			}
			return;
		}
		paymentPresenter.checkPaymentState(hasCreditsApplied, couponCode, selectedPaymentId, selectedWallet.getUcCode(),
				null, "", selectedWallet.getOfferCode(), useCouponDiscount);
		pendingAction = "check_state_wallet";
		String paymentFlow = paymentPresenter.isPostRequest() ? "post" : "pre";
		AnalyticsProps props = AnalyticsProps.create();
		props.setItem(selectedWallet.getPgName());
		props.setLabel(selectedWallet.getDisplayName());
		props.setCategory(paymentPresenter.getCategoryKey());
		props.setRequestId(paymentPresenter.getRequestId());
		props.setSource(paymentFlow);
		props.setFlowId(paymentPresenter.getFlowId());
		props.setMeta(null);
		analyticsTracker.track(AnalyticsTrigger.OnlinePaymentSelectWalletClicked, props);
	}

	@Override
	public void onAddNewUpiClicked(String paymentModeId, int walletVisibility, int optionsVisibility) {
		new AddUpiFragment();
		AddUpiFragment upiAddFragment = AddUpiFragment.Companion.newInstance();
		androidx.fragment.app.FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
		fragmentTransaction.add(R.id.add_upi_container, upiAddFragment, "add_upi_fragment");
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();


		selectedPaymentId = paymentModeId;
		selectedPaymentMode = PaymentModes.upi;
		isCardSaved = Boolean.FALSE;
		this.selectedPosition = walletVisibility;
		selectedUpi = null;
		savedVpa = null;
		isAddUpiShown = true;

		updateOptionSelection(paymentModeId, true, optionsVisibility);
		setPayButtonState(getString(R.string.select_payment_mode), false);

		recyclerView.setClickable(false);
		recyclerView.setEnabled(false);
		overlayView.setVisibility(View.VISIBLE);
		overlayView.setEnabled(false);
		overlayView.setClickable(true);

		AnalyticsProps props = AnalyticsProps.create();
		props.setScreen("post_request_payment");
		props.setPosition(0);
		props.setSectionPosition(0);
		props.setFlowId(paymentPresenter.getFlowId());
		Analytics.INSTANCE.track(AnalyticsTrigger.SelectedAddNewUpiClicked, props);
	}

	@Override
	public void showSummarySplit(String paymentType, List<PaymentSummarySplit> paymentSummarySplitModelList) {
		// Allows state loss, so the dialog can still be added after the activity has saved its
		// state.
		if (paymentSummarySplitModelList != null && paymentSummarySplitModelList.size() > 0) {
			getSupportFragmentManager().beginTransaction()
					.add(PaymentSummarySplitDialog.getInstance(
							new PaymentSplitDialogModel(paymentType, paymentSummarySplitModelList)), "summary_split_fragment")
					.commitAllowingStateLoss();
		}
	}

	@Override
	public void onPaymentActionResponse(PaymentActionResponseBaseModel actionResponse) {
		if (CommonUtils.isNotEmpty(actionResponse.getPaymentSummary())) {
			paymentSummaries = actionResponse.getPaymentSummary();
		}
		paymentAdapter.setSummary(actionResponse.getPaymentSummary());
		PaymentCommunication paymentCommunication = actionResponse.getPaymentCommunication();
		if (paymentCommunication != null) {
			applyPaymentSummaries(actionResponse.getPaymentSummary());
			showDisclaimer(actionResponse.getDisclaimerInfo());
			String pendingActionTemp = pendingAction;
			// A mismatch overrides the action to show its dialog, then pendingAction is restored
			// so the dialog's outcome can continue the original flow.
			if (actionResponse.getPaymentCommunication().getMismatch() != null) {
				pendingAction = "mismatch";
			}
			switch (pendingAction) {
				case "check_state_banks":
				case "check_state_wallet":
				case "check_state_upi":
					submitPayment();
					break;
				case "mismatch":
					MismatchDialogFragment.newInstance(useCouponDiscount ? couponCode : null, actionResponse.getPaymentCommunication().getMismatch())
							.show(getSupportFragmentManager(), "MismatchDialogFragment");
					pendingAction = pendingActionTemp;
					break;
				case "check_state_see_al_upi_options":
					showUpiSheet(amountPayable);
					break;
				case "apply_coupon":
				case "remove_coupon":
					// Any returned coupon counts as applied, even with an error, but its discount
					// is used only when the error is null. No coupon clears all coupon state.
					if (actionResponse.getPaymentCommunication().getCoupon() != null) {
						isCouponApplied = true;
						useCouponDiscount = actionResponse.getPaymentCommunication().getCoupon().getError() == null;
					} else {
						couponCode = "";
						isCouponApplied = false;
						useCouponDiscount = false;
						resetCouponState();
					}
					paymentAdapter.setCoupon(actionResponse.getPaymentCommunication().getCoupon(), couponCode);
					int couponPosition = paymentAdapter.getPosition("coupons");
					if (couponPosition != -1) {
						recyclerView.scrollToPosition(couponPosition);
					}
					break;
				case "check_state_cod":
					sendPaymentRequest();
					break;
				case "apply_bank_offer":
					// With a Dortarix card gateway the card payment waits for a CVV. onCvvEntered
					// then stores it on selectedCard and calls submitPayment.
					if (isCardDortarix()) {
						CvvDialogFragment.newInstance(selectedCard, actionResponse.getPaymentCommunication())
								.show(getSupportFragmentManager(), "CvvDialogFragment");
					} else {
						submitPayment();
					}
					break;
				case "check_bank_offers":
					launchCardFlow(amountPayable);
					break;
				case "check_state_see_al_banks":
					showSelectBankSheet(amountPayable);
					break;
				default:
					break;
			}
			applyCouponSummary(actionResponse.getPaymentSummary());
			if (paymentCommunication.getBankOffers() != null && paymentCommunication.getBankOffers().getOffers() != null) {
				paymentAdapter.setBankOffers(paymentCommunication.getBankOffers().getOffers());
			}
			refreshPaymentList();
			paymentAdapter.notifyDataSetChanged();
			// Keeping isPaymentPending through apply_bank_offer lets the submitPayment that
			// follows the CVV dialog still drop the offer code.
			if (!pendingAction.equals("apply_bank_offer")) {
				isPaymentPending = false;
			}
		} else {
			showProgress(false);
			getViewContext();
			getViewContext();
			ToastUtils.show(this, getString(R.string.something_went_wrong));
		}
	}

	@Override
	public void showWalletError(String message) {
		isPayEnabled = true;
		showProgress(false);
		DialogUtils.showAlert(this, TextUtils.isEmpty(message) ? getString(R.string.wallet_error) : message,
				getString(R.string.ok), null);
	}

	public final void showSelectBankSheet(String amount) {
		// Bank marks are cleared unless netbanking is already chosen. The sheet goes into
		// sheet_container through the framework FragmentManager under the tag that
		// onBankSheetClosed and updateSheetAmount look up.
		if (!selectedPaymentMode.equals(PaymentModes.netbanking)) {
			updateBankSelection("", false);
		}
		SelectBankFragment currentDrawer = SelectBankFragment
				.newInstance(new SelectBankActivityModel(paymentPresenter.getFlowId(),
						activeBankList, selectedPaymentMode.getValue(),
						selectedPosition, selectedItemCode, amount, "post"));

		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.add(R.id.sheet_container, currentDrawer, "select_banks_fragment");
		transaction.addToBackStack(null);
		transaction.commit();

		fragmentContainer.setVisibility(View.VISIBLE);
		isBankSheetShown = true;
	}

	public final void showUpiSheet(String amount) {
		// The sheet receives the first UPI list received and the row code, and is added through
		// the support FragmentManager under the tag onUpiSheetClosed and updateSheetAmount use.
		SelectUpiActivityModel upiActivityModel = new SelectUpiActivityModel(paymentPresenter.getFlowId(),
				upiAppList, selectedPaymentMode.getValue(),
				selectedPosition, selectedItemCode, amount);
		new SelectUpiFragment();
		SelectUpiFragment currentDrawer = SelectUpiFragment.Companion.newInstance(upiActivityModel);
		androidx.fragment.app.FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
		transaction.add(R.id.sheet_container, currentDrawer, "select_upi_fragment");
		transaction.addToBackStack(null);
		transaction.commit();
		fragmentContainer.setVisibility(View.VISIBLE);
		isUpiSheetShown = true;
	}
}
