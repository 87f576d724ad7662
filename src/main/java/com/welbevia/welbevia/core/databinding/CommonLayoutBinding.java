/*
 * Holds a primary text, a secondary text and a LinearLayout for a data-binding layout; a concrete
 * subclass passes those views and the binding component up to ViewDataBinding through this
 * constructor.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class CommonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UCTextView primaryText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final UCTextView secondaryText;

  public CommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UCTextView primaryText, LinearLayout container, UCTextView secondaryText) {
    // The base class records the root and the number of observed local fields before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.container = container;
    this.secondaryText = secondaryText;
  }
}
