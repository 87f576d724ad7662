/*
 * Fragment base that logs each lifecycle callback and forwards navigation, title and toast
 * requests to the hosting activity through InteractionListener. The listener is taken from the
 * context in onAttach, so the delegating methods work only after attachment to a host that
 * implements that interface. Resource-id variants resolve the string with getString and then take
 * the same path. Permission handling comes from PermissionFragment.
 */
package com.welbevia.welbevia.ucshared.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.welbevia.welbevia.ucshared.log.UcSharedLogger;

public abstract class UcBaseFragment extends PermissionFragment {

    /**
     * Stays null when the attached context does not implement InteractionListener; onAttach then
     * only logs an error.
     */
    private InteractionListener listener;

    public final void addFragment(Fragment fragment) {
        addFragment(fragment, false);
    }

    /**
     * Default reports the back press as not consumed; subclasses return true when they handle it
     * themselves.
     */
    public boolean hasHandledBack() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Creation-side callbacks call super before logging and teardown-side ones log before
        // calling super, so each log line marks the point where the fragment has reached that
        // state.
        super.onActivityCreated(savedInstanceState);
        UcSharedLogger.logInfo(this, "onActivityCreated");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UcSharedLogger.logInfo(this, "onActivityResult");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        UcSharedLogger.logInfo(this, "onAttach");

        if (context instanceof InteractionListener) {
            listener = (InteractionListener) context;
        } else {
            UcSharedLogger.logErrorFormat(this, "Activity must implement UcBaseFragment.InteractionListener");
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        UcSharedLogger.logInfo(this, "onAttachFragment");
    }

    @Override
    public void onDestroy() {
        // Logged before super so the entry is written while the fragment is still intact.
        UcSharedLogger.logInfo(this, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        UcSharedLogger.logInfo(this, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        UcSharedLogger.logInfo(this, "onInflate");
    }

    @Override
    public void onLowMemory() {
        UcSharedLogger.logInfo(this, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onPause() {
        UcSharedLogger.logInfo(this, "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        UcSharedLogger.logInfo(this, "onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        UcSharedLogger.logInfo(this, "onStart");
    }

    @Override
    public void onStop() {
        UcSharedLogger.logInfo(this, "onStop");
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UcSharedLogger.logInfo(this, "onViewCreated");
    }

    public final void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, false);
    }

    public final void setSubtitle(int text) {
        // getString needs the fragment to be attached; the resolved text then goes through
        // setSubtitle(CharSequence).
        setSubtitle(getString(text));
    }

    public final void setTitle(int text) {
        setTitle(getString(text));
    }

    public final void setViewVisibility(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void showToast(@StringRes int text) {
        showToast(getString(text));
    }

    public final void addFragment(Fragment fragment, boolean animate) {
        // Requires the listener set in onAttach; the animate flag is passed through unchanged for
        // the host to interpret.
        listener.addFragment(fragment, animate);
    }

    public final void replaceFragment(Fragment fragment, boolean animate) {
        listener.replaceFragment(fragment, animate);
    }

    public final void setSubtitle(CharSequence text) {
        listener.setSubtitleText(text);
    }

    public final void setTitle(CharSequence text) {
        listener.setTitleText(text);
    }

    public final void showToast(CharSequence text) {
        listener.showToast(text);
    }

    /**
     * Implemented by the host activity; each method receives the calls forwarded by the matching
     * final helper above.
     */
    public interface InteractionListener {

        void addFragment(Fragment fragment, boolean animate);

        void replaceFragment(Fragment fragment, boolean animate);

        void setTitleText(CharSequence text);

        void setSubtitleText(CharSequence text);

        void showToast(CharSequence text);
    }
}
