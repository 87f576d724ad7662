package com.braderia.dialog;

/**
 * Layout ids of this module. The scratch card widget has its own layout, apart from the widget
 * store's widget_scratch_card_view, whose views are of other classes.
 */
public final class LayoutIds {
    public static final int activity_transparent = R.layout.activity_transparent;
    public static final int date_picker_dialog = R.layout.date_picker_dialog;
    public static final int fragment_scratch_card = R.layout.fragment_scratch_card;
    public static final int widget_scratch_card_view = R.layout.dialog_widget_scratch_card_view;
}
