/*
 * Gives each dimension resource name, as in the trailing dimen tags, a public static final int
 * identifier, so other code can name a dimension in Java instead of writing a raw number. The
 * values rise in step with the names when those are sorted by character code: digits come first,
 * then uppercase letters, then the underscore, then lowercase letters. Most fields are
 * compile-time constants. The thirteen at the end are declared blank and set once in the static
 * initializer, and their ids slot between neighbouring names higher up, so they break the file
 * order but not the number order. There are no methods, and nothing changes after class
 * initialization.
 */
package com.welbevia.welbevia.widgetstore;

/**
 * Declared final, so it cannot be subclassed. It has no instance fields, so every use goes through
 * the static fields. No constructor is written, so Java supplies an implicit public one, and new
 * Dimens() compiles but yields an object with nothing in it. Each field holds an identifier, not a
 * size: margin_16 holds 2131165897, not 16, so doing arithmetic on these values gives no
 * measurement. To get a measurement, an identifier like this is passed to an Android Resources
 * lookup such as getDimensionPixelSize.
 */
public final class Dimens {

  /**
   * This is the smallest value in the table, and every later entry is larger. Because the field is
   * a compile-time constant, the Java compiler copies 2131165186 into any class that reads it. A
   * class compiled earlier keeps the old number until it is recompiled, so changing this line
   * without rebuilding every user leaves the two out of step.
   */
  public static final int abc_action_bar_content_inset_material = 2131165186; // dimen.abc_action_bar_content_inset_material

  /**
   * The order of neighbours follows character codes, not meaning. Here content_inset_material
   * (2131165186) comes before content_inset_with_nav (2131165187) because the two names first
   * differ at m against w, and m has the lower code. Keep this rule in mind when adding a name; a
   * new entry placed by feel instead of by code breaks the rising-number pattern the rest of the
   * table keeps.
   */
  public static final int abc_action_bar_content_inset_with_nav = 2131165187; // dimen.abc_action_bar_content_inset_with_nav

  public static final int abc_action_bar_default_height_material = 2131165188; // dimen.abc_action_bar_default_height_material

  public static final int abc_action_bar_default_padding_end_material = 2131165189; // dimen.abc_action_bar_default_padding_end_material

  public static final int abc_action_bar_default_padding_start_material = 2131165190; // dimen.abc_action_bar_default_padding_start_material

  public static final int abc_action_bar_elevation_material = 2131165191; // dimen.abc_action_bar_elevation_material

  public static final int abc_action_bar_icon_vertical_padding_material = 2131165192; // dimen.abc_action_bar_icon_vertical_padding_material

  public static final int abc_action_bar_overflow_padding_end_material = 2131165193; // dimen.abc_action_bar_overflow_padding_end_material

  public static final int abc_action_bar_overflow_padding_start_material = 2131165194; // dimen.abc_action_bar_overflow_padding_start_material

  /**
   * stacked_max_height (2131165195) comes before stacked_tab_max_width (2131165196): the two names
   * first differ at m against t, and m has the lower code. So the ordering is by raw characters,
   * not by component or by the word max.
   */
  public static final int abc_action_bar_stacked_max_height = 2131165195; // dimen.abc_action_bar_stacked_max_height

  public static final int abc_action_bar_stacked_tab_max_width = 2131165196; // dimen.abc_action_bar_stacked_tab_max_width

  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165197; // dimen.abc_action_bar_subtitle_bottom_margin_material

  public static final int abc_action_bar_subtitle_top_margin_material = 2131165198; // dimen.abc_action_bar_subtitle_top_margin_material

  /**
   * The three abc_action_button entries run 2131165199, 2131165200, 2131165201. min_width (200)
   * comes before min_width_overflow (201) because a name that is a prefix of another sorts first.
   * The same rule puts padding_vertical before padding_vertical_2lines in the design_snackbar
   * entries further down.
   */
  public static final int abc_action_button_min_height_material = 2131165199; // dimen.abc_action_button_min_height_material

  public static final int abc_action_button_min_width_material = 2131165200; // dimen.abc_action_button_min_width_material

  public static final int abc_action_button_min_width_overflow_material = 2131165201; // dimen.abc_action_button_min_width_overflow_material

  public static final int abc_alert_dialog_button_bar_height = 2131165202; // dimen.abc_alert_dialog_button_bar_height

  public static final int abc_alert_dialog_button_dimen = 2131165203; // dimen.abc_alert_dialog_button_dimen

  public static final int abc_button_inset_horizontal_material = 2131165204; // dimen.abc_button_inset_horizontal_material

  public static final int abc_button_inset_vertical_material = 2131165205; // dimen.abc_button_inset_vertical_material

  public static final int abc_button_padding_horizontal_material = 2131165206; // dimen.abc_button_padding_horizontal_material

  public static final int abc_button_padding_vertical_material = 2131165207; // dimen.abc_button_padding_vertical_material

  public static final int abc_cascading_menus_min_smallest_width = 2131165208; // dimen.abc_cascading_menus_min_smallest_width

  /**
   * This name mixes cases (prefDialogWidth). Ordering is by character code, and config first
   * differs from control at n against t. So this entry (2131165209) comes before
   * abc_control_corner_material (2131165210) whatever the case of its later letters.
   */
  public static final int abc_config_prefDialogWidth = 2131165209; // dimen.abc_config_prefDialogWidth

  public static final int abc_control_corner_material = 2131165210; // dimen.abc_control_corner_material

  public static final int abc_control_inset_material = 2131165211; // dimen.abc_control_inset_material

  public static final int abc_control_padding_material = 2131165212; // dimen.abc_control_padding_material

  public static final int abc_dialog_corner_radius_material = 2131165213; // dimen.abc_dialog_corner_radius_material

  public static final int abc_dialog_fixed_height_major = 2131165214; // dimen.abc_dialog_fixed_height_major

  public static final int abc_dialog_fixed_height_minor = 2131165215; // dimen.abc_dialog_fixed_height_minor

  public static final int abc_dialog_fixed_width_major = 2131165216; // dimen.abc_dialog_fixed_width_major

  public static final int abc_dialog_fixed_width_minor = 2131165217; // dimen.abc_dialog_fixed_width_minor

  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165218; // dimen.abc_dialog_list_padding_bottom_no_buttons

  public static final int abc_dialog_list_padding_top_no_title = 2131165219; // dimen.abc_dialog_list_padding_top_no_title

  public static final int abc_dialog_min_width_major = 2131165220; // dimen.abc_dialog_min_width_major

  public static final int abc_dialog_min_width_minor = 2131165221; // dimen.abc_dialog_min_width_minor

  public static final int abc_dialog_padding_material = 2131165222; // dimen.abc_dialog_padding_material

  public static final int abc_dialog_padding_top_material = 2131165223; // dimen.abc_dialog_padding_top_material

  public static final int abc_dialog_title_divider_material = 2131165224; // dimen.abc_dialog_title_divider_material

  /**
   * The name carries the word alpha, but this field is still only an int identifier for a dimen
   * entry (2131165225). The two disabled_alpha fields differ only in their last word, and dark
   * (225) comes before light (226) because d has a lower code than l.
   */
  public static final int abc_disabled_alpha_material_dark = 2131165225; // dimen.abc_disabled_alpha_material_dark

  public static final int abc_disabled_alpha_material_light = 2131165226; // dimen.abc_disabled_alpha_material_light

  public static final int abc_dropdownitem_icon_width = 2131165227; // dimen.abc_dropdownitem_icon_width

  public static final int abc_dropdownitem_text_padding_left = 2131165228; // dimen.abc_dropdownitem_text_padding_left

  public static final int abc_dropdownitem_text_padding_right = 2131165229; // dimen.abc_dropdownitem_text_padding_right

  public static final int abc_edit_text_inset_bottom_material = 2131165230; // dimen.abc_edit_text_inset_bottom_material

  public static final int abc_edit_text_inset_horizontal_material = 2131165231; // dimen.abc_edit_text_inset_horizontal_material

  public static final int abc_edit_text_inset_top_material = 2131165232; // dimen.abc_edit_text_inset_top_material

  /**
   * abc_floating_window_z (2131165233) is the only abc_ entry whose last part is a single letter.
   * It sits between the edit_text insets and the list_item heights purely because f falls between
   * e and l.
   */
  public static final int abc_floating_window_z = 2131165233; // dimen.abc_floating_window_z

  /**
   * The three list_item_height fields show the prefix rule combined with letter order.
   * height_large_material (234) comes before height_material (235), because at the first
   * difference l has a lower code than m. height_small_material (236) comes last, because s is
   * higher still.
   */
  public static final int abc_list_item_height_large_material = 2131165234; // dimen.abc_list_item_height_large_material

  public static final int abc_list_item_height_material = 2131165235; // dimen.abc_list_item_height_material

  public static final int abc_list_item_height_small_material = 2131165236; // dimen.abc_list_item_height_small_material

  public static final int abc_list_item_padding_horizontal_material = 2131165237; // dimen.abc_list_item_padding_horizontal_material

  public static final int abc_panel_menu_list_width = 2131165238; // dimen.abc_panel_menu_list_width

  public static final int abc_progress_bar_height_material = 2131165239; // dimen.abc_progress_bar_height_material

  public static final int abc_search_view_preferred_height = 2131165240; // dimen.abc_search_view_preferred_height

  public static final int abc_search_view_preferred_width = 2131165241; // dimen.abc_search_view_preferred_width

  public static final int abc_seekbar_track_background_height_material = 2131165242; // dimen.abc_seekbar_track_background_height_material

  public static final int abc_seekbar_track_progress_height_material = 2131165243; // dimen.abc_seekbar_track_progress_height_material

  public static final int abc_select_dialog_padding_start_material = 2131165244; // dimen.abc_select_dialog_padding_start_material

  public static final int abc_switch_padding = 2131165245; // dimen.abc_switch_padding

  /**
   * The abc_text_size run uses 2131165246 to 2131165263 with no break, one step per name. body_1
   * comes before body_2, and display_1 to display_4 run in digit order, because a single digit
   * after the underscore compares directly.
   */
  public static final int abc_text_size_body_1_material = 2131165246; // dimen.abc_text_size_body_1_material

  public static final int abc_text_size_body_2_material = 2131165247; // dimen.abc_text_size_body_2_material

  public static final int abc_text_size_button_material = 2131165248; // dimen.abc_text_size_button_material

  public static final int abc_text_size_caption_material = 2131165249; // dimen.abc_text_size_caption_material

  public static final int abc_text_size_display_1_material = 2131165250; // dimen.abc_text_size_display_1_material

  public static final int abc_text_size_display_2_material = 2131165251; // dimen.abc_text_size_display_2_material

  public static final int abc_text_size_display_3_material = 2131165252; // dimen.abc_text_size_display_3_material

  public static final int abc_text_size_display_4_material = 2131165253; // dimen.abc_text_size_display_4_material

  public static final int abc_text_size_headline_material = 2131165254; // dimen.abc_text_size_headline_material

  public static final int abc_text_size_large_material = 2131165255; // dimen.abc_text_size_large_material

  public static final int abc_text_size_medium_material = 2131165256; // dimen.abc_text_size_medium_material

  public static final int abc_text_size_menu_header_material = 2131165257; // dimen.abc_text_size_menu_header_material

  public static final int abc_text_size_menu_material = 2131165258; // dimen.abc_text_size_menu_material

  public static final int abc_text_size_small_material = 2131165259; // dimen.abc_text_size_small_material

  public static final int abc_text_size_subhead_material = 2131165260; // dimen.abc_text_size_subhead_material

  /**
   * subtitle_material_toolbar (2131165261) comes before title_material (2131165262), because su
   * against ti is decided at the first letter. title_material in turn comes before
   * title_material_toolbar (2131165263), because a name that is a whole prefix of another sorts
   * first.
   */
  public static final int abc_text_size_subtitle_material_toolbar = 2131165261; // dimen.abc_text_size_subtitle_material_toolbar

  public static final int abc_text_size_title_material = 2131165262; // dimen.abc_text_size_title_material

  public static final int abc_text_size_title_material_toolbar = 2131165263; // dimen.abc_text_size_title_material_toolbar

  /**
   * activity_horizontal_margin (2131165264) and activity_vertical_margin (2131165265) differ at h
   * against v. The next entry, appcompat_dialog_background_inset, jumps to 2131165280. So
   * neighbouring values here can differ by more than one; the only pattern the table keeps is that
   * they rise.
   */
  public static final int activity_horizontal_margin = 2131165264; // dimen.activity_horizontal_margin

  public static final int activity_vertical_margin = 2131165265; // dimen.activity_vertical_margin

  /**
   * This value, 2131165280, is fifteen above the previous one. Code that walks the table by adding
   * one to an identifier would land on numbers that no field here holds. Each identifier has to be
   * taken from its named field rather than worked out from a neighbour.
   */
  public static final int appcompat_dialog_background_inset = 2131165280; // dimen.appcompat_dialog_background_inset

  public static final int bottom_navigation_height = 2131165284; // dimen.bottom_navigation_height

  /**
   * The three cardview entries run 2131165289 to 2131165291. compat_inset_shadow comes before
   * default_elevation and default_radius because c has a lower code than d, and elevation comes
   * before radius because e has a lower code than r.
   */
  public static final int cardview_compat_inset_shadow = 2131165289; // dimen.cardview_compat_inset_shadow

  public static final int cardview_default_elevation = 2131165290; // dimen.cardview_default_elevation

  public static final int cardview_default_radius = 2131165291; // dimen.cardview_default_radius

  /**
   * clock_face_margin_start (2131165292) is followed by compat_button_inset_horizontal_material at
   * 2131165314, another jump of more than one. cl comes before co because l has a lower code than
   * o.
   */
  public static final int clock_face_margin_start = 2131165292; // dimen.clock_face_margin_start

  public static final int compat_button_inset_horizontal_material = 2131165314; // dimen.compat_button_inset_horizontal_material

  public static final int compat_button_inset_vertical_material = 2131165315; // dimen.compat_button_inset_vertical_material

  public static final int compat_button_padding_horizontal_material = 2131165316; // dimen.compat_button_padding_horizontal_material

  public static final int compat_button_padding_vertical_material = 2131165317; // dimen.compat_button_padding_vertical_material

  public static final int compat_control_corner_material = 2131165318; // dimen.compat_control_corner_material

  public static final int compat_notification_large_icon_max_height = 2131165319; // dimen.compat_notification_large_icon_max_height

  public static final int compat_notification_large_icon_max_width = 2131165320; // dimen.compat_notification_large_icon_max_width

  /**
   * corner_radius (2131165321) sorts after all the compat_ names because r in corner has a higher
   * code than m in compat. It comes before custom_page_indicator_height (322), because o has a
   * lower code than u.
   */
  public static final int corner_radius = 2131165321; // dimen.corner_radius

  /**
   * The two custom_page_indicator fields end in height (322) and width (323); h has a lower code
   * than w. This pair is unrelated, by value, to the default_*_indicator fields set in the static
   * initializer.
   */
  public static final int custom_page_indicator_height = 2131165322; // dimen.custom_page_indicator_height

  public static final int custom_page_indicator_width = 2131165323; // dimen.custom_page_indicator_width

  /**
   * def_drawer_elevation (2131165334) comes before every default_ name, because at the fourth
   * character the underscore (code 95) is below a (code 97). The next value, 2131165335, is not on
   * the following line: it belongs to default_bar_indicator_radius, which is declared near the end
   * of the class and set in the static block.
   */
  public static final int def_drawer_elevation = 2131165334; // dimen.def_drawer_elevation

  /**
   * default_card_margin holds 2131165336. The two values above it, 2131165337 and 2131165338, go
   * to default_circle_indicator_radius and default_circle_indicator_stroke_width in the static
   * initializer, which is why the next line here jumps to 339. card comes before circle because a
   * has a lower code than i.
   */
  public static final int default_card_margin = 2131165336; // dimen.default_card_margin

  public static final int default_divider_dimension = 2131165339; // dimen.default_divider_dimension

  /**
   * default_horizontal_margin holds 2131165340, and default_list_item_height on the line after
   * holds 2131165343. The two values between go to default_indicator_margin_horizontal (341) and
   * default_indicator_margin_vertical (342) in the static block, since indicator falls between
   * horizontal and list by its first letter.
   */
  public static final int default_horizontal_margin = 2131165340; // dimen.default_horizontal_margin

  public static final int default_list_item_height = 2131165343; // dimen.default_list_item_height

  /**
   * default_rectangular_round_radius (2131165344) is the last default_ entry, since r is the
   * highest first letter among them. The design_ run that follows begins at 2131165345.
   */
  public static final int default_rectangular_round_radius = 2131165344; // dimen.default_rectangular_round_radius

  /**
   * The design_ entries fill 2131165345 to 2131165392 one step at a time. Inside the run, grouping
   * by component (appbar, bottom_navigation, bottom_sheet, fab, navigation, snackbar, tab,
   * textinput) comes only from the shared name prefixes sorting together, not from any structure
   * in the code.
   */
  public static final int design_appbar_elevation = 2131165345; // dimen.design_appbar_elevation

  /**
   * active_item_max_width (346) comes before active_item_min_width (347) at a against i, and
   * active_text_size (348) comes after both at i against t. These three come before
   * design_bottom_navigation_elevation (349), because a has a lower code than e.
   */
  public static final int design_bottom_navigation_active_item_max_width = 2131165346; // dimen.design_bottom_navigation_active_item_max_width

  public static final int design_bottom_navigation_active_item_min_width = 2131165347; // dimen.design_bottom_navigation_active_item_min_width

  public static final int design_bottom_navigation_active_text_size = 2131165348; // dimen.design_bottom_navigation_active_text_size

  public static final int design_bottom_navigation_elevation = 2131165349; // dimen.design_bottom_navigation_elevation

  public static final int design_bottom_navigation_height = 2131165350; // dimen.design_bottom_navigation_height

  public static final int design_bottom_navigation_icon_size = 2131165351; // dimen.design_bottom_navigation_icon_size

  public static final int design_bottom_navigation_item_max_width = 2131165352; // dimen.design_bottom_navigation_item_max_width

  public static final int design_bottom_navigation_item_min_width = 2131165353; // dimen.design_bottom_navigation_item_min_width

  public static final int design_bottom_navigation_label_padding = 2131165354; // dimen.design_bottom_navigation_label_padding

  public static final int design_bottom_navigation_margin = 2131165355; // dimen.design_bottom_navigation_margin

  public static final int design_bottom_navigation_shadow_height = 2131165356; // dimen.design_bottom_navigation_shadow_height

  public static final int design_bottom_navigation_text_size = 2131165357; // dimen.design_bottom_navigation_text_size

  /**
   * The three design_bottom_sheet entries are elevation (358), modal_elevation (359) and
   * peek_height_min (360). elevation comes first, since e has a lower code than m and p, even
   * though two of the three names describe elevation.
   */
  public static final int design_bottom_sheet_elevation = 2131165358; // dimen.design_bottom_sheet_elevation

  public static final int design_bottom_sheet_modal_elevation = 2131165359; // dimen.design_bottom_sheet_modal_elevation

  public static final int design_bottom_sheet_peek_height_min = 2131165360; // dimen.design_bottom_sheet_peek_height_min

  public static final int design_fab_border_width = 2131165361; // dimen.design_fab_border_width

  public static final int design_fab_elevation = 2131165362; // dimen.design_fab_elevation

  public static final int design_fab_image_size = 2131165363; // dimen.design_fab_image_size

  /**
   * design_fab_size_mini (364) comes before design_fab_size_normal (365) because m has a lower
   * code than n. The two translation_z entries that follow order hovered_focused (366) before
   * pressed (367) in the same way.
   */
  public static final int design_fab_size_mini = 2131165364; // dimen.design_fab_size_mini

  public static final int design_fab_size_normal = 2131165365; // dimen.design_fab_size_normal

  public static final int design_fab_translation_z_hovered_focused = 2131165366; // dimen.design_fab_translation_z_hovered_focused

  public static final int design_fab_translation_z_pressed = 2131165367; // dimen.design_fab_translation_z_pressed

  public static final int design_navigation_elevation = 2131165368; // dimen.design_navigation_elevation

  public static final int design_navigation_icon_padding = 2131165369; // dimen.design_navigation_icon_padding

  public static final int design_navigation_icon_size = 2131165370; // dimen.design_navigation_icon_size

  public static final int design_navigation_item_horizontal_padding = 2131165371; // dimen.design_navigation_item_horizontal_padding

  public static final int design_navigation_item_icon_padding = 2131165372; // dimen.design_navigation_item_icon_padding

  public static final int design_navigation_item_vertical_padding = 2131165373; // dimen.design_navigation_item_vertical_padding

  public static final int design_navigation_max_width = 2131165374; // dimen.design_navigation_max_width

  public static final int design_navigation_padding_bottom = 2131165375; // dimen.design_navigation_padding_bottom

  public static final int design_navigation_separator_vertical_padding = 2131165376; // dimen.design_navigation_separator_vertical_padding

  /**
   * The design_snackbar run goes from 2131165377 to 2131165387. padding_vertical (385) comes
   * before padding_vertical_2lines (386) by the prefix rule. text_size (387) ends the run because
   * t has the highest code among the last words used.
   */
  public static final int design_snackbar_action_inline_max_width = 2131165377; // dimen.design_snackbar_action_inline_max_width

  public static final int design_snackbar_action_text_color_alpha = 2131165378; // dimen.design_snackbar_action_text_color_alpha

  public static final int design_snackbar_background_corner_radius = 2131165379; // dimen.design_snackbar_background_corner_radius

  public static final int design_snackbar_elevation = 2131165380; // dimen.design_snackbar_elevation

  public static final int design_snackbar_extra_spacing_horizontal = 2131165381; // dimen.design_snackbar_extra_spacing_horizontal

  public static final int design_snackbar_max_width = 2131165382; // dimen.design_snackbar_max_width

  public static final int design_snackbar_min_width = 2131165383; // dimen.design_snackbar_min_width

  public static final int design_snackbar_padding_horizontal = 2131165384; // dimen.design_snackbar_padding_horizontal

  public static final int design_snackbar_padding_vertical = 2131165385; // dimen.design_snackbar_padding_vertical

  public static final int design_snackbar_padding_vertical_2lines = 2131165386; // dimen.design_snackbar_padding_vertical_2lines

  public static final int design_snackbar_text_size = 2131165387; // dimen.design_snackbar_text_size

  public static final int design_tab_max_width = 2131165388; // dimen.design_tab_max_width

  public static final int design_tab_scrollable_min_width = 2131165389; // dimen.design_tab_scrollable_min_width

  public static final int design_tab_text_size = 2131165390; // dimen.design_tab_text_size

  /**
   * design_tab_text_size (390) comes before design_tab_text_size_2line (391), again because a full
   * prefix sorts first. The digit in 2line does not move it ahead.
   */
  public static final int design_tab_text_size_2line = 2131165391; // dimen.design_tab_text_size_2line

  /**
   * design_textinput_caption_translate_y (2131165392) closes the design_ run. The next field,
   * disabled_alpha_material_dark, jumps to 2131165400. di comes after de because i has a higher
   * code than e.
   */
  public static final int design_textinput_caption_translate_y = 2131165392; // dimen.design_textinput_caption_translate_y

  public static final int disabled_alpha_material_dark = 2131165400; // dimen.disabled_alpha_material_dark

  public static final int disabled_alpha_material_light = 2131165401; // dimen.disabled_alpha_material_light

  /**
   * The exo_ entries run without a break from 2131165402 to 2131165436. error_message comes before
   * icon, icon before media_button, and so on, by the first letter after exo_. Nothing in the code
   * ties these ids to any particular view.
   */
  public static final int exo_error_message_height = 2131165402; // dimen.exo_error_message_height

  public static final int exo_error_message_margin_bottom = 2131165403; // dimen.exo_error_message_margin_bottom

  public static final int exo_error_message_text_padding_horizontal = 2131165404; // dimen.exo_error_message_text_padding_horizontal

  public static final int exo_error_message_text_padding_vertical = 2131165405; // dimen.exo_error_message_text_padding_vertical

  public static final int exo_error_message_text_size = 2131165406; // dimen.exo_error_message_text_size

  public static final int exo_icon_horizontal_margin = 2131165407; // dimen.exo_icon_horizontal_margin

  public static final int exo_icon_padding = 2131165408; // dimen.exo_icon_padding

  public static final int exo_icon_padding_bottom = 2131165409; // dimen.exo_icon_padding_bottom

  public static final int exo_icon_size = 2131165410; // dimen.exo_icon_size

  public static final int exo_icon_text_size = 2131165411; // dimen.exo_icon_text_size

  public static final int exo_media_button_height = 2131165412; // dimen.exo_media_button_height

  public static final int exo_media_button_width = 2131165413; // dimen.exo_media_button_width

  /**
   * exo_setting_width (2131165414) comes before exo_settings_height (2131165415). The names agree
   * up to setting, then one has an underscore and the other an s; the underscore's code, 95, is
   * below s at 115. This is easy to misplace when adding an entry, because by eye the plural looks
   * like it belongs first.
   */
  public static final int exo_setting_width = 2131165414; // dimen.exo_setting_width

  public static final int exo_settings_height = 2131165415; // dimen.exo_settings_height

  public static final int exo_settings_icon_size = 2131165416; // dimen.exo_settings_icon_size

  public static final int exo_settings_main_text_size = 2131165417; // dimen.exo_settings_main_text_size

  public static final int exo_settings_offset = 2131165418; // dimen.exo_settings_offset

  public static final int exo_settings_sub_text_size = 2131165419; // dimen.exo_settings_sub_text_size

  public static final int exo_settings_text_height = 2131165420; // dimen.exo_settings_text_height

  public static final int exo_small_icon_height = 2131165421; // dimen.exo_small_icon_height

  public static final int exo_small_icon_horizontal_margin = 2131165422; // dimen.exo_small_icon_horizontal_margin

  public static final int exo_small_icon_padding_horizontal = 2131165423; // dimen.exo_small_icon_padding_horizontal

  public static final int exo_small_icon_padding_vertical = 2131165424; // dimen.exo_small_icon_padding_vertical

  public static final int exo_small_icon_width = 2131165425; // dimen.exo_small_icon_width

  /**
   * The three exo_styled_bottom_bar entries, height (426), margin_top (427) and time_padding
   * (428), order by h, m and t. The exo_styled_progress run that follows orders bar_height,
   * dragged, enabled, layout, margin and touch the same way.
   */
  public static final int exo_styled_bottom_bar_height = 2131165426; // dimen.exo_styled_bottom_bar_height

  public static final int exo_styled_bottom_bar_margin_top = 2131165427; // dimen.exo_styled_bottom_bar_margin_top

  public static final int exo_styled_bottom_bar_time_padding = 2131165428; // dimen.exo_styled_bottom_bar_time_padding

  public static final int exo_styled_controls_padding = 2131165429; // dimen.exo_styled_controls_padding

  public static final int exo_styled_minimal_controls_margin_bottom = 2131165430; // dimen.exo_styled_minimal_controls_margin_bottom

  public static final int exo_styled_progress_bar_height = 2131165431; // dimen.exo_styled_progress_bar_height

  public static final int exo_styled_progress_dragged_thumb_size = 2131165432; // dimen.exo_styled_progress_dragged_thumb_size

  public static final int exo_styled_progress_enabled_thumb_size = 2131165433; // dimen.exo_styled_progress_enabled_thumb_size

  public static final int exo_styled_progress_layout_height = 2131165434; // dimen.exo_styled_progress_layout_height

  public static final int exo_styled_progress_margin_bottom = 2131165435; // dimen.exo_styled_progress_margin_bottom

  public static final int exo_styled_progress_touch_target_height = 2131165436; // dimen.exo_styled_progress_touch_target_height

  /**
   * fastscroll_default_thickness (439), fastscroll_margin (440) and fastscroll_minimum_range (441)
   * order by d, then ma against mi. The run starts at 2131165439, a jump of three from the last
   * exo_ value.
   */
  public static final int fastscroll_default_thickness = 2131165439; // dimen.fastscroll_default_thickness

  public static final int fastscroll_margin = 2131165440; // dimen.fastscroll_margin

  public static final int fastscroll_minimum_range = 2131165441; // dimen.fastscroll_minimum_range

  /**
   * highlight_alpha entries order colored, dark, light at c, d and l. The hint_ entries after them
   * (451 to 454) come before hint_pressed because a has a lower code than p.
   */
  public static final int highlight_alpha_material_colored = 2131165448; // dimen.highlight_alpha_material_colored

  public static final int highlight_alpha_material_dark = 2131165449; // dimen.highlight_alpha_material_dark

  public static final int highlight_alpha_material_light = 2131165450; // dimen.highlight_alpha_material_light

  public static final int hint_alpha_material_dark = 2131165451; // dimen.hint_alpha_material_dark

  public static final int hint_alpha_material_light = 2131165452; // dimen.hint_alpha_material_light

  public static final int hint_pressed_alpha_material_dark = 2131165453; // dimen.hint_pressed_alpha_material_dark

  public static final int hint_pressed_alpha_material_light = 2131165454; // dimen.hint_pressed_alpha_material_light

  /**
   * home_screen_horizontal_list_item_width (2131165457) stands alone. The next field,
   * item_touch_helper_max_drag_scroll_per_frame, jumps to 2131165473.
   */
  public static final int home_screen_horizontal_list_item_width = 2131165457; // dimen.home_screen_horizontal_list_item_width

  /**
   * The three item_touch_helper fields run 473 to 475. max_drag comes before swipe_escape because
   * m has a lower code than s. swipe_escape_max_velocity (474) comes before swipe_escape_velocity
   * (475) at m against v. The next value, 2131165479, is held by list_item_button_right_margin in
   * the static initializer, because li sorts after it and before m3.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165473; // dimen.item_touch_helper_max_drag_scroll_per_frame

  public static final int item_touch_helper_swipe_escape_max_velocity = 2131165474; // dimen.item_touch_helper_swipe_escape_max_velocity

  public static final int item_touch_helper_swipe_escape_velocity = 2131165475; // dimen.item_touch_helper_swipe_escape_velocity

  /**
   * The m3_ entries begin here at 2131165492 and run one step at a time to
   * m3_toolbar_text_size_title at 2131165879. The digit 3 in the prefix has a lower code than any
   * letter, so m3_ names come before material_ and mtrl_ names, which come later with higher
   * values.
   */
  public static final int m3_alert_dialog_action_bottom_padding = 2131165492; // dimen.m3_alert_dialog_action_bottom_padding

  public static final int m3_alert_dialog_action_top_padding = 2131165493; // dimen.m3_alert_dialog_action_top_padding

  public static final int m3_alert_dialog_corner_size = 2131165494; // dimen.m3_alert_dialog_corner_size

  public static final int m3_alert_dialog_elevation = 2131165495; // dimen.m3_alert_dialog_elevation

  public static final int m3_alert_dialog_icon_margin = 2131165496; // dimen.m3_alert_dialog_icon_margin

  public static final int m3_alert_dialog_icon_size = 2131165497; // dimen.m3_alert_dialog_icon_size

  public static final int m3_alert_dialog_title_bottom_margin = 2131165498; // dimen.m3_alert_dialog_title_bottom_margin

  /**
   * m3_appbar_expanded_title_margin_bottom (499) comes before margin_horizontal (500). In the
   * scrim entries, height_trigger (501) comes first by the prefix rule, then _large (502), then
   * _medium (503). In the size entries, compact, large and medium (504 to 506) follow c, l and m.
   */
  public static final int m3_appbar_expanded_title_margin_bottom = 2131165499; // dimen.m3_appbar_expanded_title_margin_bottom

  public static final int m3_appbar_expanded_title_margin_horizontal = 2131165500; // dimen.m3_appbar_expanded_title_margin_horizontal

  public static final int m3_appbar_scrim_height_trigger = 2131165501; // dimen.m3_appbar_scrim_height_trigger

  public static final int m3_appbar_scrim_height_trigger_large = 2131165502; // dimen.m3_appbar_scrim_height_trigger_large

  public static final int m3_appbar_scrim_height_trigger_medium = 2131165503; // dimen.m3_appbar_scrim_height_trigger_medium

  public static final int m3_appbar_size_compact = 2131165504; // dimen.m3_appbar_size_compact

  public static final int m3_appbar_size_large = 2131165505; // dimen.m3_appbar_size_large

  public static final int m3_appbar_size_medium = 2131165506; // dimen.m3_appbar_size_medium

  /**
   * The seven m3_back_progress fields run 2131165507 to 2131165513. bottom_container comes before
   * main_container, and main before side, by first letter. Inside side_container,
   * max_scale_x_distance_grow (511) comes before _shrink (512), and both come before
   * max_scale_y_distance (513) because x has a lower code than y.
   */
  public static final int m3_back_progress_bottom_container_max_scale_x_distance = 2131165507; // dimen.m3_back_progress_bottom_container_max_scale_x_distance

  public static final int m3_back_progress_bottom_container_max_scale_y_distance = 2131165508; // dimen.m3_back_progress_bottom_container_max_scale_y_distance

  public static final int m3_back_progress_main_container_max_translation_y = 2131165509; // dimen.m3_back_progress_main_container_max_translation_y

  public static final int m3_back_progress_main_container_min_edge_gap = 2131165510; // dimen.m3_back_progress_main_container_min_edge_gap

  public static final int m3_back_progress_side_container_max_scale_x_distance_grow = 2131165511; // dimen.m3_back_progress_side_container_max_scale_x_distance_grow

  public static final int m3_back_progress_side_container_max_scale_x_distance_shrink = 2131165512; // dimen.m3_back_progress_side_container_max_scale_x_distance_shrink

  public static final int m3_back_progress_side_container_max_scale_y_distance = 2131165513; // dimen.m3_back_progress_side_container_max_scale_y_distance

  /**
   * The m3_badge run (514 to 522) interleaves the plain and with_text forms by character order.
   * horizontal_offset, offset, size and vertical_offset come before every with_text entry because
   * w has the highest code of those first letters.
   */
  public static final int m3_badge_horizontal_offset = 2131165514; // dimen.m3_badge_horizontal_offset

  public static final int m3_badge_offset = 2131165515; // dimen.m3_badge_offset

  public static final int m3_badge_size = 2131165516; // dimen.m3_badge_size

  public static final int m3_badge_vertical_offset = 2131165517; // dimen.m3_badge_vertical_offset

  public static final int m3_badge_with_text_horizontal_offset = 2131165518; // dimen.m3_badge_with_text_horizontal_offset

  public static final int m3_badge_with_text_offset = 2131165519; // dimen.m3_badge_with_text_offset

  public static final int m3_badge_with_text_size = 2131165520; // dimen.m3_badge_with_text_size

  public static final int m3_badge_with_text_vertical_offset = 2131165521; // dimen.m3_badge_with_text_vertical_offset

  public static final int m3_badge_with_text_vertical_padding = 2131165522; // dimen.m3_badge_with_text_vertical_padding

  /**
   * The m3_bottom_nav_item entries (523 to 527) order active_indicator_height, margin_horizontal
   * and width, then padding_bottom and padding_top. m3_bottom_nav_min_height (528) follows because
   * item comes before min at i against m.
   */
  public static final int m3_bottom_nav_item_active_indicator_height = 2131165523; // dimen.m3_bottom_nav_item_active_indicator_height

  public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131165524; // dimen.m3_bottom_nav_item_active_indicator_margin_horizontal

  public static final int m3_bottom_nav_item_active_indicator_width = 2131165525; // dimen.m3_bottom_nav_item_active_indicator_width

  public static final int m3_bottom_nav_item_padding_bottom = 2131165526; // dimen.m3_bottom_nav_item_padding_bottom

  public static final int m3_bottom_nav_item_padding_top = 2131165527; // dimen.m3_bottom_nav_item_padding_top

  public static final int m3_bottom_nav_min_height = 2131165528; // dimen.m3_bottom_nav_min_height

  public static final int m3_bottom_sheet_drag_handle_bottom_padding = 2131165529; // dimen.m3_bottom_sheet_drag_handle_bottom_padding

  public static final int m3_bottom_sheet_elevation = 2131165530; // dimen.m3_bottom_sheet_elevation

  public static final int m3_bottom_sheet_modal_elevation = 2131165531; // dimen.m3_bottom_sheet_modal_elevation

  /**
   * m3_bottomappbar sorts after m3_bottom_sheet because at the seventh character the underscore in
   * bottom_ is below a in bottomappbar. So bottom_sheet (529 to 531) comes before bottomappbar
   * (532 to 537).
   */
  public static final int m3_bottomappbar_fab_cradle_margin = 2131165532; // dimen.m3_bottomappbar_fab_cradle_margin

  public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131165533; // dimen.m3_bottomappbar_fab_cradle_rounded_corner_radius

  public static final int m3_bottomappbar_fab_cradle_vertical_offset = 2131165534; // dimen.m3_bottomappbar_fab_cradle_vertical_offset

  public static final int m3_bottomappbar_fab_end_margin = 2131165535; // dimen.m3_bottomappbar_fab_end_margin

  public static final int m3_bottomappbar_height = 2131165536; // dimen.m3_bottomappbar_height

  public static final int m3_bottomappbar_horizontal_padding = 2131165537; // dimen.m3_bottomappbar_horizontal_padding

  /**
   * The m3_btn run (538 to 562) mixes dialog, disabled, elevated, elevation, icon, inset,
   * max_width, padding, stroke, text_btn and translation_z. elevated_btn_elevation (542) comes
   * before elevation (543) because at elevat the next letters, e against i, decide it.
   */
  public static final int m3_btn_dialog_btn_min_width = 2131165538; // dimen.m3_btn_dialog_btn_min_width

  public static final int m3_btn_dialog_btn_spacing = 2131165539; // dimen.m3_btn_dialog_btn_spacing

  public static final int m3_btn_disabled_elevation = 2131165540; // dimen.m3_btn_disabled_elevation

  public static final int m3_btn_disabled_translation_z = 2131165541; // dimen.m3_btn_disabled_translation_z

  public static final int m3_btn_elevated_btn_elevation = 2131165542; // dimen.m3_btn_elevated_btn_elevation

  public static final int m3_btn_elevation = 2131165543; // dimen.m3_btn_elevation

  public static final int m3_btn_icon_btn_padding_left = 2131165544; // dimen.m3_btn_icon_btn_padding_left

  public static final int m3_btn_icon_btn_padding_right = 2131165545; // dimen.m3_btn_icon_btn_padding_right

  /**
   * m3_btn_icon_only_default_padding (546) and default_size (547) differ at p against s.
   * icon_only_icon_padding (548) and icon_only_min_width (549) follow, ordered by d, i and m after
   * icon_only_.
   */
  public static final int m3_btn_icon_only_default_padding = 2131165546; // dimen.m3_btn_icon_only_default_padding

  public static final int m3_btn_icon_only_default_size = 2131165547; // dimen.m3_btn_icon_only_default_size

  public static final int m3_btn_icon_only_icon_padding = 2131165548; // dimen.m3_btn_icon_only_icon_padding

  public static final int m3_btn_icon_only_min_width = 2131165549; // dimen.m3_btn_icon_only_min_width

  public static final int m3_btn_inset = 2131165550; // dimen.m3_btn_inset

  public static final int m3_btn_max_width = 2131165551; // dimen.m3_btn_max_width

  public static final int m3_btn_padding_bottom = 2131165552; // dimen.m3_btn_padding_bottom

  public static final int m3_btn_padding_left = 2131165553; // dimen.m3_btn_padding_left

  public static final int m3_btn_padding_right = 2131165554; // dimen.m3_btn_padding_right

  public static final int m3_btn_padding_top = 2131165555; // dimen.m3_btn_padding_top

  public static final int m3_btn_stroke_size = 2131165556; // dimen.m3_btn_stroke_size

  public static final int m3_btn_text_btn_icon_padding_left = 2131165557; // dimen.m3_btn_text_btn_icon_padding_left

  public static final int m3_btn_text_btn_icon_padding_right = 2131165558; // dimen.m3_btn_text_btn_icon_padding_right

  public static final int m3_btn_text_btn_padding_left = 2131165559; // dimen.m3_btn_text_btn_padding_left

  public static final int m3_btn_text_btn_padding_right = 2131165560; // dimen.m3_btn_text_btn_padding_right

  public static final int m3_btn_translation_z_base = 2131165561; // dimen.m3_btn_translation_z_base

  public static final int m3_btn_translation_z_hovered = 2131165562; // dimen.m3_btn_translation_z_hovered

  /**
   * m3_card (563 to 571), m3_carousel (572 to 577) and m3_chip (578 to 584) come in that order.
   * card comes before carousel at d against o, and carousel before chip at a against h. Within
   * m3_card, disabled_z and dragged_z come before elevated_*, since d has a lower code than e.
   */
  public static final int m3_card_disabled_z = 2131165563; // dimen.m3_card_disabled_z

  public static final int m3_card_dragged_z = 2131165564; // dimen.m3_card_dragged_z

  public static final int m3_card_elevated_disabled_z = 2131165565; // dimen.m3_card_elevated_disabled_z

  public static final int m3_card_elevated_dragged_z = 2131165566; // dimen.m3_card_elevated_dragged_z

  public static final int m3_card_elevated_elevation = 2131165567; // dimen.m3_card_elevated_elevation

  public static final int m3_card_elevated_hovered_z = 2131165568; // dimen.m3_card_elevated_hovered_z

  public static final int m3_card_elevation = 2131165569; // dimen.m3_card_elevation

  public static final int m3_card_hovered_z = 2131165570; // dimen.m3_card_hovered_z

  public static final int m3_card_stroke_width = 2131165571; // dimen.m3_card_stroke_width

  /**
   * m3_carousel_debug_keyline_width (572) is ordered like any other name. A debug word in a
   * resource name changes nothing about how this class stores or exposes the identifier.
   */
  public static final int m3_carousel_debug_keyline_width = 2131165572; // dimen.m3_carousel_debug_keyline_width

  public static final int m3_carousel_extra_small_item_size = 2131165573; // dimen.m3_carousel_extra_small_item_size

  public static final int m3_carousel_gone_size = 2131165574; // dimen.m3_carousel_gone_size

  public static final int m3_carousel_small_item_default_corner_size = 2131165575; // dimen.m3_carousel_small_item_default_corner_size

  public static final int m3_carousel_small_item_size_max = 2131165576; // dimen.m3_carousel_small_item_size_max

  public static final int m3_carousel_small_item_size_min = 2131165577; // dimen.m3_carousel_small_item_size_min

  public static final int m3_chip_checked_hovered_translation_z = 2131165578; // dimen.m3_chip_checked_hovered_translation_z

  public static final int m3_chip_corner_size = 2131165579; // dimen.m3_chip_corner_size

  public static final int m3_chip_disabled_translation_z = 2131165580; // dimen.m3_chip_disabled_translation_z

  public static final int m3_chip_dragged_translation_z = 2131165581; // dimen.m3_chip_dragged_translation_z

  public static final int m3_chip_elevated_elevation = 2131165582; // dimen.m3_chip_elevated_elevation

  public static final int m3_chip_hovered_translation_z = 2131165583; // dimen.m3_chip_hovered_translation_z

  public static final int m3_chip_icon_size = 2131165584; // dimen.m3_chip_icon_size

  /**
   * The m3_comp run starts at 2131165585 and goes to 2131165763 with no break. Sub-prefixes such
   * as assist_chip, badge, bottom_app_bar, checkbox, date_picker and so on group together only
   * because their names share the same leading characters.
   */
  public static final int m3_comp_assist_chip_container_height = 2131165585; // dimen.m3_comp_assist_chip_container_height

  public static final int m3_comp_assist_chip_elevated_container_elevation = 2131165586; // dimen.m3_comp_assist_chip_elevated_container_elevation

  public static final int m3_comp_assist_chip_flat_container_elevation = 2131165587; // dimen.m3_comp_assist_chip_flat_container_elevation

  public static final int m3_comp_assist_chip_flat_outline_width = 2131165588; // dimen.m3_comp_assist_chip_flat_outline_width

  public static final int m3_comp_assist_chip_with_icon_icon_size = 2131165589; // dimen.m3_comp_assist_chip_with_icon_icon_size

  /**
   * m3_comp_badge_large_size (590) comes before m3_comp_badge_size (591), because at the first
   * difference l has a lower code than s. The shorter name does not sort first here, since neither
   * name is a prefix of the other.
   */
  public static final int m3_comp_badge_large_size = 2131165590; // dimen.m3_comp_badge_large_size

  public static final int m3_comp_badge_size = 2131165591; // dimen.m3_comp_badge_size

  public static final int m3_comp_bottom_app_bar_container_elevation = 2131165592; // dimen.m3_comp_bottom_app_bar_container_elevation

  public static final int m3_comp_bottom_app_bar_container_height = 2131165593; // dimen.m3_comp_bottom_app_bar_container_height

  public static final int m3_comp_checkbox_selected_disabled_container_opacity = 2131165594; // dimen.m3_comp_checkbox_selected_disabled_container_opacity

  public static final int m3_comp_date_picker_modal_date_today_container_outline_width = 2131165595; // dimen.m3_comp_date_picker_modal_date_today_container_outline_width

  public static final int m3_comp_date_picker_modal_header_container_height = 2131165596; // dimen.m3_comp_date_picker_modal_header_container_height

  public static final int m3_comp_date_picker_modal_range_selection_header_container_height = 2131165597; // dimen.m3_comp_date_picker_modal_range_selection_header_container_height

  public static final int m3_comp_divider_thickness = 2131165598; // dimen.m3_comp_divider_thickness

  public static final int m3_comp_elevated_button_container_elevation = 2131165599; // dimen.m3_comp_elevated_button_container_elevation

  public static final int m3_comp_elevated_button_disabled_container_elevation = 2131165600; // dimen.m3_comp_elevated_button_disabled_container_elevation

  public static final int m3_comp_elevated_card_container_elevation = 2131165601; // dimen.m3_comp_elevated_card_container_elevation

  public static final int m3_comp_elevated_card_icon_size = 2131165602; // dimen.m3_comp_elevated_card_icon_size

  /**
   * The m3_comp_extended_fab_primary entries (603 to 611) come before m3_comp_fab_primary (612 to
   * 623), because e has a lower code than f. Within each, container, focus, hover, icon and
   * pressed follow letter order, so elevation and state_layer_opacity entries interleave.
   */
  public static final int m3_comp_extended_fab_primary_container_elevation = 2131165603; // dimen.m3_comp_extended_fab_primary_container_elevation

  public static final int m3_comp_extended_fab_primary_container_height = 2131165604; // dimen.m3_comp_extended_fab_primary_container_height

  public static final int m3_comp_extended_fab_primary_focus_container_elevation = 2131165605; // dimen.m3_comp_extended_fab_primary_focus_container_elevation

  public static final int m3_comp_extended_fab_primary_focus_state_layer_opacity = 2131165606; // dimen.m3_comp_extended_fab_primary_focus_state_layer_opacity

  public static final int m3_comp_extended_fab_primary_hover_container_elevation = 2131165607; // dimen.m3_comp_extended_fab_primary_hover_container_elevation

  public static final int m3_comp_extended_fab_primary_hover_state_layer_opacity = 2131165608; // dimen.m3_comp_extended_fab_primary_hover_state_layer_opacity

  public static final int m3_comp_extended_fab_primary_icon_size = 2131165609; // dimen.m3_comp_extended_fab_primary_icon_size

  public static final int m3_comp_extended_fab_primary_pressed_container_elevation = 2131165610; // dimen.m3_comp_extended_fab_primary_pressed_container_elevation

  public static final int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 2131165611; // dimen.m3_comp_extended_fab_primary_pressed_state_layer_opacity

  public static final int m3_comp_fab_primary_container_elevation = 2131165612; // dimen.m3_comp_fab_primary_container_elevation

  public static final int m3_comp_fab_primary_container_height = 2131165613; // dimen.m3_comp_fab_primary_container_height

  public static final int m3_comp_fab_primary_focus_state_layer_opacity = 2131165614; // dimen.m3_comp_fab_primary_focus_state_layer_opacity

  public static final int m3_comp_fab_primary_hover_container_elevation = 2131165615; // dimen.m3_comp_fab_primary_hover_container_elevation

  public static final int m3_comp_fab_primary_hover_state_layer_opacity = 2131165616; // dimen.m3_comp_fab_primary_hover_state_layer_opacity

  public static final int m3_comp_fab_primary_icon_size = 2131165617; // dimen.m3_comp_fab_primary_icon_size

  /**
   * m3_comp_fab_primary_large_container_height (618) and large_icon_size (619) sit between
   * icon_size (617) and pressed_container_elevation (620), because l falls between i and p.
   * small_container_height and small_icon_size (622, 623) come last in the group at s.
   */
  public static final int m3_comp_fab_primary_large_container_height = 2131165618; // dimen.m3_comp_fab_primary_large_container_height

  public static final int m3_comp_fab_primary_large_icon_size = 2131165619; // dimen.m3_comp_fab_primary_large_icon_size

  public static final int m3_comp_fab_primary_pressed_container_elevation = 2131165620; // dimen.m3_comp_fab_primary_pressed_container_elevation

  public static final int m3_comp_fab_primary_pressed_state_layer_opacity = 2131165621; // dimen.m3_comp_fab_primary_pressed_state_layer_opacity

  public static final int m3_comp_fab_primary_small_container_height = 2131165622; // dimen.m3_comp_fab_primary_small_container_height

  public static final int m3_comp_fab_primary_small_icon_size = 2131165623; // dimen.m3_comp_fab_primary_small_icon_size

  public static final int m3_comp_filled_autocomplete_menu_container_elevation = 2131165624; // dimen.m3_comp_filled_autocomplete_menu_container_elevation

  public static final int m3_comp_filled_button_container_elevation = 2131165625; // dimen.m3_comp_filled_button_container_elevation

  public static final int m3_comp_filled_button_with_icon_icon_size = 2131165626; // dimen.m3_comp_filled_button_with_icon_icon_size

  public static final int m3_comp_filled_card_container_elevation = 2131165627; // dimen.m3_comp_filled_card_container_elevation

  public static final int m3_comp_filled_card_dragged_state_layer_opacity = 2131165628; // dimen.m3_comp_filled_card_dragged_state_layer_opacity

  public static final int m3_comp_filled_card_focus_state_layer_opacity = 2131165629; // dimen.m3_comp_filled_card_focus_state_layer_opacity

  public static final int m3_comp_filled_card_hover_state_layer_opacity = 2131165630; // dimen.m3_comp_filled_card_hover_state_layer_opacity

  public static final int m3_comp_filled_card_icon_size = 2131165631; // dimen.m3_comp_filled_card_icon_size

  public static final int m3_comp_filled_card_pressed_state_layer_opacity = 2131165632; // dimen.m3_comp_filled_card_pressed_state_layer_opacity

  public static final int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131165633; // dimen.m3_comp_filled_text_field_disabled_active_indicator_opacity

  public static final int m3_comp_filter_chip_container_height = 2131165634; // dimen.m3_comp_filter_chip_container_height

  public static final int m3_comp_filter_chip_elevated_container_elevation = 2131165635; // dimen.m3_comp_filter_chip_elevated_container_elevation

  public static final int m3_comp_filter_chip_flat_container_elevation = 2131165636; // dimen.m3_comp_filter_chip_flat_container_elevation

  public static final int m3_comp_filter_chip_flat_unselected_outline_width = 2131165637; // dimen.m3_comp_filter_chip_flat_unselected_outline_width

  public static final int m3_comp_filter_chip_with_icon_icon_size = 2131165638; // dimen.m3_comp_filter_chip_with_icon_icon_size

  public static final int m3_comp_input_chip_container_elevation = 2131165639; // dimen.m3_comp_input_chip_container_elevation

  public static final int m3_comp_input_chip_container_height = 2131165640; // dimen.m3_comp_input_chip_container_height

  public static final int m3_comp_input_chip_unselected_outline_width = 2131165641; // dimen.m3_comp_input_chip_unselected_outline_width

  public static final int m3_comp_input_chip_with_avatar_avatar_size = 2131165642; // dimen.m3_comp_input_chip_with_avatar_avatar_size

  public static final int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131165643; // dimen.m3_comp_input_chip_with_leading_icon_leading_icon_size

  public static final int m3_comp_menu_container_elevation = 2131165644; // dimen.m3_comp_menu_container_elevation

  /**
   * The m3_comp_navigation_bar (645 to 652), navigation_drawer (653 to 659) and navigation_rail
   * (660 to 667) groups follow b, d and r. Each orders its members by the words after the group
   * prefix, so height, width, elevation and opacity entries interleave rather than cluster.
   */
  public static final int m3_comp_navigation_bar_active_indicator_height = 2131165645; // dimen.m3_comp_navigation_bar_active_indicator_height

  public static final int m3_comp_navigation_bar_active_indicator_width = 2131165646; // dimen.m3_comp_navigation_bar_active_indicator_width

  public static final int m3_comp_navigation_bar_container_elevation = 2131165647; // dimen.m3_comp_navigation_bar_container_elevation

  public static final int m3_comp_navigation_bar_container_height = 2131165648; // dimen.m3_comp_navigation_bar_container_height

  public static final int m3_comp_navigation_bar_focus_state_layer_opacity = 2131165649; // dimen.m3_comp_navigation_bar_focus_state_layer_opacity

  public static final int m3_comp_navigation_bar_hover_state_layer_opacity = 2131165650; // dimen.m3_comp_navigation_bar_hover_state_layer_opacity

  public static final int m3_comp_navigation_bar_icon_size = 2131165651; // dimen.m3_comp_navigation_bar_icon_size

  public static final int m3_comp_navigation_bar_pressed_state_layer_opacity = 2131165652; // dimen.m3_comp_navigation_bar_pressed_state_layer_opacity

  public static final int m3_comp_navigation_drawer_container_width = 2131165653; // dimen.m3_comp_navigation_drawer_container_width

  public static final int m3_comp_navigation_drawer_focus_state_layer_opacity = 2131165654; // dimen.m3_comp_navigation_drawer_focus_state_layer_opacity

  public static final int m3_comp_navigation_drawer_hover_state_layer_opacity = 2131165655; // dimen.m3_comp_navigation_drawer_hover_state_layer_opacity

  public static final int m3_comp_navigation_drawer_icon_size = 2131165656; // dimen.m3_comp_navigation_drawer_icon_size

  public static final int m3_comp_navigation_drawer_modal_container_elevation = 2131165657; // dimen.m3_comp_navigation_drawer_modal_container_elevation

  public static final int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2131165658; // dimen.m3_comp_navigation_drawer_pressed_state_layer_opacity

  public static final int m3_comp_navigation_drawer_standard_container_elevation = 2131165659; // dimen.m3_comp_navigation_drawer_standard_container_elevation

  public static final int m3_comp_navigation_rail_active_indicator_height = 2131165660; // dimen.m3_comp_navigation_rail_active_indicator_height

  public static final int m3_comp_navigation_rail_active_indicator_width = 2131165661; // dimen.m3_comp_navigation_rail_active_indicator_width

  public static final int m3_comp_navigation_rail_container_elevation = 2131165662; // dimen.m3_comp_navigation_rail_container_elevation

  public static final int m3_comp_navigation_rail_container_width = 2131165663; // dimen.m3_comp_navigation_rail_container_width

  public static final int m3_comp_navigation_rail_focus_state_layer_opacity = 2131165664; // dimen.m3_comp_navigation_rail_focus_state_layer_opacity

  public static final int m3_comp_navigation_rail_hover_state_layer_opacity = 2131165665; // dimen.m3_comp_navigation_rail_hover_state_layer_opacity

  public static final int m3_comp_navigation_rail_icon_size = 2131165666; // dimen.m3_comp_navigation_rail_icon_size

  public static final int m3_comp_navigation_rail_pressed_state_layer_opacity = 2131165667; // dimen.m3_comp_navigation_rail_pressed_state_layer_opacity

  public static final int m3_comp_outlined_autocomplete_menu_container_elevation = 2131165668; // dimen.m3_comp_outlined_autocomplete_menu_container_elevation

  public static final int m3_comp_outlined_button_disabled_outline_opacity = 2131165669; // dimen.m3_comp_outlined_button_disabled_outline_opacity

  public static final int m3_comp_outlined_button_outline_width = 2131165670; // dimen.m3_comp_outlined_button_outline_width

  public static final int m3_comp_outlined_card_container_elevation = 2131165671; // dimen.m3_comp_outlined_card_container_elevation

  public static final int m3_comp_outlined_card_disabled_outline_opacity = 2131165672; // dimen.m3_comp_outlined_card_disabled_outline_opacity

  public static final int m3_comp_outlined_card_icon_size = 2131165673; // dimen.m3_comp_outlined_card_icon_size

  public static final int m3_comp_outlined_card_outline_width = 2131165674; // dimen.m3_comp_outlined_card_outline_width

  public static final int m3_comp_outlined_icon_button_unselected_outline_width = 2131165675; // dimen.m3_comp_outlined_icon_button_unselected_outline_width

  public static final int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131165676; // dimen.m3_comp_outlined_text_field_disabled_input_text_opacity

  public static final int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131165677; // dimen.m3_comp_outlined_text_field_disabled_label_text_opacity

  public static final int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131165678; // dimen.m3_comp_outlined_text_field_disabled_supporting_text_opacity

  public static final int m3_comp_outlined_text_field_focus_outline_width = 2131165679; // dimen.m3_comp_outlined_text_field_focus_outline_width

  public static final int m3_comp_outlined_text_field_outline_width = 2131165680; // dimen.m3_comp_outlined_text_field_outline_width

  /**
   * m3_comp_primary_navigation_tab entries order active before inactive, because a has a lower
   * code than i. Within each, focus, hover and pressed come in letter order. The
   * with_icon_icon_size entry (688) comes last at w.
   */
  public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131165681; // dimen.m3_comp_primary_navigation_tab_active_focus_state_layer_opacity

  public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131165682; // dimen.m3_comp_primary_navigation_tab_active_hover_state_layer_opacity

  public static final int m3_comp_primary_navigation_tab_active_indicator_height = 2131165683; // dimen.m3_comp_primary_navigation_tab_active_indicator_height

  public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131165684; // dimen.m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity

  public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131165685; // dimen.m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity

  public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131165686; // dimen.m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity

  public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131165687; // dimen.m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity

  public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131165688; // dimen.m3_comp_primary_navigation_tab_with_icon_icon_size

  /**
   * m3_comp_progress_indicator_active_indicator_track_space (689), stop_indicator_size (690) and
   * track_thickness (691) order by a, s and t. They sit between primary_navigation_tab and
   * radio_button because pro falls between pri and r.
   */
  public static final int m3_comp_progress_indicator_active_indicator_track_space = 2131165689; // dimen.m3_comp_progress_indicator_active_indicator_track_space

  public static final int m3_comp_progress_indicator_stop_indicator_size = 2131165690; // dimen.m3_comp_progress_indicator_stop_indicator_size

  public static final int m3_comp_progress_indicator_track_thickness = 2131165691; // dimen.m3_comp_progress_indicator_track_thickness

  public static final int m3_comp_radio_button_disabled_selected_icon_opacity = 2131165692; // dimen.m3_comp_radio_button_disabled_selected_icon_opacity

  public static final int m3_comp_radio_button_disabled_unselected_icon_opacity = 2131165693; // dimen.m3_comp_radio_button_disabled_unselected_icon_opacity

  public static final int m3_comp_radio_button_selected_focus_state_layer_opacity = 2131165694; // dimen.m3_comp_radio_button_selected_focus_state_layer_opacity

  public static final int m3_comp_radio_button_selected_hover_state_layer_opacity = 2131165695; // dimen.m3_comp_radio_button_selected_hover_state_layer_opacity

  public static final int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2131165696; // dimen.m3_comp_radio_button_selected_pressed_state_layer_opacity

  public static final int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2131165697; // dimen.m3_comp_radio_button_unselected_focus_state_layer_opacity

  public static final int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2131165698; // dimen.m3_comp_radio_button_unselected_hover_state_layer_opacity

  public static final int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2131165699; // dimen.m3_comp_radio_button_unselected_pressed_state_layer_opacity

  public static final int m3_comp_scrim_container_opacity = 2131165700; // dimen.m3_comp_scrim_container_opacity

  public static final int m3_comp_search_bar_avatar_size = 2131165701; // dimen.m3_comp_search_bar_avatar_size

  public static final int m3_comp_search_bar_container_elevation = 2131165702; // dimen.m3_comp_search_bar_container_elevation

  public static final int m3_comp_search_bar_container_height = 2131165703; // dimen.m3_comp_search_bar_container_height

  public static final int m3_comp_search_bar_hover_state_layer_opacity = 2131165704; // dimen.m3_comp_search_bar_hover_state_layer_opacity

  public static final int m3_comp_search_bar_pressed_state_layer_opacity = 2131165705; // dimen.m3_comp_search_bar_pressed_state_layer_opacity

  public static final int m3_comp_search_view_container_elevation = 2131165706; // dimen.m3_comp_search_view_container_elevation

  public static final int m3_comp_search_view_docked_header_container_height = 2131165707; // dimen.m3_comp_search_view_docked_header_container_height

  public static final int m3_comp_search_view_full_screen_header_container_height = 2131165708; // dimen.m3_comp_search_view_full_screen_header_container_height

  public static final int m3_comp_secondary_navigation_tab_active_indicator_height = 2131165709; // dimen.m3_comp_secondary_navigation_tab_active_indicator_height

  public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131165710; // dimen.m3_comp_secondary_navigation_tab_focus_state_layer_opacity

  public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131165711; // dimen.m3_comp_secondary_navigation_tab_hover_state_layer_opacity

  public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131165712; // dimen.m3_comp_secondary_navigation_tab_pressed_state_layer_opacity

  /**
   * The m3_comp_sheet_bottom_docked entries (713 to 716) come before sheet_side_docked (717 to
   * 719), since b has a lower code than s. drag_handle_height comes before drag_handle_width, and
   * modal before standard, by letter order.
   */
  public static final int m3_comp_sheet_bottom_docked_drag_handle_height = 2131165713; // dimen.m3_comp_sheet_bottom_docked_drag_handle_height

  public static final int m3_comp_sheet_bottom_docked_drag_handle_width = 2131165714; // dimen.m3_comp_sheet_bottom_docked_drag_handle_width

  public static final int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131165715; // dimen.m3_comp_sheet_bottom_docked_modal_container_elevation

  public static final int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131165716; // dimen.m3_comp_sheet_bottom_docked_standard_container_elevation

  public static final int m3_comp_sheet_side_docked_container_width = 2131165717; // dimen.m3_comp_sheet_side_docked_container_width

  public static final int m3_comp_sheet_side_docked_modal_container_elevation = 2131165718; // dimen.m3_comp_sheet_side_docked_modal_container_elevation

  public static final int m3_comp_sheet_side_docked_standard_container_elevation = 2131165719; // dimen.m3_comp_sheet_side_docked_standard_container_elevation

  /**
   * The m3_comp_slider entries (720 to 727) order active_handle_height,
   * active_handle_leading_space, active_handle_width, then disabled, inactive and stop.
   * leading_space falls between height and width because l falls between h and w.
   */
  public static final int m3_comp_slider_active_handle_height = 2131165720; // dimen.m3_comp_slider_active_handle_height

  public static final int m3_comp_slider_active_handle_leading_space = 2131165721; // dimen.m3_comp_slider_active_handle_leading_space

  public static final int m3_comp_slider_active_handle_width = 2131165722; // dimen.m3_comp_slider_active_handle_width

  public static final int m3_comp_slider_disabled_active_track_opacity = 2131165723; // dimen.m3_comp_slider_disabled_active_track_opacity

  public static final int m3_comp_slider_disabled_handle_opacity = 2131165724; // dimen.m3_comp_slider_disabled_handle_opacity

  public static final int m3_comp_slider_disabled_inactive_track_opacity = 2131165725; // dimen.m3_comp_slider_disabled_inactive_track_opacity

  public static final int m3_comp_slider_inactive_track_height = 2131165726; // dimen.m3_comp_slider_inactive_track_height

  public static final int m3_comp_slider_stop_indicator_size = 2131165727; // dimen.m3_comp_slider_stop_indicator_size

  public static final int m3_comp_snackbar_container_elevation = 2131165728; // dimen.m3_comp_snackbar_container_elevation

  public static final int m3_comp_suggestion_chip_container_height = 2131165729; // dimen.m3_comp_suggestion_chip_container_height

  public static final int m3_comp_suggestion_chip_elevated_container_elevation = 2131165730; // dimen.m3_comp_suggestion_chip_elevated_container_elevation

  public static final int m3_comp_suggestion_chip_flat_container_elevation = 2131165731; // dimen.m3_comp_suggestion_chip_flat_container_elevation

  public static final int m3_comp_suggestion_chip_flat_outline_width = 2131165732; // dimen.m3_comp_suggestion_chip_flat_outline_width

  public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131165733; // dimen.m3_comp_suggestion_chip_with_leading_icon_leading_icon_size

  /**
   * The m3_comp_switch run (734 to 746) has disabled_* first, then selected_*, then track_height
   * and track_width, then unselected_*. Reading it in order therefore does not keep the selected
   * and unselected states together.
   */
  public static final int m3_comp_switch_disabled_selected_handle_opacity = 2131165734; // dimen.m3_comp_switch_disabled_selected_handle_opacity

  public static final int m3_comp_switch_disabled_selected_icon_opacity = 2131165735; // dimen.m3_comp_switch_disabled_selected_icon_opacity

  public static final int m3_comp_switch_disabled_track_opacity = 2131165736; // dimen.m3_comp_switch_disabled_track_opacity

  public static final int m3_comp_switch_disabled_unselected_handle_opacity = 2131165737; // dimen.m3_comp_switch_disabled_unselected_handle_opacity

  public static final int m3_comp_switch_disabled_unselected_icon_opacity = 2131165738; // dimen.m3_comp_switch_disabled_unselected_icon_opacity

  public static final int m3_comp_switch_selected_focus_state_layer_opacity = 2131165739; // dimen.m3_comp_switch_selected_focus_state_layer_opacity

  public static final int m3_comp_switch_selected_hover_state_layer_opacity = 2131165740; // dimen.m3_comp_switch_selected_hover_state_layer_opacity

  public static final int m3_comp_switch_selected_pressed_state_layer_opacity = 2131165741; // dimen.m3_comp_switch_selected_pressed_state_layer_opacity

  public static final int m3_comp_switch_track_height = 2131165742; // dimen.m3_comp_switch_track_height

  public static final int m3_comp_switch_track_width = 2131165743; // dimen.m3_comp_switch_track_width

  public static final int m3_comp_switch_unselected_focus_state_layer_opacity = 2131165744; // dimen.m3_comp_switch_unselected_focus_state_layer_opacity

  public static final int m3_comp_switch_unselected_hover_state_layer_opacity = 2131165745; // dimen.m3_comp_switch_unselected_hover_state_layer_opacity

  public static final int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131165746; // dimen.m3_comp_switch_unselected_pressed_state_layer_opacity

  public static final int m3_comp_text_button_focus_state_layer_opacity = 2131165747; // dimen.m3_comp_text_button_focus_state_layer_opacity

  public static final int m3_comp_text_button_hover_state_layer_opacity = 2131165748; // dimen.m3_comp_text_button_hover_state_layer_opacity

  public static final int m3_comp_text_button_pressed_state_layer_opacity = 2131165749; // dimen.m3_comp_text_button_pressed_state_layer_opacity

  public static final int m3_comp_time_input_time_input_field_focus_outline_width = 2131165750; // dimen.m3_comp_time_input_time_input_field_focus_outline_width

  public static final int m3_comp_time_picker_container_elevation = 2131165751; // dimen.m3_comp_time_picker_container_elevation

  public static final int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131165752; // dimen.m3_comp_time_picker_period_selector_focus_state_layer_opacity

  public static final int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131165753; // dimen.m3_comp_time_picker_period_selector_hover_state_layer_opacity

  public static final int m3_comp_time_picker_period_selector_outline_width = 2131165754; // dimen.m3_comp_time_picker_period_selector_outline_width

  public static final int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131165755; // dimen.m3_comp_time_picker_period_selector_pressed_state_layer_opacity

  public static final int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131165756; // dimen.m3_comp_time_picker_time_selector_focus_state_layer_opacity

  public static final int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131165757; // dimen.m3_comp_time_picker_time_selector_hover_state_layer_opacity

  public static final int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131165758; // dimen.m3_comp_time_picker_time_selector_pressed_state_layer_opacity

  /**
   * The m3_comp_top_app_bar entries order large (759), medium (760), then
   * small_container_elevation (761), small_container_height (762) and
   * small_on_scroll_container_elevation (763). These close the m3_comp run, and
   * m3_datepicker_elevation follows at 2131165764.
   */
  public static final int m3_comp_top_app_bar_large_container_height = 2131165759; // dimen.m3_comp_top_app_bar_large_container_height

  public static final int m3_comp_top_app_bar_medium_container_height = 2131165760; // dimen.m3_comp_top_app_bar_medium_container_height

  public static final int m3_comp_top_app_bar_small_container_elevation = 2131165761; // dimen.m3_comp_top_app_bar_small_container_elevation

  public static final int m3_comp_top_app_bar_small_container_height = 2131165762; // dimen.m3_comp_top_app_bar_small_container_height

  public static final int m3_comp_top_app_bar_small_on_scroll_container_elevation = 2131165763; // dimen.m3_comp_top_app_bar_small_on_scroll_container_elevation

  public static final int m3_datepicker_elevation = 2131165764; // dimen.m3_datepicker_elevation

  public static final int m3_divider_heavy_thickness = 2131165765; // dimen.m3_divider_heavy_thickness

  public static final int m3_extended_fab_bottom_padding = 2131165766; // dimen.m3_extended_fab_bottom_padding

  public static final int m3_extended_fab_end_padding = 2131165767; // dimen.m3_extended_fab_end_padding

  public static final int m3_extended_fab_icon_padding = 2131165768; // dimen.m3_extended_fab_icon_padding

  public static final int m3_extended_fab_min_height = 2131165769; // dimen.m3_extended_fab_min_height

  public static final int m3_extended_fab_start_padding = 2131165770; // dimen.m3_extended_fab_start_padding

  public static final int m3_extended_fab_top_padding = 2131165771; // dimen.m3_extended_fab_top_padding

  public static final int m3_fab_border_width = 2131165772; // dimen.m3_fab_border_width

  public static final int m3_fab_corner_size = 2131165773; // dimen.m3_fab_corner_size

  public static final int m3_fab_translation_z_hovered_focused = 2131165774; // dimen.m3_fab_translation_z_hovered_focused

  public static final int m3_fab_translation_z_pressed = 2131165775; // dimen.m3_fab_translation_z_pressed

  public static final int m3_large_fab_max_image_size = 2131165776; // dimen.m3_large_fab_max_image_size

  public static final int m3_large_fab_size = 2131165777; // dimen.m3_large_fab_size

  public static final int m3_large_text_vertical_offset_adjustment = 2131165778; // dimen.m3_large_text_vertical_offset_adjustment

  public static final int m3_menu_elevation = 2131165779; // dimen.m3_menu_elevation

  public static final int m3_nav_badge_with_text_vertical_offset = 2131165780; // dimen.m3_nav_badge_with_text_vertical_offset

  public static final int m3_navigation_drawer_layout_corner_size = 2131165781; // dimen.m3_navigation_drawer_layout_corner_size

  public static final int m3_navigation_item_active_indicator_label_padding = 2131165782; // dimen.m3_navigation_item_active_indicator_label_padding

  public static final int m3_navigation_item_horizontal_padding = 2131165783; // dimen.m3_navigation_item_horizontal_padding

  public static final int m3_navigation_item_icon_padding = 2131165784; // dimen.m3_navigation_item_icon_padding

  public static final int m3_navigation_item_shape_inset_bottom = 2131165785; // dimen.m3_navigation_item_shape_inset_bottom

  public static final int m3_navigation_item_shape_inset_end = 2131165786; // dimen.m3_navigation_item_shape_inset_end

  public static final int m3_navigation_item_shape_inset_start = 2131165787; // dimen.m3_navigation_item_shape_inset_start

  public static final int m3_navigation_item_shape_inset_top = 2131165788; // dimen.m3_navigation_item_shape_inset_top

  public static final int m3_navigation_item_vertical_padding = 2131165789; // dimen.m3_navigation_item_vertical_padding

  public static final int m3_navigation_menu_divider_horizontal_padding = 2131165790; // dimen.m3_navigation_menu_divider_horizontal_padding

  public static final int m3_navigation_menu_headline_horizontal_padding = 2131165791; // dimen.m3_navigation_menu_headline_horizontal_padding

  /**
   * The m3_navigation_rail_* entries (792 to 803) come after m3_navigation_menu_* (790, 791),
   * since m has a lower code than r. The item padding entries order padding_bottom (799),
   * padding_bottom_with_large_font (800), padding_top (801) and padding_top_with_large_font (802)
   * by the prefix rule, then b against t.
   */
  public static final int m3_navigation_rail_default_width = 2131165792; // dimen.m3_navigation_rail_default_width

  public static final int m3_navigation_rail_elevation = 2131165793; // dimen.m3_navigation_rail_elevation

  public static final int m3_navigation_rail_icon_size = 2131165794; // dimen.m3_navigation_rail_icon_size

  public static final int m3_navigation_rail_item_active_indicator_height = 2131165795; // dimen.m3_navigation_rail_item_active_indicator_height

  public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131165796; // dimen.m3_navigation_rail_item_active_indicator_margin_horizontal

  public static final int m3_navigation_rail_item_active_indicator_width = 2131165797; // dimen.m3_navigation_rail_item_active_indicator_width

  public static final int m3_navigation_rail_item_min_height = 2131165798; // dimen.m3_navigation_rail_item_min_height

  public static final int m3_navigation_rail_item_padding_bottom = 2131165799; // dimen.m3_navigation_rail_item_padding_bottom

  public static final int m3_navigation_rail_item_padding_bottom_with_large_font = 2131165800; // dimen.m3_navigation_rail_item_padding_bottom_with_large_font

  public static final int m3_navigation_rail_item_padding_top = 2131165801; // dimen.m3_navigation_rail_item_padding_top

  public static final int m3_navigation_rail_item_padding_top_with_large_font = 2131165802; // dimen.m3_navigation_rail_item_padding_top_with_large_font

  public static final int m3_navigation_rail_label_padding_horizontal = 2131165803; // dimen.m3_navigation_rail_label_padding_horizontal

  /**
   * The m3_ripple entries run default, focused, hovered, pressed and selectable_pressed (804 to
   * 808) in letter order. The names speak of alpha, but each field holds only the int identifier
   * shown.
   */
  public static final int m3_ripple_default_alpha = 2131165804; // dimen.m3_ripple_default_alpha

  public static final int m3_ripple_focused_alpha = 2131165805; // dimen.m3_ripple_focused_alpha

  public static final int m3_ripple_hovered_alpha = 2131165806; // dimen.m3_ripple_hovered_alpha

  public static final int m3_ripple_pressed_alpha = 2131165807; // dimen.m3_ripple_pressed_alpha

  public static final int m3_ripple_selectable_pressed_alpha = 2131165808; // dimen.m3_ripple_selectable_pressed_alpha

  public static final int m3_searchbar_elevation = 2131165809; // dimen.m3_searchbar_elevation

  public static final int m3_searchbar_height = 2131165810; // dimen.m3_searchbar_height

  public static final int m3_searchbar_margin_horizontal = 2131165811; // dimen.m3_searchbar_margin_horizontal

  public static final int m3_searchbar_margin_vertical = 2131165812; // dimen.m3_searchbar_margin_vertical

  public static final int m3_searchbar_outlined_stroke_width = 2131165813; // dimen.m3_searchbar_outlined_stroke_width

  public static final int m3_searchbar_padding_start = 2131165814; // dimen.m3_searchbar_padding_start

  public static final int m3_searchbar_text_margin_start_no_navigation_icon = 2131165815; // dimen.m3_searchbar_text_margin_start_no_navigation_icon

  public static final int m3_searchbar_text_size = 2131165816; // dimen.m3_searchbar_text_size

  public static final int m3_searchview_divider_size = 2131165817; // dimen.m3_searchview_divider_size

  public static final int m3_searchview_elevation = 2131165818; // dimen.m3_searchview_elevation

  public static final int m3_searchview_height = 2131165819; // dimen.m3_searchview_height

  public static final int m3_side_sheet_margin_detached = 2131165820; // dimen.m3_side_sheet_margin_detached

  public static final int m3_side_sheet_modal_elevation = 2131165821; // dimen.m3_side_sheet_modal_elevation

  public static final int m3_side_sheet_standard_elevation = 2131165822; // dimen.m3_side_sheet_standard_elevation

  public static final int m3_side_sheet_width = 2131165823; // dimen.m3_side_sheet_width

  public static final int m3_simple_item_color_hovered_alpha = 2131165824; // dimen.m3_simple_item_color_hovered_alpha

  public static final int m3_simple_item_color_selected_alpha = 2131165825; // dimen.m3_simple_item_color_selected_alpha

  public static final int m3_slider_thumb_elevation = 2131165826; // dimen.m3_slider_thumb_elevation

  public static final int m3_small_fab_max_image_size = 2131165827; // dimen.m3_small_fab_max_image_size

  public static final int m3_small_fab_size = 2131165828; // dimen.m3_small_fab_size

  public static final int m3_snackbar_action_text_color_alpha = 2131165829; // dimen.m3_snackbar_action_text_color_alpha

  public static final int m3_snackbar_margin = 2131165830; // dimen.m3_snackbar_margin

  /**
   * m3_sys_elevation_level0 to level5 take 2131165831 to 2131165836 in digit order. The level
   * number is part of the name only; it is not derived from the value, and the value is not
   * derived from it.
   */
  public static final int m3_sys_elevation_level0 = 2131165831; // dimen.m3_sys_elevation_level0

  public static final int m3_sys_elevation_level1 = 2131165832; // dimen.m3_sys_elevation_level1

  public static final int m3_sys_elevation_level2 = 2131165833; // dimen.m3_sys_elevation_level2

  public static final int m3_sys_elevation_level3 = 2131165834; // dimen.m3_sys_elevation_level3

  public static final int m3_sys_elevation_level4 = 2131165835; // dimen.m3_sys_elevation_level4

  public static final int m3_sys_elevation_level5 = 2131165836; // dimen.m3_sys_elevation_level5

  /**
   * Each m3_sys_motion_easing curve has four entries, control_x1, control_x2, control_y1 and
   * control_y2, in that order, because x has a lower code than y and 1 a lower code than 2. The
   * curves themselves order emphasized_accelerate, emphasized_decelerate, legacy,
   * legacy_accelerate, legacy_decelerate, linear, standard, standard_accelerate and
   * standard_decelerate.
   */
  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131165837; // dimen.m3_sys_motion_easing_emphasized_accelerate_control_x1

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131165838; // dimen.m3_sys_motion_easing_emphasized_accelerate_control_x2

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131165839; // dimen.m3_sys_motion_easing_emphasized_accelerate_control_y1

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131165840; // dimen.m3_sys_motion_easing_emphasized_accelerate_control_y2

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131165841; // dimen.m3_sys_motion_easing_emphasized_decelerate_control_x1

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131165842; // dimen.m3_sys_motion_easing_emphasized_decelerate_control_x2

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131165843; // dimen.m3_sys_motion_easing_emphasized_decelerate_control_y1

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131165844; // dimen.m3_sys_motion_easing_emphasized_decelerate_control_y2

  public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131165845; // dimen.m3_sys_motion_easing_legacy_accelerate_control_x1

  public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131165846; // dimen.m3_sys_motion_easing_legacy_accelerate_control_x2

  public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131165847; // dimen.m3_sys_motion_easing_legacy_accelerate_control_y1

  public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131165848; // dimen.m3_sys_motion_easing_legacy_accelerate_control_y2

  /**
   * m3_sys_motion_easing_legacy_accelerate (845 to 848) comes before plain legacy_control (849 to
   * 852), even though the shorter name looks like a base case. At the character after legacy_, a
   * has a lower code than c. The same holds for standard_accelerate before standard_control
   * further down.
   */
  public static final int m3_sys_motion_easing_legacy_control_x1 = 2131165849; // dimen.m3_sys_motion_easing_legacy_control_x1

  public static final int m3_sys_motion_easing_legacy_control_x2 = 2131165850; // dimen.m3_sys_motion_easing_legacy_control_x2

  public static final int m3_sys_motion_easing_legacy_control_y1 = 2131165851; // dimen.m3_sys_motion_easing_legacy_control_y1

  public static final int m3_sys_motion_easing_legacy_control_y2 = 2131165852; // dimen.m3_sys_motion_easing_legacy_control_y2

  public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131165853; // dimen.m3_sys_motion_easing_legacy_decelerate_control_x1

  public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131165854; // dimen.m3_sys_motion_easing_legacy_decelerate_control_x2

  public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131165855; // dimen.m3_sys_motion_easing_legacy_decelerate_control_y1

  public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131165856; // dimen.m3_sys_motion_easing_legacy_decelerate_control_y2

  public static final int m3_sys_motion_easing_linear_control_x1 = 2131165857; // dimen.m3_sys_motion_easing_linear_control_x1

  public static final int m3_sys_motion_easing_linear_control_x2 = 2131165858; // dimen.m3_sys_motion_easing_linear_control_x2

  public static final int m3_sys_motion_easing_linear_control_y1 = 2131165859; // dimen.m3_sys_motion_easing_linear_control_y1

  public static final int m3_sys_motion_easing_linear_control_y2 = 2131165860; // dimen.m3_sys_motion_easing_linear_control_y2

  public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131165861; // dimen.m3_sys_motion_easing_standard_accelerate_control_x1

  public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131165862; // dimen.m3_sys_motion_easing_standard_accelerate_control_x2

  public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131165863; // dimen.m3_sys_motion_easing_standard_accelerate_control_y1

  public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131165864; // dimen.m3_sys_motion_easing_standard_accelerate_control_y2

  public static final int m3_sys_motion_easing_standard_control_x1 = 2131165865; // dimen.m3_sys_motion_easing_standard_control_x1

  public static final int m3_sys_motion_easing_standard_control_x2 = 2131165866; // dimen.m3_sys_motion_easing_standard_control_x2

  public static final int m3_sys_motion_easing_standard_control_y1 = 2131165867; // dimen.m3_sys_motion_easing_standard_control_y1

  public static final int m3_sys_motion_easing_standard_control_y2 = 2131165868; // dimen.m3_sys_motion_easing_standard_control_y2

  public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131165869; // dimen.m3_sys_motion_easing_standard_decelerate_control_x1

  public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131165870; // dimen.m3_sys_motion_easing_standard_decelerate_control_x2

  public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131165871; // dimen.m3_sys_motion_easing_standard_decelerate_control_y1

  public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131165872; // dimen.m3_sys_motion_easing_standard_decelerate_control_y2

  /**
   * The m3_sys_state entries order dragged, focus, hover and pressed (873 to 876). Together with
   * m3_timepicker and m3_toolbar they close the m3_ run at 2131165879.
   */
  public static final int m3_sys_state_dragged_state_layer_opacity = 2131165873; // dimen.m3_sys_state_dragged_state_layer_opacity

  public static final int m3_sys_state_focus_state_layer_opacity = 2131165874; // dimen.m3_sys_state_focus_state_layer_opacity

  public static final int m3_sys_state_hover_state_layer_opacity = 2131165875; // dimen.m3_sys_state_hover_state_layer_opacity

  public static final int m3_sys_state_pressed_state_layer_opacity = 2131165876; // dimen.m3_sys_state_pressed_state_layer_opacity

  public static final int m3_timepicker_display_stroke_width = 2131165877; // dimen.m3_timepicker_display_stroke_width

  public static final int m3_timepicker_window_elevation = 2131165878; // dimen.m3_timepicker_window_elevation

  public static final int m3_toolbar_text_size_title = 2131165879; // dimen.m3_toolbar_text_size_title

  /**
   * margin_0 holds 2131165880, and the next field shown, margin_10, holds 2131165882. The value
   * between, 2131165881, goes to margin_1 in the static initializer. The margins sort as strings,
   * not as numbers: margin_1 comes before margin_10, which comes before margin_100 and then
   * margin_11. The number in each name says nothing about the stored value.
   */
  public static final int margin_0 = 2131165880; // dimen.margin_0

  public static final int margin_10 = 2131165882; // dimen.margin_10

  /**
   * margin_100 (2131165883) sits between margin_10 (882) and margin_11 (884). By character order,
   * 10 is a prefix of 100, and 100 against 11 is decided by 0 against 1. The value 2131165885 is
   * not held by any field here.
   */
  public static final int margin_100 = 2131165883; // dimen.margin_100

  public static final int margin_11 = 2131165884; // dimen.margin_11

  /**
   * margin_112 (886) comes after margin_11 (884) by the prefix rule, and margin_12 (887) comes
   * after margin_112 because at the sixth character 2 is above 1. A new margin such as margin_110
   * would have to take a value between 884 and 886 to keep the table rising.
   */
  public static final int margin_112 = 2131165886; // dimen.margin_112

  public static final int margin_12 = 2131165887; // dimen.margin_12

  public static final int margin_120 = 2131165888; // dimen.margin_120

  public static final int margin_13 = 2131165889; // dimen.margin_13

  public static final int margin_14 = 2131165890; // dimen.margin_14

  public static final int margin_140 = 2131165891; // dimen.margin_140

  public static final int margin_145 = 2131165892; // dimen.margin_145

  public static final int margin_15 = 2131165893; // dimen.margin_15

  /**
   * margin_150 (2131165894) and margin_155 (2131165896) are two apart. margin_16 follows at
   * 2131165897. So this stretch also shows that the values need not be consecutive even within one
   * name family.
   */
  public static final int margin_150 = 2131165894; // dimen.margin_150

  public static final int margin_155 = 2131165896; // dimen.margin_155

  public static final int margin_16 = 2131165897; // dimen.margin_16

  public static final int margin_160 = 2131165898; // dimen.margin_160

  public static final int margin_17 = 2131165899; // dimen.margin_17

  public static final int margin_18 = 2131165900; // dimen.margin_18

  public static final int margin_180 = 2131165901; // dimen.margin_180

  /**
   * margin_19 holds 2131165902, and margin_20 on the line after it holds 2131165904. The value
   * between, 2131165903, belongs to margin_2 in the static block. margin_2 sorts after margin_19
   * because 2 has a higher code than 1, and before margin_20 because it is a prefix of it.
   */
  public static final int margin_19 = 2131165902; // dimen.margin_19

  public static final int margin_20 = 2131165904; // dimen.margin_20

  public static final int margin_202 = 2131165905; // dimen.margin_202

  public static final int margin_21 = 2131165906; // dimen.margin_21

  public static final int margin_22 = 2131165907; // dimen.margin_22

  public static final int margin_24 = 2131165908; // dimen.margin_24

  public static final int margin_240 = 2131165909; // dimen.margin_240

  /**
   * margin_25 holds 2131165910, and margin_27 holds 2131165912. The value between, 2131165911, is
   * assigned to margin_26 in the static initializer. margin_26 sorts exactly where its value would
   * place it.
   */
  public static final int margin_25 = 2131165910; // dimen.margin_25

  public static final int margin_27 = 2131165912; // dimen.margin_27

  public static final int margin_28 = 2131165913; // dimen.margin_28

  /**
   * margin_3 holds 2131165914. The value 2131165915 belongs to margin_30 in the static block, and
   * margin_32 follows here at 2131165916. margin_3 comes after margin_28, because 3 has a higher
   * code than 2, and before margin_30 because it is a prefix of it.
   */
  public static final int margin_3 = 2131165914; // dimen.margin_3

  public static final int margin_32 = 2131165916; // dimen.margin_32

  public static final int margin_34 = 2131165917; // dimen.margin_34

  public static final int margin_35 = 2131165918; // dimen.margin_35

  public static final int margin_36 = 2131165919; // dimen.margin_36

  public static final int margin_38 = 2131165920; // dimen.margin_38

  /**
   * margin_4 (2131165921) comes after margin_38 (920), because at the character after margin_ 4 is
   * above 3. It comes before margin_40 (922) by the prefix rule. The single-digit margins are
   * therefore spread through the run rather than grouped at its start.
   */
  public static final int margin_4 = 2131165921; // dimen.margin_4

  public static final int margin_40 = 2131165922; // dimen.margin_40

  public static final int margin_42 = 2131165923; // dimen.margin_42

  public static final int margin_46 = 2131165924; // dimen.margin_46

  public static final int margin_48 = 2131165925; // dimen.margin_48

  public static final int margin_5 = 2131165926; // dimen.margin_5

  public static final int margin_50 = 2131165927; // dimen.margin_50

  public static final int margin_52 = 2131165928; // dimen.margin_52

  public static final int margin_54 = 2131165929; // dimen.margin_54

  public static final int margin_56 = 2131165930; // dimen.margin_56

  public static final int margin_58 = 2131165931; // dimen.margin_58

  public static final int margin_6 = 2131165932; // dimen.margin_6

  public static final int margin_60 = 2131165933; // dimen.margin_60

  public static final int margin_64 = 2131165934; // dimen.margin_64

  public static final int margin_66 = 2131165935; // dimen.margin_66

  public static final int margin_68 = 2131165936; // dimen.margin_68

  public static final int margin_7 = 2131165937; // dimen.margin_7

  public static final int margin_70 = 2131165938; // dimen.margin_70

  public static final int margin_72 = 2131165939; // dimen.margin_72

  public static final int margin_76 = 2131165940; // dimen.margin_76

  /**
   * margin_8 (941) comes after margin_76 (940), and margin_80 (942) follows it. margin_85 then
   * jumps to 944. The run ends with margin_9 (945), margin_90 (946) and margin_96 (947).
   */
  public static final int margin_8 = 2131165941; // dimen.margin_8

  public static final int margin_80 = 2131165942; // dimen.margin_80

  public static final int margin_85 = 2131165944; // dimen.margin_85

  public static final int margin_9 = 2131165945; // dimen.margin_9

  public static final int margin_90 = 2131165946; // dimen.margin_90

  public static final int margin_96 = 2131165947; // dimen.margin_96

  /**
   * The material_ entries start at 2131165949 and run to 2131165985. They come after every m3_
   * name and before every mtrl_ name, because a has a lower code than t at the second character.
   */
  public static final int material_bottom_sheet_max_width = 2131165949; // dimen.material_bottom_sheet_max_width

  public static final int material_clock_display_height = 2131165950; // dimen.material_clock_display_height

  public static final int material_clock_display_padding = 2131165951; // dimen.material_clock_display_padding

  public static final int material_clock_display_width = 2131165952; // dimen.material_clock_display_width

  public static final int material_clock_face_margin_bottom = 2131165953; // dimen.material_clock_face_margin_bottom

  public static final int material_clock_face_margin_top = 2131165954; // dimen.material_clock_face_margin_top

  public static final int material_clock_hand_center_dot_radius = 2131165955; // dimen.material_clock_hand_center_dot_radius

  public static final int material_clock_hand_padding = 2131165956; // dimen.material_clock_hand_padding

  public static final int material_clock_hand_stroke_width = 2131165957; // dimen.material_clock_hand_stroke_width

  public static final int material_clock_number_text_size = 2131165958; // dimen.material_clock_number_text_size

  public static final int material_clock_period_toggle_height = 2131165959; // dimen.material_clock_period_toggle_height

  public static final int material_clock_period_toggle_horizontal_gap = 2131165960; // dimen.material_clock_period_toggle_horizontal_gap

  public static final int material_clock_period_toggle_vertical_gap = 2131165961; // dimen.material_clock_period_toggle_vertical_gap

  public static final int material_clock_period_toggle_width = 2131165962; // dimen.material_clock_period_toggle_width

  public static final int material_clock_size = 2131165963; // dimen.material_clock_size

  public static final int material_cursor_inset = 2131165964; // dimen.material_cursor_inset

  public static final int material_cursor_width = 2131165965; // dimen.material_cursor_width

  public static final int material_divider_thickness = 2131165966; // dimen.material_divider_thickness

  public static final int material_emphasis_disabled = 2131165967; // dimen.material_emphasis_disabled

  public static final int material_emphasis_disabled_background = 2131165968; // dimen.material_emphasis_disabled_background

  public static final int material_emphasis_high_type = 2131165969; // dimen.material_emphasis_high_type

  public static final int material_emphasis_medium = 2131165970; // dimen.material_emphasis_medium

  /**
   * material_filled_edittext_font_1_3 (971, 972) comes before font_2_0 (973, 974) by digit order.
   * Inside each pair, padding_bottom comes before padding_top. The same 1_3 before 2_0 order holds
   * for the box_collapsed_padding_top pair at 975 and 976.
   */
  public static final int material_filled_edittext_font_1_3_padding_bottom = 2131165971; // dimen.material_filled_edittext_font_1_3_padding_bottom

  public static final int material_filled_edittext_font_1_3_padding_top = 2131165972; // dimen.material_filled_edittext_font_1_3_padding_top

  public static final int material_filled_edittext_font_2_0_padding_bottom = 2131165973; // dimen.material_filled_edittext_font_2_0_padding_bottom

  public static final int material_filled_edittext_font_2_0_padding_top = 2131165974; // dimen.material_filled_edittext_font_2_0_padding_top

  public static final int material_font_1_3_box_collapsed_padding_top = 2131165975; // dimen.material_font_1_3_box_collapsed_padding_top

  public static final int material_font_2_0_box_collapsed_padding_top = 2131165976; // dimen.material_font_2_0_box_collapsed_padding_top

  public static final int material_helper_text_default_padding_top = 2131165977; // dimen.material_helper_text_default_padding_top

  public static final int material_helper_text_font_1_3_padding_horizontal = 2131165978; // dimen.material_helper_text_font_1_3_padding_horizontal

  public static final int material_helper_text_font_1_3_padding_top = 2131165979; // dimen.material_helper_text_font_1_3_padding_top

  public static final int material_input_text_to_prefix_suffix_padding = 2131165980; // dimen.material_input_text_to_prefix_suffix_padding

  /**
   * material_textinput_default_width (981), max_width (982) and min_width (983) follow d, ma and
   * mi. material_time_picker_minimum_screen_height and _width (984, 985) end the material_ run,
   * since ti comes after te.
   */
  public static final int material_textinput_default_width = 2131165981; // dimen.material_textinput_default_width

  public static final int material_textinput_max_width = 2131165982; // dimen.material_textinput_max_width

  public static final int material_textinput_min_width = 2131165983; // dimen.material_textinput_min_width

  public static final int material_time_picker_minimum_screen_height = 2131165984; // dimen.material_time_picker_minimum_screen_height

  public static final int material_time_picker_minimum_screen_width = 2131165985; // dimen.material_time_picker_minimum_screen_width

  /**
   * The mtrl_ run begins at 2131165987, one past a value not held by any field here. The four
   * background_inset entries order bottom, end, start and top by first letter, and
   * picker_background_inset (991) follows, since p comes after b in alert_dialog_.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 2131165987; // dimen.mtrl_alert_dialog_background_inset_bottom

  public static final int mtrl_alert_dialog_background_inset_end = 2131165988; // dimen.mtrl_alert_dialog_background_inset_end

  public static final int mtrl_alert_dialog_background_inset_start = 2131165989; // dimen.mtrl_alert_dialog_background_inset_start

  public static final int mtrl_alert_dialog_background_inset_top = 2131165990; // dimen.mtrl_alert_dialog_background_inset_top

  public static final int mtrl_alert_dialog_picker_background_inset = 2131165991; // dimen.mtrl_alert_dialog_picker_background_inset

  /**
   * The mtrl_badge run (992 to 999) orders horizontal_edge_offset, long_text_horizontal_padding,
   * size, text_horizontal_edge_offset, text_size, the two toolbar_action_menu_item offsets, then
   * with_text_size, by letter.
   */
  public static final int mtrl_badge_horizontal_edge_offset = 2131165992; // dimen.mtrl_badge_horizontal_edge_offset

  public static final int mtrl_badge_long_text_horizontal_padding = 2131165993; // dimen.mtrl_badge_long_text_horizontal_padding

  public static final int mtrl_badge_size = 2131165994; // dimen.mtrl_badge_size

  public static final int mtrl_badge_text_horizontal_edge_offset = 2131165995; // dimen.mtrl_badge_text_horizontal_edge_offset

  public static final int mtrl_badge_text_size = 2131165996; // dimen.mtrl_badge_text_size

  public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131165997; // dimen.mtrl_badge_toolbar_action_menu_item_horizontal_offset

  public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131165998; // dimen.mtrl_badge_toolbar_action_menu_item_vertical_offset

  public static final int mtrl_badge_with_text_size = 2131165999; // dimen.mtrl_badge_with_text_size

  /**
   * mtrl_bottomappbar_fabOffsetEndMode (2131166000) comes before
   * mtrl_bottomappbar_fab_bottom_margin (2131166001). After fab, one name has an uppercase O (code
   * 79) and the other an underscore (code 95), and uppercase letters have the lower codes. This is
   * the only place in the table where a capital letter decides the order between two neighbours.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166000; // dimen.mtrl_bottomappbar_fabOffsetEndMode

  public static final int mtrl_bottomappbar_fab_bottom_margin = 2131166001; // dimen.mtrl_bottomappbar_fab_bottom_margin

  public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166002; // dimen.mtrl_bottomappbar_fab_cradle_margin

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166003; // dimen.mtrl_bottomappbar_fab_cradle_rounded_corner_radius

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166004; // dimen.mtrl_bottomappbar_fab_cradle_vertical_offset

  public static final int mtrl_bottomappbar_height = 2131166005; // dimen.mtrl_bottomappbar_height

  /**
   * The mtrl_btn run (006 to 029) includes several _z entries: disabled_z (009), focused_z (011),
   * hovered_z (012), pressed_z (022) and z (029). Each sits by its own first letter, and the bare
   * mtrl_btn_z comes last, since z has the highest code.
   */
  public static final int mtrl_btn_corner_radius = 2131166006; // dimen.mtrl_btn_corner_radius

  public static final int mtrl_btn_dialog_btn_min_width = 2131166007; // dimen.mtrl_btn_dialog_btn_min_width

  public static final int mtrl_btn_disabled_elevation = 2131166008; // dimen.mtrl_btn_disabled_elevation

  public static final int mtrl_btn_disabled_z = 2131166009; // dimen.mtrl_btn_disabled_z

  public static final int mtrl_btn_elevation = 2131166010; // dimen.mtrl_btn_elevation

  public static final int mtrl_btn_focused_z = 2131166011; // dimen.mtrl_btn_focused_z

  public static final int mtrl_btn_hovered_z = 2131166012; // dimen.mtrl_btn_hovered_z

  public static final int mtrl_btn_icon_btn_padding_left = 2131166013; // dimen.mtrl_btn_icon_btn_padding_left

  public static final int mtrl_btn_icon_padding = 2131166014; // dimen.mtrl_btn_icon_padding

  public static final int mtrl_btn_inset = 2131166015; // dimen.mtrl_btn_inset

  public static final int mtrl_btn_letter_spacing = 2131166016; // dimen.mtrl_btn_letter_spacing

  public static final int mtrl_btn_max_width = 2131166017; // dimen.mtrl_btn_max_width

  public static final int mtrl_btn_padding_bottom = 2131166018; // dimen.mtrl_btn_padding_bottom

  public static final int mtrl_btn_padding_left = 2131166019; // dimen.mtrl_btn_padding_left

  public static final int mtrl_btn_padding_right = 2131166020; // dimen.mtrl_btn_padding_right

  public static final int mtrl_btn_padding_top = 2131166021; // dimen.mtrl_btn_padding_top

  public static final int mtrl_btn_pressed_z = 2131166022; // dimen.mtrl_btn_pressed_z

  public static final int mtrl_btn_snackbar_margin_horizontal = 2131166023; // dimen.mtrl_btn_snackbar_margin_horizontal

  public static final int mtrl_btn_stroke_size = 2131166024; // dimen.mtrl_btn_stroke_size

  public static final int mtrl_btn_text_btn_icon_padding = 2131166025; // dimen.mtrl_btn_text_btn_icon_padding

  public static final int mtrl_btn_text_btn_padding_left = 2131166026; // dimen.mtrl_btn_text_btn_padding_left

  public static final int mtrl_btn_text_btn_padding_right = 2131166027; // dimen.mtrl_btn_text_btn_padding_right

  public static final int mtrl_btn_text_size = 2131166028; // dimen.mtrl_btn_text_size

  public static final int mtrl_btn_z = 2131166029; // dimen.mtrl_btn_z

  /**
   * The mtrl_calendar run (030 to 071) is the longest single-component run in the mtrl_ block.
   * action_confirm_button_min_width comes before action_height and action_padding at c, h and p.
   * The run ends with the year_ entries at y.
   */
  public static final int mtrl_calendar_action_confirm_button_min_width = 2131166030; // dimen.mtrl_calendar_action_confirm_button_min_width

  public static final int mtrl_calendar_action_height = 2131166031; // dimen.mtrl_calendar_action_height

  public static final int mtrl_calendar_action_padding = 2131166032; // dimen.mtrl_calendar_action_padding

  public static final int mtrl_calendar_bottom_padding = 2131166033; // dimen.mtrl_calendar_bottom_padding

  public static final int mtrl_calendar_content_padding = 2131166034; // dimen.mtrl_calendar_content_padding

  public static final int mtrl_calendar_day_corner = 2131166035; // dimen.mtrl_calendar_day_corner

  public static final int mtrl_calendar_day_height = 2131166036; // dimen.mtrl_calendar_day_height

  public static final int mtrl_calendar_day_horizontal_padding = 2131166037; // dimen.mtrl_calendar_day_horizontal_padding

  public static final int mtrl_calendar_day_today_stroke = 2131166038; // dimen.mtrl_calendar_day_today_stroke

  public static final int mtrl_calendar_day_vertical_padding = 2131166039; // dimen.mtrl_calendar_day_vertical_padding

  /**
   * mtrl_calendar_day_width (2131166040) comes before mtrl_calendar_days_of_week_height
   * (2131166041). After day, one name has an underscore and the other an s, and the underscore's
   * lower code puts day_ first.
   */
  public static final int mtrl_calendar_day_width = 2131166040; // dimen.mtrl_calendar_day_width

  public static final int mtrl_calendar_days_of_week_height = 2131166041; // dimen.mtrl_calendar_days_of_week_height

  public static final int mtrl_calendar_dialog_background_inset = 2131166042; // dimen.mtrl_calendar_dialog_background_inset

  public static final int mtrl_calendar_header_content_padding = 2131166043; // dimen.mtrl_calendar_header_content_padding

  public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166044; // dimen.mtrl_calendar_header_content_padding_fullscreen

  public static final int mtrl_calendar_header_divider_thickness = 2131166045; // dimen.mtrl_calendar_header_divider_thickness

  /**
   * mtrl_calendar_header_height (046) comes before header_height_fullscreen (047) by the prefix
   * rule, and both come before header_selection_line_height (048) at h against s. The same prefix
   * rule orders header_content_padding before header_content_padding_fullscreen at 043 and 044.
   */
  public static final int mtrl_calendar_header_height = 2131166046; // dimen.mtrl_calendar_header_height

  public static final int mtrl_calendar_header_height_fullscreen = 2131166047; // dimen.mtrl_calendar_header_height_fullscreen

  public static final int mtrl_calendar_header_selection_line_height = 2131166048; // dimen.mtrl_calendar_header_selection_line_height

  public static final int mtrl_calendar_header_text_padding = 2131166049; // dimen.mtrl_calendar_header_text_padding

  public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166050; // dimen.mtrl_calendar_header_toggle_margin_bottom

  public static final int mtrl_calendar_header_toggle_margin_top = 2131166051; // dimen.mtrl_calendar_header_toggle_margin_top

  public static final int mtrl_calendar_landscape_header_width = 2131166052; // dimen.mtrl_calendar_landscape_header_width

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166053; // dimen.mtrl_calendar_maximum_default_fullscreen_minor_axis

  public static final int mtrl_calendar_month_horizontal_padding = 2131166054; // dimen.mtrl_calendar_month_horizontal_padding

  public static final int mtrl_calendar_month_vertical_padding = 2131166055; // dimen.mtrl_calendar_month_vertical_padding

  public static final int mtrl_calendar_navigation_bottom_padding = 2131166056; // dimen.mtrl_calendar_navigation_bottom_padding

  public static final int mtrl_calendar_navigation_height = 2131166057; // dimen.mtrl_calendar_navigation_height

  public static final int mtrl_calendar_navigation_top_padding = 2131166058; // dimen.mtrl_calendar_navigation_top_padding

  public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166059; // dimen.mtrl_calendar_pre_l_text_clip_padding

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166060; // dimen.mtrl_calendar_selection_baseline_to_top_fullscreen

  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166061; // dimen.mtrl_calendar_selection_text_baseline_to_bottom

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166062; // dimen.mtrl_calendar_selection_text_baseline_to_bottom_fullscreen

  public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166063; // dimen.mtrl_calendar_selection_text_baseline_to_top

  public static final int mtrl_calendar_text_input_padding_top = 2131166064; // dimen.mtrl_calendar_text_input_padding_top

  public static final int mtrl_calendar_title_baseline_to_top = 2131166065; // dimen.mtrl_calendar_title_baseline_to_top

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166066; // dimen.mtrl_calendar_title_baseline_to_top_fullscreen

  public static final int mtrl_calendar_year_corner = 2131166067; // dimen.mtrl_calendar_year_corner

  public static final int mtrl_calendar_year_height = 2131166068; // dimen.mtrl_calendar_year_height

  public static final int mtrl_calendar_year_horizontal_padding = 2131166069; // dimen.mtrl_calendar_year_horizontal_padding

  public static final int mtrl_calendar_year_vertical_padding = 2131166070; // dimen.mtrl_calendar_year_vertical_padding

  public static final int mtrl_calendar_year_width = 2131166071; // dimen.mtrl_calendar_year_width

  public static final int mtrl_card_checked_icon_margin = 2131166072; // dimen.mtrl_card_checked_icon_margin

  public static final int mtrl_card_checked_icon_size = 2131166073; // dimen.mtrl_card_checked_icon_size

  public static final int mtrl_card_corner_radius = 2131166074; // dimen.mtrl_card_corner_radius

  public static final int mtrl_card_dragged_z = 2131166075; // dimen.mtrl_card_dragged_z

  public static final int mtrl_card_elevation = 2131166076; // dimen.mtrl_card_elevation

  public static final int mtrl_card_spacing = 2131166077; // dimen.mtrl_card_spacing

  public static final int mtrl_chip_pressed_translation_z = 2131166078; // dimen.mtrl_chip_pressed_translation_z

  public static final int mtrl_chip_text_size = 2131166079; // dimen.mtrl_chip_text_size

  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131166080; // dimen.mtrl_exposed_dropdown_menu_popup_elevation

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166081; // dimen.mtrl_exposed_dropdown_menu_popup_vertical_offset

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166082; // dimen.mtrl_exposed_dropdown_menu_popup_vertical_padding

  /**
   * The mtrl_extended_fab run (083 to 098) orders end_padding (087) before end_padding_icon (088),
   * and start_padding (093) before start_padding_icon (094). Each shorter name is a prefix of the
   * longer one.
   */
  public static final int mtrl_extended_fab_bottom_padding = 2131166083; // dimen.mtrl_extended_fab_bottom_padding

  public static final int mtrl_extended_fab_disabled_elevation = 2131166084; // dimen.mtrl_extended_fab_disabled_elevation

  public static final int mtrl_extended_fab_disabled_translation_z = 2131166085; // dimen.mtrl_extended_fab_disabled_translation_z

  public static final int mtrl_extended_fab_elevation = 2131166086; // dimen.mtrl_extended_fab_elevation

  public static final int mtrl_extended_fab_end_padding = 2131166087; // dimen.mtrl_extended_fab_end_padding

  public static final int mtrl_extended_fab_end_padding_icon = 2131166088; // dimen.mtrl_extended_fab_end_padding_icon

  public static final int mtrl_extended_fab_icon_size = 2131166089; // dimen.mtrl_extended_fab_icon_size

  public static final int mtrl_extended_fab_icon_text_spacing = 2131166090; // dimen.mtrl_extended_fab_icon_text_spacing

  public static final int mtrl_extended_fab_min_height = 2131166091; // dimen.mtrl_extended_fab_min_height

  public static final int mtrl_extended_fab_min_width = 2131166092; // dimen.mtrl_extended_fab_min_width

  public static final int mtrl_extended_fab_start_padding = 2131166093; // dimen.mtrl_extended_fab_start_padding

  public static final int mtrl_extended_fab_start_padding_icon = 2131166094; // dimen.mtrl_extended_fab_start_padding_icon

  public static final int mtrl_extended_fab_top_padding = 2131166095; // dimen.mtrl_extended_fab_top_padding

  public static final int mtrl_extended_fab_translation_z_base = 2131166096; // dimen.mtrl_extended_fab_translation_z_base

  public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166097; // dimen.mtrl_extended_fab_translation_z_hovered_focused

  public static final int mtrl_extended_fab_translation_z_pressed = 2131166098; // dimen.mtrl_extended_fab_translation_z_pressed

  public static final int mtrl_fab_elevation = 2131166099; // dimen.mtrl_fab_elevation

  public static final int mtrl_fab_min_touch_target = 2131166100; // dimen.mtrl_fab_min_touch_target

  public static final int mtrl_fab_translation_z_hovered_focused = 2131166101; // dimen.mtrl_fab_translation_z_hovered_focused

  public static final int mtrl_fab_translation_z_pressed = 2131166102; // dimen.mtrl_fab_translation_z_pressed

  /**
   * The mtrl_high_ripple entries (103 to 106) come before mtrl_low_ripple (107 to 110), because h
   * has a lower code than l. Each group orders default, focused, hovered and pressed.
   * mtrl_min_touch_target_size (111) follows, since m comes after l.
   */
  public static final int mtrl_high_ripple_default_alpha = 2131166103; // dimen.mtrl_high_ripple_default_alpha

  public static final int mtrl_high_ripple_focused_alpha = 2131166104; // dimen.mtrl_high_ripple_focused_alpha

  public static final int mtrl_high_ripple_hovered_alpha = 2131166105; // dimen.mtrl_high_ripple_hovered_alpha

  public static final int mtrl_high_ripple_pressed_alpha = 2131166106; // dimen.mtrl_high_ripple_pressed_alpha

  public static final int mtrl_low_ripple_default_alpha = 2131166107; // dimen.mtrl_low_ripple_default_alpha

  public static final int mtrl_low_ripple_focused_alpha = 2131166108; // dimen.mtrl_low_ripple_focused_alpha

  public static final int mtrl_low_ripple_hovered_alpha = 2131166109; // dimen.mtrl_low_ripple_hovered_alpha

  public static final int mtrl_low_ripple_pressed_alpha = 2131166110; // dimen.mtrl_low_ripple_pressed_alpha

  public static final int mtrl_min_touch_target_size = 2131166111; // dimen.mtrl_min_touch_target_size

  public static final int mtrl_navigation_bar_item_default_icon_size = 2131166112; // dimen.mtrl_navigation_bar_item_default_icon_size

  public static final int mtrl_navigation_bar_item_default_margin = 2131166113; // dimen.mtrl_navigation_bar_item_default_margin

  public static final int mtrl_navigation_elevation = 2131166114; // dimen.mtrl_navigation_elevation

  public static final int mtrl_navigation_item_horizontal_padding = 2131166115; // dimen.mtrl_navigation_item_horizontal_padding

  public static final int mtrl_navigation_item_icon_padding = 2131166116; // dimen.mtrl_navigation_item_icon_padding

  public static final int mtrl_navigation_item_icon_size = 2131166117; // dimen.mtrl_navigation_item_icon_size

  public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166118; // dimen.mtrl_navigation_item_shape_horizontal_margin

  public static final int mtrl_navigation_item_shape_vertical_margin = 2131166119; // dimen.mtrl_navigation_item_shape_vertical_margin

  public static final int mtrl_navigation_rail_active_text_size = 2131166120; // dimen.mtrl_navigation_rail_active_text_size

  public static final int mtrl_navigation_rail_compact_width = 2131166121; // dimen.mtrl_navigation_rail_compact_width

  public static final int mtrl_navigation_rail_default_width = 2131166122; // dimen.mtrl_navigation_rail_default_width

  public static final int mtrl_navigation_rail_elevation = 2131166123; // dimen.mtrl_navigation_rail_elevation

  public static final int mtrl_navigation_rail_icon_margin = 2131166124; // dimen.mtrl_navigation_rail_icon_margin

  public static final int mtrl_navigation_rail_icon_size = 2131166125; // dimen.mtrl_navigation_rail_icon_size

  public static final int mtrl_navigation_rail_margin = 2131166126; // dimen.mtrl_navigation_rail_margin

  public static final int mtrl_navigation_rail_text_bottom_margin = 2131166127; // dimen.mtrl_navigation_rail_text_bottom_margin

  public static final int mtrl_navigation_rail_text_size = 2131166128; // dimen.mtrl_navigation_rail_text_size

  /**
   * The mtrl_progress_circular inset entries order inset (129), inset_extra_small (130),
   * inset_medium (131) and inset_small (132) by the prefix rule, then e, m and s. The size and
   * track_thickness entries use the same order.
   */
  public static final int mtrl_progress_circular_inset = 2131166129; // dimen.mtrl_progress_circular_inset

  public static final int mtrl_progress_circular_inset_extra_small = 2131166130; // dimen.mtrl_progress_circular_inset_extra_small

  public static final int mtrl_progress_circular_inset_medium = 2131166131; // dimen.mtrl_progress_circular_inset_medium

  public static final int mtrl_progress_circular_inset_small = 2131166132; // dimen.mtrl_progress_circular_inset_small

  public static final int mtrl_progress_circular_radius = 2131166133; // dimen.mtrl_progress_circular_radius

  public static final int mtrl_progress_circular_size = 2131166134; // dimen.mtrl_progress_circular_size

  public static final int mtrl_progress_circular_size_extra_small = 2131166135; // dimen.mtrl_progress_circular_size_extra_small

  public static final int mtrl_progress_circular_size_medium = 2131166136; // dimen.mtrl_progress_circular_size_medium

  public static final int mtrl_progress_circular_size_small = 2131166137; // dimen.mtrl_progress_circular_size_small

  public static final int mtrl_progress_circular_track_thickness_extra_small = 2131166138; // dimen.mtrl_progress_circular_track_thickness_extra_small

  public static final int mtrl_progress_circular_track_thickness_medium = 2131166139; // dimen.mtrl_progress_circular_track_thickness_medium

  public static final int mtrl_progress_circular_track_thickness_small = 2131166140; // dimen.mtrl_progress_circular_track_thickness_small

  public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2131166141; // dimen.mtrl_progress_indicator_full_rounded_corner_radius

  public static final int mtrl_progress_track_thickness = 2131166142; // dimen.mtrl_progress_track_thickness

  public static final int mtrl_shape_corner_size_large_component = 2131166143; // dimen.mtrl_shape_corner_size_large_component

  public static final int mtrl_shape_corner_size_medium_component = 2131166144; // dimen.mtrl_shape_corner_size_medium_component

  public static final int mtrl_shape_corner_size_small_component = 2131166145; // dimen.mtrl_shape_corner_size_small_component

  /**
   * The mtrl_slider run (146 to 156) orders halo, label, thumb, tick, track and widget. Within
   * label, padding, radius and square_side follow p, r and s.
   */
  public static final int mtrl_slider_halo_radius = 2131166146; // dimen.mtrl_slider_halo_radius

  public static final int mtrl_slider_label_padding = 2131166147; // dimen.mtrl_slider_label_padding

  public static final int mtrl_slider_label_radius = 2131166148; // dimen.mtrl_slider_label_radius

  public static final int mtrl_slider_label_square_side = 2131166149; // dimen.mtrl_slider_label_square_side

  public static final int mtrl_slider_thumb_elevation = 2131166150; // dimen.mtrl_slider_thumb_elevation

  public static final int mtrl_slider_thumb_radius = 2131166151; // dimen.mtrl_slider_thumb_radius

  public static final int mtrl_slider_tick_min_spacing = 2131166152; // dimen.mtrl_slider_tick_min_spacing

  public static final int mtrl_slider_tick_radius = 2131166153; // dimen.mtrl_slider_tick_radius

  public static final int mtrl_slider_track_height = 2131166154; // dimen.mtrl_slider_track_height

  public static final int mtrl_slider_track_side_padding = 2131166155; // dimen.mtrl_slider_track_side_padding

  public static final int mtrl_slider_widget_height = 2131166156; // dimen.mtrl_slider_widget_height

  public static final int mtrl_snackbar_action_text_color_alpha = 2131166157; // dimen.mtrl_snackbar_action_text_color_alpha

  public static final int mtrl_snackbar_background_corner_radius = 2131166158; // dimen.mtrl_snackbar_background_corner_radius

  public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166159; // dimen.mtrl_snackbar_background_overlay_color_alpha

  public static final int mtrl_snackbar_margin = 2131166160; // dimen.mtrl_snackbar_margin

  public static final int mtrl_snackbar_message_margin_horizontal = 2131166161; // dimen.mtrl_snackbar_message_margin_horizontal

  public static final int mtrl_snackbar_padding_horizontal = 2131166162; // dimen.mtrl_snackbar_padding_horizontal

  public static final int mtrl_switch_text_padding = 2131166163; // dimen.mtrl_switch_text_padding

  public static final int mtrl_switch_thumb_elevation = 2131166164; // dimen.mtrl_switch_thumb_elevation

  public static final int mtrl_switch_thumb_icon_size = 2131166165; // dimen.mtrl_switch_thumb_icon_size

  public static final int mtrl_switch_thumb_size = 2131166166; // dimen.mtrl_switch_thumb_size

  public static final int mtrl_switch_track_height = 2131166167; // dimen.mtrl_switch_track_height

  public static final int mtrl_switch_track_width = 2131166168; // dimen.mtrl_switch_track_width

  /**
   * The mtrl_textinput entries order box_*, counter_*, end_icon_*, outline_box_* and start_icon_*
   * by first letter. box_corner_radius_medium (169) comes before _small (170), and
   * box_stroke_width_default (172) before _focused (173).
   */
  public static final int mtrl_textinput_box_corner_radius_medium = 2131166169; // dimen.mtrl_textinput_box_corner_radius_medium

  public static final int mtrl_textinput_box_corner_radius_small = 2131166170; // dimen.mtrl_textinput_box_corner_radius_small

  public static final int mtrl_textinput_box_label_cutout_padding = 2131166171; // dimen.mtrl_textinput_box_label_cutout_padding

  public static final int mtrl_textinput_box_stroke_width_default = 2131166172; // dimen.mtrl_textinput_box_stroke_width_default

  public static final int mtrl_textinput_box_stroke_width_focused = 2131166173; // dimen.mtrl_textinput_box_stroke_width_focused

  public static final int mtrl_textinput_counter_margin_start = 2131166174; // dimen.mtrl_textinput_counter_margin_start

  public static final int mtrl_textinput_end_icon_margin_start = 2131166175; // dimen.mtrl_textinput_end_icon_margin_start

  public static final int mtrl_textinput_outline_box_expanded_padding = 2131166176; // dimen.mtrl_textinput_outline_box_expanded_padding

  public static final int mtrl_textinput_start_icon_margin_end = 2131166177; // dimen.mtrl_textinput_start_icon_margin_end

  public static final int mtrl_toolbar_default_height = 2131166178; // dimen.mtrl_toolbar_default_height

  /**
   * mtrl_tooltip_arrowSize, cornerSize, minHeight, minWidth and padding (179 to 183) use mixed
   * case. minHeight comes before minWidth because H has a lower code than W.
   * mtrl_transition_shared_axis_slide_distance (184) closes the mtrl_ run, since tr comes after
   * to.
   */
  public static final int mtrl_tooltip_arrowSize = 2131166179; // dimen.mtrl_tooltip_arrowSize

  public static final int mtrl_tooltip_cornerSize = 2131166180; // dimen.mtrl_tooltip_cornerSize

  public static final int mtrl_tooltip_minHeight = 2131166181; // dimen.mtrl_tooltip_minHeight

  public static final int mtrl_tooltip_minWidth = 2131166182; // dimen.mtrl_tooltip_minWidth

  public static final int mtrl_tooltip_padding = 2131166183; // dimen.mtrl_tooltip_padding

  public static final int mtrl_transition_shared_axis_slide_distance = 2131166184; // dimen.mtrl_transition_shared_axis_slide_distance

  /**
   * The notification_ entries run 2131166185 to 2131166199 one step at a time.
   * notification_top_pad (198) comes before notification_top_pad_large_text (199) by the prefix
   * rule. The next field, sort_item_base_dimension, jumps to 2131166246.
   */
  public static final int notification_action_icon_size = 2131166185; // dimen.notification_action_icon_size

  public static final int notification_action_text_size = 2131166186; // dimen.notification_action_text_size

  public static final int notification_big_circle_margin = 2131166187; // dimen.notification_big_circle_margin

  public static final int notification_content_margin_start = 2131166188; // dimen.notification_content_margin_start

  public static final int notification_large_icon_height = 2131166189; // dimen.notification_large_icon_height

  public static final int notification_large_icon_width = 2131166190; // dimen.notification_large_icon_width

  public static final int notification_main_column_padding_top = 2131166191; // dimen.notification_main_column_padding_top

  public static final int notification_media_narrow_margin = 2131166192; // dimen.notification_media_narrow_margin

  public static final int notification_right_icon_size = 2131166193; // dimen.notification_right_icon_size

  public static final int notification_right_side_padding_top = 2131166194; // dimen.notification_right_side_padding_top

  public static final int notification_small_icon_background_padding = 2131166195; // dimen.notification_small_icon_background_padding

  public static final int notification_small_icon_size_as_large = 2131166196; // dimen.notification_small_icon_size_as_large

  public static final int notification_subtext_size = 2131166197; // dimen.notification_subtext_size

  public static final int notification_top_pad = 2131166198; // dimen.notification_top_pad

  public static final int notification_top_pad_large_text = 2131166199; // dimen.notification_top_pad_large_text

  /**
   * sort_item_base_dimension (246) and sort_item_snippet_dimension (247) order b before s.
   * stroke_width follows at 249, and tab_height at 253, so values in this part of the table move
   * up in small uneven steps.
   */
  public static final int sort_item_base_dimension = 2131166246; // dimen.sort_item_base_dimension

  public static final int sort_item_snippet_dimension = 2131166247; // dimen.sort_item_snippet_dimension

  public static final int stroke_width = 2131166249; // dimen.stroke_width

  /**
   * tab_height holds 2131166253. The two values after it, 2131166254 and 2131166255, go to
   * text_field_boxes_corner_radius and text_field_boxes_margin_top in the static block, so the
   * text_size_10sp entry below starts at 2131166257. tab sorts before text because a has a lower
   * code than e.
   */
  public static final int tab_height = 2131166253; // dimen.tab_height

  public static final int text_size_10sp = 2131166257; // dimen.text_size_10sp

  public static final int text_size_11sp = 2131166258; // dimen.text_size_11sp

  public static final int text_size_12sp = 2131166259; // dimen.text_size_12sp

  /**
   * text_size_13sp holds 2131166260 and text_size_15sp holds 2131166262. The value 2131166261
   * between them is assigned to text_size_14sp in the static initializer, so 14sp takes its place
   * in number order despite being declared far below.
   */
  public static final int text_size_13sp = 2131166260; // dimen.text_size_13sp

  public static final int text_size_15sp = 2131166262; // dimen.text_size_15sp

  public static final int text_size_16sp = 2131166263; // dimen.text_size_16sp

  public static final int text_size_18sp = 2131166264; // dimen.text_size_18sp

  public static final int text_size_20sp = 2131166265; // dimen.text_size_20sp

  public static final int text_size_22sp = 2131166266; // dimen.text_size_22sp

  public static final int text_size_24sp = 2131166267; // dimen.text_size_24sp

  public static final int text_size_26sp = 2131166268; // dimen.text_size_26sp

  public static final int text_size_28sp = 2131166269; // dimen.text_size_28sp

  public static final int text_size_30sp = 2131166270; // dimen.text_size_30sp

  public static final int text_size_32sp = 2131166271; // dimen.text_size_32sp

  public static final int text_size_34sp = 2131166272; // dimen.text_size_34sp

  public static final int text_size_40sp = 2131166273; // dimen.text_size_40sp

  /**
   * text_size_48sp (2131166274) comes before text_size_4sp (2131166275). After text_size_4, one
   * name has the digit 8 (code 56) and the other the letter s (code 115), so the longer number
   * sorts first. The single-digit sizes 4sp, 6sp, 7sp, 8sp and 9sp therefore come after all the
   * two-digit ones.
   */
  public static final int text_size_48sp = 2131166274; // dimen.text_size_48sp

  public static final int text_size_4sp = 2131166275; // dimen.text_size_4sp

  public static final int text_size_6sp = 2131166276; // dimen.text_size_6sp

  public static final int text_size_7sp = 2131166277; // dimen.text_size_7sp

  public static final int text_size_8sp = 2131166278; // dimen.text_size_8sp

  public static final int text_size_9sp = 2131166279; // dimen.text_size_9sp

  /**
   * text_size_large (280) and text_size_medium (281) follow text_size_9sp (279), because every
   * digit has a lower code than any letter. Named sizes therefore always follow the numbered ones
   * in this run.
   */
  public static final int text_size_large = 2131166280; // dimen.text_size_large

  public static final int text_size_medium = 2131166281; // dimen.text_size_medium

  /**
   * The tooltip_ entries run 2131166284 to 2131166291 and end the table's rising sequence.
   * tooltip_y_offset_non_touch (290) comes before tooltip_y_offset_touch (291) at n against t.
   */
  public static final int tooltip_corner_radius = 2131166284; // dimen.tooltip_corner_radius

  public static final int tooltip_horizontal_padding = 2131166285; // dimen.tooltip_horizontal_padding

  public static final int tooltip_margin = 2131166286; // dimen.tooltip_margin

  public static final int tooltip_precise_anchor_extra_offset = 2131166287; // dimen.tooltip_precise_anchor_extra_offset

  public static final int tooltip_precise_anchor_threshold = 2131166288; // dimen.tooltip_precise_anchor_threshold

  public static final int tooltip_vertical_padding = 2131166289; // dimen.tooltip_vertical_padding

  public static final int tooltip_y_offset_non_touch = 2131166290; // dimen.tooltip_y_offset_non_touch

  public static final int tooltip_y_offset_touch = 2131166291; // dimen.tooltip_y_offset_touch

  /**
   * This field and the twelve after it have no initializer, so each is a blank final. Java
   * requires each one to be assigned exactly once in the static initializer: leaving out an
   * assignment or adding a second is a compile error, and so is giving one of them an initializer
   * here while the block still assigns it.
   */
  public static final int default_bar_indicator_radius; // dimen.default_bar_indicator_radius

  public static final int default_circle_indicator_radius; // dimen.default_circle_indicator_radius

  public static final int default_circle_indicator_stroke_width; // dimen.default_circle_indicator_stroke_width

  public static final int default_indicator_margin_horizontal; // dimen.default_indicator_margin_horizontal

  public static final int default_indicator_margin_vertical; // dimen.default_indicator_margin_vertical

  /**
   * list_item_button_right_margin is set to 2131165479 in the static block. By name it falls
   * between item_touch_helper_swipe_escape_velocity (475) and
   * m3_alert_dialog_action_bottom_padding (492), so its value keeps the rising-number rule even
   * though the field is declared here.
   */
  public static final int list_item_button_right_margin; // dimen.list_item_button_right_margin

  /**
   * The four margin fields declared here, margin_1, margin_2, margin_26 and margin_30, take
   * 2131165881, 2131165903, 2131165911 and 2131165915. Each lands between its string-order
   * neighbours in the margin_ run above, as the comments there show.
   */
  public static final int margin_1; // dimen.margin_1

  public static final int margin_2; // dimen.margin_2

  public static final int margin_26; // dimen.margin_26

  public static final int margin_30; // dimen.margin_30

  /**
   * The two text_field_boxes fields take 2131166254 and 2131166255, between tab_height (253) and
   * text_size_10sp (257). corner_radius comes before margin_top because c has a lower code than m.
   */
  public static final int text_field_boxes_corner_radius; // dimen.text_field_boxes_corner_radius

  public static final int text_field_boxes_margin_top; // dimen.text_field_boxes_margin_top

  public static final int text_size_14sp; // dimen.text_size_14sp

  // These ids are assigned at class initialization rather than as compile-time constants.
  static {
    // Because these fields are not constant variables, the compiler does not copy their values
    // into other classes. Those classes read them from this class at run time, so a change here is
    // seen without recompiling them. For the same reason, none of these thirteen can be a switch
    // case label or an annotation element value. The first read of one of them also runs this
    // class's initialization, which a read of an inlined constant does not.
    default_bar_indicator_radius = 2131165335;
    // 2131165337 and the stroke-width value on the next line, 2131165338, follow
    // default_card_margin (336) and come before default_divider_dimension (339). That matches
    // circle sorting after card and before divider.
    default_circle_indicator_radius = 2131165337;
    default_circle_indicator_stroke_width = 2131165338;
    // 2131165341 and the next line's 2131165342 fall between default_horizontal_margin (340) and
    // default_list_item_height (343). horizontal comes before vertical inside
    // default_indicator_margin, so the horizontal field gets the smaller value.
    default_indicator_margin_horizontal = 2131165341;
    default_indicator_margin_vertical = 2131165342;
    // 2131165479 places list_item_button_right_margin after all item_ entries and before the m3_
    // block. li sorts there because l has a higher code than i and a lower one than m.
    list_item_button_right_margin = 2131165479;
    // margin_1 gets 2131165881, one above margin_0 (880) and one below margin_10 (882), matching
    // string order, where margin_1 is a prefix of margin_10.
    margin_1 = 2131165881;
    // margin_2 gets 2131165903, between margin_19 (902) and margin_20 (904). At the first
    // character after margin_, 2 is above 1, and margin_2 is a prefix of margin_20.
    margin_2 = 2131165903;
    // margin_26 gets 2131165911, between margin_25 (910) and margin_27 (912). That is the one case
    // among these four margins where the number in the name and string order agree with plain
    // numeric order.
    margin_26 = 2131165911;
    // margin_30 gets 2131165915, between margin_3 (914) and margin_32 (916). margin_3 is a prefix
    // of margin_30, and 0 is below 2 at the next character.
    margin_30 = 2131165915;
    // 2131166254 and, on the next line, 2131166255 sit directly after tab_height (253). The value
    // 256 is not assigned here, and the text_size_ entries start at 257.
    text_field_boxes_corner_radius = 2131166254;
    text_field_boxes_margin_top = 2131166255;
    // text_size_14sp gets 2131166261, between text_size_13sp (260) and text_size_15sp (262). It is
    // the last assignment in the block, and after it every field in the class holds its final
    // value.
    text_size_14sp = 2131166261;
  }
}
