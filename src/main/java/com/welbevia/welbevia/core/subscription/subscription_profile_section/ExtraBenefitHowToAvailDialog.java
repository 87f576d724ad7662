/*
 * Shows a dialog fragment listing the steps to avail an extra benefit. newInstance stores the
 * steps in the fragment's arguments, and onCreateView reads them back to fill a vertical list
 * through BulletAdapter. The close icon dismisses the dialog.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;

import java.util.ArrayList;

/**
 * Popup with the steps to avail an extra benefit, one bullet a step; the close icon dismisses it.
 */
public class ExtraBenefitHowToAvailDialog extends DialogFragment {
    private static final String KEY_HOW_TO_AVAIL = "how_to_avail";

    /**
     * The steps travel in the arguments bundle rather than in a field, so they are still there
     * when the system recreates the fragment, e.g. after a configuration change.
     */
    public static ExtraBenefitHowToAvailDialog newInstance(ArrayList<String> howToAvailList) {
        ExtraBenefitHowToAvailDialog dialog = new ExtraBenefitHowToAvailDialog();
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_HOW_TO_AVAIL, howToAvailList);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.extra_benefit_how_to_avail_popup, container, false);
        RecyclerView list = view.findViewById(ViewIds.extra_benefit_popup_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireArguments throws IllegalStateException if the fragment was made without
        // newInstance. A missing list becomes an empty one, so the popup then shows no steps.
        ArrayList<String> steps = requireArguments().getStringArrayList(KEY_HOW_TO_AVAIL);
        list.setAdapter(new BulletAdapter(steps != null ? steps : new ArrayList<>()));
        view.findViewById(ViewIds.extra_benefit_popup_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
