/*
 * Holds the views of a three-category rewards layout: three category layouts, each with a cached
 * image and a title, extra views paired with categories 1 and 2, an image text view, a placeholder
 * view and a ConstraintLayout Group named thirdItem. bind looks up each view by id beneath the
 * root LinearLayout in a fixed order and constructs the binding only if all fourteen are found.
 * Otherwise it throws an exception that names the first missing id. inflate inflates the layout
 * unattached, optionally adds it to the parent, and then calls bind.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class UcRewardsTripleBinding implements ViewBinding {
    /**
     * Every field is non-null when the object comes from bind, since bind throws before
     * construction if any lookup fails.
     */
    public final LinearLayout category0Layout;
    public final LinearLayout category1Layout;
    public final View category1View;
    public final LinearLayout category2Layout;
    public final View category2View;
    public final CachedImageView image0;
    public final CachedImageView image1;
    public final CachedImageView image2;
    public final UCTextView imageText;
    public final View placeHolder;
    public final LinearLayout rootView;
    /**
     * A ConstraintLayout Group: setting its visibility applies to the views it references rather
     * than to children of its own.
     */
    public final Group thirdItem;
    public final UCTextView title0;
    public final UCTextView title1;
    public final UCTextView title2;

    /**
     * Many arguments share a type, for example the three titles and the three images. Swapping two
     * of them compiles but binds the wrong views, so callers must keep this order.
     */
    public UcRewardsTripleBinding(LinearLayout rootView, LinearLayout category0Layout, LinearLayout category1Layout, View category1View, LinearLayout category2Layout, View category2View, CachedImageView image0, CachedImageView image1, CachedImageView image2, UCTextView imageText, View placeHolder, Group thirdItem, UCTextView title0, UCTextView title1, UCTextView title2) {
        this.rootView = rootView;
        this.category0Layout = category0Layout;
        this.category1Layout = category1Layout;
        this.category1View = category1View;
        this.category2Layout = category2Layout;
        this.category2View = category2View;
        this.image0 = image0;
        this.image1 = image1;
        this.image2 = image2;
        this.imageText = imageText;
        this.placeHolder = placeHolder;
        this.thirdItem = thirdItem;
        this.title0 = title0;
        this.title1 = title1;
        this.title2 = title2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UcRewardsTripleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToParent false so that viewGroup only supplies layout params. When z
        // is true the view is added by hand, which requires a non-null viewGroup.
        View view = layoutInflater.inflate(LayoutRes2.layout_uc_rewards_triple, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UcRewardsTripleBinding bind(@NonNull View view) {
        View category1View;
        View category2View;
        // i is reassigned before every lookup, so when a check fails it still holds the id that
        // was missing. For example, if title1 is absent, the chain stops with i equal to
        // uc_rewards_triple_category_title_1.
        int i = ViewIds.uc_rewards_triple_category_0;
        LinearLayout category0Layout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (category0Layout != null) {
            i = ViewIds.uc_rewards_triple_category_1;
            LinearLayout category1Layout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            // The assignment inside the condition runs only after category1Layout is found,
            // because && short-circuits; this keeps i on category_1 when that layout is the
            // missing one.
            if (category1Layout != null && (category1View = ViewBindings.findChildViewById(view, (i = ViewIds.uc_rewards_triple_category_1_view))) != null) {
                i = ViewIds.uc_rewards_triple_category_2;
                LinearLayout category2Layout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                // Same pattern for category 2: i moves to the category_2_view id only once
                // category2Layout has been found.
                if (category2Layout != null && (category2View = ViewBindings.findChildViewById(view, (i = ViewIds.uc_rewards_triple_category_2_view))) != null) {
                    i = ViewIds.uc_rewards_triple_category_image_0;
                    CachedImageView image0 = (CachedImageView) ViewBindings.findChildViewById(view, i);
                    if (image0 != null) {
                        i = ViewIds.uc_rewards_triple_category_image_1;
                        CachedImageView image1 = (CachedImageView) ViewBindings.findChildViewById(view, i);
                        if (image1 != null) {
                            i = ViewIds.uc_rewards_triple_category_image_2;
                            CachedImageView image2 = (CachedImageView) ViewBindings.findChildViewById(view, i);
                            if (image2 != null) {
                                i = ViewIds.uc_rewards_triple_category_image_text;
                                UCTextView imageText = (UCTextView) ViewBindings.findChildViewById(view, i);
                                if (imageText != null) {
                                    i = ViewIds.uc_rewards_triple_category_place_holder;
                                    View placeHolder = ViewBindings.findChildViewById(view, i);
                                    if (placeHolder != null) {
                                        i = ViewIds.uc_rewards_triple_category_third_item;
                                        Group thirdItem = (Group) ViewBindings.findChildViewById(view, i);
                                        if (thirdItem != null) {
                                            i = ViewIds.uc_rewards_triple_category_title_0;
                                            UCTextView title0 = (UCTextView) ViewBindings.findChildViewById(view, i);
                                            if (title0 != null) {
                                                i = ViewIds.uc_rewards_triple_category_title_1;
                                                UCTextView title1 = (UCTextView) ViewBindings.findChildViewById(view, i);
                                                if (title1 != null) {
                                                    i = ViewIds.uc_rewards_triple_category_title_2;
                                                    UCTextView title2 = (UCTextView) ViewBindings.findChildViewById(view, i);
                                                    if (title2 != null) {
                                                        // Reached only when all fourteen lookups succeed.
                                                        // The root is cast to LinearLayout, so a different
                                                        // root type throws ClassCastException.
                                                        return new UcRewardsTripleBinding((LinearLayout) view, category0Layout, category1Layout, category1View, category2Layout, category2View, image0, image1, image2, imageText, placeHolder, thirdItem, title0, title1, title2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Callers see a NullPointerException whose message carries the resource name of the first
        // id that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
