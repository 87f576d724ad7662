/*
 * Lists three selection modes: single select, multi select, or none.
 */
package com.welbevia.welbevia.service_selection.fragments.price_suggestive;

public enum SelectionType {
    SINGLE_SELECT,
    MULTI_SELECT,
    NONE
}
