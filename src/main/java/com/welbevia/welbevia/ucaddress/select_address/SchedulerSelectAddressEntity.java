/*
 * Carries the data for a select-address screen: saved addresses, header texts, current location,
 * edit permission, landmark, flat, pincode, radius, flow type and two bottom-sheet actions. It is
 * Parcelable, with writeToParcel and the Parcel constructor moving all twelve fields in one fixed
 * order that differs from the constructor's argument order.
 */
package com.welbevia.welbevia.ucaddress.select_address;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.ucshared.models.LocationModel;
import com.welbevia.welbevia.ucshared.models.UcAddress;
import com.welbevia.welbevia.ucshared.models.create_request.ActionBottomSheet;
import com.welbevia.welbevia.ucshared.models.create_request.AddressFlowTypes;

import java.util.ArrayList;

public class SchedulerSelectAddressEntity implements Parcelable {
    /**
     * Stored by reference, so later changes a caller makes to the list show up here.
     */
    @NonNull
    public ArrayList<UcAddress> addresses;
    public String header;
    public String subheader;
    public LocationModel location;
    public boolean allowEdit;
    public String landmark;
    public String flat;
    public float radius;
    public String pincode;
    public AddressFlowTypes flowType;
    public ActionBottomSheet primaryAction;
    public ActionBottomSheet secondaryAction;

    /**
     * pincode precedes radius in this argument list while the Parcel stream puts radius first;
     * only the stream order must match between writeToParcel and the Parcel constructor.
     */
    public SchedulerSelectAddressEntity(@NonNull ArrayList<UcAddress> addresses,
                                        @Nullable LocationModel location,
                                        @NonNull String header,
                                        @NonNull String subheader,
                                        boolean allowEdit,
                                        String landmark,
                                        String flat,
                                        String pincode,
                                        float radius,
                                        AddressFlowTypes flowType,
                                        ActionBottomSheet primaryAction,
                                        ActionBottomSheet secondaryAction) {
        this.addresses = addresses;
        this.location = location;
        this.header = header;
        this.subheader = subheader;
        this.allowEdit = allowEdit;
        this.landmark = landmark;
        this.flat = flat;
        this.pincode = pincode;
        this.radius = radius;
        this.flowType = flowType;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    public AddressFlowTypes getFlowType ( )
    {
        return flowType;
    }

    public String getHeader() {
        return header;
    }

    public String getSubheader() {
        return subheader;
    }

    public String getFlat() {
        return flat;
    }

    public String getPincode() {
        return pincode;
    }

    public float getRadius() {
        return radius;
    }

    public LocationModel getLocation() {
        return location;
    }

    public String getLandmark() {
        return landmark;
    }

    @NonNull
    public ArrayList<UcAddress> getAddresses() {
        return addresses;
    }

    public boolean isAllowEdit() {
        return allowEdit;
    }

    /**
     * Replaces the list reference; nothing is copied.
     */
    public void setAddresses(ArrayList<UcAddress> addresses) {
        this.addresses = addresses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A typed list is written as a count followed by each item, and the Parcel constructor
        // reads it back with UcAddress.CREATOR.
        dest.writeTypedList(this.addresses);
        dest.writeString(this.header);
        dest.writeString(this.subheader);
        // location may be null; writeParcelable records that, and readParcelable returns null for
        // it.
        dest.writeParcelable(this.location, flags);
        // allowEdit goes out as a single byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(allowEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.landmark);
        dest.writeString(this.flat);
        dest.writeFloat(this.radius);
        dest.writeString(this.pincode);
        // flowType travels as its ordinal with -1 for null; for example the third constant writes
        // 2 and reads back as values()[2], so both sides rely on the same declaration order.
        dest.writeInt(this.flowType == null ? -1 : this.flowType.ordinal());
        dest.writeParcelable(this.primaryAction, flags);
        dest.writeParcelable(this.secondaryAction, flags);
    }

    public SchedulerSelectAddressEntity(Parcel in) {
        // Reads follow the write order above field for field; moving one on either side shifts
        // every later read.
        this.addresses = in.createTypedArrayList(UcAddress.CREATOR);
        this.header = in.readString();
        this.subheader = in.readString();
        this.location = in.readParcelable(LocationModel.class.getClassLoader());
        this.allowEdit = in.readByte() != 0;
        this.landmark = in.readString();
        this.flat = in.readString();
        this.radius = in.readFloat();
        this.pincode= in.readString();
        int tmpFlowType = in.readInt();
        this.flowType = tmpFlowType == -1 ? null : AddressFlowTypes.values()[tmpFlowType];
        // Both actions use the same class loader because they share a type; each reads back as
        // null if null was written.
        this.primaryAction = in.readParcelable(ActionBottomSheet.class.getClassLoader());
        this.secondaryAction = in.readParcelable(ActionBottomSheet.class.getClassLoader());
    }

    public static final Creator<SchedulerSelectAddressEntity> CREATOR = new Creator<SchedulerSelectAddressEntity>() {
        @Override
        public SchedulerSelectAddressEntity createFromParcel(Parcel source) {
            return new SchedulerSelectAddressEntity(source);
        }

        @Override
        public SchedulerSelectAddressEntity[] newArray(int size) {
            return new SchedulerSelectAddressEntity[size];
        }
    };
}
