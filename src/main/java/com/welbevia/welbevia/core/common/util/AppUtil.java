/*
 * Static helpers that screens call for keyboard handling, logout, country and currency lookup,
 * image URL selection, text and number formatting, deep-link query parsing, attribution
 * bookkeeping, and the error and rate-app dialogs. Most methods keep no state. Three pieces of
 * state are shared: the lazily created singleton in instance, the countriesCache map that
 * loadCountriesMap fills and the currency and price helpers read, and the dialog field that
 * showRateAppDialog sets and dismissDialog clears. Both logout flows run the same fixed sequence:
 * resetAppInit, session end, address reset, cookie removal and cache clearing. The dialog helpers
 * need a live Context, and the hard-error path of showErrorDialog needs an Activity.
 */
package com.welbevia.welbevia.core.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.analytics_client.ucanalytics.ChannelConfigMappings;
import com.welbevia.analytics_client.ucanalytics.channelClients.ChannelDataStore;
import com.welbevia.plugins.PluginCallback;
import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.compass.LocationCodeUtilImpl;
import com.welbevia.welbevia.core.AppUrls;
import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.UCApplication;
import com.welbevia.welbevia.core.WhatsAppPermissionHelper;
import com.welbevia.welbevia.core.app_init.DefaultConfigWrapper;
import com.welbevia.welbevia.core.app_init.wrappers.CrashlyticsWrapper;
import com.welbevia.welbevia.core.app_init.wrappers.PerformanceWrapper;
import com.welbevia.welbevia.core.app_init.wrappers.ThirdPartyAnalyticsWrapper;
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab;
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.core.common.util.Navigation.models.HomeActivityModel;
import com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.ConfigUtil;
import com.welbevia.welbevia.ucshared.address.AddressPreferences;
import com.welbevia.welbevia.ucshared.common.CookieUtil;
import com.welbevia.welbevia.ucshared.common.RequestResult;
import com.welbevia.welbevia.ucshared.common.RequestType;
import com.welbevia.welbevia.ucshared.extras.CountriesData;
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.models.AddressDetails;
import com.welbevia.welbevia.ucshared.models.NameData;
import com.welbevia.welbevia.ucshared.models.UcAddress;
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;
import com.welbevia.welbevia.ucshared.utils.LoginUtil;
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.ImageUriTarget;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;
import com.welbevia.utilities.PhotoUtils;
import com.braderia.authentication.Interfaces.LoginCompletionCallback;
import com.braderia.authentication.Objects.LogoutHelper;

import engine.RequestManager;

import extras.UcColor;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtil {

    /**
     * Holds the object that getInstance hands out. Because the field is public, other code can
     * replace it, and getInstance then returns the replacement.
     */
    public static AppUtil instance;
    /**
     * Keyed by CountriesData.getCountryId(). loadCountriesMap builds it once and rebuilds it only
     * while it is null or empty, so later changes to the source list are not picked up.
     */
    public static HashMap<String, CountriesData> countriesCache;
    /**
     * The rate-app dialog owned by this instance. While it is non-null, showRateAppDialog does
     * nothing, and only dismissDialog resets it to null.
     */
    public AlertDialog dialog;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards, so
     * every caller that comes through here shares one dialog field.
     */
    public static AppUtil getInstance() {
        if (instance == null) {
            instance = new AppUtil();
        }

        return instance;
    }

    /**
     * Wraps a single LengthFilter in the array form that EditText.setFilters expects. setFilters
     * replaces any filters the view already has, so combine them in one array if more are needed.
     */
    public static InputFilter[] createLengthFilters(int absolute_max_length) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(absolute_max_length);
        return filters;
    }

    /**
     * Hides the soft keyboard tied to the window of the given view. The view must not be null
     * because its window token is read. If the input service is unavailable, the keyboard is left
     * as it is.
     */
    public static void hideKeyboard(Context context, EditText view) {
        if (context == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Works from whichever view has focus. When nothing is focused there is no window token to
     * pass, so the keyboard is left alone.
     */
    public static void hideKeyboardFromActivity(Activity activity) {
        if (activity == null)
            return;
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * SHOW_IMPLICIT is a request the system may decline, for example when the view does not hold
     * input focus.
     */
    public static void showKeyboard(EditText editText, Context context) {
        if (editText == null || context == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Flips the keyboard between shown and hidden, so the result depends on its current state.
     * SHOW_FORCED keeps a shown keyboard up until it is hidden explicitly.
     */
    public static void toggleKeyboard(Context context) {
        if (context == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Both version getters return constants written into this class rather than reading package
     * info, so they change only when edited here.
     */
    public static String getVersionCode() {
        return String.valueOf(634);
    }

    public static String getVersionName() {
        return "7.5.98";
    }

    /**
     * Uses the resources of the passed context, so the values follow that context's configuration.
     * dpToPx, by contrast, reads the system resources.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * The raw List type accepts any element type. Null and empty both count as empty.
     */
    public static boolean isListNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isStringEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * Reports whether the user has been seen before. It returns true when the stored is_old_user
     * flag is set or a city key is already known. A fresh user with neither gets false, and that
     * same call sets the flag, so later calls return true unless preferences are cleared. Calling
     * it only to peek therefore uses up the first-run answer.
     */
    public static boolean isExistingUser() {
        boolean isOldUser = PrefsUtil.getBoolean("is_old_user");
        String existingUserLocation = LocationUtilImpl.INSTANCE.getCityKey();

        if (!isOldUser && TextUtils.isEmpty(existingUserLocation)) {
            PrefsUtil.putBoolean("is_old_user", true);
            return false;
        } else {
            return true;
        }

    }

    /**
     * Asks the server to end the session through LogoutHelper. Local login state is cleared only
     * in the success callback, so if the call fails the user stays logged in locally. Nothing
     * happens when no user is logged in.
     */
    public static void logoutIfLoggedIn(Context context) {
        if (LoginUtilImpl.INSTANCE.isUserLoggedIn()) {
            LogoutHelper.INSTANCE.logout(new PluginCallback<JSONObject, JSONObject>() {
                @Override
                public void success(@Nullable JSONObject response) {
                    // The network plugin answers on a background thread; logoutUser sets LiveData on the main one.
                    new Handler(Looper.getMainLooper()).post(LoginUtilImpl.INSTANCE::logoutUser);
                }

                // Failures produce no retry and no message, so callers such as logoutCompletely
                // still show their logged-out toast.
                @Override
                public void error(@Nullable JSONObject error) {

                }
            });
        }
    }

    public static void resetAppInit() {
        // The third-party analytics (Facebook, AppsFlyer) log the user out: the wrapper holds that as start().
        ThirdPartyAnalyticsWrapper.INSTANCE.start();
    }

    /**
     * Sends the user's phone number with its ISD code together with the opt-in choice. The null
     * third argument means no result callback is delivered here.
     */
    public static void requestWhatsAppPermission(boolean shouldContactOnWhatsApp) {
        String phoneNumberWithIsdCode = LoginUtilImpl.INSTANCE.getUserPhoneNumberWithIsdCode();
        WhatsAppPermissionHelper.updatePermission(phoneNumberWithIsdCode, shouldContactOnWhatsApp, null);
    }


    /**
     * The source and result element types are the same class, so this copies the references into a
     * new mutable ArrayList. An empty input gives an empty list.
     */
    public static ArrayList<com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category> toCommonCategories(@NotNull List<Category> categories) {
        ArrayList<com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category> list = new ArrayList<>();
        for (Category category : categories) {
            list.add(category);
        }
        return list;
    }

    /**
     * The click is tracked before dialing, so it is recorded even when no dialer is found. The
     * number is read from preferences under customer_care_number.
     */
    public static void callCustomerCare(Context context) {
        RequestManager.getInstance().createAnalyticsTracker().trackClickEvent("Click on Call UC", "overflow", "General", 0L);
        dialPhone(context, PrefsUtil.getString("customer_care_number"));
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed. When no app can handle the intent, a short toast is shown instead
     * of the exception propagating.
     */
    public static void dialPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, StringResources.unable_to_place_call, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Local logout. resetAppInit runs first, then the session is cleared at once without
     * contacting the server, followed by the saved address, cookies and the Volley response cache.
     * The toast appears immediately, whether or not the asynchronous cookie removal has finished.
     */
    public static void logoutCurrentUser(Context context) {
        resetAppInit();

        LoginUtilImpl.INSTANCE.logoutUser();

        LocationUtilImpl.INSTANCE.setUcAddress(null);

        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                // Flushing inside the removal callback writes the now-empty cookie store to
                // storage only after the removal has completed.
                CookieManager.getInstance().flush();
            }
        });
        // Clears Volley's cached responses so data fetched for the previous session is not served
        // from the cache.
        RequestManager.getInstance().getRequestQueue().getCache().clear();
        Toast.makeText(context, StringResources.you_have_been_logged_out_successfully, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does the same cleanup as logoutCurrentUser, except that the session is ended through
     * logoutIfLoggedIn. Local login state therefore changes only after the server call succeeds.
     * Address, cookies and cache are cleared immediately, and the toast is shown regardless of the
     * server outcome.
     */
    public static void logoutCompletely(Context context) {
        resetAppInit();

        logoutIfLoggedIn(context);

        LocationUtilImpl.INSTANCE.setUcAddress(null);

        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                CookieManager.getInstance().flush();
            }
        });
        RequestManager.getInstance().getRequestQueue().getCache().clear();
        Toast.makeText(context, StringResources.you_have_been_logged_out_successfully, Toast.LENGTH_SHORT).show();
    }

    public static void openUrl(Context context, String linkUrl, String mUrl, String contextName, String title) {
        String url = linkUrl;
        if (TextUtils.isEmpty(url))
            return;

        if (!(url.startsWith("http://") || url.startsWith("https://")))
            url = "http://" + url;

        String cookies = CookieUtil.getCookieWithCategory(context, mUrl, false, contextName);

        NavigationUtil.INSTANCE.startUcWebViewActivity(context, url, cookies, title);
    }

    /**
     * Builds the cache from LocationCodeUtilImpl's list, keyed by country id; if two entries share
     * an id, the later one wins. The map is rebuilt whenever it is null or empty, so an empty
     * source list is read again on every call.
     */
    public static void loadCountriesMap() {
        if (countriesCache == null || countriesCache.size() == 0) {
            countriesCache = new HashMap<>();
            List<CountriesData> countriesDataList = LocationCodeUtilImpl.getCountriesDataList();
            for (CountriesData data : countriesDataList) {
                countriesCache.put(data.getCountryId(), data);
            }
        }
    }

    /**
     * Returns "NA" when the code is empty or not in the cache. Otherwise it returns the symbol
     * stored for that country.
     */
    public static String getCurrencySymbol(String countryCode, @Nullable Context context) {
        String currencySymbol = "NA";
        loadCountriesMap();
        if (!TextUtils.isEmpty(countryCode) && countriesCache.containsKey(countryCode)) {
            CountriesData data = countriesCache.get(countryCode);

            currencySymbol = data.getCurrencyCodeSymbol();

        }

        return currencySymbol;
    }

    /**
     * Returns "INR" for an empty or unknown code. For a known country, a formatted code containing
     * "Rs" maps to "INR", and any other value has all its spaces removed, so "A B" becomes "AB".
     */
    public static String getCurrencyCode(String countryCode) {
        String currencyCode = "INR";
        loadCountriesMap();
        if (!TextUtils.isEmpty(countryCode) && countriesCache.containsKey(countryCode)) {
            CountriesData data = countriesCache.get(countryCode);
            if (data.getFormattedCurrencyCode().contains("Rs")) {
                currencyCode = "INR";
            } else {
                currencyCode = data.getFormattedCurrencyCode().replace(" ", "");
            }
        }
        return currencyCode;
    }

    /**
     * Scans the source list directly instead of countriesCache. It returns the first entry whose
     * id matches exactly, case-sensitive, or null for an empty code or no match.
     */
    public static CountriesData findCountryData(String countryCode) {
        CountriesData data;

        if (TextUtils.isEmpty(countryCode)) {
            return null;
        }

        List<CountriesData> countriesDataList = LocationCodeUtilImpl.getCountriesDataList();
        for (int j = 0; j < countriesDataList.size(); j++) {
            data = countriesDataList.get(j);

            if (countryCode.equals(data.getCountryId())) {
                return data;
            }
        }

        return null;
    }

    /**
     * Compares the logged-in user's ISD code, ignoring case, with each country's ISD code and
     * returns the first match. Returns null when the user has no ISD code or no country matches.
     */
    public static CountriesData findCountryForUserPhone(Context context) {
        List<CountriesData> countriesDataList = LocationCodeUtilImpl.getCountriesDataList();

        String userPhoneCode = LoginUtilImpl.INSTANCE.getUserPhoneNumberISDCode();

        CountriesData countriesData;
        if (!TextUtils.isEmpty(userPhoneCode)) {


            for (int i = 0; i < countriesDataList.size(); i++) {
                countriesData = countriesDataList.get(i);

                if (userPhoneCode.equalsIgnoreCase(countriesData.getIsdCode())) {
                    return countriesData;
                }
            }
        }

        return null;
    }

    /**
     * Returns null when findCountryForUserPhone finds no country, so callers must handle a missing
     * code.
     */
    public static String getCountryCodeForContext(Context context) {
        CountriesData countriesData = findCountryForUserPhone(context);
        if (countriesData != null) {
            return countriesData.getCountryId();
        }
        return null;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * Copies every field of details into the stored address through AddressPreferences.update,
     * which passes the current UcAddress to the lambda. A null details is ignored. The lambda
     * returns null where Kotlin expects Unit.
     */
    public static void updateUcAddress(final AddressDetails details) {
        if (details == null) {
            return;
        }
        AddressPreferences.INSTANCE.update(new Function1<UcAddress, Unit>() {
            @Override
            public Unit invoke(UcAddress p1) {
                p1.set_id(details.getId());
                p1.setName(details.getName());
                p1.setCity(details.getCity());
                p1.setGooglePlaceId(details.getGooglePlaceId());
                p1.setAddress(details.getAddress());
                p1.setLocality(details.getLocality());
                p1.setPinCode(details.getPinCode());
                p1.setCityKey(details.getCityKey());
                // Accuracy and the recipient name object are read without null checks, so details
                // must carry both before this is called.
                p1.setAccuracy(details.getAccuracy().floatValue());
                p1.setAutoDetected(details.isAutoDetected());
                p1.setPinCorrected(details.isPinCorrected());
                p1.setPoint((ArrayList) details.getLongLat());
                p1.setNameData(new NameData(details.getRecipient_name_obj().getName(), details.getRecipient_name_obj().getTitle()));
                p1.setAddressPhoneNumber(details.getAddress_phone());
                p1.setAddressPhoneNumberWithISD(details.getAddress_phone_with_isd());
                p1.setDefault(details.isDefault());
                p1.setShowMap(details.getShowMap());
                return null;
            }
        });
    }

    /**
     * Tags crash reports with the user id only when a user is logged in. When logged out, any id
     * already set is left in place.
     */
    public static void setCurrentUserId(LoginUtil loginManager) {
        if (loginManager.isUserLoggedIn()) {
            CrashlyticsWrapper.setUserId(loginManager.getUserId());
        }
    }


    /**
     * Paints a horizontal gradient from x=0 to x=width; past width, REPEAT mode starts the
     * gradient over. Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for anything else. requestLayout makes the view lay out again with
     * the new background.
     */
    public static void applyGradientBackground(View view, int width, String startColor, String endColor) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        LinearGradient shader = new LinearGradient(0, 0, width, 0,
                Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.REPEAT);
        shapeDrawable.getPaint().setShader(shader);
        view.setBackground(shapeDrawable);
        view.requestLayout();
    }

    /**
     * A null obj leaves the view unchanged, so it keeps whatever image it already shows.
     */
    public static void loadPictureInto(final CachedImageView srcView, PictureObject obj) {


        if (obj != null) {
            setPictureUri(obj, srcView);
        }


    }

    public static void loadUriInto(final CachedImageView srcImage, String b) {
        if (b != null) {
            setImageUri(b, srcImage);
        }

    }


    /**
     * Picks the URL by RequestManager's network type: values below 100 get the low-resolution URL
     * and all others get the default URL. An invalid picture sets nothing, so the target keeps its
     * previous image.
     */
    public static void setPictureUri(PictureObject obj, ImageUriTarget target) {
        if (obj != null && obj.isValid()) {
            int networkType = RequestManager.getInstance().getNetworkType();

            if (networkType < 100) {
                target.setUri(obj.getLowResUrl());
            } else {
                target.setUri(obj.getDefaultUrl());
            }
        }
    }

    public static void setImageUri(String b, ImageUriTarget target) {
        target.setUri(b);
    }

    /**
     * When dp is positive, requests a server-transformed image at w by h. The quality string is
     * chosen by network type, and the density is dp divided by the configured factor. For example,
     * dp 3 with factor 1.5 requests density 2, and a factor of 0 or less leaves dp unchanged.
     * Without dp, it picks the medium URL (network type below 100) or the full URL, sized to w by
     * h.
     */
    public static void loadPictureWithTransform(final PictureObject obj, ImageUriTarget
            targetImageView, PhotoUtils.ImageLoadListener imageLoadListener, int w, int h, float dp) {

        if (obj != null && obj.isValid()) {
            int networkType = RequestManager.getInstance().getNetworkType();
            if (dp > 0) {
                String spf = ConfigUtil.getInstance().getPerfImageQuality(networkType);
                float scaleFactor = ConfigUtil.getInstance().getPerfImageDensityDivisionFactor();
                targetImageView.setUri(obj.getTransformedUrl(w, h, scaleFactor > 0 ? dp / scaleFactor : dp, spf), imageLoadListener);
            } else {
                if (networkType < 100) {
                    targetImageView.setUri(obj.getMediumResUrlWithWidthAndHeight(w, h), imageLoadListener);
                } else {
                    targetImageView.setUri(obj.getUrlWithWidthAndHeight(w, h), imageLoadListener);
                }
            }
        }

    }


    /**
     * Always passes false for the thumbnail flag, so only the medium or large variant is loaded.
     */
    public static void loadPhotoEntity(@Nullable final PhotoEntity obj,
                                       @NonNull ImageUriTarget targetImageView) {
        setPhotoEntityUri(obj, targetImageView, false);
    }

    /**
     * The flag t selects the thumbnail variants. At network type 2 or lower, t gives thumb and
     * otherwise medium. Above 2, t gives thumb-medium and otherwise large. The threshold here is
     * 2, not the 100 used for PictureObject.
     */
    public static void setPhotoEntityUri(@Nullable final PhotoEntity obj,
                                         @NonNull ImageUriTarget target, boolean t) {
        if (obj != null && obj.isValid()) {
            int networkType = RequestManager.getInstance().getNetworkType();

            if (networkType <= 2) {
                target.setUri(t ? obj.getThumbUrl() : obj.getMediumUrl());
            } else {
                target.setUri(t ? obj.getThumbMediumUrl() : obj.getLargeUrl());
            }
        }
    }

    /**
     * Reads the system-wide display density, so no Context is needed. The product is truncated: 10
     * dp at density 2.75 gives 27 px.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) (dp * displayMetrics.density);
        return px;
    }

    /**
     * Parses timestamps that have exactly three millisecond digits and a literal Z, reading them
     * as UTC. Null input or a parse failure returns null. A new formatter is made on each call
     * because SimpleDateFormat holds mutable parsing state, so this stays callable from any
     * thread.
     */
    @Nullable
    public static Date parseUtcDate(@Nullable String date) {
        if (date == null) {
            return null;
        }
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(timeZone);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Any state other than GONE, VISIBLE or INVISIBLE is ignored entirely. Null entries in views
     * are skipped.
     */
    public static void setVisibilityForViews(int state, View... views) {
        if (state == View.GONE || state == View.VISIBLE || state == View.INVISIBLE) {
            for (View v : views) {
                if (v != null) {
                    v.setVisibility(state);
                }
            }
        }

    }

    /**
     * Turns each named query parameter into a typed Bundle entry. It tries int, then boolean, then
     * double, then long, and falls back to string. For example, "42" becomes an int, "true" a
     * boolean, "1.5" a double and "abc" a string. Names whose value is null are left out.
     */
    public static Bundle parseQueryBundle(Set<String> queryParameterNames, Uri uri) {
        Bundle bundle = new Bundle();
        String value;
        if (queryParameterNames.size() != 0) {
            for (String name : queryParameterNames) {
                value = uri.getQueryParameter(name);
                if (value != null) {
                    if (isIntegerString(value))
                        bundle.putInt(name, Integer.parseInt(value));
                    else if (isBooleanString(value))
                        bundle.putBoolean(name, Boolean.parseBoolean(value));
                    else if (isDoubleString(value))
                        bundle.putDouble(name, Double.parseDouble(value));
                    else if (isLongString(value))
                        bundle.putLong(name, Long.parseLong(value));
                    else
                        bundle.putString(name, value);
                }
            }
        }
        return bundle;
    }

    /**
     * The match is exact and case-sensitive, so "True" is not a boolean here and stays a string in
     * parseQueryBundle.
     */
    public static boolean isBooleanString(String value) {
        return value.equals("true") || value.equals("false");
    }

    /**
     * Uses Double.parseDouble, which also accepts forms such as "1e3", "NaN" and "Infinity" and
     * trims surrounding whitespace. Null gives false.
     */
    public static boolean isDoubleString(String value) {
        boolean isDouble;
        try {
            Double.parseDouble(value);
            isDouble = true;
        } catch (NumberFormatException | NullPointerException e) {
            isDouble = false;
        }
        return isDouble;
    }

    /**
     * Integer.parseInt accepts digits with an optional sign only. Values outside the int range, or
     * with spaces, give false.
     */
    public static boolean isIntegerString(String value) {
        boolean isInt;
        try {
            Integer.parseInt(value);
            isInt = true;
        } catch (NumberFormatException | NullPointerException e) {
            isInt = false;
        }
        return isInt;
    }


    /**
     * Formats the amount with the country's locale grouping and puts the currency symbol in front
     * with no space. For example, locale de_DE and 1234 give the symbol followed by "1.234".
     */
    public static String formatPriceWithCountry(int lowestPrice, String countryCode, Context context) {

        loadCountriesMap();
        if (!TextUtils.isEmpty(countryCode) && countriesCache.containsKey(countryCode)) {
            CountriesData data = countriesCache.get(countryCode);

            NumberFormat numberFormat;
            String languageCode = "en";
            String countryCode_Local = "IN";

            String locale = data.getLocale();

            String[] localeArray;
            // Only a locale string containing an underscore is split, into language and country.
            // Otherwise en and IN are used, even for other countries.
            if (!TextUtils.isEmpty(locale) && locale.contains("_")) {
                localeArray = locale.trim().split("_");
                languageCode = localeArray[0];
                countryCode_Local = localeArray[1];
            }

            Locale loc = new Locale(languageCode, countryCode_Local);
            numberFormat = NumberFormat.getInstance(loc);

            return data.getCurrencyCodeSymbol() + numberFormat.format(lowestPrice);

        }

        // For an empty or unknown country, the number is returned plain, with no grouping and no
        // symbol: 1234 gives "1234".
        return String.valueOf(lowestPrice);
    }

    /**
     * Reads actionBarSize from the theme. If the theme does not define it, getDimension returns
     * the default 0. The TypedArray must be recycled, which happens before returning.
     */
    public static int getActionBarHeight(Context context) {
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.actionBarSize});
        int mActionBarSize = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
        return mActionBarSize;
    }


    /**
     * Null or empty text hides the view with GONE so it takes no space. Otherwise the view is made
     * visible and filled.
     */
    public static void setTextOrHide(String text, TextView textView) {
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty colorString always wins. Otherwise defaultColor is used only when it is
     * negative. Packed ARGB colors with full alpha are negative ints, so Color.WHITE (-1) is
     * applied, while 0 or any other non-negative value falls back to black.
     */
    public static void setTextColorOrDefault(String colorString, int defaultColor, UCTextView ucTextview1) {
        if (!TextUtils.isEmpty(colorString)) {
            ucTextview1.setTextColor(UcColor.parseColor(colorString));
        } else {
            if (defaultColor >= 0) {
                ucTextview1.setTextColor(Color.BLACK);
            } else {
                ucTextview1.setTextColor(defaultColor);
            }
        }
    }

    /**
     * Defaults to white. Color.WHITE is negative, so it passes the check in setTextColorOrDefault
     * and is applied.
     */
    public static void setTextColorWithDefault(String colorString, UCTextView ucTextview1) {
        setTextColorOrDefault(colorString, Color.WHITE, ucTextview1);
    }

    /**
     * A size of zero or less leaves the current size unchanged.
     */
    public static void setTextSizeIfPositive(@NotNull int size, @NotNull UCTextView textView) {
        if (size > 0) {
            textView.setTextSize(size);
        }
    }


    /**
     * Produces "Android SDK: " followed by the API level, then the release name in parentheses.
     */
    public static String getAndroidVersionInfo() {
        StringBuilder androidVersionInfo = new StringBuilder();
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        androidVersionInfo.append("Android SDK: ").append(sdkVersion).append(" (").append(release).append(")");
        return androidVersionInfo.toString();
    }

    /**
     * Returns WIFI or MOBILE from the active network's type name. With no active network, or any
     * other type, it returns NETWORK_TYPE_MOBILE on API levels above 28 and UNKNOWN on older ones.
     */
    public static String getNetworkType(Context applicationContext) {
        ConnectivityManager cm = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getTypeName().equals("WIFI"))
                return "WIFI";
            else if (activeNetwork.getTypeName().equals("MOBILE"))
                return "MOBILE";
        }

        return Build.VERSION.SDK_INT > 28 ? "NETWORK_TYPE_MOBILE" : "UNKNOWN";
    }

    /**
     * Decodes with Base64.DEFAULT and reads the bytes as UTF-8. Malformed input makes
     * Base64.decode throw IllegalArgumentException.
     */
    public static String base64Decode(String stringBase64) {
        return new String(Base64.decode(stringBase64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * Returns "-" for empty input. Values of 100000 and up are shown in lakh with two decimals, so
     * "250000" becomes symbol + "2.50 lakh". Smaller values get groups of three with the default
     * locale's separators, so "12345" becomes symbol + "12,345" in an English locale. Text that is
     * not an int, including numbers beyond the int range, is reported and returned unchanged after
     * the symbol.
     */
    public static String formatIndianNumber(String indianNumber, final String symbol) {
        if (TextUtils.isEmpty(indianNumber)) {
            return "-";
        }
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        try {
            int i = Integer.parseInt(indianNumber);
            if (i >= 100000) {
                double newValue = i / 100000.0;
                return symbol + (String.format(Locale.getDefault(), "%.2f", newValue) + " lakh");
            }
            return symbol + formatter.format(i);
        } catch (NumberFormatException e) {
            UcSharedLogger.reportException(e);
            e.printStackTrace();
        }
        return symbol + indianNumber;
    }

    /**
     * Merges attribution values from dataMap into the persistent ChannelDataStore. A key counts
     * only if it is present, non-empty, and not the text "null" in any case after trimming.
     * media_source, campaign and af_channel are cleared when missing. The time, id and utm fields
     * are written only when the stored value is "_N_A" or differs from the incoming one, ignoring
     * case and surrounding spaces.
     */
    public static void handleAttributionParams(Context context, Map<String, String> dataMap, String channel) {
        if (context == null || dataMap == null)
            return;

        ChannelDataStore referrer = new ChannelDataStore(context);
        boolean changed = false;

        if (dataMap.containsKey("media_source")
                && !TextUtils.isEmpty(dataMap.get("media_source"))
                && !dataMap.get("media_source").trim().equalsIgnoreCase("null")) {
            referrer.setMediaSource(dataMap.get("media_source"));
            changed = true;
        } else {
            referrer.setMediaSource(null);
        }

        if (dataMap.containsKey("install_time")
                && !TextUtils.isEmpty(dataMap.get("install_time"))
                && !dataMap.get("install_time").trim().equalsIgnoreCase("null")
                && (referrer.getInstallTime().trim().equalsIgnoreCase("_N_A")
                || !referrer.getInstallTime().trim().equalsIgnoreCase(dataMap.get("install_time").trim()))) {
            referrer.setInstallTime(dataMap.get("install_time"));
            changed = true;
        }

        if (dataMap.containsKey("click_time")
                && !TextUtils.isEmpty(dataMap.get("click_time"))
                && !dataMap.get("click_time").trim().equalsIgnoreCase("null")
                && (referrer.getClickTime().trim().equalsIgnoreCase("_N_A")
                || !referrer.getClickTime().trim().equalsIgnoreCase(dataMap.get("click_time").trim()))) {
            referrer.setClickTime(dataMap.get("click_time"));
            changed = true;
        }

        // This is checked after click_time, against the value just stored. When both keys are
        // present and differ, +click_timestamp is the value that remains.
        if (dataMap.containsKey("+click_timestamp")
                && !TextUtils.isEmpty(dataMap.get("+click_timestamp"))
                && !dataMap.get("+click_timestamp").trim().equalsIgnoreCase("null")
                && (referrer.getClickTime().trim().equalsIgnoreCase("_N_A")
                || !referrer.getClickTime().trim().equalsIgnoreCase(dataMap.get("+click_timestamp").trim()))) {
            referrer.setClickTime(dataMap.get("+click_timestamp"));
            changed = true;
        }

        if (dataMap.containsKey("campaign")
                && !TextUtils.isEmpty(dataMap.get("campaign"))
                && !dataMap.get("campaign").trim().equalsIgnoreCase("null")) {
            referrer.setCampaign(dataMap.get("campaign"));
            changed = true;
        } else {
            referrer.setCampaign(null);
        }

        // Overrides the campaign set just above and also sets utm_campaign. A later utm_campaign
        // key replaces that utm value when it differs.
        if (dataMap.containsKey("~campaign")
                && !TextUtils.isEmpty(dataMap.get("~campaign"))
                && !dataMap.get("~campaign").trim().equalsIgnoreCase("null")) {
            String aiCampaign = dataMap.get("~campaign");
            referrer.setCampaign(aiCampaign);
            referrer.setUtmCampaign(aiCampaign);
            changed = true;
        }

        if (dataMap.containsKey("campaign_id")
                && !TextUtils.isEmpty(dataMap.get("campaign_id"))
                && !dataMap.get("campaign_id").trim().equalsIgnoreCase("null")
                && (referrer.getCampaignId().trim().equalsIgnoreCase("_N_A")
                || !referrer.getCampaignId().trim().equalsIgnoreCase(dataMap.get("campaign_id").trim()))) {
            referrer.setCampaignId(dataMap.get("campaign_id"));
            changed = true;
        }

        if (dataMap.containsKey("af_channel")
                && !TextUtils.isEmpty(dataMap.get("af_channel"))
                && !dataMap.get("af_channel").trim().equalsIgnoreCase("null")) {
            referrer.setAfChannel(dataMap.get("af_channel"));
            changed = true;
        } else {
            referrer.setAfChannel(null);
        }

        // Writes the utm medium. A utm_medium key further down takes precedence when both are
        // present and differ.
        if (dataMap.containsKey("~channel")
                && !TextUtils.isEmpty(dataMap.get("~channel"))
                && !dataMap.get("~channel").trim().equalsIgnoreCase("null")) {
            referrer.setUtmMedium(dataMap.get("~channel"));
            changed = true;
        }

        // The "null" test sits inside this block, so UCApplication.utmSource is set even when the
        // value is the text "null" or matches what is already stored.
        if (dataMap.containsKey("utm_source")
                && !TextUtils.isEmpty(dataMap.get("utm_source"))) {

            if (!dataMap.get("utm_source").trim().equalsIgnoreCase("null")
                    && (referrer.getUtmSource().trim().equalsIgnoreCase("_N_A")
                    || !referrer.getUtmSource().trim().equalsIgnoreCase(dataMap.get("utm_source").trim()))) {
                referrer.setUtmSource(dataMap.get("utm_source"));
                changed = true;
            }
            UCApplication.utmSource = dataMap.get("utm_source");
        }

        if (dataMap.containsKey("utm_campaign")
                && !TextUtils.isEmpty(dataMap.get("utm_campaign"))
                && !dataMap.get("utm_campaign").trim().equalsIgnoreCase("null")
                && (referrer.getUtmCampaign().trim().equalsIgnoreCase("_N_A")
                || !referrer.getUtmCampaign().trim().equalsIgnoreCase(dataMap.get("utm_campaign").trim()))) {
            referrer.setUtmCampaign(dataMap.get("utm_campaign"));
            changed = true;
        }

        if (dataMap.containsKey("utm_content")
                && !TextUtils.isEmpty(dataMap.get("utm_content"))
                && !dataMap.get("utm_content").trim().equalsIgnoreCase("null")
                && (referrer.getUtmContent().trim().equalsIgnoreCase("_N_A")
                || !referrer.getUtmContent().trim().equalsIgnoreCase(dataMap.get("utm_content").trim()))) {
            referrer.setUtmContent(dataMap.get("utm_content"));
            changed = true;
        }

        if (dataMap.containsKey("utm_term")
                && !TextUtils.isEmpty(dataMap.get("utm_term"))
                && !dataMap.get("utm_term").trim().equalsIgnoreCase("null")
                && (referrer.getUtmTerm().trim().equalsIgnoreCase("_N_A")
                || !referrer.getUtmTerm().trim().equalsIgnoreCase(dataMap.get("utm_term").trim()))) {
            referrer.setUtmTerm(dataMap.get("utm_term"));
            changed = true;
        }

        if (dataMap.containsKey("utm_medium")
                && !TextUtils.isEmpty(dataMap.get("utm_medium"))
                && !dataMap.get("utm_medium").trim().equalsIgnoreCase("null")
                && (referrer.getUtmMedium().trim().equalsIgnoreCase("_N_A")
                || !referrer.getUtmMedium().trim().equalsIgnoreCase(dataMap.get("utm_medium").trim()))) {
            referrer.setUtmMedium(dataMap.get("utm_medium"));
            changed = true;
        }

        if (!TextUtils.isEmpty(channel)) {
            referrer.setChannel(channel);
            changed = true;
        }

        // The server channel is flushed only if at least one field was written from dataMap or a
        // non-empty channel was given. Clearing fields to null does not count as a change.
        if (changed)
            ChannelConfigMappings.flushUCServerChannel();
    }

    /**
     * Returns the device's ANDROID_ID setting, or an empty string when none is available, so
     * callers never receive null.
     */
    public static String getAndroidId(Context context) {
        String installationUUID = null;
        installationUUID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (installationUUID == null)
            installationUUID = "";
        return installationUUID;
    }

    /**
     * Posts {"phone": phone} to the OTP callback URL through the shared request queue and does not
     * wait for the response. If building the JSON fails, an empty object is sent.
     */
    public static void sendOtpOnCall(String phone) {
        JSONObject phoneJsonObj = new JSONObject();
        try {
            phoneJsonObj.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = AppUrls.otpCallbackUrl();
        com.android.volley.toolbox.JsonObjectRequest jsonRequest = RequestManager.getInstance().createJsonRequest(
                Request.Method.POST, url, phoneJsonObj, RequestType.OTP_ON_CALL);
        RequestManager.getInstance().addRequest(jsonRequest);
    }

    /**
     * Counts distinct UTF-16 code units using a table indexed by char, so a character outside the
     * Basic Multilingual Plane counts as two surrogates. For example, "abca" gives 3, and null
     * gives 0.
     */
    public static int countUniqueChars(String input) {
        if (input == null) {
            return 0;
        }
        boolean[] found = new boolean[Character.MAX_VALUE];
        int count = 0;
        for (int i = 0; i < input.length(); i++) {
            if (!found[input.charAt(i)]) {
                found[input.charAt(i)] = true;
                count++;
            }
        }
        return count;
    }

    /**
     * Same test as isIntegerString but with Long.parseLong's 64-bit range. Null gives false.
     */
    public static boolean isLongString(String value) {
        boolean isLong;
        try {
            Long.parseLong(value);
            isLong = true;
        } catch (NumberFormatException | NullPointerException e) {
            isLong = false;
        }
        return isLong;
    }

    /**
     * Turns a positive number of seconds into a short countdown; null, zero or negative gives
     * "Expired". Under one day it shows hours, minutes and seconds, dropping hours when zero: 3725
     * gives "1h 2m 5s" and 125 gives "2m 5s". From one day on, only whole days show: 90000 gives
     * "1 day" and 200000 gives "2 days".
     */
    public static String formatTimeRemaining(Long seconds) {
        String time = "Expired";

        if (seconds != null && seconds > 0) {
            int day = (int) TimeUnit.SECONDS.toDays(seconds);
            // Each unit subtracts the total of the next larger unit, so minute and second are the
            // remainders within the hour and within the minute.
            long hours = TimeUnit.SECONDS.toHours(seconds) - day * 24L;
            long minute = TimeUnit.SECONDS.toMinutes(seconds)
                    - TimeUnit.SECONDS.toHours(seconds) * 60;
            long second = TimeUnit.SECONDS.toSeconds(seconds)
                    - TimeUnit.SECONDS.toMinutes(seconds) * 60;
            if (day == 0) {
                if (hours > 0) {
                    time = hours + "h " + minute + "m " + second + "s";
                } else {
                    time = minute + "m " + second + "s";
                }
            } else if (day == 1) {
                time = "1 day";
            } else {
                time = day + " days";
            }

            time = time.trim();
        }

        return time;
    }

    /**
     * Attaches a payload size and a status value to the eventName trace before starting it. On
     * success, the size is the UTF-8 byte length of the JSON. On failure, it is the length of the
     * network response's text form, with its HTTP status. A failure with no error keeps size 0 and
     * status 200.
     */
    public static void logEventPayloadSize(String eventName, RequestResult result) {
        int eventSize = 0;
        int eventValue = 200;
        byte[] bytes;
        if (result.failed) {
            if (result.getError() != null) {
                eventSize = result.getError().networkResponse.toString().length();
                eventValue = result.getError().networkResponse.statusCode;
            }
        } else {
            bytes = result.json.toString().getBytes(StandardCharsets.UTF_8);
            eventSize = bytes.length;
        }

        PerformanceWrapper.logAttribute(eventName, "payload", Integer.toString(eventSize));
        PerformanceWrapper.logAttribute(eventName, "event_value", Integer.toString(eventValue));
        PerformanceWrapper.startTrace(eventName);
    }

    /**
     * Static bridge that lets the anonymous click listener call the instance method with an
     * explicit AppUtil.
     */
    public static void performReviewRatingAction(AppUtil appUtil, Context context, String action) {
        appUtil.handleReviewRating(context, action);
    }

    /**
     * Acts only on the action "review_rating". If the default config is enabled it shows the
     * in-app rating dialog; otherwise it opens the store listing. Any other action, or a null
     * context, does nothing.
     */
    public final void handleReviewRating(Context context, String action) {

        if (context == null)
            return;

        if (action != null && "review_rating".equals(action)) {
            if (DefaultConfigWrapper.Companion.getInstance().isEnabled()) {
                CodeUtil.showInAppRatingDialog(context);
            } else {
                NavigationUtil.INSTANCE.startPlayStoreCustomerApplication(context);
            }
            return;
        }
    }

    /**
     * Cancels any open dialog and clears the field so that showRateAppDialog can build a new one.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.cancel();
        }
        dialog = null;
    }

    /**
     * Builds the dialog without showing it, and the loaded event is tracked at build time. The
     * dialog cannot be cancelled by back or outside taps, and an empty negative label becomes
     * "Later". The positive button passes straightToRatingOn to handleReviewRating as the action,
     * so only "review_rating" leads anywhere. Both buttons cancel the dialog but leave the dialog
     * field set.
     */
    public final AlertDialog buildRateAppDialog(final Context context, String title, String message, String positiveActionText, String negativeActionText, final String straightToRatingOn, final String androidActionId) {
        AnalyticsHandler.trackWithKey(AnalyticsTrigger.RequestResponsesRateAppLoaded, androidActionId);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title))
            alertDialogBuilder.setTitle(title);


        if (TextUtils.isEmpty(negativeActionText)) {
            negativeActionText = "Later";
        }

        alertDialogBuilder
                .setMessage(message)
                .setCancelable(false).setPositiveButton(positiveActionText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AnalyticsHandler.trackWithKey(AnalyticsTrigger.RequestResponsesRateAppRateNowClicked, androidActionId);
                dialog.cancel();
                performReviewRatingAction(AppUtil.this, context, straightToRatingOn);
            }
        }).
                setNegativeButton(negativeActionText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AnalyticsHandler.trackWithKey(AnalyticsTrigger.RequestResponsesRateAppLaterClicked, androidActionId);
                        dialog.cancel();
                    }
                });
        // create alert dialog
        return alertDialogBuilder.create();
    }

    /**
     * Shows at most one dialog per instance. While dialog is non-null, calls are ignored, even
     * after the user has closed it with a button, until dismissDialog runs. Null contexts and
     * finishing activities are skipped, since a window cannot be shown over an activity that is
     * going away.
     */
    public void showRateAppDialog(final Context context, String title, String message, String positiveActionText, String negativeActionText, final String straightToRatingOn, final String androidActionId) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing()))
            return;
        if (dialog == null) {
            dialog = buildRateAppDialog(context, title, message, positiveActionText, negativeActionText, straightToRatingOn, androidActionId);
            dialog.show();
        }
    }

    /**
     * Shows only for logged-in users. For a hard error the dialog is non-cancelable, and OK logs
     * the user out locally. It then either starts login (when upfront login is NO_SKIP) or
     * restarts the home screen on the profile tab in a fresh task. For a soft error, OK just
     * closes the dialog. The listener casts the context, so it must be an Activity, and a
     * FragmentActivity for the login path.
     */
    public static void showErrorDialog(final Context context, final boolean isHardError, String message) {
        if (context == null)
            return;
        if (!LoginUtilImpl.INSTANCE.isUserLoggedIn())
            return;

        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // add the buttons
        builder.setMessage(message)
                .setCancelable(!isHardError)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isHardError) {
                            // Logout runs before navigation, so the next screen starts with no
                            // session, no cookies and no cached responses.
                            AppUtil.logoutCurrentUser(context);
                            if (ConfigUtil.getInstance().getUpfrontLoginType() == ConfigUtil.UpfrontLoginType.NO_SKIP) {
                                // Both login callbacks are empty, so nothing further happens here
                                // after login or skip.
                                NavigationUtil.INSTANCE.startLoginV2(new WeakReference<FragmentActivity>((FragmentActivity) context), "error_dialog", new LoginCompletionCallback() {
                                    @Override
                                    public void onLoginSuccess(@Nullable WeakReference<FragmentActivity> activity, @Nullable String screenName, @Nullable Bundle bundle) {

                                    }

                                    @Override
                                    public void onLoginSkipped(@Nullable WeakReference<FragmentActivity> activity, @Nullable String screenName) {

                                    }
                                }, 1000);
                            } else {
                                HomeActivityModel model = new HomeActivityModel();
                                model.setRequestCode(BottomNavigationTab.PROFILE.ordinal());
                                Intent profileIntent = NavigationUtil.INSTANCE.getHomeActivityIntent(context, model);
                                // NEW_TASK with CLEAR_TASK drops the current back stack, so the
                                // user cannot go back to the screen that raised the error.
                                profileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(profileIntent);
                            }
                        }
                        // The cast to Activity happens on every click, not only for hard errors.
                        // Dismissal is skipped while the activity is finishing.
                        if (!((Activity) context).isFinishing() && dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

        // create the alert dialog
        builder.create().show();
    }


}
