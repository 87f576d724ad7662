/*
 * A placeholder question page whose identifier is always -1 and whose lifecycle hooks are all
 * empty, so it reads no arguments and builds no question views of its own.
 */
package com.welbevia.welbevia.service_selection.fragments;

import android.view.View;

public class DummyFragment extends QuestionBaseFragment {

    @Override
    public int getIdentifier() {
        return -1;
    }

    @Override
    public void initComponent(View view) {

    }

    @Override
    public void intentHandler() {

    }

    @Override
    public void viewDidAppear() {

    }

    @Override
    public void viewDidDisappear() {

    }

    public static DummyFragment newInstance() {
        return new DummyFragment();
    }
}
