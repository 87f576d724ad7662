/*
 * Exposes the shared module's layout resource ids as public constants, each copying the R.layout
 * field of the same name, so other code can name these layouts through one class.
 */
package com.welbevia.welbevia.ucshared;

/**
 * Layout ids of the shared module (its layouts in the app's res).
 */
public final class LayoutIds {
    /**
     * Each right-hand side must name an existing layout in res, so renaming or deleting a layout
     * file stops this class compiling; keep the constant names matching the layout names.
     */
    public static final int info_list_text_item = R.layout.info_list_text_item;
    public static final int layout_bottom_sheet_trial_subscription_plan = R.layout.layout_bottom_sheet_trial_subscription_plan;
    public static final int language_select_bottom_sheet_layout = R.layout.language_select_bottom_sheet_layout;
    public static final int uc_info_bottom_sheet_or_dialog_ui_container = R.layout.uc_info_bottom_sheet_or_dialog_ui_container;
    public static final int simple_dialog_layout = R.layout.simple_dialog_layout;
    public static final int uc_bottom_sheet_dialog_fragment_view = R.layout.uc_bottom_sheet_dialog_fragment_view;
    public static final int faq_list_item = R.layout.faq_list_item;
    public static final int fragment_add_faq = R.layout.fragment_add_faq;
    public static final int uc_calendar_view_dialog_ui_container = R.layout.uc_calendar_view_dialog_ui_container;
    public static final int payment_summary_split_dialog = R.layout.payment_summary_split_dialog;
    public static final int payment_summary_split_item = R.layout.payment_summary_split_item;
}
