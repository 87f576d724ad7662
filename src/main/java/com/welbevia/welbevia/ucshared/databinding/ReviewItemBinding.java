/*
 * Wraps an already inflated review item view, whose ConstraintLayout root holds twelve required
 * children. There is no inflate method, so the view comes from elsewhere and is passed to bind,
 * which looks each child up by id in a fixed order and builds the binding only when every lookup
 * succeeds; the first failure ends the search with a NullPointerException naming that id.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.ucshared.ResourceIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class ReviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView comma;

  @NonNull
  public final UCTextView comment;

  @NonNull
  public final UCTextView date;

  @NonNull
  public final IconTextView dot;

  @NonNull
  public final View gap;

  @NonNull
  public final UCTextView location;

  @NonNull
  public final UCTextView name;

  @NonNull
  public final CachedImageView profilePic;

  @NonNull
  public final CardView profilePicCard;

  @NonNull
  public final UCTextView rating;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final IconTextView ratingStar;

  /**
   * Takes the root and the twelve children in the same order bind finds them; the constructor
   * itself checks nothing.
   */
  public ReviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView comma,
      @NonNull UCTextView comment, @NonNull UCTextView date, @NonNull IconTextView dot,
      @NonNull View gap, @NonNull UCTextView location, @NonNull UCTextView name,
      @NonNull CachedImageView profilePic, @NonNull CardView profilePicCard,
      @NonNull UCTextView rating, @NonNull LinearLayout ratingContainer,
      @NonNull IconTextView ratingStar) {
    this.rootView = rootView;
    this.comma = comma;
    this.comment = comment;
    this.date = date;
    this.dot = dot;
    this.gap = gap;
    this.location = location;
    this.name = name;
    this.profilePic = profilePic;
    this.profilePicCard = profilePicCard;
    this.rating = rating;
    this.ratingContainer = ratingContainer;
    this.ratingStar = ratingStar;
  }

  /**
   * Narrows the return type to ConstraintLayout so callers need no cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups run comma, comment, date, dot and so on to rating_star; for a layout missing both
    // date and rating, the break happens at date, the third lookup, and rating is never checked.
    missingId: {
      id = ResourceIds.comma;
      // The generic lookup is cast at this assignment, so a child with the right id but another
      // class throws ClassCastException here instead of reaching the missing-id path.
      ImageView comma = ViewBindings.findChildViewById(rootView, id);
      if (comma == null) {
        break missingId;
      }

      id = ResourceIds.comment;
      UCTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = ResourceIds.date;
      UCTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ResourceIds.dot;
      IconTextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = ResourceIds.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = ResourceIds.location;
      UCTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = ResourceIds.name;
      UCTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ResourceIds.profile_pic;
      CachedImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = ResourceIds.profile_pic_card;
      // profilePic and profilePicCard are separate required lookups with separate ids; losing
      // either one fails the whole bind.
      CardView profilePicCard = ViewBindings.findChildViewById(rootView, id);
      if (profilePicCard == null) {
        break missingId;
      }

      id = ResourceIds.rating;
      UCTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = ResourceIds.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = ResourceIds.rating_star;
      IconTextView ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }

      // Casting the root is the final check; a root of another class throws here after all twelve
      // lookups pass.
      return new ReviewItemBinding((ConstraintLayout) rootView, comma, comment, date, dot, gap,
          location, name, profilePic, profilePicCard, rating, ratingContainer, ratingStar);
    }
    // Reached only by a break, so id is the first lookup that returned null, and getResourceName
    // turns it into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
