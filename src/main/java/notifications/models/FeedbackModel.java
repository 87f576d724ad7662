/*
 * Carries a feedback record's flags, text fields, contact fields and numeric values through an
 * Android Parcel and rebuilds it from one. The Parcel constructor and writeToParcel each handle
 * BaseModel's part first through super, then the same fields in the same sequence. CREATOR
 * rebuilds instances through that constructor. A new field must be written and read at the same
 * position in both methods.
 */
package notifications.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackModel extends BaseModel {

    public boolean enabled = false;
    public String title;
    public String subject;
    public String body;
    public String status = "not defined";
    public String email;
    public String phone;
    public boolean dismissed = false;
    public boolean visible = true;
    public boolean sent = false;
    public int rating = -1;
    public String comment = null;
    public String reason = null;
    public String detail = null;
    public String address;
    public String city;
    public String country;
    public int version = 1;
    public boolean anonymous = false;
    public boolean resolved = false;
    public String contact;
    public String reference;
    public String source = null;
    public boolean flagged = false;

    /**
     * Reads fields strictly in the order writeToParcel wrote them, after super(in) has taken the
     * base fields; a Parcel holds no field names, so one mismatch shifts every later value. Any
     * non-zero byte reads as true, and the initial values are overwritten, including strings that
     * were written as null.
     */
    public FeedbackModel(Parcel in) {
        super( in );
        enabled = in.readByte() != 0;
        title = in.readString();
        subject = in.readString();
        body = in.readString();
        status = in.readString();
        email = in.readString();
        phone = in.readString();
        dismissed = in.readByte() != 0;
        visible = in.readByte() != 0;
        sent = in.readByte() != 0;
        rating = in.readInt();
        comment = in.readString();
        reason = in.readString();
        detail = in.readString();
        address = in.readString();
        city = in.readString();
        country = in.readString();
        version = in.readInt();
        anonymous = in.readByte() != 0;
        resolved = in.readByte() != 0;
        contact = in.readString();
        reference = in.readString();
        source = in.readString();
        flagged = in.readByte() != 0;
    }

    /**
     * Returns 0 because every field here is a string, int or boolean, none of which needs a
     * content flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are packed as bytes, so enabled true is written as 1 and read back as true; rating
     * and version go out as plain ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel( dest, flags );
        dest.writeByte( (byte) (enabled ? 1 : 0) );
        dest.writeString( title );
        dest.writeString( subject );
        dest.writeString( body );
        dest.writeString( status );
        dest.writeString( email );
        dest.writeString( phone );
        dest.writeByte( (byte) (dismissed ? 1 : 0) );
        dest.writeByte( (byte) (visible ? 1 : 0) );
        dest.writeByte( (byte) (sent ? 1 : 0) );
        dest.writeInt( rating );
        dest.writeString( comment );
        dest.writeString( reason );
        dest.writeString( detail );
        dest.writeString( address );
        dest.writeString( city );
        dest.writeString( country );
        dest.writeInt( version );
        dest.writeByte( (byte) (anonymous ? 1 : 0) );
        dest.writeByte( (byte) (resolved ? 1 : 0) );
        dest.writeString( contact );
        dest.writeString( reference );
        dest.writeString( source );
        dest.writeByte( (byte) (flagged ? 1 : 0) );
    }

    /**
     * Lets the framework rebuild single instances and arrays; newArray only allocates, so every
     * slot starts null.
     */
    public static final Parcelable.Creator<FeedbackModel> CREATOR = new Parcelable.Creator<FeedbackModel>() {
        @Override
        public FeedbackModel createFromParcel(Parcel in) {
            return new FeedbackModel( in );
        }

        @Override
        public FeedbackModel[] newArray(int size) {
            return new FeedbackModel[size];
        }
    };
}
