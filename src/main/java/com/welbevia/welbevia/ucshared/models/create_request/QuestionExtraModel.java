/*
 * Models a free-text question whose metadata carries a placeholder, length limits and the typed
 * value. It moves through parcels with its metadata after the shared question fields. Validation
 * checks the value for emptiness and against the minimum length, using messages from the app's
 * string resources. Deciding whether to add the answer copies the typed value from the data item
 * into the exposed metadata value as a side effect, so it should run after the value is set.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.StringResourceIds;
import com.welbevia.welbevia.ucshared.UcSharedApplication;

public class QuestionExtraModel extends QuestionBaseModel {

    @Expose
    @SerializedName("meta_data")
    private MetaData metaData;

    /**
     * super(in) must run first because the shared fields come before metaData in the parcel;
     * writeToParcel keeps the same order.
     */
    public QuestionExtraModel(Parcel in) {

        super(in);
        metaData = in.readParcelable(MetaData.class.getClassLoader());
    }

    public MetaData getMetaData() {
        return metaData;
    }

    /**
     * These accessors assume metaData and its data are present; if either is null, they throw
     * NullPointerException.
     */
    public int getMinLength() {
        return DataItem.getMinLengthOf(getMetaData().getData());
    }

    public String getPlaceholder() {
        return getMetaData().getData().getPlaceholder();
    }

    public String getValue() {
        return getMetaData().getData().getValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setValue(String value) {
        getMetaData().getData().setValue(value);
    }

    @Override
    public String getAnswerTags() {
        return null;
    }

    @Override
    public boolean shouldAddToCraObject() {
        return MetaData.isValueSynced(getMetaData());
    }

    @Override
    public QuestionValidationModel validateAnswer(int questionPosition, float orangePrice, String categoryId) {
        QuestionValidationModel questionValidationModel = new QuestionValidationModel();

        // The checks run when the question is required or a minimum length is set. As a result, an
        // optional question with min_length above zero still rejects an empty answer.
        if(isRequired() || getMinLength() > 0) {
            if(TextUtils.isEmpty(getValue())) {
                questionValidationModel.setValid(false);
                // The message comes from the application-wide context, so
                // UcSharedApplication.appContext must be set before validation runs.
                questionValidationModel.setErrorMessage(UcSharedApplication.appContext.getString(StringResourceIds.please_enter_text));
            }else if(getValue().length() < getMinLength()){
                questionValidationModel.setValid(false);
                questionValidationModel.setErrorMessage(UcSharedApplication.appContext.getString(StringResourceIds.enter_more_character, getMinLength()));
            }else {
                questionValidationModel.setValid(true);
            }
        }else {
            // The question is neither required nor length-limited, so any value passes, including
            // null or empty.
            questionValidationModel.setValid(true);
        }

        return questionValidationModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The shared fields must be written before metaData to match the Parcel constructor's read
        // order.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(metaData, flags);
    }

    public static class MetaData implements Parcelable {

        @SerializedName("type")
        private String questionType;

        @SerializedName("data")
        private DataItem data;

        /**
         * This is the exposed copy of the typed value, written by syncValue. It is separate from
         * data.value, which holds the live input.
         */
        @Expose
        @SerializedName("value")
        private String value;

        public MetaData(Parcel in) {
            questionType = in.readString();
            data = in.readParcelable(DataItem.class.getClassLoader());
            value = in.readString();
        }

        public DataItem getData() {
            return data;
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

        /**
         * Copies the data value only when it is non-empty. For example, if value already holds
         * "hello" and the input is now empty, this returns false and value stays "hello".
         */
        public final boolean syncValue() {
            if(!TextUtils.isEmpty(getData().getValue())) {
                value = getData().getValue();
                return true;
            }

            return false;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(questionType);
            dest.writeParcelable(data, flags);
            dest.writeString(value);
        }

        public static boolean isValueSynced(MetaData metaData) {
            return metaData.syncValue();
        }
    }

    public static class DataItem implements Parcelable {

        @SerializedName("placeholder")
        private String placeholder;

        @SerializedName("min_length")
        private int minLength;

        @SerializedName("max_length")
        private int maxLength;

        public String value;

        /**
         * The read order matches writeToParcel: placeholder, min length, max length, then value.
         */
        public DataItem(Parcel in) {
            placeholder = in.readString();
            minLength = in.readInt();
            maxLength = in.readInt();
            value = in.readString();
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

        public final int getMinLength() {
            return minLength;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(placeholder);
            dest.writeInt(minLength);
            dest.writeInt(maxLength);
            dest.writeString(value);
        }

        /**
         * Delegates to the instance getter, so it throws NullPointerException when dataItem is
         * null.
         */
        public static int getMinLengthOf(DataItem dataItem) {
            return dataItem.getMinLength();
        }
    }
}
