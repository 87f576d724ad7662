/*
 * Holds the views and variables for a story card, as a base for a data binding. The views are a
 * guideline, three text views, two cached images and a container. The four bindable variables are
 * the card data, a listener, the item's position and the list size. The constructor sets up
 * ViewDataBinding and then stores the views; the variables are filled later.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderTitleSubtitleCtaData;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class AbstractStoryCardBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final UCTextView titleView;

  @NonNull
  public final UcRelativeLayout container;

  @NonNull
  public final CachedImageView imageView;

  @NonNull
  public final UCTextView subtitleView;

  @NonNull
  public final CachedImageView secondImageView;

  @NonNull
  public final UCTextView bottomTextView;

  /**
   * Both object variables start null, and the two ints start at 0 until assigned.
   */
  @Bindable
  public HeaderTitleSubtitleCtaData mStoryItem;

  @Bindable
  public HomeScreenItemListener mCardViewModel;

  @Bindable
  public int mItemPosition;

  @Bindable
  public int mItemCount;

  public AbstractStoryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, UCTextView titleView, UcRelativeLayout container, CachedImageView imageView,
      UCTextView subtitleView, CachedImageView secondImageView, UCTextView bottomTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.titleView = titleView;
    this.container = container;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.secondImageView = secondImageView;
    this.bottomTextView = bottomTextView;
  }
}
