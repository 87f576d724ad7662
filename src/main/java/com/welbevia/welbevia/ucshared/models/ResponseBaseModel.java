/*
 * Carries the error status of a server response: a message, a status code, and flags for error and
 * silent handling. Gson fills it from JSON keys, and the setters let code mark a response as
 * failed locally. The parcel methods copy the four fields in a fixed order.
 */
package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResponseBaseModel implements Parcelable {

  @SerializedName("error_message")
  private String errorMessage;

  @SerializedName("is_silent")
  private boolean isSilent;

  @SerializedName("status_code")
  private int statusCode;

  /**
   * Unlike the other snake_case keys, this key is camelCase, so the JSON must spell it "isError"
   * exactly to be mapped.
   */
  @SerializedName("isError")
  private boolean isError;

  public ResponseBaseModel() {
  }

  public static void something() {
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public boolean isSilent() {
    return isSilent;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public void setError(boolean error) {
    isError = error;
  }

  public boolean isError() {
    return isError;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public void setSilent(boolean silent) {
    isSilent = silent;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  /**
   * Reads errorMessage, isSilent, statusCode and isError in the order writeToParcel writes them;
   * the booleans travel as bytes of 1 or 0.
   */
  public ResponseBaseModel(Parcel in) {
    errorMessage = in.readString();
    isSilent = in.readByte() != 0;
    statusCode = in.readInt();
    isError = in.readByte() != 0;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(errorMessage);
    dest.writeByte((byte) (isSilent ? 1 : 0));
    dest.writeInt(statusCode);
    dest.writeByte((byte) (isError ? 1 : 0));
  }
}
