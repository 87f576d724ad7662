/*
 * Models a questionnaire step that only shows static titled bullet blocks and asks for no answer.
 * Gson fills the nesting from JSON (meta_data, then data, then a text array of TextItem), and each
 * level also implements Parcelable so the whole tree can travel in a Bundle or Intent. The outer
 * class lets the base class parcel the inherited fields and then appends its MetaData, so the
 * constructor must read in exactly that order. Every validateAnswer call reports valid, and no
 * answer tags are produced.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.ViewDetailsInfoPopUpWidgetItemModel;

import java.util.ArrayList;

public class QuestionStaticTextBulletModel extends QuestionBaseModel {

    @Expose
    @SerializedName("meta_data")
    private MetaData metaData;

    public QuestionStaticTextBulletModel(Parcel in) {
        super(in);
        metaData = (MetaData) in.readParcelable(MetaData.class.getClassLoader());
    }

    public MetaData getMetaData() { return metaData; }

    /**
     * Walks from metaData to data to the list, so it needs both levels to be non-null; it returns
     * whatever list the data level holds, which may be null.
     */
    public ArrayList<TextItem> getTextItems() {
        return getMetaData().getData().getTextItems();
    }

    /**
     * Returning false keeps this display-only step out of that object, since it carries no user
     * input.
     */
    @Override public boolean shouldAddToCraObject() {
        return false;
    }

    /**
     * The arguments are ignored: with nothing to answer, a fresh result is always marked valid and
     * its error message stays null.
     */
    @Override public QuestionValidationModel validateAnswer(int exception, float baseAmount,
            String customAnswer) {
        QuestionValidationModel validateObj = new QuestionValidationModel();
        validateObj.setValid(true);
        return validateObj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null signals that this step contributes no answer tags.
     */
    @Override
    public String getAnswerTags() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first and the metadata after; the Parcel constructor reads in the same
        // order, and swapping either side would misalign every read that follows.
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

        /**
         * Reads the type string before the nested DataItem, mirroring writeToParcel below.
         */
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
        @Expose
        @SerializedName("text")
        private ArrayList<TextItem> textItems;

        public static final Parcelable.Creator<DataItem> CREATOR = new Parcelable.Creator<DataItem>() {
            @Override public DataItem createFromParcel(Parcel in) {
                return new DataItem(in);
            }

            @Override public DataItem[] newArray(int size) {
                return new DataItem[size];
            }
        };

        public DataItem(Parcel in) {
            // createTypedArrayList rebuilds the list with TextItem.CREATOR, and a null list
            // written by writeTypedList comes back as null.
            textItems = in.createTypedArrayList(TextItem.CREATOR);
        }

        public ArrayList<TextItem> getTextItems() { return textItems; }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(textItems);
        }
    }

    public static class TextItem implements Parcelable {
        @Expose
        @SerializedName("title")
        private String title;
        @SerializedName("main_icon_font")
        private String titleIconFont;
        @SerializedName("main_icon_color")
        private String titleIconColor;
        @SerializedName("view_details")
        private ArrayList<ViewDetailsInfoPopUpWidgetItemModel> viewDetailsInfoPopUpWidgets;
        @Expose
        @SerializedName("bullets")
        private ArrayList<BulletItemModel> bulletItems;
        @Expose
        @SerializedName("background_color")
        private String backgroundColor;

        /**
         * The read order differs from declaration order but matches writeToParcel: title, bullets,
         * background color, icon font, icon color, then the view-details list. Any new field must
         * be inserted at the same position on both sides.
         */
        public TextItem(Parcel in) {
            title = in.readString();
            bulletItems = in.createTypedArrayList(BulletItemModel.CREATOR);
            backgroundColor = in.readString();
            titleIconFont = in.readString();
            titleIconColor = in.readString();
            viewDetailsInfoPopUpWidgets = in.createTypedArrayList(ViewDetailsInfoPopUpWidgetItemModel.CREATOR);
        }

        public static final Creator<TextItem> CREATOR = new Creator<TextItem>() {
            @Override
            public TextItem createFromParcel(Parcel in) {
                return new TextItem(in);
            }

            @Override
            public TextItem[] newArray(int size) {
                return new TextItem[size];
            }
        };

        public ArrayList<BulletItemModel> getBulletItems() { return bulletItems; }

        public String getTitle() {
            return title;
        }

        public ArrayList<ViewDetailsInfoPopUpWidgetItemModel> getViewDetailsInfoPopUpWidgets() {
            return viewDetailsInfoPopUpWidgets;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeTypedList(bulletItems);
            dest.writeString(backgroundColor);
            dest.writeString(titleIconFont);
            dest.writeString(titleIconColor);
            dest.writeTypedList(viewDetailsInfoPopUpWidgets);
        }
    }

}
