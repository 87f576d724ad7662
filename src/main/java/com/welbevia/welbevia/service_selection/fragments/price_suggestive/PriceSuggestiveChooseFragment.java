/*
 * A question screen for price-suggestive questions: it shows the question's title and description
 * and a list of budget options, each labelled with a price band derived from the answers to other
 * questions. updateOptions asks the host activity for all questions, adds up, index by index, the
 * price arrays of the selected options in each single- or multi-select question, and stores the
 * sums as maxBounds. buildOptions pairs option i with bounds i and i+1 to make a less-than,
 * more-than or range label and the option's min and max budget. applyOptions pushes the result
 * into the model, the shared list and the adapter. A tap only records the selected index, which
 * the next build uses to mark the enabled option.
 */
package com.welbevia.welbevia.service_selection.fragments.price_suggestive;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment;
import com.welbevia.welbevia.service_selection.fragments.view_details_info_pop_up.ViewDetailsInfoPopUpDialogFragment;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.ViewDetailsInfoPopUpWidgetItemModel;
import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel;
import com.welbevia.welbevia.ucshared.models.create_request.PriceSuggestiveOption;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionMultiSelectModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionPriceSuggestiveModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionSingleSelectModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionType;
import com.welbevia.welbevia.ucshared.models.create_request.SingleSelectAndMultiSelectOptionModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import extras.UcColor;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Fragment where user would choose one of the options.
 */

public class PriceSuggestiveChooseFragment extends QuestionBaseFragment implements
        PriceSuggestiveOptionAdapter.PriceOptionSelectionListener {

    /**
     * Read from the arguments under the key data in intentHandler; most methods dereference it, so
     * intentHandler must run before them.
     */
    public QuestionPriceSuggestiveModel quizModel;
    /**
     * Set in onAttach from the context, or from getActivity in updateOptions if still null; the
     * activity must implement PriceSuggestiveHost or the cast throws.
     */
    public PriceSuggestiveHost host;
    public PriceSuggestiveOptionAdapter adapter;
    /**
     * Created in initComponent and handed to the adapter, so applyOptions refills this same list
     * rather than replacing it.
     */
    public ArrayList<PriceSuggestiveOption> options;
    /**
     * Per-index sums from the last updateOptions; buildOptions reads them unless it is told to use
     * the host's earlier counts.
     */
    public ArrayList<Integer> maxBounds;

    public static PriceSuggestiveChooseFragment newInstance(@NonNull QuestionPriceSuggestiveModel questionModel) {
        PriceSuggestiveChooseFragment fragment = new PriceSuggestiveChooseFragment();
        Bundle args = new Bundle();
        // The question model travels in the arguments under the key data, which intentHandler
        // reads back.
        args.putParcelable("data", questionModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getIdentifier() {
        // The question's order index identifies this screen; quizModel must already be set.
        return quizModel.getOrderIndex();
    }

    public final void updateOptions() {
        ArrayList<SingleSelectAndMultiSelectOptionModel> optionModels;
        ArrayList<Integer> selectableProfileCounts = new ArrayList<>();
        if (this.host == null) this.host = (PriceSuggestiveHost) getActivity();
        ArrayList<QuestionBaseModel> questions = host.getQuestions();
        // Nothing is rebuilt when the host has no questions or this question has no option items.
        if (questions != null && quizModel.getOptionItems() != null) {
            for (QuestionBaseModel question : questions) {
                optionModels = null;
                SelectionType selectionType = SelectionType.NONE;
                // Only multi-select options and single-select answers count; any other question
                // type passes null and adds nothing.
                if (question.getQuestionType() == QuestionType.MULTI_SELECT) {
                    optionModels = ((QuestionMultiSelectModel) question).getOptions();
                    selectionType = SelectionType.MULTI_SELECT;
                } else if (question.getQuestionType() == QuestionType.SINGLE_SELECT) {
                    optionModels = ((QuestionSingleSelectModel) question).getAnswers();
                    selectionType = SelectionType.SINGLE_SELECT;
                }
                accumulateProfileCounts(selectableProfileCounts, optionModels, selectionType);
            }
            maxBounds = selectableProfileCounts;
            // When the current answers add up to zero but the host's earlier counts add up to more
            // than zero, the options are built from those earlier counts; otherwise they are built
            // from the new maxBounds.
            applyOptions(!hasSelection(selectableProfileCounts) && hasPriorSelection());
        }
    }

    /**
     * True only when the list is non-empty and its elements sum to more than zero; an empty list
     * gives false.
     */
    public boolean hasSelection(ArrayList<Integer> newSelection) {
        int total = 0;
        if (newSelection.size() > 0) {
            for (Integer element : newSelection) {
                total = total + element;
            }
            return total > 0;
        }
        return false;
    }


    /**
     * The same sum test on the host's selected counts; getSelectedCounts must not return null,
     * since its size is read directly.
     */
    public boolean hasPriorSelection() {
        int total = 0;
        if (host.getSelectedCounts().size() > 0) {
            for (Integer element : host.getSelectedCounts()) {
                total = total + element;
            }
            return total > 0;
        }
        return false;
    }

    public ArrayList<PriceSuggestiveOption> buildOptions(boolean hasPriorSelection) {
        ArrayList<PriceSuggestiveOption> options = new ArrayList<>();
        ArrayList<Integer> maxBounds = hasPriorSelection ? host.getSelectedCounts() : this.maxBounds;
        String currencyCode = CodeUtil.getCurrencyPrefix(host.getCountryId(), getContext());
        boolean showPriceText = quizModel.isPriceShown();

        // With no bounds at all the price part is dropped, even when the question asks for prices
        // to be shown.
        if (maxBounds == null || maxBounds.size() == 0) {
            showPriceText = false;
        }

        int numberOfOptions = quizModel.getOptionItems().size();
        boolean isLast;

        for (int i = 0; i < numberOfOptions; i++) {
            isLast = (i == numberOfOptions - 1);

            PriceSuggestiveOption option = new PriceSuggestiveOption();

            QuestionPriceSuggestiveModel.OptionItem optionItem = (QuestionPriceSuggestiveModel.OptionItem) quizModel.getOptionItems().get(i);

            // Option i takes its lower bound from index i and its upper bound from index i+1; a
            // missing index or a zero value leaves the bound at 0. For example, bounds [500, 1000,
            // 2000] with three options give 500 to 1000, then 1000 to 2000, then 2000 with no
            // upper bound.
            int lowerPrice = 0;
            int upperPrice = 0;
            if (maxBounds != null) {
                if (maxBounds.size() - 1 >= i && maxBounds.get(i) != 0) {
                    lowerPrice = maxBounds.get(i);
                }

                if (maxBounds.size() - 1 >= i + 1 && maxBounds.get(i + 1) != 0) {
                    upperPrice = maxBounds.get(i + 1);
                }
            }
            String optionSimpleText = optionItem.getTitle();

            Spanned text;
            String priceText = "";
            if (showPriceText && lowerPrice + upperPrice > 0) {
                // An upper bound alone, or equal bounds on the first option, reads as less than;
                // bounds [0, 800] make the first option less than 800. A lower bound alone, or
                // equal bounds on the last option, reads as more than; anything else is a range.
                if ((lowerPrice == 0 && upperPrice != 0) || (lowerPrice == upperPrice && i == 0)) {
                    //less than
                    priceText = String.format(Locale.getDefault(), "%s%s %s", currencyCode, CodeUtil.getFormattedPriceValue(String.valueOf(upperPrice), ""), optionItem.getPriceSuffix());
                    text = Html.fromHtml("<b>" + optionItem.getTitle() + "</b>" + "  ( <  " + priceText + " )");
                } else if ((lowerPrice != 0 && upperPrice == 0) || (lowerPrice == upperPrice && isLast)) {
                    //more than
                    priceText = String.format(Locale.getDefault(), "%s%s %s", currencyCode,
                            CodeUtil.getFormattedPriceValue(String.valueOf(lowerPrice), ""), optionItem.getPriceSuffix());
                    text = Html.fromHtml("<b>" + optionItem.getTitle() + "</b>" + "  ( > " + priceText + " )");
                } else {
                    //range
                    priceText = String.format(Locale.getDefault(), "%s%s - %s %s",
                            currencyCode,
                            CodeUtil.getFormattedPriceValue(String.valueOf(lowerPrice), ""),
                            CodeUtil.getFormattedPriceValue(String.valueOf(upperPrice), ""),
                            optionItem.getPriceSuffix());
                    text = Html.fromHtml("<b>" + optionItem.getTitle() + "</b>" + "  ( " + priceText + " )");
                }
            } else {
                text = Html.fromHtml("<b>" + optionItem.getTitle() + "</b>");
            }

            // Budgets follow the same bands, with -1 as the max when there is no upper bound.
            // Equal bounds give 0 to the bound on the first option and the bound to -1 on the
            // last. Bounds [500, 1000] on the first of two options give 500 to 1000, and the
            // second gets 1000 to -1.
            if (lowerPrice == upperPrice) {
                if (i == 0) {
                    option.setMinBudget(0);
                    option.setMaxBudget(upperPrice);
                } else if (isLast) {
                    option.setMinBudget(lowerPrice);
                    option.setMaxBudget(-1);
                }
            } else {
                option.setMinBudget(lowerPrice);
                option.setMaxBudget(upperPrice != 0 ? upperPrice : -1);
            }
            option.setTitle(text);
            option.setSummary(optionSimpleText);
            option.setPriceTag(optionItem.getPriceTag());
            option.setSubtext(priceText);
            option.setUnit(optionItem.getPriceSuffix());
            option.setSubtitle(optionItem.getDescription());
            option.setImages(optionItem.getImages());
            // Only the option at the model's selected index is marked, and onOptionSelected is
            // what sets that index.
            option.setEnabled(i == quizModel.getSelectedIndex());
            option.setPackages(optionItem.getBulletItems());
            option.setInfoItems(optionItem.getViewDetailsInfoPopUpWidgets());
            options.add(option);
        }
        return options;
    }

    public final void applyOptions(boolean hasPriorSelection) {
        ArrayList<PriceSuggestiveOption> options = buildOptions(hasPriorSelection);
        // An empty build leaves the model, the list and the adapter as they were. The list is
        // cleared and refilled in place because the adapter holds this same instance.
        if (options != null && options.size() != 0) {
            this.quizModel.setPriceSuggestiveOptions(options);
            this.options.clear();
            this.options.addAll(options);
            this.adapter.notifyDataSetChanged();
        }

    }

    /**
     * Adds each selected option's price array into newSelection index by index, growing the list
     * where an array is longer; options without a price array are skipped. For example, selected
     * options [100, 200] and [50, 50, 70] in one multi-select question turn an empty list into
     * [150, 250, 70].
     */
    public void accumulateProfileCounts(ArrayList<Integer> newSelection, ArrayList<SingleSelectAndMultiSelectOptionModel> options, SelectionType selectionType) {
        if (options != null && options.size() > 0) {
            for (SingleSelectAndMultiSelectOptionModel option : options) {
                if (option.isSelected() && option.getPrice() != null) {
                    int i = 0;
                    for (int profileCount : option.getPrice()) {
                        if (newSelection.size() - 1 >= i) {
                            newSelection.set(i, newSelection.get(i) + profileCount);
                        } else {
                            newSelection.add(i, profileCount);
                        }
                        i++;
                    }
                    // a single select question contributes only its first selected option
                    if (selectionType == SelectionType.SINGLE_SELECT) {
                        return;
                    }
                }
            }
        }
    }
    /**
     * Fragment lifecycle methods
     */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement PriceSuggestiveHost.
        this.host = (PriceSuggestiveHost) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ServiceSelectionLayouts.price_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: intentHandler sets quizModel and initComponent creates the options
        // list and adapter, so only then can updateOptions fill them.
        intentHandler();
        initComponent(view);
        updateOptions();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rebuilding when the page becomes visible lets answers changed on other questions show up
        // in the price bands.
        if (isVisibleToUser && this.host != null) {
            this.updateOptions();
        }
    }


    @Override
    public Activity getContext() {
        return getActivity();
    }

    @Override
    public void intentHandler() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            quizModel = bundle.getParcelable("data");
        }
    }

    @Override
    public void initComponent(View view) {
        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(ViewIds.nsv_container);
        nestedScrollView.setNestedScrollingEnabled(false);

        UCTextView textView = (UCTextView) view.findViewById(ViewIds.textView_question);
        textView.setText(quizModel.getTitle());

        UCTextView noteView = (UCTextView) view.findViewById(ViewIds.tv_question_description);
        noteView.setTextColor(UcColor.parseColor(quizModel.getDescriptionColor()));
        CodeUtil.setOrHideText(quizModel.getDescription(), noteView);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.rv_options);
        recyclerView.setNestedScrollingEnabled(false);
        options = new ArrayList<>();

        adapter = new PriceSuggestiveOptionAdapter(this, options);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        boolean hideSeparator = false;
        for (PriceSuggestiveOption option : options) {
            if (CodeUtil.isEmpty(option.getSubtitle())) {
                hideSeparator = true;
                break;
            }
        }
        view.findViewById(ViewIds.v_separator)
                .setVisibility(hideSeparator ? View.GONE : View.VISIBLE);
    }

    @Override
    public void viewDidAppear() {
        // Each time the page appears, the host shows this question's important text.
        host.showImportantText(quizModel.getImportantText());
    }

    @Override
    public void viewDidDisappear() {

    }

    @Override
    public void onViewDetailsClicked(ArrayList<ViewDetailsInfoPopUpWidgetItemModel> viewDetailsInfoPopUpWidgetItemModels) {
        if (getContext() != null) {
            // The popup is shown through the Activity's platform fragment manager under the tag
            // view_details.
            ViewDetailsInfoPopUpDialogFragment.newInstance(viewDetailsInfoPopUpWidgetItemModels).show(getContext().getFragmentManager(), "view_details");
        }
    }

    @Override
    public void onOptionSelected(int position) {
        // Only the model changes here; the list is not rebuilt until the next applyOptions.
        quizModel.setSelectedIndex(position);
    }

    /**
     * Implemented by the hosting activity. It shows the important text and supplies all questions,
     * the earlier selected counts and the country id used for the currency prefix.
     */
    public interface PriceSuggestiveHost {
        void showImportantText(ImportantTextModel importantText);

        ArrayList<QuestionBaseModel> getQuestions();

        ArrayList<Integer> getSelectedCounts();

        String getCountryId();
    }

}
