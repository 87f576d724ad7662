/*
 * Contract for parcelable cart entries that expose an identifier and a quantity.
 */
package com.welbevia.welbevia.ucshared.models;

import android.os.Parcelable;

public interface PackageCartBaseItem extends Parcelable {
  String id();

  int getQuantity();
}
