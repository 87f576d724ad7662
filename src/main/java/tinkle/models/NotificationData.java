/*
 * Carries one notification's content and display flags between components, either as an Android
 * Parcel or through the accessors NotificationDatabase uses to store and rebuild it. The Parcel
 * constructor and writeToParcel must keep exactly the same field order and types, because values
 * in a Parcel carry no names. The CREATOR field is what Android uses to rebuild instances from a
 * Parcel. Fields are public and are also exposed through plain getters and setters.
 */
package tinkle.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationData implements Parcelable {

    public int id;
    public String title;
    public String message;
    public String notificationType;
    public String templateType;
    public boolean isSilent;
    public String sound;
    public String dismissOnNotificationType;
    public boolean dismissOnTap;
    public boolean isSticky;
    public boolean isCollapsible;
    public boolean isDoNotReplace;
    public String transactionId;
    /**
     * These three texts travel in a Parcel but have no column in NotificationDatabase, so they
     * come back null after a store and reload.
     */
    public String auxText1;
    public String auxText2;
    public String auxText3;
    public String imageUrl;
    public boolean isPersistent;

    /**
     * Read from a Parcel with readInt, so an instance rebuilt from a Parcel always has a non-null
     * value here.
     */
    public Integer displayDuration;

    /**
     * Parcelled as a long and kept in the timeStamp column of NotificationDatabase.
     */
    public long timeStamp;

    /**
     * Leaves every field at its Java default: 0, false, or null for object fields, including
     * displayDuration.
     */
    public NotificationData() {
        // Default constructor
    }

    /**
     * Reads fields in the order writeToParcel writes them, and a flag byte means true for any
     * nonzero value. imageUrl sits between auxText1 and auxText2 in both methods, so moving a
     * field in one method needs the same move in the other.
     */
    public NotificationData(Parcel in) {
        id = in.readInt();
        title = in.readString();
        message = in.readString();
        notificationType = in.readString();
        templateType = in.readString();
        isSilent = in.readByte() != 0;
        sound = in.readString();
        dismissOnNotificationType = in.readString();
        dismissOnTap = in.readByte() != 0;
        isSticky = in.readByte() != 0;
        isCollapsible = in.readByte() != 0;
        isDoNotReplace = in.readByte() != 0;
        transactionId = in.readString();
        auxText1 = in.readString();
        imageUrl = in.readString();
        auxText2 = in.readString();
        auxText3 = in.readString();
        displayDuration = in.readInt();
        isPersistent = in.readByte() != 0;
        timeStamp = in.readLong();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays
     * when unparcelling.
     */
    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel in) {
            return new NotificationData(in);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };

    // Getters and Setters
    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationType(String type) {
        this.notificationType = type;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setSilent(boolean silent) {
        isSilent = silent;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setDismissOnNotificationType(String type) {
        this.dismissOnNotificationType = type;
    }

    public void setDismissOnTap(boolean dismissOnTap) {
        this.dismissOnTap = dismissOnTap;
    }

    public void setSticky(boolean sticky) {
        isSticky = sticky;
    }

    public void setCollapsible(boolean collapsible) {
        isCollapsible = collapsible;
    }

    public void setDoNotReplace(boolean doNotReplace) {
        isDoNotReplace = doNotReplace;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setAuxText1(String auxText1) {
        this.auxText1 = auxText1;
    }

    public void setAuxText2(String auxText2) {
        this.auxText2 = auxText2;
    }

    public void setAuxText3(String auxText3) {
        this.auxText3 = auxText3;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPersistent(boolean persistent) {
        isPersistent = persistent;
    }

    public void setDisplayDuration(Integer duration) {
        this.displayDuration = duration;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getTemplateType() {
        return templateType;
    }

    public boolean isSilent() {
        return isSilent;
    }

    public String getSound() {
        return sound;
    }

    public String getDismissOnNotificationType() {
        return dismissOnNotificationType;
    }

    public boolean isDismissOnTap() {
        return dismissOnTap;
    }

    public boolean isSticky() {
        return isSticky;
    }

    public boolean isCollapsible() {
        return isCollapsible;
    }

    public boolean isDoNotReplace() {
        return isDoNotReplace;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getAuxText1() {
        return auxText1;
    }

    public String getAuxText2() {
        return auxText2;
    }

    public String getAuxText3() {
        return auxText3;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isPersistent() {
        return isPersistent;
    }

    public Integer getDisplayDuration() {
        return displayDuration;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twenty values in a fixed sequence: two ints, eleven strings, six flag bytes of 1 or
     * 0, and one long. The constructor must read that same sequence, or every later field is
     * misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(notificationType);
        dest.writeString(templateType);
        dest.writeByte((byte) (isSilent ? 1 : 0));
        dest.writeString(sound);
        dest.writeString(dismissOnNotificationType);
        dest.writeByte((byte) (dismissOnTap ? 1 : 0));
        dest.writeByte((byte) (isSticky ? 1 : 0));
        dest.writeByte((byte) (isCollapsible ? 1 : 0));
        dest.writeByte((byte) (isDoNotReplace ? 1 : 0));
        dest.writeString(transactionId);
        dest.writeString(auxText1);
        dest.writeString(imageUrl);
        dest.writeString(auxText2);
        dest.writeString(auxText3);
        // Same order as the Parcel constructor reads them
        dest.writeInt(displayDuration);
        dest.writeByte((byte) (isPersistent ? 1 : 0));
        dest.writeLong(timeStamp);
    }
}
