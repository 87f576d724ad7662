/*
 * Carries a provider's chat through a Parcel with no data: writeToParcel writes nothing and the
 * Parcel constructor reads nothing, so the two stay in step. CREATOR builds every instance through
 * that constructor, and describeContents reports no file descriptors.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.projects.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The chat with a provider, under a provider response's "chat". Nothing reads its fields.
 */
public class ChatModel implements Parcelable {

  public static final Creator<ChatModel> CREATOR =
      new Creator<ChatModel>() {
        @Override
        public ChatModel createFromParcel(Parcel in) {
          return new ChatModel(in);
        }

        @Override
        public ChatModel[] newArray(int size) {
          return new ChatModel[size];
        }
      };

  public ChatModel() {}

  public ChatModel(Parcel parcel) {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {}
}
