/*
 * Holds the reply to a payment submit or create call. Gson fills the annotated fields from JSON,
 * and the object is passed on as a Parcelable built on ResponseBaseModel. writeToParcel first lets
 * the superclass write its part and then writes this class's fields in one order. The Parcel
 * constructor reads them back in that same order after super(in), so the two lists must stay in
 * step. Some getters reshape values: getBookingTime turns a null or empty time into "NA", and
 * getTimerConfig widens the optional Integer to a Long or returns null.
 */
package com.welbevia.welbevia.payments.paymentsnew.response;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.payments.models.AmazonParams;
import com.welbevia.welbevia.payments.models.ErrorInPayment;
import com.welbevia.welbevia.payments.models.DortarixToken;
import com.welbevia.welbevia.payments.models.PaymentLinks;
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class PaymentsSubmitOrCreateRequestResponseModel extends ResponseBaseModel {

    @SerializedName("request_id")
    private String requestId;
    @SerializedName("booking_time")
    @Nullable private String bookingTime;
    @SerializedName("payment_hash")
    private String paymentHash;
    @SerializedName("transaction_id")
    private String transactionId;
    /**
     * Declared as Number, so Gson decides which concrete number class it stores here.
     */
    @SerializedName("paid_amount")
    private Number paidAmount;
    @SerializedName("options")
    private ArrayList<String> options;
    @SerializedName("error")
    private ErrorInPayment error;
    @SerializedName("otp_token")
    private String otpToken;
    @SerializedName("user_subscription_id")
    private String userSubscriptionId;
    @SerializedName("care_package_id")
    private String carePackageId;
    @SerializedName("status_type")
    private String statusType;
    @SerializedName("pg_name")
    private String pgName;
    @SerializedName("currency")
    private String currency;
    @SerializedName("user_voucher_id")
    private String userVoucherId;
    @SerializedName("id")
    private String paymentId;
    @SerializedName("payment_links")
    private PaymentLinks paymentLinks;
    @SerializedName("dortarix")
    private DortarixToken dortarixToken;
    @SerializedName("end_url")
    private String endUrl;
    @SerializedName("generate_signature_url")
    private String generateSignatureUrl;
    @SerializedName("verify_signature_url")
    private String verifySignatureUrl;
    @SerializedName("amazon_params")
    private AmazonParams amazonParams;
    @SerializedName("payment_checksum")
    private String paymentChecksum;
    @SerializedName("display_note")
    private String displayNote;
    @SerializedName("payment_url")
    @Nullable private String paymentUrl;
    @SerializedName("action_type")
    @Nullable private String actionType;
    /**
     * The initializer makes the value false when the JSON has no byPassProcessRestart key. This
     * key is camelCase, unlike most keys here.
     */
    @SerializedName("byPassProcessRestart")
    private boolean byPassProcessRestart = false;

    /**
     * A boxed Integer, so a missing key stays null instead of becoming 0.
     */
    @SerializedName("timerConfig")
    private Integer timerConfig;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("customer_id")
    private String customerId;
    @SerializedName("flow_type")
    private String flowType;


    /**
     * Gson goes through this constructor, so the field initializers run and byPassProcessRestart
     * starts out false.
     */
    public PaymentsSubmitOrCreateRequestResponseModel() { }


    /**
     * TextUtils.isEmpty treats null and "" alike, so both give "NA", while a value such as "10:30"
     * is returned unchanged.
     */
    public String getBookingTime() {
        if(!TextUtils.isEmpty(bookingTime)) {
            return bookingTime;
        }
        return "NA";
    }

    public String getCarePackageId() {
        return carePackageId;
    }

    public String getCurrency() {
        return currency;
    }

    /** The gateway order this payment pays (the payment options screen's gateway calls). */
    public String getOrderId() {
        return orderId;
    }

    /** The gateway's customer id for the payer. */
    public String getCustomerId() {
        return customerId;
    }

    /** How the payment is made: "web" opens the payment URL instead of the gateway SDK. */
    public String getFlowType() {
        return flowType;
    }

    public String getDisplayNote() {
        return displayNote;
    }

    public String getEndUrl() {
        return endUrl;
    }

    public DortarixToken getDortarixToken() {
        return dortarixToken;
    }

    public Number getPaidAmount() {
        return paidAmount;
    }

    public String getPaymentChecksum() {
        return paymentChecksum;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getPgName() {
        return pgName;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatusType() {
        return statusType;
    }

    /**
     * Optional value, might be missing in the response.
     */
    public Long getTimerConfig() {
        // Checking for null first avoids unboxing a null value; a stored 45 becomes 45L.
        if(timerConfig==null) return null;
        return timerConfig.longValue();
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUserSubscriptionId() {
        return userSubscriptionId;
    }

    public String getPaymentId() { return paymentId; }

    public String getUserVoucherId() {
        return userVoucherId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, so ResponseBaseModel's data sits at the front of the Parcel
        // and is read back by super(in) before this class reads anything.
        super.writeToParcel(dest, flags);
        dest.writeString(requestId);
        dest.writeString(bookingTime);
        dest.writeString(paymentHash);
        dest.writeString(transactionId);
        // Number is Serializable, so whatever Number subclass Gson stored can be written here, and
        // the reader casts it back to Number.
        dest.writeSerializable(paidAmount);
        // A null list is written as null, and createStringArrayList in the constructor returns
        // null for it.
        dest.writeStringList(options);
        dest.writeParcelable(error, flags);
        dest.writeString(otpToken);
        dest.writeString(userSubscriptionId);
        dest.writeString(carePackageId);
        dest.writeString(statusType);
        dest.writeString(pgName);
        dest.writeString(currency);
        dest.writeString(userVoucherId);
        dest.writeString(paymentId);
        dest.writeParcelable(paymentLinks, flags);
        dest.writeParcelable(dortarixToken, flags);
        dest.writeString(endUrl);
        dest.writeString(generateSignatureUrl);
        dest.writeString(verifySignatureUrl);
        dest.writeParcelable(amazonParams, flags);
        dest.writeString(paymentChecksum);
        dest.writeString(displayNote);
        dest.writeString(paymentUrl);
        dest.writeString(actionType);
        // timerConfig may be null, so it is written as a nullable value
        dest.writeValue(timerConfig);
        // Written as one byte, 1 for true; the constructor reads any nonzero byte back as true.
        dest.writeByte((byte) (this.byPassProcessRestart ? 1 : 0));
        // These last three fields close the Parcel, and the constructor reads them last in this
        // same order.
        dest.writeString(orderId);
        dest.writeString(customerId);
        dest.writeString(flowType);
    }

    public PaymentsSubmitOrCreateRequestResponseModel(Parcel in) {
        // Must come first, because the base class's data sits at the front of the Parcel.
        super(in);
        requestId = in.readString();
        bookingTime = in.readString();
        paymentHash = in.readString();
        transactionId = in.readString();
        // The cast matches writeSerializable and restores whichever Number subclass was written.
        paidAmount = (Number) in.readSerializable();
        options = in.createStringArrayList();
        error = in.readParcelable(ErrorInPayment.class.getClassLoader());
        otpToken = in.readString();
        userSubscriptionId = in.readString();
        carePackageId = in.readString();
        statusType = in.readString();
        pgName = in.readString();
        currency = in.readString();
        userVoucherId = in.readString();
        paymentId = in.readString();
        paymentLinks = in.readParcelable(PaymentLinks.class.getClassLoader());
        dortarixToken = in.readParcelable(DortarixToken.class.getClassLoader());
        endUrl = in.readString();
        generateSignatureUrl = in.readString();
        verifySignatureUrl = in.readString();
        amazonParams = in.readParcelable(AmazonParams.class.getClassLoader());
        paymentChecksum = in.readString();
        displayNote = in.readString();
        paymentUrl = in.readString();
        actionType = in.readString();
        // readValue returns null when null was written, so the cast keeps the missing case that
        // getTimerConfig reports as null.
        timerConfig = (Integer) in.readValue(Integer.class.getClassLoader());
        byPassProcessRestart = in.readByte() != 0;
        orderId = in.readString();
        customerId = in.readString();
        flowType = in.readString();
    }

    /**
     * Lets Android rebuild the object from a Parcel through the constructor above, which also
     * restores the superclass's part.
     */
    public static final Creator<PaymentsSubmitOrCreateRequestResponseModel> CREATOR = new Creator<PaymentsSubmitOrCreateRequestResponseModel>() {
        @Override
        public PaymentsSubmitOrCreateRequestResponseModel createFromParcel(Parcel in) {
            return new PaymentsSubmitOrCreateRequestResponseModel(in);
        }

        @Override
        public PaymentsSubmitOrCreateRequestResponseModel[] newArray(int size) {
            return new PaymentsSubmitOrCreateRequestResponseModel[size];
        }
    };

    /**
     * Returns false when the JSON had no byPassProcessRestart key, because the field keeps its
     * initial value.
     */
    public boolean isByPassProcessRestart() {
        return byPassProcessRestart;
    }
}
