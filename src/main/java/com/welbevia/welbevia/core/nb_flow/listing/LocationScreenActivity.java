/*
 * Runs a location search screen and hands the chosen place back to the caller as a
 * LocationScreenResult. Typed text passes through two debounce timers into searchPlaces, which
 * filters PlacesAdapter's autocomplete rows and toggles which lists are visible. A RecyclerView
 * holds a current-location row and up to three recent searches, stored as JSON in preferences.
 * Tapping a prediction fetches place details into placeDetail and stateData, and the config
 * observer in onCreate later pushes them through handleLocationSelected. Recent and saved rows
 * reach that method directly; it checks the city and then returnLocationResult sets the result and
 * finishes. onCreate must read the intent model before building views, because initViews, the city
 * checks and every analytics call read it.
 */
package com.welbevia.welbevia.core.nb_flow.listing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.analytics_client.third_party_analytics.userexperior.UserExperiorAnalytics;
import com.welbevia.analytics_client.ucanalytics.AnalyticsContext;
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler;
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.analytics_client.ucanalytics.ScreenTracker;
import com.welbevia.analytics_client.ucanalytics.channelClients.clevertap.CleverTapProfileManager;
import com.welbevia.welbevia.compass.AddressDetailsApiManager;
import com.welbevia.welbevia.compass.AddressFetcher;
import com.welbevia.welbevia.compass.ErrorDialogFragment;
import com.welbevia.welbevia.compass.LocationCodeUtilImpl;
import com.welbevia.welbevia.compass.LocationPermissionManager;
import com.welbevia.welbevia.compass.place.PlaceDetail;
import com.welbevia.welbevia.compass.place.StateData;
import com.welbevia.welbevia.core.AnimResources;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.app_init.AppInitApiManager;
import com.welbevia.welbevia.core.common.util.AppUtil;
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.core.common.util.Navigation.models.LocationScreenActivityModel;
import com.welbevia.welbevia.core.common.util.PlaceFetcher;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.AutocompletePredictionResponse;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.AutocompletePredictionUtil;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.LocationPreviousAddressAdapter;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.LocationSearchItemHelper;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.PlacesAdapter;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.holders.location.CategoryHeader;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.holders.location.FetchLocation;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.holders.location.PreviousSearchedAddress;
import com.welbevia.welbevia.spannableparser.SpannableTextKt;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.ConfigUtil;
import com.welbevia.welbevia.ucshared.address.AddressPreferences;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;
import com.welbevia.welbevia.ucshared.extras.CitiesData;
import com.welbevia.welbevia.ucshared.location.DisplayAddress;
import com.welbevia.welbevia.ucshared.location.LocationData;
import com.welbevia.welbevia.ucshared.location.LocationScreenResult;
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.models.Marker2;
import com.welbevia.welbevia.ucshared.models.UcAddress;
import com.welbevia.welbevia.ucshared.models.appconfig.SearchBarAddressHints;
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.UcProgressDialog;
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;
import com.welbevia.utilities.NetworkUtils;
import com.welbevia.utilities.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The activity is its own listener for clicks, list taps, text changes, recent-item taps, location
 * permission results, address lookups and Google API connection failures, so all of these
 * callbacks share the fields below.
 */
public class LocationScreenActivity extends UcBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher, LocationPreviousAddressAdapter.ItemClickListener, LocationPermissionManager.LocationResultReceiver, AddressDetailsApiManager.AddressListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * loadRecentAddresses reads an AddressList from this key and saveRecentAddress rewrites the
     * whole list under it after each change.
     */
    private static final String RECENT_LOCATIONS_PREFS_KEY = "recent_locations"; // Used as a key to fetch locations data from Preferences.

    // Flag that hides the recent locations list
    private static final int FLAG_HIDE_RECENT_LOCATIONS = 0x10;

    /**
     * Parcelable read from the launch intent. When it is absent onCreate finishes at once, and
     * most methods below dereference it without a null check.
     */
    public LocationScreenActivityModel model;
    public UCEditText searchEditText;
    public UCTextView continueText;
    public CachedImageView noResultImage;
    public ListView placeList;
    public RecyclerView savedAddressList;
    public PlacesAdapter placesAdapter;
    public IconTextView clearSearchIcon;
    /**
     * Created lazily by getSessionToken and shared by the adapter's autocomplete queries and the
     * next place-detail fetch. clearSessionToken drops it after that fetch and in onStop, so the
     * next search gets a fresh UUID.
     */
    public String sessionToken;
    public Filter placesFilter;
    public LocationPreviousAddressAdapter previousAddressAdapter;
    /**
     * Locality or city name of the last selection. returnLocationResult passes it as its own
     * field, next to the locality description argument.
     */
    public String locality;
    /**
     * Copied from the model and masked to its low 8 bits in readIntentData.
     */
    public int flags;
    public AddressList addressList;
    /**
     * Taken from model.isAutoDetect(). When true, selections and recents outside the city key held
     * by LocationUtilFacade are rejected or filtered out.
     */
    public boolean cityRestricted = false;
    /**
     * Milliseconds before onTextChanged's timer fires, counted from the first keystroke that found
     * no pending timer.
     */
    public long textChangeDelay = 600;

    public LinearLayout orImageView;
    public UCTextView titleNoResults, localitySearchHelperText;

    public UCTextView noLocationFoundText;
    public LinearLayout poweredByGoogleContainer;
    public String currentCity;
    public LinearLayout serviceNotAvailableContainer;
    public AutocompletePredictionResponse selectedPrediction;
    public StateData stateData;
    public PlaceDetail placeDetail;
    public IconTextView backArrow;
    public String searchSource;
    /**
     * Taken from model.isShowSkipButton(). When true, handleLocationSelected and
     * returnLocationResult skip both the serviceability check and the same-city check.
     */
    public boolean cityCheckDisabled;
    public AppInitApiManager appInitApiManager;
    /**
     * Accuracy of the last auto-detected or map-returned location, forwarded into the result and
     * the recent-address entry.
     */
    public float accuracy = 0.f;
    public LocationPermissionManager locationPermissionManager;
    /**
     * afterTextTimer is replaced on every edit, giving a trailing 200 ms debounce.
     * textChangedTimer is created only when it is null, which forces a search at most 600 ms after
     * typing begins even while typing continues.
     */
    public Timer afterTextTimer = new Timer(),
            textChangedTimer = null;
    /**
     * True between onResume and onPause; showErrorDialog shows nothing while it is false.
     */
    public boolean resumed;
    /**
     * Makes sure the search-initiated analytics event goes out only for the first non-empty search
     * of this activity.
     */
    public boolean searchInitiated = false;
    public int focusDelay = 500;
    /**
     * Grows on each hint change and is used modulo the hint list size, so it wraps without ever
     * being reset.
     */
    public int hintIndex = 0;
    public CountDownTimer hintTimer;
    /**
     * The three keys below name the extras that onActivityResult reads from an OK result for
     * requestCode.
     */
    public final String locationDataKey = "new_location_data";
    public final String autoDetectedKey = "new_location_is_auto_detected";
    public final String accuracyKey = "new_location_accuracy";
    public TextSwitcher hintSwitcher;
    /**
     * onActivityResult compares incoming request codes against this value before reading the
     * location extras.
     */
    public final int requestCode = 144;

    /**
     * Passes flags as 0, so intents built here never set FLAG_HIDE_RECENT_LOCATIONS and recents
     * are always shown.
     */
    public static Intent buildLocationIntent(Context context, boolean isAutoDetect, boolean showMap, String address,
                                              boolean canEdit, boolean isConfirmRequired, float locationAccuracy,
                                              String locationName, boolean showSkipButton) {
        return buildNavigationIntent(context, 0, isAutoDetect, showMap,
                address, canEdit, isConfirmRequired, locationAccuracy, locationName, showSkipButton);
    }

    public final void onLocationSelected(double lat, double lng) { }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.setCurrentScreen(AnalyticsContext.LOCATION);
        resumed = true;
        UserExperiorAnalytics.INSTANCE.trackScreen("address_search");
    }

    @Override
    public void onStart() {
        super.onStart();
        trackEvent(AnalyticsTrigger.ViewedLocationSearchViewed);
    }

    @Override
    public void onStop() {
        super.onStop();
        clearSessionToken();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        final String text = editable.toString();
        try {
            afterTextTimer.cancel();
            afterTextTimer = new Timer();
            afterTextTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LocationScreenActivity.this.searchPlaces(text);
                    cancelSearchTimer();
                    cancelAfterTextTimer();
                }
            }, 200);
        } catch (Exception e) {
            UcSharedLogger.logErrorFormat(this, e.getMessage());
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        final String text = s.toString();
        if (textChangedTimer == null) {
            textChangedTimer = new Timer();
            textChangedTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LocationScreenActivity.this.searchPlaces(text);
                    cancelSearchTimer();
                    cancelAfterTextTimer();
                }
            }, textChangeDelay);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final LocationPredictionResultItem locationPredictionResultItem
                = (LocationPredictionResultItem) parent.getItemAtPosition(position);
        if (1 == locationPredictionResultItem.getResultId()) {

            final AutocompletePredictionResponse prediction = locationPredictionResultItem.getPrediction();
            fetchPlaceDetails(prediction, position);

            this.locality = locationPredictionResultItem.getDescription();
            final String secondaryText = AutocompletePredictionUtil.getSecondaryText(prediction);
            AnalyticsHandler.send(AnalyticsTrigger.MapSearchSelectSuggestedLocalityClicked,
                    AnalyticsProps.create().setEventSection(model.getAddress())
                            .setCategoryKey(model.getLocationName())
                            .setEventValue("search_result"));
            if (TextUtils.isEmpty(secondaryText)) {
                Utils.showNonEmptyToast(LocationScreenActivity.this ,getString(StringResources.something_went_wrong));
                return;
            }
            // Only when the caller allowed editing is the shared location data given the
            // prediction's secondary text as its locality address.
            if (model.isCanEdit()) {
                LocationUtilFacade.setLocationData(new Function1<LocationData, Unit>() {
                    @Override
                    public Unit invoke(LocationData locationData) {
                        locationData.setLocalityAddress(secondaryText);
                        return null;
                    }
                });
            }
        } else if (getResources().getString(StringResources.other_cities).equals(locationPredictionResultItem.getDescription())) {
            showServiceUnavailable(AutocompletePredictionUtil.getSecondaryText(locationPredictionResultItem.getPrediction()));
        }
    }

    @Override
    public void onItemClicked(LocationPreviousAddressAdapter adapter, final Marker2 marker2, int position) {
        if (marker2 instanceof PreviousSearchedAddress.Model) {
            final PreviousSearchedAddress.Model previousAddress = (PreviousSearchedAddress.Model) marker2;
            // Saving an entry that is already stored removes the equal entry and appends it again,
            // so re-picking a recent moves it to the newest position.
            saveRecentAddress(previousAddress);
            locality = previousAddress.getCityName();
            // City name is preferred for locality, with the entry's locality as the fallback when
            // no city was stored.
            if (locality == null) {
                locality = previousAddress.getLocality();
            }
            if (model.isCanEdit()) {
                LocationUtilFacade.setLocationData(new Function1<LocationData, Unit>() {
                    @Override
                    public Unit invoke(LocationData locationData) {
                        locationData.setLocalityAddress(previousAddress.getLocality());
                        return null;
                    }
                });
            }
            // Missing coordinates become "-", and the pair is joined with "-", so 12.97 and 77.59
            // give "12.97-77.59".
            final String lat = previousAddress.getLat() != null ? previousAddress.getLat().toString() : "-";
            final String lng = previousAddress.getLong() != null ? previousAddress.getLong().toString() : "-";
            final String latLong = lat + "-" + lng;

            AnalyticsHandler.send(AnalyticsTrigger.SelectedLocationResultClicked,
                    AnalyticsProps.create()
                            .setCategoryKey(model.getLocationName())
                            .setEventSection("recents")
                            .setEventItemPosition(position)
                            .setEventKey1("lat_long",latLong)
                            .setEventKey2("locality_key",previousAddress.getLocality())
                            .setEventKey3("search_string",searchEditText.getText() != null? searchEditText.getText().toString(): null));

            AnalyticsHandler.send(AnalyticsTrigger.MapSearchSelectSuggestedLocalityClicked,
                    AnalyticsProps.create().setEventSection(model.getAddress())
                            .setCategoryKey(model.getLocationName())
                            .setEventValue("recents"));

            // A recent entry carries no location key or UcAddress, and it is always reported as
            // not auto-detected, whatever was stored.
            handleLocationSelected(previousAddress.getLat(),
                    previousAddress.getLong(),
                    previousAddress.getPlaceId(), null,
                    previousAddress.getLocality(),
                    previousAddress.getPostalCode(),
                    false,
                    previousAddress.getStateName(),
                    previousAddress.getStateCode(),
                    previousAddress.getLocationAccuracy(),
                    previousAddress.getFormattedAddress(),
                    previousAddress.getDisplayAddress(), null);
            // Cleared after the selection is handed to handleLocationSelected.
            AddressPreferences.INSTANCE.clear();
        }
        else if (marker2 instanceof UcAddress) {
            final UcAddress ucAddress = (UcAddress) marker2;
            locality = ucAddress.getCity();
            if (locality == null) {
                locality = ucAddress.getLocality();
            }
            if (model.isCanEdit()) {
                LocationUtilFacade.setLocationData(new Function1<LocationData, Unit>() {
                    @Override
                    public Unit invoke(LocationData locationData) {
                        locationData.setLocalityAddress(ucAddress.getLocality());
                        return null;
                    }
                });
            }

            // The point list holds longitude at index 0 and latitude at index 1, as the argument
            // order passed to handleLocationSelected below shows.
            final String latLong = String.valueOf(ucAddress.getPoint().get(1)) + "-" + String.valueOf(ucAddress.getPoint().get(0));

            AnalyticsHandler.send(AnalyticsTrigger.SelectedLocationResultClicked,
                    AnalyticsProps.create()
                            .setCategoryKey(model.getLocationName())
                            .setEventSection("saved")
                            .setEventItemPosition(position)
                            .setEventKey1("lat_long",latLong)
                            .setEventKey2("locality_key",ucAddress.getLocality())
                            .setEventKey3("search_string",searchEditText.getText() != null ? searchEditText.getText().toString() : null));

            AnalyticsHandler.send(AnalyticsTrigger.MapSearchSelectSuggestedLocalityClicked,
                    AnalyticsProps.create().setEventSection(model.getAddress())
                            .setCategoryKey(model.getLocationName())
                            .setEventValue("saved"));

            CodeUtil.saveAddress(ucAddress);

            // The saved address text goes into the second field of DisplayAddress, the other
            // fields stay empty, and state name and code are passed as null.
            handleLocationSelected(ucAddress.getPoint().get(1),
                    ucAddress.getPoint().get(0),
                    ucAddress.getGooglePlaceId(), ucAddress.getCityKey(),
                    ucAddress.getLocality(), ucAddress.getPinCode(),
                    ucAddress.isAutoDetected(),
                    null,
                    null,
                    (float) ucAddress.getAccuracy(),
                    ucAddress.getLocality(),
                    new DisplayAddress("", ucAddress.getAddress(), "", "", ""), ucAddress);
        } else if (marker2 instanceof FetchLocation.Model) {
            //Check for appropriate permissions.
            locationPermissionManager = new LocationPermissionManager(this, this);
            // The manager is kept in a field so that onRequestPermissionsResult and
            // onActivityResult can forward permission and settings results to it. Its outcome
            // comes back through the LocationResultReceiver callbacks below.
            locationPermissionManager.fetchLocationInForeground(true, LocationPermissionManager.LocationPriority.PRIORITY_HIGH_ACCURACY);
            trackEvent(AnalyticsTrigger.SelectedAutodetectLocationClicked);
            AnalyticsHandler.send(AnalyticsTrigger.MapSearchAutodetectLocationClicked,
                    AnalyticsProps.create().setEventSection(model.getAddress()).setCategoryKey(model.getLocationName()));
            AddressPreferences.INSTANCE.clear();
        }
    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    public void onPermissionStateChanged(@NotNull String newState) {

    }

    /**
     * Dismisses the progress dialog that onLocationFetchStarted showed, since no location will
     * follow.
     */
    @Override
    public void onLocationUnavailable() {
        UcProgressDialog.dismissDialog(this);
    }

    @Override
    public void onLocationFetchStarted() {
        // Non-cancelable, so the user waits until one of the result callbacks dismisses it.
        UcProgressDialog.showDialogWithCancelable(this, getString(StringResources.loading), false);
    }

    @Override
    public void onLocationSettingsRequired() {

    }

    @Override
    public void onLocationReceived(@NotNull Location location) {
        CitiesData citiesData = LocationCodeUtilImpl.INSTANCE.getCitiesDataFromLatLng(
                location.getLatitude(),
                location.getLongitude()
        );
        AnalyticsHandler.send(AnalyticsTrigger.MapSearchDifferentCityClicked,
                AnalyticsProps.create().setEventSection(model.getAddress()).setEventValue("[" + location.getLatitude() + ", " + location.getLongitude() + "]")
                        .setCategoryKey(model.getLocationName()));
        // The outside-city message needs all of these: restriction on, a resolved city, a
        // non-empty current city key, and a key that differs from it. Any other combination falls
        // through to the failure toast and event.
        if (cityRestricted && citiesData != null && !TextUtils.isEmpty(LocationUtilFacade.getCityKey()) && !citiesData.getKey().equals(LocationUtilFacade.getCityKey())) {
            Utils.showToast(this, getString(StringResources.selected_location_outside_current_city));
        } else {
            trackEvent(AnalyticsTrigger.FailedAutodetectLocationAuto);
            Utils.showToast(this, getString(StringResources.oops_we_could_not_find_your_locality));
        }
    }

    @Override
    public void onLocationError() {
        Utils.showNonEmptyToast(this,getString(StringResources.oops_we_could_not_find_your_locality));
        trackEvent(AnalyticsTrigger.FailedAutodetectLocationAuto);
    }

    @Override
    public void onCityLocationReceived(@NotNull CitiesData citiesData, @NotNull final Location location) {
        AnalyticsHandler.send(AnalyticsTrigger.MapSearchAutodetectLocationSuccessful,
                AnalyticsProps.create().setEventSection(model.getAddress()).setCategoryKey(model.getLocationName()));
        if (cityRestricted && !TextUtils.isEmpty(LocationUtilFacade.getCityKey()) && !citiesData.getKey().equals(LocationUtilFacade.getCityKey())) {
            Utils.showToast(this, getString(StringResources.selected_location_outside_current_city));
        } else {
            LocationUtilFacade.setLocationData(new Function1<LocationData, Unit>() {
                @Override
                public Unit invoke(LocationData locationData) {
                    locationData.setAutoLocationDetected(true);
                    locationData.setLocalityAccuracy(location.getAccuracy());
                    locationData.setLat((float) location.getLatitude());
                    locationData.setLong((float) location.getLongitude());
                    locationData.setCityKey(citiesData.getKey());
                    locationData.setCityName(citiesData.getName());
                    locationData.setCountryId(citiesData.getCountryId());
                    return null;
                }
            });
            accuracy = location.getAccuracy();
            appInitApiManager.toggleConfigOverride(true);
        }
    }

    @Override
    public void onLocationSearchStarted() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hintTimer != null) {
            hintTimer.cancel();
        }
    }

    @Override
    public void onAddressFetched(@NonNull AddressFetcher.AddressDetails addressDetails) {
        String lat = String.valueOf(addressDetails.getLatitude());
        String lng = String.valueOf(addressDetails.getLongitude());
        String latLong = lat + "-" + lng;
        AnalyticsHandler.send(AnalyticsTrigger.SuccessfulAutodetectLocationAuto,
                AnalyticsProps.create().setCategoryKey(model.getLocationName()).setEventKey1("lat_long",latLong).setEventKey2("locality_key",addressDetails.getLocality()));
        float latitude = LocationUtilFacade.getLat(),
                longitude = LocationUtilFacade.getLong();
        String cityName = LocationUtilFacade.getCityName(),
                cityKey = LocationUtilFacade.getCityKey();
        boolean isLoggedIn = LoginUtilImpl.INSTANCE.isUserLoggedIn();
        String name = LoginUtilImpl.INSTANCE.getUserName();
        String dialCode = LoginUtilImpl.INSTANCE.getUserPhoneNumberISDCode();
        String phoneNumber = LoginUtilImpl.INSTANCE.getUserPhoneNumber();
        String id = LoginUtilImpl.INSTANCE.getUserId();
        String email = LoginUtilImpl.INSTANCE.getUserEmail();
        CleverTapProfileManager.pushProfile(this, latitude, longitude, cityName, cityKey, isLoggedIn, name, dialCode, phoneNumber, id, email);
        addRecentAddress(locality, addressDetails.getLocality(), addressDetails.getLatitude(), addressDetails.getLongitude(), addressDetails.getPlaceId(),
                addressDetails.getPostalCode(), accuracy, true, addressDetails.getStateName(), addressDetails.getStateCode(), addressDetails.getCity(), addressDetails.getCountry(), addressDetails.getCity(), addressDetails.getDisplayAddress());
        LocationUtilFacade.setLocationData(new Function1<LocationData, Unit>() {
            @Override
            public Unit invoke(LocationData locationData) {
                locationData.setAutoLocationDetected(true);
                return null;
            }
        });
        locality = addressDetails.getLocality();

        handleLocationSelected(addressDetails.getLatitude(), addressDetails.getLongitude(), addressDetails.getPlaceId(),
                addressDetails.getLocationKey(), addressDetails.getLocality(), addressDetails.getPostalCode(),
                true, addressDetails.getStateName(), addressDetails.getStateCode(), accuracy, addressDetails.getNeighborhood(), addressDetails.getDisplayAddress(), null);
    }

    @Override
    public void onAddressFailed() {
        if (!NetworkUtils.isAnyNetworkConnected(LocationScreenActivity.this)) {
            Utils.showNonEmptyToast(LocationScreenActivity.this, getResources().getString(StringResources.kindly_check_your_internet));
        } else {
            Utils.showNonEmptyToast(LocationScreenActivity.this, getResources().getString(StringResources.something_went_wrong));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Needs model and cityRestricted to be set already, because PlacesAdapter is built from both.
     * The adapter's Filter is kept in placesFilter for searchPlaces.
     */
    private void initViews() {
        backArrow = findViewById(ViewIds.itv_arrow);
        backArrow.setOnClickListener(this);
        hintSwitcher = findViewById(ViewIds.text_switcher);
        searchEditText = findViewById(ViewIds.et_search);
        searchEditText.setOnClickListener(this);
        searchEditText.setTag("search_location");
        clearSearchIcon = findViewById(ViewIds.itv_clear_search_text);
        continueText = findViewById(ViewIds.tv_landmark_continue_text);
        continueText.setOnClickListener(this);
        placeList = findViewById(ViewIds.location_screen_place_list);
        savedAddressList = findViewById(ViewIds.location_screen_saved_address_list);
        UserExperiorAnalytics.INSTANCE.attachView(savedAddressList);
        orImageView = findViewById(ViewIds.or_image_view);

        previousAddressAdapter = new LocationPreviousAddressAdapter();
        previousAddressAdapter.setOnItemClickListener(this);

        noLocationFoundText = findViewById(ViewIds.tv_no_location_found);
        poweredByGoogleContainer = findViewById(ViewIds.ll_powered_by_google_container);

        serviceNotAvailableContainer = findViewById(ViewIds.service_not_available);

        placesAdapter = new PlacesAdapter(LocationScreenActivity.this, cityRestricted, model.getLocation(), false);
        placesFilter = placesAdapter.getFilter();

        titleNoResults = findViewById(ViewIds.tv_title_no_results);
        noResultImage = findViewById(ViewIds.tv_location_no_result);
        localitySearchHelperText = findViewById(ViewIds.tv_locality_search_helper_text);
    }

    /**
     * Hint texts come from config, keyed by the country id in LocationUtilFacade, with the
     * "UNKNOWN" entry as the fallback. Without a config map the screen shows a static hint: the
     * landmark hint in confirm mode, otherwise getCityHint. The chosen hints must exist and hold a
     * non-empty list, since the index is taken modulo its size.
     */
    public final void startHintRotation() {
        final Map<String, SearchBarAddressHints> searchAddress = ConfigUtil.getInstance().getSearchBarAddressHints();
        if (searchAddress == null) {
            searchEditText.setHint(getString(StringResources.search_for_an_area));
            hintSwitcher.setText(model.isConfirmRequired() ? getString(StringResources.hint_search_landmark) : getCityHint(LocationUtilFacade.getCityKey()));
            return;
        }

        SearchBarAddressHints addressHint = !TextUtils.isEmpty(LocationUtilFacade.getCountryId()) ? searchAddress.get(LocationUtilFacade.getCountryId()) : null;
        if (addressHint == null) {
            addressHint = searchAddress.get("UNKNOWN");
        }
        final SearchBarAddressHints addressHints = addressHint;
        searchEditText.setHint(addressHints.getSearchPlaceHolderText());
        hintSwitcher.setInAnimation(getApplicationContext(), AnimResources.slide_in_bottom);
        hintSwitcher.setOutAnimation(getApplicationContext(), AnimResources.slide_out_top);
        // Set the first search address hint text
        SpannableTextKt.setSwitcherText(hintSwitcher, addressHints.getSuggestedAddressList().get(hintIndex % addressHints.getSuggestedAddressList().size()));
        hintIndex++;
        // Interval and total are both 3000 ms, so onTick does nothing. onFinish shows the next
        // hint and restarts the timer: with three hints the order is 0, 1, 2, 0, and so on, every
        // 3 seconds.
        hintTimer = new CountDownTimer(3000, 3000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                SpannableTextKt.setSwitcherText(hintSwitcher, addressHints.getSuggestedAddressList().get(hintIndex % addressHints.getSuggestedAddressList().size()));
                hintIndex++;
                hintTimer.start();
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.itv_clear_search_text) {
            searchEditText.setText(null);
            continueText.setText(null);
            continueText.setVisibility(View.GONE);
        } else if (id == ViewIds.itv_arrow) {
            onBackPressed();
        } else if (id == ViewIds.tv_landmark_continue_text) {
            // Send the user entered text in this case
            finishWithSearchText(searchEditText.getText().toString().trim());
        }
    }

    /**
     * Must follow initViews. The text is cleared after the watcher is attached so the watcher runs
     * for the empty text, which schedules a search that shows the saved list and hides the results
     * list.
     */
    public final void setupListeners() {
        searchEditText.addTextChangedListener(this);
        clearSearchIcon.setOnClickListener(this);
        savedAddressList.setLayoutManager(new LinearLayoutManager(this));
        savedAddressList.setAdapter(previousAddressAdapter);
        placeList.setAdapter(placesAdapter);
        placeList.setOnItemClickListener(this);
        searchEditText.setText(null);
    }

    /**
     * In confirm-required (landmark) mode the current-location row is left out, so the list holds
     * only the recents header and entries.
     */
    public final void showCurrentLocationOption() {
        if (model.isConfirmRequired()) {
            return;
        }
        final FetchLocation.Model model1 = new FetchLocation.Model(getString(StringResources.service_at_current_location));
        previousAddressAdapter.addItems(model1);
    }

    /**
     * The null guard lets resetSearchFocus run from the detail receiver even when views were never
     * set up.
     */
    public final void clearEditFocus() {
        if (searchEditText == null) return;
        searchEditText.clearFocus();
    }

    /**
     * Recomputes the city from the coordinates. Unless cityCheckDisabled is set, it shows the
     * service-unavailable state and returns no result when the city is unknown, or when
     * restriction is on and the city key differs. onActivityResult calls it directly, so this
     * check also covers map results. With the check disabled, the city fields in the result may be
     * null.
     */
    public final void returnLocationResult(
            double lat,
            double lng,
            String placeId,
            String locationKey,
            String localityDescription,
            String postalCode,
            boolean isAutoDetected,
            String stateName,
            String stateCode,
            float locationAccuracy,
            String formattedAddress,
            DisplayAddress displayAddress,
            UcAddress ucAddress) {
        AppUtil.hideKeyboardFromActivity(this);
        final CitiesData citiesData = LocationCodeUtilImpl.INSTANCE.getCitiesDataFromLatLng(lat, lng);
        String cityKey = citiesData != null ? citiesData.getKey() : null;
        String cityName = citiesData != null ? citiesData.getName() : null;
        String countryId = citiesData != null ? citiesData.getCountryId() : null;
        if (!cityCheckDisabled) {
            if (citiesData == null || TextUtils.isEmpty(cityKey) || TextUtils.isEmpty(cityName)) {
                showServiceUnavailable(localityDescription);
                return;
            }
            if (cityRestricted && !TextUtils.isEmpty(LocationUtilFacade.getCityKey()) && !cityKey.equals(LocationUtilFacade.getCityKey())) {
                showServiceUnavailable(localityDescription);
                return;
            }
        }
        LocationScreenResult result = new LocationScreenResult(
                lat,
                lng,
                placeId,
                locationKey,
                localityDescription,
                locality,
                postalCode,
                model.isConfirmRequired(),
                isAutoDetected,
                stateName,
                stateCode,
                locationAccuracy,
                formattedAddress,
                cityKey,
                cityName,
                countryId,
                null,
                displayAddress,
                ucAddress);
        Intent intent = new Intent();
        // getLocationResult reads the result back under this same key.
        intent.putExtra("key_location_activity_result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the raw typed text as the locality description with zero coordinates, not
     * auto-detected. No city check runs, so confirm-mode free text always finishes the screen.
     */
    public final void finishWithSearchText(String searchText) {
        AppUtil.hideKeyboardFromActivity(this);
        LocationScreenResult result = new LocationScreenResult(
                0,
                0,
                null,
                null,
                searchText,
                locality,
                null,
                model.isConfirmRequired(),
                false,
                null,
                null,
                0F,
                null,
                null,
                null,
                null,
                null,
                null, null);
        Intent intent = new Intent();
        intent.putExtra("key_location_activity_result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * When the extra is missing, flags stay 0 and onCreate finishes. The mask keeps only the low
     * byte: 0x110 becomes 0x10, which hides recents.
     */
    public final void readIntentData() {
        model = getIntent().getParcelableExtra(NavigationUtil.INSTANCE.getKEY_DATA());
        if (model != null) {
            flags = model.getFlags();
            cityRestricted = model.isAutoDetect();
            searchSource = model.getAddress();
            cityCheckDisabled = model.isShowSkipButton();
        }
        flags &= 0x000000ff;
    }

    /**
     * Must run before loadRecentAddresses, which filters by currentCity. The detail receiver also
     * writes this value as the city name.
     */
    public final void loadCurrentCity() {
        currentCity = LocationUtilFacade.getCityName();
    }

    /**
     * A parse failure leaves addressList null, so nothing is shown, and saveRecentAddress later
     * starts from an empty list. Entries are stored oldest first. They are trimmed to three,
     * copied so that filtering does not change the stored list, and reversed so the newest shows
     * first. The header is added only if at least one entry survives filtering.
     */
    public final void loadRecentAddresses() {
        if ((flags & FLAG_HIDE_RECENT_LOCATIONS) == FLAG_HIDE_RECENT_LOCATIONS) {
            return;
        }

        String addressesJson = PrefsUtil.getString(RECENT_LOCATIONS_PREFS_KEY);
        if (TextUtils.isEmpty(addressesJson)) {
            addressList = new AddressList();
        } else {
            final Gson gson = new Gson();
            try {
                addressList = gson.fromJson(addressesJson, AddressList.class);
            } catch (Exception e) {
                UcSharedLogger.logErrorFormat(this, e.getMessage());
            }
        }

        if (addressList == null || addressList.locations == null || addressList.locations.isEmpty()) {
            return;
        }

        trimRecentAddresses();
        List<Marker2> locations = new ArrayList<>(addressList.locations);

        filterRecentAddresses(locations);

        Collections.reverse(locations);

        final int locationsSize = locations.size();

        // The cast holds because AddressList stores only PreviousSearchedAddress.Model. Each row
        // gets a position type from its index and the total count.
        for (int i = 0; i < locationsSize; i++) {
            ((PreviousSearchedAddress.Model) (locations.get(i))).setItemType(LocationSearchItemHelper.getPositionType(i, locationsSize));
        }


        CategoryHeader.Model lastSearchedItem = new CategoryHeader.Model();
        lastSearchedItem.text = getString(StringResources.location_screen_recent_address_category_header);

        Marker2[] marker2List = locations.toArray(new Marker2[locations.size()]);

        if (marker2List.length > 0) {
            previousAddressAdapter.addItems(lastSearchedItem);
            previousAddressAdapter.addItems(marker2List);
        }
    }

    /**
     * Removes entries with an empty city name, entries with a non-positive latitude or longitude,
     * and, when restricted, entries whose normalized city differs from currentCity ignoring case.
     * City names are normalized through a lowercase lookup when it finds a match. Objects of any
     * other type keep an empty city name and are removed.
     */
    public final void filterRecentAddresses(List locations) {
        final Iterator iterator = locations.iterator();

        while (iterator.hasNext()) {
            final Object object = iterator.next();

            String cityName = "";
            double lat = 0;
            double lng = 0;

            if (object instanceof UcAddress) {
                final UcAddress ucAddress = (UcAddress) object;
                cityName = ucAddress.getCity();
                lat = ucAddress.getPoint().get(1);
                lng = ucAddress.getPoint().get(0);
            } else if (object instanceof PreviousSearchedAddress.Model) {
                final PreviousSearchedAddress.Model previousSearchedAddressModel = (PreviousSearchedAddress.Model) object;
                cityName = previousSearchedAddressModel.getCityName();
                lat = previousSearchedAddressModel.getLat();
                lng = previousSearchedAddressModel.getLong();
            }

            if (TextUtils.isEmpty(cityName)) {
                iterator.remove();
                continue;
            }

            final CitiesData citiesData = LocationCodeUtilImpl.INSTANCE.getCityDataFromAddressInfo(cityName.toLowerCase());
            if (citiesData != null) {
                cityName = citiesData.getName();
            }

            if (cityRestricted && currentCity != null && cityName != null && !currentCity.toLowerCase().equals(cityName.toLowerCase())) {
                iterator.remove();
                continue;
            }

            if (lat <= 0 || lng <= 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Entries are appended newest last, so removing from index 0 drops the oldest: five entries
     * lose the first two. addressList must not be null.
     */
    public final void trimRecentAddresses() {
        while (addressList.locations.size() > 3) {
            addressList.locations.remove(0);
        }
    }

    /**
     * The adapter is touched only when a token existed, so repeated calls are harmless no-ops.
     */
    public final void clearSessionToken() {
        if (sessionToken != null) {
            sessionToken = null;
            placesAdapter.setSessionToken(null);
        }
    }

    /**
     * Keeps returning the same UUID until clearSessionToken runs, so every query in one search
     * shares one token.
     */
    public final String getSessionToken() {
        if (sessionToken == null) {
            sessionToken = UUID.randomUUID().toString();
        }

        return sessionToken;
    }

    /**
     * Called from timer threads. Android's Filter does its filtering off the main thread, and the
     * view changes are posted to the UI thread. Non-empty text shows the clear icon and the
     * results list and hides the saved list and separator; empty text does the reverse. In confirm
     * mode, typing cafe shows the continue text formatted with "\"cafe\"".
     */
    public final void searchPlaces(String text) {
        placesAdapter.setSessionToken(getSessionToken());
        placesFilter.filter(text);
        final boolean isTextEmpty = TextUtils.isEmpty(text);
        if(!searchInitiated && !isTextEmpty) {
            AnalyticsHandler.send(AnalyticsTrigger.MapSearchInitiatedSearchClicked,
                    AnalyticsProps.create().setEventSection(model.getAddress()).setCategoryKey(model.getLocationName()));
            searchInitiated  = true;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                poweredByGoogleContainer.setVisibility(View.VISIBLE);
                noLocationFoundText.setVisibility(View.GONE);
                serviceNotAvailableContainer.setVisibility(View.GONE);
                AppUtil.setVisibilityForViews(!isTextEmpty ? View.VISIBLE : View.GONE, clearSearchIcon);
                AppUtil.setVisibilityForViews(!isTextEmpty ? View.VISIBLE : View.GONE, placeList);
                AppUtil.setVisibilityForViews(isTextEmpty ? View.VISIBLE : View.GONE, savedAddressList);
                AppUtil.setVisibilityForViews(isTextEmpty ? View.VISIBLE : View.GONE, orImageView);

                if (model.isConfirmRequired() && !isTextEmpty) {
                    continueText.setVisibility(View.VISIBLE);
                    continueText.setText(LocationScreenActivity.this.getString(StringResources.landmark_continue_text_format, "\"" + text + "\""));
                } else {
                    continueText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The timer object is left in place; afterTextChanged replaces it on the next edit anyway.
     */
    public void cancelAfterTextTimer() {
        if (afterTextTimer != null) {
            afterTextTimer.cancel();
        }
    }

    /**
     * Nulling the field is what lets onTextChanged schedule its next forced search.
     */
    public void cancelSearchTimer() {
        if (textChangedTimer != null) {
            textChangedTimer.cancel();
            textChangedTimer = null;
        }
    }

    /**
     * Empty text only logs and leaves the views alone. Otherwise the prediction text is not
     * displayed; it only decides whether the service-unavailable container replaces the lists.
     */
    public final void showServiceUnavailable(String autocompletePrediction) {
        if (TextUtils.isEmpty(autocompletePrediction)) {
            UcSharedLogger.logDebug(this,"autocompletePrediction is null");
            return;
        }
        serviceNotAvailableContainer.setVisibility(View.VISIBLE);
        poweredByGoogleContainer.setVisibility(View.GONE);
        placeList.setVisibility(View.GONE);
        savedAddressList.setVisibility(View.GONE);
        orImageView.setVisibility(View.GONE);
    }

    /**
     * Used only when config has no hint map. A null key gets a fixed literal hint, each known key
     * maps to its own string resource, and unknown keys get the default resource.
     */
    public final String getCityHint(String cityKey) {
        if (cityKey == null) {
            return "eg. Marina Road or Redfern or DLF City Phase 4";
        }
        switch (cityKey) {
            case "city_abudhabi_v2":
                return getString(StringResources.location_hint_abu_dhabi);
            case "city_bangalore_v2":
                return getString(StringResources.location_hint_bangalore);
            case "city_mumbai_v2":
                return getString(StringResources.location_hint_mumbai);
            case "city_chandigarh_v2":
                return getString(StringResources.location_hint_chandigarh);
            case "city_pune_v2":
                return getString(StringResources.location_hint_pune);
            case "city_dubai_v2":
                return getString(StringResources.location_hint_dubai);
            case "city_ahmedabad_v2":
                return getString(StringResources.location_hint_ahemdabad);
            case "city_chennai_v2":
                return getString(StringResources.location_hint_chennai);
            case "city_kolkata_v2":
                return getString(StringResources.location_hint_kolkata);
            case "city_delhi_v2":
                return getString(StringResources.location_hint_delhi);
            case "city_singapore_v2":
                return getString(StringResources.location_hint_singapore);
            case "city_sydney_v2":
                return getString(StringResources.location_hint_sydney);
            case "city_hyderabad_v2":
                return getString(StringResources.location_hint_hyderabad);
            default:
                return getString(StringResources.location_hint_default);
        }
    }

    /**
     * The no-result views show while the search is not completed, or after it completes with more
     * than 3 typed characters and an empty list. "ab" with no rows hides them; "abcd" with no rows
     * shows them. getCount counts every row, not only predictions.
     */
    public void updateNoResultViews(boolean searchCompleted) {
        if (!searchCompleted || (searchEditText.getText().length() > 3 && placeList.getCount() == 0)) {
            localitySearchHelperText.setText(getString(StringResources.locality_search_helper_no_result));
            localitySearchHelperText.setVisibility(View.VISIBLE);
            titleNoResults.setVisibility(View.VISIBLE);
            noResultImage.setVisibility(View.VISIBLE);
        } else {
            localitySearchHelperText.setVisibility(View.GONE);
            noResultImage.setVisibility(View.GONE);
            titleNoResults.setVisibility(View.GONE);
        }
    }

    /**
     * Any non-empty text with no rows after completion swaps the Google attribution for the
     * no-location text.
     */
    public void updateServiceViews(boolean searchCompleted) {
        if (searchCompleted && searchEditText.getText().length() > 0 && placeList.getCount() == 0) {
            poweredByGoogleContainer.setVisibility(View.GONE);
            noLocationFoundText.setVisibility(View.VISIBLE);
        } else {
            poweredByGoogleContainer.setVisibility(View.VISIBLE);
            noLocationFoundText.setVisibility(View.GONE);
        }

    }

    public static Intent buildNavigationIntent(Context context, int flags, boolean isAutoDetect, boolean showMap, String address, boolean canEdit, boolean isConfirmRequired, float locationAccuracy, String locationName, boolean showSkipButton) {
        return NavigationUtil.INSTANCE.getLocationScreenActivityIntent(context, flags, isAutoDetect, showMap,
                address, canEdit, isConfirmRequired, locationAccuracy, locationName, showSkipButton);
    }

    /**
     * selectedPrediction is set before the fetch because the receiver and the config observer read
     * it. The token is passed to the fetch and then cleared, so later typing starts a new session.
     * The progress dialog stays up until the config observer dismisses it.
     */
    public final void fetchPlaceDetails(AutocompletePredictionResponse prediction, int position) {
        UcProgressDialog.showDialog(this, getResources().getString(StringResources.please_wait));
        selectedPrediction = prediction;
        PlaceFetcher.fetchPlaceDetails(this, prediction.getPlaceId(), PlaceFetcher.DetailLevel.Basic, getSessionToken(), new LocationAutoPlaceDetailReceiver(position));
        clearSessionToken();
    }

    /**
     * Wraps the fields in a recent-entry model, leaving one constructor slot null, and saves it
     * through saveRecentAddress.
     */
    public final void addRecentAddress(String primaryLocationStr, String secondaryLocationStr,
                                  final Double lat, final Double lng,
                                  String placeId, String postalCode, float locationAccuracy, boolean isAutoDetected,
                                  String stateName, String stateCode, String address,
                                  String formattedAddress, String name, DisplayAddress displayAddress) {
        saveRecentAddress(new PreviousSearchedAddress.Model(primaryLocationStr, secondaryLocationStr, lat, lng, placeId, postalCode, locationAccuracy, isAutoDetected, stateName, stateCode, address, formattedAddress,  name, null, displayAddress));
    }

    /**
     * The flag check also blocks writes, so hidden recents are never stored. Removing an equal
     * entry before appending keeps one copy at the newest end; the list is then trimmed to three
     * and written back whole as JSON.
     */
    public final void saveRecentAddress(PreviousSearchedAddress.Model address) {
        if ((flags & FLAG_HIDE_RECENT_LOCATIONS) == FLAG_HIDE_RECENT_LOCATIONS) {
            return;
        }
        if (addressList == null) {
            addressList = new AddressList();
        }
        addressList.locations.remove(address);
        addressList.locations.add(address);
        trimRecentAddresses();
        PrefsUtil.putString(RECENT_LOCATIONS_PREFS_KEY, new Gson().toJson(addressList));
    }

    /**
     * Unlike returnLocationResult, a city mismatch here gives an outside-city toast, not the
     * unavailable state. An unknown city still shows the unavailable state. When the model asks
     * for a map, the coordinates go to onLocationSelected instead of being returned.
     */
    public final void handleLocationSelected(double lat, double lng, final String placeId, final String locationKey, String localityDescription, String postalCode, boolean isAutoDetected, String stateName, String stateCode, float locationAccuracy, String formattedAddress, DisplayAddress displayAddress, UcAddress ucAddress) {
        final CitiesData citiesData = LocationCodeUtilImpl.INSTANCE.getCitiesDataFromLatLng(lat, lng);
        String cityKey = citiesData != null ? citiesData.getKey() : null;
        String cityName = citiesData != null ? citiesData.getName() : null;
        if (!cityCheckDisabled) {
            if (citiesData == null || TextUtils.isEmpty(cityKey) || TextUtils.isEmpty(cityName)) {
                showServiceUnavailable(localityDescription);
                return;
            }
            if (cityRestricted && !TextUtils.isEmpty(LocationUtilFacade.getCityKey()) && !cityKey.equals(LocationUtilFacade.getCityKey())) {
                Utils.showToast(this, getString(StringResources.selected_location_outside_current_city));
                return;
            }
        }
        if (this.model.isShowMap()) {
            onLocationSelected(lat, lng);
        }
        else {
            returnLocationResult(lat, lng, placeId, locationKey, localityDescription, postalCode, isAutoDetected, stateName, stateCode, locationAccuracy, formattedAddress, displayAddress, ucAddress);
        }
    }

    /**
     * Every tracked event is tagged with the model's location name as its category.
     */
    public void trackEvent(AnalyticsTrigger event) {
        AnalyticsHandler.send(event, AnalyticsProps.create().setCategoryKey(model.getLocationName()));
    }

    /**
     * Only prediction rows (result id 1) count, so "other cities" and similar rows are not
     * included in the reported total.
     */
    public void trackSearchResults(List<LocationPredictionResultItem> results) {
        if (searchEditText.getEditableText() != null) {
            int totalSearchResults = 0;
            if (results != null) {
                for (int i = 0; i < results.size(); i++) {
                    if (results.get(i).getResultId() == 1)
                        totalSearchResults++;
                }
            }
            AnalyticsHandler.send(AnalyticsTrigger.ViewedLocationSearchResultsViewed,
                    AnalyticsProps.create().setCategoryKey(model.getLocationName())
                            .setEventKey1("search_string",searchEditText.getText() != null? searchEditText.getText().toString(): null)
                            .setEventKey2("search_results",totalSearchResults));
        }
    }

    /**
     * FragmentManager can throw when a dialog is shown after state is saved, so the dialog is
     * shown only while resumed. Any exception is reported, not rethrown.
     */
    public final void showErrorDialog(final int errorCode) {
        if (resumed) {
            try {
                final ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(ErrorDialogFragment.Companion.getKEY_ERROR_CODE(), errorCode);
                errorDialogFragment.setArguments(bundle);
                errorDialogFragment.show(getSupportFragmentManager(), "error_dialog");
            } catch (Exception e){
                UcSharedLogger.reportException(e);
            }
        }
    }

    /**
     * The Handler is bound to the main thread that runs onCreate, so the keyboard opens focusDelay
     * (500 ms) later, after the layout has settled.
     */
    public final void focusSearchDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtil.showKeyboard(getSearchEditText(LocationScreenActivity.this), LocationScreenActivity.this);
            }
        }, focusDelay);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (locationPermissionManager != null) {
            locationPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            if (data == null) return;
            AddressFetcher.AddressDetails addressDetails = data.getParcelableExtra(locationDataKey);
            this.accuracy = data.getFloatExtra(accuracyKey, 0);
            boolean isAutoDetected = data.getBooleanExtra(autoDetectedKey, false);
            returnLocationResult(addressDetails.getLatitude(), addressDetails.getLongitude(), addressDetails.getPlaceId(), addressDetails.getLocationKey(), addressDetails.getLocality(), addressDetails.getPostalCode(), isAutoDetected, addressDetails.getStateName(), addressDetails.getStateCode(), accuracy, addressDetails.getNeighborhood(), addressDetails.getDisplayAddress(), null);
        }
        if (locationPermissionManager != null) {
            locationPermissionManager.onActivityResult(requestCode, resultCode);
        }
    }

    @Override
    public void onBackPressed() {
        int totalSearchResults = 0;
        for (int i = 0 ; i< placesAdapter.getCount() ; i++) {
            if (placesAdapter.getItem(i).getResultId() == 1)
                totalSearchResults++;
        }
        AnalyticsHandler.send(AnalyticsTrigger.DismissedLocationSearchClicked,
                AnalyticsProps.create().setCategoryKey(model.getLocationName())
                        .setEventKey1("search_string",searchEditText.getText() != null? searchEditText.getText().toString(): null)
                        .setEventKey2("search_results",totalSearchResults));
        AnalyticsHandler.send(AnalyticsTrigger.MapSearchNoSearchResultsLoaded, AnalyticsProps.create()
                .setEventSection(model.getAddress()).setEventValue(searchEditText.getText() != null ? searchEditText.getText().toString() : null)
                .setEventPosition(totalSearchResults).setCategoryKey(model.getLocationName()));
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (appInitApiManager == null) {
            appInitApiManager = new AppInitApiManager();
        }
        ScreenTracker.setCurrentScreen(AnalyticsContext.LOCATION);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.location_screen_listing);
        readIntentData();
        if (this.model != null) {
            loadCurrentCity();
            initViews();
            startHintRotation();
            setupListeners();
            clearEditFocus();
            showCurrentLocationOption(); // This must call before load recent addresses
            loadRecentAddresses();
            AnalyticsHandler.send(AnalyticsTrigger.MapSearchLoadMapSearchLoaded,
                    AnalyticsProps.create().setEventSection(model.getAddress()).setCategoryKey(model.getLocationName()));
            focusSearchDelayed();
        } else {
            finish();
        }
        appInitApiManager.observeConfig().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isConfigReady) {
                // With no selected prediction this is the auto-detect path, and the address is
                // fetched for the stored coordinates. Otherwise the stored place detail and state
                // go through updateLocation, not auto-detected, with accuracy 0, and coordinates 0
                // when the detail has no geometry.
                if (isConfigReady) {
                    UcProgressDialog.dismissDialog(LocationScreenActivity.this);
                    if (getSelectedPrediction(LocationScreenActivity.this) == null) {
                        new AddressDetailsApiManager(getActivity(), LocationScreenActivity.this, LocationScreenActivity.this).fetchAddress(LocationUtilFacade.getLat(), LocationUtilFacade.getLong());
                    }
                    else {
                        PlaceDetail detail = getPlaceDetail(LocationScreenActivity.this);
                        StateData state = getStateData(LocationScreenActivity.this);
                        double lat = detail.geometry != null ? detail.geometry.location.lat : 0;
                        double lng = detail.geometry != null ? detail.geometry.location.lng : 0;
                        updateLocation(LocationScreenActivity.this, lat, lng, detail.placeId, null, locality
                                , detail.getPostalCode(), false, state != null ? state.getLongName() :"", state != null ? state.getShortName() :"", 0, detail.formattedAddress, detail.displayAddress, null);
                    }
                }
            }
        });
    }

    /**
     * Receives the place-detail result for a tapped prediction; position is kept only for
     * analytics.
     */
    @SuppressLint("ParcelCreator")
    public class LocationAutoPlaceDetailReceiver extends PlaceFetcher.PlaceIdDetailResultReceiver {
        final int position;

        public LocationAutoPlaceDetailReceiver(int position) {
            this.position = position;
        }

        @Override
        public void result(int resultCode, final PlaceDetail placeDetail) {
            // A missing detail or a cleared prediction ends the flow with a toast and clears
            // focus, so the user can search again.
            if (placeDetail == null || getSelectedPrediction(LocationScreenActivity.this) == null) {
                Utils.showNonEmptyToast(LocationScreenActivity.this, getString(StringResources.location_screen_place_api_response_fail));
                resetSearchFocus(LocationScreenActivity.this);
                return;
            }

            final String autocompletePrediction = AutocompletePredictionUtil.getSecondaryText(getSelectedPrediction(LocationScreenActivity.this));
            final String lat = placeDetail.geometry != null ? placeDetail.geometry.location.lat.toString() : "-";
            final String lng = placeDetail.geometry != null ? placeDetail.geometry.location.lng.toString() : "-";
            final String latLong = lat + "-" + lng;
            AnalyticsHandler.send(AnalyticsTrigger.SelectedLocationResultClicked,
                    AnalyticsProps.create().setCategoryKey(getModel(LocationScreenActivity.this).getLocationName())
                            .setEventSection("search_result")
                            .setEventItemPosition(position)
                            .setEventKey1("lat_long",latLong)
                            .setEventKey2("locality_key",autocompletePrediction)
                            .setEventKey3("search_string",getSearchEditText(LocationScreenActivity.this).getText() != null? getSearchEditText(LocationScreenActivity.this).getText().toString(): null)
            );

            // Stores the detail and state for the config observer, saves a recent entry with
            // accuracy 0 that is not auto-detected, and derives a city key, with "NA" when none
            // resolves. The shared location is written only outside confirm mode and when editing
            // is allowed, with currentCity as the city name rather than the resolved city's name.
            // toggleConfigOverride then lets the onCreate observer finish the selection.
            final String locality = AutocompletePredictionUtil.getSecondaryText(getSelectedPrediction(LocationScreenActivity.this));
            setPlaceDetail(LocationScreenActivity.this, placeDetail);
            setStateData(LocationScreenActivity.this, placeDetail.getState());
            LocationScreenActivity.this.locality = locality;
            String formattedAddress = placeDetail.formattedAddress;
            double placeLat =  placeDetail.geometry != null ? placeDetail.geometry.location.lat :0;
            double placeLng =  placeDetail.geometry != null ? placeDetail.geometry.location.lng : 0;
            addRecentPlace(LocationScreenActivity.this, locality,locality, placeLat, placeLng,
                    placeDetail.placeId, placeDetail.getPostalCode(), 0, false,
                    getStateData(LocationScreenActivity.this) != null ? getStateData(LocationScreenActivity.this).getLongName() : "",
                    getStateData(LocationScreenActivity.this) != null ? getStateData(LocationScreenActivity.this).getShortName() : "",
                    placeDetail.formattedAddress,formattedAddress,placeDetail.name, placeDetail.displayAddress);
            final CitiesData citiesData = LocationCodeUtilImpl.INSTANCE.getCitiesDataFromLatLng(placeDetail.geometry.location.lat, placeDetail.geometry.location.lng);
            final String cityKey = (citiesData != null && !AppUtil.isStringEmpty(citiesData.getKey())) ? citiesData.getKey() : "NA";
            if (!model.isConfirmRequired() && model.isCanEdit()) {
                LocationUtilFacade.setLocationData(new Function1<LocationData, Unit>() {
                    @Override
                    public Unit invoke(LocationData locationData) {
                        locationData.setLocalityAddress(locality);
                        locationData.setAutoLocationDetected(false);
                        locationData.setLocalityAccuracy(0f);
                        locationData.setLat(placeDetail.geometry.location.lat.floatValue());
                        locationData.setLong(placeDetail.geometry.location.lng.floatValue());
                        locationData.setCityName(getCurrentCity(LocationScreenActivity.this));
                        locationData.setCityKey(cityKey);
                        return null;
                    }
                });
            }
            AddressPreferences.INSTANCE.clear();
            getAppInitApiManager(LocationScreenActivity.this).toggleConfigOverride(true);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        UcSharedLogger.logDebugFormat(this,"onConnectionFailed result %s",connectionResult);
        if (!connectionResult.hasResolution()) {
            // show the localized error dialog.
            showErrorDialog(connectionResult.getErrorCode());
            return;
        }
        connectionResult.getErrorCode();
    }

    /**
     * Gson model for the stored recents under "locations", kept oldest first. The private
     * constructor starts each new instance with an empty list.
     */
    public static class AddressList {
        @SerializedName("locations")
        @Expose
        private List<PreviousSearchedAddress.Model> locations;

        private AddressList() {
            locations = new ArrayList<>();
        }
    }

    /**
     * The static helpers below let the inner receiver, the observer and outside callers reach the
     * activity's fields and methods through an explicit instance.
     */
    public static void addRecentPlace(LocationScreenActivity activity, String localityDescription, String locality, Double lat, Double lng, String placeId, String postalCode, float accuracy, boolean isAutoDetected,  String stateName, String stateCode, String address, String formattedAddress, String name, DisplayAddress displayAddress) {
        activity.addRecentAddress(localityDescription, locality, lat, lng, placeId, postalCode, accuracy, isAutoDetected, stateName, stateCode, address, formattedAddress, name, displayAddress);
    }

    public static void updateLocation(LocationScreenActivity activity, double lat, double lng, String placeId, String locationKey, String localityDescription, String postalCode, boolean isAutoDetected, String stateName, String stateCode, float locationAccuracy, String formattedAddress, DisplayAddress displayAddress, UcAddress ucAddress) {
        activity.handleLocationSelected(lat, lng, placeId, locationKey, localityDescription, postalCode, isAutoDetected, stateName, stateCode, locationAccuracy, formattedAddress, displayAddress, ucAddress);
    }

    public static void setPlaceDetail(LocationScreenActivity activity, PlaceDetail place) {
        activity.placeDetail = place;
    }

    public static void setStateData(LocationScreenActivity activity, StateData state) {
        activity.stateData = state;
    }

    public static void searchPlacesFromTimer(LocationScreenActivity activity, String text) {
        activity.searchPlaces(text);
    }

    public static void resetSearchFocus(LocationScreenActivity activity) {
        activity.clearEditFocus();
    }

    public static PlaceDetail getPlaceDetail(LocationScreenActivity activity) {
        return activity.placeDetail;
    }

    public static StateData getStateData(LocationScreenActivity activity) {
        return activity.stateData;
    }

    public static AutocompletePredictionResponse getSelectedPrediction(LocationScreenActivity activity) {
        return activity.selectedPrediction;
    }

    /**
     * Returns null when the intent has no result extra, for example when the user backed out.
     */
    public static LocationScreenResult getLocationResult(Intent intent) {
        return intent.getParcelableExtra("key_location_activity_result");
    }

    public static LinearLayout getPoweredByGoogleContainer(LocationScreenActivity activity) {
        return activity.poweredByGoogleContainer;
    }

    public static UCTextView getNoLocationFoundText(LocationScreenActivity activity) {
        return activity.noLocationFoundText;
    }

    public static TextSwitcher getHintSwitcher(LocationScreenActivity activity) {
        return activity.hintSwitcher;
    }

    public static int getHintIndex(LocationScreenActivity activity) {
        return activity.hintIndex;
    }

    public static void setHintIndex(LocationScreenActivity activity, int hintIndex) {
        activity.hintIndex = hintIndex;
    }

    public static CountDownTimer getHintTimer(LocationScreenActivity activity) {
        return activity.hintTimer;
    }

    public static String getCurrentCity(LocationScreenActivity activity) {
        return activity.currentCity;
    }

    public static LinearLayout getServiceNotAvailableContainer(LocationScreenActivity activity) {
        return activity.serviceNotAvailableContainer;
    }

    public static LocationScreenActivityModel getModel(LocationScreenActivity activity) {
        return activity.model;
    }

    public static LinearLayout getOrImageView(LocationScreenActivity activity) {
        return activity.orImageView;
    }

    public static UCTextView getContinueText(LocationScreenActivity activity) {
        return activity.continueText;
    }

    public static ListView getPlaceList(LocationScreenActivity activity) {
        return activity.placeList;
    }

    public static RecyclerView getSavedAddressList(LocationScreenActivity activity) {
        return activity.savedAddressList;
    }

    public static IconTextView getClearSearchIcon(LocationScreenActivity activity) {
        return activity.clearSearchIcon;
    }

    public static UCEditText getSearchEditText(LocationScreenActivity activity) {
        return activity.searchEditText;
    }

    public static AppInitApiManager getAppInitApiManager(LocationScreenActivity activity) {
        return activity.appInitApiManager;
    }

}
