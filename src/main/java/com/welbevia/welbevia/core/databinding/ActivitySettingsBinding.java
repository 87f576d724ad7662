/*
 * Gives typed access to the views of the settings screen layout, so callers don't have to look
 * them up repeatedly. Both inflate overloads build the view tree from LayoutRes2.activity_settings
 * and pass its root to bind. bind looks up each required child by ID in a fixed order. It either
 * builds the binding or throws, naming the first ID it could not find. The whatsapp_permission
 * child is not stored as a raw view; it is wrapped by WhatsappPermissionBinding.bind.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout deleteAccount;

    @NonNull
    public final CachedImageView deleteAccountIcon;

    @NonNull
    public final UCTextView deleteAccountText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Nested binding for the included permission layout, built from the view found under
     * whatsapp_permission.
     */
    @NonNull
    public final WhatsappPermissionBinding whatsappPermission;

    public ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout deleteAccount,
            @NonNull CachedImageView deleteAccountIcon, @NonNull UCTextView deleteAccountText,
            @NonNull Toolbar toolbar, @NonNull WhatsappPermissionBinding whatsappPermission) {
        this.rootView = rootView;
        this.deleteAccount = deleteAccount;
        this.deleteAccountIcon = deleteAccountIcon;
        this.deleteAccountText = deleteAccountText;
        this.toolbar = toolbar;
        this.whatsappPermission = whatsappPermission;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the returned root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view afterwards, so the inflater
        // returns the layout's own root, which bind needs. If attachToParent is true, parent must
        // not be null, or addView throws NullPointerException.
        View root = inflater.inflate(LayoutRes2.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before checking it, so a break leaves id holding the first
        // missing view's ID for the message below. A full pass returns from inside the block and
        // never reaches the throw.
        missingId: {
            id = ViewIds.delete_account;
            LinearLayout deleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccount == null) {
                break missingId;
            }

            id = ViewIds.delete_account_icon;
            CachedImageView deleteAccountIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountIcon == null) {
                break missingId;
            }

            id = ViewIds.delete_account_text;
            UCTextView deleteAccountText = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountText == null) {
                break missingId;
            }

            id = ViewIds.setting_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.whatsapp_permission;
            View whatsappPermission = ViewBindings.findChildViewById(rootView, id);
            if (whatsappPermission == null) {
                break missingId;
            }
            // Runs only after every lookup here has succeeded; the nested bind can still throw if
            // views inside the included layout are absent.
            WhatsappPermissionBinding binding_whatsappPermission = WhatsappPermissionBinding.bind(whatsappPermission);

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type throws ClassCastException.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, deleteAccount, deleteAccountIcon,
                    deleteAccountText, toolbar, binding_whatsappPermission);
        }
        // Turns the numeric ID into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
