/*
 * Builds and runs a profile menu screen: a RecyclerView whose rows come from a profile-options
 * network response, and whose taps open native screens, React Native screens, dialogs or toggles.
 * onCreateView inflates the layout and calls setupViews, then a login-state observer calls
 * loadProfileOptions; its callback reaches onProfileLoaded, which rebuilds the shared items list
 * through populateOptions and addAccountOptions. Rows with children swap the RecyclerView to a
 * second adapter over those children, and a non-null filteredItems marks that state until
 * handleBackPress restores the main adapter. An EventBus subscription reloads the list when the
 * profile is updated, and developer rows open dialogs that rewrite URLs held in EnvConstants and
 * preferences.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactFragment;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.welbevia.analytics_client.third_party_analytics.userexperior.UserExperiorAnalytics;
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler;
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.postoffice.client.ResponseErrorModel;
import com.welbevia.reactnative.utils.ConfigManager;
import com.welbevia.reactnative.views.ReactNativeLauncher;
import com.welbevia.welbevia.core.ProfilePreferenceSelectionActivity;
import com.welbevia.welbevia.core.ColorResources;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.app_init.AppInitApiManager;
import com.welbevia.welbevia.core.app_init.wrappers.AppLifecycleHooks;
import com.welbevia.welbevia.core.app_icon.AppIconManager;
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity;
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab;
import com.welbevia.welbevia.core.bottomnavigation.ProfileActivity;
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models.ConsentData;
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models.ConsentTapAction;
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models.ProfileBadge;
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models.ProfileItem;
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models.ProfileMenuItem;
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models.ProfileOptionModel;
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models.ProfileOptionResponseModel;
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models.ProfileOptionsBodyModel;
import com.welbevia.welbevia.core.bottomnavigation.orion.TabLandingCoordinator;
import com.welbevia.welbevia.core.common.util.AppUtil;
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.core.postbox.RequestContract;
import com.welbevia.welbevia.core.wallet_new.WalletNavigatorKt;
import com.welbevia.welbevia.login.UcLoginUtils;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.ConfigUtil;
import com.welbevia.welbevia.ucshared.EnvConstants;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.base.BottomNavigationBaseFragment;
import com.welbevia.welbevia.ucshared.bottom_sheet.language_select.LanguageChangeListener;
import com.welbevia.welbevia.ucshared.bottom_sheet.language_select.LanguageSelectBottomSheet;
import com.welbevia.welbevia.ucshared.common.ActivityScreenSource;
import com.welbevia.welbevia.ucshared.common.RequestResult;
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder;
import com.welbevia.welbevia.ucshared.common.ScreenName;
import com.welbevia.welbevia.ucshared.common.ui.UcInfoDialogHorizontalButtons;
import com.welbevia.welbevia.ucshared.extras.CountriesData;
import com.welbevia.welbevia.ucshared.extras.ToastMessenger;
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker;
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade;
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.models.CtaModel;
import com.welbevia.welbevia.ucshared.models.TextModel;
import com.welbevia.welbevia.ucshared.models.UcInfoDialogModel;
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel;
import com.welbevia.welbevia.ucshared.utils.LoginUtil;
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;
import com.welbevia.welbevia.core.AnimResources;
import com.welbevia.welbevia.widgetstore.NoInternetView;
import com.welbevia.welbevia.widgetstore.uc_font.UCRadioButton;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;
import com.welbevia.utilities.Utils;
import com.welbevia.utilities.internationalization.model.SupportedLanguages;
import com.braderia.authentication.Interfaces.LoginCompletionCallback;
import com.braderia.authentication.dataModels.LoginHelperModel;
import com.braderia.authentication.enums.PresentationStyle;
import com.braderia.tabLayout.interfaces.PageHost;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import engine.RequestManager;
import com.welbevia.welbevia.core.gift_card.SentReceivedGiftCardsActivity;
import com.welbevia.welbevia.core.reminders.MyRemindersActivity;
import com.welbevia.welbevia.core.voucher.VoucherActivity;

/**
 * Serves as the adapter's row listener, the React Native back-button handler through
 * invokeDefaultOnBackPressed, and a tab page whose refreshPage reloads the menu.
 */
public class BottomNavigationProfileFragment extends BottomNavigationBaseFragment implements ProfileAdapter.ProfileItemListener, DefaultHardwareBackBtnHandler, PageHost {
    /**
     * Main menu rows, rebuilt in place on every load and shared by reference with adapter, so each
     * change to it must be followed by a notify call on that adapter.
     */
    public final List<ProfileItem> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Toolbar button shown only while logged out; its click starts the login flow.
     */
    public UCTextView loginLogoutButton;
    public ProfileAdapter adapter;
    public View rootView;
    public ViewGroup profileParent;
    /**
     * Non-null only while a row's sub-options are on screen; handleBackPress checks it to decide
     * whether back returns to the main list.
     */
    public List<ProfileItem> filteredItems = null;
    /**
     * Adapter over filteredItems; onWhatsappToggle notifies this one instead of the main adapter
     * while it is set.
     */
    public ProfileAdapter filteredAdapter = null;
    /**
     * Set in onAttach only when the host is a BottomNavigationBaseActivity; under any other host
     * it stays null, so the language rows and the toolbar setup through it are skipped.
     */
    public BottomNavigationBaseActivity baseActivity;
    public NoInternetView noInternetView;
    /**
     * Holds child fragments such as a React Native fragment; while it is visible, back press
     * closes it instead of leaving the screen.
     */
    public FrameLayout fragmentContainer;
    /**
     * Taken from the last response's manage-payment-options flag and passed on to the payment
     * options screen; a failed load resets it to false.
     */
    public boolean isPaymentEnabled = false;
    /**
     * Source tag passed to the wallet and share flows.
     */
    public String source = "profile";

    /**
     * Rebuilds the whole menu: clears it, appends the response's top-level rows in a fixed order,
     * lets addAccountOptions insert account rows at fixed indices, then appends the footer. A null
     * response, which is what the error path passes, leaves only the footer, because
     * addAccountOptions ignores null.
     */
    public final void populateOptions(ProfileOptionResponseModel profileResponse) {
        clearItems();
        if (profileResponse != null) {
            addProfileOption(profileResponse.getIotDevices(), ProfileMenuItem.IOT_DEVICES);
            addProfileOption(profileResponse.getMyBookings(), ProfileMenuItem.MY_BOOKING);
            addProfileOption(profileResponse.getRegisterAsPartner(), ProfileMenuItem.REGISTER_AS_PARTNER);
            addProfileOption(profileResponse.getAboutWelbeVia(), ProfileMenuItem.ABOUT_WELBEVIA);
            addProfileOption(profileResponse.getShareWelbevia(), ProfileMenuItem.SHARE_WELBEVIA);
            addProfileOption(profileResponse.getEarnFreeServices(), ProfileMenuItem.EARN_FREE_SERVICES);
            // The country comes from the current location's country id when it is known, otherwise
            // from the SIM card; on the first path the lookup is made twice.
            CountriesData countriesData = AppUtil.findCountryData(LocationUtilImpl.INSTANCE.getCountryId()) != null ? AppUtil.findCountryData(LocationUtilImpl.INSTANCE.getCountryId())
                    : UcLoginUtils.INSTANCE.getCountryBySIMCard(UcSharedApplication.getContext());
            SupportedLanguages supportedLanguages = UcLoginUtils.INSTANCE.getLanguagesFromCountry(countriesData.getCountryId());
            // The language row appears only when the country offers more than one language, e.g.
            // two supported languages show it while one hides it.
            if (supportedLanguages != null && supportedLanguages.getSupportedLanguagesData().size() > 1) {
                addProfileOption(profileResponse.getChangeLanguage(), ProfileMenuItem.CHANGE_LANGUAGE);
            }
            addProfileOption(profileResponse.getMyRatings(), ProfileMenuItem.MY_RATINGS);
        }

        // Runs after the appended rows so that its index-based inserts place the account rows at
        // the top of the list.
        addAccountOptions(profileResponse);
        // Appended last so the footer stays below everything, including the rows addAccountOptions
        // appends.
        items.add(items.size(), buildOption(ProfileMenuItem.LOGO_FOOTER, null));
        adapter.notifyDataSetChanged();
    }

    /**
     * The null check is needed because the adapter exists only after setupViews has run.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    /**
     * Copies user data from the response into LoginUtilImpl and adds the account rows. With
     * everything present and the user logged in, USER_INFO goes to index 0, help to 1, grooming to
     * 2 and addresses to 3; the contact-us row inserted at index 1 at the end then pushes help
     * down to index 2.
     */
    public final void addAccountOptions(ProfileOptionResponseModel profileResponse) {
        if (profileResponse != null) {
            if (LoginUtilImpl.INSTANCE.isUserLoggedIn()) {
                if (profileResponse.getUserData() != null) {
                    // Empty values leave the stored email, phone and name as they were.
                    if (!TextUtils.isEmpty(profileResponse.getUserData().getEmail()))
                        LoginUtilImpl.INSTANCE.setEmail(profileResponse.getUserData().getEmail());
                    if (profileResponse.getUserData().getPhoneData() != null && !TextUtils.isEmpty(profileResponse.getUserData().getPhoneData().getPhoneNumber()))
                        LoginUtilImpl.INSTANCE.setPhone(profileResponse.getUserData().getPhoneData().getPhoneNumber());
                    if (!TextUtils.isEmpty(profileResponse.getUserData().getNameData().getName()))
                        LoginUtilImpl.INSTANCE.setNameDate(profileResponse.getUserData().getNameData());
                }
                // The user info row exists only for a logged-in user and always goes first.
                items.add(0, buildOption(ProfileMenuItem.USER_INFO, null));
                trackItemLoaded(ProfileItem.ProfileItemType.USER_INFO.name());
            }

            // Index 1 puts help right after user info when logged in; when logged out it lands
            // second among the rows appended by populateOptions.
            addProfileOptionAt(profileResponse.getHelpCenter(), ProfileMenuItem.HELP, 1);
            if (profileResponse.getHelpCenter() != null && profileResponse.getHelpCenter().getUserDetails() != null
                    && !TextUtils.isEmpty(profileResponse.getHelpCenter().getUserDetails().getCustomerSupportPhone())) {
                // Stores the support number under "customer_care_number"; the contact-us block
                // further down writes the same key later, so its number wins when both are
                // present.
                PrefsUtil.putString("customer_care_number", profileResponse.getHelpCenter().getUserDetails().getCustomerSupportPhone());
            }
            if (profileResponse.getGroomingPref() != null) {
                // The fixed indices 2 and 3 assume the rows before them exist; if help is hidden,
                // grooming ends up at index 2 among the appended rows.
                addProfileOptionAt(profileResponse.getGroomingPref(), ProfileMenuItem.GROOMING_PREFERENCES, 2);
                // The grooming view event is sent through trackEvent, so unlike the item-loaded
                // events it carries the city key.
                trackEvent(AnalyticsTrigger.ViewedGroomingPreferenceProfile, AnalyticsProps.create());
            }

            if (profileResponse.getManageAddresses() != null) {
                addProfileOptionAt(profileResponse.getManageAddresses(), ProfileMenuItem.MANAGE_ADDRESSES, 3);
            }
            // These rows are appended after the ones populateOptions added and before the footer,
            // which is appended once this method returns.
            addProfileOption(profileResponse.getMyReminders(), ProfileMenuItem.MY_REMINDERS);
            addProfileOption(profileResponse.getMySubscription(), ProfileMenuItem.MY_SUBSCRIPTION);
            addProfileOption(profileResponse.getMyWallet(), ProfileMenuItem.MY_WALLET);
            addProfileOption(profileResponse.getScheduledBooking(), ProfileMenuItem.SCHEDULED_BOOKING);
            addProfileOption(profileResponse.getRateWelbeVia(), ProfileMenuItem.RATE_WELBEVIA);
            addProfileOption(profileResponse.getMyVouchers(), ProfileMenuItem.MY_VOUCHERS);
            addProfileOption(profileResponse.getMyGiftCards(), ProfileMenuItem.MY_GIFT_CARDS);
            addProfileOption(profileResponse.getManagePaymentOptions(), ProfileMenuItem.MANAGE_PAYMENT_OPTIONS);
            addProfileOption(profileResponse.getGiftPromo(), ProfileMenuItem.GIFT_PROMO);
            addProfileOption(profileResponse.getSettings(), ProfileMenuItem.SETTINGS);
            // The contact-us row is built directly instead of through buildOption, with the call
            // icon and the CTA text from the user details, and is left out when those details are
            // missing.
            if (profileResponse.getContactUs() != null && profileResponse.getContactUs().getShow()) {
                if (profileResponse.getContactUs().getUserDetails() != null) {
                    items.add(1, new ProfileItem(getString(StringResources.uc_icon_call), profileResponse.getContactUs().getUserDetails().getCtaText(), ProfileItem.ProfileItemType.CONTACT_US, null));
                    if (profileResponse.getContactUs().getUserDetails() != null
                            && !TextUtils.isEmpty(profileResponse.getContactUs().getUserDetails().getCustomerSupportPhone())) {
                        // Overwrites any number stored from the help center above.
                        PrefsUtil.putString("customer_care_number", profileResponse.getContactUs().getUserDetails().getCustomerSupportPhone());
                    }
                    trackItemLoaded(ProfileItem.ProfileItemType.CONTACT_US.name());
                }
            }
        }
    }

    /**
     * Must run before any method that touches adapter, recyclerView, loginLogoutButton,
     * noInternetView or fragmentContainer; onCreateView calls it once per inflation. The main
     * adapter wraps items by reference with false, while sub-option adapters get true.
     */
    public final void setupViews(View view, Toolbar toolbar) {
        adapter = new ProfileAdapter(this, items, false);
        profileParent = view.findViewById(ViewIds.bottom_navigation_profile_parent);
        recyclerView = view.findViewById(ViewIds.profile_recycler_view);
        // The layout manager is built with the application context rather than the activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        loginLogoutButton = toolbar.findViewById(ViewIds.login_logout_button);
        loginLogoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when logged out; when logged in the button is hidden by
                // updateLoginButton.
                if (!LoginUtilImpl.INSTANCE.isUserLoggedIn()) {
                    LoginHelperModel model =new LoginHelperModel(null,true,false,false,false,false);
                    // Starts full-page login with request code 102; a skipped login is ignored,
                    // and on success the activity passed back through the weak reference is
                    // finished.
                    NavigationUtil.INSTANCE.startLoginV2(new WeakReference<>(getActivity()), "profile",
                            new LoginCompletionCallback() {
                                @Override
                                public void onLoginSkipped(@NonNull WeakReference<FragmentActivity> reference, @NonNull String code) {

                                }
                                @Override
                                public void onLoginSuccess(WeakReference<FragmentActivity> reference, String token, Bundle bundle) {
                                    // The weak reference can be cleared if that activity has
                                    // already gone, so it is checked before finishing.
                                    FragmentActivity tab = reference.get();
                                    if (tab != null) {
                                        tab.finish();
                                    }
                                }
                            }, 102, PresentationStyle.FullPage, model);
                }
            }
        });
        progressBar = view.findViewById(ViewIds.profile_progress_bar);
        updateLoginButton();
        noInternetView = view.findViewById(ViewIds.profile_screen_no_network_view);
        // A refresh tap and a no-network callback both retry the same load.
        noInternetView.setRefreshClickListener(new NoInternetView.RefreshClickListener() {
            @Override
            public void onRefresh() {
                loadProfileOptions();
            }
        });
        noInternetView.setNoNetworkListener(new NoInternetView.NoNetworkListener() {
            @Override
            public void onNoNetwork() {
                loadProfileOptions();
            }
        });
        fragmentContainer = view.findViewById(ViewIds.fl_container);
    }

    /**
     * Sets the button from the current login state; the login-state observer in onCreateView keeps
     * its visibility in step later.
     */
    public final void updateLoginButton() {
        if (LoginUtilImpl.INSTANCE.isUserLoggedIn()) {
            loginLogoutButton.setVisibility(View.GONE);
        } else {
            loginLogoutButton.setVisibility(View.VISIBLE);
            loginLogoutButton.setText(StringResources.login_normal);
        }
    }

    /**
     * Notifies at once so the RecyclerView does not keep positions for rows that are already gone.
     */
    public final void clearItems() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Always returns true so handleBackPress reports back as consumed.
     */
    public final boolean resetToMainList() {
        filteredItems = null;
        filteredAdapter = null;
        recyclerView.setAdapter(adapter);
        // The slide-in starts on the next pre-draw, after the adapter swap; the listener removes
        // itself so it fires once, and returning false cancels that one frame so the animation
        // begins from its first frame.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                Animation animation = AnimationUtils.loadAnimation(requireContext(), AnimResources.enter_from_left);
                // 300 ms entry from the left, the reverse of the entry from the right used in
                // openSubOptions.
                animation.setDuration(300);
                recyclerView.setAnimation(animation);
                return false;
            }
        });

        return true;
    }

    /**
     * Swaps to a child adapter and returns true only when the row has at least one child; false
     * lets onItemClick handle the tap itself.
     */
    public final boolean openSubOptions(ProfileItem optionToShow) {
        if (optionToShow.getChildren() != null && optionToShow.getChildren().size() > 0) {
            if (optionToShow.getType() == ProfileItem.ProfileItemType.SETTINGS) {
                // Opening the settings row's children sends the consent toggles viewed event.
                DefaultAnalyticsSender.INSTANCE.dispatchProps(AnalyticsTrigger.ConsentProfilescreenTogglesViewed, AnalyticsProps.create());
            }
            // The sub-list uses the row's own child list, not a copy.
            filteredItems = optionToShow.getChildren();
            filteredAdapter = new ProfileAdapter(this, filteredItems, true);
            recyclerView.setAdapter(filteredAdapter);
            recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                    Animation animation =
                            AnimationUtils.loadAnimation(requireContext(), AnimResources.enter_from_right);
                    animation.setDuration(300);
                    recyclerView.setAnimation(animation);
                    return false;
                }
            });

            return true;
        }
        return false;
    }

    /**
     * Merges static menu data with server data. The icon, type and checked state always come from
     * the menu entry; the server display name wins over the entry's text resource; sub text, badge
     * and tap action come only from the response. With no response, e.g. for the footer, the name
     * is the entry's localized text, or null when the entry has no text.
     */
    public final ProfileItem buildOption(ProfileMenuItem menuItem, @Nullable ProfileOptionModel responseModel) {
        String displayName = responseModel != null ? responseModel.getDisplayName() : null;
        String iconCode = menuItem.getIcon() != null ? getString(menuItem.getIcon()) : null;
        String name = displayName == null ? (menuItem.getText() != null ? getString(menuItem.getText()) : null) : displayName;
        ProfileItem.ProfileItemType key = menuItem.getTag();
        Boolean val = menuItem.isChecked();
        String subText = responseModel != null ? responseModel.getSubText() : null;
        ProfileBadge badge = responseModel != null ? responseModel.getBadge() : null;
        ConsentTapAction consentTapAction = responseModel != null ? responseModel.getTapAction() : null;
        return new ProfileItem(iconCode, name, key, val, subText, badge, consentTapAction);
    }

    /**
     * Online, posts the city key, device id and app version name and code, and the response goes
     * to createProfileCallback. Offline, no request is made and the no-internet view is shown
     * instead; its refresh listeners call back into this method.
     */
    public void loadProfileOptions() {
        if (DefaultNetworkChecker.INSTANCE.isConnected()) {
            ProfileOptionsBodyModel bodyModel = new ProfileOptionsBodyModel(
                    LocationUtilImpl.INSTANCE.getCityKey(),
                    CodeUtil.getDeviceId(),
                    CodeUtil.getAppVersionName(),
                    CodeUtil.getAppVersionCode()
            );
            new UcCommonRequestModel.Builder<ProfileOptionResponseModel>()
                    .withRequestContract(new RequestContract.ProfileOptions())
                    .setBody(bodyModel)
                    .setHeaders(RequestManager.getInstance().getDefaultHeaders())
                    .setResponseListener(createProfileCallback(this))
                    .build()
                    .execute();
        } else {
            setLoading(true);
        }
    }

    /**
     * Static, so the callback holds the fragment only through its listener reference; when that
     * reference yields null the response is dropped. An error becomes onProfileLoaded(null), which
     * rebuilds the menu with just the footer.
     */
    @NotNull
    public static ResponseCallbackHolder<BottomNavigationProfileFragment, ProfileOptionResponseModel> createProfileCallback(BottomNavigationProfileFragment fragment) {
        return new ResponseCallbackHolder<BottomNavigationProfileFragment, ProfileOptionResponseModel>(fragment) {

            @Override
            public void onSuccess(ProfileOptionResponseModel profileOptionResponseModel) {
                // Sent on each successful response, before the fragment reference is checked.
                AnalyticsHandler.send(AnalyticsTrigger.ProfileLoggedInResponseReceived, AnalyticsProps.create());

                BottomNavigationProfileFragment profileFragment = getListenerRef().get();
                if (profileFragment != null) {
                    profileFragment.onProfileLoaded(profileOptionResponseModel);
                }
            }

            @Override
            public void onError(@NotNull ResponseErrorModel error) {
                BottomNavigationProfileFragment profileFragment = getListenerRef().get();
                if (profileFragment != null) {
                    profileFragment.onProfileLoaded(null);
                }
            }

        };
    }

    /**
     * A tab refresh reloads the menu from the server.
     */
    @Override
    public void refreshPage() {
        loadProfileOptions();
    }

    /**
     * Order matters: an open sub-list is closed first, then a visible child container; only when
     * neither applies does it return false and leave back to the host.
     */
    @Override
    public boolean handleBackPress() {
        if (filteredItems != null) {
            return resetToMainList();
        } else {
            if (fragmentContainer.getVisibility() == View.VISIBLE) {
                invokeDefaultOnBackPressed();
                return true;
            }
            return false;
        }
    }

    /**
     * The isAdded guard stops a late response from rebuilding rows after the fragment is detached,
     * where getString in buildOption would fail.
     */
    public void onProfileLoaded(ProfileOptionResponseModel profileOptionResponseModel) {
        if (!isAdded()) return;
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        populateOptions(profileOptionResponseModel);
        // Hides the no-internet view after success and error alike.
        setLoading(false);
        if (profileOptionResponseModel != null && profileOptionResponseModel.getManagePaymentOptions() != null) {
            isPaymentEnabled = profileOptionResponseModel.getManagePaymentOptions().getUseManagePaymentOptionsV2();
        } else {
            isPaymentEnabled = false;
        }
    }

    /**
     * Only PROFILE_UPDATED is handled: the list is hidden behind the spinner and reloaded, and
     * onProfileLoaded swaps them back. Registration happens in onStart and ends in onDestroy.
     */
    @Subscribe
    public void onEventMainThread(final RequestResult requestEvent) {
        switch (requestEvent.getType()) {
            case PROFILE_UPDATED:
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                loadProfileOptions();
                break;
            default:
                break;
        }
    }

    /**
     * True shows the no-internet view and false hides it.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            noInternetView.show();
        } else {
            noInternetView.hide();
        }
    }

    @Override
    public void onEditClick() {
        NavigationUtil.INSTANCE.startEditProfileActivity(requireActivity());
    }

    /**
     * Needs a connection, otherwise only a check-internet toast is shown. After the listener's
     * logout and the config override, a NO_SKIP upfront login type forces login again; any other
     * type returns to the home tab and reloads the menu for the logged-out state.
     */
    @Override
    public void onLogoutClick() {
        if (DefaultNetworkChecker.INSTANCE.isConnected()) {
            if (getBottomNavigationListener() != null && getActivity() != null) {
                getBottomNavigationListener().onLogout();
                new AppInitApiManager().toggleConfigOverride(true);
                if (ConfigUtil.getInstance().getUpfrontLoginType() == ConfigUtil.UpfrontLoginType.NO_SKIP) {
                    LoginHelperModel model =new LoginHelperModel(null,true,false,false,false,false);
                    // Login uses request code 1000 here, unlike the toolbar button's 102.
                    NavigationUtil.INSTANCE.startLoginV2(new WeakReference<>(getActivity()), "profile",
                            new LoginCompletionCallback() {
                                @Override
                                public void onLoginSkipped(@NonNull WeakReference<FragmentActivity> reference, @NonNull String code) {

                                }

                                @Override
                                public void onLoginSuccess(WeakReference<FragmentActivity> reference, String token, Bundle bundle) {
                                    FragmentActivity tab = reference.get();
                                    if (tab != null) {
                                        tab.finish();
                                    }
                                }
                            }, 1000, PresentationStyle.FullPage, model);
                    // The host activity finishes right after login is launched, so it is no longer
                    // on the back stack behind the login screen.
                    getActivity().finish();
                } else {
                    getBottomNavigationListener().openNavigationFragment(BottomNavigationTab.HOME.ordinal());
                    loadProfileOptions();
                }
            } else {
                // With no listener or no activity, logout is only logged and nothing else happens.
                UcSharedLogger.logErrorFormat(this, "listener is null");
            }
        } else {
            ToastMessenger.getInstance().showCheckInternet();
        }
    }

    /**
     * A row with children only opens its sub-list; any other row is dispatched by type. Click
     * analytics are sent only for logged-in users.
     */
    @Override
    public void onItemClick(ProfileItem profileItemType) {
        if (openSubOptions(profileItemType))
            return;
        ProfileItem.ProfileItemType type = profileItemType.getType();
        if (LoginUtilImpl.INSTANCE.isUserLoggedIn()) {
            trackItemClicked(type.name());
        }
        switch (type) {
            // The selected tab key tells the React Native screen it was opened from the profile.
            case IOT_DEVICES: {
                Bundle bundle = new Bundle();
                bundle.putString("selectedTabKey", ActivityScreenSource.PROFILE.getValue());
                ReactNativeLauncher.launch(requireActivity(), ScreenName.IOT_DEVICES.getValue(), bundle);
                break;
            }
            case MY_RATINGS: {
                // A static page opens only when the tap action's context has the entity type
                // "open_static_page"; its entity becomes the page id, the current location is
                // passed with it, and the result comes back under request code 109.
                ConsentData data = profileItemType.getConsentTapAction().getData();
                if (data != null && data.getConsentContext() != null) {
                    if (data.getConsentContext().getEntityType().equals("open_static_page")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("pageId", data.getConsentContext().getEntity());
                        bundle.putString("lat", String.valueOf(LocationUtilImpl.INSTANCE.getLat()));
                        bundle.putString("long", String.valueOf(LocationUtilImpl.INSTANCE.getLong()));
                        bundle.putString("cityKey", LocationUtilImpl.INSTANCE.getCityKey());
                        bundle.putString("placeId", LocationUtilImpl.INSTANCE.getPlaceId());
                        ReactNativeLauncher.launchForResult(requireActivity(), ScreenName.STATIC_PAGE.getValue(), bundle, 109);
                        break;
                    }
                }
                // without a static page to open, the bookings list is shown instead
            }
            // A missing user id is passed as an empty string so the launcher always gets a value.
            case MY_BOOKING: {
                Bundle bundle = new Bundle();
                bundle.putString("source", "profile");
                ReactNativeLauncher.launchWithUser(
                        requireActivity(),
                        NavigationUtil.INSTANCE.getBookingsListRNRoute(),
                        LoginUtilImpl.INSTANCE.getUserId() != null ? LoginUtilImpl.INSTANCE.getUserId() : "",
                        LocationUtilImpl.INSTANCE.getCityKey(),
                        LocationUtilImpl.INSTANCE.getCountryId(), bundle);
                break;
            }
            case REGISTER_AS_A_PARTNER: {
                NavigationUtil.INSTANCE.startPlayStoreProviderApplication(requireActivity());
                break;
            }
            // Opens the store listing and then queues a delayed hint toast.
            case RATE_US: {
                NavigationUtil.INSTANCE.startPlayStoreCustomerApplication(requireActivity());
                showRateAppPrompt();
                break;
            }
            case GROOMING_PREFERENCE: {
                // Opens the preference screen for the grooming profile type.
                NavigationUtil.INSTANCE.startProfilePreferenceActivity(requireActivity(), ProfilePreferenceSelectionActivity.ProfileType.GROOMING_PROFILE.getValue());
                break;
            }
            case MY_SUBSCRIPTION: {
                NavigationUtil.INSTANCE.startMySubscription(requireActivity());
                break;
            }
            // The wallet opens only for a logged-in user; otherwise the tap does nothing.
            case MY_WALLET: {
                if (LoginUtilImpl.INSTANCE.isUserLoggedIn()) {
                    WalletNavigatorKt.openWallet(requireActivity(), source);
                }
                break;
            }
            case MY_REMINDERS: {
                startActivity(new Intent(requireActivity(), MyRemindersActivity.class));
                break;
            }
            case MY_VOUCHER: startActivity(new Intent(requireActivity(), VoucherActivity.class)); break;
            case MY_GIFT_CARDS: startActivity(new Intent(requireActivity(), SentReceivedGiftCardsActivity.class)); break;
            // The referral event is sent before the checks. The rewards tab opens only when online
            // and a listener exists; otherwise the check-internet toast shows, even when only the
            // listener is missing.
            case EARN_FREE_SERVICES: {
                AnalyticsHandler.
                        send(AnalyticsTrigger.ClickedReferralProfileSection, AnalyticsProps
                                .create().setCustomerId(LoginUtilImpl.INSTANCE.getUserId()).setCityKey(LocationUtilFacade.getCityKey()));
                if (DefaultNetworkChecker.INSTANCE.isConnected() && getBottomNavigationListener() != null) {
                    getBottomNavigationListener().openNavigationFragment(BottomNavigationTab.REWARDS.ordinal());
                } else {
                    ToastMessenger.getInstance().showCheckInternet();
                }
                break;
            }
            case PROMOTION: {
                // The gift code dialog is built on the profile parent view.
                GiftCodeDialog dialog = new GiftCodeDialog(this.profileParent);
                dialog.show();
                break;
            }
            // The help event is sent before the connectivity check, so offline taps are counted
            // too.
            case HELP: {
                AnalyticsHandler.track(AnalyticsTrigger.UserAccountOpenHelpScreenClicked);

                if (DefaultNetworkChecker.INSTANCE.isConnected() && getActivity() != null) {
                    ConsentData data = profileItemType.getConsentTapAction().getData();
                    if (data != null) {
                        data.getSource();
                    }
                    // Opens the help center with fixed customer and home-screen flow values.
                    Bundle bundle = new Bundle();
                    bundle.putString("user_type", "customer");
                    bundle.putString("flow_type", "home_screen");
                    ReactNativeLauncher.launch(requireActivity(), ScreenName.HELP_CENTER_V2.getValue(), bundle);
                } else {
                    ToastMessenger.getInstance().showCheckInternet();
                }
                break;
            }
            case ABOUT_WELBEVIA: {
                NavigationUtil.INSTANCE.startTOCActivity(requireActivity());
                break;
            }
            // A settings row with children is handled by openSubOptions before the switch, so
            // reaching here means it has none and the tap does nothing.
            case SETTINGS: {
                break;
            }
            case SHARE_WELBEVIA: {
                // The store link is appended to the localized message after a space before
                // sharing.
                String shareMsg = getString(StringResources.please_download_the_urban_company_app_here);
                shareMsg += " " + "https://play.google.com/store/apps/details?id=com.welbevia.welbevia&hl=en";
                CodeUtil.shareBradeRia(requireActivity(), shareMsg, null, null, source);
                break;
            }
            // Sends a click event through the request manager's tracker, then dials customer care.
            case CALL_US: {
                RequestManager.getInstance().createAnalyticsTracker().trackClickEvent(
                        "Click on Call UC", "overflow", "General", 0);
                AppUtil.callCustomerCare(getActivity());
                break;
            }
            // The footer, developer settings, and the LEAK_CANARY and STAGE_OTA rows do nothing on
            // tap; the last two act through onItemToggle.
            case LOGO_FOOTER: {
                break;
            }
            case DEV_SETTINGS: {
                break;
            }
            case LEAK_CANARY: {
                break;
            }
            case STAGE_OTA: {
                break;
            }
            // The four URL rows open dialogs that change where the app loads its bundle, API, web
            // pages and chat from.
            case CHANGE_REACT_BUNDLE_URL: {
                showChangeReactBundleDialog();
                break;
            }
            case CHANGE_BASE_URL: {
                showChangeBaseUrlDialog();
                break;
            }

            case CHANGE_WEB_URL: {
                showChangeWebUrlDialog();
                break;
            }

            case CHANGE_CHAT_URL: {
                showChangeChatUrlDialog();
                break;
            }

            case REACT_NATIVE_TEST: {
                // Opens the test screen with an empty bundle.
                ReactNativeLauncher.launchWithUser(requireActivity(), ScreenName.TEST.getValue(), LoginUtilImpl.INSTANCE.getUserId() != null ? LoginUtilImpl.INSTANCE.getUserId() : "", LocationUtilImpl.INSTANCE.getCityKey(), LocationUtilImpl.INSTANCE.getCountryId(), new Bundle());
                break;
            }
            case SVG_ICONS: {
                NavigationUtil.INSTANCE.startSvgIconsActivity(getContext());
                break;
            }
            case PAYMENT_OPTIONS: {
                // Uses the flag from the last profile load.
                NavigationUtil.INSTANCE.startManagePaymentOption(requireActivity(), isPaymentEnabled);
                break;
            }
            case MANAGE_ADDRESSES: {
                // Latitude and longitude go as floats nested under "locationDetails", while the
                // ratings path passes them as strings.
                Bundle location = new Bundle();
                location.putFloat("lat", LocationUtilImpl.INSTANCE.getLat());
                location.putFloat("long", LocationUtilImpl.INSTANCE.getLong());
                Bundle bundle = new Bundle();
                bundle.putString("sourceScreen", "my_addresses");
                bundle.putBundle("locationDetails", location);
                ReactNativeLauncher.launch(requireActivity(), ScreenName.SAVED_ADDRESS.getValue(), bundle);
                break;
            }
            case SCHEDULED_BOOKINGS: {
                Bundle bundle = new Bundle();
                bundle.putString("screenSource", ActivityScreenSource.PROFILE.getValue());
                ReactNativeLauncher.launchWithUser(
                        requireActivity(),
                        ScreenName.SCHEDULED_BOOKINGS.getValue(),
                        LoginUtilImpl.INSTANCE.getUserId() != null ? LoginUtilImpl.INSTANCE.getUserId() : "",
                        LocationUtilImpl.INSTANCE.getCityKey(), LocationUtilImpl.INSTANCE.getCountryId(), bundle);
                break;
            }

            case CONTACT_US: {
                // Dials customer care like CALL_US but without the tracker event.
                AppUtil.callCustomerCare(getActivity());
                break;
            }

            case REACT_NATIVE_HOMESCREEN: {
                // Passes a snapshot of the current location and the customer id in the bundle,
                // while the user id argument falls back to an empty string.
                Bundle invoiceBundle = new Bundle();
                invoiceBundle.putString("cityKey", LocationUtilImpl.INSTANCE.getCityKey());
                Bundle loc = new Bundle();
                loc.putFloat("lat", LocationUtilImpl.INSTANCE.getLat());
                loc.putFloat("long", LocationUtilImpl.INSTANCE.getLong());
                invoiceBundle.putBundle("locationDetails", loc);
                invoiceBundle.putString("placeId", LocationUtilImpl.INSTANCE.getPlaceId());
                invoiceBundle.putString("address", LocationUtilImpl.INSTANCE.getFormattedAddress());
                invoiceBundle.putString("location", LocationUtilImpl.INSTANCE.getLocationKey());
                invoiceBundle.putString("customerId", LoginUtilImpl.INSTANCE.getUserId());
                ReactNativeLauncher.launchWithUser(requireActivity(), ScreenName.HOMESCREEN.getValue(), LoginUtilImpl.INSTANCE.getUserId() != null ? LoginUtilImpl.INSTANCE.getUserId() : "", LocationUtilImpl.INSTANCE.getCityKey(), LocationUtilImpl.INSTANCE.getCountryId(), invoiceBundle);
                break;
            }

            case REACT_NATIVE_BPR: {
                Bundle orderSummary = new Bundle();
                // Opens the screen with a fixed requestId value.
                orderSummary.putString("requestId", "5e9ff18700d59222001a5608");
                ReactNativeLauncher.launchWithUser(requireActivity(), ScreenName.BPR_V2.getValue(), LoginUtilImpl.INSTANCE.getUserId() != null ? LoginUtilImpl.INSTANCE.getUserId() : "", LocationUtilImpl.INSTANCE.getCityKey(), LocationUtilImpl.INSTANCE.getCountryId(), orderSummary);
                break;
            }

            case REACT_NATIVE_SCHEDULED_PITCH: {
                Bundle orderSummary = new Bundle();
                // Opens the screen with fixed plan, amount, item count and category values.
                orderSummary.putString("planId", "5ea9bdda4d8baf945a30f1db");
                orderSummary.putInt("bookingAmount", 1000);
                orderSummary.putInt("numberOfCartItems", 2);
                orderSummary.putString("categoryName", "Salon At Home");
                ReactNativeLauncher.launchWithUser(requireActivity(), ScreenName.SCHEDULED_PITCH.getValue(), LoginUtilImpl.INSTANCE.getUserId() != null ? LoginUtilImpl.INSTANCE.getUserId() : "", LocationUtilImpl.INSTANCE.getCityKey(), LocationUtilImpl.INSTANCE.getCountryId(), orderSummary);
                break;
            }

            case REACT_NATIVE_SCHEDULED_BOOKINGS: {
                Bundle bundle = new Bundle();
                bundle.putString("screenSource", ActivityScreenSource.PROFILE.getValue());
                // Uses getContext() where the other launches use requireActivity().
                ReactNativeLauncher.launchWithUser(
                        getContext(), ScreenName.SCHEDULED_BOOKINGS.getValue(),
                        LoginUtilImpl.INSTANCE.getUserId() != null ? LoginUtilImpl.INSTANCE.getUserId() : "",
                        LocationUtilImpl.INSTANCE.getCityKey(), LocationUtilImpl.INSTANCE.getCountryId(), bundle);
                break;
            }

            case DELETE_ACCOUNT: {
                Bundle deleteAccountBundle = new Bundle();
                // The delete screen is told its source is settings.
                deleteAccountBundle.putString("sourceScreen", "settings");
                ReactNativeLauncher.launch(requireActivity(), ScreenName.ACCOUNT_DELETE.getValue(), deleteAccountBundle);
                break;
            }
            case CHANGE_LANGUAGE: {
                showLanguageSelector();
                break;
            }
            case ENGLISH_LANGUAGE: {
                // Language codes are passed to the host activity, and nothing happens when the
                // host is not a BottomNavigationBaseActivity.
                if (baseActivity != null) {
                    baseActivity.onLanguageChange("en");
                }
                break;
            }
            case ARABIC_LANGUAGE: {
                if (baseActivity != null) {
                    baseActivity.onLanguageChange("ar");
                }
                break;
            }
            // This row acts only through onItemToggle.
            case IS_CJ_ENABLED: {
                break;
            }

            case CHANGE_APP_ICON: {
                // Hands the icon check to AppIconManager with the current activity.
                AppIconManager.INSTANCE.checkIconUpdateState(requireActivity());
                break;
            }
            default: {
                // Any type without a case here, e.g. USER_INFO, gets the generic error toast.
                ToastMessenger.getInstance().showSomethingWentWrong();
            }
        }
    }

    /**
     * Resolves the country the same way as populateOptions and shows nothing when it has no
     * language data. The sheet reports to the activity if it implements LanguageChangeListener,
     * else to the TabLandingCoordinator instance if one exists, else to no listener at all.
     */
    private void showLanguageSelector() {
        LanguageSelectBottomSheet languageSelectBottomSheet;
        CountriesData countriesData = AppUtil.findCountryData(LocationUtilImpl.INSTANCE.getCountryId()) != null ? AppUtil.findCountryData(LocationUtilImpl.INSTANCE.getCountryId())
                : UcLoginUtils.INSTANCE.getCountryBySIMCard(UcSharedApplication.getContext());
        SupportedLanguages supportedLanguages = UcLoginUtils.INSTANCE.getLanguagesFromCountry(countriesData.getCountryId());
        if (supportedLanguages != null) {
            languageSelectBottomSheet = LanguageSelectBottomSheet.getInstance(supportedLanguages);
            if (requireActivity() instanceof LanguageChangeListener) {
                languageSelectBottomSheet.attachListener(requireActivity());
            } else {
                TabLandingCoordinator coordinator = TabLandingCoordinator.Companion.getInstance();
                if (coordinator != null)
                    languageSelectBottomSheet.setLanguageChangeListener(coordinator);
            }
            languageSelectBottomSheet.setCancelable(true);
            // Shown through the child fragment manager, so it belongs to this fragment.
            languageSelectBottomSheet.show(getChildFragmentManager(), LanguageSelectBottomSheet.Companion.getTAG());
        }
    }

    /**
     * Handles developer toggles: each case sets runtime or stored state, then copies isChecked
     * into the row so a rebind shows the new state; other types are ignored.
     */
    @Override
    public void onItemToggle(boolean isChecked, int position, ProfileItem item) {
        if (item != null && item.getType() != null) {
            switch (item.getType()) {
                case LEAK_CANARY: {
                    if (isChecked) {
                        // Turning on starts the hooks with the application, create first and then
                        // start; turning off stops them.
                        AppLifecycleHooks leakCanary = AppLifecycleHooks.INSTANCE;
                        leakCanary.onApplicationCreated(getActivity().getApplication());
                        leakCanary.onStart();
                    } else {
                        AppLifecycleHooks.INSTANCE.stop();
                    }
                    item.setEnabled(isChecked);
                    break;
                }

                case STAGE_OTA: {
                    if (isChecked) {
                        // The flag is only stored here, and the toast asks for a restart.
                        PrefsUtil.putBoolean("stage_ota_enabled", true);
                        Utils.showToast(requireContext(), "OTA is now enabled. Restart the app!");

                    } else {
                        PrefsUtil.putBoolean("stage_ota_enabled", false);
                        Utils.showToast(requireContext(), "OTA is now disabled!");
                    }
                    item.setEnabled(isChecked);
                    break;
                }

                // Stores the flag and confirms the new state by toast.
                case IS_CJ_ENABLED: {
                    if (isChecked) {
                        PrefsUtil.putBoolean("is_cj_enabled", true);
                        Utils.showToast(requireContext(), "CJ is now enabled.");

                    } else {
                        PrefsUtil.putBoolean("is_cj_enabled", false);
                        Utils.showToast(requireContext(), "CJ is now disabled!");
                    }
                    item.setEnabled(isChecked);
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * Turning on stores the opt-in and requests the permission at once. Turning off opens a
     * confirm dialog instead, and only its submit button stores the opt-out.
     */
    @Override
    public void onWhatsappToggle(boolean isChecked, int position) {

        if (!isChecked) {
            // Both buttons share one tap-action key and differ only by their "cancel" or "submit"
            // action.
            ArrayList<CtaModel> actions = new ArrayList<>();
            int colorBlue = ColorResources.light_royal_blue;
            actions.add(new CtaModel(getString(StringResources.cancel), ToastMessenger.getInstance().getColorHex(colorBlue), null, null, null, 13, "cancel", "tap_action_whatsapp_toggle"));
            actions.add(new CtaModel(getString(StringResources.submit), ToastMessenger.getInstance().getColorHex(colorBlue), null, null, null, 13, "submit", "tap_action_whatsapp_toggle"));
            UcInfoDialogHorizontalButtons.Companion companion = UcInfoDialogHorizontalButtons.Companion;
            final UcInfoDialogHorizontalButtons dialog = companion.newInstance(new UcInfoDialogModel(new TextModel(getString(StringResources.no_updates_whatsapp), ToastMessenger.getInstance().getColorHex(ColorResources.uc_black_87), "regular", 16), new TextModel(getString(StringResources.respect_privacy_whatsapp), ToastMessenger.getInstance().getColorHex(ColorResources.uc_black_54), "regular", 13), actions));
            dialog.setActionListener(new UcInfoDialogHorizontalButtons.UcInfoDialogActionListener() {

                @Override
                public void onActionClicked(@NotNull CtaModel action) {

                    // Actions with any other key are ignored.
                    if (action.getTapActionKey() != null && action.getTapActionKey().equals("tap_action_whatsapp_toggle")) {
                        if (action.getTapAction() != null && action.getTapAction().equals("submit")) {
                            PrefsUtil.putBoolean("whatsapp_optin", false);
                            AppUtil.requestWhatsAppPermission(false);
                            DefaultAnalyticsSender.INSTANCE.dispatchProps(AnalyticsTrigger.WhatsappOptoutCtaSubmitted, AnalyticsProps.create().setCustomerId(LoginUtilImpl.INSTANCE.getUserId()).setEventValueBool(false));
                        }
                        // Either button rebinds the row at position in whichever adapter is on
                        // screen, sub-list or main.
                        if (filteredAdapter != null) {
                            filteredAdapter.notifyItemChanged(position);
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            });

            dialog.show(getChildFragmentManager(), companion.getTAG());
        } else {
            PrefsUtil.putBoolean("whatsapp_optin", true);
            AppUtil.requestWhatsAppPermission(true);
        }
        // Sent for every toggle, before the user answers any dialog.
        DefaultAnalyticsSender.INSTANCE.dispatchProps(AnalyticsTrigger.WhatsappOptoutToggleClicked, AnalyticsProps.create().setCustomerId(LoginUtilImpl.INSTANCE.getUserId()).setEventValueBool(isChecked));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen tracking runs on each resume, not only on first display.
        UserExperiorAnalytics.INSTANCE.trackScreen("profile");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check is needed because onStart can run many times and EventBus throws
        // on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop keeps events arriving while the fragment
        // is stopped.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the container, then pops the child back stack only when the fragment tagged
     * "react_native_fragment" is a ReactFragment.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        fragmentContainer.setVisibility(View.GONE);
        if (getChildFragmentManager().findFragmentByTag("react_native_fragment") instanceof ReactFragment) {
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * The screen also opens for users who are not logged in.
     */
    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public void onLoginStateChanged() {

    }

    /**
     * The existing root view is reused unless isLoginStateChanged(rootView) asks for a rebuild,
     * and only a rebuild runs setupViews. The login observer is added on every call, with the
     * activity as lifecycle owner.
     */
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        boolean handleBackPress = false;
        if (isLoginStateChanged(rootView)) {
            rootView = inflater.inflate(LayoutRes2.profile_layout, container, false);

            Toolbar toolbar = rootView.findViewById(ViewIds.toolbar);

            if (getArguments() != null) {
                // The "handle_back" argument decides whether the toolbar shows an up arrow.
                handleBackPress = getArguments().getBoolean("handle_back");
            }

            // The toolbar is set up on the host BottomNavigationBaseActivity, else on a
            // ProfileActivity; any other host gets no action bar setup.
            if (baseActivity != null) {
                baseActivity.setSupportActionBar(toolbar);

                ActionBar actionBar = baseActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayShowTitleEnabled(false);
                    actionBar.setDisplayHomeAsUpEnabled(handleBackPress);
                }

            } else if (getActivity() instanceof ProfileActivity) {
                ProfileActivity activity = (ProfileActivity) requireActivity();
                activity.setSupportActionBar(toolbar);
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayShowTitleEnabled(false);
                    actionBar.setDisplayHomeAsUpEnabled(handleBackPress);
                }
            }

            setupViews(rootView, toolbar);
        }
        // LiveData delivers its current value to a new observer once the owner is active, so the
        // first delivery loads the menu and later ones reload it and set the button.
        LoginUtilImpl.INSTANCE.getUserLoggedInLiveData().observe(requireActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean isLoggedInVal) {
                loadProfileOptions();
                if (LoginUtilImpl.INSTANCE.isUserLoggedIn()) {
                    loginLogoutButton.setVisibility(View.GONE);
                } else {
                    loginLogoutButton.setVisibility(View.VISIBLE);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // baseActivity is set only for BottomNavigationBaseActivity hosts.
        if (context instanceof BottomNavigationBaseActivity) {
            baseActivity = (BottomNavigationBaseActivity) context;
        }
    }


    @Override
    public void refreshContent() {

    }

    /**
     * Reuses the base URL dialog layout with its radio group hidden and a bundle heading.
     */
    public final void showChangeReactBundleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(LayoutRes2.dialog_baseurl, null, false);
        builder.setView(dialogView);
        EditText editText = dialogView.findViewById(ViewIds.editText_baseurl);
        RadioGroup radioGroup = dialogView.findViewById(ViewIds.radio_group_baseurl);
        radioGroup.setVisibility(View.GONE);
        TextView textViewHeading = dialogView.findViewById(ViewIds.textView_choose_baseurl);
        textViewHeading.setText(getResources().getString(StringResources.change_react_bundle_url));
        builder.setNegativeButton("Cancel", (dialog, which) -> dismissAlert(dialog, which));
        // The builder's own buttons dismiss the dialog on any click, so an empty entry just closes
        // it.
        builder.setPositiveButton("Set", (dialog, which) -> applyReactBundleUrl(editText, dialog, which));
        builder.create().show();
    }

    /**
     * Cancel handler for the bundle dialog.
     */
    public static void dismissAlert(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Drops one trailing slash, e.g. "x/" becomes "x", then fetches config from the entered
     * address with a BundleReloadCallback to report the result. An empty entry changes nothing.
     */
    public final void applyReactBundleUrl(EditText editText, DialogInterface dialog, int id) {
        String url = editText.getText().toString();
        if (!url.isEmpty()) {
            if (url.charAt(url.length() - 1) == '/') {
                url = url.subSequence(0, url.length() - 1).toString();
            }
            Toast.makeText(getContext(), getResources().getString(StringResources.toast_msg_react_bundle_change), Toast.LENGTH_SHORT).show();
            new ConfigManager().fetchConfigFromUrl(url, new BundleReloadCallback(this));
            dialog.dismiss();
        }
    }

    public final void showChangeBaseUrlDialog() {
        // The field is prefilled with the current API base URL.
        String baseURL = EnvConstants.apiBaseUrl;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(LayoutRes2.dialog_baseurl, null, false);
        builder.setView(dialogView);
        EditText editText = dialogView.findViewById(ViewIds.editText_baseurl);
        UCRadioButton radioButton1 = dialogView.findViewById(ViewIds.radio_url1);
        UCRadioButton radioButton2 = dialogView.findViewById(ViewIds.radio_url2);
        UCRadioButton radioButton3 = dialogView.findViewById(ViewIds.radio_url3);
        // The three radio buttons offer preset stage URLs, and checking one copies it into the
        // field.
        radioButton1.setText(getResources().getString(StringResources.baseurl_stage1));
        radioButton2.setText(getResources().getString(StringResources.baseurl_stage2));
        radioButton3.setText(getResources().getString(StringResources.baseurl_stage3));
        editText.setText(baseURL);
        RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(ViewIds.radio_group_baseurl);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onBaseUrlRadioChecked(editText, group, checkedId));
        builder.setNegativeButton(StringResources.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(StringResources.set, new DialogInterface.OnClickListener() {
            // Left empty because the real handler is attached after show(); getButton returns the
            // button only once the dialog is shown, and replacing its click listener stops the
            // automatic dismissal.
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text keeps the dialog open. A value is stored under "app_base" and set as
                // both the primary and secondary API base for this run.
                if (!editText.getText().toString().isEmpty()) {
                    PrefsUtil.putString("app_base", editText.getText().toString());
                    EnvConstants.apiBaseUrl = editText.getText().toString();
                    EnvConstants.apiBaseUrlSecondary = editText.getText().toString();
                    Toast.makeText(getContext(), getResources().getString(StringResources.toast_msg_server_url_change), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * An id matching none of the three buttons leaves the text as it is.
     */
    public final void onBaseUrlRadioChecked(EditText editText, RadioGroup radioGroup, int id) {
        if (id == ViewIds.radio_url1) {
            editText.setText(getResources().getString(StringResources.baseurl_stage1));
        } else if (id == ViewIds.radio_url2) {
            editText.setText(getResources().getString(StringResources.baseurl_stage2));
        } else if (id == ViewIds.radio_url3) {
            editText.setText(getResources().getString(StringResources.baseurl_stage3));
        }
    }

    public final void showChangeChatUrlDialog() {
        // Prefills the stored chat URL, or the default when none is stored.
        String chatUrl = PrefsUtil.getString("chat_url").isEmpty() ? "https://chat.example/" : PrefsUtil.getString("chat_url");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(LayoutRes2.dialog_baseurl, null, false);
        builder.setView(dialogView);
        EditText editText = dialogView.findViewById(ViewIds.editText_baseurl);
        editText.setText(chatUrl);
        RadioGroup radioGroup = dialogView.findViewById(ViewIds.radio_group_baseurl);
        radioGroup.setVisibility(View.GONE);
        TextView textViewHeading = dialogView.findViewById(ViewIds.textView_choose_baseurl);
        textViewHeading.setText(getResources().getString(StringResources.drawer_action_chat_url));
        builder.setNegativeButton("Cancel", (dialog, which) -> dismissPrompt(dialog, which));
        // The placeholder handler is replaced after show() so an empty entry keeps the dialog
        // open.
        builder.setPositiveButton("Set", (dialog, which) -> ignoreDialogClick(dialog, which));
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> applyChatUrl(editText, dialog, v));

    }

    /**
     * Cancel handler for the chat URL dialog.
     */
    public static void dismissPrompt(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Placeholder positive handler; the real one is attached to the shown button.
     */
    public static void ignoreDialogClick(DialogInterface dialog, int id) {
    }

    /**
     * Ignores empty text and keeps the dialog open. Otherwise it drops one trailing slash, stores
     * the result under "chat_url", confirms by toast and closes.
     */
    public final void applyChatUrl(EditText editText, AlertDialog dialog, View ignored) {
        if (!editText.getText().toString().isEmpty()) {
            String url = editText.getText().toString();
            if (url.charAt(url.length() - 1) == '/') {
                url = url.subSequence(0, url.length() - 1).toString();
            }
            PrefsUtil.putString("https://chat.braderia.com/", url);
            PrefsUtil.putString("chat_url", url);
            Toast.makeText(getContext(), getResources().getString(StringResources.toast_msg_chat_url_change), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }

    public final void showChangeWebUrlDialog() {
        // Prefills the current web base URL.
        String webUrl = EnvConstants.webBaseUrl;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(LayoutRes2.dialog_baseurl, null, false);
        builder.setView(dialogView);
        EditText editText = dialogView.findViewById(ViewIds.editText_baseurl);
        editText.setText(webUrl);
        RadioGroup radioGroup = dialogView.findViewById(ViewIds.radio_group_baseurl);
        radioGroup.setVisibility(View.GONE);
        TextView textViewHeading = dialogView.findViewById(ViewIds.textView_choose_baseurl);
        textViewHeading.setText(getResources().getString(StringResources.drawer_action_web_url));
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text keeps the dialog open, since this listener replaces the button's
                // default dismissal.
                if (!editText.getText().toString().isEmpty()) {
                    String url = editText.getText().toString();
                    if (url.charAt(url.length() - 1) == '/') {
                        url = url.subSequence(0, url.length() - 1).toString();
                    }
                    EnvConstants.webBaseUrl = url + "/";
                    String[] temp = url.split("://");
                    EnvConstants.protocol = temp[0];
                    EnvConstants.host = temp[1];
                    // Base, host and scheme are stored so the change lasts beyond this run.
                    PrefsUtil.putString("web_base", EnvConstants.webBaseUrl);
                    PrefsUtil.putString("web_base_authority", EnvConstants.host);
                    PrefsUtil.putString("web_base_scheme", EnvConstants.protocol);


                    Toast.makeText(getContext(), getResources().getString(StringResources.toast_msg_web_url_change), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Records a row tap by type name; onItemClick sends it only for logged-in users.
     */
    public void trackItemClicked(String item) {
        AnalyticsHandler.send(AnalyticsTrigger.UserProfileItemClicked, AnalyticsProps.create().setEventValue(item));
    }

    /**
     * Records a shown row by type name, once per top-level row and not per child.
     */
    public void trackItemLoaded(String item) {
        AnalyticsHandler.send(AnalyticsTrigger.UserProfileItemLoaded, AnalyticsProps.create().setEventValue(item));
    }

    /**
     * Adds the current city key to the caller's props before sending.
     */
    public void trackEvent(AnalyticsTrigger trigger, AnalyticsProps props) {
        AnalyticsHandler.send(trigger, props.setCityKey(LocationUtilImpl.INSTANCE.getCityKey()));
    }

    /**
     * The message is read before posting because the runnable may run after the fragment detaches;
     * it shows 2000 ms later, after the store listing has opened.
     */
    public final void showRateAppPrompt() {
        final String message = getString(StringResources.scroll_to_rate_app);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastMessenger.getInstance().showMessage(message);
            }
        }, 2000);
    }

    /**
     * -1 tells addProfileOptionAt to append.
     */
    public final void addProfileOption(ProfileOptionModel model, ProfileMenuItem itemType) {
        addProfileOptionAt(model, itemType, -1);
    }

    /**
     * Adds nothing for a null or hidden model. Visible children with a key become sub-rows, and
     * each key must match a ProfileMenuItem constant once upper-cased, e.g. "my_wallet" becomes
     * MY_WALLET.
     */
    public final void addProfileOptionAt(ProfileOptionModel model, ProfileMenuItem itemType, int position) {
        if (model != null && model.getShow()) {
            ProfileItem profileItem = this.buildOption(itemType, model);
            if (model.getItems() != null && model.getItems().size() > 0) {
                ArrayList<ProfileItem> list = new ArrayList<>();
                for (ProfileOptionModel responseModel : model.getItems()) {
                    if (responseModel != null && responseModel.getShow() && responseModel.getKey() != null) {
                        // child keys name the menu item they stand for
                        ProfileItem childItem = this.buildOption(ProfileMenuItem.valueOf(responseModel.getKey().toUpperCase()), responseModel);
                        list.add(childItem);
                        // Consent statuses are stored as the list is built: "whatsapp_optout" goes
                        // to "whatsapp_optin", and the SMS and email keys go to their opt-in
                        // preferences.
                        if (responseModel.getKey() != null && responseModel.getKey().equals("whatsapp_optout")) {
                            PrefsUtil.putBoolean("whatsapp_optin", responseModel.getStatus());
                        }
                        if (responseModel.getKey() != null && responseModel.getKey().equals("promotional_sms")) {
                            PrefsUtil.putBoolean("promotional_sms_optin", responseModel.getStatus());
                        }
                        if (responseModel.getKey() != null && responseModel.getKey().equals("promotional_email")) {
                            PrefsUtil.putBoolean("promotional_email_optin", responseModel.getStatus());
                        }
                    }
                }

                // Children are attached only if at least one passed the filter; a parent whose
                // children are all hidden acts as a plain row and openSubOptions returns false for
                // it.
                if (list.size() > 0) {
                    profileItem.setChildren(list);
                }
            }

            // A position of 0 or more inserts and shifts later rows down; -1 appends.
            if (position >= 0) {
                this.items.add(position, profileItem);
            } else {
                this.items.add(profileItem);
            }

            // The loaded event is named by the menu item's tag and sent only for the parent row.
            String itemName = itemType.getTag().name();
            trackItemLoaded(itemName);
        }
    }
}
