/*
 * Abstract data-binding holder that exposes one RelativeLayout. The constructor passes component,
 * root and observed-field count to ViewDataBinding and stores the layout for subclasses such as
 * RelativeContainerBinding.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layout;

  public RelativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }
}
