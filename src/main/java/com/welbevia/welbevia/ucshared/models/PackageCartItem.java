package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.create_request.Media;
import com.welbevia.welbevia.ucshared.models.create_request.MediaType;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;

/**
 * One package row of the cart list: the item model with the key and name of the section it sits
 * in. getQuantity() is the row's view type (PackageCartItemWrapper hands it to the list), picked
 * from the item's type, subtype and media as PackageCartViewHolderFactory lays them out.
 */
public class PackageCartItem implements PackageCartBaseItem {

    public enum ItemType {
        @SerializedName("default")
        DEFAULT,
        @SerializedName("tweakable")
        TWEAKABLE,
        @SerializedName("default_v2")
        DEFAULT_V2,
        @SerializedName("rich_content_media")
        RICH_CONTENT_MEDIA,
        @SerializedName("service_item")
        SERVICE_ITEM
    }

    public enum ServiceItemSubtype {
        @SerializedName("default")
        DEFAULT,
        @SerializedName("tweakable")
        TWEAKABLE,
        @SerializedName("selectable")
        SELECTABLE
    }

    public String sectionName;
    public NewPackageItemModel mItem;
    public String sectionKey;
    /**
     * Set for items whose price is still being loaded; the rows block add and edit while it holds.
     */
    public boolean priceLoading;

    public PackageCartItem(String sectionName, NewPackageItemModel item, String sectionKey, boolean priceLoading) {
        this.sectionName = sectionName;
        this.mItem = item;
        this.sectionKey = sectionKey;
        this.priceLoading = priceLoading;
    }

    // The callers reach the item model under these names.
    public NewPackageItemModel getmItem() {
        return mItem;
    }

    public NewPackageItemModel getItem() {
        return mItem;
    }

    public NewPackageItemModel getItemModel() {
        return mItem;
    }

    public NewPackageItemModel getPackageItem() {
        return mItem;
    }

    public NewPackageItemModel getPackageItemModel() {
        return mItem;
    }

    public NewPackageItemModel getNewPackageItemModel() {
        return mItem;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionKey() {
        return sectionKey;
    }

    // The section key, which the rows pass on as the parent of the item they open.
    public String getParentKey() {
        return sectionKey;
    }

    public String getCartKey() {
        return sectionKey;
    }

    public String getPackageId() {
        return sectionKey;
    }

    // Set once a row has shown the item.
    private boolean displayed;
    public boolean isDisplayed() { return displayed; }
    public void setDisplayed(boolean displayed) { this.displayed = displayed; }

    public boolean isPriceLoading() {
        return priceLoading;
    }

    public boolean isPriceFetching() {
        return priceLoading;
    }

    public boolean isFetchingPrice() {
        return priceLoading;
    }

    public String getMarketItemId() {
        return id();
    }

    @Override
    public String id() {
        return mItem.getItemKey();
    }

    /**
     * View type: 1 default, 11 tweakable, 12 default v2, 13 rich media; service items 14 to 22,
     * three per subtype (default, tweakable, selectable), each in thumb, hero, carousel order.
     */
    @Override
    public int getQuantity() {
        ItemType type = mItem.getItemType();
        if (type == null) {
            return 1;
        }
        switch (type) {
            case TWEAKABLE:
                return 11;
            case DEFAULT_V2:
                return 12;
            case RICH_CONTENT_MEDIA:
                return 13;
            case SERVICE_ITEM:
                int subtype = 0;
                if (mItem.getServiceItemSubtype() == ServiceItemSubtype.TWEAKABLE) {
                    subtype = 1;
                } else if (mItem.getServiceItemSubtype() == ServiceItemSubtype.SELECTABLE) {
                    subtype = 2;
                }
                int media = 0;
                Media itemMedia = mItem.getMetaData() != null ? mItem.getMetaData().getMedia() : null;
                if (itemMedia != null && itemMedia.getMediaType() == MediaType.MEDIA_HERO) {
                    media = 1;
                } else if (itemMedia != null && itemMedia.getMediaType() == MediaType.MEDIA_CAROUSEL) {
                    media = 2;
                }
                return 14 + subtype * 3 + media;
            default:
                return 1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sectionName);
        dest.writeParcelable(this.mItem, flags);
        dest.writeString(this.sectionKey);
        dest.writeByte(this.priceLoading ? (byte) 1 : (byte) 0);
    }

    public PackageCartItem(Parcel in) {
        this.sectionName = in.readString();
        this.mItem = in.readParcelable(NewPackageItemModel.class.getClassLoader());
        this.sectionKey = in.readString();
        this.priceLoading = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PackageCartItem> CREATOR = new Parcelable.Creator<PackageCartItem>() {
        @Override
        public PackageCartItem createFromParcel(Parcel source) {
            return new PackageCartItem(source);
        }

        @Override
        public PackageCartItem[] newArray(int size) {
            return new PackageCartItem[size];
        }
    };
}
