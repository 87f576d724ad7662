/*
 * An abstract base that adds nothing to ViewDataBinding and only forwards its constructor
 * arguments, so bindings can share one supertype.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
  public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
