/*
 * Binds one footer item's data to a container and a title view, and forwards taps on the title to
 * a listener. The four setters store the footer data, index, column and listener in inherited
 * fields, set a bit in dirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits, then pushes text and colours into the views. It attaches the click listener only on
 * a full rebind. A tap reaches onClicked, which reports the footer, column and index that are
 * current at that moment. dirtyFlags is read and written only under synchronized(this).
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.FooterItemListener;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.FooterData;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.OtherAttributes;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class FooterItemBinding extends FooterBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sparseIntArray = null;
    @Nullable
    public final View.OnClickListener listener5Callback;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Bits used: 1 footer, 2 index, 4 listener, 8 column, 16 full rebind. The starting value of -1
     * sets every bit, but the constructor's call to invalidateAll replaces it with 16.
     */
    public long dirtyFlags = -1L;

    public FooterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 for the root, 1 for the container and 2 for the title. The id
        // map is null, so only tagged views fill the slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }

    public FooterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are passed, which matches onFieldChange ignoring every
        // field id.
        super(bindingComponent, root, 0, (UcRelativeLayout)bindings[1], (UCTextView)bindings[2]);
        // The binding tags are cleared once the views have been captured into fields.
        this.container.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag((Object)null);
        this.setRootTag(root);
        // The click callback is built with this binding as the target and 1 as its id. onClicked
        // does not read the id it receives.
        this.listener5Callback = new PositionClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first pass, so the click listener gets
        // attached.
        this.invalidateAll();
    }

    @Override
    public final void onClicked(int position, View view) {
        // Fields are copied into locals before they are used. A tap is dropped when either the
        // listener or the footer is null.
        FooterData footer = this.footer;
        int count = this.count;
        int pos = this.position;
        FooterItemListener listener = this.listener;
        if(listener != null) {
            if(footer != null) {
                // The column set by setFooterColumn is passed as the position, and the index set
                // by setFooterIndex as the count. Example: column 2 and index 5 give
                // onFooterItemClick(view, footer, 2, 5).
                listener.onFooterItemClick(view, footer, pos, count);
            }
        }

    }

    public void setFooter(@Nullable FooterData footer) {
        this.footer = footer;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // The footer is announced under BR.model, the same id that setVariable routes to this
        // setter.
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setHomeScreenActions(@Nullable HomeScreenItemListener homeScreenActions) {
        listener = homeScreenActions;
        synchronized(this) {
            // executeBindings never tests bits 4, 2 or 8. A new listener, index or column changes
            // no view and is only read at click time.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.homeScreenActions);
        super.requestRebind();
    }

    public void setFooterIndex(int footerIndex) {
        count = footerIndex;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    public void setFooterColumn(int footerColumn) {
        position = footerColumn;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.column);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A setter that runs during the
            // pass sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FooterData footer = this.footer;
        String text = null;
        String textColor = null;
        String backgroundColor = null;
        String strokeColor = null;
        FooterData footerData = null;
        OtherAttributes otherAttributes = null;
        // 17 = footer changed (1) or full rebind requested (16)
        if((dirtyFlags & 17L) != 0L) {
            if(footer != null) {
                footerData = footer;
            }

            if(footerData != null) {
                text = footerData.getText();
                textColor = footerData.getTextColor();
                otherAttributes = footerData.getOtherAttributes();
            }

            // When the footer or its other attributes are null, the related values stay null, and
            // null is what the adapters receive.
            if(otherAttributes != null) {
                strokeColor = otherAttributes.getStrokeColor();
                backgroundColor = otherAttributes.getBackgroundColor();
            }
        }

        // Example: after setFooter alone the flags are 1. 1 & 17 is nonzero, so the views update.
        // 1 & 16 is zero, so the listener is not set again.
        if((dirtyFlags & 17L) != 0L) {
            UcSharedBindingAdaptersKt.setBackgroundColor(this.container, backgroundColor);
            UcSharedBindingAdaptersKt.setStrokeColor(this.container, strokeColor);
            UcSharedBindingAdaptersKt.setTextColor(this.titleText, textColor);
            TextViewBindingAdapter.setText(this.titleText, text);
        }

        if((dirtyFlags & 16L) != 0L) {
            // The listener is attached only when bit 16 is set, which only invalidateAll does.
            this.titleText.setOnClickListener(this.listener5Callback);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so every change is reported as not handled.
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown id. A null passed for index or column throws
        // NullPointerException when the Integer is unboxed.
        boolean variableSet = true;
        if(BR.model == variableId) {
            setFooter((FooterData)variable);
        } else if(BR.index == variableId) {
            setFooterIndex((Integer)variable);
        } else if(BR.homeScreenActions == variableId) {
            setHomeScreenActions((HomeScreenItemListener)variable);
        } else if(BR.column == variableId) {
            setFooterColumn((Integer)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

}
