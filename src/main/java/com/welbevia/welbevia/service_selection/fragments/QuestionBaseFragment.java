/*
 * Base for question pages that combines two separate signals into viewDidAppear and
 * viewDidDisappear callbacks: whether the fragment has started, and the user-visible hint. onStart
 * and setUserVisibleHint each record their flag, and each calls viewDidAppear once both flags are
 * true. viewDidDisappear fires only when a started page goes from visible to hidden. Subclasses
 * supply their identifier, view setup and argument reading.
 */
package com.welbevia.welbevia.service_selection.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class QuestionBaseFragment extends Fragment {
    private boolean isStarted;
    private boolean isVisible;
    public static final String KEY_PREFILL_MODEL = "prefill_model";
    public abstract int getIdentifier();
    public abstract void initComponent(View view);
    public abstract void intentHandler();
    public abstract void viewDidDisappear();
    public abstract void viewDidAppear();

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        if (isVisible) {
            viewDidAppear();
        }
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }

    public boolean isViewVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This test runs before isVisible is overwritten, so disappearing is reported only for a
        // page that was visible before this hint.
        if (isVisible && !isVisibleToUser && isStarted) {
            viewDidDisappear();
        }
        isVisible = isVisibleToUser;
        if (isStarted && isVisible) {
            viewDidAppear();
        }
    }
}
