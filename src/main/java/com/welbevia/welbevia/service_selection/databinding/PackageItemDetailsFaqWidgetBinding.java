/*
 * Binds a ConstraintLayout root to the single FAQWidget inside it, which is found under
 * ViewIds.faq_widget_container. inflate creates the views and always routes through bind. bind
 * either returns the binding or throws an error that names the missing id.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.ucshared.faq.FAQWidget;

public final class PackageItemDetailsFaqWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from ViewIds.faq_widget_container, so the field name does not follow the id it is
   * read from.
   */
  @NonNull
  public final FAQWidget faqWidget;

  public PackageItemDetailsFaqWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FAQWidget faqWidget) {
    this.rootView = rootView;
    this.faqWidget = faqWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemDetailsFaqWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_faq_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemDetailsFaqWidgetBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = ViewIds.faq_widget_container;
      // The cast throws ClassCastException if the view with this id is not a FAQWidget; a null
      // result leads instead to the NullPointerException below, which names the resource.
      FAQWidget faqWidget = (FAQWidget) ViewBindings.findChildViewById(rootView, id);
      if (faqWidget == null) {
        break missingId;
      }

      return new PackageItemDetailsFaqWidgetBinding((ConstraintLayout) rootView, faqWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
