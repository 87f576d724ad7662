/*
 * Abstract data-binding base for a subscription tiles layout. It holds title and subtitle text
 * views and one bindable subscription-tiles data field. The subclass supplies the views through
 * the constructor after the superclass has set up the binding.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionTilesData;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class SubscriptionTilesBinding extends ViewDataBinding {

  @NonNull
  public final UCTextView titleText;

  @NonNull
  public final UCTextView subtitleText;

  @Bindable
  public SubscriptionTilesData subscriptionTiles;

  public SubscriptionTilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UCTextView titleText, UCTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
