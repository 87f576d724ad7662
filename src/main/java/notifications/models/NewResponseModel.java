/*
 * Packs a response message's addressing and text fields, tag fields, a count, a numeric value and
 * an attached Intent into a Parcel and rebuilds it from one. Both the Parcel constructor and
 * writeToParcel start with BaseModel's fields through super, then follow one shared field order
 * that they must keep in step.
 */
package notifications.models;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class NewResponseModel extends BaseModel {

    public boolean enabled = false;
    public int count;
    public Number value;
    public String subject;
    public String body;
    public String sender;
    public String recipient;
    public String cc;
    public String bcc;
    public String tag;
    public String category;
    public String label;
    /**
     * The Parcel constructor overwrites this empty Intent with the parceled one, which is null if
     * null was written.
     */
    public Intent intent = new Intent();
    public boolean pinned;
    public String message = null;
    public boolean archived;

    public NewResponseModel(Parcel in) {
        super( in );
        enabled = in.readByte() != 0;
        count = in.readInt();
        // The value travels by Java serialization, so the concrete Number subclass written, such
        // as an Integer or a Double, is the one read back.
        value = (Number) in.readSerializable();
        subject = in.readString();
        body = in.readString();
        sender = in.readString();
        recipient = in.readString();
        cc = in.readString();
        bcc = in.readString();
        tag = in.readString();
        category = in.readString();
        label = in.readString();
        // The Intent class loader lets the Parcel resolve the stored Parcelable's class while
        // unflattening it.
        intent = in.readParcelable( Intent.class.getClassLoader() );
        pinned = in.readByte() != 0;
        message = in.readString();
        archived = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NewResponseModel> CREATOR = new Parcelable.Creator<NewResponseModel>() {
        @Override
        public NewResponseModel createFromParcel(Parcel in) {
            return new NewResponseModel( in );
        }

        @Override
        public NewResponseModel[] newArray(int size) {
            return new NewResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel( dest, flags );
        dest.writeByte( (byte) (enabled ? 1 : 0) );
        dest.writeInt( count );
        // Every standard Number subclass is Serializable, so any of them can be written here and
        // read back by readSerializable.
        dest.writeSerializable( value );
        dest.writeString( subject );
        dest.writeString( body );
        dest.writeString( sender );
        dest.writeString( recipient );
        dest.writeString( cc );
        dest.writeString( bcc );
        dest.writeString( tag );
        dest.writeString( category );
        dest.writeString( label );
        // flags are forwarded so the Intent is written under the same parceling mode as this
        // object.
        dest.writeParcelable( intent, flags );
        dest.writeByte( (byte) (pinned ? 1 : 0) );
        dest.writeString( message );
        dest.writeByte( (byte) (archived ? 1 : 0) );
    }
}
