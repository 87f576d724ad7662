/*
 * Abstract data-binding base for a home-screen row with three container, image, icon and view
 * groups and twelve text views. It only stores the views handed in by a concrete subclass and
 * declares four bindable variables. It contains no binding logic of its own, so how item,
 * listener, itemIndex and itemPosition reach the views depends entirely on the subclass.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyItemTriplet;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class HomeItemBinding extends ViewDataBinding {
  @Bindable
  public BodyItemTriplet item;

  @Bindable
  public HomeScreenItemListener listener;

  /**
   * itemIndex and itemPosition are separate ints that nothing here relates to each other, so their
   * meaning comes only from the code that sets them.
   */
  @Bindable
  public int itemIndex;

  @Bindable
  public int itemPosition;

  @NonNull
  public final View firstView;

  @NonNull
  public final IconTextView firstIcon;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ConstraintLayout thirdContainer;

  @NonNull
  public final CachedImageView firstImage;

  @NonNull
  public final CachedImageView secondImage;

  @NonNull
  public final CachedImageView thirdImage;

  @NonNull
  public final View secondView;

  @NonNull
  public final IconTextView secondIcon;

  @NonNull
  public final View thirdView;

  @NonNull
  public final IconTextView thirdIcon;

  @NonNull
  public final UCTextView firstText;

  @NonNull
  public final UCTextView secondText;

  @NonNull
  public final UCTextView thirdText;

  @NonNull
  public final UCTextView fourthText;

  @NonNull
  public final UCTextView fifthText;

  @NonNull
  public final UCTextView sixthText;

  @NonNull
  public final UCTextView seventhText;

  @NonNull
  public final UCTextView eighthText;

  @NonNull
  public final UCTextView ninthText;

  @NonNull
  public final UCTextView tenthText;

  @NonNull
  public final UCTextView eleventhText;

  @NonNull
  public final UCTextView twelfthText;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields. The view arguments must follow this parameter order, which does not group views by
   * row.
   */
  public HomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstView, IconTextView firstIcon, ConstraintLayout firstContainer,
      ConstraintLayout secondContainer, ConstraintLayout thirdContainer,
      CachedImageView firstImage, CachedImageView secondImage, CachedImageView thirdImage,
      View secondView, IconTextView secondIcon, View thirdView, IconTextView thirdIcon,
      UCTextView firstText, UCTextView secondText, UCTextView thirdText, UCTextView fourthText,
      UCTextView fifthText, UCTextView sixthText, UCTextView seventhText, UCTextView eighthText,
      UCTextView ninthText, UCTextView tenthText, UCTextView eleventhText, UCTextView twelfthText) {
    // super must run first so ViewDataBinding records the binding component and root before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.firstIcon = firstIcon;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.secondView = secondView;
    this.secondIcon = secondIcon;
    this.thirdView = thirdView;
    this.thirdIcon = thirdIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
  }
}
