/*
 * Abstract data-binding holder for a layout with a LinearLayout container, a RecyclerView list and
 * a title text view. The constructor forwards component, root and observed-field count to
 * ViewDataBinding and keeps the three view references.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class LinearRecyclerTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final UCTextView title;

  public LinearRecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView list, UCTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
    this.title = title;
  }
}
