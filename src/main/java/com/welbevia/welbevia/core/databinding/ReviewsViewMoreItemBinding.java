/*
 * Binds a FrameLayout holding one title text view and routes clicks on that title to
 * HomeScreenItemListener.onReviewsViewMoreItemClick. Construction takes the two views from the
 * root, clears their tags, creates one click callback and marks the binding dirty. The first
 * executeBindings then attaches that callback to the title view. setVariable dispatches the four
 * layout variables to their setters, and onClicked reads the current handler when a click arrives.
 * A dirty-flag word guarded by synchronized(this) records pending work between the setters and
 * executeBindings.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.BR;

public class ReviewsViewMoreItemBinding extends TitleTextBinding implements com.welbevia.welbevia.core.generated.callback.PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit mask of pending work: it starts with every bit set, invalidateAll replaces it with 0x10,
     * setHandler adds 0x8, and each executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ReviewsViewMoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of two: index 0 becomes the root
        // FrameLayout and index 1 the title view in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter running at the same time
        // either lands before the snapshot or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x10 leads to work. For example, with flags 0x8 after setHandler, 0x8 & 0x10 is
        // 0, so nothing is reattached.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x8 from setHandler, even though executeBindings does
            // nothing for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since fieldCount is 0 in the constructor, so there
        // is never a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not use, so the caller can tell the variable was
        // not applied. The Integer casts are unboxed for setIndex and setOffset, so a null index
        // or offset throws NullPointerException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.welbevia.welbevia.core.homescreen.postoffice.response.ReviewsPlaceholderItem) variable);
        } else if (BR.index == variableId) {
            setIndex((java.lang.Integer) variable);
        } else if (BR.offset == variableId) {
            setOffset((java.lang.Integer) variable);
        } else if (BR.handler == variableId) {
            setHandler((com.welbevia.welbevia.core.homescreen.HomeScreenItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item; like setIndex and setOffset, it sets no dirty bit and requests no rebind.
     */
    public void setItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.ReviewsPlaceholderItem Item) {
        this.subscriptionSection = Item;
    }

    public void setHandler(@Nullable com.welbevia.welbevia.core.homescreen.HomeScreenItemListener Handler) {
        // onClicked reads this.listener at click time, so a new handler takes effect even before the
        // rebind runs.
        this.listener = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public void setIndex(int Index) {
        this.spanCount = Index;
    }

    public void setOffset(int Offset) {
        this.sectionIndex = Offset;
    }

    public ReviewsViewMoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes fieldCount 0 up, and bindings[1] becomes titleView.
        super(bindingComponent, root, 0
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so it can be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.welbevia.welbevia.core.generated.callback.PositionClickListener(this, 1);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public final void onClicked(int index, android.view.View callbackArg_0) {
        // The index argument is ignored. The handler is read once into a local so that the null
        // check and the call use the same reference.
        final com.welbevia.welbevia.core.homescreen.HomeScreenItemListener Handler = this.listener;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;



        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {




            Handler.onReviewsViewMoreItemClick(callbackArg_0);
        }
    }
}
