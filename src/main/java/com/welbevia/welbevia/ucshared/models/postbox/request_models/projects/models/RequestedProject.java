/*
 * One customer request in the projects list: category names, booking and server times, closure,
 * hire and decline flags, provider replies, request state, schedule and warranty details. Gson
 * fills it from JSON through the public no-arg constructor, so the field defaults below hold
 * whenever a key is missing. writeToParcel and the Parcel constructor share one order that differs
 * from the declaration order, and nested objects are parcelled through their own CREATORs or class
 * loaders.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.projects.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.ScheduledBookingInfoModel;

import java.util.ArrayList;

public class RequestedProject implements Parcelable {

  @SerializedName("customer_request_id") private String customerRequestId;

  @SerializedName("is_closed") private boolean isClosed;

  @SerializedName("category_name") private String categoryName;

  @SerializedName("category_singular") private String categoryNameSingular;

  @SerializedName("category_plural") private String categoryNamePlural;

  @SerializedName("category_key") private String categoryKey;

  @SerializedName("is_booking") private boolean isBooking;

  @SerializedName("status") private boolean status;

  /**
   * -1 stays only when the response has no "all_notified_count", so callers can tell an absent
   * count from a real zero.
   */
  @SerializedName("all_notified_count") private int notifiedProviderCount = -1;

  @SerializedName("all_decline_flag") private boolean allProvidersDeclinedStatus;

  @SerializedName("all_decline_message") private String allDeclineMessage;

  @SerializedName("provider_responses") private ArrayList<ProviderResponse> providerResponses;

  @SerializedName("is_hired") private boolean isHired;

  /**
   * Empty rather than null when "booking_time" is absent; the same holds for the display and
   * server times below.
   */
  @SerializedName("booking_time") private String bookingTime = "";

  @SerializedName("booking_time_display") private String displayBookingTime = "";

  @SerializedName("server_time") private String serverTime = "";

  @SerializedName("request_state") private RequestStateModel requestState;

  @SerializedName("scheduled_booking_info") private ScheduledBookingInfoModel scheduledBookingInfoModel;

  @SerializedName("warranty_info") private WarrantyInfo warrantyInfo;

  /**
   * Not tied to a JSON key but not transient either, so Gson still reads and writes it as
   * "position"; it is also parcelled, so it survives a round trip.
   */
  public int position = -1;

  /**
   * transient keeps it out of Gson, and writeToParcel skips it too, so a parcelled copy always
   * comes back with false.
   */
  public transient boolean selected = false;

  public static final Creator<RequestedProject> CREATOR =
      new Creator<RequestedProject>() {
        @Override
        public RequestedProject createFromParcel(Parcel in) {
          return new RequestedProject(in);
        }

        @Override
        public RequestedProject[] newArray(int size) {
          return new RequestedProject[size];
        }
      };

  public RequestedProject() {}

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The write order here is the contract for the Parcel constructor: strings for id and times
   * first, then flags, category strings, counts, the provider list, nested objects and position
   * last but one.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.customerRequestId);
    dest.writeString(this.bookingTime);
    dest.writeString(this.displayBookingTime);
    dest.writeString(this.serverTime);
    dest.writeByte(this.isClosed ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isHired ? (byte) 1 : (byte) 0);
    dest.writeString(this.categoryName);
    dest.writeString(this.categoryNameSingular);
    dest.writeString(this.categoryNamePlural);
    dest.writeString(this.categoryKey);
    dest.writeByte(this.isBooking ? (byte) 1 : (byte) 0);
    dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    dest.writeInt(this.notifiedProviderCount);
    dest.writeString(this.allDeclineMessage);
    dest.writeByte(this.allProvidersDeclinedStatus ? (byte) 1 : (byte) 0);
    // A null provider list is written as a -1 length and read back as null.
    dest.writeTypedList(this.providerResponses);
    dest.writeParcelable(this.requestState, flags);
    dest.writeParcelable(this.warrantyInfo, flags);
    dest.writeInt(this.position);
    dest.writeParcelable(this.scheduledBookingInfoModel, flags);
  }

  /**
   * Must read field by field in exactly the order writeToParcel wrote them; a swap between two
   * strings would silently exchange their values, while a mismatch in type shifts every later
   * read.
   */
  public RequestedProject(Parcel parcel) {
    customerRequestId = parcel.readString();
    bookingTime = parcel.readString();
    displayBookingTime = parcel.readString();
    serverTime = parcel.readString();
    isClosed = parcel.readByte() != 0;
    isHired = parcel.readByte() != 0;
    categoryName = parcel.readString();
    categoryNameSingular = parcel.readString();
    categoryNamePlural = parcel.readString();
    categoryKey = parcel.readString();
    isBooking = parcel.readByte() != 0;
    status = parcel.readByte() != 0;
    notifiedProviderCount = parcel.readInt();
    allDeclineMessage = parcel.readString();
    allProvidersDeclinedStatus = parcel.readByte() != 0;
    // Each provider reply is rebuilt through ProviderResponse.CREATOR, matching writeTypedList.
    providerResponses = parcel.createTypedArrayList(ProviderResponse.CREATOR);
    requestState = parcel.readParcelable(RequestStateModel.class.getClassLoader());
    warrantyInfo = parcel.readParcelable(WarrantyInfo.class.getClassLoader());
    position = parcel.readInt();
    scheduledBookingInfoModel = parcel.readParcelable(ScheduledBookingInfoModel.class.getClassLoader());
  }
}
