/*
 * Models a question whose answer is one of several budget options. The meta data carries a
 * DataItem with the options shown to the user and the selected position or positions.
 * priceSuggestiveOptions holds the budget entries that the same selected position indexes into.
 * Every selection accessor reaches through getMetaData().getData(). shouldAddToCraObject is the
 * step that writes the chosen budget into MetaData's @Expose fields, so those fields hold the
 * picked option's values only after it has run. The question and its nested types travel through
 * Parcels, writing and reading their fields in the same order.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.models.ViewDetailsInfoPopUpWidgetItemModel;
import com.welbevia.welbevia.ucshared.StringResourceIds;

import java.util.ArrayList;

public class QuestionPriceSuggestiveModel extends QuestionBaseModel {

    /**
     * Holds the selection state and the budget fields that copyFromOption overwrites; it is read
     * from the Parcel right after the base fields.
     */
    @SerializedName("meta_data") @Expose private MetaData metaData;
    /**
     * Budget entries looked up by the selected index in shouldAddToCraObject; with selectedIndex
     * 2, the third entry's values are copied. setPriceSuggestiveOptions replaces the whole list
     * rather than merging into it.
     */
    public ArrayList<PriceSuggestiveOption> priceSuggestiveOptions = new ArrayList<>();

    /**
     * Must read in the order writeToParcel writes: base fields first via super, then metaData,
     * then the option list.
     */
    public QuestionPriceSuggestiveModel(Parcel in) {
        super(in);
        metaData = in.readParcelable(MetaData.class.getClassLoader());
        priceSuggestiveOptions = in.createTypedArrayList(PriceSuggestiveOption.CREATOR);
    }

    public MetaData getMetaData() {
        return metaData;
    }

    /**
     * Returns -1 until a choice is made, since DataItem starts selectedIndex at -1.
     */
    public int getSelectedIndex() {
        return getMetaData().getData().getSelectedIndex();
    }

    public boolean isPriceShown() {
        return getMetaData().getData().isShowPrice();
    }

    /**
     * Never null, because DataItem's getter stores a fresh empty list in place of a null one;
     * adding to the result changes the stored selection.
     */
    public ArrayList<Integer> getSelectedIndices() {
        return getMetaData().getData().getSelectedIndices();
    }

    public void setSelectedIndices(ArrayList<Integer> selectedIndices) {
        getMetaData().getData().setSelectedIndices(selectedIndices);
    }

    /**
     * Returns the display options straight from the parsed data; this may be null, since
     * DataItem's getter has no null guard.
     */
    public ArrayList<OptionItem> getOptionItems() {
        return getMetaData().getData().getOptions();
    }

    public ArrayList<PriceSuggestiveOption> getPriceSuggestiveOptions() {
        return priceSuggestiveOptions;
    }

    public void setPriceSuggestiveOptions(ArrayList<PriceSuggestiveOption> priceSuggestiveOptions) {
        this.priceSuggestiveOptions = priceSuggestiveOptions;
    }

    /**
     * Only records the position; the budget fields are copied later, by shouldAddToCraObject.
     */
    public void setSelectedIndex(int selectedIndex) {
        getMetaData().getData().setSelectedIndex(selectedIndex);
    }

    /**
     * This question contributes no answer tags.
     */
    @Override
    public String getAnswerTags() {
        return null;
    }

    @Override
    public boolean shouldAddToCraObject() {
        // Nothing picked (-1, an optional budget left alone) leaves the question out; a null entry
        // at the picked position does too.
        return getSelectedIndex() >= 0 && MetaData.applyOption(getMetaData(), getPriceSuggestiveOptions().get(getSelectedIndex()));
    }

    @Override
    public QuestionValidationModel validateAnswer(int revisedEstimatePrice, float revisedEstimateQuantity, String originalAddress) {
        QuestionValidationModel questionValidationModel = new QuestionValidationModel();
        // Any index of -1 or below counts as no answer, and an optional question passes even with
        // nothing picked. For example, a required question with selectedIndex -1 is invalid with
        // the select-an-option message, while selectedIndex 0 makes it valid.
        if (isRequired() && getSelectedIndex() <= -1) {
            questionValidationModel.setValid(false);
            questionValidationModel.setErrorMessage(UcSharedApplication.context.
                    getString(StringResourceIds.select_an_option));
        } else {
            questionValidationModel.setValid(true);
        }

        return questionValidationModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must mirror the Parcel constructor; super goes first so the base
        // model's fields come before metaData.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(metaData, flags);
        dest.writeTypedList(priceSuggestiveOptions);
    }

    public static class DataItem implements Parcelable {
        @SerializedName("show_price") private boolean showPrice;
        /**
         * -1 means nothing is selected, and getSelectedIndex and validateAnswer treat any negative
         * value the same way.
         */
        public int selectedIndex = -1;
        @SerializedName("options") private ArrayList<OptionItem> options;
        public int selectionCount = 0;
        public int selectionLimit = 0;
        public String label;
        public ArrayList<Integer> selectedIndices = new ArrayList<>();

        /**
         * Reads the fields in the exact order writeToParcel writes them: the flag byte, the
         * options, the three ints, the label, then the index list.
         */
        public DataItem(Parcel in) {
            showPrice = in.readByte() != 0;
            options = in.createTypedArrayList(OptionItem.CREATOR);
            selectedIndex = in.readInt();
            selectionCount = in.readInt();
            selectionLimit = in.readInt();
            label = in.readString();
            // readArrayList yields null when a null list was written, and getSelectedIndices then
            // replaces it with an empty list.
            selectedIndices = in.readArrayList(Integer.class.getClassLoader());
        }

        public ArrayList<Integer> getSelectedIndices() {
            if (selectedIndices == null) {
                selectedIndices = new ArrayList<>();
            }
            return selectedIndices;
        }

        public void setSelectedIndices(ArrayList<Integer> selectedIndices) {
            this.selectedIndices = selectedIndices;
        }

        public ArrayList<OptionItem> getOptions() {
            return options;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        public boolean isShowPrice() {
            return showPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans travel as one byte, 1 for true and 0 for false, and the constructor decodes
            // any non-zero byte as true.
            dest.writeByte((byte) (showPrice ? 1 : 0));
            dest.writeTypedList(options);
            dest.writeInt(selectedIndex);
            dest.writeInt(selectionCount);
            dest.writeInt(selectionLimit);
            dest.writeString(label);
            dest.writeList(selectedIndices);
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

    public static class OptionItem implements Parcelable {
        @SerializedName("price_tag") private int priceTag;
        @SerializedName("title") private String title;
        @SerializedName("price_suffix") private String priceSuffix;
        @SerializedName("desc") private String description;
        @SerializedName("info_popup_text") private String infoPopupText;
        @SerializedName("images") private ArrayList<PictureObject> images;
        @SerializedName("package_details") private ArrayList<SingleSelectAndMultiSelectOptionModel.PackageDetails> bulletItems;
        @SerializedName("view_details") private ArrayList<ViewDetailsInfoPopUpWidgetItemModel> viewDetailsInfoPopUpWidgets;
        public boolean isSelected;

        /**
         * Read order matches writeToParcel, with priceSuffix read last even though it is declared
         * third among the fields.
         */
        public OptionItem(Parcel in) {
            priceTag = in.readInt();
            title = in.readString();
            description = in.readString();
            infoPopupText = in.readString();
            images = in.createTypedArrayList(PictureObject.CREATOR);
            viewDetailsInfoPopUpWidgets = in.createTypedArrayList(ViewDetailsInfoPopUpWidgetItemModel.CREATOR);
            bulletItems = in.createTypedArrayList(SingleSelectAndMultiSelectOptionModel.PackageDetails.CREATOR);
            isSelected = in.readByte() != 0;
            priceSuffix = in.readString();
        }

        public ArrayList<SingleSelectAndMultiSelectOptionModel.PackageDetails> getBulletItems() {
            return bulletItems;
        }

        public String getDescription() {
            // Never returns null: a null or empty description comes back empty, so views can use
            // it directly.
            return TextUtils.isEmpty(description)?"":description;
        }

        public ArrayList<PictureObject> getImages() {
            return images;
        }

        /**
         * Has the same null guard as getDescription and getTitle; getInfoPopupText and the list
         * getters have none and can return null.
         */
        public String getPriceSuffix() {
            return TextUtils.isEmpty(priceSuffix)?"":priceSuffix;
        }

        public String getInfoPopupText() {
            return infoPopupText;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getPriceTag() {
            return priceTag;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title)?"":title;
        }

        public ArrayList<ViewDetailsInfoPopUpWidgetItemModel> getViewDetailsInfoPopUpWidgets() {
            return viewDetailsInfoPopUpWidgets;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(priceTag);
            dest.writeString(title);
            dest.writeString(description);
            dest.writeString(infoPopupText);
            dest.writeTypedList(images);
            dest.writeTypedList(viewDetailsInfoPopUpWidgets);
            dest.writeTypedList(bulletItems);
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeString(priceSuffix);
        }

        public static final Creator<OptionItem> CREATOR = new Creator<OptionItem>() {
            @Override
            public OptionItem createFromParcel(Parcel in) {
                return new OptionItem(in);
            }

            @Override
            public OptionItem[] newArray(int size) {
                return new OptionItem[size];
            }
        };
    }

    public static class MetaData implements Parcelable {
        @Expose @SerializedName("min_budget") private int minBudget;
        @Expose @SerializedName("max_budget") private int maxBudget;
        @Expose @SerializedName("unit") private String unit;
        @Expose @SerializedName("price_tag") private int priceTag;
        @Expose @SerializedName("title") private String title;
        @SerializedName("type") private String questionType;
        @SerializedName("data") private DataItem data;

        public MetaData(Parcel in) {
            questionType = in.readString();
            data = in.readParcelable(DataItem.class.getClassLoader());
            minBudget = in.readInt();
            maxBudget = in.readInt();
            unit = in.readString();
            priceTag = in.readInt();
            title = in.readString();
        }

        public DataItem getData() {
            return data;
        }

        /**
         * Static entry point used by shouldAddToCraObject. It calls copyFromOption on source, so
         * source must be non-null.
         */
        public static boolean applyOption(MetaData source, PriceSuggestiveOption option) {
            return source.copyFromOption(option);
        }

        // Copies the chosen option's budget details into the exposed fields; false when no option is given.
        public final boolean copyFromOption(PriceSuggestiveOption option) {
            // A null option leaves all five budget fields at their previous values.
            if (option != null) {
                minBudget = option.getMinBudget();
                maxBudget = option.getMaxBudget();
                unit = option.getUnit();
                priceTag = option.getPriceTag();
                title = option.getTitle();
                return true;
            } else {
                return false;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the type and the data first, then the budget fields; the Parcel constructor
            // reads them back in this same sequence.
            dest.writeString(questionType);
            dest.writeParcelable(data, flags);
            dest.writeInt(minBudget);
            dest.writeInt(maxBudget);
            dest.writeString(unit);
            dest.writeInt(priceTag);
            dest.writeString(title);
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

    @Override
    public int describeContents() {
        return 0;
    }

}
