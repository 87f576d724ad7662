/*
 * Gives typed access to the preference selection screen: a ConstraintLayout root with a header
 * (back button, close icon, image header, title and subtitle), a RecyclerView, a progress bar and
 * a footer with a pricing button and its loader. inflate builds the tree and passes its root to
 * bind. bind resolves each child by id in a fixed order and stops at the first one that is absent.
 * It then either builds the binding through the long constructor or throws an exception naming
 * that resource. The root also fills the container field, so two fields point at one view.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.IconTextView2;
import com.welbevia.welbevia.widgetstore.UcSignatureButton;
import com.welbevia.welbevia.widgetstore.circle_loader.CircleLoadingView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class FragmentPreferenceSelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CachedImageView backButton;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final IconTextView close;

    /**
     * container is the same ConstraintLayout object as rootView; bind fills it by casting the
     * root, not by looking up an id.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CircleLoadingView ctaProgressBar;

    @NonNull
    public final UCTextView footer;

    @NonNull
    public final UCTextView footerSubtitle;

    @NonNull
    public final FrameLayout footerCtaContainer;

    @NonNull
    public final IconTextView2 footerTitlePrefixIcon;

    @NonNull
    public final UCTextView footerTitle;

    @NonNull
    public final ConstraintLayout footerTitleSubtitleContainer;

    @NonNull
    public final CachedImageView imageHeader;

    @NonNull
    public final ConstraintLayout imageHeaderContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final UcSignatureButton pricingButton;

    @NonNull
    public final UCTextView subTitle;

    @NonNull
    public final UCTextView title;

    @NonNull
    public final ConstraintLayout titleSubtitleHeaderContainer;

    /**
     * The parameters follow a different order from the field declarations: the five UCTextView
     * parameters come last. bind passes its arguments in this parameter order. Several parameters
     * share a type (UCTextView, ConstraintLayout, CachedImageView), so reordering one side without
     * the other would still compile and would quietly swap views.
     */
    public FragmentPreferenceSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull CachedImageView backButton, @NonNull Barrier barrier,
            @NonNull IconTextView close, @NonNull ConstraintLayout container,
            @NonNull CircleLoadingView ctaProgressBar, @NonNull FrameLayout footerCtaContainer,
            @NonNull IconTextView2 footerTitlePrefixIcon,
            @NonNull ConstraintLayout footerTitleSubtitleContainer,
            @NonNull CachedImageView imageHeader,
            @NonNull ConstraintLayout imageHeaderContainer, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull UcSignatureButton pricingButton,
            @NonNull ConstraintLayout titleSubtitleHeaderContainer, @NonNull UCTextView footer,
            @NonNull UCTextView footerSubtitle, @NonNull UCTextView footerTitle,
            @NonNull UCTextView subTitle, @NonNull UCTextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.barrier = barrier;
        this.close = close;
        this.container = container;
        this.ctaProgressBar = ctaProgressBar;
        this.footer = footer;
        this.footerSubtitle = footerSubtitle;
        this.footerCtaContainer = footerCtaContainer;
        this.footerTitlePrefixIcon = footerTitlePrefixIcon;
        this.footerTitle = footerTitle;
        this.footerTitleSubtitleContainer = footerTitleSubtitleContainer;
        this.imageHeader = imageHeader;
        this.imageHeaderContainer = imageHeaderContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.pricingButton = pricingButton;
        this.subTitle = subTitle;
        this.title = title;
        this.titleSubtitleHeaderContainer = titleSubtitleHeaderContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreferenceSelectionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // Lookups run one at a time and stop at the first missing view. For example, if
            // back_button and barrier3 are found but close is not, id still holds ViewIds.close at
            // the break, so the error names close and no later view is searched.
            id = ViewIds.back_button;
            CachedImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ViewIds.barrier3;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.close;
            IconTextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // No id is set here because the container is the root itself. If the root is not a
            // ConstraintLayout, this throws ClassCastException partway through bind, and the
            // missing-view message is never built.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ViewIds.cta_progress_bar;
            CircleLoadingView ctaProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ctaProgressBar == null) {
                break missingId;
            }

            id = ViewIds.footer_cta_container;
            FrameLayout footerCtaContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerCtaContainer == null) {
                break missingId;
            }

            id = ViewIds.footer_title_prefix_icon;
            IconTextView2 footerTitlePrefixIcon = ViewBindings.findChildViewById(rootView, id);
            if (footerTitlePrefixIcon == null) {
                break missingId;
            }

            id = ViewIds.footer_title_subtitle_container;
            ConstraintLayout footerTitleSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerTitleSubtitleContainer == null) {
                break missingId;
            }

            id = ViewIds.image_header;
            CachedImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageHeader == null) {
                break missingId;
            }

            id = ViewIds.image_header_container;
            ConstraintLayout imageHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageHeaderContainer == null) {
                break missingId;
            }

            id = ViewIds.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The field is named pricingButton, but the id looked up is ViewIds.rl_pricing_button;
            // the field name and the id do not have to match.
            id = ViewIds.rl_pricing_button;
            UcSignatureButton pricingButton = ViewBindings.findChildViewById(rootView, id);
            if (pricingButton == null) {
                break missingId;
            }

            id = ViewIds.title_subtitle_header_container;
            ConstraintLayout titleSubtitleHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleSubtitleHeaderContainer == null) {
                break missingId;
            }

            id = ViewIds.tv_footer;
            UCTextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = ViewIds.tv_footer_subtitle;
            UCTextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (footerSubtitle == null) {
                break missingId;
            }

            id = ViewIds.tv_footer_title;
            UCTextView footerTitle = ViewBindings.findChildViewById(rootView, id);
            if (footerTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_sub_title;
            UCTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            UCTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This line is reached only when all 18 id lookups have succeeded. The root appears
            // twice in the call, as rootView and again as container.
            return new FragmentPreferenceSelectionBinding((ConstraintLayout) rootView, backButton,
                    barrier, close, container, ctaProgressBar, footerCtaContainer,
                    footerTitlePrefixIcon, footerTitleSubtitleContainer, imageHeader,
                    imageHeaderContainer, progressBar, recyclerView, pricingButton,
                    titleSubtitleHeaderContainer, footer, footerSubtitle, footerTitle, subTitle,
                    title);
        }
        // id still holds the resource whose lookup failed, and getResourceName turns it into its
        // full resource name for the message. The string variable may share the label's name
        // because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPreferenceSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is sized from parent's layout params without being attached; it is attached
        // below only when attachToParent is set, and bind then resolves its children.
        View root = inflater.inflate(ServiceSelectionLayouts.fragment_preference_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
