/*
 * A dialog fragment that cannot be cancelled shows one button; tapping it dismisses the dialog and
 * then calls onRetry on the host it is attached to. The host context becomes the listener in
 * onAttach, so whatever hosts this dialog must implement OnRetryListener. onCreateView inflates
 * the layout and wires the button, and onStart widens the window. show adds the fragment through
 * its own transaction that tolerates state loss, instead of using the default commit.
 */
package com.welbevia.welbevia.core.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class LocationFetchingFailureDialog extends DialogFragment implements View.OnClickListener {

    public OnRetryListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the attaching context does not implement
        // OnRetryListener.
        this.listener = (OnRetryListener) context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.fragment_location_fetch_failure_button) {
            // State loss is allowed, so dismissing after the host has saved its state does not
            // throw.
            dismissAllowingStateLoss();
            listener.onRetry();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.location_failure_dailog, container, false);
        final UCTextView detectLocationButton = view.findViewById(ViewIds.fragment_location_fetch_failure_button);
        detectLocationButton.setOnClickListener(this);
        // Back presses and outside taps cannot close the dialog, so the button is the only way out
        // shown here.
        setCancelable(false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //enlarge the dialog view to match_parent
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Width fills the parent while height wraps the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Committing with state loss avoids the IllegalStateException a plain commit raises
            // after the host has saved its state. Any IllegalStateException still thrown is
            // reported and logged instead of crashing.
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            UcSharedLogger.reportException(e);
            UcSharedLogger.logErrorFormat(this, "Auto Detect Location dialog bug", e.getMessage());
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
