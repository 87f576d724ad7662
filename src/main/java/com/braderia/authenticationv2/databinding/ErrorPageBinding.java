/*
 * Binds a LinearLayout root to ten required descendants: two LinearLayout groups, an image view
 * and seven text views. bind searches for them by id one at a time in a fixed order and stores
 * each in a final field through the constructor. It throws a NullPointerException naming the first
 * id it cannot find. No inflate method is offered, so the caller supplies an already inflated
 * view, as the bottom-sheet binding does with its blocked_content child.
 */
package com.braderia.authenticationv2.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.authenticationv2.ViewIds;
import com.braderia.uicomponents.UCTextView;

public final class ErrorPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * ipAddr and rayId are container layouts; their label and value text views are bound as separate
   * fields, each found from the root and not from the container.
   */
  @NonNull
  public final LinearLayout ipAddr;

  @NonNull
  public final UCTextView ipAddrLabel;

  @NonNull
  public final UCTextView ipAddrValue;

  @NonNull
  public final AppCompatImageView mainIcon;

  @NonNull
  public final LinearLayout rayId;

  @NonNull
  public final UCTextView rayIdLabel;

  @NonNull
  public final UCTextView rayIdValue;

  @NonNull
  public final UCTextView subtitle;

  @NonNull
  public final UCTextView subtitleSupport;

  @NonNull
  public final UCTextView title;

  /**
   * Arguments follow field declaration order, root first, and bind passes them in exactly that
   * order.
   */
  public ErrorPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ipAddr,
      @NonNull UCTextView ipAddrLabel, @NonNull UCTextView ipAddrValue,
      @NonNull AppCompatImageView mainIcon, @NonNull LinearLayout rayId,
      @NonNull UCTextView rayIdLabel, @NonNull UCTextView rayIdValue, @NonNull UCTextView subtitle,
      @NonNull UCTextView subtitleSupport, @NonNull UCTextView title) {
    this.rootView = rootView;
    this.ipAddr = ipAddr;
    this.ipAddrLabel = ipAddrLabel;
    this.ipAddrValue = ipAddrValue;
    this.mainIcon = mainIcon;
    this.rayId = rayId;
    this.rayIdLabel = rayIdLabel;
    this.rayIdValue = rayIdValue;
    this.subtitle = subtitle;
    this.subtitleSupport = subtitleSupport;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by id.
    int id;
    missingId: {
      // findChildViewById looks only beneath rootView, not at rootView itself; a null result means
      // the id is absent from this subtree.
      LinearLayout ipAddr = ViewBindings.findChildViewById(rootView, ViewIds.ip_addr);
      id = ViewIds.ip_addr;
      if (ipAddr == null) {
        break missingId;
      }

      UCTextView ipAddrLabel = ViewBindings.findChildViewById(rootView, ViewIds.ip_addr_label);
      id = ViewIds.ip_addr_label;
      if (ipAddrLabel == null) {
        break missingId;
      }

      UCTextView ipAddrValue = ViewBindings.findChildViewById(rootView, ViewIds.ip_addr_value);
      id = ViewIds.ip_addr_value;
      if (ipAddrValue == null) {
        break missingId;
      }

      // main_icon and title are the same ids EmailInputBinding uses; scoping each search to this
      // root keeps the two bindings apart when both sit in one screen.
      AppCompatImageView mainIcon = ViewBindings.findChildViewById(rootView, ViewIds.main_icon);
      id = ViewIds.main_icon;
      if (mainIcon == null) {
        break missingId;
      }

      LinearLayout rayId = ViewBindings.findChildViewById(rootView, ViewIds.ray_id);
      id = ViewIds.ray_id;
      if (rayId == null) {
        break missingId;
      }

      UCTextView rayIdLabel = ViewBindings.findChildViewById(rootView, ViewIds.ray_id_label);
      id = ViewIds.ray_id_label;
      if (rayIdLabel == null) {
        break missingId;
      }

      UCTextView rayIdValue = ViewBindings.findChildViewById(rootView, ViewIds.ray_id_value);
      id = ViewIds.ray_id_value;
      if (rayIdValue == null) {
        break missingId;
      }

      UCTextView subtitle = ViewBindings.findChildViewById(rootView, ViewIds.subtitle);
      id = ViewIds.subtitle;
      if (subtitle == null) {
        break missingId;
      }

      UCTextView subtitleSupport = ViewBindings.findChildViewById(rootView, ViewIds.subtitle_support);
      id = ViewIds.subtitle_support;
      if (subtitleSupport == null) {
        break missingId;
      }

      UCTextView title = ViewBindings.findChildViewById(rootView, ViewIds.title);
      id = ViewIds.title;
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; with any other root type, ten found children still
      // end in ClassCastException and not in the missing-view error.
      return new ErrorPageBinding((LinearLayout) rootView, ipAddr, ipAddrLabel, ipAddrValue,
          mainIcon, rayId, rayIdLabel, rayIdValue, subtitle, subtitleSupport, title);
    }
    // id still holds the last id assigned, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
