package com.braderia.dialog;

/**
 * View ids of the month-year picker.
 */
public final class ViewIds {
    public static final int picker_month = R.id.picker_month;
    public static final int picker_year = R.id.picker_year;
}
