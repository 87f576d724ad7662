/*
 * Models a question that collects a service location and a booking slot. The location comes from
 * getLocation() and the slot sits in MetaData.slot. validateAnswer checks both, and
 * shouldAddToCraObject copies the location and the slot's start and end times into MetaData's
 * @Expose fields. applyLocation reads the slot while copying, so the slot must be assigned before
 * that call for the booking times to be filled. The question and its meta data travel through
 * Parcels with matching write and read orders.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.models.LocationModel;
import com.welbevia.welbevia.ucshared.models.SlotModel;
import com.welbevia.welbevia.ucshared.StringResourceIds;

public class QuestionSchedulerModel extends QuestionBaseModel {

    /**
     * Receives the copied location and booking times; it is read from the Parcel after the base
     * fields and before selectedSlotId.
     */
    @SerializedName("meta_data") @Expose private MetaData metaData;
    public String selectedSlotId;

    public QuestionSchedulerModel(Parcel in) {
        super(in);
        metaData = in.readParcelable(MetaData.class.getClassLoader());
        selectedSlotId = in.readString();
    }

    public MetaData getMetaData() {
        return metaData;
    }

    @Override
    public String getAnswerTags() {
        return null;
    }

    /**
     * Null until a slot is assigned to the meta data; validateAnswer reports a missing slot from
     * this value.
     */
    public SlotModel getSlot() {
        return getMetaData().getSlot();
    }

    @Override
    public boolean shouldAddToCraObject() {
        // With no location, this copies nothing and returns false. Otherwise it overwrites the
        // meta data's location and booking fields and keeps the question.
        return getMetaData().applyLocation(getLocation());
    }

    @Override
    public QuestionValidationModel validateAnswer(int revisedEstimatePrice, float revisedEstimateQuantity, String
            originalAddress) {
        QuestionValidationModel questionValidationModel = new QuestionValidationModel();
        LocationModel locationModel = getLocation();

        // Checks run in order and only the first failure is reported: empty name, a zero
        // coordinate, empty place id, then missing slot. For example, a location with a name, lat
        // 12.9 and lng 0 fails the coordinate check even when a slot is chosen.
        if (isRequired()) {
            if (locationModel == null || TextUtils.isEmpty(locationModel.getName())) {
                questionValidationModel.setValid(false);
                questionValidationModel.setErrorMessage(UcSharedApplication.context.getString(StringResourceIds.select_a_valid_location));
            } else if (!(locationModel.getLat() != 0 && locationModel.getLng() != 0)){
                questionValidationModel.setValid(false);
                questionValidationModel.setErrorMessage(UcSharedApplication.context.getString(StringResourceIds.lat_lan_is_0));
            }  else if (TextUtils.isEmpty(locationModel.getPlaceId())) {
                questionValidationModel.setValid(false);
                questionValidationModel.setErrorMessage(UcSharedApplication.context.getString(StringResourceIds.google_place_id_found_null));
            }  else if (getSlot() == null) {
                questionValidationModel.setValid(false);
                questionValidationModel.setErrorMessage(UcSharedApplication.context.
                        getString(StringResourceIds.select_an_slot));
            } else {
                questionValidationModel.setValid(true);
            }
        } else {
            // Optional questions pass with no location or slot at all.
            questionValidationModel.setValid(true);
        }

        return questionValidationModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(metaData, flags);
        dest.writeString(selectedSlotId);
    }

    /**
     * Location rules parsed from the question's data: whether global locations are allowed, the
     * locality change distance in km, and the bottom sheets for a wrong address and an unmarked
     * pin.
     */
    public static class DataItem implements Parcelable {
        @SerializedName("is_global_location") private boolean isGlobalLocationAllowed;
        /**
         * The value 2 holds only where the field initializer runs; a Parcel copy carries whatever
         * value was written.
         */
        @SerializedName("locality_change_threshold_km") private double localityChangeThresholdKm = 2;

        @SerializedName("address_not_correct") private ActionBottomSheet incorrectAddress;
        @SerializedName("pin_not_marked") private ActionBottomSheet pinNotMarked;

        @SerializedName("address_ab_flow_type") private String addressFlowType;

        /**
         * Reads the flag, the threshold and the two sheets in the order writeToParcel writes them.
         */
        public DataItem(Parcel in) {
            isGlobalLocationAllowed = in.readByte() != 0;
            localityChangeThresholdKm = in.readDouble();
            incorrectAddress = in.readParcelable(ActionBottomSheet.class.getClassLoader());
            pinNotMarked = in.readParcelable(ActionBottomSheet.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isGlobalLocationAllowed ? 1 : 0));
            dest.writeDouble(localityChangeThresholdKm);
            dest.writeParcelable(incorrectAddress, flags);
            dest.writeParcelable(pinNotMarked, flags);
        }

        public static final Creator<DataItem> CREATOR = new Creator<DataItem>() {
            @Override
            public DataItem createFromParcel(Parcel in) {
                return new DataItem(in);
            }

            @Override
            public DataItem[] newArray(int size) {
                return new DataItem[size];
            }
        };
    }

    public static class MetaData implements Parcelable {
        @Expose @SerializedName("description") private String name;
        @Expose @SerializedName("location_key") private String locationKey;
        @Expose @SerializedName("place_id") private String placeId;
        @Expose @SerializedName("lat") private double lat;
        @Expose @SerializedName("long") private double lng;
        @Expose @SerializedName("location") private String address;

        @Expose @SerializedName("booking_time") private String bookingTime;
        @Expose @SerializedName("booking_end_time") private String bookingEndTime;

        @Expose @SerializedName("pin_code") private String postalCode;
        @SerializedName("data") private DataItem data;
        @SerializedName("type") private String questionType;

        /**
         * Apart from the Parcel constructor, only direct assignment to this public field sets it;
         * applyLocation derives bookingTime and bookingEndTime from it.
         */
        public SlotModel slot;

        @Expose @SerializedName("accuracy") private double locationAccuracy;
        @Expose @SerializedName("is_auto_detected") private boolean isAutoLocationDetected;
        @Expose @SerializedName("address_id") private String addressId;

        @Expose @SerializedName("preferred_provider") private PreferredProvider preferredProvider;

        /**
         * Leaves every field at its default, with slot and data null.
         */
        public MetaData() {}

        public SlotModel getSlot() {
            return slot;
        }

        public boolean applyLocation(LocationModel source) {
            if (source != null) {
                name = source.getName();
                placeId = source.getPlaceId();
                lat = source.getLat();
                lng = source.getLng();
                address = source.getAddress();
                locationKey = source.getLocationKey();

                // Without a slot, both booking times become null, even if earlier values were
                // present.
                bookingTime = getSlot() != null ? getSlot().getBookingTime() : null;
                bookingEndTime = getSlot() != null ? getSlot().getIsoEndTime() : null;

                // An empty postal code is stored as null.
                postalCode = TextUtils.isEmpty(source.getPostalCode()) ? null : source.getPostalCode();
                locationAccuracy = source.getLocationAccuracy();
                isAutoLocationDetected = source.isAutoLocationDetected();

                // addressId takes the source's formatted address string.
                addressId = source.getFormattedAddress();
                return true;
            } else {
                return false;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor below field for field; a new field has
            // to go in at the same position in both.
            dest.writeString(questionType);
            dest.writeParcelable(data, flags);
            dest.writeParcelable(slot, flags);
            dest.writeString(name);
            dest.writeString(placeId);
            dest.writeDouble(lat);
            dest.writeDouble(lng);
            dest.writeString(address);
            dest.writeString(locationKey);
            dest.writeString(bookingTime);
            dest.writeString(bookingEndTime);
            dest.writeString(postalCode);
            dest.writeDouble(locationAccuracy);
            dest.writeByte((byte) (isAutoLocationDetected ? 1 : 0));
            dest.writeString(addressId);
            dest.writeParcelable(preferredProvider, flags);
        }

        public MetaData(Parcel in) {
            questionType = in.readString();
            data = in.readParcelable(DataItem.class.getClassLoader());
            slot = in.readParcelable(SlotModel.class.getClassLoader());
            name = in.readString();
            placeId = in.readString();
            lat = in.readDouble();
            lng = in.readDouble();
            address = in.readString();
            locationKey = in.readString();
            bookingTime = in.readString();
            bookingEndTime = in.readString();
            postalCode = in.readString();
            locationAccuracy = in.readDouble();
            isAutoLocationDetected = in.readByte() != 0;
            addressId = in.readString();
            preferredProvider = in.readParcelable(PreferredProvider.class.getClassLoader());
        }

        public static final Creator<MetaData> CREATOR = new Creator<MetaData>() {
            @Override
            public MetaData createFromParcel(Parcel in) {
                return new MetaData(in);
            }

            @Override
            public MetaData[] newArray(int size) {
                return new MetaData[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
