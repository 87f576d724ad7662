package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welbevia.checkoutcart.frame_work.cart.CartItemValidator;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;

import java.util.HashMap;

/**
 * Represents the cart holding the items.
 */
public class PackageItemCart implements CartItemValidator<NewPackageItemModel>, Parcelable {

  /**
   * Moves by one with every quantity change made through validateItem and isItemValid.
   */
  public int totalCount;
  public HashMap<String, NewPackageItemModel> items = new HashMap<>();

  public PackageItemCart() {
  }

  /**
   * Validates and process the item to be added into the cart.
   *
   * @param key       Key for item
   * @param newItem  Item to be validated.
   */
  @Override
  public boolean validateItem(@NonNull String key, @NonNull NewPackageItemModel newItem) {
    // For a key already in the cart, the stored model is incremented and newItem is ignored.
    // Otherwise newItem itself is mutated and stored.
    NewPackageItemModel itemModel = newItem;
    if (items.containsKey(key)) {
      itemModel = items.get(key);
    }

    boolean added = true;
    // Example with max 3: quantity 2 becomes 3 and returns true. The next call fails the check,
    // changes nothing and returns false.
    if (itemModel.getItemConfiguration().getSelectedQuantity() + 1 <= itemModel.getItemConfiguration().getMaxQuantity()) {
      totalCount++;
      itemModel.getItemConfiguration().setSelectedQuantity(itemModel.getItemConfiguration().getSelectedQuantity() + 1);
    } else {
      added = false;
    }

    // the item is stored even when the maximum quantity was reached
    items.put(key, itemModel);
    return added;
  }

  /**
   * Removes the item and validates the operation
   *
   * @param key       Key for the item
   */
  @Override
  public boolean isItemValid(@NonNull String key) {
    if (items.containsKey(key)) {
      NewPackageItemModel itemModel = items.get(key);
      // The entry leaves the map when its quantity would drop to 0. The decrement below still
      // applies to the removed object, so anyone holding it sees 0.
      if (itemModel.getItemConfiguration().getSelectedQuantity() - 1 == 0) {
        items.remove(key);
      }
      itemModel.getItemConfiguration().setSelectedQuantity(itemModel.getItemConfiguration().getSelectedQuantity() - 1);
      totalCount--;
    } else {
      return false;
    }
    return true;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Layout: totalCount, entry count, then key and item pairs. HashMap order varies between runs,
   * but each key stays next to its item.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(totalCount);
    dest.writeInt(items.size());
    for (String key : items.keySet()) {
      dest.writeString(key);
      dest.writeParcelable(items.get(key), flags);
    }
  }

  public PackageItemCart(Parcel in) {
    totalCount = in.readInt();
    int size = in.readInt();
    for (int i = 0; i < size; i++) {
      // Java evaluates arguments left to right, so the key is read before its item, matching the
      // write order.
      items.put(in.readString(), in.readParcelable(NewPackageItemModel.class.getClassLoader()));
    }
  }

  public static final Creator<PackageItemCart> CREATOR = new Creator<PackageItemCart>() {
    @Override public PackageItemCart createFromParcel(Parcel in) {
      return new PackageItemCart(in);
    }

    @Override public PackageItemCart[] newArray(int size) {
      return new PackageItemCart[size];
    }
  };
}
