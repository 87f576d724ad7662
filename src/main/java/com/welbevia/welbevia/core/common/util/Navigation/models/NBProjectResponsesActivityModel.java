/*
 * Parcelable bundle of a project's display state (ids, title, status, dates, answers, flags and
 * provider response) for navigating to the project responses screen. writeToParcel and the Parcel
 * constructor share one fixed field order. Booleans are packed as single bytes and the start type
 * as its enum ordinal. The answers map is sent through Java serialization instead of field by
 * field.
 */
package com.welbevia.welbevia.core.common.util.Navigation.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.core.nb_flow.enums.ProjectResponsesStartType;
import com.welbevia.welbevia.core.nb_flow.models.ProviderResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class NBProjectResponsesActivityModel implements Parcelable {

  public boolean hasAttachments;
  public String projectId;
  /**
   * The default only applies to objects built some other way; the Parcel constructor overwrites it
   * with whatever was sent, including null.
   */
  public ProjectResponsesStartType startType = ProjectResponsesStartType.ONGOING_PROJECTS;
  public boolean isArchived;
  public String title;
  public String status;
  public String sourceScreen;
  public String category;
  public boolean isRead;
  public String startDate;
  public String endDate;
  public String note;
  public HashMap<String, ArrayList<String>> answers = new HashMap<>();
  public boolean isPinned;
  public boolean isMuted;
  public ProviderResponse providerResponse;
  public boolean isSelected;

  public NBProjectResponsesActivityModel(Parcel in) {
    hasAttachments = in.readByte() != 0;
    projectId = in.readString();
    int tmpStartType = in.readInt();
    // An ordinal of -1 marks a null start type. Any other value indexes values(), so writer and
    // reader must see the same enum constant order; an ordinal of 2 maps back to the third
    // constant.
    startType = tmpStartType == -1 ? null : ProjectResponsesStartType.values()[tmpStartType];
    isArchived = in.readByte() != 0;
    title = in.readString();
    status = in.readString();
    sourceScreen = in.readString();
    category = in.readString();
    isRead = in.readByte() != 0;
    startDate = in.readString();
    endDate = in.readString();
    // The unchecked cast works because HashMap and ArrayList are Serializable; the map's String
    // values also deserialize as themselves.
    answers = (HashMap<String, ArrayList<String>>) in.readSerializable();
    isPinned = in.readByte() != 0;
    isMuted = in.readByte() != 0;
    providerResponse = in.readParcelable(ProviderResponse.class.getClassLoader());
    isSelected = in.readByte() != 0;
    // note is read last because writeToParcel writes it last, after isSelected, not in its
    // declaration position.
    note = in.readString();
  }

  public static final Creator<NBProjectResponsesActivityModel> CREATOR = new Creator<NBProjectResponsesActivityModel>() {
    @Override
    public NBProjectResponsesActivityModel createFromParcel(Parcel in) {
      return new NBProjectResponsesActivityModel(in);
    }

    @Override
    public NBProjectResponsesActivityModel[] newArray(int size) {
      return new NBProjectResponsesActivityModel[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeByte((byte) (hasAttachments ? 1 : 0));
    parcel.writeString(projectId);
    // The ordinal is written instead of the name, so the -1 check on the read side must stay in
    // step with this null check.
    parcel.writeInt(startType == null ? -1 : startType.ordinal());
    parcel.writeByte((byte) (isArchived ? 1 : 0));
    parcel.writeString(title);
    parcel.writeString(status);
    parcel.writeString(sourceScreen);
    parcel.writeString(category);
    parcel.writeByte((byte) (isRead ? 1 : 0));
    parcel.writeString(startDate);
    parcel.writeString(endDate);
    parcel.writeSerializable(answers);
    parcel.writeByte((byte) (isPinned ? 1 : 0));
    parcel.writeByte((byte) (isMuted ? 1 : 0));
    parcel.writeParcelable(providerResponse, i);
    parcel.writeByte((byte) (isSelected ? 1 : 0));
    parcel.writeString(note);
  }
}
