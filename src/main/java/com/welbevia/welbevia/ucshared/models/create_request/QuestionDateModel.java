/*
 * Models a date question whose server metadata carries the allowed day range, a default date and
 * the chosen value. It moves through parcels with its metadata after the shared question fields.
 * Validation passes the chosen value and the min and max days to CodeUtil.isSelectedDateValid, and
 * it fails only a required question. Deciding whether to add the answer copies the value into the
 * metadata display key as a side effect, so it should run after the value is set. The static
 * helpers on the nested classes only delegate to instance getters, setters and fields.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.DateValidityModel;

public class QuestionDateModel extends QuestionBaseModel {

    @Expose
    @SerializedName("meta_data")
    private MetaData metaData;

    /**
     * super(in) must run first because the shared fields come before metaData in the parcel;
     * writeToParcel keeps the same order.
     */
    public QuestionDateModel(Parcel in) {

        super(in);
        metaData = in.readParcelable(MetaData.class.getClassLoader());
    }

    /**
     * These accessors assume metaData and its data are present; if either is null, they throw
     * NullPointerException.
     */
    public String getDefaultDate() {
        return getMetaData().getData().getDefaultDate();
    }

    public int getMaxDays() {
        return getMetaData().getData().getMaxDays();
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public int getMinDays() {
        return DataItem.getMinDaysOf(getMetaData().getData());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDisplayValue() {
        return DataItem.getValueOf(getMetaData().getData());
    }

    /**
     * Stores the chosen date string in the data item; shouldAddToCraObject later copies it into
     * the display key.
     */
    public void setDisplayValue(String displayValue) {
        DataItem.setValueOf(getMetaData().getData(), displayValue);
    }

    @Override
    public String getAnswerTags() {
        return null;
    }

    @Override
    public boolean shouldAddToCraObject() {
        // Returns true only when a non-empty value was copied into displayKey. With a null or
        // empty value, it returns false and leaves displayKey as it was.
        return MetaData.isValueSynced(getMetaData());
    }

    @Override
    public QuestionValidationModel validateAnswer(int questionPosition, float orangePrice, String categoryId) {
        QuestionValidationModel questionValidationModel = new QuestionValidationModel();
        // A null value is replaced with an empty string first, so CodeUtil.isSelectedDateValid
        // never receives null.
        if (DataItem.getFieldValue(getMetaData().getData()) == null) {
            DataItem.setFieldValue(getMetaData().getData(), "");
        }
        final DateValidityModel dateValidityModel = CodeUtil.isSelectedDateValid(DataItem.getValueOf(getMetaData().getData()), getMinDays(), getMaxDays());

        // An invalid date fails only a required question, which then carries the message from the
        // validity result. For an optional question, any value passes, even an empty one.
        if (!dateValidityModel.isValid() && isRequired()) {
            questionValidationModel.setValid(false);
            questionValidationModel.setErrorMessage(dateValidityModel.getMessage());
        } else {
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
         * This is the exposed display key, which syncDisplayKey fills from the data value.
         */
        @Expose
        @SerializedName("display_key")
        private String displayKey;

        public MetaData(Parcel in) {
            questionType = in.readString();
            data = in.readParcelable(DataItem.class.getClassLoader());
            displayKey = in.readString();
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
         * Copies the data value into displayKey only when the value is non-empty, and reports
         * whether it did. An earlier key stays in place otherwise.
         */
        public final boolean syncDisplayKey() {
            if (!TextUtils.isEmpty(DataItem.getValueOf(getData()))) {
                displayKey = DataItem.getValueOf(getData());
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
            dest.writeString(displayKey);
        }

        public static boolean isValueSynced(MetaData metaData) {
            return metaData.syncDisplayKey();
        }
    }

    public static class DataItem implements Parcelable {

        @SerializedName("min_days")
        private int minDays;

        @SerializedName("max_days")
        private int maxDays;

        @SerializedName("default_date")
        private String defaultDate;

        public String value;

        public String helpText;

        public boolean editable;

        /**
         * The read order matches writeToParcel: min days, max days, default date, value, the
         * editable byte, then help text.
         */
        public DataItem(Parcel in) {
            minDays = in.readInt();
            maxDays = in.readInt();
            defaultDate = in.readString();
            value = in.readString();
            editable = in.readByte() != 0;
            helpText = in.readString();
        }

        public String getDefaultDate() {
            return defaultDate;
        }

        public int getMaxDays() {
            return maxDays;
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

        @Override
        public int describeContents() {
            return 0;
        }

        public final int getMinDays() {
            return minDays;
        }

        public final String getValue() {
            return value;
        }

        public final void setValue(String value) {
            this.value = value;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(minDays);
            dest.writeInt(maxDays);
            dest.writeString(defaultDate);
            dest.writeString(value);
            dest.writeByte((byte) (editable ? 1 : 0));
            dest.writeString(helpText);
        }

        public static int getMinDaysOf(DataItem dataItem) {
            return dataItem.getMinDays();
        }

        /**
         * Reads the public field directly; this is the same value getValueOf returns through the
         * getter.
         */
        public static String getFieldValue(DataItem dataItem) {
            return dataItem.value;
        }

        public static void setFieldValue(DataItem dataItem, String value) {
            dataItem.value = value;
        }

        public static String getValueOf(DataItem dataItem) {
            return dataItem.getValue();
        }

        public static void setValueOf(DataItem dataItem, String value) {
            dataItem.setValue(value);
        }
    }
}
