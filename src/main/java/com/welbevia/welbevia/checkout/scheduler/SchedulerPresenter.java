/*
 * Runs the checkout scheduler flow: the user picks or adds an address, the address is
 * range-checked against the device location, checkout is refreshed to fetch slots, and then either
 * a list of rebooking professionals or a date/time slot picker is shown, after which payment info
 * is requested for the chosen slot. Most cross-screen state lives in the SchedulerSession
 * singleton's state object (slots response, address, location, preferred provider, selected date,
 * banner and info strips), which this presenter both seeds and clears. Network calls go through
 * RequestExecutor with static WeakCallback factories, so refresh results reach
 * handleAddressScreenData and payment results reach handlePaymentScreenData only while the
 * presenter is still reachable. Both handlers rebuild the entity, and every back, close or reset
 * path ends in dismissScheduler.
 */
package com.welbevia.welbevia.checkout.scheduler;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.welbevia.checkout.container.CheckoutScreenName;
import com.welbevia.welbevia.checkout.scheduler.models.BannerInfoModel;
import com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider.SchedulerRebookProviderV2Entity.HappyHourDetails;
import com.welbevia.welbevia.checkout.scheduler.models.SlotsApiResponseModel;
import com.welbevia.welbevia.checkout.scheduler.models.SlotsDisplayDetails;
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerDateTimeSlotsEntity;
import com.welbevia.welbevia.checkout.scheduler.screens.errorstates.SchedulerErrorStateBottomSheetCtaActionType;
import com.welbevia.welbevia.checkout.scheduler.screens.errorstates.SchedulerErrorStateBottomSheetModel;
import com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider.RebookProviderEntity;
import com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider.SchedulerRebookProviderEntity;
import com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider.SchedulerRebookProviderV2Entity;
import com.welbevia.welbevia.checkout.summary.helpers.CheckoutActionType;
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.CheckoutSchedulerRefreshResponse;
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.ScreenData;
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel;
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentDisplayModel;
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentInfoModel;
import com.welbevia.welbevia.payments.paymentsnew.models.TnCModel;
import com.welbevia.welbevia.ucaddress.AddressEntityNew;
import com.welbevia.welbevia.ucaddress.AddressScreenSource;
import com.welbevia.welbevia.ucaddress.select_address.SchedulerSelectAddressEntity;
import com.welbevia.welbevia.ucshared.location.DisplayAddress;
import com.welbevia.welbevia.ucshared.models.CtaModel;
import com.welbevia.welbevia.ucshared.models.LocationModel;
import com.welbevia.welbevia.ucshared.models.ScheduledBookingInfoModel;
import com.welbevia.welbevia.ucshared.models.SlotModel;
import com.welbevia.welbevia.ucshared.models.TextModel;
import com.welbevia.welbevia.ucshared.models.UcAddress;
import com.welbevia.welbevia.ucshared.models.UserDetail;
import com.welbevia.welbevia.ucshared.models.checkout.CheckoutInfoStripModel;
import com.welbevia.welbevia.ucshared.models.create_request.AddressFlowTypes;
import com.welbevia.welbevia.ucshared.models.create_request.PreferredProviderModel;
import com.welbevia.welbevia.ucshared.models.create_request.ReBookingProviderModel;
import com.welbevia.welbevia.ucshared.models.create_request.SlotsDayModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler;
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import platform.core.app.address.AddressCache;
import platform.core.app.address.LocationMapper;
import platform.core.app.checkout.CheckoutStrings;
import platform.core.app.checkout.CheckoutUtils;
import platform.core.app.checkout.data.requests.api.calls.CheckoutApiRequest;
import com.welbevia.welbevia.checkout.summary.models.request.CheckoutActionRequest;
import com.welbevia.welbevia.checkout.summary.models.request.AddressActionData;
import platform.core.app.checkout.data.requests.body.CheckoutRequestBody;
import platform.core.app.checkout.data.requests.body.ProviderPayload;
import platform.core.app.checkout.data.requests.body.SlotPayload;
import platform.core.app.checkout.data.requests.body.SlotSelectionPayload;
import platform.core.app.checkout.navigation.SchedulerNavigator;
import platform.core.app.checkout.scheduler.SchedulerPresenterContract;
import platform.core.app.checkout.scheduler.SchedulerView;
import platform.core.app.checkout.scheduler.helpers.DistanceCheckCallback;
import platform.core.app.checkout.scheduler.helpers.DistanceChecker;
import platform.core.app.checkout.scheduler.helpers.LatLngPoint;
import platform.core.app.checkout.scheduler.helpers.SchedulerSession;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import app.core.features.shared.CommonUtils;
import platform.core.app.shared.LocationUtils;
import platform.core.app.shared.callbacks.ConnectivityObserver;
import platform.core.app.shared.callbacks.SchedulerCallback;
import lib.common.core.utils.callback.WeakCallback;
import app.core.features.shared.utils.FeatureFlags;
import com.welbevia.welbevia.ucshared.location.LocationProvider;
import com.welbevia.welbevia.ucshared.location.LocationData;
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl;
import app.core.consumer.common.logging.CrashLogger;
import app.core.features.common.logging.Logger;
import com.welbevia.welbevia.ucshared.toast.ToastManager;
import com.welbevia.welbevia.ucshared.resources.ResourceProvider;
import com.welbevia.postoffice.client.ResponseErrorModel;
import platform.core.network.api.RequestExecutor;
import com.welbevia.postoffice.client.RetryPolicy;

public class SchedulerPresenter implements SchedulerPresenterContract, ConnectivityObserver {
  /**
   * Placeholder sent in analytics props (question, answer, section, value, address id) when there
   * is no real value to report.
   */
  private static final String NA = "NA";
  @NonNull public SchedulerView view;
  @NonNull public SchedulerEntityNew entity;
  @NonNull public Logger logger;
  @NonNull public AnalyticsHandler analyticsManager;
  @NonNull public LocationProvider locationProvider;
  @NonNull public SchedulerNavigator navigator;
  @NonNull public LocationUtils locationUtils;
  @NonNull public ResourceProvider resourceProvider;
  /**
   * The payment fields below mirror the latest payment state and are pushed to the navigator as
   * one bundle by updateNavigator; they start from the entity and are replaced by the refresh and
   * payment-info handlers.
   */
  @Nullable public PaymentsItemBaseModel paymentItem;
  @Nullable public String referenceId;
  @Nullable public PaymentDisplayModel paymentDisplayModel;
  @Nullable public TnCModel tnCModel;
  /**
   * Stays null until a payment-info response supplies an amount in handlePaymentScreenData.
   */
  public Double priceValue = null;
  /**
   * Set to false when a payment-info request starts and to true once its response has been
   * applied, so the navigator can tell an in-flight request from a settled one.
   */
  public boolean isSlotPending = false;
  /**
   * Copied from ScreenData.isPaymentUpdated() on each payment-info response.
   */
  public boolean hasPendingChanges = false;
  /**
   * Written only by onProfessionalSelected after a successful match, and otherwise null; it is
   * sent as the ProviderPayload in payment requests and passed to navigator.onSlotConfirmed.
   */
  public String selectedProfessionalId;

  /**
   * Each constant carries the action string that handlePaymentScreenData compares against
   * PaymentInfoModel.getAction() through the type field.
   */
  public enum PaymentOptionType {
    REMOVE("remove"),
    NO_CHANGE("no_change"),
    UPDATE("update");
    private String type;

    PaymentOptionType(String value) {
      this.type = value;
    }

    /**
     * Returns the same action string held in type, such as "no_change" for NO_CHANGE.
     */
    public String getUrl() {
      return this.type;
    }
  }

  /**
   * The constructor copies the entity's payment options and reference id into the mirror fields,
   * then registers this presenter with SchedulerSession; onStop later checks that registration
   * before it drops the shared callback.
   */
  public SchedulerPresenter(
      @NonNull SchedulerView view,
      @NonNull SchedulerEntityNew entity,
      @NonNull Logger logger,
      @NonNull AnalyticsHandler analyticsManager,
      @NonNull LocationProvider locationProvider,
      @NonNull LocationUtils locationUtils,
      @NonNull ResourceProvider resourceProvider,
      @NonNull SchedulerNavigator navigator) {
    this.view = view;
    this.entity = entity;
    this.logger = logger;
    this.analyticsManager = analyticsManager;
    this.locationProvider = locationProvider;
    this.locationUtils = locationUtils;
    this.resourceProvider = resourceProvider;
    this.navigator = navigator;
    this.paymentItem = entity.getPaymentOptions();
    this.referenceId = entity.getReferenceId();
    SchedulerSession.attach(this);
  }

  public void refreshPaymentView() {
    this.navigator.showPaymentDetails();
  }

  @Override
  public boolean isViewActive() {
    return this.view.isActive();
  }

  @Override
  public void onProfessionalSelected(@NonNull String professionalId) {
    this.logger.log(this, "onProfessionalSelected");
    if (TextUtils.isEmpty(professionalId)
        || SchedulerSession.getInstance().state == null
        || SchedulerSession.getInstance().state.slotsResponse == null
        || SchedulerSession.getInstance().state.slotsResponse.getRebookingProviders() == null) {
      this.view.showError(UcSharedApplication.getAppContext().getString(CheckoutStrings.professional_unavailable));
      return;
    }
    // A linear scan that stops at the first provider whose id matches; later duplicates are never
    // considered.
    Iterator<ReBookingProviderModel> it =
        SchedulerSession.getInstance().state.slotsResponse.getRebookingProviders().iterator();
    ReBookingProviderModel reBookingProviderModel = null;
    while (true) {
      if (!it.hasNext()) {
        break;
      }
      ReBookingProviderModel next = it.next();
      if (next.getProviderId().equals(professionalId)) {
        SchedulerSession.getInstance().state.preferredProvider = new PreferredProviderModel(next);
        reBookingProviderModel = next;
        break;
      }
    }
    if (reBookingProviderModel == null) {
      this.view.showError(UcSharedApplication.getAppContext().getString(CheckoutStrings.professional_unavailable));
    } else {
      this.selectedProfessionalId = professionalId;
    }
  }

  @Override
  public void onStart() {
    CheckoutUtils.logStep("FIND_LOCATION", false, this.entity.getCategoryKey(), 0, 0);
    AnalyticsProps pageLoadedProps = AnalyticsProps.create();
    pageLoadedProps.setCategoryKey(this.entity.getCategoryKey());
    pageLoadedProps.setCity(this.locationProvider.getCityKey());
    pageLoadedProps.setIndex(0);
    pageLoadedProps.setSection("");
    pageLoadedProps.setAnswer(null);
    this.analyticsManager.trackEvent(AnalyticsTrigger.AddressPageLoaded, pageLoadedProps);
    AnalyticsProps questionProps = AnalyticsProps.create();
    questionProps.setCategoryKey(this.entity.getCategoryKey());
    questionProps.setScreen("scheduler");
    questionProps.setQuestion(NA);
    questionProps.setAnswer(NA);
    questionProps.setSection(NA);
    this.analyticsManager.trackEvent(AnalyticsTrigger.QnaFlowViewQuestionLoaded, questionProps);
    // The session is seeded only when the entity has an address and either the slots are not
    // flagged empty or rebooking providers exist. For example, with an address, noSlotsAvailable
    // TRUE and two providers it is seeded; with zero providers it is not, and the session keeps
    // whatever it held before.
    if (this.entity.getAddress() != null && (this.entity.getSlotsData().getNoSlotsAvailable() != Boolean.TRUE
        || (this.entity.getSlotsData().getRebookingProviders() != null
            && this.entity.getSlotsData().getRebookingProviders().size() > 0))) {
      SchedulerSession.getInstance().state.slotsResponse = this.entity.getSlotsData();
      SchedulerSession.getInstance().state.address = this.entity.getAddress();
      SchedulerSession.getInstance().state.bannerInfo = this.entity.getBannerInfo();
      SchedulerSession.getInstance().state.infoStrip = this.entity.getInfoStrip();
      SchedulerSession.getInstance().state.secondaryInfoStrip = this.entity.getSecondaryInfoStrip();
      SchedulerSession.getInstance().state.bookingInfoPrimary = this.entity.getScheduledBookingInfo();
      SchedulerSession.getInstance().state.bookingInfoSecondary = this.entity.getNextScheduledBookingInfo();
    }
    // Screen names other than the address key all go to the scheduler branch.
    if (CheckoutScreenName.ADDRESS.getKey().equals(this.entity.getScreenName())) {
      handleAddressScreen();
    } else {
      handleSchedulerScreen();
    }
  }

  @Override
  public void onNetworkChanged(boolean connected) {
    if (connected) {
      onStart();
      showMessage(this.resourceProvider.getString(CheckoutStrings.back_online));
      setLoading(false);
      return;
    }
    showMessage(this.resourceProvider.getString(CheckoutStrings.offline));
    setLoading(true);
  }

  public final void handleSchedulerScreen() {
    // With no location in the session, slots are rendered from the entity's data with the entity's
    // address. With a location but no slots response nothing is shown here.
    if (SchedulerSession.getInstance().state.location == null) {
      handleAddSelectAddressScreen(
          SchedulerSession.getInstance().state.location,
          AddressScreenSource.summary.name(),
          true,
          this.entity.getAddress());
      return;
    }
    if (SchedulerSession.getInstance().state.slotsResponse != null) {
      openAddressSelectionOrNew();
    }
  }

  public final void handleAddressScreen() {
    // Order of preference: a correction address opens the add-address form prefilled with it;
    // otherwise cached addresses for the current city open the select list; otherwise an empty
    // add-address form opens with trigger "select".
    if (this.entity.getCorrectionAddress() != null) {
      onAddressPicked(this.entity.getCorrectionAddress(), "select");
    } else if (CommonUtils.isNotEmpty(AddressCache.getAddresses(this.locationProvider.getCityKey()))) {
      handleAddressList(
          AddressCache.getAddresses(this.locationProvider.getCityKey()),
          SchedulerSession.getInstance().state.location,
          false);
    } else {
      openAddAddress("select");
    }
  }

  public final void openAddressSelectionOrNew() {
    // Without a selected date or a slots response it falls back to handleAddSelectAddressScreen
    // with a null address. Otherwise it re-renders from the session state, but uses the entity's
    // address rather than the session's.
    if (SchedulerSession.getInstance().state.selectedDate == null
        || SchedulerSession.getInstance().state.slotsResponse == null) {
      handleAddSelectAddressScreen(
          SchedulerSession.getInstance().state.location, AddressScreenSource.add_newaddress.name(), false, null);
    } else {
      processSlotsAvailabilty(
          SchedulerSession.getInstance().state.slotsResponse,
          this.entity.getAddress(),
          SchedulerSession.getInstance().state.bannerInfo,
          SchedulerSession.getInstance().state.bookingInfoPrimary,
          SchedulerSession.getInstance().state.bookingInfoSecondary,
          SchedulerSession.getInstance().state.infoStrip,
          SchedulerSession.getInstance().state.secondaryInfoStrip);
    }
  }

  public final void handleAddSelectAddressScreen(
      @Nullable LocationModel locationModel, String source, boolean replaceScreen, UcAddress address) {
    this.logger.log(this, "handleAddSelectAddressScreen");
    processSlotsAvailabilty(
        this.entity.getSlotsData(), address, SchedulerSession.getInstance().state.bannerInfo,
        SchedulerSession.getInstance().state.bookingInfoPrimary,
        SchedulerSession.getInstance().state.bookingInfoSecondary,
        SchedulerSession.getInstance().state.infoStrip,
        SchedulerSession.getInstance().state.secondaryInfoStrip);
  }

  public final void getAddressList(ArrayList<UcAddress> addresses) {
    // An empty list means there is nothing to choose from, so the session's location and slots are
    // cleared and the scheduler is dismissed.
    if (addresses.size() > 0) {
      handleAddressList(addresses, SchedulerSession.getInstance().state.location, false);
      return;
    }
    SchedulerSession.getInstance().state.location = null;
    SchedulerSession.getInstance().state.slotsResponse = null;
    dismissScheduler();
  }

  public final void processSlotsAvailabilty(
      SlotsApiResponseModel slotsApiResponseModel,
      UcAddress ucAddress,
      BannerInfoModel bannerInfoModel,
      ScheduledBookingInfoModel scheduledBookingInfoModel,
      ScheduledBookingInfoModel scheduledBookingInfoModel2,
      CheckoutInfoStripModel checkoutInfoStripModel,
      CheckoutInfoStripModel checkoutInfoStripModel2) {
    boolean showEmptySlotsError;
    if (CommonUtils.isNotEmpty(slotsApiResponseModel.getRebookingProviders())) {
      if (slotsApiResponseModel.getDisplayExperimentType() == null
          || slotsApiResponseModel.getDisplayExperimentType()
              == SlotsApiResponseModel.DisplayExperimentType.VERTICAL) {
        handleRebooking(slotsApiResponseModel, null, true);
      } else if (slotsApiResponseModel.getDisplayExperimentType()
          == SlotsApiResponseModel.DisplayExperimentType.HORIZONTAL) {
        handleRebookingV2(slotsApiResponseModel, null, ucAddress, true);
      }
      showEmptySlotsError = false;
    } else if (slotsApiResponseModel.getNoSlotsAvailable() == Boolean.TRUE) {
      showEmptySlotsError = true;
    } else {
      // Display details are read from the session's slots response, not from the argument, so this
      // branch needs SchedulerSession state.slotsResponse to be non-null.
      handleSlots(
          SchedulerSession.getInstance().state.slotsResponse.getSlotsDisplayDetails(),
          slotsApiResponseModel.getTitle(),
          slotsApiResponseModel.getSlotDays(),
          null,
          true,
          slotsApiResponseModel.getHappyHour(),
          ucAddress,
          this.entity.getPaymentDisplayModel(),
          bannerInfoModel,
          scheduledBookingInfoModel,
          scheduledBookingInfoModel2,
          checkoutInfoStripModel);
      showEmptySlotsError = false;
    }
    // A server-supplied bottom sheet on the entity is shown even when slots were rendered; the
    // local empty-slots sheet appears only when no server sheet exists and the flag is set.
    showErrorSheet(
        this.entity.getErrorStateBottomSheet(),
        slotsApiResponseModel,
        this.entity.getAddress(),
        showEmptySlotsError);
    if (ucAddress != null) {
      CommonUtils.setLastUsedAddress(ucAddress);
      // Overwrites the shared location data with this address. State name and postal code are
      // blanked, and the display address fills only its last field. The anonymous Function1
      // returns null, which Java code uses in place of Kotlin's Unit.
      LocationUtilImpl.INSTANCE.setLocationData(
          new Function1<LocationData, Unit>() {
            @Override
            public Unit invoke(LocationData locationState) {
              // coordinates are stored as [longitude, latitude]
              locationState.setLat(((Double) ucAddress.getPoint().get(1)).floatValue());
              locationState.setLong(((Double) ucAddress.getPoint().get(0)).floatValue());
              locationState.setPlaceId(ucAddress.getGooglePlaceId());
              locationState.setLocalityAddress(ucAddress.getAddress());
              locationState.setCityName(ucAddress.getCity());
              locationState.setStateName("");
              locationState.setPostalCode("");
              // Accuracy is narrowed to float because LocationData stores a float.
              locationState.setLocalityAccuracy((float) ucAddress.getAccuracy());
              locationState.setAddress(ucAddress.getAddress());
              locationState.setUcAddress(ucAddress);
              locationState.setFormattedAddress(ucAddress.getAddress());
              locationState.setLocalityName(ucAddress.getLocality());
              locationState.setDisplayAddress(new DisplayAddress("", "", "", "", ucAddress.getAddress()));
              return null;
            }
          });
    }
  }

  public final void refreshCheckout(UcAddress ucAddress, boolean showProgress) {
    // Three outcomes. If the service is unavailable, progress is hidden and a toast is shown. On
    // the address screen the address is handed to the navigator with no network call. Otherwise a
    // REFRESH action carrying the address is sent for the cart's pre-request id along with client
    // info and device coordinates, and the result goes to handleAddressScreenData or
    // onRefreshFailed through createRefreshCallback.
    if (!this.locationUtils.isServiceAvailable()) {
      this.view.showProgress(false);
      ToastManager.getInstance().show(this.resourceProvider.getString(CheckoutStrings.service_unavailable));
    } else if (CheckoutScreenName.ADDRESS.getKey().equals(this.entity.getScreenName())) {
      this.navigator.onAddressConfirmed(ucAddress);
    } else {
      this.view.showProgress(showProgress);
      RequestExecutor.execute(
          new CheckoutApiRequest(
              new CheckoutRequestBody(
                  new CheckoutActionRequest(
                      CheckoutActionType.REFRESH.getKey(),
                      new AddressActionData(
                          Boolean.FALSE, ucAddress)),
                  this.entity.getPreRequestId(),
                  null,
                  null,
                  null,
                  CheckoutUtils.getClientInfo(),
                  CommonUtils.getLatitude(),
                  CommonUtils.getLongitude()),
              CheckoutUtils.getCheckoutUrl(),
              new RetryPolicy(2, 30000),
              CheckoutActionType.REFRESH),
          createRefreshCallback(this));
    }
  }

  public final void applyLocationAndFetch(LocationModel locationModel, UcAddress address, boolean showProgress) {
    // The entity's location is updated only for a valid location, and only then is checkout
    // refreshed. An invalid one hides progress and reports invalid_location through the session
    // callback, or silently when no callback is set.
    if (isLocationValid(locationModel)) {
      this.entity.setLocation(locationModel);
      refreshCheckout(address, showProgress);
    } else {
      this.view.showProgress(false);
      if (SchedulerSession.getInstance().getCallback() != null) {
        SchedulerSession.getInstance().getCallback()
            .onError(UcSharedApplication.getAppContext().getString(CheckoutStrings.invalid_location));
      }
    }
  }

  public final void handleAddAddress(
      @Nullable LocationModel locationModel, boolean replaceScreen, String source, String trigger) {
    this.logger.log(this, "handleAddAddress");
    LocationModel ucPlaceModel = new LocationModel();
    ucPlaceModel.setName(LocationUtilImpl.INSTANCE.getLocalityName());
    ucPlaceModel.setPlaceId(LocationUtilImpl.INSTANCE.getPlaceId());
    ucPlaceModel.setLat(this.locationProvider.getLat());
    ucPlaceModel.setLng(this.locationProvider.getLong());
    ucPlaceModel.setSubLocality(LocationUtilImpl.INSTANCE.getLocalityAddress());
    ucPlaceModel.setCityName(LocationUtilImpl.INSTANCE.getCityName());
    ucPlaceModel.setLocationKey(this.locationProvider.getLocationKey());
    ucPlaceModel.setShortAddress(LocationUtilImpl.INSTANCE.getFormattedAddress());
    ucPlaceModel.setAddress(TextUtils.isEmpty(LocationUtilImpl.INSTANCE.getAddress()) ? null : LocationUtilImpl.INSTANCE.getAddress());
    AddressEntityNew addressEntity = this.entity.getHeaderModel();
    addressEntity.setNickName(this.entity.getCategoryKey());
    this.view.openAddAddress(addressEntity, source, replaceScreen, trigger);
  }

  public final void handleAddCorrection(UcAddress address, boolean replaceScreen, String source, String trigger) {
    // Prefills the header model with the address to correct and stores the source in its other
    // nickname before opening the add-address screen.
    this.logger.log(this, "handleAddCorrectionNeeded");
    AddressEntityNew addressEntity = this.entity.getHeaderModel();
    addressEntity.setNickName(this.entity.getCategoryKey());
    addressEntity.setAddress(address);
    addressEntity.setOtherNickName(source);
    this.view.openAddAddress(addressEntity, source, replaceScreen, trigger);
  }

  @Override
  public void openAddAddress(String trigger) {
    this.logger.log(this, "onAddAddressRequested");
    AnalyticsProps addNewProps = AnalyticsProps.create();
    addNewProps.setCategoryKey(this.entity.getCategoryKey());
    this.analyticsManager.trackEvent(AnalyticsTrigger.SelectedAddNewAddressClicked, addNewProps);
    AnalyticsProps loadedProps = AnalyticsProps.create();
    loadedProps.setCategoryKey(this.entity.getCategoryKey());
    loadedProps.setScreen(AddressScreenSource.add_newaddress.name());
    this.analyticsManager.trackEvent(AnalyticsTrigger.AddAddressLoaded, loadedProps);
    handleAddAddress(null, true, AddressScreenSource.add_newaddress.name(), trigger);
  }

  public void resetNavigation() {
    this.navigator.hidePaymentDetails();
  }

  @Override
  public void resetScheduler() {
    this.navigator.reset();
  }

  @Override
  public void onSlotSelected(@NonNull String slotKey, @NonNull String date) {
    handleSlotSelection(slotKey, date, false);
  }

  @Override
  public void onSlotConfirmed(@NonNull String slotKey, @NonNull String date) {
    handleSlotSelection(slotKey, date, true);
  }

  public final void handleSlotSelection(String slotKey, String date, boolean confirmed) {
    // findSlot shows its own error when no slot list exists; a missing slot inside an existing
    // list returns silently. The chosen slot is kept in the entity and its date in the session,
    // where openAddressSelectionOrNew later checks it. On confirmation the navigator receives the
    // slot, the selected professional id (possibly null) and the selected address.
    this.logger.log(this, "onSlotSelected");
    SlotModel findSlot = findSlot(slotKey, date);
    if (findSlot == null) {
      return;
    }
    if (findSlot != null) {
      this.entity.setSelectedSlot(findSlot);
      SchedulerSession.getInstance().state.selectedDate = date;
      if (confirmed) {
        trackProceedClicked(findSlot);
        this.navigator.onSlotConfirmed(
            findSlot, this.selectedProfessionalId, this.entity.getSelectedAddress());
        return;
      }
      return;
    }
    this.view.showError(UcSharedApplication.getAppContext().getString(CheckoutStrings.slot_unavailable));
  }

  public final void trackProceedClicked(SlotModel slotModel) {
    // Slot type is "happy_hours" only when a happy-hour model exists and is applied. These two
    // events go through the static AnalyticsHandler.send rather than the injected
    // analyticsManager.
    boolean isHappyHour = slotModel.getHappyHourModel() != null && slotModel.getHappyHourModel().isApplied();
    AnalyticsProps nextProps = AnalyticsProps.create();
    nextProps.setSlotType(isHappyHour ? "happy_hours" : "regular_hours");
    nextProps.setCategoryKey(this.entity.getCategoryKey());
    AnalyticsHandler.send(AnalyticsTrigger.SlotsPageNextClicked, nextProps);
    AnalyticsProps proceedProps = AnalyticsProps.create();
    proceedProps.setCategoryKey(this.entity.getCategoryKey());
    AnalyticsHandler.send(AnalyticsTrigger.SchedulerSelectedProceedClicked, proceedProps);
  }

  public final void handleRebookingV2(
      @NonNull SlotsApiResponseModel slotsApiResponseModel,
      @Nullable PreferredProviderModel preferredProviderModel,
      UcAddress ucAddress,
      boolean replaceScreen) {
    this.logger.log(this, "handleRebookingV2");
    // Marks content as loaded before the list is shown, as handleRebooking and handleSlots also
    // do.
    this.navigator.setContentLoaded(true);
    ArrayList arrayList = new ArrayList();
    Iterator<ReBookingProviderModel> it = slotsApiResponseModel.getRebookingProviders().iterator();
    while (it.hasNext()) {
      ReBookingProviderModel next = it.next();
      arrayList.add(
          new RebookProviderEntity(
              next.getProviderId(),
              next.getMetaData().getProviderName(),
              next.getMetaData().getProfilePic() != null ? next.getMetaData().getProfilePic().getDefaultUrl() : null,
              String.valueOf(next.getMetaData().getRating()),
              null,
              null,
              next.getDisplayMsg(),
              next.getMetaData().getVaccinationTag() != null && next.getMetaData().getVaccinationTag().isVisible()
                  ? next.getMetaData().getVaccinationTag().getText() : null,
              next.getMetaData().getDescription(),
              null,
              null,
              next.isSelected()));
    }
    this.view.showRebookProvidersV2(
        new SchedulerRebookProviderV2Entity(
            this.entity.getCategoryKey(),
            arrayList,
            null,
            SchedulerSession.getInstance().state.slotsResponse.getRebookingProviders(),
            slotsApiResponseModel.getSlotsDisplayDetails(),
            slotsApiResponseModel.getHappyHour(),
            ucAddress,
            this.entity.getPreRequestId(),
            null,
            null,
            null),
        replaceScreen);
  }

  public final void handleRebooking(
      @NonNull SlotsApiResponseModel slotsApiResponseModel,
      @Nullable PreferredProviderModel preferredProviderModel,
      boolean replaceScreen) {
    this.logger.log(this, "handleRebooking");
    this.navigator.setContentLoaded(true);
    ArrayList arrayList = new ArrayList();
    for (ReBookingProviderModel reBookingProviderModel : slotsApiResponseModel.getRebookingProviders()) {
      boolean hasTag = reBookingProviderModel.getMetaData().getVaccinationTag() != null
          && reBookingProviderModel.getMetaData().getVaccinationTag().isVisible();
      arrayList.add(
          new RebookProviderEntity(
              reBookingProviderModel.getProviderId(),
              reBookingProviderModel.getMetaData().getProviderName(),
              reBookingProviderModel.getMetaData().getProfilePic() != null
                  ? reBookingProviderModel.getMetaData().getProfilePic().getDefaultUrl() : null,
              String.valueOf(reBookingProviderModel.getMetaData().getRating()),
              null,
              null,
              reBookingProviderModel.getDisplayMsg(),
              hasTag ? reBookingProviderModel.getMetaData().getVaccinationTag().getText() : null,
              reBookingProviderModel.getMetaData().getDescription(),
              null,
              null,
              false));
    }
    RebookProviderEntity rebookProviderEntity = null;
    if (preferredProviderModel != null) {
      rebookProviderEntity =
          new RebookProviderEntity(
              preferredProviderModel.getId(),
              preferredProviderModel.getName(),
              preferredProviderModel.getImageUrl(),
              String.valueOf(preferredProviderModel.getRating()),
              null,
              null,
              "",
              null,
              null,
              null,
              null,
              true);
      // move the preferred professional to the top of the list
      int preferredIndex = -1;
      for (int index = 0; index < arrayList.size(); index++) {
        if (((RebookProviderEntity) arrayList.get(index)).getProviderId().equals(preferredProviderModel.getId())) {
          preferredIndex = index;
          break;
        }
      }
      // Removing before re-inserting keeps the row from appearing twice.
      if (preferredIndex >= 0) {
        RebookProviderEntity preferredEntity = (RebookProviderEntity) arrayList.get(preferredIndex);
        arrayList.remove(preferredIndex);
        arrayList.add(0, preferredEntity);
      }
    }
    this.view.showRebookProviders(
        new SchedulerRebookProviderEntity(
            this.entity.getCategoryKey(),
            arrayList,
            rebookProviderEntity),
        replaceScreen);
  }

  public final void handleSlots(
      @Nullable SlotsDisplayDetails slotsDisplayDetails,
      @Nullable String title,
      ArrayList<SlotsDayModel> slotDays,
      @Nullable String selectedDate,
      boolean replaceScreen,
      @Nullable HappyHourDetails happyHourSchedulerModel,
      UcAddress ucAddress,
      PaymentDisplayModel paymentDisplayModel,
      BannerInfoModel bannerInfoModel,
      ScheduledBookingInfoModel scheduledBookingInfoModel,
      ScheduledBookingInfoModel scheduledBookingInfoModel2,
      CheckoutInfoStripModel checkoutInfoStripModel) {
    String subtitle;
    String heading;
    this.logger.log(this, "handleSlots");
    this.navigator.setContentLoaded(true);
    // pick the requested date, or the first available day when none is given
    int selectedIndex = -1;
    for (int index = 0; index < slotDays.size(); index++) {
      if ((!TextUtils.isEmpty(selectedDate) && slotDays.get(index).getDate().equals(selectedDate))
          || (TextUtils.isEmpty(selectedDate) && !slotDays.get(index).isDisabled())) {
        selectedIndex = index;
        break;
      }
    }
    if (selectedIndex >= 0) {
      AnalyticsProps loadedProps = AnalyticsProps.create();
      loadedProps.setCategoryKey(this.entity.getCategoryKey());
      loadedProps.setQuestion("");
      loadedProps.setValue(NA);
      loadedProps.setSection("");
      this.analyticsManager.trackEvent(AnalyticsTrigger.QnaFlowViewQuestionBookingTimeSchedulerLoaded, loadedProps);
      // Heading and subtitle fall back to empty strings when the details object, or its title or
      // subtitle text, is missing.
      if (slotsDisplayDetails != null) {
        heading =
            (slotsDisplayDetails.getTitle() == null || slotsDisplayDetails.getTitle().getText() == null)
                ? ""
                : slotsDisplayDetails.getTitle().getText();
        subtitle =
            (slotsDisplayDetails.getSubtitle() == null || slotsDisplayDetails.getSubtitle().getText() == null)
                ? ""
                : slotsDisplayDetails.getSubtitle().getText();
      } else {
        subtitle = "";
        heading = subtitle;
      }
      // Flags only the chosen day as selected before the list is handed to the view.
      markSelectedSlot(slotDays, selectedIndex);
      this.view.showDateTimeSlots(
          title,
          new SchedulerDateTimeSlotsEntity(
              slotDays,
              this.entity.getCategoryKey(),
              "",
              "",
              heading,
              subtitle),
          replaceScreen);
    } else if (SchedulerSession.getInstance().getCallback() != null) {
      SchedulerSession.getInstance().getCallback()
          .onError(this.resourceProvider.getString(CheckoutStrings.no_slots_for_date));
    }
  }

  public final void handleAddressList(
      @NonNull ArrayList<UcAddress> addresses,
      @Nullable LocationModel locationModel,
      boolean replaceScreen) {
    this.logger.log(this, "handleSelectAddress");
    new Handler()
        .postDelayed(
            new Runnable() {
              @Override
              public void run() {
                SchedulerPresenter.this.setNavigatorLoading(true);
              }
            },
            100);
    AddressEntityNew addressEntity = this.entity.getHeaderModel();
    addressEntity.setNickName(this.entity.getCategoryKey());
    this.view.showSelectAddress(
        new SchedulerSelectAddressEntity(
            addresses,
            locationModel,
            this.entity.getCategoryKey(),
            this.entity.getCategoryTitle(),
            addressEntity.isGlobalLocationAllowed(),
            "Add Title",
            "",
            "#212121",
            (float) addressEntity.getLocalityChangeThresholdKm(),
            AddressFlowTypes.MAP_FORM,
            addressEntity.getIncorrectAddress(),
            addressEntity.getPinNotMarked()),
        replaceScreen);
  }

  /**
   * A server-supplied sheet model always takes precedence. The locally built empty-slots sheet is
   * used only when there is no server model and showEmptySlotsError is true; with neither, nothing
   * is shown.
   */
  public final void showErrorSheet(
      SchedulerErrorStateBottomSheetModel schedulerErrorStateBottomSheetModel,
      SlotsApiResponseModel slotsApiResponseModel,
      UcAddress ucAddress,
      boolean showEmptySlotsError) {
    if (schedulerErrorStateBottomSheetModel != null) {
      this.view.showErrorBottomSheet(
          schedulerErrorStateBottomSheetModel,
          this.entity.getPreRequestId(),
          this.entity.getCategoryKey(),
          ucAddress);
    } else if (showEmptySlotsError) {
      this.view.showErrorBottomSheet(
          buildErrorModel(slotsApiResponseModel),
          this.entity.getPreRequestId(),
          this.entity.getPreRequestId(),
          ucAddress);
    }
  }

  public final SchedulerErrorStateBottomSheetModel buildErrorModel(
      SlotsApiResponseModel slotsApiResponseModel) {
    return new SchedulerErrorStateBottomSheetModel(
        new TextModel(
            slotsApiResponseModel.getEmptySlotsMessage() != null
                ? slotsApiResponseModel.getEmptySlotsMessage()
                : this.resourceProvider.getString(CheckoutStrings.no_slots_title),
            "#212121",
            "MEDIUM",
            18),
        "empty_slots_local_error",
        new CtaModel(
            this.resourceProvider.getString(CheckoutStrings.dismiss_cta),
            "#FFFFFF",
            "#212121",
            "#212121",
            null,
            0,
            SchedulerErrorStateBottomSheetCtaActionType.DISMISS.getAction(),
            null),
        null);
  }

  @Override
  public void onAddressSelected(@NonNull UcAddress ucAddress) {
    this.view.showProgress(true);
    SchedulerSession.getInstance().state.location = LocationMapper.toLocationModel(ucAddress);
    if (ucAddress != null) {
      this.entity.setSelectedAddress(ucAddress);
    }
    // The callback is handed to check() inside a WeakReference.
    WeakReference weakReference =
        new WeakReference<DistanceCheckCallback>(
            new DistanceCheckCallback() {
              @Override
              public void onResult(boolean withinRange) {
                if (withinRange) {
                  SchedulerPresenter.this.logger.log(this, "onAddressSelected");
                  LocationModel locationModel = LocationMapper.toLocationModel(ucAddress);
                  SchedulerSession.getInstance().state.location = locationModel;
                  locationModel.setAutoLocationDetected(false);
                  SchedulerPresenter.this.applyLocationAndFetch(locationModel, ucAddress, true);
                  return;
                }
                SchedulerPresenter.this.view.showProgress(false);
                SchedulerPresenter.this.view.showServiceUnavailable(ucAddress);
              }
            });
    new DistanceChecker(
            new LatLngPoint(this.locationProvider.getLat(),
                    this.locationProvider.getLong()),
            new LatLngPoint(ucAddress.getPoint().get(1),
                    ucAddress.getPoint().get(0)),
            this.locationProvider.getCityKey(),
            this.entity.getCategoryKey())
        .check(weakReference);
  }

  @Override
  public void handleTagAction(String action) {
    if (SchedulerSession.getInstance().getCallback() == null) {
      return;
    }
    int tag = SchedulerSession.getInstance().getCallback().getTag();
    if (tag != 0) {
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 3) {
            if (tag == 5) {
              Handler handler = new Handler();
              Runnable runnable =
                  new Runnable() {
                    @Override
                    public void run() {
                      // The delayed work re-checks that the view is still active, so it is skipped
                      // if the screen went away during the delay.
                      if (SchedulerPresenter.this.view.isActive()) {
                        SchedulerPresenter.this.clearAddressAndDismiss();
                      }
                    }
                  };
              handler.postDelayed(runnable, 700);
              return;
            }
            return;
          }
          this.onDateTimeBack();
          return;
        }
        resetSchedulerState();
        return;
      }
      new Handler()
          .postDelayed(new Runnable() {
            @Override
            public void run() {
              if (view.isActive()) {
                reloadAddresses();
              }
            }
          }, 700);
      return;
    }
    handleBackFromAddress();
  }

  public final void reloadAddresses() {
    // Clears the view's screens and rebuilds the address list from the city's cache; an empty
    // cache ends in dismissal through getAddressList.
    this.view.resetScreens();
    getAddressList(AddressCache.getAddresses(this.locationProvider.getCityKey()));
  }

  public final void clearAddressAndDismiss() {
    // Clears location and slots so the next open starts from address selection, then dismisses.
    SchedulerSession.getInstance().state.location = null;
    SchedulerSession.getInstance().state.slotsResponse = null;
    dismissScheduler();
  }

  public final SlotModel findSlot(String slotKey, String date) {
    // Picks the day list to search. With a preferred provider it uses that provider's own slots,
    // or nothing if the provider is not in the current response. Without one it uses the
    // response's slot days when present and non-empty. With no list it shows slots_unavailable and
    // returns null. Days are matched on date and slots on ISO key, both ignoring case. A missing
    // slot returns null without an error, leaving the message to the caller.
    SlotModel slotModel = null;
    ArrayList<SlotsDayModel> slotDays;
    // with a preferred professional only that professional's slots are searched
    if (SchedulerSession.getInstance().state.preferredProvider != null) {
      ReBookingProviderModel reBookingProviderModel = null;
      if (SchedulerSession.getInstance().state.slotsResponse != null
          && SchedulerSession.getInstance().state.slotsResponse.getRebookingProviders() != null) {
        for (ReBookingProviderModel next : SchedulerSession.getInstance().state.slotsResponse.getRebookingProviders()) {
          if (next.getProviderId().equals(SchedulerSession.getInstance().state.preferredProvider.getId())) {
            reBookingProviderModel = next;
            break;
          }
        }
      }
      if (reBookingProviderModel != null) {
        slotDays = reBookingProviderModel.getProviderSlots();
      } else {
        slotDays = null;
      }
    } else if (SchedulerSession.getInstance().state.slotsResponse == null
        || !CommonUtils.isNotEmpty(SchedulerSession.getInstance().state.slotsResponse.getSlotDays())) {
      slotDays = null;
    } else {
      slotDays = SchedulerSession.getInstance().state.slotsResponse.getSlotDays();
    }
    if (slotDays == null) {
      this.view.showError(UcSharedApplication.getAppContext().getString(CheckoutStrings.slots_unavailable));
      return null;
    }
    for (SlotsDayModel slotsDayModel : slotDays) {
      if (!slotsDayModel.getDate().equalsIgnoreCase(date)) {
        continue;
      }
      // Once a slot has been found, a later day with the same date stops the scan instead of being
      // searched.
      if (slotModel != null) {
        break;
      }
      for (SlotModel next : slotsDayModel.getSlots()) {
        if (next.getIso().equalsIgnoreCase(slotKey)) {
          slotModel = next;
          break;
        }
      }
    }
    return slotModel;
  }

  public final void handleBackFromAddress() {
    // Going back re-renders slots when the session still holds both a slots response and an
    // address; otherwise there is nothing to return to, so the session is cleared and the
    // scheduler dismissed.
    AnalyticsProps props = AnalyticsProps.create();
    props.setCategoryKey(this.entity.getCategoryKey());
    this.analyticsManager.trackEvent(AnalyticsTrigger.SelectAddressClickedBackClicked, props);
    if (SchedulerSession.getInstance().state.slotsResponse != null
        && SchedulerSession.getInstance().state.address != null) {
      processSlotsAvailabilty(
          SchedulerSession.getInstance().state.slotsResponse,
          SchedulerSession.getInstance().state.address,
          SchedulerSession.getInstance().state.bannerInfo,
          SchedulerSession.getInstance().state.bookingInfoPrimary,
          SchedulerSession.getInstance().state.bookingInfoSecondary,
          SchedulerSession.getInstance().state.infoStrip,
          SchedulerSession.getInstance().state.secondaryInfoStrip);
      return;
    }
    SchedulerSession.getInstance().state.location = null;
    SchedulerSession.getInstance().state.slotsResponse = null;
    dismissScheduler();
  }

  public final void dismissScheduler() {
    // Every dismiss path in this presenter ends here, which closes through the navigator with
    // "auto" and records the dismissal event.
    this.navigator.dismiss("auto");
    AnalyticsProps props = AnalyticsProps.create();
    props.setCategoryKey(this.entity.getCategoryKey());
    this.analyticsManager.trackEvent(AnalyticsTrigger.SchedulerDismissedSchedulerClicked, props);
  }

  @Override
  public void onAddressPicked(UcAddress ucAddress, String trigger) {
    handleAddCorrection(ucAddress, true, AddressScreenSource.select_address.name(), trigger);
  }

  @Override
  public void setSchedulerCallback(SchedulerCallback callback) {
    SchedulerSession.getInstance().setCallback(callback);
  }

  @Override
  public void onAddressUpdated(UcAddress ucAddress) {
    this.entity.setAddress(ucAddress);
  }

  @Override
  public void onAddressAdded(@NonNull UcAddress ucAddress) {
    this.logger.log(this, "onAddressAddedCallback");
    this.view.resetScreens();
    this.view.showProgress(true);
    SchedulerSession.getInstance().state.location = LocationMapper.toLocationModel(ucAddress);
    WeakReference weakReference =
        new WeakReference<DistanceCheckCallback>(
            new DistanceCheckCallback() {
              @Override
              public void onResult(boolean withinRange) {
                if (withinRange) {
                  SchedulerPresenter.this.entity.setAddress(ucAddress);
                  LocationModel locationModel = LocationMapper.toLocationModel(ucAddress);
                  SchedulerSession.getInstance().state.location = locationModel;
                  SchedulerPresenter.this.entity.setSelectedAddress(ucAddress);
                  SchedulerPresenter.this.applyLocationAndFetch(locationModel, ucAddress, true);
                  if (ucAddress != null) {
                    SchedulerPresenter.this.entity.setSelectedAddress(ucAddress);
                    return;
                  }
                  return;
                }
                SchedulerPresenter.this.view.showProgress(false);
                SchedulerPresenter.this.view.showServiceUnavailable(ucAddress);
              }
            });
    new DistanceChecker(
            new LatLngPoint(this.locationProvider.getLat(),
                    this.locationProvider.getLong()),
            new LatLngPoint(ucAddress.getPoint().get(1),
                    ucAddress.getPoint().get(0)),
            this.locationProvider.getCityKey(),
            this.entity.getCategoryKey())
        .check(weakReference);
    if (FeatureFlags.INSTANCE.getBoolean("address_sync_enabled")) {
      CheckoutUtils.syncAddress(this);
    }
  }

  public final void resetSchedulerState() {
    // Drops slots, preferred provider, address, banner and both info strips, but keeps location,
    // selected date and booking info. It then hides payment details and the terms, and dismisses.
    SchedulerSession.getInstance().state.slotsResponse = null;
    SchedulerSession.getInstance().state.preferredProvider = null;
    SchedulerSession.getInstance().state.address = null;
    SchedulerSession.getInstance().state.bannerInfo = null;
    SchedulerSession.getInstance().state.infoStrip = null;
    SchedulerSession.getInstance().state.secondaryInfoStrip = null;
    resetNavigation();
    setLoadingFlag(false);
    dismissScheduler();
  }

  @Override
  public void onDateTimeBack() {
    AnalyticsProps props = AnalyticsProps.create();
    props.setCategoryKey(this.entity.getCategoryKey());
    this.analyticsManager.trackEvent(AnalyticsTrigger.DateTimeClickedBackClicked, props);
    SchedulerSession.getInstance().state.selectedDate = null;
    if (SchedulerSession.getInstance().state.preferredProvider == null) {
      SchedulerSession.getInstance().state.slotsResponse = null;
    }
    SchedulerSession.getInstance().state.address = null;
    SchedulerSession.getInstance().state.bannerInfo = null;
    SchedulerSession.getInstance().state.infoStrip = null;
    SchedulerSession.getInstance().state.secondaryInfoStrip = null;
    resetNavigation();
    setLoadingFlag(false);
    dismissScheduler();
  }

  @Override
  public void onCloseRequested() {
    if (SchedulerSession.getInstance().getCallback() != null) {
      SchedulerSession.getInstance().getCallback().close();
    }
  }

  @Override
  public void setLoading(boolean loading) {
    this.navigator.setLoading(loading);
  }

  @Override
  public void setNavigatorLoading(boolean loaded) {
    this.navigator.setContentLoaded(loaded);
  }

  /**
   * Despite its name this toggles the navigator's terms-of-service visibility;
   * handlePaymentScreenData sets it from whether terms are present.
   */
  public void setLoadingFlag(boolean visible) {
    this.navigator.setTncVisible(visible);
  }

  @Override
  public void setProgress(@NonNull boolean showProgress) {
    this.view.showProgress(showProgress);
  }

  @Override
  public void showMessage(@NonNull String message) {
    this.navigator.showMessage(message);
  }

  @Override
  public void onResume() {
    this.navigator.attach(this);
  }

  @Override
  public void onStop() {
    this.navigator.detach(this);
    if (SchedulerSession.getInstance().getPresenterReference().get() == this) {
      SchedulerSession.getInstance().setCallback(null);
    }
  }

  @Override
  public void requestPaymentInfo(String slotKey, String date) {
    if (!this.locationUtils.isServiceAvailable()) {
      this.view.showProgress(false);
      ToastManager.getInstance().show(this.resourceProvider.getString(CheckoutStrings.service_unavailable));
      return;
    }
    SlotModel findSlot = findSlot(slotKey, date);
    if (findSlot == null) {
      this.view.showError(UcSharedApplication.getAppContext().getString(CheckoutStrings.slot_unavailable));
      return;
    }
    this.isSlotPending = false;
    this.referenceId = "";
    updateNavigator();
    RequestExecutor.execute(
        new CheckoutApiRequest(
            new CheckoutRequestBody(
                new CheckoutActionRequest(CheckoutActionType.GET_PAYMENT_INFO.getKey(),
                    new SlotSelectionPayload(
                        new SlotPayload(
                            findSlot.getIso(), findSlot.getIso(), findSlot.getIsoEndTime()),
                        new ProviderPayload(this.selectedProfessionalId),
                        Boolean.FALSE)),
                this.entity.getPreRequestId(),
                null,
                null,
                null,
                CheckoutUtils.getClientInfo(),
                CommonUtils.getLatitude(),
                CommonUtils.getLongitude()),
            CheckoutUtils.getCheckoutUrl(),
            new RetryPolicy(2, 30000),
            CheckoutActionType.GET_PAYMENT_INFO),
        createPaymentInfoCallback(this));
  }

  public final boolean isLocationValid(LocationModel locationModel) {
    // A location counts as invalid when either coordinate is exactly 0.0; for example lat 12.9
    // with lng 0.0 is rejected, which stops applyLocationAndFetch before any refresh.
    return (locationModel.getLat() == 0.0d || locationModel.getLng() == 0.0d) ? false : true;
  }

  @Override
  public void onChangeAddress() {
    resetNavigation();
    setLoadingFlag(false);
    handleAddressList(
        AddressCache.getAddresses(this.locationProvider.getCityKey()),
        SchedulerSession.getInstance().state.location,
        false);
    String addressId;
    if (this.entity.getAddress() != null) {
      addressId = this.entity.getAddress().get_id();
    } else {
      addressId = NA;
    }
    AnalyticsProps changeProps = AnalyticsProps.create();
    changeProps.setAddressId(addressId);
    changeProps.setCategoryKey(this.entity.getCategoryKey());
    this.analyticsManager.trackEvent(AnalyticsTrigger.ChangeAddressScheduler, changeProps);
    AnalyticsProps clickProps = AnalyticsProps.create();
    clickProps.put("address_id", addressId);
    clickProps.setCategoryKey(this.entity.getCategoryKey());
    this.analyticsManager.trackEvent(AnalyticsTrigger.SchedulerSelectedChangeAddressClicked, clickProps);
  }

  @Override
  public void setInfoStrip(CheckoutInfoStripModel checkoutInfoStripModel) {
    this.navigator.setInfoStrip(checkoutInfoStripModel);
  }

  @Override
  public void updateNavigator() {
    this.navigator.updatePaymentInfo(
        this.referenceId,
        this.entity.getPaymentSummary(),
        this.isSlotPending,
        this.paymentItem,
        this.paymentDisplayModel,
        this.priceValue,
        this.tnCModel,
        this.hasPendingChanges);
  }

  public final ArrayList<SlotsDayModel> markSelectedSlot(ArrayList<SlotsDayModel> slotDays, int selectedIndex) {
    // Mutates the given list in place and returns the same instance. An index of -1, or one
    // outside the range, leaves every day unselected.
    for (int index = 0; index < slotDays.size(); index++) {
      if (index == selectedIndex) {
        slotDays.get(index).setSelected(true);
      } else {
        slotDays.get(index).setSelected(false);
      }
    }
    return slotDays;
  }

  @Override
  public String getCartId() {
    return this.entity.getPreRequestId();
  }

  @Override
  public void onCurrentAddressRequested() {
    UcAddress address = this.entity.getSelectedAddress();
    // Throws NullPointerException when no address has been selected, so callers must have selected
    // or added one first.
    Objects.requireNonNull(address);
    applyLocationAndFetch(LocationMapper.toLocationModel(address), this.entity.getSelectedAddress(),
        true);
  }

  @Override
  public void onUserDetailUpdated(UserDetail userDetail) {}

  @Override
  public void onBackNavigation() {
    this.navigator.onBack();
  }

  public final void showPaymentError(String message) {
    // Does nothing without a session callback. Otherwise it reports the given message or, when
    // that is empty, the generic error, clears the session's slots so the next render refetches,
    // and toasts the generic error. A NullPointerException thrown inside is logged instead of
    // propagating.
    try {
      if (SchedulerSession.getInstance().getCallback() != null) {
        if (!TextUtils.isEmpty(message)) {
          SchedulerSession.getInstance().getCallback().onError(message);
        } else {
          SchedulerSession.getInstance().getCallback()
              .onError(UcSharedApplication.getAppContext().getResources().getString(CheckoutStrings.generic_error));
        }
        SchedulerSession.getInstance().state.slotsResponse = null;
        ToastManager.getInstance()
            .show(UcSharedApplication.getAppContext().getResources().getString(CheckoutStrings.generic_error));
      }
    } catch (NullPointerException e) {
      CrashLogger.logException(e);
    }
  }

  public final void onPaymentInfoFailed(String message) {
    // After reporting, checkout is refreshed with the entity's address, which reloads slots
    // cleared by showPaymentError.
    showPaymentError(message);
    refreshCheckout(this.entity.getAddress(), true);
  }

  public final void onRefreshFailed(String message) {
    this.view.showProgress(false);
    showPaymentError(message);
  }

  public final void handlePaymentScreenData(ScreenData screenData) {
    // Responses without payment info are ignored and leave progress as it is. The action string
    // decides the payment options: no_change restores the entity's options, update takes the
    // response's, remove clears both, and any other value keeps the current ones. Terms are always
    // replaced. The entity is rebuilt with the selected address, falling back to the address, and
    // with the response's summary and reference id when present. Amount, pending flags and terms
    // visibility then go to the navigator.
    PaymentInfoModel paymentInfo = screenData.getPaymentInfo();
    if (paymentInfo == null) {
      return;
    }
    this.view.showProgress(false);
    if (PaymentOptionType.NO_CHANGE.type.equals(paymentInfo.getAction())) {
      this.paymentItem = this.entity.getPaymentOptions();
      this.paymentDisplayModel = this.entity.getPaymentDisplayModel();
    } else if (PaymentOptionType.UPDATE.type.equals(paymentInfo.getAction())) {
      this.paymentItem = paymentInfo.getPaymentOptions();
      this.paymentDisplayModel = paymentInfo.getPaymentDisplayModel();
    } else if (PaymentOptionType.REMOVE.type.equals(paymentInfo.getAction())) {
      this.paymentDisplayModel = null;
      this.paymentItem = null;
    }
    this.tnCModel = paymentInfo.getTermsOfService();

    // The rebuilt entity keeps the current slots data, header settings and screen data and only
    // takes new payment values.
    this.entity =
            new SchedulerEntityNew(
                    this.entity.getCategoryKey(),
                    this.entity.getCategoryTitle(),
                    new AddressEntityNew(
                            this.entity.getHeaderModel().isGlobalLocationAllowed(),
                            this.entity.getHeaderModel().getLocalityChangeThresholdKm(),
                            this.entity.getHeaderModel().getAddressFlowType(),
                            this.entity.getHeaderModel().getIncorrectAddress(),
                            this.entity.getHeaderModel().getPinNotMarked()),
                    this.entity.getPreRequestId(),
                    this.entity.getSelectedAddress() != null
                        ? this.entity.getSelectedAddress() : this.entity.getAddress(),
                    this.entity.getSlotsData(),
                    this.paymentItem,
                    paymentInfo.getPaymentSummary() != null
                        ? paymentInfo.getPaymentSummary() : this.entity.getPaymentSummary(),
                    this.paymentDisplayModel,
                    paymentInfo.getReferenceId() != null
                        ? paymentInfo.getReferenceId() : this.entity.getReferenceId(),
                    this.entity.getSource(),
                    this.entity.getCorrectionAddress(),
                    this.entity.getScreenName(),
                    this.entity.getErrorStateBottomSheet(),
                    this.entity.getBannerInfo(),
                    this.entity.getScheduledBookingInfo(),
                    this.entity.getNextScheduledBookingInfo(),
                    this.entity.getInfoStrip(),
                    this.entity.getSecondaryInfoStrip());

    // When the rebuilt entity has no selected address, its address is copied over so later
    // confirmation has one.
    if (this.entity.getSelectedAddress() == null) {
      this.entity.setSelectedAddress(this.entity.getAddress());
    }
    this.referenceId = paymentInfo.getReferenceId();
    this.priceValue = paymentInfo.getAmount();
    this.isSlotPending = true;
    this.hasPendingChanges = screenData.isPaymentUpdated();
    updateNavigator();
    // Payment details are shown only when a display model exists and hidden otherwise.
    if (this.paymentDisplayModel != null) {
      refreshPaymentView();
    } else {
      resetNavigation();
    }
    setLoadingFlag(this.tnCModel != null);
  }

  public final void handleAddressScreenData(ScreenData screenData) {
    // The result counts as empty when the data or its slots model is missing, or when slots are
    // flagged unavailable and there are no rebooking providers; in that case the session's slots
    // are cleared and the local sheet is requested. For example noSlotsAvailable TRUE with
    // providers [p1] is not empty and leads to the rebooking list. Otherwise the session takes the
    // new slots, address, banner and strips and its location is cleared. The entity and payment
    // mirrors are rebuilt from the response, and slots are rendered when both slots and address
    // are present.
    this.view.showProgress(false);
    boolean showEmptySlotsError = false;
    if (screenData == null
        || screenData.getSlotsModel() == null
        || (screenData.getSlotsModel().getNoSlotsAvailable() == Boolean.TRUE
            && (screenData.getSlotsModel().getRebookingProviders() == null
                || screenData.getSlotsModel().getRebookingProviders().size() <= 0))) {
      showEmptySlotsError = true;
      SchedulerSession.getInstance().state.slotsResponse = null;
    } else {
      SchedulerSession.getInstance().state.slotsResponse = screenData.getSlotsModel();
      SchedulerSession.getInstance().state.address = screenData.getUcAddress();
      SchedulerSession.getInstance().state.location = null;
      SchedulerSession.getInstance().state.bannerInfo = screenData.getSchedulerBannerModel();
      SchedulerSession.getInstance().state.infoStrip = screenData.getInfoStripModel();
      SchedulerSession.getInstance().state.secondaryInfoStrip = screenData.getBottomInfoStripModel();
      // Header settings now come from the response. Payment fields become null, and the reference
      // id becomes an empty string, when the response has no payment info.
      this.entity =
              new SchedulerEntityNew(
                      this.entity.getCategoryKey(),
                      this.entity.getCategoryTitle(),
                      new AddressEntityNew(
                              screenData.isGlobalLocationAllowed(),
                              screenData.getLocalityChangeThresholdKm(),
                              screenData.getAddressFlowType(),
                              screenData.getIncorrectAddress(), screenData.getPinNotMarked()),
                      this.entity.getPreRequestId(),
                      screenData.getUcAddress(),
                      screenData.getSlotsModel(),
                      screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getPaymentOptions() : null,
                      screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getPaymentSummary() : null,
                      screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getPaymentDisplayModel() : null,
                      screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getReferenceId() : "",
                      this.entity.getSource(),
                      this.entity.getCorrectionAddress(),
                      this.entity.getScreenName(),
                      this.entity.getErrorStateBottomSheet(),
                      screenData.getSchedulerBannerModel(),
                      screenData.getSlotsModel().getScheduledBookingInfo(),
                      screenData.getSlotsModel().getNextScheduledBookingInfo(),
                      screenData.getInfoStripModel(),
                      screenData.getBottomInfoStripModel());

      this.paymentItem = screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getPaymentOptions() : null;
      this.referenceId = screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getReferenceId() : "";
      this.paymentDisplayModel =
          screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getPaymentDisplayModel() : null;
      this.tnCModel = screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getTermsOfService() : null;
      if (SchedulerSession.getInstance().state.slotsResponse != null
          && SchedulerSession.getInstance().state.address != null) {
        processSlotsAvailabilty(
            SchedulerSession.getInstance().state.slotsResponse,
            SchedulerSession.getInstance().state.address,
            SchedulerSession.getInstance().state.bannerInfo,
            SchedulerSession.getInstance().state.bookingInfoPrimary,
            SchedulerSession.getInstance().state.bookingInfoSecondary,
            SchedulerSession.getInstance().state.infoStrip,
            SchedulerSession.getInstance().state.secondaryInfoStrip);
      }
    }
    // The response's own action sheet, when present, is shown instead of the local empty-slots
    // sheet.
    showErrorSheet(
        screenData.getActionBottomSheet(),
        screenData.getSlotsModel(),
        screenData.getUcAddress(),
        showEmptySlotsError);
  }

  /**
   * A static factory, so the callback holds no implicit reference to the presenter and reaches it
   * only through WeakCallback's weak target. If the presenter has been collected, the result is
   * dropped. Success goes to handleAddressScreenData and errors to onRefreshFailed with the
   * server's message.
   */
  public static WeakCallback<SchedulerPresenter, CheckoutSchedulerRefreshResponse> createRefreshCallback(
      SchedulerPresenter schedulerPresenter) {
    return new WeakCallback<SchedulerPresenter,
        CheckoutSchedulerRefreshResponse>(schedulerPresenter) {
      @Override
      public void onSuccess(@NonNull CheckoutSchedulerRefreshResponse checkoutSchedulerRefreshResponse) {
        SchedulerPresenter presenter = (SchedulerPresenter) weakTarget().get();
        if (presenter != null) {
          presenter.handleAddressScreenData(checkoutSchedulerRefreshResponse.getRefreshResponse());
        }
      }

      @Override
      public void onError(@NonNull ResponseErrorModel error) {
        SchedulerPresenter presenter = (SchedulerPresenter) weakTarget().get();
        if (presenter != null) {
          presenter.onRefreshFailed(error.getMessage());
        }
      }
    };
  }

  /**
   * Same weak pattern for payment info. Success hides progress before applying the data. An error
   * ignores the server message and reports payment_info_error, and onPaymentInfoFailed then
   * refreshes checkout.
   */
  public static WeakCallback<SchedulerPresenter, CheckoutSchedulerRefreshResponse> createPaymentInfoCallback(
      SchedulerPresenter schedulerPresenter) {
    return new WeakCallback<SchedulerPresenter, CheckoutSchedulerRefreshResponse>(
        schedulerPresenter) {
      @Override
      public void onSuccess(@NonNull CheckoutSchedulerRefreshResponse checkoutSchedulerRefreshResponse) {
        SchedulerPresenter presenter = (SchedulerPresenter) weakTarget().get();
        if (presenter != null) {
          presenter.view.showProgress(false);
          presenter.handlePaymentScreenData(checkoutSchedulerRefreshResponse.getRefreshResponse());
        }
      }

      @Override
      public void onError(@NonNull ResponseErrorModel error) {
        SchedulerPresenter presenter = (SchedulerPresenter) weakTarget().get();
        if (presenter != null) {
          presenter.view.showProgress(false);
          presenter.onPaymentInfoFailed(
              UcSharedApplication.getAppContext().getString(CheckoutStrings.payment_info_error));
        }
      }
    };
  }
}
