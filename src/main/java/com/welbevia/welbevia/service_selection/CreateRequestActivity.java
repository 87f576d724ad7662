/*
 * Runs the question-and-answer screen for creating a service request: a pager of question
 * fragments, a bottom bar with the next button and package summary, subscription nudges, and price
 * and discount banners. Most of the work goes to a ServiceSelectionHelpers presenter, which
 * handleShortcutIntent builds from the launch intent. The activity implements the view interface
 * the presenter drives, plus many fragment callback interfaces, and mostly forwards each call to
 * the presenter or to one of its own view methods. onCreate must run bindViews before
 * handleShortcutIntent, because the presenter takes the login and location singletons assigned
 * there, and must run observeViewModel after it. Results from the login, subscription, checkout,
 * scheduled-pitch and location screens come back through onActivityResult by request code, while
 * price reports add to totalPrice until pendingPriceCount reaches zero.
 */
package com.welbevia.welbevia.service_selection;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.welbevia.analytics_client.third_party_analytics.userexperior.UserExperiorAnalytics;
import com.welbevia.analytics_client.ucanalytics.AnalyticsContext;
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler;
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender;
import com.welbevia.analytics_client.ucanalytics.ScreenTracker;
import com.welbevia.reactnative.views.ReactNativeLauncher;
import com.welbevia.welbevia.compass.ErrorDialogFragment;
import com.welbevia.welbevia.compass.FusedLocationManager;
import com.welbevia.welbevia.compass.LocationPermissionManager;
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.QuestionItemsProvider;
import com.welbevia.welbevia.service_selection.fragments.collective.CollectionQuestionFragment;
import com.welbevia.welbevia.service_selection.fragments.date.DateFragment;
import com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.CtaModel2;
import com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.DynamicPricingFragment;
import com.welbevia.welbevia.service_selection.fragments.extra.ExtraFragment;
import com.welbevia.welbevia.service_selection.fragments.location.LocationFragment;
import com.welbevia.welbevia.service_selection.fragments.multi_location.ImportantTextCallback;
import com.welbevia.welbevia.service_selection.fragments.multi_select.MultiSelectCallbacks;
import com.welbevia.welbevia.service_selection.fragments.new_package.NewPackageView;
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType;
import com.welbevia.welbevia.service_selection.fragments.price_suggestive.PriceSuggestiveChooseFragment;
import com.welbevia.welbevia.service_selection.fragments.single_select.SingleSelectCallbacks;
import com.welbevia.welbevia.service_selection.fragments.static_text.StaticTextFragment;
import com.welbevia.welbevia.service_selection.fragments.static_text_bullet.StaticTextBulletFragment;
import com.welbevia.welbevia.service_selection.helpers.HappyHourManager;
import com.welbevia.welbevia.service_selection.helpers.HappyHourProvider;
import com.welbevia.welbevia.service_selection.helpers.QuestionsPagerAdapter;
import com.welbevia.welbevia.service_selection.helpers.ServiceSelectionHelpers;
import com.welbevia.welbevia.service_selection.helpers.ServiceSelectionQnaView;
import com.welbevia.welbevia.service_selection.helpers.ServiceSelectionView;
import com.welbevia.welbevia.service_selection.postoffice.savemoduledata.response.ActionData;
import com.welbevia.welbevia.service_selection.postoffice.savemoduledata.response.SaveModuleDataQnaResponseModel;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.ConfigUtil;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;
import com.welbevia.welbevia.ucshared.common.ActivityNavigator;
import com.welbevia.welbevia.ucshared.common.ActivityScreenSource;
import com.welbevia.welbevia.ucshared.common.PageTraceName;
import com.welbevia.welbevia.ucshared.common.RequestResult;
import com.welbevia.welbevia.ucshared.common.RequestType;
import com.welbevia.welbevia.ucshared.common.ScreenName;
import com.welbevia.welbevia.ucshared.common.UcPerfEventsTrackerWrapper;
import com.welbevia.welbevia.ucshared.common.ui.UCInfoBottomSheet;
import com.welbevia.welbevia.ucshared.create_request.CreateRequestNavigator;
import com.welbevia.welbevia.ucshared.extras.TapActionType;
import com.welbevia.welbevia.ucshared.extras.ToastMessenger;
import com.welbevia.welbevia.ucshared.extras.TrackingData;
import com.welbevia.welbevia.ucshared.location.LocationProvider;
import com.welbevia.welbevia.ucshared.location.LocationScreenResult;
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl;
import com.welbevia.welbevia.ucshared.models.CallToActionModel;
import com.welbevia.welbevia.ucshared.models.CategoryQuestions;
import com.welbevia.welbevia.ucshared.models.PackageCartItem;
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext;
import com.welbevia.welbevia.ucshared.models.ValueListener;
import com.welbevia.welbevia.ucshared.models.appconfig.UcInfoBottomSheetOrDialogModel;
import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionDynamicPricingModel;
import com.welbevia.welbevia.ucshared.models.create_request.SelectedSkuDetails;
import com.welbevia.welbevia.ucshared.models.create_request.VoucherDetails;
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel;
import com.welbevia.welbevia.ucshared.models.subscription.RewardType;
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionSource;
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionStatus;
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionType;
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionWebResponse;
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository;
import com.welbevia.welbevia.ucshared.subscription.SubscriberAnimationView;
import com.welbevia.welbevia.ucshared.subscription.SubscriptionActivityRequestModel;
import com.welbevia.welbevia.ucshared.utils.LocationResultHolder;
import com.welbevia.welbevia.ucshared.utils.LoginUtil;
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.NonSwipeableViewPager;
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar;
import com.welbevia.welbevia.widgetstore.circle_loader.CircleLoadingView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;
import com.welbevia.utilities.Utils;

import extras.UcColor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class CreateRequestActivity extends UcBaseActivity implements ServiceSelectionQnaView, PriceSuggestiveChooseFragment.PriceSuggestiveHost, 
        View.OnClickListener, SingleSelectCallbacks, MultiSelectCallbacks,
        StaticTextFragment.StaticTextListener, DateFragment.DateFragmentListener, ExtraFragment.ExtraFragmentListener, StaticTextBulletFragment.BulletFragmentHost, NewPackageView, LocationFragment.ImportantTextListener, ImportantTextCallback,
        QuestionItemsProvider, CrBottomSheet.CtaListener, DynamicPricingFragment.Listener, CollectionQuestionFragment.Callback, 
        QuestionDynamicPricingModel.PriceListener, ValueListener {

    /**
     * Pager with one fragment per question; showQuestions attaches questionsAdapter, setQuestions
     * refreshes it, and selectTab moves between pages.
     */
    public NonSwipeableViewPager questionViewPager;
    public UCTextView percentageText, nextText, errorRibbonText,
            packageButtonCounter, packageButtonContinue, packageButtonAmount, packageButtonAmountTaxes, packageButtonMinAmount, subscribedStateNudgeText;
    public RelativeLayout nextButton, headerLayout;
    public ProgressBar questionProgress;
    public LinearLayout packageButtonContainer, priceContainer, packageButtonContinueContainer, subscriptionNudgeContainer;
    public QuestionsPagerAdapter questionsAdapter;
    public ViewGroup nextLoaderContainer;
    public View loaderInterstitial;
    public UCTextView toolbarTitle;
    public CircleLoadingView priceLoader;
    public UcAnimationProgressBar progressAnimationBar;
    public SubscriberAnimationView subscriberAnimationView;
    public UCTextView importantText;
    public Toolbar toolbar;
    /**
     * onRetry sets this to true, and the observer registered in observeViewModel reacts to every
     * emission by hiding the subscription nudge when a plan is already selected.
     * getLoadingLiveData exposes it read-only.
     */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * Time in milliseconds of the last next-button or package-bar tap that onClick acted on. It
     * starts at 0, so the first tap always passes the 300 ms check.
     */
    public long lastClickTime = 0;
    public ServiceSelectionHelpers presenter;
    public LocationProvider locationUtil;
    public LoginUtil loginUtil;
    public RelativeLayout discountProgressContainer;
    public ProgressBar discountProgress;
    public UCTextView discountProgressText;
    /**
     * getNextButtonState hands this out to callers that watch the next button's state.
     */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    /**
     * Forwards each cart emission that carries a package item to addPackageItem and drops
     * emissions whose cart item or package item is null. It is registered with observeForever,
     * which is not tied to this activity's lifecycle, so onDestroy has to remove it.
     */
    public final Observer<PackageCartItem> cartObserver = packageCartItem -> {
        if (packageCartItem != null && packageCartItem.getPackageItem() != null) {
            addPackageItem(packageCartItem.getPackageItem());
        }
    };
    /**
     * Running sum of the prices reported through onValue and setQuestionItemsPriceList.
     * pendingPriceCount counts the reports still awaited: each report lowers it by one, and only
     * the report that brings it to exactly 0 pushes the sum to the presenter through updatePrice.
     * Nothing in this class raises the counter, so it must be set before reports arrive.
     */
    public int totalPrice = 0;
    public int pendingPriceCount = 0;
    /**
     * Totals for entries whose item type is "ac_service" in setQuestionItemsPriceList: the number
     * of prices, their sum, and the price count times the quantity. getSelectedSkuDetails packs
     * them into the subscription request.
     */
    public int acServiceCount;
    public int acServiceAmount;
    public int acServiceExtra;

    private void handleShortcutIntent(Intent intent) {
        // The happy-hour manager is created first because both the observer below and the
        // presenter constructor receive it.
        HappyHourProvider happyHourManager = new HappyHourManager();
        // LiveData delivers to this observer only once the activity is started, and by then
        // presenter, assigned further down, exists. Each emission shows the banner with an
        // applying or removing message, schedules its fade-out, and enables or disables next to
        // match the flag.
        happyHourManager.getHappyHourActiveLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                CodeUtil.setOrHideText(getString(R.string.happy_hours_discount, getString(R.string.applying)), discountProgressText);
            } else {
                CodeUtil.setOrHideText(getString(R.string.happy_hours_discount, getString(R.string.removing)), discountProgressText);
            }
            discountProgressContainer.setVisibility(View.VISIBLE);
            showDiscountProgress();
            presenter.setNextEnabled(aBoolean);
        });

        // try to get the data model, if present
        CreateRequestActivityModel dataModel = intent.getParcelableExtra("data");
        // A launch without a "data" parcelable gets an organic-type model keyed by the
        // category_key extra, which is exactly the extra createIntent supplies.
        if (dataModel == null) {
            // in case of shortcut, model will not be provided
            // create a organic type model and pass it
            dataModel = new CreateRequestActivityModel(
                    intent.getStringExtra("category_key"),
                    null,
                    ServiceSelectionHelpers.ServiceSelectionType.Organic.name(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    "shortcut", null, null, null);
        }
        // update the shortcut count for this category
        ServiceSelectionDelegate ssDelegate = ServiceSelectionDelegate.INSTANCE;
        // Runs on every launch, whether the model came from the intent or from the fallback above.
        ssDelegate.updateCategoryCountForShortcut(dataModel.getCategoryKey());

        // loginUtil and locationUtil must already be assigned by bindViews, which is why onCreate
        // calls bindViews first.
        presenter = new ServiceSelectionHelpers(
                this, dataModel, locationUtil, loginUtil, DefaultAnalyticsSender.INSTANCE, CartRepository.Companion.getInstance(), ssDelegate.getFbAndAppsflyrEventsManagerWrapper(), happyHourManager, ToastMessenger.getInstance());
        // Only launches that carry shortcut_key, such as intents built by createIntent, send the
        // shortcut analytics event.
        String shortcutAction = intent.getStringExtra("shortcut_key");
        trackShortcut(shortcutAction);
    }

    private void bindViews() {
        // Looks up every view the activity touches later and routes clicks to this activity's
        // onClick; it must run before any method that reads these fields.
        toolbar = findViewById(R.id.parent_toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        // setToolbar hides the built-in title because toolbarTitle shows the title text instead,
        // through setTitle.
        setToolbar(toolbar);

        headerLayout = findViewById(R.id.header);
        questionProgress = findViewById(R.id.questionProgress);
        percentageText = findViewById(R.id.percentage);
        subscriptionNudgeContainer = findViewById(R.id.ll_subscription_nudge);
        subscriptionNudgeContainer.setOnClickListener(this);
        subscribedStateNudgeText = findViewById(R.id.subscribed_state_nudge_tv);
        questionViewPager = findViewById(R.id.vp_questions);
        questionViewPager.setOffscreenPageLimit(0);

        UCTextView tocTextView = findViewById(R.id.toc);
        // The terms text is HTML from resources; tapping it goes to onClick, which submits through
        // the presenter.
        tocTextView.setText(Html.fromHtml(getString(R.string.toc_html)));
        tocTextView.setOnClickListener(this);

        nextButton = findViewById(R.id.bt_next);
        nextButton.setOnClickListener(this);
        nextText = findViewById(R.id.nextText);
        nextLoaderContainer = findViewById(R.id.next_loader_container);
        loaderInterstitial = findViewById(R.id.loader_interstitial);
        // Setting a click listener, even a null one, marks the view clickable, so while the
        // interstitial is visible it swallows taps aimed at the views behind it.
        loaderInterstitial.setOnClickListener(null);

        packageButtonContainer = findViewById(R.id.package_button_container);
        priceContainer = findViewById(R.id.ll_price_container);
        priceLoader = findViewById(R.id.price_loader);
        packageButtonContainer.setOnClickListener(this);
        packageButtonCounter = findViewById(R.id.package_button_counter);
        packageButtonContinueContainer = findViewById(R.id.package_button_continue_container);
        packageButtonContinue = findViewById(R.id.package_button_continue);
        packageButtonAmount = findViewById(R.id.package_button_amount);
        packageButtonAmountTaxes = findViewById(R.id.package_button_amount_taxes);
        packageButtonMinAmount = findViewById(R.id.package_button_min_amount);
        importantText = findViewById(R.id.tv_important_text);
        errorRibbonText = findViewById(R.id.tv_error_ribbon);
        discountProgressContainer = findViewById(R.id.rl_discount_progress_container);
        discountProgressText = findViewById(R.id.rl_discount_progress_text);
        discountProgress = findViewById(R.id.discount_progress);
        // Tints the indeterminate spinner; applySubscriptionResponse may re-tint it later for
        // member pricing.
        discountProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.blue_green), PorterDuff.Mode.SRC_IN);

        // instantiate login and location utils
        loginUtil = LoginUtilImpl.INSTANCE;
        locationUtil = LocationUtilImpl.INSTANCE;

        // subscriber related
        progressAnimationBar = new UcAnimationProgressBar(this);
    }

    @Override
    public void onDestroy() {
        // The cart observer was added with observeForever, so without this removal the shared cart
        // repository would keep calling into the destroyed activity.
        super.onDestroy();
        ((CartRepository) CartRepository.Companion.getInstance())
                .getCartLiveData().removeObserver(cartObserver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that after recreate, onCreate reads the new extras through
        // getIntent and rebuilds the presenter for them.
        setIntent(intent);
        recreate();
    }

    private void trackShortcut(String shortcutKey) {
        if (shortcutKey != null) {
            // The event page is fixed as "qna"; the city comes from the location singleton and the
            // category from the presenter.
            AnalyticsHandler.send(AnalyticsTrigger.AppShortcutClicked,
                    new AnalyticsProps().setEventPage("qna").setCity(LocationUtilImpl.INSTANCE.getCityKey())
                            .setCategoryKey(getCategoryKey()));
        }
    }

    @org.jetbrains.annotations.Nullable
    public static Intent createIntent(@NotNull Context context, @NotNull String categoryKey) {

        // Builds the launch intent for app shortcuts: category_key feeds the fallback model in
        // handleShortcutIntent, and shortcut_key makes trackShortcut fire.
        Intent intent = new Intent(context, CreateRequestActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("category_key", categoryKey);
        intent.putExtra("shortcut_key", "shortcut");

        return intent;
    }

    @Override
    public void showErrorMessage(int response, String requestType, String requestMsg, String responseMsg) {
        presenter.showErrorMessage(response, requestType, requestMsg, responseMsg);
    }

    @Override
    public void showInfoSheet(UcInfoBottomSheetOrDialogModel model, TrackingData trackingData) {
        // The model is forced visible before the sheet is built. Both tap callbacks go to
        // handleManageBooking, which ignores any CTA that is not a manage-booking action;
        // returning null satisfies the Kotlin Unit return type.
        model.setVisible(true);
        UCInfoBottomSheet ucInfoBottomSheet =
                UCInfoBottomSheet.Companion.newInstance(model, trackingData, new Function1<CallToActionModel, Unit>() {
                    @Override
                    public Unit invoke(CallToActionModel callToActionModel) {
                        handleManageBooking(callToActionModel);
                        return null;
                    }
                }, new Function1<CallToActionModel, Unit>() {
                    @Override
                    public Unit invoke(CallToActionModel callToActionModel) {
                        handleManageBooking(callToActionModel);
                        return null;
                    }
                });

        ucInfoBottomSheet.show(getSupportFragmentManager(), ucInfoBottomSheet.getTag());
    }

    public void enableSubmit() {
        presenter.setSubmitEnabled(true);
    }

    public final String getSubscriptionPageUrl(SubscriptionDetailsModel subscriptionModel, boolean autoApply, String subsPlanType) {
        // Assembles the subscription page URL from the device id, the category and city keys, and
        // the selected plan id, which is an empty string when there is no model or no selected
        // plan. It also passes a fixed "qna" sub-parameter and a schedule flag fixed to false. The
        // voucher amount is included only when autoApply is true and the presenter holds voucher
        // info; otherwise null is passed.
        ServiceSelectionDelegate ssDelegate = ServiceSelectionDelegate.INSTANCE;
        String subscriptionQnaSubParam = "qna";
        String deviceId = CodeUtil.getDeviceId(this);
        String categoryKey = presenter.getCategoryKey();
        String cityKey = locationUtil.getCityKey();
        boolean isScheduleService = false;
        String planId = (subscriptionModel != null && subscriptionModel.getSelectedPlan() != null) ? subscriptionModel.getSelectedPlan().getPlanId() : "";
        String voucherAmount = getVoucherAmount(autoApply);
        return ssDelegate.getSubscriptionPageUrl(deviceId, categoryKey, cityKey, planId, subscriptionQnaSubParam, isScheduleService, voucherAmount, subsPlanType);
    }

    @Override
    public void addItemToCart(NewPackageItemModel packageItem, String packageKey, String currencyPrefix, String packageTitle, String toastText) {
        presenter.addPackageItemToCart(packageItem, packageKey, currencyPrefix, packageTitle, toastText);
    }

    public void logAnalyticsEvent(@NotNull AnalyticsTrigger trigger) {
        presenter.logAnalyticsEvent(trigger);
    }

    public int getDiscountForPlan(String discountType) {
        // Returns the presenter's answer index for the discount type. Callers use it as a discount
        // figure; applySubscriptionResponse, for example, appends it after the currency prefix.
        return presenter.getAnswerIndex(discountType);
    }

    @Override
    public SubscriptionDetailsModel getSubscriptionDetails() {
        return presenter.getSubscriptionModel();
    }

    public final String getSubscriptionPlanId(SubscriptionDetailsModel subscriptionModel) {
        // Returns the subscription type string, or an empty string when there is no model.
        return subscriptionModel != null ? subscriptionModel.getSubscriptionType() : "";
    }

    public void onSubscriptionRenewalSelected() {
        // Opens the subscription screen without auto-applying a voucher and with an empty source,
        // then logs the two renewal events.
        launchSubscription(false, "");
        logAnalyticsEvent(AnalyticsTrigger.SubscriptionRenewalDialogPackagev2DialogSelected);
        logAnalyticsEvent(AnalyticsTrigger.SelectedSubscriptionRenewalDetailsClicked);
    }

    public final void handleCallToActionModel(CallToActionModel model) {
        // Does nothing when the tap action or its type is missing. A WhatsApp toggle records the
        // opt-in both locally and remotely and closes the screen. A redirect closes the screen
        // only for the home-screen route. Any other action type also closes the screen.
        if (model.getTapAction() != null && model.getTapAction().getType() != null) {
            switch (model.getTapAction().getType()) {
                case WHATSAPP_TOGGLE:
                    PrefsUtil.putBoolean("whatsapp_optin", true);
                    ServiceSelectionDelegate.INSTANCE.makeWhatsAppPermissionUpdateCall(true);
                    finish();
                    break;
                case REDIRECT:
                    if (model.getTapAction().getData() != null && model.getTapAction().getData().getRoute() != null) {
                        switch (model.getTapAction().getData().getRoute()) {
                            case HOMESCREEN:
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void openPackageDetails(String packageId, String variantId, PackageItemDetailsActionType actionType) {
        presenter.openPackageDetails(packageId, variantId, null, actionType);
    }

    @Override
    public void onValue(double value) {
        // Example: with pendingPriceCount at 2 and totalPrice at 0, onValue(149.9) leaves 1
        // pending and adds 149, because the cast truncates. The next report that drops the counter
        // to 0 triggers updatePrice with the full sum.
        pendingPriceCount--;
        totalPrice += (int) value;
        if (pendingPriceCount == 0) {
            updatePrice(totalPrice);
        }
    }

    public final void handleSubscriptionResult(Intent data) {
        // Reads the JSON string stored under "pop_with_result_bundle" in the nested result bundle
        // and parses it with Gson. A non-empty plan id sets the updated flag, which makes
        // applySubscriptionResponse switch the selected plan. A missing bundle or string leaves
        // the screen unchanged.
        Bundle result = data.getBundleExtra("react_activity_result_bundle");
        if (result != null) {
            String resultBundle = result.getString("pop_with_result_bundle");
            if (resultBundle != null) {
                SubscriptionWebResponse subscriptionWebResponse = new Gson().fromJson(resultBundle, SubscriptionWebResponse.class);
                if (!TextUtils.isEmpty(subscriptionWebResponse.getPlanId())) {
                    subscriptionWebResponse.setPlanIdUpdated(true);
                }
                applySubscriptionResponse(subscriptionWebResponse);
            }
        }
    }

    @Override
    public void onActionResponse(ActionData actionData) {
        // Builds the opt-in dialog from the action data. The image view is sized to its content
        // only when an image URL exists. Each button is wired only when its CTA exists. A click
        // logs the opt-in choice (true for positive, false for negative), runs
        // handleCallToActionModel, which may finish the activity, and shows the toast text when it
        // is not empty.
        AnalyticsProps analyticsProps = AnalyticsProps.create().setEventSection(getCategoryKey()).setCategoryKey(presenter.getCurrentQuestionTag());
        AnalyticsHandler.send(AnalyticsTrigger.AnswerQnaPopupSubmitted, analyticsProps);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_alert_dialog_with_icon_and_cta, null);
        builder.setView(view);

        if (actionData.getImageUrl() != null) {
            CachedImageView imageView = view.findViewById(R.id.civ_image);
            imageView.setLayoutParams(new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT));
            CodeUtil.setImageBasedOnNetSpeedAndApiVersion(actionData.getImageUrl(), imageView);
        }
        UCTextView title = view.findViewById(R.id.tv_title);
        CodeUtil.Companion ucCode = CodeUtil.Companion;
        ucCode.setTextWithFontAndWeight(title, actionData.getTitle());

        UCTextView subtitle = view.findViewById(R.id.tv_subtitle);
        ucCode.setTextWithFontAndWeight(subtitle, actionData.getSubTitle());

        String toastText = actionData.getToastText();

        final UCTextView positiveTextView = view.findViewById(R.id.cta_positive);
        final CallToActionModel positiveCta = actionData.getPositiveCta();
        ucCode.setCtaTextWithFontAndWeight(positiveTextView, positiveCta);
        if (positiveCta != null) {
            // The positive path handles the CTA before logging, while the negative path logs
            // first; the toast text is captured once, when the dialog is built.
            positiveTextView.setOnClickListener(v -> {
                handleCallToActionModel(positiveCta);
                AnalyticsProps analyticsProps2 = AnalyticsProps.create().setEventPage(ScreenTracker.getCurrentScreen().getValue()).setEventSection("whatsapp_optin_dialog")
                        .setCategoryKey(getCategoryKey()).setEventValueBool(true);
                DefaultAnalyticsSender.INSTANCE.dispatchProps(AnalyticsTrigger.WhatsappOptInClicked, analyticsProps2);
                if (!CodeUtil.isEmpty(toastText)) {
                    ToastMessenger.getInstance().showMessage(toastText);
                }
            });
        }

        final UCTextView negativeTextView = view.findViewById(R.id.cta_negative);
        final CallToActionModel negativeCta = actionData.getNegativeCta();
        ucCode.setCtaTextWithFontAndWeight(negativeTextView, negativeCta);
        if (negativeCta != null) {
            negativeTextView.setOnClickListener(v -> {
                AnalyticsProps analyticsProps3 = AnalyticsProps.create().setEventPage(ScreenTracker.getCurrentScreen().getValue()).setEventSection("whatsapp_optin_dialog")
                        .setCategoryKey(getCategoryKey()).setEventValueBool(false);
                DefaultAnalyticsSender.INSTANCE.dispatchProps(AnalyticsTrigger.WhatsappOptInClicked, analyticsProps3);
                handleCallToActionModel(negativeCta);
                if (!CodeUtil.isEmpty(toastText)) {
                    ToastMessenger.getInstance().showMessage(toastText);
                }
            });
        }

        // Logged once per dialog, just before it is shown, and separate from the click events.
        AnalyticsProps analyticsProps2 = AnalyticsProps.create().setEventPage(ScreenTracker.getCurrentScreen().getValue()).setEventSection("whatsapp_optin_dialog")
                .setCategoryKey(getCategoryKey());
        DefaultAnalyticsSender.INSTANCE.dispatchProps(AnalyticsTrigger.WhatsappOptInLoaded, analyticsProps2);

        builder.show();
    }

    @Override
    public void showLoading(boolean visible) {
        // The next button shows only when loading is requested and the package bar is not on
        // screen; every other call hides it, so the two bars never show together through this
        // path.
        if (visible && packageButtonContainer.getVisibility() != View.VISIBLE) {
            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);
        }
    }

    public void onConditionAnswerChanged(@Nullable String item, @org.jetbrains.annotations.Nullable String selectedOption) {
        presenter.saveDraft(item, selectedOption);
    }

    public final void addPackageItem(NewPackageItemModel packageItem) {
        presenter.onNewPackageItemSelected(packageItem);
    }

    @Override
    public void hideKeyboard() {
        // Collapses the progress header and the percentage label.
        headerLayout.setVisibility(View.GONE);
        percentageText.setVisibility(View.GONE);
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    @Override
    public void setBackEnabled(boolean enabled) {
        // Controls only the subscribed-state nudge text. When subscription details exist and
        // enabled is true, it computes the discount from the presenter's answer index. It also
        // computes a minimum amount, which is the discount value when positive and otherwise 0,
        // and colours the text from the nudge model. A selected discount option shows the
        // subscribed text; otherwise "{{DISCOUNT}}" in the template is replaced, so "Save
        // {{DISCOUNT}} today" with argument "50 off" becomes "Save 50 off today". A null nudge
        // leaves the text as it was.
        if (getCategoryQuestions()
                .getSubscriptionDetails() != null) {
            String discountType = getCategoryQuestions().getSubscriptionDetails().getBenefits().getDiscount().getDiscountType();
            if (enabled) {
                int discount = getDiscountForPlan(discountType);
                int minAmount = getCategoryQuestions().getSubscriptionDetails().getBenefits().getDiscount().getDiscountValue() > 0 ? getCategoryQuestions().getSubscriptionDetails().getBenefits().getDiscount().getDiscountValue() : 0;
                String argument = presenter.getDiscountText(discount, minAmount);
                if (getCategoryQuestions().getSubscriptionDetails().getNudge() != null) {
                    subscribedStateNudgeText.setVisibility(View.VISIBLE);
                    subscribedStateNudgeText.setBackgroundColor(UcColor.parseColor(getCategoryQuestions().getSubscriptionDetails().getNudge().getBackgroundColor()));
                    subscribedStateNudgeText.setTextColor(UcColor.parseColor(getCategoryQuestions().getSubscriptionDetails().getNudge().getTextColor()));
                    if (presenter.isOptionSelected(discountType, discount)) {
                        subscribedStateNudgeText.setText(getCategoryQuestions().getSubscriptionDetails().getNudge().getSubscribedText());
                    } else {
                        subscribedStateNudgeText.setText(getCategoryQuestions().getSubscriptionDetails().getNudge().getNudgeText().replace("{{DISCOUNT}}", argument));
                    }

                }
            } else {
                // A disabled call and missing subscription details both hide the text.
                subscribedStateNudgeText.setVisibility(View.GONE);
            }
        } else {
            subscribedStateNudgeText.setVisibility(View.GONE);
        }

    }

    public void saveAnswer(String selectedOption, String tag) {
        presenter.saveAnswer(selectedOption, tag);
    }

    @Override
    public void showStep(int progress) {
        // Example: progress 40 shows "40% COMPLETE", while exactly 100 shows the last-screen
        // string instead. The bar then animates its progress property from the current value to
        // the new one over 500 ms, slowing toward the end.
        if (progress != 100) {
            percentageText.setText(String.format(Locale.getDefault(), "%d%% COMPLETE", progress));
        } else {
            percentageText.setText(getResources().getString(R.string.last_screen_percentage));
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(questionProgress, "progress", progress);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }

    @Override
    public void setQuestions(ArrayList<QuestionBaseModel> categoryQuestionsList) {
        questionsAdapter.updateQuestions(categoryQuestionsList);
    }

    public void showError(String errorMsg) {
        presenter.showError(errorMsg);
    }

    @Override
    public void showSubtitle(String s) {
        nextText.setText(s);
    }


    @Override
    public void openVariantPicker(String packageId, String variantId, String replaceVariantId, PackageItemDetailsActionType actionType) {
        presenter.openVariantPicker(packageId, variantId, replaceVariantId, actionType);
    }

    public void handleManageBooking(CallToActionModel ctaModel) {
        // Acts only on manage-booking taps. The optional CTA action key and the action key are
        // written into the presenter's current scheduled booking context. That context is stored
        // back on the category questions before resetPackages, so the packages reload under it.
        if (ctaModel.getTapAction() != null && ctaModel.getTapAction().getType() == TapActionType.MANAGE_BOOKING) {
            ScheduledBookingContext oldContext = presenter.getScheduledBookingContext();
            if (ctaModel.getTapAction().getData() != null && ctaModel.getTapAction().getData().getCtaActionKey() != null) {
                oldContext.setCtaActionKey(ctaModel.getTapAction().getData().getCtaActionKey());
            }
            oldContext.setActionKey(ctaModel.getTapAction().getData().getActionKey());
            getCategoryQuestions().setScheduledBookingContext(oldContext);
            presenter.resetPackages();
        }
    }

    public final void applyNudgeGradient() {
        String startColor, endColor;
        // Uses the model's gradient only when it lists exactly two colours; otherwise both ends
        // take the same fixed colour, giving a flat fill. The subscription details must be
        // non-null when this runs, because they are read without a check.
        if (getCategoryQuestions()
                .getSubscriptionDetails().getGradient() != null
                && getCategoryQuestions()
                .getSubscriptionDetails().getGradient().getColors() != null
                && getCategoryQuestions()
                .getSubscriptionDetails().getGradient().getColors().size() == 2) {
            startColor = getCategoryQuestions()
                    .getSubscriptionDetails().getGradient().getColors().get(0);
            endColor = getCategoryQuestions()
                    .getSubscriptionDetails().getGradient().getColors().get(1);
        } else {
            startColor = "#AB9025";
            endColor = "#AB9025";
        }
        float nudgeRadius = CodeUtil.dpToPx(4);
        GradientDrawable gradientDrawable =
                new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                        new int[]{UcColor.parseColor(startColor), UcColor.parseColor(endColor)});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Corner radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top two corners are rounded by 4 dp and the bottom edge stays square.
        gradientDrawable.setCornerRadii(new float[]{
                nudgeRadius, nudgeRadius,
                nudgeRadius, nudgeRadius,
                0, 0, 0, 0});

        subscriptionNudgeContainer.setBackground(gradientDrawable);

    }

    public final void applySubscriptionResponse(SubscriptionWebResponse subscriptionResponse) {
        // Null responses are ignored. A plan id flagged as updated switches the presenter's
        // selected plan before the banner is built.
        if (subscriptionResponse == null) {
            return;
        }
        if (subscriptionResponse.isPlanIdUpdated()) {
            presenter.setSelectedCategory(subscriptionResponse.getPlanId());
        }

        // A non-empty plan id shows the discount banner. For fixed-amount rewards the banner
        // states the membership discount as the currency prefix plus getDiscountForPlan, tinted
        // royal blue for the homecare-bucket type. Otherwise it announces that member prices are
        // being adjusted, tinted with the member price colour when the model has one. In either
        // case the banner fades out through showDiscountProgress.
        if (!TextUtils.isEmpty(subscriptionResponse.getPlanId())) {
            discountProgressContainer.setVisibility(View.VISIBLE);
            if (presenter.getCategoryQuestions() != null
                    && presenter.getCategoryQuestions().getSubscriptionDetails() != null
                    && presenter.getCategoryQuestions().getSubscriptionDetails().getBenefits().getDiscount().getDiscountType().equalsIgnoreCase(RewardType.FIXED_AMOUNT.name())
            ) {
                if (presenter.getCategoryQuestions().getSubscriptionDetails().getSubscriptionType().equalsIgnoreCase(SubscriptionType.HOMECARE_BUCKET.name())) {
                    discountProgressText.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_royal_blue));
                    discountProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.light_royal_blue), PorterDuff.Mode.SRC_IN);
                }
                CodeUtil.setOrHideText(getString(R.string.you_will_get_extra_off_as_membership_benefits, CodeUtil.getCurrencyPrefix(getCountryId(), this) + getDiscountForPlan(presenter.getCategoryQuestions().getSubscriptionDetails().getBenefits().getDiscount().getDiscountType())), discountProgressText);
            } else {
                CodeUtil.setOrHideText(getString(R.string.adjusting_member_prices), discountProgressText);

                if (presenter.getCategoryQuestions().getSubscriptionDetails() != null &&
                        presenter.getCategoryQuestions().getSubscriptionDetails().getMemberPriceColor() != null) {
                    discountProgressText.setTextColor(UcColor.parseColor(presenter.getCategoryQuestions().getSubscriptionDetails().getMemberPriceColor().getColor()));
                    discountProgress.getIndeterminateDrawable().setColorFilter(
                            UcColor.parseColor(presenter.getCategoryQuestions().getSubscriptionDetails().getMemberPriceColor().getColor()), PorterDuff.Mode.SRC_IN);
                }
            }


            showDiscountProgress();
        }
        // A non-empty dismiss message is toasted whether or not a plan id came back.
        if (!TextUtils.isEmpty(subscriptionResponse.getDismissMessage())) {
            Utils.showNonEmptyToast(this, subscriptionResponse.getDismissMessage());
        }
        // An extended subscription marks the category's subscription details as extended.
        if (subscriptionResponse.isSubscriptionExtended()) {
            getCategoryQuestions().getSubscriptionDetails().setBenefits(getCategoryQuestions().getSubscriptionDetails().getBenefits());
            getCategoryQuestions().getSubscriptionDetails().setExtended(true);
        }
    }

    @Override
    @NonNull
    public Context getContext3() {
        return this;
    }

    @Override
    public void setSkipVisible(boolean skipVisible) {
        // Passes -1 as the colour, which updateProgress treats as no custom background.
        updateProgress(skipVisible, -1);
    }

    public void updatePrice(int totalPrice) {
        presenter.setTotalPrice(totalPrice);
    }

    @Override
    public void setSubmitVisible(boolean visible) {
        // Starts the login or sign-up screen with request code 102 and passes the flag through;
        // onActivityResult moves the presenter to the next step once the user is logged in.
        ServiceSelectionDelegate ssDelegate = ServiceSelectionDelegate.INSTANCE;
        ssDelegate.startLoginSignUpActivityForResult(this, "source_min_qna", 102, visible);
    }

    @Override
    public void showWarning(boolean visibility, String string, @Nullable String subscriptionType) {
        // When shown, the nudge text and gradient refresh on every call. The slide-in animation
        // and the hiding of the subscribed text happen only when the container was not already
        // visible, and both view events are logged on every visible call. Hiding plays the exit
        // animation and sets GONE only in onAnimationEnd, so the container stays on screen while
        // it slides out. A container that is already gone is left alone.
        if (visibility) {
            UCTextView warningTextView = subscriptionNudgeContainer.findViewById(R.id.tv_subscription_nudge_text);
            warningTextView.setText(string);
            applyNudgeGradient();
            if (subscriptionNudgeContainer.getVisibility() != View.VISIBLE) {
                subscriptionNudgeContainer.setVisibility(View.VISIBLE);
                Animation bottomUp = AnimationUtils.loadAnimation(getContextInstance(), R.anim.enter_from_bottom);
                subscriptionNudgeContainer.setAnimation(bottomUp);
                setBackEnabled(false);
            }
            trackEvent(AnalyticsTrigger.ViewSubsriptionBottomBarLoadedView, null);
            presenter.trackPendingEvent(AnalyticsTrigger.ViewedSubscriptionBottomBarViewed);
        } else {
            if (subscriptionNudgeContainer.getVisibility() != View.GONE) {
                Animation bottomUp = AnimationUtils.loadAnimation(getContextInstance(), R.anim.exit_from_bottom);
                bottomUp.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        subscriptionNudgeContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                subscriptionNudgeContainer.startAnimation(bottomUp);
            }
        }
    }

    @Override
    public void showImportantText(ImportantTextModel importantTextModel) {
        // A null model or empty text hides the ribbon; otherwise the text, text colour and
        // background colour all come from the model.
        if (importantTextModel == null || TextUtils.isEmpty(importantTextModel.getText()))
            importantText.setVisibility(View.GONE);
        else {
            importantText.setVisibility(View.VISIBLE);
            importantText.setText(importantTextModel.getText());
            importantText.setTextColor(UcColor.parseColor(importantTextModel.getTextColor()));
            importantText.setBackgroundColor(UcColor.parseColor(importantTextModel.getBackgroundColor()));
        }

    }

    @Override
    public void updateCategory(String selectedOption, String tag) {
        presenter.updateAnswer(selectedOption, tag);
    }

    // fades out and hides the discount progress banner after a short delay
    public final void showDiscountProgress() {
        // Timeline: 2000 ms after the call the banner fades to 20% opacity over 200 ms. It then
        // becomes GONE and its alpha resets to 1, so the next time it is made visible it appears
        // fully opaque. The Handler posts to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                discountProgressContainer.animate().alpha(0.2f).setDuration(200).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        discountProgressContainer.setVisibility(View.GONE);
                        discountProgressContainer.setAlpha(1.0f);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }
        }, 2000);
    }

    @Override
    public void showPrice(String planId, float totalPrice, int cartItemsCount, String screenSourceLabel) {
        // Packs the plan id, amount, cart count and the QNA screen source into the bundle that the
        // scheduled pitch screen reads, then starts that screen with request code 106. A missing
        // user id is sent as an empty string, and the result comes back to the 106 branch of
        // onActivityResult.
        Bundle scheduledBookingContext = new Bundle();
        scheduledBookingContext.putString("planId", planId);
        scheduledBookingContext.putFloat("bookingAmount", totalPrice);
        scheduledBookingContext.putInt("numberOfCartItems", cartItemsCount);
        scheduledBookingContext.putString("screenSource", ActivityScreenSource.QNA.getValue());

        ReactNativeLauncher.startForResult(getActivity(),
                ScreenName.SCHEDULED_PITCH.getValue(),
                LoginUtilImpl.INSTANCE.getUserId() != null ? LoginUtilImpl.INSTANCE.getUserId() : "",
                LocationUtilImpl.INSTANCE.getCityKey(), LocationUtilImpl.INSTANCE.getCountryId(), scheduledBookingContext, 106);

    }


    @Override
    public void showMessage(String msg) {
        Utils.showNonEmptyToast(this, msg);
    }

    @Override
    public void updateCartItem(NewPackageItemModel packageItem, String packageKey, String currencyPrefix, String packageTitle, String toastText) {
        presenter.updatePackageItem(packageItem, packageKey, currencyPrefix, packageTitle, toastText);
    }

    @Override
    public ArrayList<QuestionBaseModel> getQuestions() {
        return presenter.getQuestions();
    }

    public ArrayList<Integer> getSelectedCounts() {
        return presenter.getSelectedIndexes();
    }

    @Override
    public void updateProgress(boolean show, int color) {
        // Does nothing until progressAnimationBar exists, which bindViews sets up. Showing with an
        // empty cart plays the subscriber animation, created once and reused, and logs two view
        // events. With items in the cart it shows the progress bar, using the given background
        // colour unless the colour is -1. Hiding stops the subscriber animation if one was created
        // and dismisses the progress bar if it is showing.
        if (progressAnimationBar != null) {
            if (show) {
                if (presenter.isCartEmpty()) {
                    if (subscriberAnimationView == null) {
                        subscriberAnimationView = new SubscriberAnimationView(this, presenter.getSubscriberAnimation());
                    }
                    subscriberAnimationView.show(this, false);
                    AnalyticsHandler.send(AnalyticsTrigger.SubscriberAnimationLuminosityViewd,
                            new AnalyticsProps().setCategoryKey(getCategoryKey()));
                    AnalyticsHandler.send(AnalyticsTrigger.ViewedSubscriptionAnimationViewed,
                            AnalyticsProps.create().setCategoryKey(getCategoryKey()));
                } else {
                    if (color != -1) {
                        progressAnimationBar.showWithBackground(this, false, color);
                    } else {
                        progressAnimationBar.show(this, false);

                    }
                }
            } else {
                if (presenter.getSubscriberAnimation() != null && subscriberAnimationView != null) {
                    subscriberAnimationView.stopAnimation();
                }
                progressAnimationBar.dismissIfShowing(this);
            }
        }
    }

    @Override
    public void removeCartItem(NewPackageItemModel packageItem, String packageKey, String currencyPrefix, String packageTitle, String toastText) {
        presenter.removeVariantFromCart(packageItem, packageKey, currencyPrefix, packageTitle, toastText);
    }

    public final void observeViewModel() {

        // On each loading emission, hides the subscription nudge when a plan is already selected;
        // subscription details must be present for this check to run.
        loadingLiveData.observe(this, visible -> {
            if (getCategoryQuestions()
                    .getSubscriptionDetails() != null && getCategoryQuestions()
                    .getSubscriptionDetails().getSelectedPlan() != null) {
                subscriptionNudgeContainer.setVisibility(View.GONE);
            }

        });

        ((CartRepository) CartRepository.Companion.getInstance()).getCartLiveData().observeForever(cartObserver);
        // Every change in the login state hides the presenter's loader.
        LoginUtilImpl.INSTANCE.getUserLoggedInLiveData().observe(this, aBoolean -> {
            presenter.hideLoader();
        });
    }

    public void showQuestionsErrorDialog(String backState, String forwardState, String commentText, int step) {
        presenter.trackQuestionAnswer(backState, forwardState, commentText, step);
    }

    /**
     * navigate back to previous option or category
     *
     * @param source of back screen
     */
    public final void exitScreen(String source) {
        // Ignored while the activity is finishing or destroyed. On the last question the screen
        // closes; otherwise the navigator steps back through its child screens with the given
        // source, which is "device" from the back key or "button" from the toolbar up arrow.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (presenter.isLastQuestion()) {
            finish();
        } else {
            CreateRequestNavigator.getInstance().navigateBackThroughChildren(source);
        }
    }

    public void refreshView() {
        // There are three outcomes. A valid selection whose details are inactive but eligible
        // shows the nudge with the presenter's text and relabels next. Any other valid selection
        // hides the nudge and shows the subscribed-state text. Missing details or an invalid
        // selection clears the selection and hides both. The presenter refreshes last in every
        // case.
        SubscriptionDetailsModel subscriptionDetailsModel = getSubscriptionDetails();
        if (subscriptionDetailsModel != null && presenter.isValidSelection()) {
            if (!subscriptionDetailsModel.isActive() && subscriptionDetailsModel.isEligible()) {
                showWarning(true, presenter.getSubscriptionNudgeText(), subscriptionDetailsModel.getSubscriptionType());
                showSubtitle(getString(R.string.next));
            } else {
                showWarning(false, null, null);
                setBackEnabled(true);
            }
        } else {
            presenter.clearSelection();
            showWarning(false, null, null);
            setBackEnabled(false);
        }
        presenter.refreshView();
    }

    @Override
    public void addVariantToCart(NewPackageItemModel packageItem, NewPackageItemModel.VariantUiInfo variant, String packageKey, String currencyPrefix, String packageTitle, String toastText) {
        presenter.applyVariantSelection(packageItem, variant, packageKey, currencyPrefix, packageTitle, toastText);
    }

    @Override
    public void trackEvent(@NotNull AnalyticsTrigger trigger, String analyticsValue) {
        presenter.logEvent(trigger, analyticsValue);
    }

    @Override
    public void editCartItem(NewPackageItemModel packageItem, String packageKey, String currencyPrefix, String packageTitle, String toastText) {
        presenter.editCartItem(packageItem, packageKey, currencyPrefix, packageTitle, toastText);
    }

    @Override
    public String getCategoryKey() {
        return presenter.getCategoryKey();
    }

    @Override
    public String getCategoryQuestionId() {
        return getCategoryQuestions().getCategoryQuestionsId();
    }

    @Override
    public String getCountryId() {
        return presenter.getCountryId();
    }

    @Override
    public HappyHourProvider getHappyHourManager() {
        return presenter.getHappyHourManager();
    }

    @Override
    @Nullable
    public String getRateCardUrl() {
        return presenter.getCategoryQuestions().categoryRateCardUrl;
    }

    public boolean isComplete() {
        return presenter.isComplete();
    }

    public String getCategoryTitle() {
        return getCategoryQuestions().getTitle();
    }

    @Override
    public void showQuestions(ArrayList<QuestionBaseModel> categoryQuestionsList) {
        // Replaces the adapter with a new one built from the full question list plus the
        // presenter's prefill answers and pitch context; later changes to the list go through
        // setQuestions rather than a new adapter.
        questionsAdapter =
                new QuestionsPagerAdapter(getSupportFragmentManager(), categoryQuestionsList,
                        getCategoryQuestions(), presenter.getCategoryKey(),
                        presenter.getPrefillAnswers(), presenter.getPitchContext());
        questionViewPager.setAdapter(questionsAdapter);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // mutate gives this button its own drawable state, so the colour change does not reach
        // other views sharing the background resource. Removing the listener when disabled makes
        // taps on the grey button do nothing. The background must be a GradientDrawable for the
        // cast to succeed.
        GradientDrawable background = (GradientDrawable) nextButton.getBackground().mutate();
        if (enabled) {
            nextButton.setOnClickListener(this);
            background.setColor(ContextCompat.getColor(this, R.color.primary));
        } else {
            nextButton.setOnClickListener(null);
            background.setColor(ContextCompat.getColor(this, R.color.grey_inactive));
        }
    }

    @Override
    public void hideNextButtonLoader() {
        dismissDialog();
    }

    @Override
    public void dismissDialog() {
        // Reverses hideBottomBar by hiding both the loader and the interstitial.
        nextLoaderContainer.setVisibility(View.GONE);
        loaderInterstitial.setVisibility(View.GONE);
    }

    public void openPlanDetails(String planId) {
        // Opens the plan details screen with the plan id under "id"; unlike showPrice, it expects
        // no result.
        Bundle launchableActivityData = new Bundle();
        launchableActivityData.putString("id", planId);
        ReactNativeLauncher.start(getActivity(),
                ScreenName.PLAN_DETAILS.getValue(),
                LoginUtilImpl.INSTANCE.getUserId() != null ? LoginUtilImpl.INSTANCE.getUserId() : "",
                LocationUtilImpl.INSTANCE.getCityKey(), LocationUtilImpl.INSTANCE.getCountryId(), launchableActivityData);

    }

    @Override
    public void onSaveResponse(SaveModuleDataQnaResponseModel response) {
        // When this activity is the only one in its task, the bottom navigation screen is started
        // first so that finishing does not leave the task empty. The response is returned with
        // RESULT_OK, in a nested bundle on the original launch intent.
        if (isTaskRoot()) {
            ServiceSelectionDelegate ssDelegate = ServiceSelectionDelegate.INSTANCE;
            ssDelegate.startBottomNavigationActivity(this, 0);
        }
        Bundle resultBundle = new Bundle();
        resultBundle.putParcelable("react_activity_result_bundle", response);
        Intent resultIntent = getIntent();
        resultIntent.putExtra("react_activity_result_bundle", resultBundle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }


    @Override
    public void onRetry() {
        // Emits true on loadingLiveData, and the observer in observeViewModel handles it.
        loadingLiveData.setValue(true);
    }

    public void navigateNext() {
        CreateRequestNavigator.getInstance().navigateNextThroughChildren();
    }

    public void launchSubscription(boolean autoApply, String source) {
        // Builds the request for the subscription screen and opens it with request code 103, which
        // onActivityResult handles. The voucher details and the voucher amount in the URL are
        // included only when autoApply is true. The price is read from the "price" entry of the
        // tag map built from the collected answers, so that entry must be present for the unboxing
        // cast.
        SubscriptionDetailsModel subscriptionModel = presenter.getSubscriptionModel();
        SubscriptionActivityRequestModel requestModel = new SubscriptionActivityRequestModel(getSubscriptionPageUrl(subscriptionModel, autoApply, source), getSubscriptionPlanId(subscriptionModel),
                presenter.getCategoryKey(), presenter.getPackageId(), ((autoApply && presenter.getVoucherDetails() != null) ? presenter.getVoucherDetails() : null),
                getSelectedSkuDetails(), autoApply, false, (int) presenter.buildTagMap(presenter.collectAnswers()).get("price"), source, SubscriptionSource.cart.name(), null, presenter.getPackageModels());

        ActivityNavigator.INSTANCE.openSubscription(CreateRequestActivity.this, requestModel, 103);
    }

    public void scrollToPosition(int fragment, int position) {
        presenter.scrollToPosition(fragment, position);
    }

    @Override
    public void showSummary(boolean visible, int itemCount, String serviceCount, boolean enabled, String title, String amount, String minAmount) {
        // Example: visible true with itemCount 3 shows "3" on the counter and outlines it. Enabled
        // false greys the bar, shows the minimum-amount message with minAmount, hides the continue
        // label and removes the click listener so the bar ignores taps.
        packageButtonAmount.setText(serviceCount);

        GradientDrawable countBackground = null;
        if (visible) {
            packageButtonCounter.setVisibility(View.VISIBLE);
            packageButtonCounter.setText(String.valueOf(itemCount));
            countBackground = (GradientDrawable) packageButtonCounter.getBackground().mutate();
        } else {
            packageButtonCounter.setVisibility(View.GONE);
        }
        CodeUtil.setOrHideText(amount, this.packageButtonAmountTaxes);

        GradientDrawable countryLayoutBackground = (GradientDrawable) packageButtonContainer.getBackground().mutate();

        // The continue area stretches to full width when the cart already has items; otherwise it
        // wraps its content.
        if (CartRepository.Companion.getInstance().hasCartItems()) {
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

            this.packageButtonContinueContainer.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

            this.packageButtonContinueContainer.setLayoutParams(params);
        }
        if (enabled) {
            countryLayoutBackground.setColor(ContextCompat.getColor(this, R.color.primary));
            packageButtonMinAmount.setVisibility(View.GONE);
            packageButtonContinueContainer.setVisibility(View.VISIBLE);
            // The fixed titles "Summary" and "Continue" are swapped for localized strings; any
            // other title is shown as given.
            if (title.equals("Summary")) {
                packageButtonContinue.setText(getString(R.string.summary));
            } else if (title.equals("Continue")) {
                packageButtonContinue.setText(getString(R.string.continue_text));
            } else {
                packageButtonContinue.setText(title);
            }
            packageButtonContainer.setOnClickListener(this);
            // countBackground is set only when the counter is visible, so the stroke is skipped
            // for a hidden counter.
            if (countBackground != null) {
                countBackground.setStroke(CodeUtil.dpToPx(1), ContextCompat.getColor(this, R.color.uc_black_54));
            }
        } else {
            countryLayoutBackground.setColor(ContextCompat.getColor(this, R.color.grey_inactive));
            packageButtonMinAmount.setText(getString(R.string.add_items_worth_more_to_checkout, minAmount));
            packageButtonMinAmount.setVisibility(View.VISIBLE);
            packageButtonContinueContainer.setVisibility(View.GONE);
            packageButtonContainer.setOnClickListener(null);
            if (countBackground != null) {
                countBackground.setStroke(CodeUtil.dpToPx(1), ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    public void finishFlow() {
        presenter.finishFlow();
    }

    @Override
    public void onSecondaryAction(ActionData actionData) {
        // Shows a non-cancelable dialog with a title, a subtitle and one positive button, so back
        // or outside taps cannot dismiss it. The button starts the bottom navigation screen and
        // closes this one, unless the activity is already finishing.
        AnalyticsProps analyticsProps = AnalyticsProps.create().setEventSection(getCategoryKey()).setCategoryKey(presenter.getCurrentQuestionTag());
        AnalyticsHandler.send(AnalyticsTrigger.AnswerQnaPopupSubmitted, analyticsProps);
        AlertDialog.Builder builder = new AlertDialog.Builder(CreateRequestActivity.this);
        View view = getLayoutInflater().inflate(R.layout.layout_info_alert_dialog_with_icon, null);
        builder.setView(view);
        builder.setCancelable(false);
        UCTextView title = view.findViewById(R.id.tv_title);
        CodeUtil.Companion ucCode = CodeUtil.Companion;
        ucCode.setTextWithFontAndWeight(title, actionData.getTitle());

        UCTextView subtitle = view.findViewById(R.id.tv_subtitle);
        ucCode.setTextWithFontAndWeight(subtitle, actionData.getSubTitle());

        final UCTextView positiveTextView = view.findViewById(R.id.cta_positive);
        positiveTextView.setOnClickListener(view1 -> {
            if (!isFinishing()) {
                ServiceSelectionDelegate ssDelegate = ServiceSelectionDelegate.INSTANCE;
                ssDelegate.startBottomNavigationActivity(getActivity(), true, true, 0);
                finish();


            }
        });
        builder.show();
    }

    public void onOptionSelectedSingle(String option) {
        presenter.onCategorySelected(option);
    }

    public final boolean hasItemsInCart() {
        // True when the question at index getQuestionCount is not answered, or when at least one
        // answer has been collected; setErrorVisible uses it to decide whether the package bar may
        // show.
        return !presenter.isQuestionAnswered(presenter.getQuestionCount()) || presenter.collectAnswers().size() > 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resets the analytics screen to QNA because another screen was in front. Location
        // permission, settings and error-dialog codes are forwarded on the event bus. Of the other
        // codes, 102 is login, 111 the location picker, 103 subscription, 105 checkout and 106 the
        // scheduled pitch.
        ScreenTracker.setCurrentScreen(AnalyticsContext.QNA);
        if (requestCode == LocationPermissionManager.Companion.AppSettingsRequestCode() ||
                requestCode == ErrorDialogFragment.Companion.getREQUEST_CODE() ||
                requestCode == FusedLocationManager.Companion.getRequestCheckSettings()) {
            EventBus.getDefault().post(new RequestResult(requestCode, resultCode, data, RequestType.ACTIVITY_RESULT));
        } else if (requestCode == 102) {
            // Only a user who is now logged in advances the flow; a cancelled login leaves the
            // screen where it was.
            if (loginUtil.isUserLoggedIn()) {
                presenter.onNavigatorNext();
            }
        } else if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                // A successful location result is published through LocationResultHolder when the
                // parcelable is present.
                LocationScreenResult locationScreenResult = data.getParcelableExtra("key_location_activity_result");
                if (locationScreenResult != null) {
                    LocationResultHolder.INSTANCE.postLocationResult(locationScreenResult);
                }
            }
        } else if (requestCode == 103) {
            if (data != null) {
                // The config flag for this category picks the payload format: a JSON string in a
                // nested bundle, or a parcelable under "data".
                if (ConfigUtil.getInstance().isEnabledForKey(getCategoryKey())) {
                    handleSubscriptionResult(data);
                } else {
                    applySubscriptionResponse(data.getParcelableExtra("data"));
                }
            }
        } else if (requestCode == 105) {
            // -1 is RESULT_OK. A location mismatch reported by checkout recreates the screen, and
            // the checks below still run on this call.
            if (resultCode == -1 && data != null && data.getBooleanExtra("key_checkout_location_mismatch", false)) {
                recreate();
            }
            ServiceSelectionDelegate ssDelegate = ServiceSelectionDelegate.INSTANCE;
            // When checkout reports a back result, the subscription state is applied from
            // whichever payload arrived. When neither payload applies, a user whose status is
            // never-subscribed or one of the expired levels gets a response built in place, which
            // passes through applySubscriptionResponse like any other.
            if (resultCode == ssDelegate.checkoutBack()) {
                if (ConfigUtil.getInstance().isEnabledForKey(getCategoryKey()) && (data != null && data.getBundleExtra("react_activity_result_bundle") != null)) {
                    handleSubscriptionResult(data);
                } else if (data != null && data.getParcelableExtra("data") != null) {
                    applySubscriptionResponse(data.getParcelableExtra("data"));
                } else if (presenter.getSubscriptionModel() != null
                        && (presenter.getSubscriptionModel().getSubscriptionStatus().equalsIgnoreCase(SubscriptionStatus.NEVER_SUBSCRIBED.name()) ||
                        presenter.getSubscriptionModel().getSubscriptionStatus().equalsIgnoreCase(SubscriptionStatus.EXPIRED_HIGH_SAVINGS.name()) ||
                        presenter.getSubscriptionModel().getSubscriptionStatus().equalsIgnoreCase(SubscriptionStatus.EXPIRED_MEDIUM_SAVINGS.name()) ||
                        presenter.getSubscriptionModel().getSubscriptionStatus().equalsIgnoreCase(SubscriptionStatus.EXPIRED_LOW_SAVINGS.name()))) {

                    applySubscriptionResponse(new SubscriptionWebResponse("", "", false, true, false, "", false, null, false));//dismissed

                }
            }
        } else if (requestCode == 106) {
            // The booking values come as JSON when the "plain_json" extra is present, and as a
            // parcelable otherwise. A parsed context is stored on the category questions. Packages
            // are reset whenever the result carries booking values, even if parsing produced null.
            if (resultCode == -1 && data != null && data.hasExtra("scheduled_booking_values")) {
                ScheduledBookingContext scheduledBookingContext = null;
                if (data.hasExtra("plain_json")) {
                    scheduledBookingContext = new Gson().fromJson(data.getStringExtra("scheduled_booking_values"), ScheduledBookingContext.class);
                } else {
                    scheduledBookingContext = data.getParcelableExtra("scheduled_booking_values");
                }
                if (scheduledBookingContext != null) {
                    CategoryQuestions categoryQuestions = getCategoryQuestions();
                    categoryQuestions.setScheduledBookingContext(scheduledBookingContext);
                }
                presenter.resetPackages();
            }
        }

    }

    @Override
    public void onBackPressed() {
        exitScreen("device");
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive after finish or destroy are dropped. Example of the 300 ms window: with
        // a tap handled at 1000 ms, a tap at 1250 ms is ignored and leaves lastClickTime
        // unchanged, so a tap at 1400 ms is handled.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.package_button_container || id == R.id.bt_next) {
            // ignore clicks within 300 ms of the last handled one
            long now = System.currentTimeMillis();
            if ((now - lastClickTime) > 300) {
                lastClickTime = now;
                CreateRequestNavigator.getInstance().navigateNextThroughChildren();
            }
        } else if (id == R.id.toc) {
            // The terms text triggers the presenter's submit; the nudge bar logs its click and
            // opens the subscription screen without auto-apply.
            presenter.onSubmit();
        } else if (id == R.id.ll_subscription_nudge) {
            presenter.logEvent(AnalyticsTrigger.ClickSubsciptionBottomBarClickedButton, null);
            presenter.trackPendingEvent(AnalyticsTrigger.SelectedSubscriptionDetailsClicked);
            launchSubscription(false, "");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Marks the screen and starts the init trace before anything else. Passing null to
        // super.onCreate restores no saved instance state, so the screen is rebuilt from the
        // intent. The order matters: views and util singletons come first, then the presenter from
        // the intent, then observers that call into the presenter, then presenter.onStart.
        ScreenTracker.setCurrentScreen(AnalyticsContext.QNA);
        UcPerfEventsTrackerWrapper.Companion.startPageTrace(PageTraceName.INIT, null);
        super.onCreate(null);
        setContentView(R.layout.activity_create_request);

        bindViews();
        handleShortcutIntent(getIntent());
        observeViewModel();

        UcPerfEventsTrackerWrapper.Companion.stopPageTrace(PageTraceName.INIT);
        presenter.onStart();
        UserExperiorAnalytics.INSTANCE.trackScreen("qna");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up arrow is handled here, through exitScreen with source "button".
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        exitScreen("button");
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go out on the event bus instead of being handled here, like the
        // location request codes in onActivityResult.
        EventBus.getDefault().post(new RequestResult(requestCode, permissions, grantResults, RequestType.ON_PERMISSION_RESULT));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the framework's onStop runs.
        presenter.onStop();
        super.onStop();
    }

    public void showProgress(boolean show) {
        presenter.showProgress(show);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the current analytics screen again each time the activity returns to the
        // foreground.
        ScreenTracker.setCurrentScreen(AnalyticsContext.QNA);
    }

    @Override
    public void onDateChosen() {
        showBottomBar();
    }

    /**
     * Returns null unless includeVoucher is true and the presenter has voucher details with
     * voucher info; in that case it returns the info's amount string.
     */
    public final String getVoucherAmount(boolean includeVoucher) {
        final String voucherAmount;
        VoucherDetails voucher = presenter.getVoucherDetails();
        if (voucher != null && includeVoucher && voucher.getVoucherInfo() != null) {
            voucherAmount = voucher.getVoucherInfo().getAmount();
        } else {
            voucherAmount = null;
        }
        return voucherAmount;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Swaps the price text for the circular loader while a price loads, and back again.
        if (visible) {
            priceContainer.setVisibility(View.GONE);
            priceLoader.setVisibility(View.VISIBLE);
        } else {
            priceContainer.setVisibility(View.VISIBLE);
            priceLoader.setVisibility(View.GONE);
        }
    }

    public boolean getIsInCartLayout() {
        // Always false, so isEditMode also reports false.
        return false;
    }

    public CategoryQuestions getCategoryQuestions() {
        return presenter.getCategoryQuestions();
    }

    @Override
    public void setErrorVisible(boolean visible) {
        // The package bar shows only when visibility is requested and hasItemsInCart is true;
        // otherwise it is hidden.
        if (visible && hasItemsInCart()) {
            packageButtonContainer.setVisibility(View.VISIBLE);
        } else {
            packageButtonContainer.setVisibility(View.GONE);
        }
    }

    public void disableNextButton() {
        setButtonEnabled(false);
    }

    public void openCheckout(String source) {
        ServiceSelectionDelegate ssDelegate = ServiceSelectionDelegate.INSTANCE;
        // Checkout returns with request code 105, which onActivityResult handles.
        ssDelegate.startCheckoutActivityForResult(this,
                source,
                getCategoryKey(),
                getCategoryQuestions().getDisplayTitle(), 105);
    }

    @Override
    public void setStepIndex(int index) {
        // The index is used as an elevation in dp: index 2 gives a 2 dp shadow, and 0 gives none.
        toolbar.setElevation(CodeUtil.dpToPx(index));
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        // Toggles only the next button; within this class showLoading is its caller.
        if (visible) {
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setQuestionItemsPriceList(@NotNull LinkedHashMap<QuestionDynamicPricingModel.PriceKey, ArrayList<Integer>> priceList) {
        // Counts as one awaited report, then adds every price of every entry to totalPrice.
        // Example: an entry with item type "ac_service", quantity 2 and prices 300 and 200 adds
        // 500 to totalPrice and to acServiceAmount, 2 to acServiceCount, and 2 × 2 = 4 to
        // acServiceExtra. An entry of another type adds its prices to the total but 0 to the
        // extra.
        pendingPriceCount--;
        for (Map.Entry<QuestionDynamicPricingModel.PriceKey, ArrayList<Integer>> entry : priceList.entrySet()) {
            int count = 0;
            for (Integer price : entry.getValue()) {
                totalPrice += price;
                if ("ac_service".equalsIgnoreCase(entry.getKey().getItemType())) {
                    count++;
                    acServiceCount++;
                    acServiceAmount += price;
                }
            }
            acServiceExtra += (count * entry.getKey().getQuantity());
        }
        if (pendingPriceCount == 0) {
            updatePrice(totalPrice);
        }
    }

    @Override
    public void setTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void setToolbar(Toolbar toolbar) {
        // Null toolbars are ignored. The up arrow is enabled and the built-in title hidden, since
        // toolbarTitle carries the title.
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    public void showNextButtonLoader() {
        // Shows the loader and interstitial through hideBottomBar; hideNextButtonLoader reverses
        // this through dismissDialog.
        hideBottomBar();
    }

    @Override
    public void showToast(int resId) {
        Utils.showNonEmptyToast(this, getString(resId));
    }

    @Override
    public void addCustomItem(NewPackageItemModel packageItem, String packageKey, String parentTitleKey) {
        presenter.selectPackageItem(packageItem, packageKey, parentTitleKey);
    }

    @Override
    public void setOptionSelected(int position, boolean selected) {
        presenter.setQuestionEnabled(position, selected);
    }

    public Context getContextInstance() {
        return this;
    }

    public void updateDynamicPricingCta(@NotNull CtaModel2 ctaModel2) {

    }

    @Override
    public void updateNextButton() {
        presenter.updateNextButton();
    }

    public void selectVariant(NewPackageItemModel packageItem, NewPackageItemModel.VariantUiInfo variant, String packageKey, String currencyPrefix, String packageTitle, String toastText) {
        presenter.selectVariant(packageItem, variant, packageKey, currencyPrefix, packageTitle, toastText);
    }

    @Override
    public void refreshQuestions() {
        // Only re-applies the toolbar setup.
        setToolbar(toolbar);
    }

    @Override
    public void showNextStep() {
        // Uses the same task-root guard as onSaveResponse but finishes without setting a result.
        if (isTaskRoot()) {
            ServiceSelectionDelegate ssDelegate = ServiceSelectionDelegate.INSTANCE;
            ssDelegate.startBottomNavigationActivity(this, 0);
        }
        finish();
    }

    @Override
    public void showPriceBreakup(String currentQuestionName, String nextQuestionTag, String autoNext) {
        presenter.navigateToQuestion(currentQuestionName, nextQuestionTag, autoNext);
    }

    public final SelectedSkuDetails getSelectedSkuDetails() {
        // Snapshot of the ac_service totals accumulated so far by setQuestionItemsPriceList,
        // passed into the subscription request.
        return new SelectedSkuDetails(acServiceCount, acServiceAmount, acServiceExtra);
    }

    @Override
    public void scrollToTop() {
        // Shows the blocker sheet only when the category questions define one, and registers this
        // activity for the sheet's CTA callbacks.
        if (getCategoryQuestions().getBlockerSheet() != null) {
            CrBottomSheet.Factory factory = CrBottomSheet.Factory;
            CrBottomSheet crBottomSheet = factory.newInstance(getCategoryQuestions().getBlockerSheet());
            crBottomSheet.show(getSupportFragmentManager(), factory.getTag());
            crBottomSheet.setCrBottomSheetCtaListner(this);
        }
    }

    @Override
    public void hideBottomBar() {
        // Shows the next-button loader and the interstitial, which blocks taps on the views
        // underneath while visible.
        nextLoaderContainer.setVisibility(View.VISIBLE);
        loaderInterstitial.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBottomBar() {
        // Hides the error ribbon that showNote makes visible.
        errorRibbonText.setVisibility(View.GONE);
    }

    @Override
    public void showBundleInfo(String packageItemId, String variantId, String currentPackageItemLabel, String newPackageItemLabel) {
        presenter.showConfirmation(packageItemId, variantId, currentPackageItemLabel, newPackageItemLabel);
    }

    @Override
    public void selectTab(int position) {
        // Scrolls smoothly to the page and records the screen view again on each page change.
        questionViewPager.setCurrentItem(position, true);
        UserExperiorAnalytics.INSTANCE.trackScreen("qna");
    }

    @Override
    public void showNote(String noteText) {
        errorRibbonText.setVisibility(View.VISIBLE);
        errorRibbonText.setText(noteText);
    }

    public void reloadQuestions() {
        presenter.reloadQuestions();
    }



    // The question pages and the package page call their host under these names (this version of
    // the screen named the same jobs otherwise): each goes to the member of the screen that does it.
    @Override
    public void showErrorMessage(String message) {
        // Shows the message as a toast through showMessage.
        showMessage(message);
    }

    @Override
    public void onStaticTextSeen() {
        // Reaching the end of static text, or scrolling to the end of a bullet list, enables next.
        setButtonEnabled(true);
    }

    @Override
    public void onScrolledToEnd() {
        setButtonEnabled(true);
    }

    @Override
    public void onImportantText(ImportantTextModel model) {
        showImportantText(model);
    }

    @Override
    public void onImportantTextChanged(ImportantTextModel model) {
        showImportantText(model);
    }

    @Override
    public void onImportantTextReady(ImportantTextModel notice) {
        showImportantText(notice);
    }

    @Override
    public void showSubscriptionPrompt() {
        // A subscription prompt re-runs refreshView, which decides whether the nudge shows.
        refreshView();
    }

    @Override
    public void onPrimaryCtaClicked() {
        // The primary CTA is treated as choosing renewal: it opens the subscription screen and
        // logs the renewal events.
        onSubscriptionRenewalSelected();
    }

    @Override
    public void trackEvent(@NotNull AnalyticsTrigger trigger) {
        logAnalyticsEvent(trigger);
    }

    @Override
    public void onToggle(boolean checked) {
        // Toggles, reorders and completed displays all recompute the next button through the
        // presenter.
        updateNextButton();
    }

    @Override
    public void onContinue() {
        // Continue and skip both advance to the next question through the navigator.
        navigateNext();
    }

    @Override
    public void onSkip() {
        navigateNext();
    }

    @Override
    public void onSelectionChanged(int oldPosition, int newPosition) {
        // Deselects before selecting, so moving from 2 to 5 clears position 2 and then marks 5;
        // when both positions are the same, that position ends selected.
        setOptionSelected(oldPosition, false);
        setOptionSelected(newPosition, true);
    }

    @Override
    public void onAnswersReordered() {
        updateNextButton();
    }

    @Override
    public void onQuestionShown() {
        showBottomBar();
    }

    @Override
    public void onDisplayComplete() {
        updateNextButton();
    }

    @Override
    public void setCategoryInfo(String categoryId, String categoryName) {
        // Only the category name reaches the toolbar title.
        setTitle(categoryName);
    }

    @Override
    public void setSubtitle(String subtitle) {
        showSubtitle(subtitle);
    }

    @Override
    public LiveData<Boolean> getNextButtonState() {
        // Returns refreshLiveData, the same object on every call.
        return refreshLiveData;
    }

    @Override
    public void updateVariant(NewPackageItemModel packageItem, NewPackageItemModel.VariantUiInfo variantUiInfo, String packageKey, String currencyPrefix, String packageTitle, String toastText) {
        selectVariant(packageItem, variantUiInfo, packageKey, currencyPrefix, packageTitle, toastText);
    }

    @Override
    public void setPackageId(String planLink) {
        // The given link is opened as a plan id on the plan details screen.
        openPlanDetails(planLink);
    }

    @Override
    public void showPackageDialog(String key, String title, String iconUrl, int selectionType) {
        presenter.showNewPackageDialog(key, title, null);
    }

    @Override
    public boolean isEditMode() {
        return getIsInCartLayout();
    }

    @Override
    public void clearSelection() {
        presenter.clearSelection();
    }

    @Override
    public void setItemVisibility(boolean selected, int position) {
        setOptionSelected(position, selected);
    }

    @Override
    public void refreshPackages() {
        presenter.refreshCart();
    }

    @Override
    public String getSelectedPackageId() {
        return presenter.getPackageId();
    }

    @Override
    public void setCategoryEnabled(boolean enabled, String categoryKey) {
        // Any category toggle refreshes the cart, the same as refreshPackages.
        presenter.refreshCart();
    }

    @Override
    public void showOffer(String questionTag) {
        // Opens the subscription screen with auto-apply on and the question tag as the source, so
        // the voucher amount and details go into the request.
        launchSubscription(true, questionTag);
    }

}
