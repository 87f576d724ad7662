/*
 * Holds the same collapsible section header data as PackageSectionItem but without a
 * SectionNavigatorItemModel, and it does not implement NavigationItem, so it offers no label or
 * payload for a navigation bar. It still acts as a PackageCartBaseItem with quantity 0 and is
 * Parcelable with its own four-field order.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel;

public class PackageSectionItemNonRoutable implements PackageCartBaseItem {
    public String sectionId;
    public QuestionNewPackageModel.TitleModel title;
    public QuestionNewPackageModel.DescriptionModel description;
    public boolean collapsed;

    /**
     * As in PackageSectionItem, the packageId argument becomes sectionId.
     */
    public PackageSectionItemNonRoutable(String packageId, QuestionNewPackageModel.TitleModel title, QuestionNewPackageModel.DescriptionModel description, boolean collapsed) {
        this.sectionId = packageId;
        this.title = title;
        this.description = description;
        this.collapsed = collapsed;
    }

    public QuestionNewPackageModel.DescriptionModel getDescription() {
        return description;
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
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is sectionId, title, description, collapsed; it differs from
        // PackageSectionItem by the missing navigator model, so neither class can read the other's
        // Parcel format.
        dest.writeString(this.sectionId);
        dest.writeParcelable(this.title, flags);
        dest.writeParcelable(this.description, flags);
        dest.writeByte(this.collapsed ? (byte) 1 : (byte) 0);
    }

    public PackageSectionItemNonRoutable(Parcel in) {
        this.sectionId = in.readString();
        this.title = in.readParcelable(QuestionNewPackageModel.TitleModel.class.getClassLoader());
        this.description = in.readParcelable(QuestionNewPackageModel.DescriptionModel.class.getClassLoader());
        // collapsed is read back from a single byte, nonzero meaning true, matching the 1 or 0
        // written above.
        this.collapsed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PackageSectionItemNonRoutable> CREATOR = new Parcelable.Creator<PackageSectionItemNonRoutable>() {
        @Override
        public PackageSectionItemNonRoutable createFromParcel(Parcel source) {
            return new PackageSectionItemNonRoutable(source);
        }

        @Override
        public PackageSectionItemNonRoutable[] newArray(int size) {
            return new PackageSectionItemNonRoutable[size];
        }
    };
}
