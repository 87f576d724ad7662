/*
 * Holds image URL parts read from JSON through Gson field names, plus a video flag and a thumbnail
 * URL, and rebuilds image URLs from them. Each URL builder concatenates the base URL, a resolution
 * segment, optional width, height or pixel-ratio tokens, a ',f_webp' token and the path. The
 * getters it uses turn null or empty parts into empty strings. Instances travel between components
 * as Parcelables, with writeToParcel and the Parcel constructor sharing one field order.
 */
package com.welbevia.welbevia.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PictureObject implements Parcelable {

    public static final Parcelable.Creator<PictureObject> CREATOR = new Parcelable.Creator<PictureObject>() {

        @Override
        public PictureObject createFromParcel(Parcel parcel) {
            return new PictureObject(parcel);
        }

        @Override
        public PictureObject[] newArray(int i) {
            return new PictureObject[i];
        }
    };

    @SerializedName(value = "base_url")
    @Expose
    private String baseUrl;

    @SerializedName(value = "low_res")
    @Expose
    private String lowRes;

    @SerializedName(value = "medium_res")
    @Expose
    private String mediumRes;

    @SerializedName(value = "high_res")
    @Expose
    private String highRes;

    @SerializedName(value = "s3_path")
    @Expose
    private String s3Path;


    /**
     * Set only by the video constructor or when read from a Parcel; otherwise stays false.
     */
    public boolean isVideo = false;
    public String youtubeUrl;

    public PictureObject() {

    }

    /**
     * Argument order differs from field and parcel order: s3Path comes first here.
     */
    public PictureObject(String s3Path, String baseUrl, String lowRes, String mediumRes, String highRes) {
        this.s3Path = s3Path;
        this.baseUrl = baseUrl;
        this.lowRes = lowRes;
        this.mediumRes = mediumRes;
        this.highRes = highRes;
    }

    public PictureObject(Parcel parcel) {
        // Reads must follow writeToParcel's order exactly; the video flag travels as one byte
        // where any nonzero value means true.
        this.baseUrl = parcel.readString();
        this.lowRes = parcel.readString();
        this.mediumRes = parcel.readString();
        this.highRes = parcel.readString();
        this.s3Path = parcel.readString();
        this.isVideo = parcel.readByte() != 0;
        this.youtubeUrl = parcel.readString();
    }

    public PictureObject(boolean isVideo, String url) {
        this.isVideo = isVideo;
        // The given value is spliced into a fixed thumbnail URL template; the image-part fields
        // stay null, so isValid returns false for this object.
        this.youtubeUrl = "http://img.youtube.com/vi/" + url + "/0.jpg";
    }

    public boolean equalsSafely(Object obj, Object rhs) {
        // True when both are the same reference, including both null; otherwise it delegates to
        // obj.equals, and a null obj with a non-null rhs gives false.
        return (obj == rhs) || ((obj != null) && (obj.equals(rhs)));
    }

    public String getBaseUrl() {
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        return "";
    }


    public String getHighRes() {
        if (!TextUtils.isEmpty(highRes)) {
            return highRes;
        }
        return "";
    }

    public String getDefaultUrl(){
        // Example: base 'B/', high res 'H' and path '/p.jpg' give 'B/H,f_webp/p.jpg'; null parts
        // contribute nothing.
        return getBaseUrl() + getHighRes() + ",f_webp" + getS3Path();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a PictureObject.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PictureObject other = (PictureObject) o;
        // Compares the raw fields rather than the getters, so a null field and an empty string
        // count as different.
        return isVideo == other.isVideo
                && equalsSafely(baseUrl, other.baseUrl)
                && equalsSafely(lowRes, other.lowRes)
                && equalsSafely(mediumRes, other.mediumRes)
                && equalsSafely(highRes, other.highRes)
                && equalsSafely(s3Path, other.s3Path)
                && equalsSafely(youtubeUrl, other.youtubeUrl);
    }

    public String getLowRes() {
        if (!TextUtils.isEmpty(lowRes)) {
            return lowRes;
        }
        return "";
    }

    public String getLowResUrl() {
        return getBaseUrl() + getLowRes() + ",f_webp" + getS3Path();
    }

    public String getMediumRes() {
        if (!TextUtils.isEmpty(mediumRes)) {
            return mediumRes;
        }
        return "";
    }

    public String getS3Path() {
        if (!TextUtils.isEmpty(s3Path)) {
            return s3Path;
        }
        return "";
    }

    public String getMediumResUrl() {
        return getBaseUrl() + getMediumRes() + ",f_webp" + getS3Path();
    }


    public String getUrlWithHeight(int height) {
        // Only -1 or lower skips the token, while 0 is still emitted as ',h_0'; height 200 with
        // base 'B/', high res 'H' and path '/p.jpg' gives 'B/H,h_200,f_webp/p.jpg'.
        if (height > -1){
            return getBaseUrl() + getHighRes() + ",h_" + height + ",f_webp" + getS3Path();
        } else {
            return getBaseUrl() + getHighRes() + ",f_webp" + getS3Path();
        }
    }

    public String getUrlWithWidth(int width) {
        if (width > -1){
            return getBaseUrl() + getHighRes() + ",w_" + width + ",f_webp" + getS3Path();
        } else {
            return getBaseUrl() + getHighRes() + ",f_webp" + getS3Path();
        }
    }

    public String getUrlWithWidthAndHeight(int width, int height) {
        // Delegates to a single-dimension builder when only one size is non-negative; width 300
        // with height -1 gives 'B/H,w_300,f_webp/p.jpg'.
        if (width > -1 && height > -1){
            return getBaseUrl() + getHighRes() + ",w_" + width + ",h_" + height + ",f_webp" + getS3Path();
        } else if (width >-1){
            return getUrlWithWidth(width);
        } else if (height > -1){
            return getUrlWithHeight(height);
        } else {
            return getBaseUrl() + getHighRes() + ",f_webp" + getS3Path();
        }
    }

    public String getMediumResUrlWithHeight(int height) {
        // Same -1 convention as getUrlWithHeight, but built on the medium resolution segment.
        if (height > -1){
            return getBaseUrl() + getMediumRes() + ",h_" + height + ",f_webp" + getS3Path();
        } else {
            return getBaseUrl() + getMediumRes() + ",f_webp" + getS3Path();
        }
    }

    public String getMediumResUrlWithWidth(int width) {
        if (width > -1){
            return getBaseUrl() + getMediumRes() + ",w_" + width + ",f_webp" + getS3Path();
        } else {
            return getBaseUrl() + getMediumRes() + ",f_webp" + getS3Path();
        }
    }

    public String getMediumResUrlWithWidthAndHeight(int width, int height) {
        // Mirrors getUrlWithWidthAndHeight with the medium resolution segment in place of the high
        // one.
        if (width > -1 && height > -1){
            return getBaseUrl() + getMediumRes() + ",w_" + width + ",h_" + height + ",f_webp" + getS3Path();
        } else if (width >-1){
            return getMediumResUrlWithWidth(width);
        } else if (height > -1){
            return getMediumResUrlWithHeight(height);
        } else {
            return getBaseUrl() + getMediumRes() + ",f_webp" + getS3Path();
        }
    }

    /**
     * Build a custom-parameterized image URL.
     * @param width Optional width of the displayed image. May pass 0 for skipping this parameter
     * @param height Optional height of the displayed image. May pass 0 for skipping this parameter
     * @param pixelRatio Pixel ratio of the image. Values below 1 are raised to 1
     * @param crop Crop parameter appended to the transformation
     **/
    public String getTransformedUrl(int width, int height, float pixelRatio, String crop) {
        final StringBuilder sb = new StringBuilder();
        // Clamping keeps the dpr token at 1.0 or above; for example, 0.5 becomes 1.0.
        pixelRatio = Math.max(pixelRatio, 1.0f);
        sb.append(getBaseUrl()).append(getHighRes());
        // Unlike the other builders, a size must be above 0 to be emitted, and the size segment
        // starts with '/' rather than a comma.
        if (width > 0 && height > 0) {
            sb.append('/').append("w_").append(width).append(",h_").append(height);
        }
        else if (width > 0) {
            sb.append('/').append("w_").append(width);
        }
        else if (height > 0) {
            sb.append('/').append("h_").append(height);
        }
        // The float prints in Java's default form, so ratio 2 becomes 'dpr_2.0', and a null crop
        // is appended as 'null'. Width 300, height 0, ratio 0.5 and crop 'c_fill' give
        // 'B/H/w_300,dpr_1.0,c_fill,f_webp/p.jpg'; with no size, ',dpr_' follows the resolution
        // directly.
        sb.append(",").append("dpr_").append(pixelRatio).append(",").append(crop).append(",").append("f_webp").append(getS3Path());
        return sb.toString();
    }


    public boolean isValid() {
        // Resolution fields are not checked, so an object with only a base URL and a path is valid
        // but yields URLs with an empty resolution segment.
        return !TextUtils.isEmpty(baseUrl)
                && !TextUtils.isEmpty(s3Path);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the reads in the Parcel constructor.
        parcel.writeString(this.baseUrl);
        parcel.writeString(this.lowRes);
        parcel.writeString(this.mediumRes);
        parcel.writeString(this.highRes);
        parcel.writeString(this.s3Path);
        parcel.writeByte((byte) (this.isVideo ? 1 : 0));
        parcel.writeString(this.youtubeUrl);
    }

}
