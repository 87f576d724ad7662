/*
 * Screen for a location question: it shows the question's current place in a read-only field and
 * lets the user change it through a picker activity or the device's GPS. Picker results arrive by
 * onActivityResult or the shared LocationResultHolder stream and go to applyScreenResult. GPS
 * fixes go through LocationPermissionManager, then an AddressDetailsApiManager reverse lookup,
 * then applyAddressDetails. Both paths end in saveLocation, which writes a new LocationModel into
 * locationQuestion, and showLocationText, which updates the field and the change button. EventBus
 * relays activity and permission results to the permission manager, and onViewCreated must read
 * the arguments before building views, because every step reads locationQuestion.
 */
package com.welbevia.welbevia.service_selection.fragments.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.welbevia.welbevia.compass.AddressDetailsApiManager;
import com.welbevia.welbevia.compass.AddressFetcher;
import com.welbevia.welbevia.compass.LocationCodeUtilImpl;
import com.welbevia.welbevia.compass.LocationPermissionManager;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment;
import com.welbevia.welbevia.service_selection.StringResources;
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.common.RequestResult;
import com.welbevia.welbevia.ucshared.extras.CitiesData;
import com.welbevia.welbevia.ucshared.location.LocationData;
import com.welbevia.welbevia.ucshared.location.LocationScreenResult;
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade;
import com.welbevia.welbevia.ucshared.models.LocationModel;
import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionLocationModel;
import com.welbevia.welbevia.ucshared.utils.LocationResultHolder;
import com.welbevia.welbevia.widgetstore.UcProgressDialog;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;
import com.welbevia.utilities.Utils;

import extras.UcColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as its own click and key handler, as the GPS and address callback target, and as the
 * listener for the outside-home-city dialog.
 */
public class LocationFragment extends QuestionBaseFragment implements View.OnClickListener, View.OnKeyListener, LocationPermissionManager.LocationResultReceiver, AddressDetailsApiManager.AddressListener, OutSideHomeCityDialog.OutsideHomeCityListener {

    /**
     * Made non-focusable in bindLocationInput, so it is never typed into and a tap only opens the
     * picker.
     */
    public EditText locationInput;
    /**
     * Set true only when the user taps the GPS button, so the outside-city dialog shows for fixes
     * the user asked for and not for the background fetch in viewDidAppear.
     */
    public boolean pendingGpsFetch = false;
    /**
     * Assigned in initComponent, so showLocationText may only run after that point.
     */
    public UCTextView changeButton;
    /**
     * Taken from the host context in onAttach.
     */
    public ImportantTextListener importantTextListener;
    /**
     * Replaced on every fetchCurrentLocation; while it is null, relayed permission and activity
     * results are ignored.
     */
    public LocationPermissionManager permissionManager;

    /**
     * Read from the "data" argument in intentHandler; the view, save and picker methods all
     * dereference it.
     */
    public QuestionLocationModel locationQuestion;

    /**
     * Forwards a picker result to applyScreenResult on behalf of the LiveData observer.
     */
    public static void deliverScreenResult(LocationFragment fragment, LocationScreenResult result) {
        fragment.applyScreenResult(result);
    }

    /**
     * Stores the question under the "data" key that intentHandler reads back.
     */
    public static LocationFragment newInstance(@NonNull QuestionLocationModel model) {
        LocationFragment instance = new LocationFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", model);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onAddressFetched(@Nullable AddressFetcher.AddressDetails address) {
        // The lookup finishes asynchronously, so a fragment that is no longer attached drops the
        // result.
        if (getActivity() == null) return;
        applyAddressDetails(address);
    }

    @Override
    public void onLocationSearchStarted() {
    }

    public void handleLocationResult(Intent data) {
        // If the extra is missing, result is null and applyScreenResult returns without change.
        LocationScreenResult result = data.getParcelableExtra("key_location_activity_result");
        applyScreenResult(result);
    }

    public final void fetchAddressForLocation(Location location) {
        AddressDetailsApiManager addressDetailsApiManager = new AddressDetailsApiManager(getActivity(), this, this);
        addressDetailsApiManager.fetchAddress(location.getLatitude(), location.getLongitude());
    }

    /**
     * showError true starts a foreground fetch and false starts a background one, both at high
     * accuracy.
     */
    public final void fetchCurrentLocation(boolean showError) {
        permissionManager = new LocationPermissionManager(getActivity(), this);
        if (showError) {
            permissionManager.fetchLocationInForeground(true, LocationPermissionManager.LocationPriority.PRIORITY_HIGH_ACCURACY);
        } else {
            permissionManager.fetchLocationInBackGround(false,LocationPermissionManager.LocationPriority.PRIORITY_HIGH_ACCURACY);
        }
    }

    public final void observeLocationResults() {
        // The fragment itself is the lifecycle owner, so the observer lives until the fragment is
        // destroyed and null emissions are skipped.
        LocationResultHolder.INSTANCE.getLocationResults().observe(this, new Observer<LocationScreenResult>() {
            @Override
            public void onChanged(@Nullable LocationScreenResult locationScreenResult) {
                if (locationScreenResult != null) {
                    deliverScreenResult(LocationFragment.this, locationScreenResult);
                }
            }
        });
    }

    public final void showOutsideCityDialog() {
        OutSideHomeCityDialog.Companion dialogFactory = OutSideHomeCityDialog.Companion;
        final OutSideHomeCityDialog dialog = dialogFactory.newInstance();

        // commitAllowingStateLoss lets the dialog be added from an async callback even after the
        // state has been saved, where a plain commit would throw.
        getChildFragmentManager().beginTransaction()
                .add(dialog, dialogFactory.tag())
                .commitAllowingStateLoss();
    }

    /**
     * Fills the question from the cached values in LocationUtilFacade, but only when it has no
     * location and isMm is true. The cached city name goes to the short address and the city key
     * goes to the city name.
     */
    public final void ensureLocationModel() {
        if (locationQuestion.getLocation() != null) {
            return;
        }

        if (!locationQuestion.isMm()) {
            return;
        }

        LocationModel cachedLocation = new LocationModel();
        cachedLocation.setShortAddress(LocationUtilFacade.getCityName());
        cachedLocation.setCityName(LocationUtilFacade.getCityKey());
        cachedLocation.setLat(LocationUtilFacade.getLat());
        cachedLocation.setLng(LocationUtilFacade.getLong());
        cachedLocation.setName(LocationUtilFacade.getLocalityName());
        cachedLocation.setPlaceId(LocationUtilFacade.getPlaceId());
        cachedLocation.setAutoLocationDetected(LocationUtilFacade.isAutoLocationDetected());
        cachedLocation.setLocationAccuracy(LocationUtilFacade.getLocalityAccuracy());

        locationQuestion.setLocation(cachedLocation);
    }


    /**
     * Uses the neighborhood as the sub-city for the outside-city check. If it falls outside, a
     * toast is shown and nothing is saved. Otherwise the locality becomes the display name and the
     * location key becomes the sub-city.
     */
    public void applyAddressDetails(AddressFetcher.AddressDetails address) {
        String name = address.getLocality();
        String subCity = address.getNeighborhood();

        if(LocationCodeUtilImpl.INSTANCE.isResultLocalityOutSideSelectedCity(subCity,null)){
            Utils.showNonEmptyToast(getActivity(), getResources().getString(StringResources.oops_we_could_not_find_your_locality));
        }else{
            saveLocation(name, address.getPlaceId(), address.getLatitude(), address.getLongitude(), address.getLocationKey(), address.getPostalCode());
            showLocationText(name);
        }
    }

    /**
     * A zero latitude or a zero longitude counts as no location, so lat 0 with lng 77 is skipped.
     * The result's placeName fills placeId and its subtitle fills the postal code.
     */
    public final void applyScreenResult(LocationScreenResult result) {
        if (result == null) return;

        if (result.latitude != 0 && result.longitude != 0) {
            saveLocation(result.city, result.placeName, result.latitude, result.longitude, result.subCity, result.subtitle);
            showLocationText(result.city);
        }
    }

    /**
     * Restores the saved name when the question already holds a location, for example one filled
     * in by ensureLocationModel.
     */
    public final void bindLocationInput(View view, Boolean allowMM) {
        locationInput = view.findViewById(ViewIds.enterlocation);
        locationInput.setFocusable(false);
        locationInput.setVisibility(View.VISIBLE);
        locationInput.setOnKeyListener(this);
        locationInput.setOnClickListener(this);

        if (locationQuestion.getLocation() != null) {
            showLocationText(locationQuestion.getLocation().getName());

        }
    }

    /**
     * A null name is shown as empty text, which also hides the change button. A name like
     * "Indiranagar" shows it.
     */
    public final void showLocationText(String displayName) {
        if (displayName == null) {
            displayName = "";
        }

        locationInput.setText(displayName);

        if (!TextUtils.isEmpty(displayName)) {
            changeButton.setVisibility(View.VISIBLE);

        } else {
            changeButton.setVisibility(View.GONE);

        }
    }

    /**
     * Always builds a new model that replaces the previous one. Fields not set here, such as city
     * name, accuracy and the auto-detected flag, are not carried over.
     */
    public void saveLocation(String displayName, String placeId, double lat, double lng, String subCity, String pinCode) {
        LocationModel locationModel = new LocationModel();
        locationModel.setName(displayName);
        locationModel.setPlaceId(placeId);
        locationModel.setLat(lat);
        locationModel.setLng(lng);
        locationModel.setPostalCode(pinCode);

        // With a null subCity, a display name "Indiranagar" yields the key
        // "sub_city_Indiranagar_v2".
        if (subCity != null) {
            locationModel.setLocationKey(subCity);

        } else {
            // No sub-city known: derive the key from the display name
            locationModel.setLocationKey("sub_city_" + displayName + "_v2");
        }

        locationQuestion.setLocation(locationModel);
    }

    public final void startLocationPicker() {

        // Request code 111 is the one onActivityResult checks. The first two flags are opposites,
        // both taken from hasGlobalLocation.
        ServiceSelectionDelegate.INSTANCE.startLocationScreenActivityForResult(getActivity(),
                !locationQuestion.hasGlobalLocation(), locationQuestion.hasGlobalLocation(), "location_frag",
                false, false, 2.0F, "", false, 111);
    }

    /**
     * The GPS button and its "or" label are shown and clickable only when allowMM is true;
     * otherwise both are hidden and the click handler is removed.
     */
    public final void bindGpsButton(View view, Boolean allowMM) {
        UCTextView gpsButton =  view.findViewById(ViewIds.tv_fetch_gps_location);
        UCTextView tvOr = view.findViewById(ViewIds.tv_or);

        if (allowMM) {
            gpsButton.setVisibility(View.VISIBLE);
            tvOr.setVisibility(View.VISIBLE);
            gpsButton.setOnClickListener(this);

        } else {
            gpsButton.setVisibility(View.GONE);
            tvOr.setVisibility(View.GONE);
            gpsButton.setOnClickListener(null);
        }
    }

    /**
     * Denial does nothing here, so pendingGpsFetch stays set until a later location arrives.
     */
    @Override
    public void onPermissionDenied() {

    }

    /**
     * With a global location the fix is reverse-geocoded. Without one, the outside-city dialog
     * appears only for a user-requested fetch. The flag is cleared on both paths.
     */
    @Override
    public void onLocationReceived(@NotNull Location location) {
        if (getActivity() == null) return;
        if (locationQuestion.hasGlobalLocation()) {
            fetchAddressForLocation(location);

        } else {
            if (pendingGpsFetch) {
                showOutsideCityDialog();
            }
        }

        pendingGpsFetch = false;
    }

    @Override
    public void onPermissionStateChanged(@NotNull String state) {
    }

    @Override
    public void onLocationSettingsRequired() {

    }

    public void onLocationFail(@NotNull String error) {
    }

    /**
     * Called from the outside-city dialog: shows a toast, opens the bottom navigation screen and
     * finishes the current activity.
     */
    @Override
    public void onOpenHomescreenClicked() {
        if (getActivity() != null) {
            Utils.showNonEmptyToast(getActivity(), getString(StringResources.kindly_change_your_location));
            ServiceSelectionDelegate.INSTANCE.startBottomNavigationActivity(getActivity(), true, true,  0);
            getActivity().finish();
        }
    }

    @Override
    public int getIdentifier() {
        // The question's order index identifies this fragment to the base class.
        return locationQuestion.getOrderIndex();
    }

    /**
     * Needs locationQuestion to be set. changeButton is assigned before bindLocationInput because
     * that call may reach showLocationText, which uses the button.
     */
    @Override
    public void initComponent(View view) {
        UCTextView question = view.findViewById(ViewIds.textView_question);
        question.setText(locationQuestion.getTitle());
        UCTextView tvSubHeader = view.findViewById(ViewIds.tv_question_description);
        tvSubHeader.setTextColor(UcColor.parseColor(locationQuestion.getDescriptionColor()));
        CodeUtil.setOrHideText(locationQuestion.getDescription(), tvSubHeader);
        UCTextView captionView = view.findViewById(ViewIds.tvYourLocality);
        changeButton = view.findViewById(ViewIds.tv_change_button);
        changeButton.setOnClickListener(this);

        bindLocationInput(view, locationQuestion.isMm());
        bindGpsButton(view, locationQuestion.isMm());
        captionView.setText(locationQuestion.getLocationLabel());
    }

    @Override
    public void intentHandler() {
        // With no arguments, locationQuestion stays null and the later steps in onViewCreated will
        // dereference it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            locationQuestion = bundle.getParcelable("data");
            if (locationQuestion != null && locationQuestion.getLocation() == null) {
                ensureLocationModel();
            }
        }
    }

    @Override
    public void onLocationFetchStarted() {
        // A blocking progress dialog covers the fetch; onLocationUnavailable hides it.
        UcProgressDialog.showDialog(getActivity(), getString(StringResources.loading), false);
    }

    @Override
    public void onLocationUnavailable() {
        UcProgressDialog.hideDialog(getActivity());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any returned data for request 111 is applied, subject
        // to the zero-coordinate rule in applyScreenResult.
        if(requestCode == 111){
            if(data != null){
                handleLocationResult(data);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ImportantTextListener, or this cast throws ClassCastException.
        importantTextListener = (ImportantTextListener) context;
    }

    /**
     * The host receives the question's important text each time the screen appears.
     */
    public interface ImportantTextListener {
        void onImportantTextReady(ImportantTextModel notice);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Wires every attached outside-city dialog back to this fragment, including one the child
        // fragment manager restores after recreation.
        if (childFragment instanceof OutSideHomeCityDialog) {
            ((OutSideHomeCityDialog) childFragment).setCallListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // The flag is set before the fetch so the location callbacks know the user asked for it.
        if (i == ViewIds.tv_fetch_gps_location) {
            pendingGpsFetch = true;
            fetchCurrentLocation(true);

        } else if (i == ViewIds.tv_change_button || i == ViewIds.enterlocation) {
            startLocationPicker();

        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ServiceSelectionLayouts.fragment_location, container, false);
    }

    @Override
    public void onDestroy() {
        // Unregisters here, and not in onStop, so relayed results keep arriving while the fragment
        // is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The host relays activity and permission results over EventBus; they are passed to the
     * current permission manager, and other types are ignored.
     */
    @Subscribe
    public void onEventMainThread(final RequestResult requestResult) {
        switch (requestResult.getType()) {
            case ACTIVITY_RESULT:
                if (permissionManager != null) {
                    permissionManager.onActivityResult(requestResult.getRequestCode(), requestResult.getResultCode());
                }
                break;
            case ON_PERMISSION_RESULT:
                if (permissionManager != null) {
                    permissionManager.onRequestPermissionsResult(requestResult.getRequestCode(), requestResult.getPermissions(), requestResult.getGrantResults());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returns true only for Enter key-down on the location field, consuming it; every other
        // key passes through.
        return v.getId() == ViewIds.enterlocation && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and registration lasts until onDestroy, so the check stops a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read first because initComponent and the observer path need
        // locationQuestion.
        intentHandler();
        initComponent(view);
        observeLocationResults();
    }

    @Override
    public void viewDidAppear() {
        // When the location was auto-detected and the field is still empty, a silent background
        // fetch runs. pendingGpsFetch stays false, so no dialog appears.
        importantTextListener.onImportantTextReady(locationQuestion.getImportantText());
        if (LocationUtilFacade.isAutoLocationDetected() && TextUtils.isEmpty(locationInput.getText())) {
            fetchCurrentLocation(false);
        }
    }

    @Override
    public void viewDidDisappear() {

    }

    @Override
    public void onCityLocationReceived(@NotNull final CitiesData citiesData, @NotNull final Location location) {
        if (getActivity() == null) return;

        String currentHomeCity = citiesData.getName();
        if (LocationCodeUtilImpl.INSTANCE.isResultLocalityOutSideSelectedCity(LocationUtilFacade.getCityName(),currentHomeCity)) {
            if (pendingGpsFetch) {
                showOutsideCityDialog();
            }

            return;
        }

        // Called from Java, the Kotlin Function1 returns null in place of Unit.
        LocationUtilFacade.setLocationData(new Function1<LocationData, Unit>() {
            @Override
            public Unit invoke(LocationData locationData) {
                locationData.setAutoLocationDetected(true);
                locationData.setLocalityAccuracy(location.getAccuracy());
                return null;
            }
        });
        fetchAddressForLocation(location);
        pendingGpsFetch = false;

    }

    @Override
    public void onLocationError() {
        if (getActivity() != null) {
            Utils.showNonEmptyToast(getActivity(), getString(StringResources.oops_we_could_not_find_your_locality));
        }
    }

    @Override
    public void onAddressFailed() {

    }
}
