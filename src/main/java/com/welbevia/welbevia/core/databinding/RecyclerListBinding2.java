/*
 * Base for a data-bound layout made of one RecyclerView, with a bindable RichServiceCollectionItem
 * for a subclass to bind. The constructor passes the component, root view and fieldCount to
 * ViewDataBinding and keeps the RecyclerView.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.homescreen.postoffice.response.RichServiceCollectionItem;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    /**
     * Starts null; no setter is declared in this class.
     */
    @Bindable
    public RichServiceCollectionItem mItem;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding2(Object component, View view, int  fieldCount,
                               RecyclerView recyclerView) {
        super(component, view, fieldCount);
        this.recyclerView = recyclerView;
    }
}
