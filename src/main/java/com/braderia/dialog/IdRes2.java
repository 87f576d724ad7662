/*
 * Collects the view ids of the scratch card dialog as int constants, each equal to the R.id of the
 * same name, so the dialog code names its views through this class. An id here that is missing
 * from the inflated layout makes findViewById return null.
 */
package com.braderia.dialog;

/**
 * View ids of the scratch card dialog and its card view.
 */
public final class IdRes2 {
    public static final int confetti = R.id.confetti;
    public static final int info_text = R.id.info_text;
    public static final int locked_card_info = R.id.locked_card_info;
    public static final int scratch_card = R.id.scratch_card;
    public static final int scratch_card_image = R.id.scratch_card_image;
    public static final int scratch_card_image_top = R.id.scratch_card_image_top;
    public static final int scratch_card_layout = R.id.scratch_card_layout;
    public static final int scratch_card_view = R.id.scratch_card_view;
    public static final int scratched_card_subtitle = R.id.scratched_card_subtitle;
    public static final int scratched_card_title = R.id.scratched_card_title;
    public static final int unlocked_card_subtitle = R.id.unlocked_card_subtitle;
    public static final int unlocked_card_title = R.id.unlocked_card_title;
}
