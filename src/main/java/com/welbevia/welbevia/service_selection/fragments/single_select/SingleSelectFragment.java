/*
 * Shows one single-select question and reports the chosen answer to the host activity. newInstance
 * packs the arguments and intentHandler reads them back, then initComponent binds the views.
 * renderOptions, run from viewDidAppear, picks a layout from the question's template type: a
 * two-answer toggle switch, a two-column image grid, a package list or a plain option list.
 * Selection changes flow back through the listener methods to the host as from/to index moves. The
 * toggle also writes the selected flags on the answers and sends an analytics event. The host is
 * the attached activity, cast in onAttach.
 */
package com.welbevia.welbevia.service_selection.fragments.single_select;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler;
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.welbevia.service_selection.DimenResources;
import com.welbevia.welbevia.service_selection.DrawableResources;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ServiceSelectionUtils;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment;
import com.welbevia.welbevia.service_selection.fragments.view_details_info_pop_up.ViewDetailsInfoPopUpDialogFragment;
import com.welbevia.welbevia.service_selection.viewmodels.prefill.models.SingleSelectPrefillModel;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionSingleSelectModel;
import com.welbevia.welbevia.ucshared.models.create_request.SingleSelectAndMultiSelectOptionModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import extras.UcColor;

import java.util.ArrayList;

/**
 * Fragment for Single select type question.
 */
public class SingleSelectFragment extends QuestionBaseFragment implements OptionSelectionListener,
        CompoundButton.OnCheckedChangeListener {

    public RecyclerView optionsList;
    public LinearLayout toggleContainer;

    public QuestionSingleSelectModel question;
    public String categoryKey;
    public SingleSelectPrefillModel prefillModel;
    public UCTextView questionText;
    public String trueColor;
    public String falseColor;
    public SwitchCompat toggleSwitch;
    public String trueOptionText;
    public String falseOptionText;
    public UCTextView toggleFalseText;
    public UCTextView toggleQuestionText;
    public View separator;
    public View toggleLayout;

    public static SingleSelectFragment newInstance(@NonNull QuestionSingleSelectModel question, String categoryKey, SingleSelectPrefillModel prefillModel) {
        SingleSelectFragment fragment = new SingleSelectFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read back in intentHandler.
        args.putParcelable("data", question);
        args.putString("category_key", categoryKey);
        args.putParcelable("prefill_model", prefillModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the question from intentHandler and the views from initComponent, so it can only run
     * after onViewCreated. The two color strings are defaults, replaced when an answer supplies
     * its own color.
     */
    private void renderOptions() {
        trueColor = "#8BC34A";
        falseColor = "#fa3b44";
        if(question.getTemplateType() != null) {
            switch(question.getTemplateType()) {
                // The toggle layout reads answers 0 and 1 directly, so the question must have at
                // least two answers. Answer 0 is the switch's on state and answer 1 its off state.
                case "toggle":
                    toggleLayout.setVisibility(View.VISIBLE);
                    optionsList.setVisibility(View.GONE);
                    separator.setVisibility(View.GONE);
                    questionText.setVisibility(View.GONE);
                    ArrayList<SingleSelectAndMultiSelectOptionModel> options = question.getAnswers();
                    SingleSelectAndMultiSelectOptionModel option1 = options.get(0);
                    SingleSelectAndMultiSelectOptionModel option2 = options.get(1);
                    trueOptionText = option1.getInfoPopupText();
                    falseOptionText = option2.getInfoPopupText();
                    if(!TextUtils.isEmpty(option1.getColor()))
                        trueColor = option1.getColor();
                    if(!TextUtils.isEmpty(option2.getColor()))
                        falseColor = option2.getColor();
                    toggleQuestionText.setText(question.getTitle());
                    CodeUtil.setOrHideText(trueOptionText, toggleFalseText);
                    // Without text or color the container keeps a fully rounded background. With
                    // both, the text sits below in a rounded colored block and the container
                    // rounds only its top.
                    if(TextUtils.isEmpty(trueOptionText) || TextUtils.isEmpty(trueColor)){
                        toggleContainer.setBackgroundResource(DrawableResources.rounded_light_blue_rectangle);
                    } else {
                        toggleFalseText.setBackground(ServiceSelectionUtils.INSTANCE.createRoundedDrawable(getActivity(), UcColor.parseColor(trueColor)));
                        toggleContainer.setBackgroundResource(DrawableResources.rounded_top_light_blue_rectangle);
                    }
                    toggleSwitch.setOnCheckedChangeListener(this);
                    // The switch starts off only when the first answer is unselected and either
                    // the second is selected, or the second is the default and the first is not.
                    // For example, first unselected and second selected gives off, while no flags
                    // set at all gives on.
                    boolean isChecked = (!option1.isSelected() && (option2.isSelected() || (!option1.isDefaultSelected() && option2.isDefaultSelected()))) ? false : true;
                    toggleSwitch.setChecked(isChecked);
                    selectOption(isChecked ? 0 : 1);
                    // setChecked notifies the listener only when the state actually changes, so
                    // the handler is called directly to apply the text, background, selection and
                    // analytics for the initial state too.
                    onCheckedChanged(toggleSwitch, isChecked);
                    break;
                case "image":
                    // Image answers sit in a two-column grid with tighter margins; the cast
                    // requires the list's layout params to support margins.
                    LinearLayout.MarginLayoutParams params = (LinearLayout.MarginLayoutParams) optionsList.getLayoutParams();
                    separator.setVisibility(View.GONE);
                    params.setMargins(getResources().getDimensionPixelSize(DimenResources.margin_18),
                            getResources().getDimensionPixelSize(DimenResources.margin_4),
                            getResources().getDimensionPixelSize(DimenResources.margin_18),
                            getResources().getDimensionPixelSize(DimenResources.margin_4));
                    optionsList.setLayoutParams(params);
                    // The adapter is told which answer is selected by default, or NO_POSITION when
                    // none is.
                    SingleSelectImageAdapter adapter = new SingleSelectImageAdapter(this,  question.getAnswers(), findCheckedIndex(question.getAnswers()));
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                    optionsList.setLayoutManager(layoutManager);
                    optionsList.setItemAnimator(new DefaultItemAnimator());
                    optionsList.setAdapter(adapter);
                    break;
                case "package":
                    setupPackageList(optionsList);
                    break;
                default:
                    setupDefaultList(optionsList);
            }
        } else {
            setupDefaultList(optionsList);
        }
    }

    /**
     * Returns the first answer marked as selected by default, or NO_POSITION (-1) when none is;
     * for example, defaults on answers 1 and 3 give 1.
     */
    public final int findCheckedIndex(ArrayList<SingleSelectAndMultiSelectOptionModel> options) {
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isDefaultSelected()) {
                return i;
            }
        }

        return RecyclerView.NO_POSITION;
    }

    /**
     * Package answers get a vertical list whose adapter also takes the currency prefix for the
     * host's country and the prefilled answer tag, if any; unlike the default list, no
     * default-selected index is passed.
     */
    public final void setupPackageList(RecyclerView optionsList) {
        String answerTag = null;
        if (prefillModel != null) {
            answerTag = prefillModel.getAnswerTag();
        }

        SingleSelectPackageAdapter adapter = new SingleSelectPackageAdapter(question.getAnswers(), this,
                CodeUtil.getCurrencyPrefix(host.getCountryId(), getContext()), answerTag);
        optionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        optionsList.setItemAnimator(new DefaultItemAnimator());
        optionsList.setAdapter(adapter);
    }

    /**
     * Like the package list, but the adapter also gets the default-selected index from
     * findCheckedIndex.
     */
    public final void setupDefaultList(RecyclerView optionsList) {
        String answerTag = null;
        if (prefillModel != null) {
            answerTag = prefillModel.getAnswerTag();
        }

        SingleSelectOptionAdapter adapter = new SingleSelectOptionAdapter(this, question.getAnswers(),
                findCheckedIndex(question.getAnswers()), CodeUtil.getCurrencyPrefix(host.getCountryId(), getContext()),
                answerTag);
        optionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        optionsList.setItemAnimator(new DefaultItemAnimator());
        optionsList.setAdapter(adapter);
    }

    /**
     * The index last applied by the toggle handler; it starts at NO_POSITION, so the first move
     * reports -1 as its source.
     */
    public int selectedIndex = RecyclerView.NO_POSITION;
    /**
     * Reports a move from the current index and marks the target answer selected, but leaves
     * selectedIndex unchanged; the toggle handler is what updates it.
     */
    public final void selectOption(int i) {
        moveOption(selectedIndex, i);
        question.getAnswers().get(i).setSelected(true);
    }

    /**
     * Set in onAttach from the attached context. Every callback here uses it, so the fragment must
     * be attached to an activity that implements SingleSelectCallbacks.
     */
    public SingleSelectCallbacks host;

    /**
     * Called when the user drags an option; the move is passed to the host after a short delay.
     * @param from original index
     * @param to new index
     */
    @Override
    public void onDragMoved(int from, int to) {
        if (from != to) {
            // The host calls run on a later pass of this thread's message loop, 50 ms later; a
            // drop back onto the same index sends nothing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    host.onSelectionChanged(from, to);
                    host.onAnswersReordered();
                }
            }, 50);
        }
    }

    /**
     * Moves an option locally.
     * @param from original index
     * @param to new index
     */
    @Override
    public void moveOption(int from, int to) {
        // A move onto the same index is not reported.
        if (from != to) {
            host.onSelectionChanged(from, to);
        }
    }

    @Override
    public int getIdentifier() {
        return question.getOrderIndex();
    }

    /**
     * Uses the question, so intentHandler must have run first; the description color is parsed
     * from the question each time the view is created.
     */
    @Override
    public void initComponent(View view) {
        ((NestedScrollView) view.findViewById(ViewIds.nsv_container)).setNestedScrollingEnabled(false);
        this.questionText = view.findViewById(ViewIds.textView_question);
        questionText.setText(question.getTitle());
        TextView descriptionText = view.findViewById(ViewIds.tv_question_description);
        descriptionText.setTextColor(UcColor.parseColor(question.getDescriptionColor()));
        CodeUtil.setOrHideText(question.getDescription(), descriptionText);

        this.toggleContainer = view.findViewById(ViewIds.single_select_toggle_button_container);
        optionsList = (RecyclerView) view.findViewById(ViewIds.rv_options);
        optionsList.setNestedScrollingEnabled(false);
        this.separator = view.findViewById(ViewIds.v_separator);
        this.toggleLayout = view.findViewById(ViewIds.single_select_toggle_ui);
        this.toggleFalseText = view.findViewById(ViewIds.toggle_question_false_text);
        this.toggleQuestionText = view.findViewById(ViewIds.toggle_question_text);
        this.toggleSwitch = (SwitchCompat) view.findViewById(ViewIds.toggle_question_switch_compat);
    }

    @Override
    public void intentHandler() {
        Bundle bundle = getArguments();
        // Without arguments, the fields keep whatever values they already had.
        if (bundle != null) {
            question = bundle.getParcelable("data");
            categoryKey = bundle.getString("category_key");
            prefillModel = bundle.getParcelable("prefill_model");
        }
    }

    @Override
    public void viewDidDisappear() {

    }

    @Override
    public void viewDidAppear() {
        // Options are rendered on every appearance, so the adapter and toggle state are rebuilt
        // from the answers' current flags.
        renderOptions();
        host.showImportantText(question.getImportantText());
        host.onQuestionShown();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the activity does not implement
        // SingleSelectCallbacks.
        host = (SingleSelectCallbacks) context;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The analytics props start with the category, the host's question id and the question
        // tag; the answer tag and title of whichever answer the switch now points to are added
        // below.
        AnalyticsProps props = AnalyticsProps.create()
                .setCategoryKey(categoryKey)
                .setCategoryQuestionsId(host.getCategoryQuestionId())
                .setQuestionTag(question.getQuestionTag());
        host.onToggle(isChecked);
        // On: answer 0 becomes the only selected answer and its popup text is shown; off does the
        // same for answer 1. The move is reported from the previous selectedIndex before that
        // index is updated; for example, switching off after on reports a move from 0 to 1.
        if(isChecked) {
            props.setAnswerTag(question.getAnswers().get(0).getAnswerTag());
            props.setEventValue(question.getAnswers().get(0).getTitle());
            CodeUtil.setOrHideText(trueOptionText, toggleFalseText);
            moveOption(selectedIndex, 0);
            question.getAnswers().get(0).setSelected(true);
            question.getAnswers().get(1).setSelected(false);
            selectedIndex = 0;
            if(TextUtils.isEmpty(trueOptionText) || TextUtils.isEmpty(trueColor)){
                toggleContainer.setBackgroundResource(DrawableResources.rounded_light_blue_rectangle);
            } else {
                toggleFalseText.setBackground(ServiceSelectionUtils.INSTANCE.createRoundedDrawable(getActivity(), UcColor.parseColor(trueColor)));
                toggleContainer.setBackgroundResource(DrawableResources.rounded_top_light_blue_rectangle);
            }
        } else {
            props.setAnswerTag(question.getAnswers().get(1).getAnswerTag());
            props.setEventValue(question.getAnswers().get(1).getTitle());
            CodeUtil.setOrHideText(falseOptionText, toggleFalseText);
            moveOption(selectedIndex, 1);
            question.getAnswers().get(0).setSelected(false);
            question.getAnswers().get(1).setSelected(true);
            selectedIndex = 1;
            // The off branch shows the colored block only when both its text and its color are
            // present, the same rule the on branch states in reverse form.
            if(!TextUtils.isEmpty(falseOptionText) && !TextUtils.isEmpty(falseColor)){
                toggleFalseText.setBackground(ServiceSelectionUtils.INSTANCE.createRoundedDrawable(getActivity(), UcColor.parseColor(falseColor)));
                toggleContainer.setBackgroundResource(DrawableResources.rounded_top_light_blue_rectangle);
            } else {
                toggleContainer.setBackgroundResource(DrawableResources.rounded_light_blue_rectangle);
            }
        }
        AnalyticsHandler.send(AnalyticsTrigger.QnaFlowSingleSelectToggleOptionToggled, props);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ServiceSelectionLayouts.fragment_singleselect, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be read before the views are bound, because initComponent sets the
        // question title.
        intentHandler();
        initComponent(view);
    }

    @Override
    public void onViewDetailsRequested(int adapterPosition) {
        // The dialog is shown only while the fragment is attached; it lists the view-details
        // widgets of the tapped answer.
        if (getContext() != null) {
            ViewDetailsInfoPopUpDialogFragment fragment =
                    ViewDetailsInfoPopUpDialogFragment.newInstance(question.getAnswers().get(adapterPosition).getViewDetailsInfoPopUpWidgets());
            fragment.show(getContext().getFragmentManager(), "view_details");
        }
    }

    @Override
    public Activity getContext(){
        return getActivity();
    }
}
