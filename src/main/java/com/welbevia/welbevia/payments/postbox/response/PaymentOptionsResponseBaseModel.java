/*
 * Holds a payment options response with summaries, bank offers, options, insurance, rate card,
 * coupon, auto pay details, images, disclaimer and cash-on-delivery data. Gson fills it from JSON,
 * and Parcel carries it between components. The Parcel constructor reads fields in the exact order
 * writeToParcel writes them, after the superclass section, so both lists must stay aligned.
 * getPaymentSummaryList spares readers a null check on the summary list, while setPaymentSummary
 * and replacePaymentSummaries let callers swap that list.
 */
package com.welbevia.welbevia.payments.postbox.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.payments.models.BankOffers;
import com.welbevia.welbevia.payments.models.Coupon;
import com.welbevia.welbevia.payments.models.CouponCommunication;
import com.welbevia.welbevia.payments.models.DisclaimerInfo;
import com.welbevia.welbevia.payments.models.Insurance;
import com.welbevia.welbevia.payments.models.MissMatchAndCod;
import com.welbevia.welbevia.payments.models.PaymentOptions;
import com.welbevia.welbevia.payments.models.RateCard;
import com.welbevia.welbevia.payments.models.autoPay.AutoPayDetails;
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentInfoModel;
import com.welbevia.welbevia.ucshared.models.PaymentSummary;
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel;

import java.util.ArrayList;

import shared.core.utils.common.CollectionUtils;

public class PaymentOptionsResponseBaseModel extends ResponseBaseModel
{

	/**
	 * The Creator routes unparcelling through the Parcel constructor; the Parcelable contract
	 * itself comes through ResponseBaseModel, which this class extends.
	 */
	public static final Parcelable.Creator<PaymentOptionsResponseBaseModel> CREATOR =
			new Parcelable.Creator<PaymentOptionsResponseBaseModel>( )
			{
				@Override
				public PaymentOptionsResponseBaseModel createFromParcel ( Parcel in )
				{
					return new PaymentOptionsResponseBaseModel ( in );
				}

				@Override
				public PaymentOptionsResponseBaseModel[] newArray ( int size )
				{
					return new PaymentOptionsResponseBaseModel[ size ];
				}
			};
	@SerializedName ( "payment_summary" )
	public    ArrayList < PaymentSummary > paymentSummary;
	@SerializedName ( "bank_offers" )
	private   BankOffers                   bankOffers;
	@SerializedName ( "payment_options" )
	private   PaymentOptions               paymentOptions;
	@SerializedName ( "insurance" )
	private   Insurance                    insurance;
	@SerializedName ( "rate_card" )
	private   RateCard                     rateCard;
	@SerializedName ( "coupon" )
	private   Coupon                       coupon;
	@SerializedName ( "is_bank_offer_expanded" )
	private   boolean                      bankOfferExpanded;
	@SerializedName ( "payment_info" )
	private   PaymentInfoModel             paymentInfo;
	public    CouponCommunication          couponCommunication;
	@SerializedName ( "auto_pay_details" )
	private   AutoPayDetails               autoPayDetails;
	@SerializedName ( "compliance_image" )
	public    PictureObject                complianceImage;
	@SerializedName ( "online_payment_trust_image" )
	public    PictureObject                onlinePaymentTrustImage;
	@SerializedName ( "disclaimer_info" )
	private   DisclaimerInfo               disclaimerInfo;
	public    String                       statusMessage;
	public    MissMatchAndCod              missMatchAndCod;
	public    boolean                      codAvailable;

	/**
	 * Fields stay null or false until JSON or a caller sets them.
	 */
	public PaymentOptionsResponseBaseModel ( )
	{
	}

	public PaymentOptionsResponseBaseModel ( Parcel in )
	{
		// Superclass fields are read first, matching the super.writeToParcel call that opens
		// writeToParcel.
		super ( in );
		paymentSummary = in.createTypedArrayList ( PaymentSummary.CREATOR );
		bankOffers = in.readParcelable ( BankOffers.class.getClassLoader ( ) );
		paymentOptions = in.readParcelable ( PaymentOptions.class.getClassLoader ( ) );
		insurance = in.readParcelable ( Insurance.class.getClassLoader ( ) );
		rateCard = in.readParcelable ( RateCard.class.getClassLoader ( ) );
		coupon = in.readParcelable ( Coupon.class.getClassLoader ( ) );
		// Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
		// as true.
		bankOfferExpanded = in.readByte ( ) != 0;
		paymentInfo = in.readParcelable ( PaymentInfoModel.class.getClassLoader ( ) );
		autoPayDetails= in.readParcelable(AutoPayDetails.class.getClassLoader());
		complianceImage= in.readParcelable(PictureObject.class.getClassLoader());
		onlinePaymentTrustImage= in.readParcelable(PictureObject.class.getClassLoader());
		disclaimerInfo = in.readParcelable(DisclaimerInfo.class.getClassLoader());
		// couponCommunication is declared earlier but read after disclaimerInfo, just as
		// writeToParcel writes it after disclaimerInfo; only the stream order has to match, not
		// the declaration order.
		couponCommunication =
				in.readParcelable ( CouponCommunication.class.getClassLoader ( ) );
		statusMessage = in.readString ( );
		missMatchAndCod= in.readParcelable (MissMatchAndCod.class.getClassLoader());
		codAvailable = in.readByte ( ) != 0;
	}

	public String getStatusMessage ( )
	{
		return statusMessage;
	}

	public void setStatusMessage ( String statusMessage )
	{
		this.statusMessage = statusMessage;
	}

	public AutoPayDetails getAutoPayDetails() {
		return autoPayDetails;
	}

	public BankOffers getBankOffers ( )
	{
		return bankOffers;
	}

	public PictureObject getComplianceImage(){
		return complianceImage;
	}

	public Coupon getCoupon ( )
	{
		return coupon;
	}

	public CouponCommunication getCouponCommunication ( )
	{
		return couponCommunication;
	}

	public DisclaimerInfo getDisclaimerInfo(){
		return disclaimerInfo;
	}

	public Insurance getInsurance ( )
	{
		return insurance;
	}

	public PaymentInfoModel getPaymentInfo ( )
	{
		return paymentInfo;
	}

	public PaymentOptions getPaymentOptions ( )
	{
		return paymentOptions;
	}

	public ArrayList < PaymentSummary > getPaymentSummaryList ( )
	{
		// When the list is null or empty a fresh ArrayList is returned instead, so callers can
		// iterate without a null check; items added to that fresh list are not stored in the
		// model.
		if ( CollectionUtils.isNotEmpty ( paymentSummary ) )
		{
			return paymentSummary;
		}
		else
		{
			return new ArrayList <> ( );
		}
	}

	public RateCard getRateCard ( )
	{
		return rateCard;
	}

	public boolean isCodAvailable(){
		return codAvailable;
	}

	public void setMissMatchAndCod ( MissMatchAndCod missMatchAndCod )
	{
		this.missMatchAndCod = missMatchAndCod;
	}

	public void setCouponCommunication ( CouponCommunication couponCommunication )
	{
		this.couponCommunication = couponCommunication;
	}

	/**
	 * Stores the reference as given, null included; getPaymentSummaryList then reports a null as
	 * an empty list.
	 */
	public void setPaymentSummary ( ArrayList < PaymentSummary > paymentSummary )
	{
		this.paymentSummary = paymentSummary;
	}

	public void replacePaymentSummaries ( ArrayList < PaymentSummary > paymentSummaries )
	{
		// Creating an empty list here only keeps the clear call below from failing on null.
		if ( paymentSummary == null )
		{
			paymentSummary = new ArrayList <> ( );
		}

		// Clearing empties the old list in place, so anyone holding it from getPaymentSummaryList
		// sees it empty, and the new list is then stored by reference. If the argument is the list
		// already held, it is cleared too and the model ends with an empty list.
		paymentSummary.clear ( );
		setPaymentSummary ( paymentSummaries );
	}

	@Override
	public void writeToParcel ( Parcel dest , int flags )
	{
		super.writeToParcel ( dest , flags );
		// Write order must match the Parcel constructor field for field; the stream has no names,
		// so a mismatch misreads everything after it.
		dest.writeTypedList ( paymentSummary );
		dest.writeParcelable ( bankOffers , flags );
		dest.writeParcelable ( paymentOptions , flags );
		dest.writeParcelable ( insurance , flags );
		dest.writeParcelable ( rateCard , flags );
		dest.writeParcelable ( coupon , flags );
		dest.writeByte ( ( byte ) ( bankOfferExpanded ? 1 : 0 ) );
		dest.writeParcelable ( paymentInfo , flags );
		dest.writeParcelable ( autoPayDetails,flags );
		dest.writeParcelable ( complianceImage,flags );
		dest.writeParcelable(onlinePaymentTrustImage,flags);
		dest.writeParcelable(disclaimerInfo,flags);
		dest.writeParcelable ( couponCommunication , flags );
		dest.writeString ( statusMessage );
		dest.writeParcelable ( missMatchAndCod , flags );
		dest.writeByte ( ( byte ) ( codAvailable ? 1 : 0 ) );
	}

	@Override
	public int describeContents ( )
	{
		return 0;
	}
}
