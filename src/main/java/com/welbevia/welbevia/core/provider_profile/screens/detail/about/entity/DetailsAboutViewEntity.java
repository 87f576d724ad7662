/*
 * Holds the About section's display data (id, title, optional subtitle, description and an About
 * object) so it can be passed to a fragment as a Parcelable. writeToParcel and the Parcel
 * constructor handle these five fields in the same order.
 */
package com.welbevia.welbevia.core.provider_profile.screens.detail.about.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.core.provider_profile.entity.About;

public class DetailsAboutViewEntity implements Parcelable {
  @NonNull public String id;
  @NonNull public String title;
  @Nullable public String subtitle;
  @NonNull public String description;
  @NonNull public About about;

  public DetailsAboutViewEntity(
      @NonNull String id,
      @NonNull String title,
      @Nullable String subtitle,
      @NonNull String description,
      @NonNull About about) {
    this.id = id;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.about = about;
  }

  @NonNull
  public About getAbout() {
    return about;
  }

  @NonNull
  public String getDescription() {
    return description;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @NonNull
  public String getId() {
    return id;
  }

  @NonNull
  public String getTitle() {
    return title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(title);
    // Parcel.writeString accepts null, and readString then returns null, so an absent subtitle
    // survives the round trip.
    dest.writeString(subtitle);
    dest.writeString(description);
    // The nested About is written along with its class name; the reader resolves that name using
    // About's class loader.
    dest.writeParcelable(about, flags);
  }

  /**
   * Must read fields in the exact order writeToParcel wrote them: id, title, subtitle,
   * description, about.
   */
  public DetailsAboutViewEntity(Parcel in) {
    id = in.readString();
    title = in.readString();
    subtitle = in.readString();
    description = in.readString();
    about = in.readParcelable(About.class.getClassLoader());
  }

  /**
   * Android looks up this CREATOR field to rebuild the entity, for example from a fragment's
   * arguments.
   */
  public static final Parcelable.Creator<DetailsAboutViewEntity> CREATOR =
      new Parcelable.Creator<DetailsAboutViewEntity>() {
        @Override
        public DetailsAboutViewEntity createFromParcel(Parcel in) {
          return new DetailsAboutViewEntity(in);
        }

        @Override
        public DetailsAboutViewEntity[] newArray(int size) {
          return new DetailsAboutViewEntity[size];
        }
      };
}
