/*
 * Abstract base for a profile header binding. It holds five views (an avatar, a container and
 * three texts) and four @Bindable variables: a listener, a search-item model, a position and a
 * column index. A subclass supplies the views through the constructor, and they cannot be
 * reassigned.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.SearchItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class ProfileHeaderBindingBase extends ViewDataBinding {
  @NonNull
  public final CachedImageView avatarImage;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final UCTextView titleText;

  @NonNull
  public final UCTextView subtitleText;

  @NonNull
  public final UCTextView actionText;

  @Bindable
  public HomeScreenItemListener homeScreenActions;

  /**
   * The header model has the SearchItem type and is null until a subclass setter stores it.
   */
  @Bindable
  public SearchItem profileHeaderModel;

  @Bindable
  public int itemPosition;

  /**
   * itemPosition and columnIndex start at 0.
   */
  @Bindable
  public int columnIndex;

  public ProfileHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CachedImageView avatarImage, LinearLayout headerContainer, UCTextView titleText,
      UCTextView subtitleText, UCTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.headerContainer = headerContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
