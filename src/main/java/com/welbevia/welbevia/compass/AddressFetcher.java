/*
 * Reverse geocodes a latitude and longitude on a background work queue and hands the outcome back
 * through a ResultReceiver. Callers enqueue work with fetchAddress or enqueueFetch, which pack the
 * receiver and coordinates into an intent. onHandleWork refreshes request headers from the static
 * header provider and posts the coordinates to the geocode endpoint. It then unwraps the JSON
 * envelope, filters and parses the results, and sends an AddressDetails or null. The header
 * provider must be set before any work runs.
 */
package com.welbevia.welbevia.compass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.welbevia.welbevia.compass.geocode.GeocodeLocationApiResponse;
import com.welbevia.welbevia.compass.geocode.GeocodeLocationApiResult;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.location.DisplayAddress;
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl;
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Job intent service for reverse geocoding.
 */
public class AddressFetcher extends JobIntentService {

    /**
     * Shared by all work runs; onHandleWork and fetchFromServer call it without a null check, so
     * setApiHeaderProvider must run before any work is handled.
     */
    public static ApiCallHeaderProvider apiHeaderProvider;

    public static void fetchAddress(@Nullable Context context, double latitude, double longitude, AddressResultReceiver receiver){
        // Passes -1 as the max result count, which is stored in the intent under MAX_RESULT.
        enqueueFetch(context, latitude, longitude, receiver, -1);
    }

    public static void enqueueFetch(@Nullable Context context, double latitude, double longitude, AddressResultReceiver receiver, int maxResult){
        // A null context drops the request silently, so the receiver is never called back.
        if (context != null) {
            Intent intent = new Intent(context, AddressFetcher.class);
            intent.putExtra(Constants.RECEIVER, receiver);
            intent.putExtra(Constants.LONGITUDE_DATA_EXTRA, longitude);
            intent.putExtra(Constants.LATITUDE_DATA_EXTRA, latitude);
            intent.putExtra(Constants.MAX_RESULT, maxResult);
            // JobIntentService expects the same job id for every enqueue of a given service class,
            // so this id must not vary between calls.
            enqueueWork(context, AddressFetcher.class, 69, intent);
        }
    }

    public static void setApiHeaderProvider(ApiCallHeaderProvider headerProvider) {
        AddressFetcher.apiHeaderProvider = headerProvider;
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // Runs before the flag check, so headers are refreshed even when no request follows.
        apiHeaderProvider.refresh();
        // When verification is disabled, no request is made and the receiver gets no callback at
        // all, not even a failure code.
        if (LocationUtilImpl.INSTANCE.getIsGeoCodeVerificationEnabled()) {
            // A missing extra defaults to 0.0, which would later make hasInvalidCoordinates reject
            // the result.
            final double longitude = intent.getDoubleExtra(Constants.LONGITUDE_DATA_EXTRA, 0.0d);
            final double latitude = intent.getDoubleExtra(Constants.LATITUDE_DATA_EXTRA, 0.0d);
            fetchFromServer(intent, latitude, longitude);
        }
    }

    /**
     * Fields are not mapped name for name: locality takes the city name, city the address line,
     * country the area name, neighborhood the formatted address, and location key the fallback
     * text. Coordinates come from the request, not from the geocode result.
     */
    public final AddressDetails toAddressDetails(GeocodeLocationApiResult address, double latitude, double longitude){
        final AddressDetails addressDetails = new AddressDetails();
        AddressDetails.setLatitude(addressDetails, latitude);
        AddressDetails.setLongitude(addressDetails, longitude);
        AddressDetails.setPlaceId(addressDetails, address.getPlaceId());
        AddressDetails.setLocationKey(addressDetails, address.getFallbackText());
        AddressDetails.setLocality(addressDetails, address.getCityName());
        AddressDetails.setCity(addressDetails, address.getAddressLine());
        AddressDetails.setCountry(addressDetails, address.getAreaName());
        AddressDetails.setNeighborhood(addressDetails, address.getFormattedAddress());
        AddressDetails.setPostalCode(addressDetails, address.getPostalCode());
        AddressDetails.setStateName(addressDetails, address.getStateName());
        AddressDetails.setStateCode(addressDetails, address.getStateShortName());
        AddressDetails.setDisplayAddress(addressDetails, address.getDisplayAddress());
        return addressDetails;
    }

    public final void sendResult(Intent intent, AddressDetails result) {
        // Without a receiver in the intent, the result is dropped.
        ResultReceiver receiver = intent.getParcelableExtra(Constants.RECEIVER);
        if (receiver != null) {
            // 1 signals a failed lookup, 0 a successful one
            final int requestCode = result == null ? 1 : 0;
            final Bundle bundle = new Bundle();
            // A null result is still put in the bundle, so on failure the receiver reads null
            // under RESULT_DATA_KEY.
            bundle.putParcelable(Constants.RESULT_DATA_KEY, result);
            receiver.send(requestCode, bundle);
        }
    }

    public final List<GeocodeLocationApiResult> filterAsciiResults(final List<GeocodeLocationApiResult> results){
        // Keeps the input order and returns an empty list when every address fails isAscii.
        final List<GeocodeLocationApiResult> asciiResults = new ArrayList<>();
        for (GeocodeLocationApiResult result : results){
            if (isAscii(result.getFormattedAddress())){
                asciiResults.add(result);
            }
        }
        return asciiResults;
    }

    public final List<GeocodeLocationApiResult> filterUnnamedResults(final List<GeocodeLocationApiResult> results){
        final List<GeocodeLocationApiResult> asciiResults = new ArrayList<>();
        for (GeocodeLocationApiResult result : results){
            // Case-insensitive match: any formatted address containing 'unnamed' anywhere, such as
            // 'Unnamed Road', is dropped.
            if (!result.getFormattedAddress().trim().toLowerCase().contains("unnamed")){
                asciiResults.add(result);
            }
        }
        return asciiResults;
    }

    public final boolean isAscii(String address){
        // Any char with code 126 or above rejects the string, while an empty string passes.
        for (int i = 0; i < address.length(); i++) {
            if (address.charAt(i) >= 126) {
                return false;
            }
        }
        return true;
    }

    public final AddressDetails parseAddress(String response, double latitude, double longitude){
        Gson gson = new Gson();
        // The data string is itself JSON, decoded into the response model whose results list is
        // read.
        final List<GeocodeLocationApiResult> results = gson.fromJson(response, GeocodeLocationApiResponse.class)
                .getResults();
        if (results == null || results.isEmpty()){
            return null;
        }
        //filter ascii results
        final List<GeocodeLocationApiResult> mResults = filterUnnamedResults(filterAsciiResults(results));
        AddressDetails result = null;
        // parseAddressComponents must return true for the top surviving result; otherwise the
        // lookup counts as failed even if later results exist.
        if (mResults != null && !mResults.isEmpty() && mResults.get(0).parseAddressComponents()){
            result = toAddressDetails(mResults.get(0), latitude, longitude);
        }
        // The coordinates come from the request, so a query at (0.0, 77.5) always ends as null and
        // result code 1.
        if (result == null || result.hasInvalidCoordinates()){
            result = null;
        }
        return result;
    }

    public final void fetchFromServer(Intent intent, double latitude, double longitude){
        String serverResponse = null;
        AddressDetails addressDetail = null;
        // execute runs synchronously on the worker thread, and its result is cast to String. The
        // body sends the coordinates as 'lat,lon' together with language 'en', the device id and
        // app version details.
        serverResponse = (String) new UcCommonRequestModel.Builder<Object>().withRequestContract(new LocationRequestContract.SMGeocode())
                .setExposedBody(new SMGeocodeRequestModel(latitude + "," + longitude,"en", CodeUtil.getDeviceId(UcSharedApplication.appContext), CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode()))
                .setHeaders(apiHeaderProvider.getApiCallHeaders())
                .build().execute();
        try {
            if (!TextUtils.isEmpty(serverResponse)) {
                final JSONObject object = new JSONObject(serverResponse);
                // getBoolean throws JSONException when 'isError' is missing or not a boolean, and
                // the catch below turns that into a failed result.
                final boolean isError = object.getBoolean("isError");
                if (!isError && object.has("success")){
                    final JSONObject success = object.getJSONObject("success");
                    if (success.has("data")){
                        // The payload is carried as a string inside success.data and is parsed
                        // separately by parseAddress.
                        final String data = success.getString("data");
                        if (!TextUtils.isEmpty(data)){
                            addressDetail = parseAddress(data, latitude, longitude);
                            //set result
                            sendResult(intent, addressDetail);
                            // Returning here skips the final sendResult, so the receiver is called
                            // exactly once.
                            return;
                        }
                    }
                }

            } else {
                addressDetail = null;
            }
        } catch (JSONException e) {
            addressDetail = null;
        }

        // Reached for an error flag, a missing success or data entry, an empty body or a JSON
        // failure; each case sends null, which sendResult turns into code 1.
        sendResult(intent, addressDetail);
    }

    @SuppressLint("ParcelCreator")
    public static abstract class AddressResultReceiver extends ResultReceiver {

        public AddressResultReceiver() {
            // new Handler() binds to the calling thread's Looper, so this constructor must be
            // called on a thread that has one, and results are then delivered on that thread.
            this(new Handler());
        }

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // The details read back are null when the lookup failed, which matches result code 1.
            result(resultCode, resultData.getParcelable(Constants.RESULT_DATA_KEY));
        }

        public abstract void result(int resultCode, AddressDetails details);
    }

    public static final class Constants {

        /**
         * Prefix of the intent and bundle keys.
         */
        public static final String PACKAGE_NAME = "com.welbevia.welbevia.util.AddressFetcher";

        /**
         * The key used to send the receiver for the address result.
         */
        public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";

        /**
         * The key used to set result data to result data bundle.
         */
        public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";

        /**
         * The key used to set max result to result data bundle.
         */
        public static final String MAX_RESULT = PACKAGE_NAME + ".MAX_RESULT";

        /**
         * The key used to send the latitude of the location to be looked up.
         */
        public static final String LATITUDE_DATA_EXTRA = PACKAGE_NAME + ".LATITUDE_DATA_EXTRA";

        /**
         * The key used to send the longitude of the location to be looked up.
         */
        public static final String LONGITUDE_DATA_EXTRA = PACKAGE_NAME + ".LONGITUDE_DATA_EXTRA";

    }
    /**
     * Parsed address carried back to the receiver; writeToParcel and the Parcel constructor must
     * keep the same field order, with displayAddress last.
     */
    public static class AddressDetails implements Parcelable {

        public static final Parcelable.Creator<AddressDetails> CREATOR = new Parcelable.Creator<AddressDetails>() {

            @Override
            public AddressDetails createFromParcel(final Parcel source) {
                return new AddressDetails(source);
            }

            @Override
            public AddressDetails[] newArray(final int size) {
                return new AddressDetails[size];
            }
        };

        /**
         * Zero defaults mean an instance whose coordinates were never set counts as invalid under
         * hasInvalidCoordinates.
         */
        public double latitude = 0.0d;
        public double longitude = 0.0d;
        public String placeId;
        public String locality;
        public String city;
        public String country;
        public String neighborhood;
        public String locationKey;
        /**
         * Empty-string defaults apply only until a setter runs, since setters can store null; only
         * getPostalCode converts null back to an empty string.
         */
        public String postalCode = "";
        public String stateName = "";
        public String stateCode = "";
        public DisplayAddress displayAddress;

        public AddressDetails() {
        }

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Setters are static and take the target instance; toAddressDetails uses them to fill a
         * fresh object.
         */
        public static void setDisplayAddress(AddressDetails details, DisplayAddress displayAddress){
            details.displayAddress = displayAddress;
        }

        /**
         * Returns display address from the geocoded address.
         */
        public DisplayAddress getDisplayAddress(){
            return this.displayAddress;
        }

        public static void setCity(AddressDetails details, String city){
            details.city = city;
        }
        /**
         * Returns the city field of the geocoded address.
         */
        @Nullable
        public String getCity(){
            return city;
        }


        public static void setNeighborhood(AddressDetails details, String neighborhood){
            details.neighborhood = neighborhood;
        }
        /**
         * Returns formatted address from the geocoded address.
         */
        @Nullable
        public String getNeighborhood() {
            return neighborhood;
        }


        public static void setLatitude(AddressDetails details, double latitude){
            details.latitude = latitude;
        }
        /**
         * Returns the latitude passed to {@link AddressFetcher#fetchAddress(Context, double, double, AddressResultReceiver)}.
         */
        public double getLatitude() {
            return latitude;
        }


        public static void setLocality(AddressDetails details, String locality){
            details.locality = locality;
        }
        /**
         * Returns the locality of the geocoded address.
         */
        public String getLocality() {
            return locality;
        }


        public static void setLocationKey(AddressDetails details, String key){
            details.locationKey = key;
        }
        /**
         * Returns the location key; derived from the locality when not set.
         */
        public String getLocationKey() {
            // Computed lazily and cached in the field: with locality 'Central' and no key, the
            // result is 'sub_city_Central_v2', and a null locality yields 'sub_city_null_v2'.
            // After the first call the key no longer follows later locality changes.
            if (locationKey == null){
                locationKey = "sub_city_" + locality + "_v2";
            }
            return locationKey;
        }


        public static void setLongitude(AddressDetails details, double longitude){
            details.longitude = longitude;
        }
        /**
         * Returns the longitude passed to {@link AddressFetcher#fetchAddress(Context, double, double, AddressResultReceiver)}.
         */
        public double getLongitude() {
            return longitude;
        }


        public static void setPlaceId(AddressDetails details, String placeId){
            details.placeId = placeId;
        }
        /**
         * Returns the place id of the location.
         */
        public String getPlaceId() {
            return placeId;
        }


        @Override
        public String toString() {
            // City, country, neighborhood and display address are left out of this text.
            return "AddressDetails{" +
                    "latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", placeId='" + placeId + '\'' +
                    ", locality='" + locality + '\'' +
                    ", locationKey='" + locationKey + '\'' +
                    ", postalCode='" + postalCode + '\'' +
                    ", stateName='" + stateName + '\'' +
                    ", stateCode='" + stateCode + '\'' +
                    '}';
        }

        public static void setPostalCode(AddressDetails details, String postalCode){
            details.postalCode = postalCode;
        }
        /**
         * Returns postal code of the location. Can be empty.
         */
        public String getPostalCode() {
            return TextUtils.isEmpty(postalCode) ? "" : postalCode;
        }


        public static void setCountry(AddressDetails details, String country){
            details.country = country;
        }
        /**
         * Returns country of the location.
         */
        public String getCountry() {
            return country;
        }

        public static void setStateCode(AddressDetails details, String stateCode){
            details.stateCode = stateCode;
        }
        /**
         * Returns state code of the location. Ex: KA
         */
        public String getStateCode(){
            return this.stateCode;
        }


        public static void setStateName(AddressDetails details, String stateName){
            details.stateName = stateName;
        }
        /**
         * Returns state name of the location. Ex: Karnataka
         */
        public String getStateName(){
            return this.stateName;
        }


        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
            dest.writeString(this.placeId);
            dest.writeString(this.locality);
            dest.writeString(this.city);
            dest.writeString(this.country);
            dest.writeString(this.neighborhood);
            dest.writeString(this.locationKey);
            dest.writeString(this.postalCode);
            dest.writeString(this.stateName);
            dest.writeString(this.stateCode);
            dest.writeParcelable(this.displayAddress, flags);
        }

        /**
         * Returns true when either coordinate is zero.
         */
        public boolean hasInvalidCoordinates(){
            // Uses an exact comparison against 0.0, so any nonzero value passes however small it
            // is; parseAddress relies on this to drop results.
            return 0.0 == latitude || 0.0 == longitude;
        }

        public AddressDetails(final Parcel in) {
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
            this.placeId = in.readString();
            this.locality = in.readString();
            this.city = in.readString();
            this.country = in.readString();
            this.neighborhood = in.readString();
            this.locationKey = in.readString();
            this.postalCode = in.readString();
            this.stateName = in.readString();
            this.stateCode = in.readString();
            // The class loader of DisplayAddress is needed to recreate that nested Parcelable.
            this.displayAddress = in.readParcelable(DisplayAddress.class.getClassLoader());
        }
    }

}
