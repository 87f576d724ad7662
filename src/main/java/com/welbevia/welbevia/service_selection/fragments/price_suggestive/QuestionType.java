/*
 * Lists the three selection kinds a question can take.
 */
package com.welbevia.welbevia.service_selection.fragments.price_suggestive;

public enum QuestionType {
    SINGLE_SELECT,
    MULTI_SELECT,
    NONE
}
