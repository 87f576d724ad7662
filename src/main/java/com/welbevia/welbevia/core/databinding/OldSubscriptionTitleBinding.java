/*
 * Base for a data-bound layout with a single UCTextView title and a bindable
 * OldSubscriptionTitleItem. The constructor forwards the component, view and fieldCount to
 * ViewDataBinding and keeps the title view.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionTitleItem;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class OldSubscriptionTitleBinding extends ViewDataBinding {

    /**
     * Starts null; this class declares no setter for it.
     */
    @Bindable
    public OldSubscriptionTitleItem mItem;

    @NonNull
    public final UCTextView titleText;

    public OldSubscriptionTitleBinding(Object component, View view, int fieldCount, UCTextView titleText
    ) {
        super(component, view, fieldCount);
        this.titleText = titleText;
    }
}
