package com.welbevia.welbevia.checkout.scheduler;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.analytics_client.ucanalytics.AnalyticsTriggers;
import com.welbevia.welbevia.checkout.container.CheckoutScreenName;
import com.welbevia.welbevia.checkout.scheduler.models.BannerInfoModel;
import com.welbevia.welbevia.checkout.scheduler.models.HappyHourSchedulerModel;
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
import lombok.SneakyThrows;
import platform.core.analytics.client.AnalyticsHolder;
import platform.core.analytics.client.AnalyticsManager;
import platform.core.analytics.client.AnalyticsProps;
import platform.core.app.address.AddressCache;
import platform.core.app.address.AddressConverter;
import platform.core.app.address.LocationMapper;
import platform.core.app.checkout.CheckoutStrings;
import platform.core.app.checkout.CheckoutUtils;
import platform.core.app.checkout.data.requests.api.calls.CheckoutApiRequest;
import platform.core.app.checkout.data.requests.body.ActionRequest;
import platform.core.app.checkout.data.requests.body.AddressPayload;
import platform.core.app.checkout.data.requests.body.CheckoutRequestBody;
import platform.core.app.checkout.data.requests.body.PaymentInfoAction;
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
import platform.core.app.shared.AppContextHolder;
import platform.core.app.shared.CommonUtils;
import platform.core.app.shared.LocationUtils;
import platform.core.app.shared.callbacks.ConnectivityObserver;
import platform.core.app.shared.callbacks.SchedulerCallback;
import platform.core.app.shared.callbacks.WeakCallback;
import platform.core.app.shared.config.flags.FeatureFlags;
import platform.core.app.shared.location.LocationProvider;
import platform.core.app.shared.location.LocationState;
import platform.core.app.shared.location.LocationStore;
import platform.core.app.shared.logging.CrashLogger;
import platform.core.app.shared.logging.Logger;
import platform.core.app.shared.resources.ResourceManager;
import platform.core.app.shared.resources.ResourceProvider;
import platform.core.network.api.NetworkError;
import platform.core.network.api.RequestExecutor;
import platform.core.network.api.RetryPolicy;

public class SchedulerPresenter implements SchedulerPresenterContract, ConnectivityObserver {
  private static final String NA = "NA";
  @NonNull public SchedulerView view;
  @NonNull public SchedulerEntityNew entity;
  @NonNull public Logger logger;
  @NonNull public AnalyticsManager analyticsManager;
  @NonNull public LocationProvider locationProvider;
  @NonNull public SchedulerNavigator navigator;
  @NonNull public LocationUtils locationUtils;
  @NonNull public ResourceProvider resourceProvider;
  @Nullable public PaymentsItemBaseModel paymentItem;
  @Nullable public String referenceId;
  @Nullable public PaymentDisplayModel paymentDisplayModel;
  @Nullable public TnCModel tnCModel;
  public Double priceValue = null;
  public boolean isSlotPending = false;
  public boolean hasPendingChanges = false;
  public String selectedProfessionalId;

  /**
   * The constructor strings match the action values in payment info. getUrl returns that string.
   */
  public enum PaymentOptionType {
    REMOVE("remove"),
    NO_CHANGE("no_change"),
    UPDATE("update");
    private String type;

    PaymentOptionType(String value) {
      this.type = value;
    }

    public String getUrl() {
      return this.type;
    }
  }

  public SchedulerPresenter(
      @NonNull SchedulerView view,
      @NonNull SchedulerEntityNew entity,
      @NonNull Logger logger,
      @NonNull AnalyticsManager analyticsManager,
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
    // The payment item and reference id start from the entity. Payment and refresh responses
    // replace them later.
    this.paymentItem = entity.getPaymentItem();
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
      this.view.showError(AppContextHolder.context.getString(CheckoutStrings.professional_unavailable));
      return;
    }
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
    // When no provider matches, an error is shown and the previous selected professional id is
    // kept.
    if (reBookingProviderModel == null) {
      this.view.showError(AppContextHolder.context.getString(CheckoutStrings.professional_unavailable));
    } else {
      this.selectedProfessionalId = professionalId;
    }
  }

  @Override
  public void onStart() {
    CheckoutUtils.logStep("FIND_LOCATION", false, this.entity.getCategoryKey(), 0, 0);
    AnalyticsProps pageLoadedProps = AnalyticsProps.create();
    pageLoadedProps.setCategoryKey(this.entity.getCategoryKey());
    pageLoadedProps.setCity(this.locationProvider.getCity());
    pageLoadedProps.setIndex(0);
    pageLoadedProps.setSection("");
    pageLoadedProps.setAnswer(null);
    this.analyticsManager.trackEvent(AnalyticsTriggers.AddressPageLoaded, pageLoadedProps);
    AnalyticsProps questionProps = AnalyticsProps.create();
    questionProps.setCategoryKey(this.entity.getCategoryKey());
    questionProps.setScreen("scheduler");
    questionProps.setQuestion(NA);
    questionProps.setAnswer(NA);
    questionProps.setSection(NA);
    this.analyticsManager.trackEvent(AnalyticsTriggers.QnaFlowViewQuestionLoaded, questionProps);
    // Session state is seeded from the entity only when an address exists and the response has
    // something to show. A null no-slots flag counts as slots available. A non-empty rebooking
    // provider list is also enough on its own.
    if (this.entity.getAddress() != null && (this.entity.getSlotsResponse().getNoSlotsAvailable() != Boolean.TRUE
        || (this.entity.getSlotsResponse().getRebookingProviders() != null
            && this.entity.getSlotsResponse().getRebookingProviders().size() > 0))) {
      SchedulerSession.getInstance().state.slotsResponse = this.entity.getSlotsResponse();
      SchedulerSession.getInstance().state.address = this.entity.getAddress();
      SchedulerSession.getInstance().state.bannerInfo = this.entity.getBannerInfo();
      SchedulerSession.getInstance().state.infoStrip = this.entity.getInfoStrip();
      SchedulerSession.getInstance().state.secondaryInfoStrip = this.entity.getSecondaryInfoStrip();
      SchedulerSession.getInstance().state.bookingInfoPrimary = this.entity.getBookingInfoPrimary();
      SchedulerSession.getInstance().state.bookingInfoSecondary = this.entity.getBookingInfoSecondary();
    }
    // The address screen and the scheduler screen are mutually exclusive entry points, chosen by
    // the entity's screen name.
    if (CheckoutScreenName.ADDRESS.getKey().equals(this.entity.getScreenName())) {
      handleAddressScreen();
    } else {
      handleSchedulerScreen();
    }
  }

  @Override
  public void onNetworkChanged(boolean connected) {
    // On reconnect the whole start sequence runs again before loading is switched off. Going
    // offline shows a message and blocks with the loading state until connectivity returns.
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
    // Without a session location, the slots are rendered from the entity's response with the
    // entity's address. With a location, they are only rendered when a slots response is already
    // held.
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
    // A correction address opens the add-address flow directly. Otherwise cached addresses for the
    // current city are listed. With no cached addresses, the add-address screen opens.
    if (this.entity.getCorrectionAddress() != null) {
      onAddressPicked(this.entity.getCorrectionAddress(), "select");
    } else if (CommonUtils.isNotEmpty(AddressCache.getAddresses(this.locationProvider.getCity()))) {
      handleAddressList(
          AddressCache.getAddresses(this.locationProvider.getCity()),
          SchedulerSession.getInstance().state.location,
          false);
    } else {
      openAddAddress("select");
    }
  }

  public final void openAddressSelectionOrNew() {
    // Without a selected date or a slots response, the entity's response is rendered with no
    // address. Otherwise the session's held state is re-rendered with the entity's address.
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
        this.entity.getSlotsResponse(), address, SchedulerSession.getInstance().state.bannerInfo,
        SchedulerSession.getInstance().state.bookingInfoPrimary,
        SchedulerSession.getInstance().state.bookingInfoSecondary,
        SchedulerSession.getInstance().state.infoStrip,
        SchedulerSession.getInstance().state.secondaryInfoStrip);
  }

  public final void getAddressList(ArrayList<UcAddress> addresses) {
    // The list must not be null. An empty list clears the session location and slots response,
    // then dismisses the scheduler.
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
    // Rebooking providers take priority over the no-slots flag, which takes priority over the
    // regular slot list. A response with providers never shows the local empty-slots sheet, even
    // when it is flagged as having no slots.
    if (CommonUtils.isNotEmpty(slotsApiResponseModel.getRebookingProviders())) {
      // A missing experiment type falls back to the vertical rebooking screen. Any type other than
      // VERTICAL or HORIZONTAL shows no screen, and still raises no empty-slots error.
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
      // Display details are read from the session's slots response, not from the parameter. The
      // session response must therefore be set before this branch runs.
      handleSlots(
          SchedulerSession.getInstance().state.slotsResponse.getSlotsDisplayDetails(),
          slotsApiResponseModel.getTitle(),
          slotsApiResponseModel.getSlotDays(),
          null,
          true,
          slotsApiResponseModel.getHappyHour(),
          ucAddress,
          this.entity.getPaymentDisplay(),
          bannerInfoModel,
          scheduledBookingInfoModel,
          scheduledBookingInfoModel2,
          checkoutInfoStripModel);
      showEmptySlotsError = false;
    }
    // A server-supplied error state wins over the locally built empty-slots sheet. That sheet is
    // only built when no error state exists.
    showErrorSheet(
        this.entity.getErrorState(),
        slotsApiResponseModel,
        this.entity.getAddress(),
        showEmptySlotsError);
    // Only a non-null address is saved as last used and copied into the location store. Its
    // location list must hold at least two Double values.
    if (ucAddress != null) {
      CommonUtils.setLastUsedAddress(ucAddress);
      LocationStore.INSTANCE.update(
          new Function1<LocationState, Unit>() {
            @Override
            public Unit invoke(LocationState locationState) {
              // coordinates are stored as [longitude, latitude]
              locationState.setLatitude(((Double) ucAddress.getLocation().get(1)).floatValue());
              locationState.setLongitude(((Double) ucAddress.getLocation().get(0)).floatValue());
              locationState.setPlaceId(ucAddress.getPlaceId());
              locationState.setPlaceName("");
              locationState.setAddressLine(ucAddress.getAddressLine());
              locationState.setCity(ucAddress.getCity());
              locationState.setState("");
              locationState.setPincode("");
              locationState.setAccuracy((float) ucAddress.getAccuracy());
              locationState.setAddress(ucAddress.getAddressLine());
              locationState.setHouseNumber(ucAddress.getHouseNumber());
              locationState.setLandmark(ucAddress.getLandmark());
              locationState.setDisplayName(ucAddress.getAddressLine());
              locationState.setLocality(ucAddress.getLocality());
              locationState.setDisplayAddress(new DisplayAddress("", "", "", "", ucAddress.getAddressLine()));
              return null;
            }
          });
    }
  }

  @SneakyThrows
  public final void refreshCheckout(UcAddress ucAddress, boolean showProgress) {
    // Service availability is checked first. On the address screen no request is sent; the
    // navigator is simply told the address is confirmed. Only the scheduler screen triggers a
    // REFRESH request.
    if (!this.locationUtils.isServiceAvailable()) {
      this.view.showProgress(false);
      this.resourceProvider.showToast(this.resourceProvider.getString(CheckoutStrings.service_unavailable));
    } else if (CheckoutScreenName.ADDRESS.getKey().equals(this.entity.getScreenName())) {
      this.navigator.onAddressConfirmed(ucAddress);
    } else {
      this.view.showProgress(showProgress);
      RequestExecutor.execute(
          new CheckoutApiRequest(
              new CheckoutRequestBody(
                  new ActionRequest(
                      CheckoutActionType.REFRESH.getKey(),
                      new AddressPayload(
                          Boolean.FALSE, ucAddress)),
                  this.entity.getCheckoutId(),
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
    // The entity's location is updated before the refresh, so the request is built against the new
    // location. An invalid location only reports an error, and only when a callback is set.
    if (isLocationValid(locationModel)) {
      this.entity.setLocation(locationModel);
      refreshCheckout(address, showProgress);
    } else {
      this.view.showProgress(false);
      if (SchedulerSession.getInstance().getCallback() != null) {
        SchedulerSession.getInstance().getCallback()
            .onError(ResourceManager.getInstance().getString(CheckoutStrings.invalid_location));
      }
    }
  }

  public final void handleAddAddress(
      @Nullable LocationModel locationModel, boolean replaceScreen, String source, String trigger) {
    this.logger.log(this, "handleAddAddress");
    LocationModel ucPlaceModel = new LocationModel();
    ucPlaceModel.setPlaceName(this.locationProvider.getPlaceName());
    ucPlaceModel.setPlaceId(this.locationProvider.getPlaceId());
    ucPlaceModel.setLatitude(this.locationProvider.getLatitude());
    ucPlaceModel.setLongitude(this.locationProvider.getLongitude());
    ucPlaceModel.setArea(this.locationProvider.getArea());
    ucPlaceModel.setCity(this.locationProvider.getCity());
    ucPlaceModel.setCountry(this.locationProvider.getCountry());
    ucPlaceModel.setFormattedAddress(this.locationProvider.getFormattedAddress());
    ucPlaceModel.setAddress(this.locationProvider.hasAddress() ? this.locationProvider.getAddress() : null);
    ucPlaceModel.setHasAddress(this.locationProvider.hasAddress());
    AddressEntityNew addressEntity = this.entity.getAddressEntity();
    addressEntity.setNickName(this.entity.getCategoryKey());
    this.view.openAddAddress(addressEntity, source, replaceScreen, trigger);
  }

  public final void handleAddCorrection(UcAddress address, boolean replaceScreen, String source, String trigger) {
    this.logger.log(this, "handleAddCorrectionNeeded");
    AddressEntityNew addressEntity = this.entity.getAddressEntity();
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
    this.analyticsManager.trackEvent(AnalyticsTriggers.SelectedAddNewAddressClicked, addNewProps);
    AnalyticsProps loadedProps = AnalyticsProps.create();
    loadedProps.setCategoryKey(this.entity.getCategoryKey());
    loadedProps.setScreen(AddressScreenSource.add_newaddress.name());
    this.analyticsManager.trackEvent(AnalyticsTriggers.AddAddressLoaded, loadedProps);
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
    this.logger.log(this, "onSlotSelected");
    // A missing slot returns early because findSlot has already reported the problem.
    SlotModel findSlot = findSlot(slotKey, date);
    if (findSlot == null) {
      return;
    }
    if (findSlot != null) {
      // The slot and date are stored even when the slot is only selected. Confirming also records
      // analytics and hands the slot, professional id and selected address to the navigator.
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
    this.view.showError(AppContextHolder.context.getString(CheckoutStrings.slot_unavailable));
  }

  public final void trackProceedClicked(SlotModel slotModel) {
    // A slot counts as happy hour only when its happy-hour info is present and active.
    boolean isHappyHour = slotModel.getHappyHourInfo() != null && slotModel.getHappyHourInfo().isActive();
    AnalyticsProps nextProps = AnalyticsProps.create();
    nextProps.setSlotType(isHappyHour ? "happy_hours" : "regular_hours");
    nextProps.setCategoryKey(this.entity.getCategoryKey());
    AnalyticsHolder.trackEvent(AnalyticsTriggers.SlotsPageNextClicked, nextProps);
    AnalyticsProps proceedProps = AnalyticsProps.create();
    proceedProps.setCategoryKey(this.entity.getCategoryKey());
    AnalyticsHolder.trackEvent(AnalyticsTriggers.SchedulerSelectedProceedClicked, proceedProps);
  }

  public final void handleRebookingV2(
      @NonNull SlotsApiResponseModel slotsApiResponseModel,
      @Nullable PreferredProviderModel preferredProviderModel,
      UcAddress ucAddress,
      boolean replaceScreen) {
    this.logger.log(this, "handleRebookingV2");
    this.navigator.setContentLoaded(true);
    ArrayList arrayList = new ArrayList();
    Iterator<ReBookingProviderModel> it = slotsApiResponseModel.getRebookingProviders().iterator();
    while (it.hasNext()) {
      ReBookingProviderModel next = it.next();
      // Unlike the vertical layout, the provider's own recommended flag is passed through here.
      arrayList.add(
          new RebookProviderEntity(
              next.getProviderId(),
              next.getSubtitle(),
              next.getProvider().getName(),
              next.getProvider().getImageUrl(),
              next.getProvider().getRating(),
              !CommonUtils.isNotEmpty(next.getSlotDays()),
              next.getProvider().getTag() != null && next.getProvider().getTag().isVisible(),
              next.getProvider().getTag() != null ? next.getProvider().getTag().getText() : null,
              next.isRecommended(),
              next.getProvider().getJobsInfo(),
              next.getProvider().getExperience(),
              next.getProvider().isFavourite(),
              next.getProvider().getDescription()));
    }
    this.view.showRebookProvidersV2(
        new SchedulerRebookProviderV2Entity(
            this.entity.getCategoryKey(),
            arrayList,
            null,
            SchedulerSession.getInstance().state.slotsResponse.getRebookingProviders(),
            "",
            "",
            null,
            null,
            slotsApiResponseModel.getSlotsDisplayDetails(),
            slotsApiResponseModel.getHappyHour(),
            ucAddress,
            this.paymentItem,
            this.entity.getPaymentDisplay(),
            this.entity.getBannerInfo(),
            this.entity.getSecondaryInfoStrip(),
            this.entity.getBookingInfoPrimary(),
            this.entity.getBookingInfoSecondary(),
            this.entity.getCheckoutId(),
            slotsApiResponseModel.getRebookFooter()),
        replaceScreen);
  }

  public final void handleRebooking(
      @NonNull SlotsApiResponseModel slotsApiResponseModel,
      @Nullable PreferredProviderModel preferredProviderModel,
      boolean replaceScreen) {
    this.logger.log(this, "handleRebooking");
    this.navigator.setContentLoaded(true);
    ArrayList arrayList = new ArrayList();
    // In this layout the recommended flag is always false. A provider with no slot days gets true
    // in the sixth field.
    for (ReBookingProviderModel reBookingProviderModel : slotsApiResponseModel.getRebookingProviders()) {
      boolean hasTag = reBookingProviderModel.getProvider().getTag() != null
          && reBookingProviderModel.getProvider().getTag().isVisible();
      arrayList.add(
          new RebookProviderEntity(
              reBookingProviderModel.getProviderId(),
              reBookingProviderModel.getSubtitle(),
              reBookingProviderModel.getProvider().getName(),
              reBookingProviderModel.getProvider().getImageUrl(),
              reBookingProviderModel.getProvider().getRating(),
              !CommonUtils.isNotEmpty(reBookingProviderModel.getSlotDays()),
              hasTag,
              reBookingProviderModel.getProvider().getTag() != null
                  ? reBookingProviderModel.getProvider().getTag().getText() : null,
              false,
              reBookingProviderModel.getProvider().getJobsInfo(),
              reBookingProviderModel.getProvider().getExperience(),
              reBookingProviderModel.getProvider().isFavourite(),
              reBookingProviderModel.getProvider().getDescription()));
    }
    RebookProviderEntity rebookProviderEntity = null;
    if (preferredProviderModel != null) {
      // The preferred professional is also passed separately, built from the preferred model with
      // fixed defaults, alongside the list.
      rebookProviderEntity =
          new RebookProviderEntity(
              preferredProviderModel.getId(),
              "",
              preferredProviderModel.getName(),
              preferredProviderModel.getImageUrl(),
              preferredProviderModel.getRating(),
              true,
              false,
              null,
              false,
              null,
              null,
              false,
              null);
      // move the preferred professional to the top of the list
      int preferredIndex = -1;
      for (int index = 0; index < arrayList.size(); index++) {
        if (((RebookProviderEntity) arrayList.get(index)).getId().equals(preferredProviderModel.getId())) {
          preferredIndex = index;
          break;
        }
      }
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
      @Nullable HappyHourSchedulerModel happyHourSchedulerModel,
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
          || (TextUtils.isEmpty(selectedDate) && !slotDays.get(index).isUnavailable())) {
        selectedIndex = index;
        break;
      }
    }
    // If no day qualifies, nothing is shown. The no-slots error is reported through the callback,
    // and only when a callback is set.
    if (selectedIndex >= 0) {
      AnalyticsProps loadedProps = AnalyticsProps.create();
      loadedProps.setCategoryKey(this.entity.getCategoryKey());
      loadedProps.setQuestion("");
      loadedProps.setValue(NA);
      loadedProps.setSection("");
      this.analyticsManager.trackEvent(AnalyticsTriggers.QnaFlowViewQuestionBookingTimeSchedulerLoaded, loadedProps);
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
      // The list is changed in place, so exactly one day is marked selected before it goes to the
      // view.
      markSelectedSlot(slotDays, selectedIndex);
      this.view.showDateTimeSlots(
          title,
          new SchedulerDateTimeSlotsEntity(
              slotDays,
              this.entity.getCategoryKey(),
              "",
              "",
              heading,
              subtitle,
              null,
              happyHourSchedulerModel,
              ucAddress,
              this.paymentItem,
              paymentDisplayModel,
              bannerInfoModel,
              checkoutInfoStripModel,
              scheduledBookingInfoModel,
              scheduledBookingInfoModel2,
              this.entity.getCheckoutId()),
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
    // A Handler created with no arguments uses the calling thread's Looper, so this must run on a
    // thread with one. The loaded flag is set 100 ms later, after the address list has been
    // requested.
    new Handler()
        .postDelayed(
            new Runnable() {
              @Override
              public void run() {
                SchedulerPresenter.this.setNavigatorLoading(true);
              }
            },
            100);
    AddressEntityNew addressEntity = this.entity.getAddressEntity();
    addressEntity.setNickName(this.entity.getCategoryKey());
    this.view.showSelectAddress(
        new SchedulerSelectAddressEntity(
            addresses,
            locationModel,
            this.entity.getCategoryKey(),
            this.entity.getCategoryTitle(),
            addressEntity.isGlobalLocation(),
            "Add Title",
            "",
            "#212121",
            (float) addressEntity.getLocalityChangeThresholdKm(),
            AddressFlowTypes.MAP_FORM,
            addressEntity.getAddressNotCorrect(),
            addressEntity.getPinNotMarked()),
        replaceScreen);
  }

  public final void showErrorSheet(
      SchedulerErrorStateBottomSheetModel schedulerErrorStateBottomSheetModel,
      SlotsApiResponseModel slotsApiResponseModel,
      UcAddress ucAddress,
      boolean showEmptySlotsError) {
    if (schedulerErrorStateBottomSheetModel != null) {
      this.view.showErrorBottomSheet(
          schedulerErrorStateBottomSheetModel,
          this.entity.getCheckoutId(),
          this.entity.getCategoryKey(),
          ucAddress);
    } else if (showEmptySlotsError) {
      this.view.showErrorBottomSheet(
          buildErrorModel(slotsApiResponseModel),
          this.entity.getCheckoutId(),
          this.entity.getCheckoutId(),
          ucAddress);
    }
  }

  public final SchedulerErrorStateBottomSheetModel buildErrorModel(
      SlotsApiResponseModel slotsApiResponseModel) {
    // The server's empty-slots message is used when present, otherwise the local no-slots title.
    // The single button carries the DISMISS action.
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
    // The session location is set before the distance check and set again on success. If the check
    // fails, the progress spinner is hidden and service unavailable is shown for that address.
    SchedulerSession.getInstance().state.location = LocationMapper.toLocationModel(ucAddress);
    if (ucAddress != null) {
      this.entity.setSelectedAddress(ucAddress);
    }
    WeakReference weakReference =
        new WeakReference<DistanceCheckCallback>(
            new DistanceCheckCallback() {
              @Override
              public void onResult(boolean withinRange) {
                if (withinRange) {
                  SchedulerPresenter.this.logger.log(this, "onAddressSelected");
                  LocationModel locationModel = LocationMapper.toLocationModel(ucAddress);
                  SchedulerSession.getInstance().state.location = locationModel;
                  locationModel.setCurrentLocation(false);
                  SchedulerPresenter.this.applyLocationAndFetch(locationModel, ucAddress, true);
                  return;
                }
                SchedulerPresenter.this.view.showProgress(false);
                SchedulerPresenter.this.view.showServiceUnavailable(ucAddress);
              }
            });
    new DistanceChecker(
            new LatLngPoint(this.locationProvider.getLatitude(),
                    this.locationProvider.getLongitude()),
            new LatLngPoint(ucAddress.getLatitude(),
                    ucAddress.getLongitude()),
            this.locationProvider.getCity(),
            this.entity.getCategoryKey())
        .check(weakReference);
  }

  @Override
  public void handleTagAction(String action) {
    if (SchedulerSession.getInstance().getCallback() == null) {
      return;
    }
    // The callback's tag picks the back action. 0 goes back from the address list. 1 reloads the
    // addresses after 700 ms. 2 resets the whole scheduler state. 3 runs the date-time back flow.
    // 5 clears the address and dismisses after 700 ms. Any other value, 4 included, does nothing.
    int tag = SchedulerSession.getInstance().getCallback().getTag();
    if (tag != 0) {
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 3) {
            if (tag == 5) {
              // The delayed actions check isActive when they run, because the view may have gone
              // away during the 700 ms wait. No Handler-based call is made on an inactive view.
              Handler handler = new Handler();
              Runnable runnable =
                  new Runnable() {
                    @Override
                    public void run() {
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
    this.view.resetScreens();
    getAddressList(AddressCache.getAddresses(this.locationProvider.getCity()));
  }

  public final void clearAddressAndDismiss() {
    SchedulerSession.getInstance().state.location = null;
    SchedulerSession.getInstance().state.slotsResponse = null;
    dismissScheduler();
  }

  public final SlotModel findSlot(String slotKey, String date) {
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
        slotDays = reBookingProviderModel.getSlotDays();
      } else {
        slotDays = null;
      }
    } else if (SchedulerSession.getInstance().state.slotsResponse == null
        || !CommonUtils.isNotEmpty(SchedulerSession.getInstance().state.slotsResponse.getSlotDays())) {
      slotDays = null;
    } else {
      slotDays = SchedulerSession.getInstance().state.slotsResponse.getSlotDays();
    }
    // On this path an error is shown here before returning null. Callers may show their own
    // message as well.
    if (slotDays == null) {
      this.view.showError(AppContextHolder.context.getString(CheckoutStrings.slots_unavailable));
      return null;
    }
    // Days are matched by date ignoring case, and slots by key ignoring case. The first matching
    // slot is returned, or null when there is no match.
    for (SlotsDayModel slotsDayModel : slotDays) {
      if (!slotsDayModel.getDate().equalsIgnoreCase(date)) {
        continue;
      }
      if (slotModel != null) {
        break;
      }
      for (SlotModel next : slotsDayModel.getSlots()) {
        if (next.getKey().equalsIgnoreCase(slotKey)) {
          slotModel = next;
          break;
        }
      }
    }
    return slotModel;
  }

  public final void handleBackFromAddress() {
    AnalyticsProps props = AnalyticsProps.create();
    props.setCategoryKey(this.entity.getCategoryKey());
    this.analyticsManager.trackEvent(AnalyticsTriggers.SelectAddressClickedBackClicked, props);
    // Going back re-renders the held slots only when both a response and an address are still
    // held. Otherwise the location and response are cleared and the scheduler is dismissed.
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
    this.navigator.dismiss("auto");
    AnalyticsProps props = AnalyticsProps.create();
    props.setCategoryKey(this.entity.getCategoryKey());
    this.analyticsManager.trackEvent(AnalyticsTriggers.SchedulerDismissedSchedulerClicked, props);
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
    this.entity.setAddressDetails(AddressConverter.convert(ucAddress));
  }

  @Override
  public void onAddressAdded(@NonNull UcAddress ucAddress) {
    this.logger.log(this, "onAddressAddedCallback");
    // The screens are reset before the distance check starts. When the feature flag is on, address
    // sync runs right away, whatever the check later returns.
    this.view.resetScreens();
    this.view.showProgress(true);
    SchedulerSession.getInstance().state.location = LocationMapper.toLocationModel(ucAddress);
    WeakReference weakReference =
        new WeakReference<DistanceCheckCallback>(
            new DistanceCheckCallback() {
              @Override
              public void onResult(boolean withinRange) {
                if (withinRange) {
                  // The address details and selection are stored before the fetch, so the refresh
                  // request uses the new address.
                  SchedulerPresenter.this.entity.setAddressDetails(AddressConverter.convert(ucAddress));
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
            new LatLngPoint(this.locationProvider.getLatitude(),
                    this.locationProvider.getLongitude()),
            new LatLngPoint(ucAddress.getLatitude(),
                    ucAddress.getLongitude()),
            this.locationProvider.getCity(),
            this.entity.getCategoryKey())
        .check(weakReference);
    if (FeatureFlags.isAddressSyncEnabled()) {
      CheckoutUtils.syncAddress(this);
    }
  }

  /**
   * This clears the preferred provider along with the rest of the held state, so the next open
   * starts with no professional chosen.
   */
  public final void resetSchedulerState() {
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
    this.analyticsManager.trackEvent(AnalyticsTriggers.DateTimeClickedBackClicked, props);
    // The slots response is kept while a preferred professional is set. Only the date, address and
    // banner state are cleared before dismissing.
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
    // Another presenter can attach to the session after this one, because each constructor calls
    // SchedulerSession.attach. The callback is cleared only while this presenter is still the one
    // the session refers to, so a newer screen's callback survives this one stopping.
    if (SchedulerSession.getInstance().getPresenterReference().get() == this) {
      SchedulerSession.getInstance().setCallback(null);
    }
  }

  @Override
  @SneakyThrows
  public void requestPaymentInfo(String slotKey, String date) {
    if (!this.locationUtils.isServiceAvailable()) {
      this.view.showProgress(false);
      this.resourceProvider.showToast(this.resourceProvider.getString(CheckoutStrings.service_unavailable));
      return;
    }
    SlotModel findSlot = findSlot(slotKey, date);
    if (findSlot == null) {
      this.view.showError(AppContextHolder.context.getString(CheckoutStrings.slot_unavailable));
      return;
    }
    // The navigator is first pushed a state with no pending slot and an empty reference id, so the
    // old payment info is not shown while the request is in flight. handlePaymentScreenData sets
    // isSlotPending back to true once the response arrives.
    this.isSlotPending = false;
    this.referenceId = "";
    updateNavigator();
    RequestExecutor.execute(
        new CheckoutApiRequest(
            new CheckoutRequestBody(
                new PaymentInfoAction(
                    new SlotSelectionPayload(
                        new SlotPayload(
                            findSlot.getKey(), findSlot.getStartTime(), findSlot.getEndTime()),
                        new ProviderPayload(this.selectedProfessionalId),
                        Boolean.FALSE)),
                this.entity.getCheckoutId(),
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

  /**
   * A location is rejected when either coordinate is exactly 0.0. For example, (12.9, 0.0) is
   * invalid, while (12.9, 77.6) passes.
   */
  public final boolean isLocationValid(LocationModel locationModel) {
    // The whole condition is the reason for rejection, so valid returns false whenever latitude or
    // longitude equals 0.0.
    return (locationModel.getLatitude() == 0.0d || locationModel.getLongitude() == 0.0d) ? false : true;
  }

  @Override
  public void onChangeAddress() {
    resetNavigation();
    setLoadingFlag(false);
    handleAddressList(
        AddressCache.getAddresses(this.locationProvider.getCity()),
        SchedulerSession.getInstance().state.location,
        false);
    String addressId;
    if (this.entity.getAddress() != null) {
      addressId = this.entity.getAddress().getId();
    } else {
      addressId = NA;
    }
    AnalyticsProps changeProps = AnalyticsProps.create();
    changeProps.setAddressId(addressId);
    changeProps.setCategoryKey(this.entity.getCategoryKey());
    this.analyticsManager.trackEvent(AnalyticsTriggers.ChangeAddressScheduler, changeProps);
    AnalyticsProps clickProps = AnalyticsProps.create();
    // The address id is sent through the setter and also under the raw "address_id" key. NA is
    // used when the entity has no address.
    clickProps.put("address_id", addressId);
    clickProps.setCategoryKey(this.entity.getCategoryKey());
    this.analyticsManager.trackEvent(AnalyticsTriggers.SchedulerSelectedChangeAddressClicked, clickProps);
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

  /**
   * Marks only the day at selectedIndex as selected and clears every other day. An index of -1 or
   * one past the end clears all of them. The same list instance is returned.
   */
  public final ArrayList<SlotsDayModel> markSelectedSlot(ArrayList<SlotsDayModel> slotDays, int selectedIndex) {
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
    return this.entity.getCartId();
  }

  @Override
  public void onCurrentAddressRequested() {
    UcAddress address = this.entity.getSelectedAddress();
    // This throws a NullPointerException when there is no selected address, rather than fetching
    // with no location.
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

  /**
   * This only acts when a callback is set. The callback gets the given message, or the generic
   * error when the message is empty. The held slots response is cleared, and a generic toast is
   * shown as well. A NullPointerException here is logged instead of crashing.
   */
  public final void showPaymentError(String message) {
    try {
      if (SchedulerSession.getInstance().getCallback() != null) {
        if (!TextUtils.isEmpty(message)) {
          SchedulerSession.getInstance().getCallback().onError(message);
        } else {
          SchedulerSession.getInstance().getCallback()
              .onError(AppContextHolder.context.getResources().getString(CheckoutStrings.generic_error));
        }
        SchedulerSession.getInstance().state.slotsResponse = null;
        ResourceManager.getInstance()
            .showToast(AppContextHolder.context.getResources().getString(CheckoutStrings.generic_error));
      }
    } catch (NullPointerException e) {
      CrashLogger.logException(e);
    }
  }

  /**
   * After a payment info failure the checkout is refreshed with the entity's address, so slots are
   * reloaded in place of the cleared response.
   */
  public final void onPaymentInfoFailed(String message) {
    showPaymentError(message);
    refreshCheckout(this.entity.getAddress(), true);
  }

  public final void onRefreshFailed(String message) {
    this.view.showProgress(false);
    showPaymentError(message);
  }

  public final void handlePaymentScreenData(ScreenData screenData) {
    PaymentInfoModel paymentInfo = screenData.getPaymentInfo();
    if (paymentInfo == null) {
      return;
    }
    this.view.showProgress(false);
    // The action string picks where payment data comes from. no_change restores the entity's
    // original item and display. update takes them from the response. remove clears both. An
    // unrecognised action leaves the current values as they are.
    if (PaymentOptionType.NO_CHANGE.type.equals(paymentInfo.getAction())) {
      this.paymentItem = this.entity.getPaymentItem();
      this.paymentDisplayModel = this.entity.getPaymentDisplay();
    } else if (PaymentOptionType.UPDATE.type.equals(paymentInfo.getAction())) {
      this.paymentItem = paymentInfo.getPaymentItem();
      this.paymentDisplayModel = paymentInfo.getPaymentDisplay();
    } else if (PaymentOptionType.REMOVE.type.equals(paymentInfo.getAction())) {
      this.paymentDisplayModel = null;
      this.paymentItem = null;
    }
    this.tnCModel = paymentInfo.getTnc();

    // The entity is rebuilt from its own fields plus the payment response. The selected address
    // takes precedence over the address. The summary and reference id fall back to the previous
    // entity's values when the response has none.
    this.entity =
            new SchedulerEntityNew(
                    this.entity.getCategoryKey(),
                    this.entity.getCategoryTitle(),
                    new AddressEntityNew(
                            this.entity.getAddressEntity().isGlobalLocation(),
                            this.entity.getAddressEntity().getLocalityChangeThresholdKm(),
                            this.entity.getAddressEntity().getAddressAbFlowType(),
                            this.entity.getAddressEntity().getAddressNotCorrect(),
                            this.entity.getAddressEntity().getPinNotMarked()),
                    this.entity.getCheckoutId(),
                    this.entity.getSelectedAddress() != null
                        ? this.entity.getSelectedAddress() : this.entity.getAddress(),
                    this.entity.getSlotsResponse(),
                    this.paymentItem,
                    paymentInfo.getPaymentSummary() != null
                        ? paymentInfo.getPaymentSummary() : this.entity.getPaymentSummary(),
                    this.paymentDisplayModel,
                    paymentInfo.getReferenceId() != null
                        ? paymentInfo.getReferenceId() : this.entity.getReferenceId(),
                    this.entity.getSource(),
                    this.entity.getCorrectionAddress(),
                    this.entity.getScreenName(),
                    this.entity.getErrorState(),
                    this.entity.getBannerInfo(),
                    this.entity.getBookingInfoPrimary(),
                    this.entity.getBookingInfoSecondary(),
                    this.entity.getInfoStrip(),
                    this.entity.getSecondaryInfoStrip());

    // If the rebuilt entity has no selected address, the address passed in above becomes the
    // selection. Later slot confirmation and address refresh read it from there.
    if (this.entity.getSelectedAddress() == null) {
      this.entity.setSelectedAddress(this.entity.getAddress());
    }
    this.referenceId = paymentInfo.getReferenceId();
    this.priceValue = paymentInfo.getAmount();
    this.isSlotPending = true;
    this.hasPendingChanges = screenData.isPaymentUpdated();
    updateNavigator();
    // A non-null payment display opens the payment details. Otherwise they are hidden. The terms
    // strip is shown exactly when the response carried a terms model.
    if (this.paymentDisplayModel != null) {
      refreshPaymentView();
    } else {
      resetNavigation();
    }
    setLoadingFlag(this.tnCModel != null);
  }

  public final void handleAddressScreenData(ScreenData screenData) {
    this.view.showProgress(false);
    boolean showEmptySlotsError = false;
    // The response counts as empty when screen data or its slots response is missing. It also
    // counts as empty when slots are flagged unavailable and there are no rebooking providers,
    // since providers alone are enough to show something. On the empty path the session's slots
    // response is cleared.
    if (screenData == null
        || screenData.getSlotsResponse() == null
        || (screenData.getSlotsResponse().getNoSlotsAvailable() == Boolean.TRUE
            && (screenData.getSlotsResponse().getRebookingProviders() == null
                || screenData.getSlotsResponse().getRebookingProviders().size() <= 0))) {
      showEmptySlotsError = true;
      SchedulerSession.getInstance().state.slotsResponse = null;
    } else {
      SchedulerSession.getInstance().state.slotsResponse = screenData.getSlotsResponse();
      SchedulerSession.getInstance().state.address = screenData.getAddress();
      // The session location is cleared on success, so the address in the response is what later
      // screens use.
      SchedulerSession.getInstance().state.location = null;
      SchedulerSession.getInstance().state.bannerInfo = screenData.getBannerInfo();
      SchedulerSession.getInstance().state.infoStrip = screenData.getInfoStrip();
      SchedulerSession.getInstance().state.secondaryInfoStrip = screenData.getSecondaryInfoStrip();
      this.entity =
              new SchedulerEntityNew(
                      this.entity.getCategoryKey(),
                      this.entity.getCategoryTitle(),
                      new AddressEntityNew(
                              screenData.isGlobalLocation(),
                              screenData.getLocalityChangeThresholdKm(),
                              screenData.getAddressAbFlowType(),
                              screenData.getAddressNotCorrect(), screenData.getPinNotMarked()),
                      this.entity.getCheckoutId(),
                      screenData.getAddress(),
                      screenData.getSlotsResponse(),
                      screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getPaymentItem() : null,
                      screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getPaymentSummary() : null,
                      screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getPaymentDisplay() : null,
                      screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getReferenceId() : "",
                      this.entity.getSource(),
                      this.entity.getCorrectionAddress(),
                      this.entity.getScreenName(),
                      this.entity.getErrorState(),
                      screenData.getBannerInfo(),
                      screenData.getSlotsResponse().getBookingInfoPrimary(),
                      screenData.getSlotsResponse().getBookingInfoSecondary(),
                      screenData.getInfoStrip(),
                      screenData.getSecondaryInfoStrip());

      // The payment fields are reset entirely from this response. Without payment info, the item,
      // display and terms become null and the reference id becomes an empty string.
      this.paymentItem = screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getPaymentItem() : null;
      this.referenceId = screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getReferenceId() : "";
      this.paymentDisplayModel =
          screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getPaymentDisplay() : null;
      this.tnCModel = screenData.getPaymentInfo() != null ? screenData.getPaymentInfo().getTnc() : null;
      // Slots are rendered only when the response also carried an address. Otherwise only the
      // error sheet below may appear.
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
    showErrorSheet(
        screenData.getErrorState(),
        screenData.getSlotsResponse(),
        screenData.getAddress(),
        showEmptySlotsError);
  }

  /**
   * The callback holds the presenter weakly. If the presenter has been collected by the time the
   * response arrives, the result is dropped.
   */
  public static WeakCallback<SchedulerPresenter, CheckoutSchedulerRefreshResponse> createRefreshCallback(
      SchedulerPresenter schedulerPresenter) {
    return new WeakCallback<SchedulerPresenter,
        CheckoutSchedulerRefreshResponse>(schedulerPresenter) {
      @Override
      public void onSuccess(@NonNull CheckoutSchedulerRefreshResponse checkoutSchedulerRefreshResponse) {
        SchedulerPresenter presenter = (SchedulerPresenter) getReference().get();
        if (presenter != null) {
          presenter.handleAddressScreenData(checkoutSchedulerRefreshResponse.getScreenData());
        }
      }

      @Override
      public void onFailure(@NonNull NetworkError error) {
        SchedulerPresenter presenter = (SchedulerPresenter) getReference().get();
        if (presenter != null) {
          presenter.onRefreshFailed(error.getErrorMessage());
        }
      }
    };
  }

  public static WeakCallback<SchedulerPresenter, CheckoutSchedulerRefreshResponse> createPaymentInfoCallback(
      SchedulerPresenter schedulerPresenter) {
    return new WeakCallback<SchedulerPresenter, CheckoutSchedulerRefreshResponse>(
        schedulerPresenter) {
      @Override
      public void onSuccess(@NonNull CheckoutSchedulerRefreshResponse checkoutSchedulerRefreshResponse) {
        SchedulerPresenter presenter = (SchedulerPresenter) getReference().get();
        if (presenter != null) {
          presenter.view.showProgress(false);
          presenter.handlePaymentScreenData(checkoutSchedulerRefreshResponse.getScreenData());
        }
      }

      @Override
      public void onFailure(@NonNull NetworkError error) {
        SchedulerPresenter presenter = (SchedulerPresenter) getReference().get();
        if (presenter != null) {
          presenter.view.showProgress(false);
          // The failure shows a fixed payment error string, not the network error's message.
          presenter.onPaymentInfoFailed(
              AppContextHolder.context.getString(CheckoutStrings.payment_info_error));
        }
      }
    };
  }
}
