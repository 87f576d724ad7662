/*
 * Shows one multi-select question with its title, description and an option list whose row layout
 * depends on the question's template type. The question model travels in the fragment arguments,
 * is read back in onViewCreated, and then drives initComponent. Adapters get a new list holding
 * the same option objects, so a row tap changes the question's own options. The adapter then calls
 * onOptionToggled, which forwards the new state to the host Activity through MultiSelectCallbacks.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_select;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.DimenResources;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment;
import com.welbevia.welbevia.service_selection.fragments.view_details_info_pop_up.ViewDetailsInfoPopUpDialogFragment;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionMultiSelectModel;
import com.welbevia.welbevia.ucshared.models.create_request.SingleSelectAndMultiSelectOptionModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import extras.UcColor;

import java.util.ArrayList;

public class MultiSelectFragment extends QuestionBaseFragment implements SelectionListener {


    /**
     * Set by intentHandler, so it is null until onViewCreated runs.
     */
    public QuestionMultiSelectModel questionModel;
    /**
     * The host Activity, assigned in onAttach.
     */
    public MultiSelectCallbacks callback;
    /**
     * Kept in the same order as questionModel's options, so a row position also indexes the model.
     */
    public ArrayList<SingleSelectAndMultiSelectOptionModel> options;


    /**
     * The model is stored as a Parcelable under "data", the key intentHandler reads back.
     */
    public static MultiSelectFragment newInstance(@NonNull QuestionMultiSelectModel data) {
        MultiSelectFragment fragment = new MultiSelectFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    public final void setupPackageList(@NonNull RecyclerView optionList) {
        optionList.setLayoutManager(new LinearLayoutManager(getContext()));
        optionList.setItemAnimator(new DefaultItemAnimator());
        // The third argument is the currency prefix for the host's country, which the adapter uses
        // when formatting prices.
        optionList.setAdapter(new PackageOptionAdapter(options, this, CodeUtil.getCurrencyPrefix(callback.getCountryId(), getContext())));
    }

    public final void setupOptionList(@NonNull RecyclerView optionList) {
        MultiSelectOptionAdapter adapter = new MultiSelectOptionAdapter(this, options, CodeUtil.getCurrencyPrefix(callback.getCountryId(), getContext()));
        optionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        optionList.setItemAnimator(new DefaultItemAnimator());
        optionList.setAdapter(adapter);
    }

    @Override
    public void onOptionToggled(int position) {
        // Reads the flag from questionModel rather than the adapter list; both hold the same
        // option objects, so it already has the toggled value.
        if (questionModel.getOptions().get(position).isSelected()) {
            callback.setOptionSelected(position, true);
        } else {
            callback.setOptionSelected(position, false);
        }
    }

    @Override
    public void onInfoClicked(int optionPosition) {
        // getContext is null once the fragment is detached, so a late tap opens nothing.
        if (getContext() != null) {
            ViewDetailsInfoPopUpDialogFragment popUp = ViewDetailsInfoPopUpDialogFragment.newInstance(questionModel.getOptions().get(optionPosition).getViewDetailsInfoPopUpWidgets());
            // Uses the Activity's platform FragmentManager under the tag "view_details".
            popUp.show(getContext().getFragmentManager(), "view_details");
        }
    }

    @Override
    public Activity getContext() {
        return getActivity();
    }

    @Override
    public int getIdentifier() {
        // Requires questionModel, so it is valid only after onViewCreated.
        return this.questionModel.getOrderIndex();
    }

    @Override
    public void initComponent(View view) {
        NestedScrollView container = view.findViewById(ViewIds.nsv_container);
        container.setNestedScrollingEnabled(false);
        UCTextView questionText = view.findViewById(ViewIds.textView_question);
        questionText.setText(questionModel.getTitle());

        UCTextView desc = view.findViewById(ViewIds.tv_question_description);
        desc.setTextColor(UcColor.parseColor(questionModel.getDescriptionColor()));
        CodeUtil.setOrHideText(questionModel.getDescription(), desc);

        RecyclerView optionList = view.findViewById(ViewIds.rv_options);
        // Nested scrolling is turned off so the list moves with the surrounding NestedScrollView
        // instead of scrolling by itself.
        optionList.setNestedScrollingEnabled(false);
        // A new list holding the same option objects; adapters toggle flags on these shared
        // objects.
        options = new ArrayList<>(questionModel.getOptions());
        View separator = view.findViewById(ViewIds.v_separator);

        // Template "image" gives a two-column image grid and "package" gives a package list; any
        // other value, or null, gives the checkbox list.
        if (questionModel.getTemplateType() != null) {
            String templateType = questionModel.getTemplateType();
            switch (templateType) {
                case "image": {
                    // The cast requires the list's layout params to support margins.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) optionList.getLayoutParams();
                    params.setMargins(getResources().getDimensionPixelSize(DimenResources.margin_18), getResources().getDimensionPixelSize(DimenResources.margin_4), getResources().getDimensionPixelSize(DimenResources.margin_18), getResources().getDimensionPixelSize(DimenResources.margin_4));
                    optionList.setLayoutParams(params);
                    separator.setVisibility(View.GONE);
                    ImageOptionAdapter imageAdapter = new ImageOptionAdapter(this, options);
                    optionList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    optionList.setItemAnimator(new DefaultItemAnimator());
                    optionList.setAdapter(imageAdapter);
                }
                break;
                case "package": {
                    setupPackageList(optionList);
                }
                break;
                default:
                    setupOptionList(optionList);
            }
        } else {
            setupOptionList(optionList);
        }
    }

    @Override
    public void intentHandler() {
        // The arguments come from newInstance; without them questionModel stays null.
        Bundle args = getArguments();
        if (args != null) {
            this.questionModel = args.getParcelable("data");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host Activity must implement MultiSelectCallbacks, otherwise this cast throws
        // ClassCastException.
        this.callback = (MultiSelectCallbacks) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ServiceSelectionLayouts.multiselect, container, false);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // intentHandler must run first because initComponent reads questionModel.
        intentHandler();
        initComponent(view);
    }

    @Override
    public void viewDidAppear() {
        // The important text is shown before the host is told the display is complete.
        callback.showImportantText(questionModel.getImportantText());
        callback.onDisplayComplete();
    }

    @Override
    public void viewDidDisappear() {

    }
}
