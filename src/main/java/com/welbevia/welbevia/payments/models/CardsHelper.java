/*
 * Picks a card-brand icon from DrawableResources for a brand code, and falls back to the generic
 * card icon when the brand is empty or not recognized.
 */
package com.welbevia.welbevia.payments.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.welbevia.welbevia.ucshared.DrawableResources;

public class CardsHelper {
  public static Drawable getCardIcon(Context context, String brand) {
    // TextUtils.isEmpty is true for both null and "", so a null brand never reaches the switch
    // below, where switching on a null String would throw NullPointerException.
    if (!TextUtils.isEmpty(brand)) {
      // Matching is exact and case-sensitive, so "visa" or "Visa" falls to default rather than the
      // visa icon. Several codes share one icon: "MAES" and "SMAE" both give maestro, and "MAST"
      // and "MASTERCARD" both give master.
      switch (brand) {
        case "SMAE":
          return ContextCompat.getDrawable(context, DrawableResources.maestro);
        case "MAES":
          return ContextCompat.getDrawable(context, DrawableResources.maestro);
        case "VISA":
          return ContextCompat.getDrawable(context, DrawableResources.visa);
        case "MASTERCARD":
          return ContextCompat.getDrawable(context, DrawableResources.master);
        case "MAST":
          return ContextCompat.getDrawable(context, DrawableResources.master);
        case "AMEX":
          return ContextCompat.getDrawable(context, DrawableResources.amex);
        case "LASER":
          return ContextCompat.getDrawable(context, DrawableResources.laser);
        case "RUPAY":
          return ContextCompat.getDrawable(context, DrawableResources.rupay);
        case "DISCOVER":
          return ContextCompat.getDrawable(context, DrawableResources.discover);
        case "DINERS":
          return ContextCompat.getDrawable(context, DrawableResources.diner);
        case "DINR":
          return ContextCompat.getDrawable(context, DrawableResources.diner);
        case "JCB":
          return ContextCompat.getDrawable(context, DrawableResources.jcb);
        default:
          // Any unlisted code, such as "UNIONPAY", gets the same generic icon as the empty-brand
          // branch below.
          return ContextCompat.getDrawable(context, DrawableResources.card);
      }
    } else {
      return ContextCompat.getDrawable(context, DrawableResources.card);
    }
  }
}
