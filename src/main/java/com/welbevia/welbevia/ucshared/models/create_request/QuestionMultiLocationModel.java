/*
 * Models a question that asks for several locations, each described by a Location entry in
 * MetaData.DataModel. The screen state of each entry lives on the Location itself: selected,
 * index, enabled and the picked LocationDataModel. validateAnswer walks the entries to find
 * required ones without a pick. shouldAddToCraObject gathers every picked LocationDataModel into
 * MetaData.locations, the exposed answer list. All nested types are Parcelable and rebuild
 * themselves by reading fields in the order writeToParcel wrote them.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.StringResourceIds;
import com.welbevia.welbevia.ucshared.UcSharedApplication;

import java.util.ArrayList;

public class QuestionMultiLocationModel extends QuestionBaseModel {
    /**
     * Holds both the configured location list and, after collectLocations, the answers gathered
     * from it.
     */
    @SerializedName("meta_data")
    @Expose
    private MetaData metaData;

    /**
     * Reads the base-class fields first, then metaData, the same order writeToParcel uses.
     */
    public QuestionMultiLocationModel(Parcel in) {
        super(in);
        metaData = in.readParcelable(MetaData.class.getClassLoader());
    }

    /**
     * Returns the list field itself, so changes made to its Location objects are seen by
     * validation and collectLocations. Requires metaData and its data model to be non-null.
     */
    public ArrayList<Location> getLocations() {
        return getMetaData().getDataModel().getLocations();
    }

    public MetaData getMetaData() {
        return metaData;
    }

    /**
     * True as soon as one entry is marked required, and a null or empty list gives false. Being
     * final, it cannot be overridden.
     */
    public final boolean hasRequiredLocation() {
        ArrayList<Location> locations = getMetaData().getDataModel().getLocations();
        if (locations != null && locations.size() > 0) {
            for (Location location : locations) {
                if (location.isRequired())
                    return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getAnswerTags() {
        return null;
    }

    /**
     * Rebuilds MetaData.locations on every call, so it reflects the picks present at the moment it
     * runs. It is true only when at least one location has been picked.
     */
    @Override
    public boolean shouldAddToCraObject() {
        return getMetaData().collectLocations();
    }

    /**
     * An optional question is always valid. A required one fails at the first required entry with
     * no picked data and stops there, so only that entry's title is reported. If no entry is
     * required, or every required entry has data, it is valid. For a required empty entry titled
     * Office, the message is Office in double quotes, a space, then the mandatory_field string.
     * The pos, discount and tip arguments are not read.
     */
    @Override
    public QuestionValidationModel validateAnswer(int pos, float discount, String tip) {
        QuestionValidationModel questionValidateModel = new QuestionValidationModel();
        if (isRequired()) {
            if (hasRequiredLocation()) {
                // hasRequiredLocation has already found a non-empty list, and this fresh read
                // repeats the null and size checks before looping.
                ArrayList<Location> locations = getMetaData().getDataModel().getLocations();
                if (locations != null && locations.size() > 0) {
                    for (Location location : locations) {
                        if (location.isRequired() && location.getLocationData() == null) {
                            questionValidateModel.setValid(false);
                            questionValidateModel.setErrorMessage("\"" + location.getTitle() + "\" " + UcSharedApplication.appContext.getString(StringResourceIds.mandatory_field));
                            return questionValidateModel;
                        }
                    }
                }
            }
            questionValidateModel.setValid(true);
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
        @SerializedName("data")
        private DataModel dataModel;
        @SerializedName("type")
        private String questionType;
        @Expose
        @SerializedName("locations")
        private ArrayList<LocationDataModel> locations;

        /**
         * Reads only dataModel and questionType, matching writeToParcel, while locations is filled
         * only by collectLocations.
         */
        public MetaData(Parcel in) {
            dataModel = in.readParcelable(DataModel.class.getClassLoader());
            questionType = in.readString();
        }

        public DataModel getDataModel() {
            return dataModel;
        }

        /**
         * Replaces the list on each call instead of appending, so repeated calls never duplicate
         * entries. Entries with no picked data are skipped. With three entries of which two have
         * data, locations holds those two in list order and the result is true. Requires dataModel
         * to be non-null.
         */
        public boolean collectLocations() {
            locations = new ArrayList<>();
            final ArrayList<Location> locs = getDataModel().getLocations();
            if (locs != null && locs.size() > 0) {
                for(Location location : locs) {
                    if (location.getLocationData() != null) {
                        locations.add(location.getLocationData());
                    }
                }
            }
            return locations.size() > 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(dataModel, flags);
            dest.writeString(questionType);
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

    /**
     * Wraps the configured entries, parcelled as a typed list through Location.CREATOR, so a null
     * list is written and read back as null.
     */
    public static class DataModel implements Parcelable {
        @SerializedName("locations")
        private ArrayList<Location> locations;

        public ArrayList<Location> getLocations() {
            return locations;
        }

        public DataModel(Parcel in) {
            locations = in.createTypedArrayList(Location.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(locations);
        }

        public static final Creator<DataModel> CREATOR = new Creator<DataModel>() {
            @Override
            public DataModel createFromParcel(Parcel in) {
                return new DataModel(in);
            }

            @Override
            public DataModel[] newArray(int i) {
                return new DataModel[i];
            }
        };
    }

    public static class Location implements Parcelable {
        @SerializedName("title")
        private String title;
        @SerializedName("key")
        private String key;
        @SerializedName("is_required")
        private boolean isRequired;
        @SerializedName("is_global_location")
        private boolean isGlobalLocationAllowed;
        @SerializedName("similar_location")
        private SimilarLocation similarLocation;
        public boolean selected;
        public int index;
        public boolean enabled;
        public LocationDataModel locationData;

        /**
         * Reads isGlobalLocationAllowed before isRequired, unlike the declaration order.
         * writeToParcel uses this same order, and both must change together.
         */
        public Location(Parcel in) {
            title = in.readString();
            key = in.readString();
            isGlobalLocationAllowed = in.readByte() != 0;
            isRequired = in.readByte() != 0;
            similarLocation = in.readParcelable(SimilarLocation.class.getClassLoader());
            locationData = in.readParcelable(LocationDataModel.class.getClassLoader());
            selected = in.readByte() != 0;
            index = in.readInt();
            enabled = in.readByte() != 0;
        }

        public static final Creator<Location> CREATOR = new Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel in) {
                return new Location(in);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };

        public int getIndex() {
            return index;
        }

        public String getKey() {
            return key;
        }

        public LocationDataModel getLocationData() {
            return locationData;
        }

        public SimilarLocation getSimilarLocation() {
            return similarLocation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public boolean isGlobalLocationAllowed() {
            return isGlobalLocationAllowed;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isRequired() {
            return isRequired;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Setting a value marks the entry as answered for validateAnswer and collectLocations, and
         * passing null clears it again.
         */
        public void setLocationData(LocationDataModel locationData) {
            this.locationData = locationData;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(key);
            dest.writeByte((byte) (isGlobalLocationAllowed ? 1 : 0));
            dest.writeByte((byte) (isRequired ? 1 : 0));
            dest.writeParcelable(similarLocation, flags);
            dest.writeParcelable(locationData, flags);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeInt(index);
            dest.writeByte((byte) (enabled ? 1 : 0));
        }
    }

    /**
     * Holds server-sent options for one entry: a flag, a help text and a key, parcelled in that
     * order as a byte and two strings.
     */
    public static class SimilarLocation implements Parcelable {
        @SerializedName("is_enabled")
        private boolean isEnabled;
        @SerializedName("help_text")
        private String helpText;
        @SerializedName("same_as_location_key")
        private String sameAsKey;

        public SimilarLocation(Parcel in) {
            isEnabled = in.readByte() != 0;
            helpText = in.readString();
            sameAsKey = in.readString();
        }

        public String getHelpText() {
            return helpText;
        }

        public String getSameAsKey() {
            return sameAsKey;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isEnabled ? 1 : 0));
            dest.writeString(helpText);
            dest.writeString(sameAsKey);
        }

        public static final Creator<SimilarLocation> CREATOR = new Creator<SimilarLocation>() {
            @Override
            public SimilarLocation createFromParcel(Parcel in) {
                return new SimilarLocation(in);
            }

            @Override
            public SimilarLocation[] newArray(int size) {
                return new SimilarLocation[size];
            }
        };
    }

    public static class LocationDataModel implements Parcelable {
        @SerializedName("description")
        @Expose
        private String locality;
        @SerializedName("key")
        @Expose
        private String key;
        @SerializedName("place_id")
        @Expose
        private String placeId;
        @SerializedName("lat")
        @Expose
        private double latitude;
        @SerializedName("long")
        @Expose
        private double longitude;
        @SerializedName("location")
        @Expose
        private String localityAddress;
        @SerializedName("locality_key")
        @Expose
        private String localityKey;
        @SerializedName("pin_code")
        @Expose
        private String postalCode;
        @SerializedName("state_long_name")
        @Expose
        private String stateName;
        @SerializedName("state_short_name")
        @Expose
        private String stateCode;
        @SerializedName("accuracy")
        @Expose
        private float accuracy;

        /**
         * accuracy is a boxed Float unboxed into a float field, so passing null throws
         * NullPointerException. Every other value is stored as given.
         */
        public LocationDataModel(final String key, final String locality, final String placeId, final double latitude, final double longitude, final String localityAddress, final String localityKey, final String postalCode, final Float accuracy, final String stateName, final String stateCode) {
            this.key = key;
            this.locality = locality;
            this.placeId = placeId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.localityAddress = localityAddress;
            this.localityKey = localityKey;
            this.postalCode = postalCode;
            this.stateName = stateName;
            this.stateCode = stateCode;
            this.accuracy = accuracy;
        }

        public float getAccuracy() {
            return accuracy;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getLocality() {
            return locality;
        }

        public String getLocalityAddress() {
            return localityAddress;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getLocalityKey() {
            return localityKey;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getPlaceId() {
            return placeId;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getStateCode() {
            return stateCode;
        }

        public String getStateName() {
            return stateName;
        }

        /**
         * Writes key before locality, unlike the constructor's argument order, and the Parcel
         * constructor below reads in this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(locality);
            dest.writeString(placeId);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
            dest.writeString(localityAddress);
            dest.writeString(localityKey);
            dest.writeString(postalCode);
            dest.writeString(stateName);
            dest.writeString(stateCode);
            dest.writeFloat(accuracy);
        }

        public LocationDataModel(Parcel in) {
            key = in.readString();
            locality = in.readString();
            placeId = in.readString();
            latitude = in.readDouble();
            longitude = in.readDouble();
            localityAddress = in.readString();
            localityKey = in.readString();
            postalCode = in.readString();
            stateName = in.readString();
            stateCode = in.readString();
            accuracy = in.readFloat();
        }

        public static final Creator<LocationDataModel> CREATOR = new Creator<LocationDataModel>() {
            @Override
            public LocationDataModel createFromParcel(Parcel in) {
                return new LocationDataModel(in);
            }

            @Override
            public LocationDataModel[] newArray(int size) {
                return new LocationDataModel[size];
            }
        };
    }
}
