/*
 * Holds the values for one payment-screen entry in public fields: a discount, count, limit, text
 * fields, an optional CategoryQuestions, a code, a sort order and status texts. The only
 * constructor takes a Parcel and reads all 15 fields in the order writeToParcel writes them.
 * Callers read and set the fields directly.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.welbevia.welbevia.ucshared.models.CategoryQuestions;

public class PaymentActivityNewModel implements Parcelable {

    /**
     * The defaults of 0, 0 and -1 are set by the field initializers. The Parcel constructor runs
     * after them and overwrites all three with the values from the parcel.
     */
    public double discount = 0;
    public int count = 0;
    public double limit = -1;
    public String name;
    public String description;
    public String note;
    public String label;
    public String imageUrl;
    @Nullable
    public CategoryQuestions questions;
    public String code;
    public int sortOrder;

    public String status;
    public String footer;
    public String header;
    public String message;

    public PaymentActivityNewModel(Parcel in) {
        discount = in.readDouble();
        count = in.readInt();
        limit = in.readDouble();
        name = in.readString();
        description = in.readString();
        note = in.readString();
        label = in.readString();
        imageUrl = in.readString();
        // questions may be null. writeParcelable writes a null marker for it, and this read then
        // returns null.
        questions = in.readParcelable(CategoryQuestions.class.getClassLoader());
        code = in.readString();
        sortOrder = in.readInt();
        status = in.readString();
        footer = in.readString();
        header = in.readString();
        message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor field by field. Any new field must go in at the same position in
     * both methods, or every later value is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(discount);
        dest.writeInt(count);
        dest.writeDouble(limit);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(note);
        dest.writeString(label);
        dest.writeString(imageUrl);
        dest.writeParcelable(questions, flags);
        dest.writeString(code);
        dest.writeInt(sortOrder);
        dest.writeString(status);
        dest.writeString(footer);
        dest.writeString(header);
        dest.writeString(message);
    }

    public static final Creator<PaymentActivityNewModel> CREATOR = new Creator<PaymentActivityNewModel>() {
        @Override
        public PaymentActivityNewModel createFromParcel(Parcel in) {
            return new PaymentActivityNewModel(in);
        }

        @Override
        public PaymentActivityNewModel[] newArray(int size) {
            return new PaymentActivityNewModel[size];
        }
    };
}
