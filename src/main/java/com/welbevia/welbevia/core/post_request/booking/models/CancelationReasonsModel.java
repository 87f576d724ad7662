/*
 * Describes one cancellation reason the user can pick: its key and labels, whether a free-text box
 * is shown and its minimum length, a template type, metadata, button text, an image and a nested
 * list of sub-reasons of the same type. Gson builds it from JSON. The Parcelable code uses marker
 * bytes for the boxed fields so that null survives a trip through a Parcel.
 */
package com.welbevia.welbevia.core.post_request.booking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;

import java.util.ArrayList;

public class CancelationReasonsModel implements Parcelable {

    /**
     * Expose only has an effect when Gson is built to skip fields that lack it; the fields from
     * templateType on carry no such mark.
     */
    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("display_string")
    private String display_string;

    @Expose
    @SerializedName("display_value")
    private String display_value;

    /**
     * Boxed, so an absent JSON value stays null instead of becoming false.
     */
    @Expose
    @SerializedName("reason_text_box")
    private Boolean reason_text_box;

    @Expose
    @SerializedName("min_length")
    private Integer min_length;

    @SerializedName("template_type")
    private String templateType;

    @SerializedName("meta_data")
    private CancellationMetaData metaData;

    @SerializedName("cancel_button_text")
    private String cancelButtonText;

    @SerializedName("sub_reasons")
    private ArrayList<CancelationReasonsModel> subReasons;

    @SerializedName("safety_image")
    private PictureObject safetyImage;

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public String getDisplayString() {
        return display_string;
    }

    public PictureObject getSafetyImage() {
        return safetyImage;
    }

    public String getKey() {
        return key;
    }

    public CancellationMetaData getMetaData() {
        return metaData;
    }

    public Boolean getReasonTextBox() {
        return reason_text_box;
    }

    public ArrayList<CancelationReasonsModel> getSubReasons() {
        return subReasons;
    }

    public String getTemplateType() {
        return templateType;
    }

    public Integer getMinLength() {
        return min_length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.display_string);
        dest.writeString(this.display_value);
        // Uses a three-state byte: 0 for null, 1 for true and 2 for false. The reader maps 0 to
        // null, 1 to true and any other byte to false.
        dest.writeByte((byte) (reason_text_box == null ? 0 : reason_text_box ? 1 : 2));
        // A presence byte comes before the int because writeInt cannot hold null. For min_length
        // 10 the parcel gets byte 1 and then int 10; for null it gets only byte 0.
        if (min_length == null) dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(min_length);
        }
        dest.writeString(this.templateType);
        dest.writeParcelable(this.metaData, flags);
        dest.writeString(this.cancelButtonText);
        // Sub-reasons are written recursively through this class's own writeToParcel and read back
        // with its CREATOR, so any depth of nesting round-trips.
        dest.writeTypedList(subReasons);
        dest.writeParcelable(this.safetyImage, flags);
    }

    public CancelationReasonsModel(Parcel in) {
        this.key = in.readString();
        this.display_string = in.readString();
        this.display_value = in.readString();
        byte tmpReason_text_box = in.readByte();
        this.reason_text_box = tmpReason_text_box == 0 ? null : tmpReason_text_box == 1;
        if (in.readByte() == 0) min_length = null;
        else min_length = in.readInt();
        this.templateType = in.readString();
        this.metaData = in.readParcelable(CancellationMetaData.class.getClassLoader());
        this.cancelButtonText = in.readString();
        this.subReasons = in.createTypedArrayList(CancelationReasonsModel.CREATOR);
        this.safetyImage = in.readParcelable(PictureObject.class.getClassLoader());
    }

    public static final Creator<CancelationReasonsModel> CREATOR = new Creator<CancelationReasonsModel>() {
        @Override
        public CancelationReasonsModel createFromParcel(Parcel source) {
            return new CancelationReasonsModel(source);
        }

        @Override
        public CancelationReasonsModel[] newArray(int size) {
            return new CancelationReasonsModel[size];
        }
    };
}
