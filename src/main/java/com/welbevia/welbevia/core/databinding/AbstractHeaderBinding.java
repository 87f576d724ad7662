/*
 * Base data-binding class for a header layout: it holds the bound header data and home-screen
 * listener, plus the title and subtitle text views that a concrete binding such as HeaderBinding
 * fills from that data.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderTitleSubtitleData;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class AbstractHeaderBinding extends ViewDataBinding {
  @Bindable
  public HeaderTitleSubtitleData headerData;

  @Bindable
  public HomeScreenItemListener homeItem;

  @NonNull
  public final UCTextView title;

  @NonNull
  public final UCTextView subtitle;

  public AbstractHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UCTextView title, UCTextView subtitle) {
    // The local field count goes straight to ViewDataBinding; HeaderBinding passes 0 because it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
  }
}
