/*
 * Holds direct references to the views of a layout whose root is a UcFrameLayout, so callers reach
 * its text, payment, image, divider, shimmer and vaccination views without repeated lookups. The
 * static bind method is the way in: it looks up each required child by id in a fixed order and
 * stops at the first one that is absent. When every view is found, bind passes all of them to the
 * constructor, which only stores them. getRoot hands back the same frame layout that bind
 * received. Every field is final, so an instance keeps pointing at the view tree it was bound to.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * Implements ViewBinding, whose one required method is getRoot; the views are exposed as public
 * final fields rather than through getters.
 */
public final class AdditionalBookingsInfoBinding implements ViewBinding {

    /**
     * The view that bind was called with, cast to UcFrameLayout; getRoot returns it.
     */
    @NonNull
    public final UcFrameLayout rootView;

    @NonNull
    public final ConstraintLayout additionalBookingsInfo;

    @NonNull
    public final UCTextView bookingInfoText;

    /**
     * Not looked up by id: bind assigns the root itself here, so contentContainer and rootView are
     * the same object and a change made through either field affects the same view.
     */
    @NonNull
    public final UcFrameLayout contentContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    /**
     * Found under the id divider2, not under an id matching the field name.
     */
    @NonNull
    public final View secondDivider;

    @NonNull
    public final ConstraintLayout firstBookingInfo;

    @NonNull
    public final CachedImageView imageOverlay;

    @NonNull
    public final CachedImageView imageView;

    @NonNull
    public final UcFrameLayout imagesContainer;

    @NonNull
    public final CachedImageView navigationImageView;

    @NonNull
    public final UCTextView payButton;

    @NonNull
    public final UCTextView paymentAmount;

    @NonNull
    public final ConstraintLayout paymentInfo;

    @NonNull
    public final UCTextView paymentInfoText;

    /**
     * Despite its name, this is a ConstraintLayout found under the id root_view among the root's
     * descendants; it is not the view returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootConstraintLayout;

    /**
     * Found under the id shimmer_view_container; as a ShimmerFrameLayout from the Shimmer library,
     * it can draw a shimmer effect over its children.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    /**
     * Found under the id subtitle_textview.
     */
    @NonNull
    public final UCTextView subtitleText;

    @NonNull
    public final LinearLayoutCompat titleContainer;

    /**
     * Found under the id title_textview.
     */
    @NonNull
    public final UCTextView titleText;

    @NonNull
    public final UCTextView tvView;

    @NonNull
    public final UcFrameLayout vaccinatedInfoContainer;

    @NonNull
    public final UCTextView vaccinatedText;

    @NonNull
    public final CachedImageView vaccinationImage;

    public AdditionalBookingsInfoBinding(@NonNull UcFrameLayout rootView,
            @NonNull ConstraintLayout additionalBookingsInfo, @NonNull UCTextView bookingInfoText,
            @NonNull UcFrameLayout contentContainer, @NonNull ConstraintLayout contentLayout,
            @NonNull View divider, @NonNull View secondDivider,
            @NonNull ConstraintLayout firstBookingInfo, @NonNull CachedImageView imageOverlay,
            @NonNull CachedImageView imageView, @NonNull UcFrameLayout imagesContainer,
            @NonNull CachedImageView navigationImageView, @NonNull UCTextView payButton,
            @NonNull UCTextView paymentAmount, @NonNull ConstraintLayout paymentInfo,
            @NonNull UCTextView paymentInfoText, @NonNull ConstraintLayout rootConstraintLayout,
            @NonNull ShimmerFrameLayout shimmerContainer, @NonNull UCTextView subtitleText,
            @NonNull LinearLayoutCompat titleContainer, @NonNull UCTextView titleText,
            @NonNull UCTextView tvView, @NonNull UcFrameLayout vaccinatedInfoContainer,
            @NonNull UCTextView vaccinatedText, @NonNull CachedImageView vaccinationImage) {
        this.rootView = rootView;
        this.additionalBookingsInfo = additionalBookingsInfo;
        this.bookingInfoText = bookingInfoText;
        this.contentContainer = contentContainer;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.secondDivider = secondDivider;
        this.firstBookingInfo = firstBookingInfo;
        this.imageOverlay = imageOverlay;
        this.imageView = imageView;
        this.imagesContainer = imagesContainer;
        this.navigationImageView = navigationImageView;
        this.payButton = payButton;
        this.paymentAmount = paymentAmount;
        this.paymentInfo = paymentInfo;
        this.paymentInfoText = paymentInfoText;
        this.rootConstraintLayout = rootConstraintLayout;
        this.shimmerContainer = shimmerContainer;
        this.subtitleText = subtitleText;
        this.titleContainer = titleContainer;
        this.titleText = titleText;
        this.tvView = tvView;
        this.vaccinatedInfoContainer = vaccinatedInfoContainer;
        this.vaccinatedText = vaccinatedText;
        this.vaccinationImage = vaccinationImage;
    }

    /**
     * Returns the frame layout given to bind, so code that only knows the ViewBinding interface
     * can still reach the whole tree.
     */
    @Override
    @NonNull
    public UcFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Expects a view already inflated from the matching layout. Any required child that cannot be
     * found ends in a NullPointerException naming the missing id. Once the first two lookups
     * succeed, a root that is not a UcFrameLayout fails with ClassCastException.
     */
    @NonNull
    public static AdditionalBookingsInfoBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // Labeled block used as a forward jump: a failed lookup breaks out past the return and
        // lands on the throw below, giving the twenty-three lookups a single failure path.
        missingId: {
            id = com.welbevia.welbevia.core.ViewIds.additional_bookings_info;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // never the root itself, and returns null when no view carries the id. The result is
            // assigned to the expected type without an instanceof check, so a view of another
            // class under this id fails with ClassCastException.
            ConstraintLayout additionalBookingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (additionalBookingsInfo == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.booking_info_text;
            UCTextView bookingInfoText = ViewBindings.findChildViewById(rootView, id);
            if (bookingInfoText == null) {
                break missingId;
            }

            // The root doubles as the content container, so it is cast rather than searched for;
            // this cast is where a root of another class first throws.
            UcFrameLayout contentContainer = (UcFrameLayout) rootView;

            id = com.welbevia.welbevia.core.ViewIds.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Lookups run in this fixed order, and the first miss decides which id the error
            // reports. For example, if divider is found but divider2 is not, id holds divider2 and
            // the later views are never searched.
            id = com.welbevia.welbevia.core.ViewIds.divider2;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.first_booking_info;
            ConstraintLayout firstBookingInfo = ViewBindings.findChildViewById(rootView, id);
            if (firstBookingInfo == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.image_overlay;
            CachedImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
            if (imageOverlay == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.image_view;
            CachedImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.images_container;
            UcFrameLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
            if (imagesContainer == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.navigation_image_view;
            CachedImageView navigationImageView = ViewBindings.findChildViewById(rootView, id);
            if (navigationImageView == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.pay_button;
            UCTextView payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.payment_amount;
            UCTextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmount == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.payment_info;
            ConstraintLayout paymentInfo = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfo == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.payment_info_text;
            UCTextView paymentInfoText = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfoText == null) {
                break missingId;
            }

            // This finds a descendant carrying root_view, not rootView itself, because the search
            // starts below the root.
            id = com.welbevia.welbevia.core.ViewIds.root_view;
            ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootConstraintLayout == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.shimmer_view_container;
            ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainer == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.subtitle_textview;
            UCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.title_container;
            LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.title_textview;
            UCTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.tv_view;
            UCTextView tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.vaccinated_info_container;
            UcFrameLayout vaccinatedInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (vaccinatedInfoContainer == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.vaccinated_text;
            UCTextView vaccinatedText = ViewBindings.findChildViewById(rootView, id);
            if (vaccinatedText == null) {
                break missingId;
            }

            id = com.welbevia.welbevia.core.ViewIds.vaccination_image;
            CachedImageView vaccinationImage = ViewBindings.findChildViewById(rootView, id);
            if (vaccinationImage == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups returned non-null. rootView is cast again
            // for the first argument, so rootView and contentContainer end up as the same object.
            return new AdditionalBookingsInfoBinding((UcFrameLayout) rootView,
                    additionalBookingsInfo, bookingInfoText, contentContainer, contentLayout,
                    divider, secondDivider, firstBookingInfo, imageOverlay, imageView,
                    imagesContainer, navigationImageView, payButton, paymentAmount, paymentInfo,
                    paymentInfoText, rootConstraintLayout, shimmerContainer, subtitleText,
                    titleContainer, titleText, tvView, vaccinatedInfoContainer, vaccinatedText,
                    vaccinationImage);
        }
        // getResourceName turns the numeric id into its full package:type/entry resource name for
        // a readable message. If the id is unknown to these resources, it throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout lacking vaccination_image produces a message ending in that id's
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
