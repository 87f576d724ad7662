/*
 * Abstract data-binding holder for a header block. It exposes a LinearLayout container, title and
 * subtitle text views, and two bindable variables: the HeaderItem to display and a
 * HomeScreenItemListener. HeaderBlockContainerBinding sets these variables and pushes the header
 * strings into the text views when bindings run.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderItem;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class HeaderBlockBinding extends ViewDataBinding {
  @Bindable
  public HeaderItem mHeaderData;

  @Bindable
  public HomeScreenItemListener mListener;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final UCTextView titleText;

  @NonNull
  public final UCTextView subtitleText;

  public HeaderBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, UCTextView titleText, UCTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
