/*
 * Display state for an expandable block: a title, an optional subtitle and tags, whether the block
 * is expanded, and a sort position. compareTo orders instances by ascending sortOrder, and the
 * parcel methods copy all five fields in a fixed order.
 */
package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReadMoreDisplayModel implements Parcelable, Comparable<ReadMoreDisplayModel> {
  public boolean expanded = false;
  public String title;
  public String subtitle;
  public ArrayList<String> tags;
  public int sortOrder = 0;

  public ReadMoreDisplayModel(boolean expanded, String title, ArrayList<String> tags) {
    setExpanded(expanded);
    setTags(tags);
    setTitle(title);
  }

  /**
   * Leaves tags and subtitle null, so code that reads tags from objects built this way must handle
   * null.
   */
  public ReadMoreDisplayModel(boolean expanded, String title) {
    setExpanded(expanded);
    setTitle(title);
  }

  /**
   * The result is negative when this item's sortOrder is smaller. For example, 2 against 5 gives
   * -3, so a sort puts this item first; equal orders give 0.
   */
  @Override public int compareTo(ReadMoreDisplayModel readMoreDisplayModel) {
    return sortOrder - readMoreDisplayModel.sortOrder;
  }

  public void setTags(ArrayList<String> tags) {
    this.tags = tags;
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  @Override public int describeContents() {
    return 0;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (expanded ? 1 : 0));
    dest.writeInt(sortOrder);
    dest.writeString(title);
    dest.writeString(subtitle);
    dest.writeStringList(tags);
  }

  /**
   * Reads in the order writeToParcel writes: the expanded byte, sortOrder, title, subtitle, then
   * tags.
   */
  public ReadMoreDisplayModel(Parcel in) {
    expanded = in.readByte() != 0;
    sortOrder = in.readInt();
    title = in.readString();
    subtitle = in.readString();
    tags = in.createStringArrayList();
  }

  public static final Creator<ReadMoreDisplayModel> CREATOR = new Creator<ReadMoreDisplayModel>() {
    @Override public ReadMoreDisplayModel createFromParcel(Parcel in) {
      return new ReadMoreDisplayModel(in);
    }

    @Override public ReadMoreDisplayModel[] newArray(int size) {
      return new ReadMoreDisplayModel[size];
    }
  };
}
