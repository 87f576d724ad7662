/*
 * Holds a user's profile: Gson-mapped name, email, ids, country, gender, segment and nested phone
 * and name objects, plus client-side fields such as the alternate contact, verification flag,
 * phone number, city and session token. Instances come from JSON, the no-argument constructor, the
 * copy constructor or a Parcel. Some setters keep related fields in step: setPhoneNumber also
 * writes the phone data's ISD code, and setNameData can rewrite name. writeToParcel and the Parcel
 * constructor move seventeen values in one fixed order that must match on both sides.
 */
package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class UserData implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("_id")
    private String userId;
    @SerializedName("chatId")
    private String chatId;
    @SerializedName("referral_code")
    private String referralCode;
    @SerializedName("hash_key")
    private String hashKey;
    @SerializedName("country_id")
    private String countryId;
    /**
     * Starts as an empty object so the phone getters and setters can call into it on a fresh
     * instance; JSON with phone_obj or a Parcel read replaces it.
     */
    @SerializedName("phone_obj")
    private PhoneData phoneData = new PhoneData();
    @SerializedName("name_obj")
    private NameData nameData = new NameData();
    @SerializedName("gender")
    private String gender;
    @SerializedName("user_segment")
    private String userSegment;
    /**
     * Fields from here on have no SerializedName, so Gson maps them by their Java names.
     */
    public String alternateName;
    public String alternatePhone;
    public boolean isVerified = false;
    public String phoneNumber;
    @Nullable
    public UserData.City city;
    @Nullable
    public String sessionToken;

    public UserData() {
    }

    public void setAlternatePhone(String alternatePhone) {
        this.alternatePhone = alternatePhone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCity(@Nullable City city) {
        this.city = city;
    }

    public void setUserSegment(String userSegment) {
        this.userSegment = userSegment;
    }

    public void setSessionToken(@Nullable String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getChatId() {
        return chatId;
    }

    public String getCountryId() {
        // A null or empty country id reads as "IND"; the stored field itself stays unchanged, so
        // writeToParcel still writes the raw value.
        return TextUtils.isEmpty(countryId) ? "IND" : countryId;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHashKey() {
        return hashKey;
    }

    // Falls back to the phone data when no phone number was set directly.
    public String getResolvedPhoneNumber() {
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls through to
        // phoneData.getIsdCode().
        return TextUtils.isEmpty(phoneNumber) ? phoneData.getIsdCode() : phoneNumber;
    }

    public String getName() {
        return name;
    }

    public NameData getNameData() {
        return nameData;
    }

    public String getPhoneDataValue() {
        // Reads the number held in the nested phone object, which setPhoneDataValue writes; it is
        // a separate value from the phoneNumber field.
        return phoneData.getPhoneNumber();
    }

    public PhoneData getPhoneData() {
        return phoneData;
    }

    public String getAlternateName() {
        return alternateName;
    }

    public String getAlternatePhone() {
        return alternatePhone;
    }

    public String getUserId() {
        return userId;
    }

    @Nullable
    public UserData.City getCity() {
        return city;
    }

    public String getUserSegment() {
        return userSegment;
    }

    @Nullable
    public String getSessionToken() {
        return sessionToken;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // Also copies the value into the phone data's ISD code; a null argument leaves phoneNumber
        // null but stores an empty string there.
        phoneData.setIsdCode(phoneNumber == null ? "" : phoneNumber);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.userId);
        dest.writeString(this.chatId);
        dest.writeString(this.referralCode);
        dest.writeString(this.hashKey);
        dest.writeString(this.countryId);
        dest.writeParcelable(this.phoneData, flags);
        dest.writeParcelable(this.nameData, flags);
        dest.writeString(this.gender);
        dest.writeString(this.userSegment);
        dest.writeString(this.alternateName);
        dest.writeString(this.alternatePhone);
        // The verification flag is stored as one byte, 1 for true.
        dest.writeByte(isVerified ? (byte) 1 : (byte) 0);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.sessionToken);
        // City is written last and may be null, since writeParcelable records a null marker and
        // readParcelable returns null for it.
        dest.writeParcelable(this.city, flags);
    }

    public void setNameData(NameData nameData) {
        this.nameData = nameData;
        // Only a non-null name that differs from the new name data's name is replaced. For
        // example, name "A" with nameData name "B" ends as "B", while a null name stays null.
        if(name != null && !name.equals(nameData.getName())) {
            setName(nameData.getName());
        }
    }

    public void setPhoneDataValue(String phoneNumber) {
        // A null number is stored as an empty string in the phone data.
        phoneData.setPhoneNumber(phoneNumber == null ? "" : phoneNumber);
    }

    public void setAlternateName(String alternateName) {
        this.alternateName = alternateName;
    }

    /**
     * Copies through the setters first, so the copy's country id is the resolved value ("IND" when
     * the source had none). Its phoneNumber is the source's resolved number, which is the source's
     * ISD code when the source's phoneNumber was empty. referralCode, hashKey, userSegment and
     * isVerified are not copied and keep their defaults.
     */
    public UserData(UserData userData) {
        setUserId(userData.getUserId());
        setName(userData.getName());
        setEmail(userData.getEmail());
        setCountryId(userData.getCountryId());
        setPhoneNumber(userData.getResolvedPhoneNumber());
        setAlternateName(userData.getAlternateName());
        setAlternatePhone(userData.getAlternatePhone());
        setChatId(userData.getChatId());

        // Runs after setPhoneNumber, which wrote the ISD code into the copy's own fresh PhoneData;
        // assigning the source's phoneData and nameData discards that object. From then on the
        // copy and the source share the same phone and name instances, so a change through either
        // shows in both.
        this.phoneData = userData.phoneData;
        this.nameData = userData.nameData;
        this.sessionToken = userData.sessionToken;
        this.city = userData.city;
        this.gender=userData.gender;
    }

    /**
     * Reads in exactly the write order, so any new field must go at the same position in both
     * methods.
     */
    public UserData(Parcel in) {
        this.name = in.readString();
        this.email = in.readString();
        this.userId = in.readString();
        this.chatId = in.readString();
        this.referralCode = in.readString();
        this.hashKey = in.readString();
        this.countryId = in.readString();
        this.phoneData = in.readParcelable(PhoneData.class.getClassLoader());
        this.nameData = in.readParcelable(NameData.class.getClassLoader());
        this.gender = in.readString();
        this.userSegment = in.readString();
        this.alternateName = in.readString();
        this.alternatePhone = in.readString();
        this.isVerified = in.readByte() != 0;
        this.phoneNumber = in.readString();
        this.sessionToken = in.readString();
        this.city = in.readParcelable(UserData.City.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserData> CREATOR = new Parcelable.Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel source) {
            return new UserData(source);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    /**
     * Client-side city with public name, state and country code fields, parcelled as three strings
     * in that order.
     */
    public static class City implements Parcelable {
        public String cityName;
        public String stateName;
        public String countryCode;

        public City() {
        }

        public String getCityName() {
            return cityName;
        }

        public String getStateName() {
            return stateName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cityName);
            dest.writeString(this.stateName);
            dest.writeString(this.countryCode);
        }

        public City(Parcel in) {
            this.cityName = in.readString();
            this.stateName = in.readString();
            this.countryCode = in.readString();
        }

        public static final Parcelable.Creator<UserData.City> CREATOR = new Parcelable.Creator<UserData.City>() {
            @Override
            public UserData.City createFromParcel(Parcel source) {
                return new UserData.City(source);
            }

            @Override
            public UserData.City[] newArray(int size) {
                return new UserData.City[size];
            }
        };
    }
}
