/*
 * A free-text question page. It shows the model's title, description and current value in one edit
 * field, and copies the text back into the model on every change. onViewCreated reads the
 * QuestionExtraModel from the arguments before building the views. The host context must implement
 * ExtraFragmentListener to receive the question's important text when the page appears. Visibility
 * hints also show or hide the soft keyboard.
 */
package com.welbevia.welbevia.service_selection.fragments.extra;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.StringResources;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionExtraModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import extras.UcColor;

public class ExtraFragment extends QuestionBaseFragment implements View.OnKeyListener, TextWatcher {

    /**
     * Null until intentHandler runs, and dereferenced without checks by getIdentifier,
     * initComponent and the text watcher.
     */
    public QuestionExtraModel questionModel;
    /**
     * Kept as a field because setUserVisibleHint and afterTextChanged need the same view after
     * initComponent has found it.
     */
    public UCEditText editText;
    public ExtraFragmentListener listener;


    public static ExtraFragment newInstance(@NonNull QuestionExtraModel questionExtraModel) {
        ExtraFragment extraFragment = new ExtraFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", questionExtraModel);
        extraFragment.setArguments(bundle);
        return extraFragment;
    }

    @Override
    public int getIdentifier() {
        return questionModel.getOrderIndex();
    }

    @Override
    public void initComponent(View view) {
        editText = view.findViewById(ViewIds.editText_type_text);
        TextInputLayout inputLayout = view.findViewById(ViewIds.editText_type_text_layout);

        TextView textViewTitle = view.findViewById(ViewIds.textView_question);
        textViewTitle.setText(questionModel.getTitle());

        UCTextView tv_description = view.findViewById(ViewIds.tv_question_description);
        tv_description.setTextColor(UcColor.parseColor(questionModel.getDescriptionColor()));
        CodeUtil.setOrHideText(questionModel.getDescription(), tv_description);

        // The resource hint is the fallback. A non-empty placeholder from the model replaces it.
        String hint = getResources().getString(StringResources.starttyping);
        if (questionModel != null) {
            if (!TextUtils.isEmpty(questionModel.getValue())) {
                editText.setText(questionModel.getValue());
            }
            if (!TextUtils.isEmpty(questionModel.getPlaceholder())) {
                hint = questionModel.getPlaceholder();
            }
        }
        inputLayout.setHint(hint);

        editText.setOnKeyListener(this);
        // The watcher is attached only after the prefill above, so setText does not fire
        // afterTextChanged. From here on, every edit is written to the model.
        editText.addTextChangedListener(this);
    }

    @Override
    public void intentHandler() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.questionModel = bundle.getParcelable("data");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast without a check, so a context that does not implement
        // ExtraFragmentListener throws a ClassCastException here.
        listener = (ExtraFragmentListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ServiceSelectionLayouts.extra_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read before initComponent, which uses questionModel for the title,
        // description, value and placeholder.
        intentHandler();
        initComponent(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The base bookkeeping still runs first, so viewDidAppear and viewDidDisappear keep firing
        // alongside the keyboard handling.
        super.setUserVisibleHint(isVisibleToUser);
        // A visible page shows the keyboard for its field, and any other hint hides the keyboard.
        // Neither happens while no activity is attached.
        if (isVisibleToUser && getActivity() != null) {
            CodeUtil.showSoftKeyboard(editText, getActivity());
        } else if (getActivity() != null) {
            ServiceSelectionDelegate.INSTANCE.hideSoftKeyboard(getActivity());
        }
    }

    // Swallows the Enter key so no new line is inserted
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter down event returns true. The up event and all other keys return false and
        // reach the field normally.
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER;
    }

    @Override
    public void viewDidDisappear() {

    }

    @Override
    public void viewDidAppear() {
        // Each time the page becomes both started and visible, the host receives this question's
        // important text.
        listener.onImportantTextChanged(questionModel.getImportantText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stores the field's whole text on every change, including an empty string when the field
        // is cleared.
        questionModel.setValue(editText.getText().toString());
    }

    /**
     * Implemented by the host context, and used only to pass the question's important text when
     * the page appears.
     */
    public interface ExtraFragmentListener {
        void onImportantTextChanged(ImportantTextModel importantTextModel);
    }
}
