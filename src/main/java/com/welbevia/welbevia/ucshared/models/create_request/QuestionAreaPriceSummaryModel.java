/*
 * Models a question whose answer is a rate-card type plus an area, both kept in a nested MetaData
 * object that Gson fills from "meta_data". MetaData holds a DataItem with context tags and an
 * AreaModel, which in turn holds the floor range, an area multiplier, display texts and an
 * ActionSheetModel. The outer area and rate-card getters and setters delegate to MetaData and so
 * need it to be non-null, while getAreaModel returns null when MetaData or DataItem is missing.
 * validateAnswer accepts the question only once a rate-card type is set. Each class here is
 * Parcelable and reads its fields in the order its writeToParcel writes them, with the outer class
 * reading after its superclass.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.StringResourceIds;
import com.welbevia.welbevia.ucshared.UcSharedApplication;

import java.util.ArrayList;

public class QuestionAreaPriceSummaryModel extends QuestionBaseModel {
    @Expose
    @SerializedName("meta_data")
    private MetaData metaData;

    /**
     * Boxed so that a missing value (null) differs from false; both isRateCardVisible and
     * parcelling treat null as visible.
     */
    public Boolean rateCardVisible;

    /**
     * Superclass state is read first, then metadata, then the visibility byte, mirroring
     * writeToParcel; after unparcelling rateCardVisible is never null.
     */
    public QuestionAreaPriceSummaryModel(Parcel in) {
        super(in);
        metaData = in.readParcelable(MetaData.class.getClassLoader());
        rateCardVisible = in.readByte() != 0;
    }

    /**
     * Unboxes the value from MetaData.getArea, which reports an unset area as 0; throws if
     * metaData is null.
     */
    public int getArea() {
        return getMetaData().getArea();
    }

    public AreaModel getAreaModel() {
        // Guards both levels so that a question without area configuration yields null instead of
        // throwing.
        if (getMetaData() == null || getMetaData().getDataItem() == null) {
            return null;
        }
        return getMetaData().getDataItem().getAreaModel();
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public String getRateCardType() {
        return getMetaData().getRateCardType();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isRateCardVisible() {
        return rateCardVisible == null || rateCardVisible;
    }

    /**
     * MetaData stores zero or negative values as null, so setArea(-5) followed by getArea() gives
     * 0.
     */
    public void setArea(int area) {
        getMetaData().setArea(area);
    }

    public void setRateCardType(String rateCardType) {
        getMetaData().setRateCardType(rateCardType);
    }

    /**
     * Contributes no answer tags.
     */
    @Override
    public String getAnswerTags() {
        return null;
    }

    public void setRateCardVisible(boolean rateCardVisible) {
        this.rateCardVisible = rateCardVisible;
    }

    @Override
    public boolean shouldAddToCraObject() {
        return true;
    }

    /**
     * Position, maxLines and maxLinesMsg play no part here. A null or empty rate-card type yields
     * the select-rate-card error message, and any other value marks the answer valid. Reading the
     * type needs metaData to be non-null.
     */
    @Override
    public QuestionValidationModel validateAnswer(int position, float maxLines, String maxLinesMsg) {
        QuestionValidationModel validationModel = new QuestionValidationModel();
        if (TextUtils.isEmpty(getRateCardType())) {
            validationModel.setErrorMessage(UcSharedApplication.appContext.getString(StringResourceIds.select_rate_card));
        } else {
            validationModel.setValid(true);
        }
        return validationModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(metaData, flags);
        // Null is written as 1, so an unset flag comes back as true, matching isRateCardVisible.
        dest.writeByte((byte) (rateCardVisible == null || rateCardVisible ? 1: 0));
    }

    public static final Creator<QuestionAreaPriceSummaryModel> CREATOR = new Creator<QuestionAreaPriceSummaryModel>() {
        @Override
        public QuestionAreaPriceSummaryModel createFromParcel(Parcel in) {
            return new QuestionAreaPriceSummaryModel(in);
        }

        @Override
        public QuestionAreaPriceSummaryModel[] newArray(int size) {
            return new QuestionAreaPriceSummaryModel[size];
        }
    };


    public static class MetaData implements Parcelable {
        @SerializedName("type")
        private String questionType;
        @SerializedName("data")
        private DataItem dataItem;

        @Expose
        @SerializedName("paint_type")
        private String rateCardType;

        @Expose
        @SerializedName("area")
        private Integer area;

        public MetaData() {
        }

        /**
         * Reports 0 when no area is stored.
         */
        public Integer getArea() {
            return area == null ? 0 : area;
        }

        public DataItem getDataItem() {
            return dataItem;
        }

        public String getRateCardType() {
            return rateCardType;
        }

        /**
         * Only positive areas are kept; for example 0 or -3 clears the value to null, which JSON
         * output can then leave out.
         */
        public void setArea(int area) {
            this.area = area > 0 ? area : null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setRateCardType(String rateCardType) {
            this.rateCardType = rateCardType;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(questionType);
            dest.writeParcelable(dataItem, flags);
            dest.writeString(rateCardType);
            // writeValue keeps a null Integer as null, and the readValue call in the parcel
            // constructor restores either null or the boxed number.
            dest.writeValue(area);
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

        public MetaData(Parcel in) {
            questionType = in.readString();
            dataItem = in.readParcelable(DataItem.class.getClassLoader());
            rateCardType = in.readString();
            area = (Integer) in.readValue(Integer.class.getClassLoader());
        }
    }


    /**
     * Holds the context tags and the area configuration from the "data" object; only the area
     * model has a getter.
     */
    public static class DataItem implements Parcelable {
        @SerializedName("context_tags")
        private ArrayList<String> contextTags;
        @SerializedName("area")
        private AreaModel areaModel;

        public DataItem(Parcel in) {
            // createStringArrayList returns null when a null list was written.
            contextTags = in.createStringArrayList();
            areaModel = in.readParcelable(AreaModel.class.getClassLoader());
        }

        public AreaModel getAreaModel() {
            return areaModel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(contextTags);
            dest.writeParcelable(areaModel, flags);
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


    /**
     * Filled only from JSON or a parcel and read only through getters, so its values cannot change
     * after creation.
     */
    public static class AreaModel implements Parcelable  {
        @SerializedName("floor_min")
        private int floorRangeMin;

        @SerializedName("floor_max")
        private int floorRangeMax;

        @SerializedName("area_multiplier")
        private float areaMultiplier;

        @SerializedName("unit_text")
        private String unitText;

        @SerializedName("title_prefix")
        private String titlePrefix;

        @SerializedName("hint_text")
        private String hintText;

        @SerializedName("action_sheet")
        private ActionSheetModel actionSheetModel;

        /**
         * Field order must stay identical to writeToParcel below, including the nested action
         * sheet read last.
         */
        public AreaModel(Parcel in) {
            floorRangeMin = in.readInt();
            floorRangeMax = in.readInt();
            areaMultiplier = in.readFloat();
            unitText = in.readString();
            titlePrefix = in.readString();
            hintText = in.readString();
            actionSheetModel = in.readParcelable(ActionSheetModel.class.getClassLoader());
        }

        public ActionSheetModel getActionSheetModel() {
            return actionSheetModel;
        }

        public float getAreaMultiplier() {
            return areaMultiplier;
        }

        public int getFloorRangeMax() {
            return floorRangeMax;
        }

        public int getFloorRangeMin() {
            return floorRangeMin;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getHintText() {
            return hintText;
        }

        public String getTitlePrefix() {
            return titlePrefix;
        }

        public String getUnitText() {
            return unitText;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(floorRangeMin);
            dest.writeInt(floorRangeMax);
            dest.writeFloat(areaMultiplier);
            dest.writeString(unitText);
            dest.writeString(titlePrefix);
            dest.writeString(hintText);
            dest.writeParcelable(actionSheetModel, flags);
        }

        public static final Creator<AreaModel> CREATOR = new Creator<AreaModel>() {
            @Override
            public AreaModel createFromParcel(Parcel in) {
                return new AreaModel(in);
            }

            @Override
            public AreaModel[] newArray(int size) {
                return new AreaModel[size];
            }
        };
    }


    /**
     * Holds the texts for the area action sheet; ctaText has no getter but is still parcelled.
     */
    public static class ActionSheetModel implements Parcelable {
        @SerializedName("heading")
        private String heading;
        @SerializedName("sub_heading")
        private String subHeading;
        @SerializedName("slider_subtext_prefix")
        private String sliderSubtextPrefix;
        @SerializedName("cta_text")
        private String ctaText;

        /**
         * Reads the four strings in the same order writeToParcel writes them.
         */
        public ActionSheetModel(Parcel in) {
            heading = in.readString();
            subHeading = in.readString();
            sliderSubtextPrefix = in.readString();
            ctaText = in.readString();
        }

        public String getHeading() {
            return heading;
        }

        public String getSliderSubtextPrefix() {
            return sliderSubtextPrefix;
        }

        public String getSubHeading() {
            return subHeading;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(heading);
            dest.writeString(subHeading);
            dest.writeString(sliderSubtextPrefix);
            dest.writeString(ctaText);
        }

        public static final Creator<ActionSheetModel> CREATOR = new Creator<ActionSheetModel>() {
            @Override
            public ActionSheetModel createFromParcel(Parcel in) {
                return new ActionSheetModel(in);
            }

            @Override
            public ActionSheetModel[] newArray(int size) {
                return new ActionSheetModel[size];
            }
        };
    }
}
