/*
 * Represents a collapsible section header that can sit both in the package cart list, as a
 * PackageCartBaseItem, and in a navigation bar, as a NavigationItem whose payload is the
 * SectionNavigatorItemModel. The same sectionId serves as its id and its navigation label, and it
 * reports quantity 0 and view type 0 regardless of its content. It is Parcelable, written and read
 * field by field in one fixed order.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.checkoutcart.frame_work.navigation_bar.NavigationItem;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.SectionNavigatorItemModel;
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel;

public class PackageSectionItem implements PackageCartBaseItem, NavigationItem<SectionNavigatorItemModel> {
    public String sectionId;
    public SectionNavigatorItemModel packageSectionNavigatorModel;
    public QuestionNewPackageModel.TitleModel title;
    public QuestionNewPackageModel.DescriptionModel description;
    public boolean collapsed;

    /**
     * The first argument is named packageId but is stored as sectionId, which is what id and
     * getLabel return.
     */
    public PackageSectionItem(String packageId, SectionNavigatorItemModel packageSectionNavigatorModel, QuestionNewPackageModel.TitleModel title, QuestionNewPackageModel.DescriptionModel description, boolean collapsed) {
        this.sectionId = packageId;
        this.packageSectionNavigatorModel = packageSectionNavigatorModel;
        this.title = title;
        this.description = description;
        this.collapsed = collapsed;
    }

    @Override
    public String getLabel() {
        return sectionId;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public QuestionNewPackageModel.DescriptionModel getDescription() {
        return description;
    }

    @Override
    public SectionNavigatorItemModel getPayload() {
        return packageSectionNavigatorModel;
    }


    public QuestionNewPackageModel.TitleModel getTitle() {
        return title;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    @Override
    public String id() {
        return sectionId;
    }

    @Override
    public int getQuantity() {
        // Fixed at 0; PackageCartItemWrapper uses this value as its view type.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly: sectionId, navigator model,
        // title, description, then collapsed; adding a field means changing both at the same place
        // in the sequence.
        dest.writeString(this.sectionId);
        dest.writeParcelable(this.packageSectionNavigatorModel, flags);
        dest.writeParcelable(this.title, flags);
        dest.writeParcelable(this.description, flags);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.collapsed ? (byte) 1 : (byte) 0);
    }

    public PackageSectionItem(Parcel in) {
        this.sectionId = in.readString();
        this.packageSectionNavigatorModel = in.readParcelable(SectionNavigatorItemModel.class.getClassLoader());
        this.title = in.readParcelable(QuestionNewPackageModel.TitleModel.class.getClassLoader());
        this.description = in.readParcelable(QuestionNewPackageModel.DescriptionModel.class.getClassLoader());
        // Any nonzero byte reads back as true.
        this.collapsed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PackageSectionItem> CREATOR = new Parcelable.Creator<PackageSectionItem>() {
        @Override
        public PackageSectionItem createFromParcel(Parcel source) {
            return new PackageSectionItem(source);
        }

        @Override
        public PackageSectionItem[] newArray(int size) {
            return new PackageSectionItem[size];
        }
    };
}
