/*
 * Bundles display texts, image and action links, banner and dismiss flags, a request code, a
 * category, a tracking id, an analytics key, city data and optional reminder and
 * notification-dialog models, and moves them between components as a Parcelable. An instance can
 * be built field by field through the no-argument constructor and setters, all at once through the
 * long constructor, or read back from a parcel. writeToParcel and the Parcel constructor must keep
 * the same field order and types, because the parcel carries no field names.
 */
package com.welbevia.welbevia.core.common.util.Navigation.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.welbevia.welbevia.ucshared.extras.CitiesData;

import gardeVia.ucModels.HSNotificationDialogModel;

public class HomeActivityModel implements Parcelable {
    public String title;
    public String subtitle;
    public String description;
    public String buttonText;
    public String imageUrl;
    public String actionUrl;
    public String deeplink;
    public boolean showBanner;
    public boolean dismissable;
    public int requestCode;
    public String categoryName;
    public String headerText;
    public String footerText;
    public String trackingId;
    public CitiesData cities;
    @Nullable
    public UnsubscribeOrModifyReminderModel reminder;
    @Nullable
    public HSNotificationDialogModel notificationDialog;
    public String analyticsKey;

    /**
     * Reads fields in the exact order writeToParcel writes them. Deeplink comes before actionUrl,
     * and trackingId sits between the two booleans, which differs from the constructor's argument
     * order.
     */
    public HomeActivityModel(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        description = in.readString();
        buttonText = in.readString();
        imageUrl = in.readString();
        deeplink = in.readString();
        actionUrl = in.readString();
        // Booleans travel as one byte each, 1 or 0; any nonzero byte reads as true.
        showBanner = in.readByte() != 0;
        trackingId = in.readString();
        dismissable = in.readByte() != 0;
        requestCode = in.readInt();
        categoryName = in.readString();
        headerText = in.readString();
        footerText = in.readString();
        analyticsKey = in.readString();
        // Each nested Parcelable is read with its own class's loader. A null written by
        // writeParcelable comes back as null, which fits the Nullable reminder and
        // notificationDialog.
        cities = in.readParcelable(CitiesData.class.getClassLoader());
        reminder = in.readParcelable(UnsubscribeOrModifyReminderModel.class.getClassLoader());
        notificationDialog = in.readParcelable(HSNotificationDialogModel.class.getClassLoader());
    }

    /**
     * The string arguments are positional and ordered unlike the field list: trackingId is sixth,
     * ahead of deeplink and actionUrl, so swapping two string arguments still compiles.
     * analyticsKey and notificationDialog are not set here and stay null until they are assigned
     * directly or through setNotificationDialog.
     */
    public HomeActivityModel(String title, String subtitle, String description, String buttonText, String imageUrl,
                             String trackingId, String deeplink, String actionUrl, boolean showBanner, boolean dismissable,
                             int requestCode, String categoryName, String headerText, String footerText, CitiesData cities, UnsubscribeOrModifyReminderModel reminder) {
        setTitle(title);
        setSubtitle(subtitle);
        setDescription(description);
        setButtonText(buttonText);
        setImageUrl(imageUrl);
        setTrackingId(trackingId);
        setDeeplink(deeplink);
        setActionUrl(actionUrl);
        setShowBanner(showBanner);
        setDismissable(dismissable);
        setRequestCode(requestCode);
        setCategoryName(categoryName);
        setHeaderText(headerText);
        setFooterText(footerText);
        setCities(cities);
        setReminder(reminder);
    }

    /**
     * Leaves every field at its default (null, false or 0) for callers to fill in through the
     * setters or the public fields.
     */
    public HomeActivityModel() {
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setCities(CitiesData cities) {
        this.cities = cities;
    }

    public void setReminder(@Nullable UnsubscribeOrModifyReminderModel reminder) {
        this.reminder = reminder;
    }

    public void setNotificationDialog(@Nullable HSNotificationDialogModel notificationDialog) {
        this.notificationDialog = notificationDialog;
    }

    public static final Creator<HomeActivityModel> CREATOR = new Creator<HomeActivityModel>() {
        @Override
        public HomeActivityModel createFromParcel(Parcel in) {
            return new HomeActivityModel(in);
        }

        @Override
        public HomeActivityModel[] newArray(int size) {
            return new HomeActivityModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeString(buttonText);
        dest.writeString(imageUrl);
        dest.writeString(deeplink);
        dest.writeString(actionUrl);
        // Mirrors the byte read in the Parcel constructor: true becomes 1 and false becomes 0.
        dest.writeByte((byte) (showBanner ? 1 : 0));
        dest.writeString(trackingId);
        dest.writeByte((byte) (dismissable ? 1 : 0));
        dest.writeInt(requestCode);
        dest.writeString(categoryName);
        dest.writeString(headerText);
        dest.writeString(footerText);
        // analyticsKey has no setter and can only be set as a public field, yet it is still
        // written and read back.
        dest.writeString(analyticsKey);
        // The flags given to writeToParcel are passed on to each nested write.
        dest.writeParcelable(cities, flags);
        dest.writeParcelable(reminder, flags);
        dest.writeParcelable(notificationDialog, flags);
    }
}
