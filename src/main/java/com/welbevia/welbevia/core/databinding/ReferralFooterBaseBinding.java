/*
 * Abstract data-binding base for a referral footer. It keeps final references to two divider views
 * and the footer container, image and text, all supplied once by a subclass through the
 * constructor. It also holds two bindable variables, the footer item and the invite listener,
 * which the subclass assigns and reads when binding.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.referral.basemodels.FooterItem;
import com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class ReferralFooterBaseBinding extends ViewDataBinding {

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final CachedImageView footerImage;

    @NonNull
    public final UCTextView footerText;

    @Bindable
    public FooterItem mReferralData;

    @Bindable
    public ReferralActionListener mInviteHandler;

    /**
     * Stores the five views in the order given; the first three arguments go unchanged to
     * ViewDataBinding.
     */
    public ReferralFooterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     View dividerBottom, View dividerTop, LinearLayout footerContainer,
                                     CachedImageView footerImage, UCTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.footerContainer = footerContainer;
        this.footerImage = footerImage;
        this.footerText = footerText;
    }
}
