package notifications.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the notification models (written from its subclasses: nobody held it). It carries no
 * fields of its own, so a subclass's parcel holds just the subclass's fields after super(in) and
 * super.writeToParcel.
 */
public abstract class BaseModel implements Parcelable {

    public BaseModel() {
    }

    public BaseModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
