/*
 * Holds one selectable package item as it arrives in JSON: Gson fills each field through its
 * @SerializedName key, and nested Parcelable types let the item pass between Android components.
 * NewPackageItemModel is the root and owns price, configuration, display metadata, catalog filters
 * and an optional tap action whose bottom sheet can list variants. Callers also keep per-item
 * state on it through selected, selectedKey, lookUpPrice and the filter lists. serializeSelection
 * turns the current variant or filter choice into a JSON string, and parseVariantUiInfos or
 * parseFilterCatalogList turns such a string back into a list. Each Parcelable here writes its
 * fields in one fixed order and reads them back in that same order in its Parcel constructor.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.welbevia.welbevia.ucshared.models.PackageCartItem;
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Root item model: Gson builds it through the empty constructor, and Android rebuilds it through
 * CREATOR and the Parcel constructor.
 */
public class NewPackageItemModel implements Parcelable {
    @SerializedName("ratings_and_reviews")
    private List<RatingAndReviewModel> ratingsAndReviews;
    @SerializedName("customer_ratings")
    private CustomerRatingsModel customerRatings;
    @SerializedName("item_key")
    private String itemKey;
    @SerializedName("item_type")
    private PackageCartItem.ItemType itemType;
    @SerializedName("title")
    private String title;
    @SerializedName("title_color")
    private String titleColor;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("paid_tag")
    private TagModel paidTag;
    @SerializedName("select_button")
    private SelectButtonModel selectButtonModel;
    @SerializedName("config")
    private ConfigModel itemConfiguration;
    /**
     * The JSON may omit this, so callers must check getPrice() for null before reading any amount.
     */
    @SerializedName("price")
    @Nullable
    private PriceModel price;
    /**
     * The key is discount_per, but the value is a whole DiscountModel object. No getter exposes
     * it; it is only carried through the parcel.
     */
    @SerializedName("discount_per")
    private DiscountModel discount;
    @SerializedName("meta_data")
    private MetaData metaData;
    @SerializedName("item_group")
    private ItemGroup itemGroup;
    @SerializedName("unique_item_id")
    private String uniqueItemId;
    public String selectedKey;
    /**
     * Public and unannotated like selectedKey; Gson uses the name lookUpPrice, and the parcel
     * carries it as a Parcelable.
     */
    public LookUpPriceModel lookUpPrice;
    /**
     * Gson reads this from the catalog_ids key even though the Java name carries a "selected"
     * prefix.
     */
    @SerializedName("catalog_ids")
    private ArrayList<CatalogIds> selectedCatalogIds;
    /**
     * When no bottom-sheet variants exist, serializeSelection encodes this list, and
     * parseFilterCatalogList decodes it. Setting it to null makes serializeSelection return null
     * in that case.
     */
    @SerializedName("filter_catalog_list")
    private List<FilterCatalogList> filterCatalogList;
    @SerializedName("duration")
    private Duration duration;
    /**
     * Public flag that the parcel stores as a single byte, 1 or 0.
     */
    public boolean selected;
    @SerializedName("save_text")
    private String saveText;
    @SerializedName("save_icon")
    private IconModel saveIcon;
    @SerializedName("discount_ids")
    private List<String> discountIds;
    @SerializedName("free_catalog_ids")
    private List<String> freeCatalogIds;
    @SerializedName("item_subtype")
    private PackageCartItem.ServiceItemSubtype serviceItemSubtype;
    @SerializedName("tags")
    private List<String> tags;
    /**
     * When this holds a bottom sheet with a variant list, hasBottomSheetVariants becomes true and
     * serializeSelection encodes those variants instead of filterCatalogList.
     */
    @SerializedName("tap_action")
    @Nullable
    private CartTapAction tapAction;
    @SerializedName("plan_id")
    @Nullable
    private String carePackagePlanId;
    @SerializedName("bundle_id")
    private String bundleId;

    /**
     * This field is set only through setSecondaryFilterCatalogs. writeToParcel does not write it,
     * so an item rebuilt from a parcel starts with it null.
     */
    public List<FilterCatalogList> secondaryFilterCatalogs;

    /**
     * Gson calls this no-arg constructor and then assigns fields by reflection; every field starts
     * at its Java default.
     */
    public NewPackageItemModel() {

    }

    @Nullable
    public CartTapAction getTapAction() {
        return tapAction;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getUniqueItemId() {
        return uniqueItemId;
    }

    @Nullable
    public List<VariantUiInfo> parseVariantUiInfos(@Nullable String serializedVariantSelection) {
        List<VariantUiInfo> variantUiInfos = null;
        if (serializedVariantSelection != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<VariantUiInfo>>() {
            }.getType();
            // Gson returns null for the JSON literal null and throws JsonSyntaxException on
            // malformed text; this method catches neither. Transient offerInfos and prices come
            // back null on each entry.
            variantUiInfos = gson.fromJson(serializedVariantSelection, type);
        }
        return variantUiInfos;
    }

    /**
     * Short-circuits down the chain tapAction, its data, the bottom sheet info and the variant
     * list, and stops at the first checked null. It is true whenever a variant list exists, even
     * an empty one. serializeSelection relies on this check to reach the variant list without
     * further tests.
     */
    public boolean hasBottomSheetVariants() {
        return tapAction != null && tapAction.getData() != null && tapAction.getData().getBottomSheetInfo() != null && tapAction.getData().getBottomSheetInfo().getData().getVariantUiInfos() != null;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    /**
     * Storing a list parsed by parseFilterCatalogList here restores a saved filter choice. Null is
     * allowed.
     */
    public void setFilterCatalogList(@Nullable List<FilterCatalogList> filterCatalogList) {
        this.filterCatalogList = filterCatalogList;
    }

    public void setItemConfiguration(ConfigModel itemConfiguration) {
        this.itemConfiguration = itemConfiguration;
    }

    public void setLookUpPrice(LookUpPriceModel lookUpPrice) {
        this.lookUpPrice = lookUpPrice;
    }

    public void setPrice(@Nullable PriceModel price) {
        this.price = price;
    }

    public void setSecondaryFilterCatalogs(List<FilterCatalogList> secondaryFilterCatalogs) {
        this.secondaryFilterCatalogs = secondaryFilterCatalogs;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getBundleId() {
        return bundleId;
    }

    @Nullable
    public String getCarePackagePlanId() {
        return carePackagePlanId;
    }

    public ArrayList<CatalogIds> getSelectedCatalogIds() {
        return selectedCatalogIds;
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel; the nested models below
     * do the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getDiscountIds() {
        return discountIds;
    }

    public Duration getDuration() {
        return duration;
    }

    public List<FilterCatalogList> getFilterCatalogList() {
        return filterCatalogList;
    }

    public List<String> getFreeCatalogIds() {
        return freeCatalogIds;
    }

    public ConfigModel getItemConfiguration() {
        return itemConfiguration;
    }

    public ItemGroup getItemGroup() {
        return itemGroup;
    }

    public String getItemKey() {
        return itemKey;
    }

    public PackageCartItem.ItemType getItemType() {
        return itemType;
    }

    @Nullable
    public String serializeSelection() {
        if (hasBottomSheetVariants()) {
            Gson gson = new Gson();
            // Gson writes only non-null fields by default. Each variant object therefore holds at
            // most id, template_type, price_info, tag, quantity and display_name. The transient
            // offerInfos and prices are left out.
            return gson.toJson(tapAction.getData().getBottomSheetInfo().getData().getVariantUiInfos());
        } else if (filterCatalogList != null) {
            Gson gson = new Gson();
            // Each entry carries filter_id and catalogs, plus enabled and selected under their
            // Java names, so the choice flags survive the JSON round trip.
            return gson.toJson(filterCatalogList);
        } else return null;
    }

    public LookUpPriceModel getLookUpPrice() {
        return lookUpPrice;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public TagModel getPaidTag() {
        return paidTag;
    }

    @Nullable
    public PriceModel getPrice() {
        return price;
    }

    public List<RatingAndReviewModel> getRatingsAndReviews() {
        return ratingsAndReviews;
    }

    public IconModel getSaveIcon() {
        return saveIcon;
    }

    @Nullable
    public List<FilterCatalogList> parseFilterCatalogList(@Nullable String serializedFilterCatalogList) {
        // This local shadows the field of the same name, so the assignment below never touches
        // this.filterCatalogList.
        List<FilterCatalogList> filterCatalogList = null;
        if (serializedFilterCatalogList != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<FilterCatalogList>>() {
            }.getType();
            filterCatalogList = gson.fromJson(serializedFilterCatalogList, type);
        }
        return filterCatalogList;
    }

    public List<FilterCatalogList> getSecondaryFilterCatalogs() {
        return secondaryFilterCatalogs;
    }

    public SelectButtonModel getSelectButtonModel() {
        return selectButtonModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uniqueItemId);
        dest.writeString(this.itemKey);
        dest.writeSerializable(this.itemType);
        dest.writeString(this.title);
        dest.writeString(this.titleColor);
        dest.writeParcelable(this.itemConfiguration, flags);
        dest.writeParcelable(this.price, flags);
        dest.writeParcelable(this.discount, flags);
        dest.writeParcelable(this.metaData, flags);
        dest.writeParcelable(this.itemGroup, flags);
        dest.writeString(this.selectedKey);
        dest.writeParcelable(this.lookUpPrice, flags);
        dest.writeTypedList(this.selectedCatalogIds);
        dest.writeTypedList(this.filterCatalogList);
        dest.writeParcelable(this.duration, flags);
        // The boolean is stored as a byte of 1 or 0; the constructor maps any non-zero byte back
        // to true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.saveText);
        dest.writeParcelable(this.saveIcon, flags);
        dest.writeStringList(this.discountIds);
        dest.writeStringList(this.freeCatalogIds);
        dest.writeSerializable(this.serviceItemSubtype);
        dest.writeParcelable(this.customerRatings, flags);
        dest.writeTypedList(this.ratingsAndReviews);
        dest.writeParcelable(this.tapAction, flags);
        dest.writeString(this.carePackagePlanId);
        dest.writeString(this.bundleId);
        dest.writeString(this.subtitle);
        dest.writeParcelable(this.selectButtonModel, flags);
        dest.writeParcelable(this.paidTag, flags);
        dest.writeStringList(this.tags);
    }

    public PackageCartItem.ServiceItemSubtype getServiceItemSubtype() {
        return serviceItemSubtype;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getTags(){
        return tags;
    }

    /**
     * Must read in exactly the order writeToParcel writes. Each readParcelable gets the class
     * loader of the expected type so the nested class can be resolved during unmarshalling. Each
     * createTypedArrayList uses the element CREATOR, so a list written as null comes back null.
     */
    public NewPackageItemModel(Parcel in) {
        this.uniqueItemId = in.readString();
        this.itemKey = in.readString();
        // readSerializable returns Object. The cast holds because writeToParcel puts an ItemType
        // enum, or null, at this position.
        this.itemType = (PackageCartItem.ItemType) in.readSerializable();
        this.title = in.readString();
        this.titleColor = in.readString();
        this.itemConfiguration = in.readParcelable(ConfigModel.class.getClassLoader());
        this.price = in.readParcelable(PriceModel.class.getClassLoader());
        this.discount = in.readParcelable(DiscountModel.class.getClassLoader());
        this.metaData = in.readParcelable(MetaData.class.getClassLoader());
        this.itemGroup = in.readParcelable(ItemGroup.class.getClassLoader());
        this.selectedKey = in.readString();
        this.lookUpPrice = in.readParcelable(LookUpPriceModel.class.getClassLoader());
        this.selectedCatalogIds = in.createTypedArrayList(CatalogIds.CREATOR);
        this.filterCatalogList = in.createTypedArrayList(FilterCatalogList.CREATOR);
        this.duration = in.readParcelable(Duration.class.getClassLoader());
        this.selected = in.readByte() != 0;
        this.saveText = in.readString();
        this.saveIcon = in.readParcelable(IconModel.class.getClassLoader());
        this.discountIds = in.createStringArrayList();
        this.freeCatalogIds = in.createStringArrayList();
        this.serviceItemSubtype = (PackageCartItem.ServiceItemSubtype) in.readSerializable();
        this.customerRatings = in.readParcelable(CustomerRatingsModel.class.getClassLoader());
        this.ratingsAndReviews = in.createTypedArrayList(RatingAndReviewModel.CREATOR);
        this.tapAction = in.readParcelable(CartTapAction.class.getClassLoader());
        this.carePackagePlanId = in.readString();
        this.bundleId = in.readString();
        this.subtitle = in.readString();
        this.selectButtonModel = in.readParcelable(SelectButtonModel.class.getClassLoader());
        this.paidTag = in.readParcelable(TagModel.class.getClassLoader());
        this.tags = in.createStringArrayList();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild items from a parcel. newArray
     * supports typed array creation.
     */
    public static final Creator<NewPackageItemModel> CREATOR = new Creator<NewPackageItemModel>() {
        @Override public NewPackageItemModel createFromParcel(Parcel source) {
            return new NewPackageItemModel(source);
        }

        @Override public NewPackageItemModel[] newArray(int size) {
            return new NewPackageItemModel[size];
        }
    };

    /**
     * Discount tag data. Its only constructor takes a Parcel, so Gson creates it without running a
     * constructor and fills the five fields by reflection.
     */
    public static class DiscountModel implements Parcelable {
        @SerializedName("is_tag_applied")
        private boolean isApplied;
        @SerializedName("value")
        private int value;
        @SerializedName("value_string")
        private String displayValue;
        @SerializedName("value_color")
        private String valueColor;
        @SerializedName("tag_color")
        private String backgroundColor;

        public DiscountModel(Parcel in) {
            this.isApplied = in.readByte() != 0;
            this.value = in.readInt();
            this.displayValue = in.readString();
            this.valueColor = in.readString();
            this.backgroundColor = in.readString();
        }

        @Override public int describeContents() {
            return 0;
        }

        /**
         * Writes the boolean as a byte and the int, then the three strings, in the order the
         * Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (this.isApplied ? 1 : 0));
            dest.writeInt(this.value);
            dest.writeString(this.displayValue);
            dest.writeString(this.valueColor);
            dest.writeString(this.backgroundColor);
        }

        public static final Creator<DiscountModel> CREATOR = new Creator<DiscountModel>() {
            @Override
            public DiscountModel createFromParcel(Parcel source) {
                return new DiscountModel(source);
            }

            @Override
            public DiscountModel[] newArray(int size) {
                return new DiscountModel[size];
            }
        };
    }

    /**
     * Per-item configuration flags and quantities. Callers may change preSelected and
     * selectedQuantity after parsing, and writeToParcel carries those changes with the other
     * fields.
     */
    public static class ConfigModel implements Parcelable {
        @SerializedName("is_pre_selected")
        private boolean isPreSelected;
        @SerializedName("pre_selected_quantity")
        private int selectedQuantity;
        @SerializedName("is_add_button_enabled")
        private boolean showAddButton;
        @SerializedName("max_quantity")
        private int maxQuantity;
        @SerializedName("is_view_details_enabled")
        private boolean viewDetailEnabled;
        @SerializedName("skip_editable")
        private boolean skipEditable;
        /**
         * Gson uses the no-arg constructor, so this initializer runs and a missing show_duration
         * key leaves the flag true. The Parcel constructor overwrites it with the written byte.
         */
        @SerializedName("show_duration")
        private boolean showDuration = true;
        @SerializedName("type")
        private int type;

        public ConfigModel() {
        }

        public int getMaxQuantity() {
            return maxQuantity;
        }

        public int getType() {
            return type;
        }

        public int getSelectedQuantity() {
            return selectedQuantity;
        }

        public boolean isPreSelected() {
            return isPreSelected;
        }

        public boolean isShowDuration() {
            return showDuration;
        }

        @Override public int describeContents() {
            return 0;
        }

        public boolean isSkipEditable() {
            return skipEditable;
        }

        public boolean isViewDetailEnabled() {
            return viewDetailEnabled;
        }

        public void setPreSelected(boolean preSelected) {
            isPreSelected = preSelected;
        }

        public void setSelectedQuantity(int selectedQuantity) {
            this.selectedQuantity = selectedQuantity;
        }

        /**
         * Eight values, with booleans as bytes and ints as ints. The Parcel constructor below
         * reads them in the same order, so both lists must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (this.isPreSelected ? 1 : 0));
            dest.writeInt(this.selectedQuantity);
            dest.writeByte((byte) (this.showAddButton ? 1 : 0));
            dest.writeInt(this.maxQuantity);
            dest.writeByte((byte) (this.viewDetailEnabled ? 1 : 0));
            dest.writeByte((byte) (this.skipEditable ? 1 : 0));
            dest.writeByte((byte) (this.showDuration ? 1 : 0));
            dest.writeInt(this.type);
        }

        public ConfigModel(Parcel in) {
            this.isPreSelected = in.readByte() != 0;
            this.selectedQuantity = in.readInt();
            this.showAddButton = in.readByte() != 0;
            this.maxQuantity = in.readInt();
            this.viewDetailEnabled = in.readByte() != 0;
            this.skipEditable = in.readByte() != 0;
            this.showDuration = in.readByte() != 0;
            this.type = in.readInt();
        }

        public static final Creator<ConfigModel> CREATOR = new Creator<ConfigModel>() {
            @Override
            public ConfigModel createFromParcel(Parcel source) {
                return new ConfigModel(source);
            }

            @Override
            public ConfigModel[] newArray(int size) {
                return new ConfigModel[size];
            }
        };
    }

    /**
     * The group an item belongs to. equals and hashCode let instances serve as keys in hash-based
     * maps and sets.
     */
    public static class ItemGroup implements Parcelable {
        @SerializedName("name")
        private String name;
        @SerializedName("key")
        private String key;
        @SerializedName("zero_amount_text")
        private String zeroAmountText;
        /**
         * Gson matches this by the name amountSets because it has no annotation. It is not
         * parcelled, so a group rebuilt from a parcel gets a fresh empty list from this
         * initializer. With no no-arg constructor, Gson skips the initializer, so a parsed group
         * holds null here unless the JSON supplies the key.
         */
        public ArrayList<ArrayList<Double>> amountSets = new ArrayList<>();

        public ItemGroup(Parcel in) {
            this.name = in.readString();
            this.key = in.readString();
            this.zeroAmountText = in.readString();
        }

        public String getKey() {
            return key;
        }

        public String getZeroAmountText() {
            return zeroAmountText;
        }

        @Override public int describeContents() {
            return 0;
        }

        /**
         * Requires the exact same runtime class, so subclasses never match. It then requires name,
         * key and zeroAmountText to be equal by String.equals.
         */
        @Override public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || obj.getClass() != this.getClass()) return false;
            ItemGroup itemGroup = ((ItemGroup) obj);
            return (itemGroup.name.equals(this.name) &&
                    itemGroup.key.equals(this.key) &&
                    itemGroup.zeroAmountText.equals(this.zeroAmountText));
        }

        /**
         * Hashes only the key. This stays consistent with equals because equal groups always share
         * a key; groups that differ only in name or zeroAmountText fall into the same bucket.
         */
        @Override public int hashCode() {
            return getKey().hashCode();
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.key);
            dest.writeString(this.zeroAmountText);
        }

        public static final Creator<ItemGroup> CREATOR = new Creator<ItemGroup>() {
            @Override public ItemGroup createFromParcel(Parcel source) {
                return new ItemGroup(source);
            }

            @Override public ItemGroup[] newArray(int size) {
                return new ItemGroup[size];
            }
        };
    }

    /**
     * Pairs an icon code with its color, and the parcel writes them as two strings in field order.
     */
    public static class IconModel implements Parcelable {
        @SerializedName("code")
        private String icon;
        @SerializedName("color")
        private String color;

        public IconModel(Parcel in) {
            this.icon = in.readString();
            this.color = in.readString();
        }

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.icon);
            dest.writeString(this.color);
        }

        public static final Creator<IconModel> CREATOR = new Creator<IconModel>() {
            @Override public IconModel createFromParcel(Parcel source) {
                return new IconModel(source);
            }

            @Override public IconModel[] newArray(int size) {
                return new IconModel[size];
            }
        };
    }

    /**
     * One filter id with its catalog list, plus two UI flags. filterId and catalogs are
     * package-private, so code outside this package reads them through the getters.
     */
    public static class FilterCatalogList implements Parcelable {
        @SerializedName("filter_id")
        String filterId;
        @SerializedName("catalogs")
        ArrayList<CatalogIds> catalogs;
        public boolean enabled;
        public boolean selected;

        public FilterCatalogList(String filterId, ArrayList<CatalogIds> catalogs) {
            this.filterId = filterId;
            this.catalogs = catalogs;
        }

        public ArrayList<CatalogIds> getCatalogs() {
            return catalogs;
        }

        public String getFilterId() {
            return filterId;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isEnabled() {
            return enabled;
        }

        @Override public int describeContents() {
            return 0;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Matches only another FilterCatalogList whose filterId and catalogs are non-null and
         * equal to this one's. ArrayList.equals compares the CatalogIds entries pairwise, in
         * order. enabled and selected are ignored, so a selected and an unselected copy of the
         * same filter compare equal. If any of the four references is null, the result is false.
         */
        @Override public boolean equals(Object obj) {
            if (!(obj instanceof FilterCatalogList)) {
                return false;
            } else {
                FilterCatalogList other = (FilterCatalogList) obj;
                return other.filterId != null && filterId != null && other.catalogs != null && catalogs != null && other.filterId.equals(filterId) && other.catalogs.equals(catalogs);
            }
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * catalogs goes through writeTypedList so the constructor can rebuild it with
         * CatalogIds.CREATOR. The two flags follow as bytes.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.filterId);
            dest.writeTypedList(this.catalogs);
            dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        }

        public FilterCatalogList(Parcel in) {
            this.filterId = in.readString();
            this.catalogs = in.createTypedArrayList(CatalogIds.CREATOR);
            this.enabled = in.readByte() != 0;
            this.selected = in.readByte() != 0;
        }

        public static final Creator<FilterCatalogList> CREATOR = new Creator<FilterCatalogList>() {
            @Override public FilterCatalogList createFromParcel(Parcel source) {
                return new FilterCatalogList(source);
            }

            @Override public FilterCatalogList[] newArray(int size) {
                return new FilterCatalogList[size];
            }
        };
    }

    /**
     * Display data grouped under meta_data. Gson fills it through the no-arg constructor, so
     * highlightedTexts keeps its empty list unless the JSON supplies one.
     */
    public static class MetaData implements Parcelable {
        @SerializedName("bullets")
        @Nullable
        private ArrayList<BulletModel> bullets;
        @SerializedName("images")
        private ArrayList<PhotoEntity> images;
        @SerializedName("icon")
        private IconModel icon;
        @SerializedName("description")
        private DescriptionModel description;
        @SerializedName("image_url")
        private PhotoEntity image;
        @SerializedName("card_color")
        private String cardColor;
        @SerializedName("rating")
        private RatingModel rating;
        @SerializedName("border_color")
        private String borderColor;
        @SerializedName("sections_list")
        private ArrayList<String> comboSections;
        @SerializedName("video_id")
        private String videoId;
        @SerializedName("tag")
        private TagModel tag;
        @SerializedName("media")
        private Media media;
        @SerializedName("brand")
        private String brand;

        /**
         * Holds text pieces built at runtime. FlaggedText is not Parcelable and writeToParcel
         * skips this list, so a MetaData rebuilt from a parcel starts with an empty list.
         */
        public ArrayList<FlaggedText> highlightedTexts = new ArrayList<>();

        public MetaData() {

        }

        public String getBorderColor() {
            return borderColor;
        }

        public ArrayList<BulletModel> getBullets() {
            return bullets;
        }

        public String getCardColor() {
            return cardColor;
        }

        public DescriptionModel getDescription() {
            return description;
        }

        @Override public int describeContents() {
            return 0;
        }

        public ArrayList<FlaggedText> getHighlightedTexts() {
            return highlightedTexts;
        }

        public IconModel getIcon() {
            return icon;
        }

        public PhotoEntity getImage() {
            return image;
        }

        public Media getMedia() {
            return media;
        }

        public TagModel getTag() {
            return tag;
        }

        public void setHighlightedTexts(ArrayList<FlaggedText> highlightedTexts) {
            this.highlightedTexts = highlightedTexts;
        }

        public void setMedia(Media media) {
            this.media = media;
        }

        /**
         * The order starts with videoId and tag rather than following the field declarations, and
         * the Parcel constructor mirrors it exactly. bullets uses writeList, which tags every
         * element with its type, while images uses writeTypedList.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.videoId);
            dest.writeParcelable(this.tag, flags);
            dest.writeList(this.bullets);
            dest.writeTypedList(this.images);
            dest.writeParcelable(this.image, flags);
            dest.writeParcelable(this.icon, flags);
            dest.writeParcelable(this.description, flags);
            dest.writeString(this.cardColor);
            dest.writeParcelable(this.rating, flags);
            dest.writeString(this.borderColor);
            dest.writeStringList(this.comboSections);
            dest.writeParcelable(this.media, flags);
            dest.writeString(this.brand);
        }

        public MetaData(Parcel in) {
            this.videoId = in.readString();
            this.tag = in.readParcelable(TagModel.class.getClassLoader());
            // A fresh list is created before readList fills it. bullets is therefore non-null
            // after unparcelling, even when the writer held null.
            this.bullets = new ArrayList<>();
            in.readList(this.bullets, FlaggedText.class.getClassLoader());
            this.images = in.createTypedArrayList(PhotoEntity.CREATOR);
            this.image = in.readParcelable(PhotoEntity.class.getClassLoader());
            this.icon = in.readParcelable(IconModel.class.getClassLoader());
            this.description = in.readParcelable(DescriptionModel.class.getClassLoader());
            this.cardColor = in.readString();
            this.rating = in.readParcelable(RatingModel.class.getClassLoader());
            this.borderColor = in.readString();
            this.comboSections = in.createStringArrayList();
            this.media = in.readParcelable(Media.class.getClassLoader());
            this.brand = in.readString();
        }

        public static final Creator<MetaData> CREATOR = new Creator<MetaData>() {
            @Override public MetaData createFromParcel(Parcel source) {
                return new MetaData(source);
            }

            @Override public MetaData[] newArray(int size) {
                return new MetaData[size];
            }
        };
    }

    /**
     * Amounts are typed as Number so both JSON integers and decimals parse. The int getters
     * truncate with intValue, so a value of 499.99 reads as 499.
     */
    public static class PriceModel implements Parcelable {
        @SerializedName("pre_discount_value")
        private Number oldPrice;
        @SerializedName("pre_discount_value_color")
        private String oldPriceColor;
        @SerializedName("post_discount_value")
        private Number newPrice;
        @SerializedName("post_discount_value_color")
        private String newPriceColor;
        @SerializedName("time_based_discount_value")
        private Number happyHourPrice;
        @SerializedName("price_info_text")
        private String priceInfoText;

        @Override public int describeContents() {
            return 0;
        }

        /**
         * Each Number goes through writeSerializable, which keeps its concrete class. A null
         * writes a marker that readSerializable turns back into null.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(this.oldPrice);
            dest.writeString(this.oldPriceColor);
            dest.writeSerializable(this.newPrice);
            dest.writeString(this.newPriceColor);
            dest.writeSerializable(this.happyHourPrice);
            dest.writeString(this.priceInfoText);
        }

        public PriceModel(Parcel in) {
            this.oldPrice = (Number) in.readSerializable();
            this.oldPriceColor = in.readString();
            this.newPrice = (Number) in.readSerializable();
            this.newPriceColor = in.readString();
            this.happyHourPrice = (Number) in.readSerializable();
            this.priceInfoText = in.readString();
        }

        public static final Creator<PriceModel> CREATOR = new Creator<PriceModel>() {
            @Override public PriceModel createFromParcel(Parcel source) {
                return new PriceModel(source);
            }

            @Override public PriceModel[] newArray(int size) {
                return new PriceModel[size];
            }
        };

        /**
         * A missing pre_discount_value reads as 0 instead of null; getNewPrice does the same for
         * post_discount_value.
         */
        public int getOldPrice() {
            return oldPrice != null ? oldPrice.intValue() : 0;
        }

        public int getNewPrice() {
            return newPrice != null ? newPrice.intValue() : 0;
        }

        /**
         * Uses the time-based price when present and otherwise falls back to newPrice. With
         * happyHourPrice 399 and newPrice 499, the result is 399; with happyHourPrice absent, it
         * is 499.
         */
        public int getEffectivePrice() {
            return happyHourPrice != null ? happyHourPrice.intValue() : newPrice.intValue();
        }

        public String getOldPriceColor() {
            return oldPriceColor;
        }

        public String getNewPriceColor() {
            return newPriceColor;
        }

        public String getPriceInfoText() {
            return priceInfoText;
        }
    }

    /**
     * What a tap on the item triggers: type names the action and data carries its payload. The
     * fields are final, so only Gson, by reflection, or the Parcel constructor sets them.
     */
    public static class CartTapAction implements Parcelable {
        @SerializedName("type")
        @Nullable
        private final TapActionType type;

        @SerializedName("data")
        private final TapActionData data;

        public CartTapAction(Parcel in) {
            this.type = (TapActionType) in.readSerializable();
            this.data = in.readParcelable(TapActionData.class.getClassLoader());
        }

        public TapActionData getData() {
            return data;
        }

        @Nullable
        public TapActionType getType() {
            return type;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(this.type);
            dest.writeParcelable(this.data, flags);
        }

        public static final Creator<CartTapAction> CREATOR = new Creator<CartTapAction>() {
            @Override public CartTapAction createFromParcel(Parcel source) {
                return new CartTapAction(source);
            }

            @Override public CartTapAction[] newArray(int size) {
                return new CartTapAction[size];
            }
        };
    }

    /**
     * Payload of a tap action, holding an optional bottom sheet and a bundle id; the parcel
     * carries both in that order.
     */
    public static class TapActionData implements Parcelable {
        @SerializedName("bottom_sheet_info")
        private final BottomSheetInfo bottomSheetInfo;
        @SerializedName("bundle_id")
        private String bundleId;

        public TapActionData(Parcel in) {
            this.bottomSheetInfo = in.readParcelable(BottomSheetInfo.class.getClassLoader());
            this.bundleId = in.readString();
        }

        public BottomSheetInfo getBottomSheetInfo() {
            return bottomSheetInfo;
        }

        public String getBundleId() {
            return bundleId;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.bottomSheetInfo, flags);
            dest.writeString(this.bundleId);
        }

        public static final Creator<TapActionData> CREATOR = new Creator<TapActionData>() {
            @Override public TapActionData createFromParcel(Parcel source) {
                return new TapActionData(source);
            }

            @Override public TapActionData[] newArray(int size) {
                return new TapActionData[size];
            }
        };
    }

    /**
     * Wraps the bottom-sheet payload. setData lets a caller replace it after parsing, and
     * hasBottomSheetVariants and serializeSelection then read the new data.
     */
    public static class BottomSheetInfo implements Parcelable {
        @SerializedName("type")
        @Nullable
        private final BottomSheetInfoType type;
        @SerializedName("data")
        private BottomSheetInfoData data;

        public BottomSheetInfo(Parcel in) {
            this.type = (BottomSheetInfoType) in.readSerializable();
            this.data = in.readParcelable(BottomSheetInfoData.class.getClassLoader());
        }

        public BottomSheetInfoData getData() {
            return data;
        }

        public void setData(BottomSheetInfoData data) {
            this.data = data;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(this.type);
            dest.writeParcelable(this.data, flags);
        }

        public static final Creator<BottomSheetInfo> CREATOR = new Creator<BottomSheetInfo>() {
            @Override public BottomSheetInfo createFromParcel(Parcel source) {
                return new BottomSheetInfo(source);
            }

            @Override public BottomSheetInfo[] newArray(int size) {
                return new BottomSheetInfo[size];
            }
        };
    }

    /**
     * Heading, offers, selection mode and variant list for a bottom sheet. Only variantUiInfos is
     * mutable; the other fields are final.
     */
    public static class BottomSheetInfoData implements Parcelable {
        @SerializedName("heading")
        private final String heading;
        @SerializedName("sub_heading")
        private final String subHeading;
        @SerializedName("offer_info")
        @Nullable
        private final List<BulletModel> offerInfos;
        @SerializedName("selection_type")
        @Nullable
        private final BottomSheetInfoSelectionType selectionType;
        /**
         * The list that hasBottomSheetVariants checks and serializeSelection encodes. It is not
         * final, so setVariantUiInfos can swap in a list decoded by parseVariantUiInfos.
         */
        @SerializedName("variants")
        private List<VariantUiInfo> variantUiInfos;

        /**
         * Typed lists come back null when they were written as null. selectionType is cast from
         * readSerializable, just as writeToParcel wrote it.
         */
        public BottomSheetInfoData(Parcel in) {
            this.heading = in.readString();
            this.subHeading = in.readString();
            this.offerInfos = in.createTypedArrayList(BulletModel.CREATOR);
            this.selectionType = (BottomSheetInfoSelectionType) in.readSerializable();
            this.variantUiInfos = in.createTypedArrayList(VariantUiInfo.CREATOR);
        }

        public String getHeading() {
            return heading;
        }

        @Nullable
        public List<BulletModel> getOfferInfos() {
            return offerInfos;
        }

        @Nullable
        public BottomSheetInfoSelectionType getSelectionType() {
            return selectionType;
        }

        public List<VariantUiInfo> getVariantUiInfos() {
            return variantUiInfos;
        }

        @Override public int describeContents() {
            return 0;
        }

        public void setVariantUiInfos(List<VariantUiInfo> variantUiInfos) {
            this.variantUiInfos = variantUiInfos;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.heading);
            dest.writeString(this.subHeading);
            dest.writeTypedList(this.offerInfos);
            dest.writeSerializable(this.selectionType);
            dest.writeTypedList(this.variantUiInfos);
        }

        public static final Creator<BottomSheetInfoData> CREATOR =
                new Creator<BottomSheetInfoData>() {
                    @Override public BottomSheetInfoData createFromParcel(Parcel source) {
                        return new BottomSheetInfoData(source);
                    }

                    @Override public BottomSheetInfoData[] newArray(int size) {
                        return new BottomSheetInfoData[size];
                    }
                };
    }

    /**
     * One variant choice shown in the bottom sheet. quantity is mutable through setQuantity, and
     * serializeSelection saves it in JSON.
     */
    public static class VariantUiInfo implements Parcelable {
        @SerializedName("id")
        private String id;
        @SerializedName("template_type")
        @Nullable
        private VariantUiTemplateType templateType;
        @SerializedName("price_info")
        private String priceInfo;
        @SerializedName("tag")
        private String tag;
        @SerializedName("quantity")
        private int quantity = 0;
        @SerializedName("display_name")
        private String displayName;

        /**
         * transient keeps Gson from reading or writing these two fields. They are filled only by
         * their setters or by the Parcel constructor, and JSON from serializeSelection never
         * contains them.
         */
        public transient List<BulletModel> offerInfos = null;
        public transient VariantPrices prices = null;

        public VariantUiInfo(Parcel in) {
            this.id = in.readString();
            this.templateType = (VariantUiTemplateType) in.readSerializable();
            this.priceInfo = in.readString();
            this.tag = in.readString();
            this.quantity = in.readInt();
            // Unlike the JSON path, the parcel does carry prices and offerInfos, so a variant
            // passed between components keeps them.
            this.prices = in.readParcelable(VariantPrices.class.getClassLoader());
            this.offerInfos = in.createTypedArrayList(BulletModel.CREATOR);
        }

        public List<BulletModel> getOfferInfos() {
            return offerInfos;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getId() {
            return id;
        }

        public String getPriceInfo() {
            return priceInfo;
        }

        @Override public int describeContents() {
            return 0;
        }

        public VariantPrices getPrices() {
            return prices;
        }

        public int getQuantity() {
            return quantity;
        }

        @Nullable
        public VariantUiTemplateType getTemplateType() {
            return templateType;
        }

        public void setOfferInfos(List<BulletModel> offerInfos) {
            this.offerInfos = offerInfos;
        }

        public void setPriceInfo(String priceInfo) {
            this.priceInfo = priceInfo;
        }

        public void setPrices(VariantPrices prices) {
            this.prices = prices;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * Seven values, in the order the Parcel constructor reads them. The transient fields are
         * included here even though Gson skips them.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeSerializable(this.templateType);
            dest.writeString(this.priceInfo);
            dest.writeString(this.tag);
            dest.writeInt(this.quantity);
            dest.writeParcelable(this.prices, flags);
            dest.writeTypedList(this.offerInfos);
        }

        public static final Creator<VariantUiInfo> CREATOR = new Creator<VariantUiInfo>() {
            @Override public VariantUiInfo createFromParcel(Parcel source) {
                return new VariantUiInfo(source);
            }

            @Override public VariantUiInfo[] newArray(int size) {
                return new VariantUiInfo[size];
            }
        };
    }

    /**
     * Tag text and three color strings, parcelled in declaration order.
     */
    public static class TagModel implements Parcelable {
        @SerializedName("text")
        private String text;
        @SerializedName("text_color")
        private String textColor;
        @SerializedName("tag_color")
        private String tagColor;
        @SerializedName("bg_color")
        private String bgColor;

        public TagModel(Parcel in) {
            this.text = in.readString();
            this.textColor = in.readString();
            this.tagColor = in.readString();
            this.bgColor = in.readString();
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getTagColor() {
            return tagColor;
        }

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.textColor);
            dest.writeString(this.tagColor);
            dest.writeString(this.bgColor);
        }

        public static final Creator<TagModel> CREATOR = new Creator<TagModel>() {
            @Override public TagModel createFromParcel(Parcel source) {
                return new TagModel(source);
            }

            @Override public TagModel[] newArray(int size) {
                return new TagModel[size];
            }
        };
    }

    /**
     * Both values arrive from JSON as strings and are parcelled as strings, so any number
     * formatting comes from the JSON text.
     */
    public static class CustomerRatingsModel implements Parcelable {
        @SerializedName("avg_ratings")
        private String averageRatings;
        @SerializedName("no_of_ratings")
        private String numRatings;

        public CustomerRatingsModel(Parcel in) {
            this.averageRatings = in.readString();
            this.numRatings = in.readString();
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.averageRatings);
            dest.writeString(this.numRatings);
        }

        public static final Creator<CustomerRatingsModel> CREATOR = new Creator<CustomerRatingsModel>() {
            @Override public CustomerRatingsModel createFromParcel(Parcel source) {
                return new CustomerRatingsModel(source);
            }

            @Override public CustomerRatingsModel[] newArray(int size) {
                return new CustomerRatingsModel[size];
            }
        };
    }

    /**
     * rating is kept as a raw Number. getRating returns it unconverted, possibly null, and the
     * parcel stores it through writeSerializable.
     */
    public static class RatingAndReviewModel implements Parcelable {
        @SerializedName("icon")
        private String icon;
        @SerializedName("rating")
        private Number rating;
        @SerializedName("text")
        private String text;

        public RatingAndReviewModel(Parcel in) {
            this.icon = in.readString();
            this.rating = (Number) in.readSerializable();
            this.text = in.readString();
        }

        public String getIcon() {
            return icon;
        }

        public Number getRating() {
            return rating;
        }

        public String getText() {
            return text;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.icon);
            dest.writeSerializable(this.rating);
            dest.writeString(this.text);
        }

        public static final Creator<RatingAndReviewModel> CREATOR = new Creator<RatingAndReviewModel>() {
            @Override public RatingAndReviewModel createFromParcel(Parcel source) {
                return new RatingAndReviewModel(source);
            }

            @Override public RatingAndReviewModel[] newArray(int size) {
                return new RatingAndReviewModel[size];
            }
        };
    }

    public enum TapActionType {
        @SerializedName("bottom_sheet")
        BOTTOM_SHEET,
        @SerializedName("plan_detail")
        PLAN_DETAIL;
    }

    /**
     * Has a single constant. Any other JSON value for bottom_sheet_info.type parses as null.
     */
    public enum BottomSheetInfoType {
        @SerializedName("variant_selection_info")
        VARIANT_SELECTION_INFO
    }

    /**
     * Selection mode of the bottom sheet, read through BottomSheetInfoData.getSelectionType.
     */
    public enum BottomSheetInfoSelectionType {
        @SerializedName("single_select")
        SINGLE_SELECT,
        @SerializedName("multi_select")
        MULTI_SELECT
    }

    /**
     * Layout choice for a variant, read through VariantUiInfo.getTemplateType.
     */
    public enum VariantUiTemplateType {
        @SerializedName("default")
        DEFAULT,
        @SerializedName("rich")
        RICH
    }

    /**
     * Plain holder for a piece of text and whether it is highlighted. It is neither Parcelable nor
     * annotated, and it is used only in MetaData.highlightedTexts.
     */
    public static class FlaggedText {
        public CharSequence text;
        public boolean highlighted;
        public FlaggedText(CharSequence text, boolean highlighted) {
            this.text = text;
            this.highlighted = highlighted;
        }
    }

    /**
     * Rating text and its color, parcelled as two strings. It has no getters.
     */
    public static class RatingModel implements Parcelable {
        @SerializedName("text")
        private String text;
        @SerializedName("text_color")
        private String textColor;

        public RatingModel(Parcel in) {
            this.text = in.readString();
            this.textColor = in.readString();
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.textColor);
        }

        public static final Creator<RatingModel> CREATOR = new Creator<RatingModel>() {
            @Override public RatingModel createFromParcel(Parcel source) {
                return new RatingModel(source);
            }

            @Override public RatingModel[] newArray(int size) {
                return new RatingModel[size];
            }
        };
    }

    /**
     * The only model here with a value constructor, so callers can build a description in code as
     * well as from JSON or a parcel.
     */
    public static class DescriptionModel implements Parcelable {
        @SerializedName("text")
        private String text;
        @SerializedName("text_color")
        private String textColor;

        public DescriptionModel(String text, String textColor) {
            this.text = text;
            this.textColor = textColor;
        }

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.textColor);
        }

        public DescriptionModel(Parcel in) {
            this.text = in.readString();
            this.textColor = in.readString();
        }

        public static final Creator<DescriptionModel> CREATOR = new Creator<DescriptionModel>() {
            @Override public DescriptionModel createFromParcel(Parcel source) {
                return new DescriptionModel(source);
            }

            @Override public DescriptionModel[] newArray(int size) {
                return new DescriptionModel[size];
            }
        };
    }
}
