/*
 * Holds a payment mode plus an institution object and a post-parameter object, which Gson reads
 * and writes through the exposed fields and which travel between Android components as a
 * Parcelable. The public constructor builds both nested objects from the same id, paired with the
 * salt for the institution and with the code for the post parameters. The parcel constructor reads
 * mode, institution and post parameters in the same order writeToParcel writes them.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetailsCr implements Parcelable{

    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("institution")
    @Expose
    private InstitutionCr institution;
    @SerializedName("payu_post_params")
    @Expose
    private PayUPostParams payUPostParams;

    public static final Creator<PaymentDetailsCr> CREATOR = new Creator<PaymentDetailsCr>() {
        @Override
        public PaymentDetailsCr createFromParcel(Parcel in) {
            return new PaymentDetailsCr(in);
        }

        @Override
        public PaymentDetailsCr[] newArray(int size) {
            return new PaymentDetailsCr[size];
        }
    };



    /**
     * Must read in exactly the order writeToParcel writes; each nested object is restored with its
     * own class loader.
     */
    private PaymentDetailsCr(Parcel in) {
        mode = in.readString();
        institution = in.readParcelable(InstitutionCr.class.getClassLoader());
        payUPostParams = in.readParcelable(PayUPostParams.class.getClassLoader());
    }
    
    /**
     * Both nested objects receive the same id argument, so changing one parameter's meaning
     * affects institution and post parameters alike.
     */
    public PaymentDetailsCr(String mode, String id, String salt, String code) {
        this.mode = mode;
        institution = new InstitutionCr(id, salt);
        payUPostParams = new PayUPostParams(id, code);
    }
    

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mode);
        dest.writeParcelable(institution,flags);
        dest.writeParcelable(payUPostParams,flags);
    }
}
