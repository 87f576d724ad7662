/*
 * Binds the widget_checkout_cta_button layout, whose root is a LinearLayout, to 19 typed child
 * views held in final fields. inflate builds the view tree and passes its root to bind. bind looks
 * up each child by id in a fixed order and calls the constructor only once every lookup has found
 * a view. The first child not found stops the lookups, and bind throws a NullPointerException
 * carrying that id's resource name. As a result, a binding returned by bind has every field
 * non-null.
 */
package com.welbevia.welbevia.widgetstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.widgetstore.LayoutRes2;
import com.welbevia.welbevia.widgetstore.WidgetStoreIds;
import com.welbevia.welbevia.widgetstore.circle_loader.CircleLoadingView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class WidgetCheckoutCtaButtonBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * root of any other type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field and the next three come from the bt_checkout_cta_center ids, looked up in the order
   * declared here.
   */
  @NonNull
  public final RelativeLayout checkoutCtaCenter;

  @NonNull
  public final FrameLayout checkoutCtaCenterFrame;

  @NonNull
  public final RelativeLayout checkoutCtaCenterLoader;

  @NonNull
  public final UCTextView checkoutCtaCenterText;

  /**
   * The eight checkoutCtaSpaced fields come from the bt_checkout_cta_spaced ids, and bind looks
   * them up in the order they are declared.
   */
  @NonNull
  public final LinearLayout checkoutCtaSpaced;

  @NonNull
  public final UCTextView checkoutCtaSpacedContinue;

  @NonNull
  public final LinearLayout checkoutCtaSpacedContinueContainer;

  @NonNull
  public final FrameLayout checkoutCtaSpacedFrame;

  @NonNull
  public final LinearLayout checkoutCtaSpacedLoader;

  @NonNull
  public final LinearLayout checkoutCtaSpacedPriceContainer;

  @NonNull
  public final UCTextView checkoutCtaSpacedTaxesText;

  @NonNull
  public final UCTextView checkoutCtaSpacedText;

  /**
   * The remaining seven fields come from ids with the same words in snake_case, such as
   * checkout_bottom_cta_with_price for this one.
   */
  @NonNull
  public final LinearLayout checkoutBottomCtaWithPrice;

  @NonNull
  public final UCTextView continueWithPaymentButton;

  @NonNull
  public final LinearLayout continueWithPaymentButtonContainer;

  @NonNull
  public final LinearLayout continueWithPaymentButtonContainerLoader;

  @NonNull
  public final UCTextView paymentsOptionDetails;

  @NonNull
  public final UCTextView paymentsOptionPrice;

  @NonNull
  public final CircleLoadingView progress;

  /**
   * Stores the 20 views exactly as given, without null checks. bind is what confirms each view
   * exists before calling this.
   */
  public WidgetCheckoutCtaButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout checkoutCtaCenter, @NonNull FrameLayout checkoutCtaCenterFrame,
      @NonNull RelativeLayout checkoutCtaCenterLoader,
      @NonNull UCTextView checkoutCtaCenterText, @NonNull LinearLayout checkoutCtaSpaced,
      @NonNull UCTextView checkoutCtaSpacedContinue,
      @NonNull LinearLayout checkoutCtaSpacedContinueContainer,
      @NonNull FrameLayout checkoutCtaSpacedFrame,
      @NonNull LinearLayout checkoutCtaSpacedLoader,
      @NonNull LinearLayout checkoutCtaSpacedPriceContainer,
      @NonNull UCTextView checkoutCtaSpacedTaxesText, @NonNull UCTextView checkoutCtaSpacedText,
      @NonNull LinearLayout checkoutBottomCtaWithPrice,
      @NonNull UCTextView continueWithPaymentButton,
      @NonNull LinearLayout continueWithPaymentButtonContainer,
      @NonNull LinearLayout continueWithPaymentButtonContainerLoader,
      @NonNull UCTextView paymentsOptionDetails, @NonNull UCTextView paymentsOptionPrice,
      @NonNull CircleLoadingView progress) {
    this.rootView = rootView;
    this.checkoutCtaCenter = checkoutCtaCenter;
    this.checkoutCtaCenterFrame = checkoutCtaCenterFrame;
    this.checkoutCtaCenterLoader = checkoutCtaCenterLoader;
    this.checkoutCtaCenterText = checkoutCtaCenterText;
    this.checkoutCtaSpaced = checkoutCtaSpaced;
    this.checkoutCtaSpacedContinue = checkoutCtaSpacedContinue;
    this.checkoutCtaSpacedContinueContainer = checkoutCtaSpacedContinueContainer;
    this.checkoutCtaSpacedFrame = checkoutCtaSpacedFrame;
    this.checkoutCtaSpacedLoader = checkoutCtaSpacedLoader;
    this.checkoutCtaSpacedPriceContainer = checkoutCtaSpacedPriceContainer;
    this.checkoutCtaSpacedTaxesText = checkoutCtaSpacedTaxesText;
    this.checkoutCtaSpacedText = checkoutCtaSpacedText;
    this.checkoutBottomCtaWithPrice = checkoutBottomCtaWithPrice;
    this.continueWithPaymentButton = continueWithPaymentButton;
    this.continueWithPaymentButtonContainer = continueWithPaymentButtonContainer;
    this.continueWithPaymentButtonContainerLoader = continueWithPaymentButtonContainerLoader;
    this.paymentsOptionDetails = paymentsOptionDetails;
    this.paymentsOptionPrice = paymentsOptionPrice;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckoutCtaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root without attaching it. With attachToParent true,
    // parent must be non-null since addView is called on it.
    View root = inflater.inflate(LayoutRes2.widget_checkout_cta_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that holds all 19 ids and is a LinearLayout, not only one built by inflate.
   */
  @NonNull
  public static WidgetCheckoutCtaButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = WidgetStoreIds.bt_checkout_cta_center;
      // findChildViewById is generic, so the declared variable type sets the cast. A view with
      // this id but of another class throws ClassCastException here instead of reaching the break.
      RelativeLayout checkoutCtaCenter = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCtaCenter == null) {
        break missingId;
      }

      id = WidgetStoreIds.bt_checkout_cta_center_frame;
      FrameLayout checkoutCtaCenterFrame = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCtaCenterFrame == null) {
        break missingId;
      }

      id = WidgetStoreIds.bt_checkout_cta_center_loader;
      RelativeLayout checkoutCtaCenterLoader = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCtaCenterLoader == null) {
        break missingId;
      }

      id = WidgetStoreIds.bt_checkout_cta_center_text;
      UCTextView checkoutCtaCenterText = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCtaCenterText == null) {
        break missingId;
      }

      // Example: if the four center views exist but bt_checkout_cta_spaced does not, id is left at
      // that id when the break runs. The thrown message then names bt_checkout_cta_spaced rather
      // than any earlier id.
      id = WidgetStoreIds.bt_checkout_cta_spaced;
      LinearLayout checkoutCtaSpaced = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCtaSpaced == null) {
        break missingId;
      }

      id = WidgetStoreIds.bt_checkout_cta_spaced_continue;
      UCTextView checkoutCtaSpacedContinue = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCtaSpacedContinue == null) {
        break missingId;
      }

      id = WidgetStoreIds.bt_checkout_cta_spaced_continue_container;
      LinearLayout checkoutCtaSpacedContinueContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCtaSpacedContinueContainer == null) {
        break missingId;
      }

      id = WidgetStoreIds.bt_checkout_cta_spaced_frame;
      FrameLayout checkoutCtaSpacedFrame = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCtaSpacedFrame == null) {
        break missingId;
      }

      id = WidgetStoreIds.bt_checkout_cta_spaced_loader;
      LinearLayout checkoutCtaSpacedLoader = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCtaSpacedLoader == null) {
        break missingId;
      }

      id = WidgetStoreIds.bt_checkout_cta_spaced_price_container;
      LinearLayout checkoutCtaSpacedPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCtaSpacedPriceContainer == null) {
        break missingId;
      }

      id = WidgetStoreIds.bt_checkout_cta_spaced_taxes_text;
      UCTextView checkoutCtaSpacedTaxesText = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCtaSpacedTaxesText == null) {
        break missingId;
      }

      id = WidgetStoreIds.bt_checkout_cta_spaced_text;
      UCTextView checkoutCtaSpacedText = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCtaSpacedText == null) {
        break missingId;
      }

      // Past this point the lookups switch from the bt_ ids to the plainly named ones, in the same
      // order as the fields.
      id = WidgetStoreIds.checkout_bottom_cta_with_price;
      LinearLayout checkoutBottomCtaWithPrice = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBottomCtaWithPrice == null) {
        break missingId;
      }

      id = WidgetStoreIds.continue_with_payment_button;
      UCTextView continueWithPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithPaymentButton == null) {
        break missingId;
      }

      id = WidgetStoreIds.continue_with_payment_button_container;
      LinearLayout continueWithPaymentButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueWithPaymentButtonContainer == null) {
        break missingId;
      }

      id = WidgetStoreIds.continue_with_payment_button_container_loader;
      LinearLayout continueWithPaymentButtonContainerLoader = ViewBindings.findChildViewById(rootView, id);
      if (continueWithPaymentButtonContainerLoader == null) {
        break missingId;
      }

      id = WidgetStoreIds.payments_option_details;
      UCTextView paymentsOptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentsOptionDetails == null) {
        break missingId;
      }

      id = WidgetStoreIds.payments_option_price;
      UCTextView paymentsOptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (paymentsOptionPrice == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means none of the 19 breaks ran.
      id = WidgetStoreIds.progress;
      CircleLoadingView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Seven are UCTextViews and eight
      // are LinearLayouts counting the root, so two swapped arguments of the same type would still
      // compile and silently fill the wrong fields.
      return new WidgetCheckoutCtaButtonBinding((LinearLayout) rootView, checkoutCtaCenter,
          checkoutCtaCenterFrame, checkoutCtaCenterLoader, checkoutCtaCenterText, checkoutCtaSpaced,
          checkoutCtaSpacedContinue, checkoutCtaSpacedContinueContainer, checkoutCtaSpacedFrame,
          checkoutCtaSpacedLoader, checkoutCtaSpacedPriceContainer, checkoutCtaSpacedTaxesText,
          checkoutCtaSpacedText, checkoutBottomCtaWithPrice, continueWithPaymentButton,
          continueWithPaymentButtonContainer, continueWithPaymentButtonContainerLoader,
          paymentsOptionDetails, paymentsOptionPrice, progress);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
