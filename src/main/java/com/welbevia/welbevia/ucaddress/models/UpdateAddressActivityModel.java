/*
 * Bundles one address row for an address update screen: the address, title, subtitle, notes,
 * distance, selected flag and flow type. It is Parcelable so it can travel in an Intent or Bundle,
 * with writeToParcel and the Parcel constructor moving the seven fields in the same order.
 */
package com.welbevia.welbevia.ucaddress.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.ucshared.models.UcAddress;
import com.welbevia.welbevia.ucshared.models.create_request.AddressFlowTypes;

public class UpdateAddressActivityModel implements Parcelable
{

	public boolean selected;
	public String title;
	public String subtitle;
	public UcAddress address;

	public float distance;
	public String notes;
	public AddressFlowTypes flowType;

	/**
	 * Stores every argument as given, without checks, so nulls pass straight through.
	 */
	public UpdateAddressActivityModel ( boolean selected , String title , String subtitle ,
	                                    UcAddress address , float distance , String notes,
	                                    AddressFlowTypes flowType)
	{
		this.selected = selected;
		this.title = title;
		this.subtitle = subtitle;
		this.address = address;
		this.distance = distance;
		this.notes = notes;
		this.flowType= flowType;
	}

	public AddressFlowTypes getFlowType(){
		return flowType;
	}

	public String getTitle ( )
	{
		return title;
	}

	public String getSubtitle ( )
	{
		return subtitle;
	}

	public float getDistance ( )
	{
		return distance;
	}

	public String getNotes ( )
	{
		return notes;
	}

	public UcAddress getAddress ( )
	{
		return address;
	}

	public boolean isSelected ( )
	{
		return selected;
	}

	@Override
	public int describeContents ( )
	{
		return 0;
	}

	@Override
	public void writeToParcel ( Parcel dest , int flags )
	{
		// selected goes out as one byte, 1 or 0, and reads back as true for any nonzero byte.
		dest.writeByte ( ( byte ) ( selected ? 1 : 0 ) );
		dest.writeString ( this.title );
		dest.writeString ( this.subtitle );
		dest.writeParcelable ( this.address , flags );
		dest.writeFloat ( this.distance );
		dest.writeString ( this.notes );
		// The enum travels as its ordinal, with -1 standing for null; for example the second
		// constant writes 1 and reads back as values()[1], so both sides need the same
		// AddressFlowTypes declaration order.
		dest.writeInt ( this.flowType == null ? -1 : this.flowType.ordinal ( ) );
	}

	public UpdateAddressActivityModel ( Parcel in )
	{
		this.selected = in.readByte ( ) != 0;
		this.title = in.readString ( );
		this.subtitle = in.readString ( );
		// A null address written by writeParcelable reads back as null here.
		this.address = in.readParcelable ( UcAddress.class.getClassLoader ( ) );
		this.distance = in.readFloat ( );
		this.notes = in.readString ( );
		int tmpFlowType = in.readInt ( );
		this.flowType = tmpFlowType == -1 ? null : AddressFlowTypes.values ( )[ tmpFlowType ];
	}

	public static final Parcelable.Creator < UpdateAddressActivityModel > CREATOR = new
			Parcelable.Creator < UpdateAddressActivityModel > ( )
			{
				@Override
				public UpdateAddressActivityModel createFromParcel ( Parcel source )
				{
					return new UpdateAddressActivityModel ( source );
				}

				@Override
				public UpdateAddressActivityModel[] newArray ( int size )
				{
					return new UpdateAddressActivityModel[ size ];
				}
			};
}
