package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentSummary implements Parcelable {
  @Expose
  @SerializedName("key")
  private String key;

  @Expose
  @SerializedName("name")
  private String name;

  @Expose
  @SerializedName("value")
  private double value;

  @Expose
  @SerializedName("value_text")
  private String valueText;

  @Expose
  @SerializedName("color")
  private String color;

  @Expose
  @SerializedName("is_applied")
  private boolean isApplied;

  @Expose
  @SerializedName("coupon_code")
  private String couponCode;

  @Expose
  @SerializedName("coupon_id")
  private String couponId;

  @Expose
  @SerializedName("cashback")
  private String cashback;

  @Expose
  @SerializedName("title_color")
  private String titleColor;

  @Expose
  @SerializedName("font_style")
  private String fontStyle;

  @Expose
  @SerializedName("text_size")
  private int textSize;

  @Expose
  @SerializedName("bg_color")
  private String bgColor;

  @Expose
  @SerializedName("show_divider_above")
  private boolean showDividerAbove;

  @Expose
  @SerializedName("is_hidden")
  private boolean isHidden;

  @SerializedName("summary_split")
  private List<PaymentSummarySplit> summarySplitList;

  @SerializedName("show_checkbox")
  private boolean showCheckbox;

  /**
   * No-argument constructor used when building the model from JSON.
   */
  public PaymentSummary() {
  }

  /**
   * This method is used to get the string corresponding to text of price breakup
   *
   * @return name
   */
  /** The row's key, amount, whether it is applied (credits) and its coupon: read by the payment screen. */
  public String getKey() {
    return key;
  }

  public double getAmount() {
    return value;
  }

  public boolean isApplied() {
    return isApplied;
  }

  public String getCouponCode() {
    return couponCode;
  }

  public String getName() {
    return name;
  }

  /**
   * This method is used to get the value corresponding to value-text of price breakup value
   *
   * @return valueText
   */
  public String getValueText() {
    return valueText;
  }

  /**
   * This method is used to get the color corresponding to color of price breakup value
   *
   * @return color
   */
  public String getColor() {
    return color;
  }

  /**
   * This method is used to get the titleColor of price breakup value
   *
   * @return titleColor
   */
  public String getTitleColor() {
    return titleColor;
  }

  /**
   * This method is used to get the showDividerAbove corresponding to showDividerAbove of price breakup value
   *
   * @return showDividerAbove
   */
  public boolean isShowDividerAbove() {
    return showDividerAbove;
  }

  public boolean isHidden() {
    return isHidden;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Field order here must match the Parcel constructor exactly. Booleans are written as one byte
   * each.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(key);
    dest.writeString(name);
    dest.writeDouble(value);
    dest.writeString(valueText);
    dest.writeString(color);
    dest.writeByte(isApplied ? (byte) 1 : (byte) 0);
    dest.writeString(couponCode);
    dest.writeString(couponId);
    dest.writeString(cashback);
    dest.writeString(titleColor);
    dest.writeString(fontStyle);
    dest.writeInt(textSize);
    dest.writeString(bgColor);
    dest.writeByte(showDividerAbove ? (byte) 1 : (byte) 0);
    dest.writeByte(isHidden ? (byte) 1 : (byte) 0);
    // writeList stores each element with its type, and a null list is written as a length of -1.
    dest.writeList(summarySplitList);
    dest.writeByte(showCheckbox ? (byte) 1 : (byte) 0);
  }

  public PaymentSummary(Parcel in) {
    key = in.readString();
    name = in.readString();
    value = in.readDouble();
    valueText = in.readString();
    color = in.readString();
    isApplied = in.readByte() != 0;
    couponCode = in.readString();
    couponId = in.readString();
    cashback = in.readString();
    titleColor = in.readString();
    fontStyle = in.readString();
    textSize = in.readInt();
    bgColor = in.readString();
    showDividerAbove = in.readByte() != 0;
    isHidden = in.readByte() != 0;
    // The class loader is needed to rebuild PaymentSummarySplit elements. A length of -1 gives
    // back null. The raw ArrayList is assigned to the typed list without a check.
    summarySplitList = in.readArrayList(PaymentSummarySplit.class.getClassLoader());
    showCheckbox = in.readByte() != 0;
  }

  public static final Creator<PaymentSummary> CREATOR = new Creator<PaymentSummary>() {
    @Override public PaymentSummary createFromParcel(Parcel in) {
      return new PaymentSummary(in);
    }

    @Override public PaymentSummary[] newArray(int size) {
      return new PaymentSummary[size];
    }
  };
}
