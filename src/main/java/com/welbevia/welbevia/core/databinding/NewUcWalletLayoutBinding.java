/*
 * Typed holder for the wallet screen. bind walks the inflated hierarchy, finds the refresh layout,
 * the toolbar and six included sections by ID, and wraps each section in its own binding. It then
 * returns an instance that holds them all. inflate creates the layout detached, adds it to the
 * parent if asked, then calls bind. Every field is set once in the constructor and never changed.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;

public final
class NewUcWalletLayoutBinding
  implements ViewBinding
{
  @NonNull
  public final UcCashBinding cashSection;
  @NonNull
  public final FaqBinding faqSection;
  @NonNull
  public final UcLedgerBinding ledgerSection;
  @NonNull
  public final WalletLoginButtonBinding loginSection;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final CtaReferralBinding referralsSection;
  @NonNull
  public final UcRewardsBinding rewardsSection;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final Toolbar toolbar;
  
  /**
   * Only assigns fields; bind checks each looked-up view for null before it calls this
   * constructor.
   */
  public NewUcWalletLayoutBinding(@NonNull ConstraintLayout paramConstraintLayout, @NonNull SwipeRefreshLayout paramSwipeRefreshLayout, @NonNull Toolbar paramToolbar, @NonNull UcCashBinding paramUcCashBinding, @NonNull FaqBinding paramFaqBinding, @NonNull UcLedgerBinding paramUcLedgerBinding, @NonNull CtaReferralBinding paramCtaReferralBinding, @NonNull UcRewardsBinding paramUcRewardsBinding, @NonNull WalletLoginButtonBinding paramWalletLoginButtonBinding)
  {
    this.root = paramConstraintLayout;
    this.refreshLayout = paramSwipeRefreshLayout;
    this.toolbar = paramToolbar;
    this.cashSection = paramUcCashBinding;
    this.faqSection = paramFaqBinding;
    this.ledgerSection = paramUcLedgerBinding;
    this.referralsSection = paramCtaReferralBinding;
    this.rewardsSection = paramUcRewardsBinding;
    this.loginSection = paramWalletLoginButtonBinding;
  }
  
  @NonNull
  public static NewUcWalletLayoutBinding bind(@NonNull View paramView)
  {
    // i always holds the ID of the most recent lookup, so when a lookup fails the message below
    // names exactly the missing view. For example, if uc_ledger is absent, the chain stops after
    // the FAQ section with i equal to uc_ledger.
    int i = ViewIds.refresh_wallet_layout;
    SwipeRefreshLayout localSwipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(paramView, i);
    if (localSwipeRefreshLayout != null)
    {
      i = ViewIds.toolbar;
      Toolbar localToolbar = (Toolbar)ViewBindings.findChildViewById(paramView, i);
      if (localToolbar != null)
      {
        i = ViewIds.uc_cash;
        View localView = ViewBindings.findChildViewById(paramView, i);
        if (localView != null)
        {
          // Each included section gets its own binding, built from the view found under the
          // include's ID.
          UcCashBinding localUcCashBinding = UcCashBinding.bind(localView);
          i = ViewIds.uc_faq;
          localView = ViewBindings.findChildViewById(paramView, i);
          if (localView != null)
          {
            FaqBinding localFaqBinding = FaqBinding.bind(localView);
            i = ViewIds.uc_ledger;
            localView = ViewBindings.findChildViewById(paramView, i);
            if (localView != null)
            {
              UcLedgerBinding localUcLedgerBinding = UcLedgerBinding.bind(localView);
              i = ViewIds.uc_referrals;
              localView = ViewBindings.findChildViewById(paramView, i);
              if (localView != null)
              {
                CtaReferralBinding localCtaReferralBinding = CtaReferralBinding.bind(localView);
                i = ViewIds.uc_rewards;
                localView = ViewBindings.findChildViewById(paramView, i);
                if (localView != null)
                {
                  UcRewardsBinding localUcRewardsBinding = UcRewardsBinding.bind(localView);
                  i = ViewIds.uc_wallet_login;
                  localView = ViewBindings.findChildViewById(paramView, i);
                  if (localView != null)
                  {
                    WalletLoginButtonBinding localWalletLoginButtonBinding = WalletLoginButtonBinding.bind(localView);
                    // The root is cast to ConstraintLayout, so bind needs a ConstraintLayout or a
                    // subclass of it; any other view throws ClassCastException.
                    return new NewUcWalletLayoutBinding((ConstraintLayout)paramView, localSwipeRefreshLayout, localToolbar, localUcCashBinding, localFaqBinding, localUcLedgerBinding, localCtaReferralBinding, localUcRewardsBinding, localWalletLoginButtonBinding);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; the NullPointerException carries that ID's
    // resource name.
    String resourceName = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static NewUcWalletLayoutBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Inflated with attachToRoot false so the parent only supplies layout params. Attachment
    // happens below and needs a non-null parent when paramBoolean is true.
    View localView = paramLayoutInflater.inflate(LayoutRes2.new_uc_wallet_layout, paramViewGroup, false);
    if (paramBoolean) {
      paramViewGroup.addView(localView);
    }
    return bind(localView);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    // Returns the same ConstraintLayout that bind received.
    return this.root;
  }
}
