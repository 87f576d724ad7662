/*
 * Wraps an already inflated referral call-to-action layout, giving typed access to its image,
 * pulse dot, text and dotted line. bind is the factory: it looks up the children by ID in order
 * and builds the binding. If any lookup fails, it stops at that ID and throws NullPointerException
 * with the ID's resource name. The root is cast to ConstraintLayout rather than looked up, and it
 * is stored twice, as rootView and as container.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.Dot;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class CtaReferralBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ctaReferral;

    /**
     * Always the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CachedImageView referralsImage;

    @NonNull
    public final Dot pulseIcon;

    @NonNull
    public final UCTextView referralsText;

    @NonNull
    public final View walletDottedLine;

    public CtaReferralBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctaReferral,
            @NonNull ConstraintLayout container, @NonNull CachedImageView referralsImage, @NonNull Dot pulseIcon,
            @NonNull UCTextView referralsText, @NonNull View walletDottedLine) {
        this.rootView = rootView;
        this.ctaReferral = ctaReferral;
        this.container = container;
        this.referralsImage = referralsImage;
        this.pulseIcon = pulseIcon;
        this.referralsText = referralsText;
        this.walletDottedLine = walletDottedLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CtaReferralBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Although the root is itself a ConstraintLayout, ctaReferral is a separate child
            // found by ID.
            id = ViewIds.cta_referral;
            ConstraintLayout ctaReferral = ViewBindings.findChildViewById(rootView, id);
            if (ctaReferral == null) {
                break missingId;
            }

            // The root is cast directly instead of searched for. If the root is not a
            // ConstraintLayout, this throws ClassCastException before any later lookup runs.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ViewIds.cv_referrals_image;
            CachedImageView referralsImage = ViewBindings.findChildViewById(rootView, id);
            if (referralsImage == null) {
                break missingId;
            }

            id = ViewIds.pulse_icon;
            Dot pulseIcon = ViewBindings.findChildViewById(rootView, id);
            if (pulseIcon == null) {
                break missingId;
            }

            id = ViewIds.tv_referrals_text;
            UCTextView referralsText = ViewBindings.findChildViewById(rootView, id);
            if (referralsText == null) {
                break missingId;
            }

            // Kept as a plain View, since nothing beyond View is needed from the dotted line.
            id = ViewIds.wallet_dotted_line;
            View walletDottedLine = ViewBindings.findChildViewById(rootView, id);
            if (walletDottedLine == null) {
                break missingId;
            }

            return new CtaReferralBinding((ConstraintLayout) rootView, ctaReferral, container, referralsImage,
                    pulseIcon, referralsText, walletDottedLine);
        }
        // The id variable still holds the ID whose lookup broke out of the block, so the message
        // names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
