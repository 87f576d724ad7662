/*
 * Abstract data-binding base for a referral invite layout. It holds ten text views and two cached
 * images, fixed at construction, plus two bindable variables: an earned scratch card item and a
 * referral action listener. This class writes neither variable into the views, so that work needs
 * a concrete binding.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.referral.basemodels.EarnedScratchCardItem;
import com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class ReferralInviteBinding extends ViewDataBinding {
    @NonNull
    public final UCTextView copyText;
    
    @NonNull
    public final UCTextView descriptionText;
    
    @NonNull
    public final UCTextView titleText;
    
    @NonNull
    public final UCTextView subtitleText;
    
    @NonNull
    public final UCTextView codeText;
    
    @NonNull
    public final UCTextView ctaText;
    
    @NonNull
    public final UCTextView footerText;
    
    @NonNull
    public final UCTextView hintText;
    
    @NonNull
    public final UCTextView shareText;
    
    @NonNull
    public final UCTextView valueText;
    
    @NonNull
    public final CachedImageView iconImage;
    
    @NonNull
    public final CachedImageView bannerImage;
    
    @Bindable
    public EarnedScratchCardItem mReferralModel;
    @Bindable
    public ReferralActionListener mInviteModel;
    
    /**
     * All twelve views are stored as given in same-named fields. Ten share the UCTextView type, so
     * the argument order alone keeps them from being swapped.
     */
    public ReferralInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, UCTextView copyText,
            UCTextView descriptionText, UCTextView titleText, UCTextView subtitleText, UCTextView codeText,
            UCTextView ctaText, UCTextView footerText, UCTextView hintText, UCTextView shareText, UCTextView valueText,
            CachedImageView iconImage, CachedImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyText = copyText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.codeText = codeText;
        this.ctaText = ctaText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.shareText = shareText;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.bannerImage = bannerImage;
    }
}
