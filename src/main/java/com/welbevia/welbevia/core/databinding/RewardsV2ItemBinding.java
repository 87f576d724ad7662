/*
 * Builds typed references to a reward card with a title, a subtitle, a divider and three reward
 * categories, each made of a container, an image, a tag and a title. bind finds sixteen children
 * of the root by id in a fixed order and hands them to the constructor, which stores them
 * unchanged. The first lookup that returns null ends the search, and bind throws a
 * NullPointerException naming that id, so a layout missing any of these views cannot produce a
 * binding. getRoot returns the root ConstraintLayout.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class RewardsV2ItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as plain View, so the lookup only requires a view with this id and does not require a
     * particular view class.
     */
    @NonNull
    public final View divider;

    /**
     * The three category groups have the same shape; code that fills them by index relies on the
     * numbers 1, 2 and 3 matching the ids looked up in bind.
     */
    @NonNull
    public final LinearLayout rewardCategory1;

    @NonNull
    public final CachedImageView rewardCategory1Image;

    @NonNull
    public final UCTextView rewardCategory1Tag;

    @NonNull
    public final UCTextView rewardCategory1Title;

    @NonNull
    public final LinearLayout rewardCategory2;

    @NonNull
    public final CachedImageView rewardCategory2Image;

    @NonNull
    public final UCTextView rewardCategory2Tag;

    @NonNull
    public final UCTextView rewardCategory2Title;

    @NonNull
    public final LinearLayout rewardCategory3;

    @NonNull
    public final CachedImageView rewardCategory3Image;

    @NonNull
    public final UCTextView rewardCategory3Tag;

    @NonNull
    public final UCTextView rewardCategory3Title;

    @NonNull
    public final UCTextView rewardSubtitle;

    @NonNull
    public final UCTextView rewardTitle;

    public RewardsV2ItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull LinearLayout rewardCategory1, @NonNull CachedImageView rewardCategory1Image,
            @NonNull UCTextView rewardCategory1Tag, @NonNull UCTextView rewardCategory1Title,
            @NonNull LinearLayout rewardCategory2, @NonNull CachedImageView rewardCategory2Image,
            @NonNull UCTextView rewardCategory2Tag, @NonNull UCTextView rewardCategory2Title,
            @NonNull LinearLayout rewardCategory3, @NonNull CachedImageView rewardCategory3Image,
            @NonNull UCTextView rewardCategory3Tag, @NonNull UCTextView rewardCategory3Title,
            @NonNull UCTextView rewardSubtitle, @NonNull UCTextView rewardTitle) {
        this.rootLayout = rootView;
        this.divider = divider;
        this.rewardCategory1 = rewardCategory1;
        this.rewardCategory1Image = rewardCategory1Image;
        this.rewardCategory1Tag = rewardCategory1Tag;
        this.rewardCategory1Title = rewardCategory1Title;
        this.rewardCategory2 = rewardCategory2;
        this.rewardCategory2Image = rewardCategory2Image;
        this.rewardCategory2Tag = rewardCategory2Tag;
        this.rewardCategory2Title = rewardCategory2Title;
        this.rewardCategory3 = rewardCategory3;
        this.rewardCategory3Image = rewardCategory3Image;
        this.rewardCategory3Tag = rewardCategory3Tag;
        this.rewardCategory3Title = rewardCategory3Title;
        this.rewardSubtitle = rewardSubtitle;
        this.rewardTitle = rewardTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RewardsV2ItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            // Lookups stop at the first absent view, so only one id is reported even when several
            // are missing. For example, if the category 2 image and the subtitle are both absent,
            // the message names only the category 2 image.
            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Each category is looked up container first, then image, tag and title, before the
            // next category starts.
            id = ViewIds.uc_rewards_v2_reward_category_1;
            LinearLayout rewardCategory1 = ViewBindings.findChildViewById(rootView, id);
            if (rewardCategory1 == null) {
                break missingId;
            }

            id = ViewIds.uc_rewards_v2_reward_category_1_image;
            CachedImageView rewardCategory1Image = ViewBindings.findChildViewById(rootView, id);
            if (rewardCategory1Image == null) {
                break missingId;
            }

            id = ViewIds.uc_rewards_v2_reward_category_1_tag;
            UCTextView rewardCategory1Tag = ViewBindings.findChildViewById(rootView, id);
            if (rewardCategory1Tag == null) {
                break missingId;
            }

            id = ViewIds.uc_rewards_v2_reward_category_1_title;
            UCTextView rewardCategory1Title = ViewBindings.findChildViewById(rootView, id);
            if (rewardCategory1Title == null) {
                break missingId;
            }

            id = ViewIds.uc_rewards_v2_reward_category_2;
            LinearLayout rewardCategory2 = ViewBindings.findChildViewById(rootView, id);
            if (rewardCategory2 == null) {
                break missingId;
            }

            id = ViewIds.uc_rewards_v2_reward_category_2_image;
            CachedImageView rewardCategory2Image = ViewBindings.findChildViewById(rootView, id);
            if (rewardCategory2Image == null) {
                break missingId;
            }

            id = ViewIds.uc_rewards_v2_reward_category_2_tag;
            UCTextView rewardCategory2Tag = ViewBindings.findChildViewById(rootView, id);
            if (rewardCategory2Tag == null) {
                break missingId;
            }

            id = ViewIds.uc_rewards_v2_reward_category_2_title;
            UCTextView rewardCategory2Title = ViewBindings.findChildViewById(rootView, id);
            if (rewardCategory2Title == null) {
                break missingId;
            }

            id = ViewIds.uc_rewards_v2_reward_category_3;
            LinearLayout rewardCategory3 = ViewBindings.findChildViewById(rootView, id);
            if (rewardCategory3 == null) {
                break missingId;
            }

            id = ViewIds.uc_rewards_v2_reward_category_3_image;
            CachedImageView rewardCategory3Image = ViewBindings.findChildViewById(rootView, id);
            if (rewardCategory3Image == null) {
                break missingId;
            }

            id = ViewIds.uc_rewards_v2_reward_category_3_tag;
            UCTextView rewardCategory3Tag = ViewBindings.findChildViewById(rootView, id);
            if (rewardCategory3Tag == null) {
                break missingId;
            }

            id = ViewIds.uc_rewards_v2_reward_category_3_title;
            UCTextView rewardCategory3Title = ViewBindings.findChildViewById(rootView, id);
            if (rewardCategory3Title == null) {
                break missingId;
            }

            id = ViewIds.uc_rewards_v2_reward_subtitle;
            UCTextView rewardSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (rewardSubtitle == null) {
                break missingId;
            }

            id = ViewIds.uc_rewards_v2_reward_title;
            UCTextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (rewardTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of any other type throws
            // ClassCastException at this point instead of the missing-view error.
            return new RewardsV2ItemBinding((ConstraintLayout) rootView, divider, rewardCategory1,
                    rewardCategory1Image, rewardCategory1Tag, rewardCategory1Title, rewardCategory2,
                    rewardCategory2Image, rewardCategory2Tag, rewardCategory2Title,
                    rewardCategory3, rewardCategory3Image, rewardCategory3Tag, rewardCategory3Title,
                    rewardSubtitle, rewardTitle);
        }
        // Reached only through a break, so id is always one of the ids tried above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
