/*
 * View-binding holder for a layout with a ConstraintLayout root, an icon, a text view and a
 * switch. bind looks up each child by id in turn and builds the holder only when all three are
 * found. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class WhatsappPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final UCTextView permissionText;

  @NonNull
  public final SwitchCompat toggle;

  public WhatsappPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull UCTextView permissionText, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.icon = icon;
    this.permissionText = permissionText;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsappPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the message below names that view. For example, if the icon is found but the text is not,
    // id is whatsapp_permission_text.
    missingId: {
      id = ViewIds.whatsapp_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.whatsapp_permission_text;
      UCTextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      id = ViewIds.whatsapp_toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new WhatsappPermissionBinding((ConstraintLayout) rootView, icon, permissionText,
          toggle);
    }
    // Reached only after a break, and turns the failing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
