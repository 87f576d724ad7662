/*
 * Holds the title text view of the referral invite layout and two bindable variables, the referral
 * header data and an action listener. It is abstract, so setters and binding are left to a
 * concrete subclass.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReferralInviteBinding3 extends ViewDataBinding {

    public ReferralInviteBinding3(Object _bindingComponent, View _root, int _localFieldCount, com.welbevia.welbevia.widgetstore.uc_font.UCTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    // views
    @NonNull
    public final com.welbevia.welbevia.widgetstore.uc_font.UCTextView title;
    // variables
    @Bindable
    public com.welbevia.welbevia.core.referral.basemodels.HeaderItem mReferralData;
    @Bindable
    public com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener mInviteModel;
}
