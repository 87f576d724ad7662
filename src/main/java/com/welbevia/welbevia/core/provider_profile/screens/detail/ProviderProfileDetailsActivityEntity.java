/*
 * Carries the data used to launch the details screen across an Intent: ids, display text, image
 * URL, a DataStore, section names, the default tab and a SectionType. writeToParcel and the Parcel
 * constructor handle the same nine fields in the same order. The enum travels as its ordinal, with
 * -1 standing for null.
 */
package com.welbevia.welbevia.core.provider_profile.screens.detail;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.core.provider_profile.entity.DataStore;
import com.welbevia.welbevia.core.provider_profile.screens.SectionType;

import java.util.List;

public class ProviderProfileDetailsActivityEntity implements Parcelable {
  @NonNull public String id;
  @NonNull public String name;
  @NonNull public String subtitle;
  @NonNull public String imageUrl;
  @Nullable public String tag;
  @NonNull public DataStore dataStore;
  public SectionType.Type sectionType;
  @NonNull public List<String> sectionNames;
  @NonNull public String defaultTab;

  @NonNull
  public String getImageUrl() {
    return imageUrl;
  }

  @NonNull
  public DataStore getDataStore() {
    return dataStore;
  }

  @Nullable
  public String getTag() {
    return tag;
  }

  @NonNull
  public String getName() {
    return name;
  }

  @NonNull
  public String getId() {
    return id;
  }

  @NonNull
  public String getSubtitle() {
    return subtitle;
  }

  @NonNull
  public SectionType.Type getSectionType() {
    return sectionType;
  }

  @NonNull
  public String getDefaultTab() {
    return defaultTab;
  }

  @NonNull
  public List<String> getSectionNames() {
    return sectionNames;
  }

  public ProviderProfileDetailsActivityEntity(
      @NonNull String id,
      @NonNull String name,
      @NonNull String subtitle,
      @NonNull String imageUrl,
      @Nullable String tag,
      @NonNull DataStore dataStore,
      @NonNull List<String> sectionNames,
      @NonNull String defaultTab,
      @NonNull SectionType.Type sectionType) {
    this.id = id;
    this.name = name;
    this.subtitle = subtitle;
    this.imageUrl = imageUrl;
    this.dataStore = dataStore;
    this.tag = tag;
    this.sectionNames = sectionNames;
    this.defaultTab = defaultTab;
    this.sectionType = sectionType;
  }

  /**
   * Reads must follow writeToParcel's order exactly. Reading one field out of turn shifts every
   * field after it and can make later reads fail.
   */
  public ProviderProfileDetailsActivityEntity(Parcel in) {
    id = in.readString();
    name = in.readString();
    subtitle = in.readString();
    imageUrl = in.readString();
    tag = in.readString();
    dataStore = in.readParcelable(DataStore.class.getClassLoader());
    // Rebuilds as an ArrayList the names written by writeStringList, keeping their order.
    sectionNames = in.createStringArrayList();
    defaultTab = in.readString();
    // -1 marks a missing section type
    int typeValue = in.readInt();
    // Looks the ordinal up in declaration order, so both ends need the same order of
    // SectionType.Type constants. Today 4 is REVIEWS, and reordering the enum would change that
    // mapping. A value past the last constant throws ArrayIndexOutOfBoundsException.
    sectionType = typeValue == -1 ? null : SectionType.Type.values()[typeValue];
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(name);
    dest.writeString(subtitle);
    dest.writeString(imageUrl);
    dest.writeString(tag);
    dest.writeParcelable(dataStore, flags);
    dest.writeStringList(sectionNames);
    dest.writeString(defaultTab);
    // For example, ALBUM is written as 1 and PHOTOS as 6.
    dest.writeInt(sectionType == null ? -1 : sectionType.ordinal());
  }

  /**
   * Android looks up this static CREATOR field to rebuild instances from a Parcel, e.g. when the
   * activity reads the intent extra.
   */
  public static final Parcelable.Creator<ProviderProfileDetailsActivityEntity> CREATOR =
      new Parcelable.Creator<ProviderProfileDetailsActivityEntity>() {
        @Override
        public ProviderProfileDetailsActivityEntity createFromParcel(Parcel in) {
          return new ProviderProfileDetailsActivityEntity(in);
        }

        @Override
        public ProviderProfileDetailsActivityEntity[] newArray(int size) {
          return new ProviderProfileDetailsActivityEntity[size];
        }
      };
}
