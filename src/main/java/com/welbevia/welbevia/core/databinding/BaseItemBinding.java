/*
 * Abstract base for item bindings. It holds a body data item, its position, a section index and a
 * home screen listener as bindable fields, plus the LinearLayout container view that a subclass
 * passes to the constructor.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;

public abstract class BaseItemBinding extends ViewDataBinding {
    
    // fields
    @Bindable
    public BodyDataItem item;
    @Bindable
    public int position;
    @Bindable
    public int index;
    @Bindable
    public HomeScreenItemListener listener;
    
    @NonNull
    public final LinearLayout container;
    
    /**
     * The first three arguments go to ViewDataBinding unchanged; the container is stored as a
     * final reference that is annotated non-null.
     */
    public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
