/*
 * Shows one static-text question page: a title, an optional coloured description and HTML content
 * rendered in a WebView. The model travels in the fragment arguments under "data"; onViewCreated
 * calls intentHandler to read it and then initComponent to fill the views, and that order matters
 * because initComponent reads the model. onAttach casts the host context to StaticTextListener,
 * and viewDidAppear uses it to report that the page was seen and to pass on the page's important
 * text.
 */
package com.welbevia.welbevia.service_selection.fragments.static_text;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment;
import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionStaticTextModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;
import com.welbevia.utilities.Utils;

import extras.UcColor;

/**
 * The model is passed through arguments rather than the constructor so that a fragment re-created
 * by the framework with the no-argument constructor still gets its data.
 */
public class StaticTextFragment extends QuestionBaseFragment{

    /**
     * Assigned in onAttach from the host context.
     */
    public StaticTextListener listener;
    /**
     * Stays null until intentHandler runs in onViewCreated, so getIdentifier and viewDidAppear
     * depend on the view having been created first.
     */
    public QuestionStaticTextModel model;
    public WebView webView;

    /**
     * Stores the model as a parcelable under "data", the same key intentHandler reads back.
     */
    public static StaticTextFragment newInstance(@NonNull QuestionStaticTextModel model) {
        StaticTextFragment fragment = new StaticTextFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", model);
        fragment.setArguments(args);
        return fragment;
    }

    public StaticTextFragment() {}

    @Override
    public int getIdentifier() {
        // The page's order index from the model becomes its identifier.
        return model.getOrderIndex();
    }

    @Override public void viewDidAppear() {
        // The seen callback fires only when the model marks the next button disabled and a
        // listener is attached.
        if (listener != null && model.isNextButtonDisabled()) {
            listener.onStaticTextSeen();
        }
        // The important text is forwarded on every appearance, whatever the next-button flag says.
        listener.onImportantText(model.getImportantText());
    }

    @Override public void viewDidDisappear() {

    }

    @Override
    public void initComponent(View view) {
        webView = view.findViewById(ViewIds.content_webView);
        final TextView question = view.findViewById(ViewIds.textView_question);
        question.setText(model.getTitle());
        UCTextView questionDescription = view.findViewById(ViewIds.tv_question_description);
        questionDescription.setTextColor(UcColor.parseColor(model.getDescriptionColor()));
        Utils.setTextOrHide(questionDescription, model.getDescription());
        // Null or empty display text leaves the WebView blank.
        if (model != null && !TextUtils.isEmpty(model.getDisplayText())) {
            // The HTML is loaded with no base URL as UTF-8 text/html.
            webView.loadDataWithBaseURL(null, model.getDisplayText(), "text/html", "UTF-8",
                    null);
        }
    }

    @Override
    public void intentHandler() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the model stays null.
            model = bundle.getParcelable("data");
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement StaticTextListener, or this cast throws ClassCastException.
        listener = (StaticTextListener) context;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ServiceSelectionLayouts.statictext_fragment, container, false);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intentHandler();
        initComponent(view);
    }

    public interface StaticTextListener {
        void onStaticTextSeen();

        void onImportantText(ImportantTextModel model);
    }
}
