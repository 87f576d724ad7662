/*
 * Binds the views of the trial subscription bottom sheet layout to typed fields, so callers can
 * reach them without repeated lookups. inflate builds the layout and hands the root to bind. bind
 * looks up every required child by id and either returns a fully populated binding or throws,
 * naming the first view that is absent. Instances are immutable after construction.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.ucshared.R;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class BottomSheetTrialSubscriptionBinding implements ViewBinding {
  /**
   * The inflated layout root; bind requires it to be a FrameLayout, and getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CachedImageView icon;

  @NonNull
  public final UCTextView planSelectionText;

  @NonNull
  public final LinearLayout plansLayout;

  @NonNull
  public final UCTextView primaryCtaText;

  @NonNull
  public final UCTextView secondaryCtaText;

  @NonNull
  public final UCTextView subTitle;

  @NonNull
  public final UCTextView title;

  @NonNull
  public final UCTextView tncText;

  @NonNull
  public final UCTextView tncTextCta;

  /**
   * Found through the special_booking_fragment_subscription_v2_container id rather than one with
   * this layout's prefix; bind still treats it as required.
   */
  @NonNull
  public final UcFrameLayout subscriptionContainer;

  @NonNull
  public final LinearLayout tncContainer;

  public BottomSheetTrialSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull CachedImageView icon, @NonNull UCTextView planSelectionText,
      @NonNull LinearLayout plansLayout, @NonNull UCTextView primaryCtaText,
      @NonNull UCTextView secondaryCtaText, @NonNull UCTextView subTitle, @NonNull UCTextView title,
      @NonNull UCTextView tncText, @NonNull UCTextView tncTextCta,
      @NonNull UcFrameLayout subscriptionContainer, @NonNull LinearLayout tncContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.planSelectionText = planSelectionText;
    this.plansLayout = plansLayout;
    this.primaryCtaText = primaryCtaText;
    this.secondaryCtaText = secondaryCtaText;
    this.subTitle = subTitle;
    this.title = title;
    this.tncText = tncText;
    this.tncTextCta = tncTextCta;
    this.subscriptionContainer = subscriptionContainer;
    this.tncContainer = tncContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   * The root is inflated unattached and added afterwards, so the parent's layout params still
   * apply while bind runs against the finished hierarchy.
   */
  @NonNull
  public static BottomSheetTrialSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_trial_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTrialSubscriptionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path and skips the
    // constructor; reaching the return means all eleven children were found.
    missingId: {
      id = R.id.bottom_sheet_trial_subscription_icon;
      // findChildViewById returns null rather than throwing when the id is absent from the
      // hierarchy under rootView.
      CachedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_trial_subscription_plan_selection_text;
      UCTextView planSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (planSelectionText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_trial_subscription_plans_linear_layout;
      LinearLayout plansLayout = ViewBindings.findChildViewById(rootView, id);
      if (plansLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_trial_subscription_primary_cta_text;
      UCTextView primaryCtaText = ViewBindings.findChildViewById(rootView, id);
      if (primaryCtaText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_trial_subscription_secondary_cta_text;
      UCTextView secondaryCtaText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCtaText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_trial_subscription_sub_title;
      UCTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_trial_subscription_title;
      UCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_trial_subscription_tnc_text;
      UCTextView tncText = ViewBindings.findChildViewById(rootView, id);
      if (tncText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_trial_subscription_tnc_text_cta;
      UCTextView tncTextCta = ViewBindings.findChildViewById(rootView, id);
      if (tncTextCta == null) {
        break missingId;
      }

      id = R.id.special_booking_fragment_subscription_v2_container;
      UcFrameLayout subscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContainer == null) {
        break missingId;
      }

      id = R.id.tnc_container;
      LinearLayout tncContainer = ViewBindings.findChildViewById(rootView, id);
      if (tncContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new BottomSheetTrialSubscriptionBinding((FrameLayout) rootView, icon, planSelectionText,
          plansLayout, primaryCtaText, secondaryCtaText, subTitle, title, tncText, tncTextCta,
          subscriptionContainer, tncContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; for example, a missing title view reports its bottom_sheet_trial_subscription_title
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
