/*
 * Gson fills this response from the server's JSON, putting the body's data object into
 * UserDetailModel; callers read gender, segment, e-mail and address details through getters only.
 */
package com.welbevia.welbevia.ucshared.models;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to the user-details request (UcSharedRequestContract.UcGetUserDetails): the
 * customer's profile as the server keeps it.
 */
public class UserDetail extends ResponseBaseModel {

  /**
   * The profile sits under the response's data key and stays null when the body has no data
   * object.
   */
  @SerializedName("data")
  private UserDetailModel userDetailModel;

  public UserDetailModel getUserDetailModel() {
    return userDetailModel;
  }

  public static class UserDetailModel {

    @SerializedName("gender")
    private String gender;

    @SerializedName("user_segment")
    private String userSegment;

    @SerializedName("email")
    private String email;

    @SerializedName("address_details")
    private AddressDetails addressDetails;

    public String getGender() {
      return gender;
    }

    public String getUserSegment() {
      return userSegment;
    }

    public String getEmail() {
      return email;
    }

    public AddressDetails getAddressDetails() {
      return addressDetails;
    }
  }
}
