/*
 * Models a questionnaire step that shows one block of static text and needs no answer. The JSON
 * meta_data holds a type and a data object with the text and a flag for disabling the next button,
 * and the outer class's convenience getters reach through both levels. Parceling writes the
 * base-class fields, then MetaData, then within it the type and DataItem, and each Parcel
 * constructor reads them back in that same order.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionStaticTextModel extends QuestionBaseModel {

    @Expose
    @SerializedName("meta_data")
    private MetaData metaData;

    public QuestionStaticTextModel(Parcel in) {
        super(in);
        metaData = (MetaData) in.readParcelable(MetaData.class.getClassLoader());
    }

    /**
     * Both this and isNextButtonDisabled need metaData and its data to be non-null.
     */
    public String getDisplayText() {
        return getMetaData().getData().getDisplayText();
    }

    public MetaData getMetaData() { return metaData; }

    /**
     * When the JSON omits is_next_button_disabled, the primitive field keeps its default, so this
     * returns false.
     */
    public boolean isNextButtonDisabled() {
        return getMetaData().getData().isNextButtonDisabled();
    }

    /**
     * False keeps this text-only step out of that object, as it records no input.
     */
    @Override public boolean shouldAddToCraObject() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any input counts: a new result is marked valid and its error message stays null.
     */
    @Override public QuestionValidationModel validateAnswer(int currentRequiredSelectionCount,
            float baseAmount, String customAnswer) {
        QuestionValidationModel validateObj = new QuestionValidationModel();
        validateObj.setValid(true);
        return validateObj;
    }

    @Override
    public String getAnswerTags() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields precede the metadata, matching the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(metaData, flags);
    }

    public static class MetaData implements Parcelable {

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
        @SerializedName("type")
        private String questionType;
        @SerializedName("data")
        private DataItem data;

        public MetaData(Parcel in) {
            questionType = in.readString();
            data = (DataItem) in.readParcelable(DataItem.class.getClassLoader());
        }

        public DataItem getData() { return data; }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(questionType);
            dest.writeParcelable(data, flags);
        }
    }

    public static class DataItem implements Parcelable {
        @SerializedName("display_text")
        private String displayText;
        @SerializedName("is_next_button_disabled")
        private boolean isNextButtonDisabled;

        public DataItem(Parcel in) {
            displayText = in.readString();
            // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte
            // reads back as true.
            isNextButtonDisabled = in.readByte() != 0;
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

        public String getDisplayText() {
            return displayText;
        }

        public boolean isNextButtonDisabled() {
            return isNextButtonDisabled;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(displayText);
            dest.writeByte((byte) (isNextButtonDisabled ? 1 : 0));
        }
    }
}
