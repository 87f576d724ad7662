/*
 * Host-side contract for a multi-select question; MultiSelectFragment casts the Activity it
 * attaches to into this type.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_select;

import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel;

public interface MultiSelectCallbacks {
    void setOptionSelected(int optionPosition, boolean isSelected);

    void onDisplayComplete();

    void showImportantText(ImportantTextModel importantText);

    String getCountryId();
}
