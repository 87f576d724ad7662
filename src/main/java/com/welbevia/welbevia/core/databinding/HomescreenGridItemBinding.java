/*
 * Data-binding implementation for a home screen grid cell. It maps the inflated views into an
 * array and keeps its item, position, listener and column in the BodyItemBinding parent.
 * executeBindings pushes those values into the views. Each setter sets a bit in dirtyFlags (1
 * item, 2 position, 4 listener, 8 column) and requests a rebind. invalidateAll instead sets bit
 * 16, the only bit that attaches the click listener. executeBindings takes and clears the flags
 * under the instance lock, then refreshes the item-derived views when bit 1 or 16 is set. Clicks
 * go through PositionClickListener to onClicked, which hands the current item, column and position
 * to the listener.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.Overlay;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration;
import com.welbevia.welbevia.ucshared.models.Margin;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class HomescreenGridItemBinding extends BodyItemBinding implements PositionClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clickableLayout;

    @Nullable
    public final View.OnClickListener clickListener;

    @NonNull
    public final UCTextView titleView;

    @NonNull
    public final UcRelativeLayout imageContainer;

    public long dirtyFlags = -1L;

    static {
        // Makes mapBindings place the view with this ID at index 6 of the bindings array, which
        // the constructor then hands to the parent.
        viewsWithIds.put(ViewIds.homescreen_grid_template_item_image_container, 6);
    }

    public HomescreenGridItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array; the next constructor reads indexes 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts,
                viewsWithIds));
    }

    public HomescreenGridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 2, 6 and 5 go to the parent constructor. The casts require the views at those
        // indexes to have exactly these types.
        super(bindingComponent, root, 0, (CachedImageView) bindings[2], (FrameLayout) bindings[6],
                (UCTextView) bindings[5]);
        this.image.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (ConstraintLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.imageContainer = (UcRelativeLayout) bindings[3];
        this.imageContainer.setTag(null);
        this.titleView = (UCTextView) bindings[4];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any earlier bits. Because mask 17 includes 16, a full
            // invalidation still refreshes every item-derived view.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the position, listener and column bits that
            // executeBindings does not test.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields (local field count 0), so a field change never schedules
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((BodyDataItem) variable);
        } else if (BR.position == variableId) {
            setPosition((int) variable);
        } else if (BR.listener == variableId) {
            setListener((HomeScreenItemListener) variable);
        } else if (BR.column == variableId) {
            setColumn((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BodyDataItem Item) {
        ((BodyItemBinding) this).bodyItem = Item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable HomeScreenItemListener Listener) {
        ((BodyItemBinding) this).presenter = Listener;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setPosition(int Position) {
        ((BodyItemBinding) this).sectionIndex = Position;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setColumn(int Column) {
        ((BodyItemBinding) this).itemIndex = Column;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.column);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BodyDataItem item = this.bodyItem;
        BodyItemDecoration imageDecoration = null;
        Overlay overlay = null;
        String title = null;
        PictureObject picture = null;
        Margin margin = null;
        boolean hasOverlay = false;
        boolean hasPicture = false;
        String overlayBackgroundColor = null;
        String overlayText = null;
        String overlayTextColor = null;

        // Mask 17 covers bit 1 (new item) and bit 16 (full invalidation). With a null item, every
        // value stays null or false, so the image, overlay container and overlay text all receive
        // visibility false.
        if ((dirtyFlags & 17) != 0) {

            if (item != null) {
                imageDecoration = item.getBodyItemDecoration();
                overlay = item.getOverlay();
                title = item.getTitle();
                picture = item.getImage();
                margin = item.getMargin();
            }

            // Example: an item with an overlay but no image gives hasOverlay true and hasPicture
            // false. The overlay views are then shown with the overlay's colors and text, while
            // the image is hidden.
            hasOverlay = overlay != null;
            hasPicture = picture != null;

            if (overlay != null) {
                overlayBackgroundColor = overlay.getBackgroundColor();
                overlayText = overlay.getText();
                overlayTextColor = overlay.getTextColor();
            }
        }

        if ((dirtyFlags & 17) != 0) {
            UcSharedBindingAdaptersKt.setVisibility(this.image, hasPicture);
            UcSharedBindingAdaptersKt.setCustomImage(this.image, picture, null, imageDecoration);
            TextViewBindingAdapter.setText(this.title, title);
            UcSharedBindingAdaptersKt.setLayoutMargin(this.clickableLayout, margin);
            UcSharedBindingAdaptersKt.setTint(this.imageContainer, overlayBackgroundColor);
            UcSharedBindingAdaptersKt.setVisibility(this.imageContainer, hasOverlay);
            UcSharedBindingAdaptersKt.setTextColor(this.titleView, overlayTextColor);
            UcSharedBindingAdaptersKt.setVisibility(this.titleView, hasOverlay);
            TextViewBindingAdapter.setText(this.titleView, overlayText);
        }
        // Only a full invalidation attaches the click listener, since the listener object itself
        // never changes.
        if ((dirtyFlags & 16) != 0) {
            this.clickableLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClicked(int sectionIndex, @NonNull View view) {
        // Reads the variables at click time instead of through bindings, so the most recent setter
        // values apply even before a rebind. If no listener is set, the click is dropped.
        HomeScreenItemListener presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;
        BodyDataItem item = this.bodyItem;
        int sectionIndex1 = this.sectionIndex;
        int itemIndex = this.itemIndex;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onCategoryExposedItemClick(view, item, itemIndex, sectionIndex1);
        }
    }
}
