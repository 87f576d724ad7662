/*
 * Describes a provider offered for rebooking, parsed by Gson from JSON, with a provider id, a
 * display message, a list of slot days, a selection flag and nested MetaData holding profile
 * details. The class and its nested MetaData and VaccinationTag are Parcelable, and each writes
 * its fields in a fixed order that its Parcel constructor reads back exactly. Nested parcelables
 * are written with writeParcelable, which records the class name, and read with the matching class
 * loader.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.ucshared.StringResourceIds;
import com.welbevia.welbevia.ucshared.UcSharedApplication;

import java.util.ArrayList;

public class ReBookingProviderModel implements Parcelable {
    @SerializedName("provider_id")

    @Expose
    private String providerId;
    @Expose
    @SerializedName("metadata")
    private MetaData metaData;

    /**
     * The initializer reads a string resource from UcSharedApplication.appContext, so that context
     * must be set before any instance is built; in the Parcel constructor the body then overwrites
     * it with the parceled value, even when that value is null.
     */
    @Expose
    @SerializedName("display_msg")
    private String displayMsg =
            UcSharedApplication.appContext.getString(StringResourceIds.service_location_unavailable);
    @Expose
    @SerializedName("provider_slot")
    private ArrayList<SlotsDayModel> providerSlots;
    @Expose
    @SerializedName("is_selected")
    private boolean isSelected;

    public ArrayList<SlotsDayModel> getProviderSlots() { return providerSlots; }
    public boolean isSelected() { return isSelected; }
    public String getDisplayMsg() { return displayMsg; }

    public MetaData getMetaData() {
        return metaData;
    }

    public String getProviderId() {
        return providerId;
    }

    /**
     * The order must match writeToParcel: message, id, metadata, slot list, then selection byte.
     */
    public ReBookingProviderModel(Parcel in) {
        displayMsg = in.readString();
        providerId = in.readString();
        metaData = in.readParcelable(MetaData.class.getClassLoader());
        providerSlots = in.createTypedArrayList(SlotsDayModel.CREATOR);
        // The byte is 1 for selected and 0 otherwise, as written below.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<ReBookingProviderModel> CREATOR = new Creator<ReBookingProviderModel>() {
        @Override public ReBookingProviderModel createFromParcel(Parcel in) {
            return new ReBookingProviderModel(in);
        }

        @Override public ReBookingProviderModel[] newArray(int size) {
            return new ReBookingProviderModel[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the same order the Parcel constructor reads them, so a new field must
     * be inserted at the same position in both.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayMsg);
        dest.writeString(providerId);
        dest.writeParcelable(metaData, flags);
        dest.writeTypedList(providerSlots);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static class MetaData implements Parcelable {

        public static final Creator<MetaData> CREATOR = new Creator<MetaData>() {
            @Override public MetaData createFromParcel(Parcel in) {
                return new MetaData(in);
            }

            @Override public MetaData[] newArray(int size) {
                return new MetaData[size];
            }
        };
        @SerializedName("name")
        private String providerName;
        @SerializedName("rating")
        private int rating;
        @SerializedName("profile_pic")
        private PictureObject profilePic;
        /**
         * Nullable: writeParcelable writes a null marker for it, and readParcelable then returns
         * null.
         */
        @SerializedName("availability")
        private @Nullable ProviderAvailability providerAvailable;
        @SerializedName("overlay_image")
        private PictureObject overlayImage;
        @SerializedName("is_ucplus_provider")
        private boolean isUcPlusProvider;
        @SerializedName("provider_tag")
        @Nullable private String providerTag;

        @SerializedName("description")
        private String description;
        @SerializedName("vaccination_tag")
        @Nullable private VaccinationTag vaccinationTag;

        /**
         * Reads in the exact order writeToParcel writes: name, rating, profile picture,
         * availability, provider tag, vaccination tag, overlay image, isUcPlusProvider byte,
         * description. The two tag fields are not in declaration order.
         */
        public MetaData(Parcel in) {
            providerName = in.readString();
            rating = in.readInt();
            profilePic = in.readParcelable(PictureObject.class.getClassLoader());
            providerAvailable = in.readParcelable(ProviderAvailability.class.getClassLoader());
            providerTag = in.readString();
            vaccinationTag = in.readParcelable(VaccinationTag.class.getClassLoader());
            overlayImage = in.readParcelable(PictureObject.class.getClassLoader());
            isUcPlusProvider = in.readByte() != 0;
            description = in.readString();
        }

        /**
         * A parcel written with no overlay image restores it as null.
         */
        public @Nullable PictureObject getOverlayImage() {
            return overlayImage;
        }

        public PictureObject getProfilePic() {
            return profilePic;
        }

        public String getProviderName() {
            return providerName;
        }

        public int getRating() {
            return rating;
        }

        public String getDescription() { return description; }
        /**
         * Returns null when the JSON or the parcel had no vaccination_tag, so callers must check
         * before calling isVisible.
         */
        public @Nullable VaccinationTag getVaccinationTag() { return vaccinationTag; }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(providerName);
            dest.writeInt(rating);
            dest.writeParcelable(profilePic, flags);
            dest.writeParcelable(providerAvailable, flags);
            dest.writeString(providerTag);
            dest.writeParcelable(vaccinationTag, flags);
            dest.writeParcelable(overlayImage, flags);
            dest.writeByte((byte) (isUcPlusProvider ? 1 : 0));
            dest.writeString(description);
        }
        public static class VaccinationTag implements Parcelable {



            @SerializedName("is_visible")
            private @Nullable Boolean isVisible;
            @SerializedName("text")
            private @Nullable String text;

            /**
             * A missing is_visible value counts as hidden: null and false both return false, and
             * only a stored true returns true.
             */
            public boolean isVisible() { return Boolean.TRUE.equals(isVisible); }
            public @Nullable String getText() { return text; }

            public VaccinationTag(Parcel in) {
                // 0 = absent, 1 = true, 2 = false
                byte tmpIsVisible = in.readByte();
                isVisible = tmpIsVisible == 0 ? null : tmpIsVisible == 1;
                text = in.readString();
            }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            // Example: null is written as 0, true as 1 and false as 2, so the constructor above
            // can restore all three states instead of collapsing null into false.
            dest.writeByte((byte) (isVisible == null ? 0 : isVisible ? 1 : 2));
            dest.writeString(text);
        }

            public static final Creator<VaccinationTag> CREATOR = new Creator<VaccinationTag>() {
                @Override
                public VaccinationTag createFromParcel(Parcel in) {
                    return new VaccinationTag(in);
                }

                @Override
                public VaccinationTag[] newArray(int size) {
                    return new VaccinationTag[size];
                }
            };
        }
    }
}
