/*
 * Gives typed access to a LinearLayout containing a UCTextView login button. bind looks up that
 * one child by id and builds the binding, or throws an error naming the id if the child is absent.
 * The constructor only stores the two views, and getRoot returns the layout.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class WalletLoginButtonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final UCTextView loginButton;

    public WalletLoginButtonBinding(@NonNull LinearLayout rootView, @NonNull UCTextView loginButton
    ) {
        this.rootView = rootView;
        this.loginButton = loginButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup searches below rootView, not rootView itself, so the button must be a descendant.
     * A root that is not a LinearLayout throws ClassCastException at the cast after the lookup
     * succeeds.
     */
    @NonNull
    public static WalletLoginButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = com.welbevia.welbevia.core.ViewIds.uc_wallet_login_button;
            UCTextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            return new WalletLoginButtonBinding(((LinearLayout) rootView), loginButton
            );
        }
        // id still holds the value of uc_wallet_login_button here, so the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
