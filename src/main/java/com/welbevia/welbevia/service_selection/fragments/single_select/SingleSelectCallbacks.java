package com.welbevia.welbevia.service_selection.fragments.single_select;

import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel;

/**
 * Callbacks that a single-select screen reports to its host, including changes between option
 * positions.
 */
public interface SingleSelectCallbacks {

    public void onToggle(boolean checked);

    public void onContinue();

    public void onSkip();

    public void onSelectionChanged(int oldPosition, int newPosition);

    /** A drag has moved an option to a new place (after onSelectionChanged). */
    public void onAnswersReordered();

    /** The question's page has come into view. */
    public void onQuestionShown();

    public void showImportantText(ImportantTextModel data);
    public String getCountryId();
    public String getCategoryQuestionId();
}
