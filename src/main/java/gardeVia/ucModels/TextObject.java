package gardeVia.ucModels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A piece of notification text (title or body), carried in NotificationData's parcel. Written from
 * its caller (nobody held it): NotificationData only stores and parcels it.
 */
public class TextObject implements Parcelable {

    public String text;

    public TextObject(String text) {
        this.text = text;
    }

    protected TextObject(Parcel in) {
        text = in.readString();
    }

    public String getText() {
        return text;
    }

    /** The push carries one form of the text: it serves for one and for many. */
    public String getSingular() {
        return text;
    }

    public String getPlural() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

    public static final Creator<TextObject> CREATOR = new Creator<TextObject>() {
        @Override
        public TextObject createFromParcel(Parcel in) {
            return new TextObject(in);
        }

        @Override
        public TextObject[] newArray(int size) {
            return new TextObject[size];
        }
    };
}
