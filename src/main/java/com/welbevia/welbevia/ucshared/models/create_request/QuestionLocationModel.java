/*
 * Models a single-location question. The picked LocationModel lives in the base class,
 * validateAnswer checks it, and shouldAddToCraObject copies it into the nested MetaData, whose
 * fields carry the JSON key names. MetaData also wraps a DataItem with two server-sent flags, isMm
 * and isGlobalLocationAllowed, which drive the label and the global-location check. All three
 * types are Parcelable. Each reads its fields back in the same order its writeToParcel wrote them,
 * with the base-class state first.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.StringResourceIds;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.models.LocationModel;

public class QuestionLocationModel extends QuestionBaseModel {
    /**
     * Holds the question's configuration and, after shouldAddToCraObject, the copied answer as
     * well.
     */
    @SerializedName("meta_data")
    @Expose
    private MetaData metaData;

    /**
     * Reads the base-class fields before metaData, the same order writeToParcel uses, so the two
     * must change together.
     */
    public QuestionLocationModel(Parcel in) {
        super(in);
        metaData = in.readParcelable(MetaData.class.getClassLoader());
    }

    /**
     * Gives the fixed label only when the DataItem isMm flag is set and an empty string otherwise,
     * and like isMm it needs metaData and its data to be present.
     */
    public String getLocationLabel() {
        if (isMm()) {
            return "Location/ Service area";
        }
        return "";
    }

    public MetaData getMetaData() {
        return metaData;
    }

    /**
     * Guards against null at each level, so a missing metaData or data yields false instead of an
     * exception.
     */
    public boolean hasGlobalLocation() {
        return getMetaData() != null && getMetaData().getData() != null && getMetaData().getData().isGlobalLocationAllowed();
    }

    /**
     * Requires metaData and its data to be non-null, and either one missing throws
     * NullPointerException.
     */
    public boolean isMm() {
        return getMetaData().getData().isMm();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getAnswerTags() {
        return null;
    }

    @Override
    public void setLocation(LocationModel location) {
        super.setLocation(location);
    }

    /**
     * Has a side effect: applyLocation overwrites the MetaData answer fields with the current
     * location. The result is true only when a location is set.
     */
    @Override
    public boolean shouldAddToCraObject() {
        return getMetaData().applyLocation(getLocation());
    }

    /**
     * Required questions pass only when the three checks below all succeed. They are tried in
     * order, so the first failure decides the message. Optional questions are always valid, even
     * with no location. The pos, discount and tip arguments are not read.
     */
    @Override
    public QuestionValidationModel validateAnswer(int pos, float discount, String tip) {
        QuestionValidationModel questionValidateModel = new QuestionValidationModel();
        final LocationModel location = getLocation();
        if (isRequired()) {
            if (location == null || TextUtils.isEmpty(location.getName())) {
                questionValidateModel.setValid(false);
                questionValidateModel.setErrorMessage(UcSharedApplication.appContext.getString(StringResourceIds.enter_a_location_from_gps_search));
            } else if (location.getLat() == 0 || location.getLng() == 0) {
                questionValidateModel.setValid(false);
                questionValidateModel.setErrorMessage(UcSharedApplication.appContext.getString(StringResourceIds.lat_lan_is_0));
            } else {
                // Reached only with a name and two non-zero coordinates, and an empty or null
                // place id still fails here.
                if (TextUtils.isEmpty(location.getPlaceId())) {
                    questionValidateModel.setValid(false);
                    questionValidateModel.setErrorMessage(UcSharedApplication.appContext.getString(StringResourceIds.google_place_id_found_null));
                } else {
                    questionValidateModel.setValid(true);
                }
            }
        } else {
            questionValidateModel.setValid(true);
        }
        return questionValidateModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(metaData, flags);
    }

    public static class MetaData implements Parcelable {
        @SerializedName("type")
        private String questionType;
        @SerializedName("data")
        private DataItem data;
        @SerializedName("description")
        @Expose
        private String name;
        @SerializedName("place_id")
        @Expose
        private String placeId;
        @SerializedName("lat")
        @Expose
        private double lat;
        @SerializedName("long")
        @Expose
        private double lng;
        @SerializedName("location")
        @Expose
        private String address;
        @SerializedName("location_key")
        @Expose
        private String locationKey;
        @SerializedName("pin_code")
        @Expose
        private String postalCode;
        @SerializedName("is_mm")
        @Expose
        private boolean isMM;
        @SerializedName("accuracy")
        @Expose
        private double locationAccuracy;
        @SerializedName("is_auto_detected")
        @Expose
        private boolean isAutoLocationDetected;

        /**
         * Must mirror writeToParcel field for field. Booleans travel as one byte each, with
         * non-zero meaning true.
         */
        public MetaData(Parcel in) {
            questionType = in.readString();
            data = in.readParcelable(DataItem.class.getClassLoader());
            name = in.readString();
            placeId = in.readString();
            lat = in.readDouble();
            lng = in.readDouble();
            address = in.readString();
            locationKey = in.readString();
            postalCode = in.readString();
            isMM = in.readByte() != 0;
            locationAccuracy = in.readDouble();
            isAutoLocationDetected = in.readByte() != 0;
        }

        public DataItem getData() {
            return data;
        }

        /**
         * Returns false and leaves every field unchanged for a null location. Otherwise it copies
         * each value over and takes isMM from the DataItem, which must then be non-null. An empty
         * postal code is stored as null rather than as an empty string.
         */
        public boolean applyLocation(LocationModel location) {
            if (location != null) {
                name = location.getName();
                placeId = location.getPlaceId();
                lat = location.getLat();
                lng = location.getLng();
                address = location.getAddress();
                locationKey = location.getLocationKey();
                isMM = getData().isMm();
                postalCode = TextUtils.isEmpty(location.getPostalCode()) ? null : location.getPostalCode();
                locationAccuracy = location.getLocationAccuracy();
                isAutoLocationDetected = location.isAutoLocationDetected();
                return true;
            }
            return false;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order must stay identical to the Parcel constructor, because moving any line shifts
         * every later read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(questionType);
            dest.writeParcelable(data, flags);
            dest.writeString(name);
            dest.writeString(placeId);
            dest.writeDouble(lat);
            dest.writeDouble(lng);
            dest.writeString(address);
            dest.writeString(locationKey);
            dest.writeString(postalCode);
            dest.writeByte((byte) (isMM ? 1 : 0));
            dest.writeDouble(locationAccuracy);
            dest.writeByte((byte) (isAutoLocationDetected ? 1 : 0));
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

    public static class DataItem implements Parcelable {
        @SerializedName("is_mm")
        private boolean isMm;
        @SerializedName("is_global_location")
        private boolean isGlobalLocationAllowed;

        public DataItem(Parcel in) {
            isMm = in.readByte() != 0;
            isGlobalLocationAllowed = in.readByte() != 0;
        }

        public boolean isGlobalLocationAllowed() {
            return isGlobalLocationAllowed;
        }

        public boolean isMm() {
            return isMm;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isMm ? 1 : 0));
            dest.writeByte((byte) (isGlobalLocationAllowed ? 1 : 0));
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
}
