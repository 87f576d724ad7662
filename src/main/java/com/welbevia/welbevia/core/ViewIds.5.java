package com.welbevia.welbevia.core;

/**
 * Excerpt from a larger class of view ID constants. This part lists resource IDs for
 * package, payment, profile, progress, rate card, rating, review and related views.
 */
public final class ViewIds {

    // region package (package_item_offer_item_progress_info_value..package_tweak_title_text_view)
    public static final int package_item_offer_item_progress_info_value = 0x7f0a069f;
    /**
     * Each initialized value here is one above the last initialized one before it, in declaration
     * order. For example, 0x7f0a069f above is followed by 0x7f0a06a0 on this line. A value typed
     * by hand that breaks this step can land on a number another name already holds.
     */
    public static final int package_item_offer_item_text_container = 0x7f0a06a0;
    /**
     * These are static final ints with constant initializers, so Java copies each value into every
     * class that reads it at compile time. If a number here changes, every reader must be
     * recompiled, or it keeps the old number.
     */
    public static final int package_rich_media_add_button = 0x7f0a06a1;
    public static final int package_rich_media_membership_icon = 0x7f0a06a2;
    public static final int package_rich_media_old_price_text_view = 0x7f0a06a3;
    public static final int package_rich_media_price_layout = 0x7f0a06a4;
    public static final int package_rich_media_price_text_view = 0x7f0a06a5;
    public static final int package_tag_text_view = 0x7f0a06a6;
    public static final int package_tweak_add_button = 0x7f0a06a7;
    public static final int package_tweak_edit_button = 0x7f0a06a8;
    public static final int package_tweak_edit_button_dot = 0x7f0a06a9;
    public static final int package_tweak_items_bullets_view = 0x7f0a06aa;
    public static final int package_tweak_membership_icon = 0x7f0a06ab;
    public static final int package_tweak_non_members_subscription_price = 0x7f0a06ac;
    public static final int package_tweak_non_members_subscription_price_container = 0x7f0a06ad;
    public static final int package_tweak_old_price_text_view = 0x7f0a06ae;
    public static final int package_tweak_price_layout = 0x7f0a06af;
    public static final int package_tweak_price_text_view = 0x7f0a06b0;
    public static final int package_tweak_tag_text_view = 0x7f0a06b1;
    public static final int package_tweak_time_layout = 0x7f0a06b2;
    public static final int package_tweak_time_text_view = 0x7f0a06b3;
    public static final int package_tweak_timer_icon = 0x7f0a06b4;
    public static final int package_tweak_title_text_view = 0x7f0a06b5;
    public static final int packed = 0x7f0a06b6;
    public static final int page = 0x7f0a06b7;
    /**
     * Names are ordered by character code, not alphabetically ignoring case. An uppercase letter
     * sorts before '_', so pageView comes before page_fragment_progress_bar. A new name goes at
     * the position this rule gives it, which decides its neighbours' values.
     */
    public static final int pageView = 0x7f0a06b8;
    public static final int page_fragment_progress_bar = 0x7f0a06b9;
    public static final int pager = 0x7f0a06ba;
    public static final int paginated_gallery_content_image;
    public static final int paginated_gallery_view;
    public static final int parallax = 0x7f0a06bd;
    public static final int parent = 0x7f0a06be;
    public static final int parentPanel = 0x7f0a06bf;
    public static final int parentRelative = 0x7f0a06c0;
    public static final int parent_matrix = 0x7f0a06c1;
    public static final int parent_toolbar = 0x7f0a06c2;
    public static final int password_toggle = 0x7f0a06c3;
    public static final int path = 0x7f0a06c4;
    public static final int pathRelative = 0x7f0a06c5;

    // region payment (pay_button..payments_option_price)
    public static final int pay_button;
    public static final int payment_amount;
    public static final int payment_info;
    public static final int payment_info_text;
    public static final int payment_options_or_bank_layout = 0x7f0a06ca;
    public static final int payments_option_details = 0x7f0a06cb;
    public static final int payments_option_header = 0x7f0a06cc;
    public static final int payments_option_item_image = 0x7f0a06cd;
    public static final int payments_option_item_link_text = 0x7f0a06ce;
    public static final int payments_option_item_text = 0x7f0a06cf;
    public static final int payments_option_price = 0x7f0a06d0;
    public static final int pb_edit_profile;
    public static final int pb_load;
    public static final int pb_loader = 0x7f0a06d3;
    public static final int pb_loading = 0x7f0a06d4;
    public static final int pb_severity = 0x7f0a06d5;
    public static final int pb_submit_button = 0x7f0a06d6;
    /**
     * No name in this list takes 0x7f0a06d7, so the step from pb_submit_button (0x7f0a06d6) to
     * percent (0x7f0a06d8) is two. That unused slot is the only free value between these two
     * neighbours. Renumbering the names below it would shift every later value.
     */
    public static final int percent = 0x7f0a06d8;
    public static final int percentage = 0x7f0a06d9;
    public static final int phone_title;
    public static final int phone_underline;
    public static final int picker_month = 0x7f0a06dc;
    public static final int picker_year = 0x7f0a06dd;
    public static final int pin = 0x7f0a06de;
    public static final int place_autocomplete_clear_button = 0x7f0a06df;
    public static final int place_autocomplete_powered_by_google = 0x7f0a06e0;
    public static final int place_autocomplete_prediction_primary_text = 0x7f0a06e1;
    public static final int place_autocomplete_prediction_secondary_text = 0x7f0a06e2;
    public static final int place_autocomplete_progress = 0x7f0a06e3;
    public static final int place_autocomplete_search_button = 0x7f0a06e4;
    public static final int place_autocomplete_search_input = 0x7f0a06e5;
    public static final int place_autocomplete_separator = 0x7f0a06e6;
    public static final int placeholder = 0x7f0a06e7;
    public static final int plain = 0x7f0a06e8;
    public static final int play_button = 0x7f0a06e9;
    public static final int play_cta_container;
    public static final int play_pause = 0x7f0a06eb;
    public static final int player_view;
    public static final int pointToDevText = 0x7f0a06ed;
    public static final int pointer_events = 0x7f0a06ee;
    public static final int points_container = 0x7f0a06ef;
    public static final int policy = 0x7f0a06f0;
    public static final int policy_shimmer = 0x7f0a06f1;
    public static final int position = 0x7f0a06f2;
    public static final int positiveCta;
    public static final int postLayout = 0x7f0a06f4;
    public static final int post_request_animation_privacy_description = 0x7f0a06f5;
    public static final int post_request_animation_privacy_text = 0x7f0a06f6;
    public static final int post_request_animation_privacy_text_container = 0x7f0a06f7;
    public static final int post_request_animation_privacy_text_header = 0x7f0a06f8;
    public static final int post_request_animation_title = 0x7f0a06f9;
    public static final int predicted_search = 0x7f0a06fa;
    public static final int predicted_search_container = 0x7f0a06fb;
    /**
     * Lookups must use this exact spelling. Another spelling is a different identifier and does
     * not compile against this constant.
     */
    public static final int preivew_buttons = 0x7f0a06fc;
    public static final int pressed = 0x7f0a06fd;
    public static final int preview = 0x7f0a06fe;
    public static final int preview_image;
    public static final int preview_image_view = 0x7f0a0700;
    public static final int price = 0x7f0a0701;
    public static final int price_container = 0x7f0a0702;
    public static final int price_dot = 0x7f0a0703;
    public static final int price_group = 0x7f0a0704;
    public static final int price_info_text = 0x7f0a0705;
    public static final int price_loader = 0x7f0a0706;
    public static final int price_progress = 0x7f0a0707;
    public static final int price_text = 0x7f0a0708;
    public static final int primary_button_text = 0x7f0a0709;
    public static final int primary_login_button = 0x7f0a070a;
    public static final int privacy = 0x7f0a070b;
    public static final int proceed = 0x7f0a070c;
    public static final int profile_edit_button;
    public static final int profile_edit_cancel_button;
    public static final int profile_edit_message;
    public static final int profile_edit_submit_button;
    public static final int profile_fragment_container;
    public static final int profile_helpcenter_icon;
    public static final int profile_helpcenter_sub_text;
    public static final int profile_helpcenter_text;
    public static final int profile_helpcenter_toggle = 0x7f0a0715;
    public static final int profile_icon;
    public static final int profile_icon_container;
    public static final int profile_pic;
    public static final int profile_pic_card;
    public static final int profile_progress_bar;
    public static final int profile_recycler_view;
    public static final int profile_screen_no_network_view;
    public static final int profile_sub_text;
    public static final int profile_text;
    public static final int profile_toggle;
    public static final int profile_toolbar_item = 0x7f0a0720;
    public static final int profile_user_email;
    public static final int profile_user_name;
    public static final int profile_user_number;
    /**
     * progress (0x7f0a0724) and the other progress names below it are separate constants with
     * separate values. A screen that uses one of them gets only the view with that id.
     */
    public static final int progress = 0x7f0a0724;
    public static final int progressBar_cyclic;
    public static final int progress_bar;
    public static final int progress_circular = 0x7f0a0727;
    public static final int progress_horizontal = 0x7f0a0728;
    public static final int progress_indicator = 0x7f0a0729;
    public static final int progress_ring = 0x7f0a072a;
    public static final int progress_text = 0x7f0a072b;
    public static final int project_screen_provider_profile_ui = 0x7f0a072c;
    public static final int promotionText = 0x7f0a072d;
    public static final int promotion_edit_text;
    public static final int promotion_progress;
    public static final int prompt_header_text = 0x7f0a0730;
    /**
     * providerProfileDetailsTabLayout comes before provider_image because 'P' sorts before '_'.
     * The value order follows the same rule, so 0x7f0a0731 is one below provider_image at
     * 0x7f0a0732.
     */
    public static final int providerProfileDetailsTabLayout = 0x7f0a0731;
    public static final int provider_image = 0x7f0a0732;
    public static final int provider_image_gallery_view = 0x7f0a0733;

    // region profile (provider_profile_album_category..provider_profile_tab_layout)
    public static final int provider_profile_album_category = 0x7f0a0734;
    public static final int provider_profile_album_cta = 0x7f0a0735;
    public static final int provider_profile_album_image = 0x7f0a0736;
    public static final int provider_profile_album_list = 0x7f0a0737;
    public static final int provider_profile_album_photo_count = 0x7f0a0738;
    public static final int provider_profile_album_title = 0x7f0a0739;
    public static final int provider_profile_list = 0x7f0a073a;
    public static final int provider_profile_tab_layout = 0x7f0a073b;
    public static final int provider_profile_temperature_icon = 0x7f0a073c;
    public static final int provider_profile_temperature_title = 0x7f0a073d;
    public static final int pulse_icon;
    public static final int quantity_text = 0x7f0a073f;
    public static final int question = 0x7f0a0740;
    public static final int questionProgress = 0x7f0a0741;
    public static final int question_input = 0x7f0a0742;
    public static final int question_layout_container;
    public static final int question_list;
    public static final int question_text = 0x7f0a0745;
    public static final int radial = 0x7f0a0746;
    public static final int radio = 0x7f0a0747;
    /**
     * radioButton (0x7f0a0748) and radio_button (0x7f0a074b) differ only in word style but are
     * separate ids three apart. Swapping one for the other makes a lookup return a different view,
     * or none.
     */
    public static final int radioButton = 0x7f0a0748;
    public static final int radioInnerCircle = 0x7f0a0749;
    public static final int radioOuterCircle = 0x7f0a074a;
    public static final int radio_button = 0x7f0a074b;
    public static final int radio_group_baseurl;
    public static final int radio_icon = 0x7f0a074d;
    public static final int radio_text = 0x7f0a074e;
    public static final int radio_text_subtitle = 0x7f0a074f;
    public static final int radio_url1;
    public static final int radio_url2;
    public static final int radio_url3;
    public static final int rate_card_container = 0x7f0a0753;
    public static final int rate_card_fragment_list = 0x7f0a0754;
    public static final int rate_card_list_item_price = 0x7f0a0755;
    public static final int rate_card_list_item_text = 0x7f0a0756;
    public static final int rating;
    public static final int rating_container;
    public static final int rating_icon = 0x7f0a0759;
    /**
     * rating_review_container (0x7f0a075a) and rating_reviews_container (0x7f0a075b) differ by one
     * letter and are separate ids. A lookup finds only the one whose name matches exactly.
     */
    public static final int rating_review_container = 0x7f0a075a;
    public static final int rating_reviews_container = 0x7f0a075b;
    public static final int rating_spectrum_view = 0x7f0a075c;
    public static final int rating_star;
    public static final int rating_text = 0x7f0a075e;
    public static final int rating_value = 0x7f0a075f;
    /**
     * The value 0x7f0a0760 is not used by any name in this list. ray_id comes straight after
     * rating_value (0x7f0a075f), so the step here is two instead of one.
     */
    public static final int ray_id = 0x7f0a0761;
    public static final int ray_id_label = 0x7f0a0762;
    public static final int ray_id_value = 0x7f0a0763;
    public static final int rb_hygiene_rating = 0x7f0a0764;
    public static final int rb_option_check_box = 0x7f0a0765;
    public static final int rb_option_marker = 0x7f0a0766;
    public static final int rb_review = 0x7f0a0767;
    public static final int rb_review_heading = 0x7f0a0768;
    public static final int rb_selector = 0x7f0a0769;
    public static final int rb_widgetRatingSpectrum_rating = 0x7f0a076a;
    public static final int react_test_id = 0x7f0a076b;
    public static final int read_circle = 0x7f0a076c;
    public static final int read_more_item_header_desc = 0x7f0a076d;
    public static final int read_more_item_header_list_container = 0x7f0a076e;
    public static final int read_more_item_sub_header_desc = 0x7f0a076f;
    public static final int read_more_item_sub_header_list_container = 0x7f0a0770;
    public static final int read_more_item_sub_header_title = 0x7f0a0771;
    public static final int read_more_list = 0x7f0a0772;
    public static final int read_more_toolbar = 0x7f0a0773;
    public static final int rebooking_carousel_item_button = 0x7f0a0774;
    public static final int rebooking_carousel_item_category = 0x7f0a0775;
    public static final int rebooking_carousel_item_image = 0x7f0a0776;
    public static final int rebooking_carousel_item_name = 0x7f0a0777;
    public static final int rebooking_carousel_item_rating_badge = 0x7f0a0778;
    public static final int rebooking_carousel_item_rating_text = 0x7f0a0779;
    public static final int recent_search_list;
    public static final int recipient_email_container = 0x7f0a077b;
    public static final int recipient_name_container = 0x7f0a077c;
    public static final int recipient_name_title_spinner = 0x7f0a077d;
    public static final int recipient_number_container = 0x7f0a077e;
    public static final int recipient_number_isd_spinner = 0x7f0a077f;
    public static final int recovery_back_button = 0x7f0a0780;
    public static final int recovery_content = 0x7f0a0781;
    public static final int recovery_cta = 0x7f0a0782;
    public static final int recovery_sheet = 0x7f0a0783;
    public static final int rectangle = 0x7f0a0784;
    public static final int rectangles = 0x7f0a0785;
    public static final int recyclerView_layout = 0x7f0a0786;
    public static final int recycler_divider = 0x7f0a0787;
    public static final int recycler_market_view_frame_container = 0x7f0a0788;
    public static final int recycler_market_view_navigation_container = 0x7f0a0789;
    public static final int recycler_market_view_recycler_container = 0x7f0a078a;
    public static final int recycler_view;
    public static final int redEye = 0x7f0a078c;
    public static final int redeem_button = 0x7f0a078d;
    public static final int redeem_text = 0x7f0a078e;
    public static final int redeem_voucher_loader = 0x7f0a078f;
    public static final int refer_contact;
    public static final int refer_via_text;
    public static final int referral_code_layout = 0x7f0a0792;
    public static final int referral_image_item;
    public static final int referral_toolbar;
    public static final int refresh_reviews;
    public static final int refresh_wallet_layout;
    public static final int rej_des = 0x7f0a0797;
    public static final int rej_title = 0x7f0a0798;
    public static final int rejction_layout = 0x7f0a0799;
    public static final int rejection_des = 0x7f0a079a;
    public static final int relLayout = 0x7f0a079b;
    public static final int reminder_left;
    public static final int reminder_right;
    public static final int remove_reminder_text_view = 0x7f0a079e;
    public static final int report_drawn = 0x7f0a079f;
    public static final int resend_otp = 0x7f0a07a0;
    public static final int resend_otp_layout = 0x7f0a07a1;
    public static final int resend_title = 0x7f0a07a2;
    public static final int restart = 0x7f0a07a3;
    public static final int result_fragment = 0x7f0a07a4;
    public static final int retake_btn = 0x7f0a07a5;
    public static final int retake_txt = 0x7f0a07a6;
    public static final int retryLoadingButton;
    public static final int reverse = 0x7f0a07a8;
    public static final int reverseSawtooth = 0x7f0a07a9;
    public static final int review_cloud_tag_header = 0x7f0a07aa;
    public static final int review_cloud_tag_subheading = 0x7f0a07ab;
    public static final int review_detail_header = 0x7f0a07ac;
    public static final int review_item_layout = 0x7f0a07ad;
    public static final int review_linear_tag_header = 0x7f0a07ae;
    public static final int review_loader = 0x7f0a07af;
    public static final int review_option_header_arrow = 0x7f0a07b0;
    public static final int review_text = 0x7f0a07b1;
    public static final int reviews_cashback_question_no_review = 0x7f0a07b2;
    public static final int reviews_cashback_question_title = 0x7f0a07b3;
    public static final int reviews_cashback_question_write_review_cta = 0x7f0a07b4;
    public static final int reviews_text = 0x7f0a07b5;
    public static final int reward_amount;
    public static final int reward_description;
    public static final int reward_icon;
    public static final int reward_image = 0x7f0a07b9;
    public static final int reward_no_network_view;
    public static final int rewards_fragment_toolbar;
    public static final int rfc822 = 0x7f0a07bc;
    public static final int ribbon_text_view = 0x7f0a07bd;
    public static final int rich_content_tag_text_view = 0x7f0a07be;
    public static final int right = 0x7f0a07bf;
    /**
     * rightToLeft (0x7f0a07c0) and right_to_left (0x7f0a07c6) are separate constants with separate
     * values. Merging them would leave one of their users pointing at the wrong id.
     */
    public static final int rightToLeft = 0x7f0a07c0;
    public static final int right_bottom = 0x7f0a07c1;
    public static final int right_icon;
    public static final int right_pill = 0x7f0a07c3;
    public static final int right_pill_image = 0x7f0a07c4;
    public static final int right_side = 0x7f0a07c5;
    public static final int right_to_left = 0x7f0a07c6;
    public static final int right_top = 0x7f0a07c7;
    public static final int rippleView = 0x7f0a07c8;
    public static final int rl_address_container = 0x7f0a07c9;
    public static final int rl_area_chooser = 0x7f0a07ca;
    public static final int rl_container = 0x7f0a07cb;
    public static final int rl_content = 0x7f0a07cc;
    public static final int rl_cta_container = 0x7f0a07cd;
    public static final int rl_dashed_line = 0x7f0a07ce;
    public static final int rl_discount_progress_container = 0x7f0a07cf;
    public static final int rl_discount_progress_text = 0x7f0a07d0;
    public static final int rl_female_container = 0x7f0a07d1;
    public static final int rl_gift_card_id = 0x7f0a07d2;
    public static final int rl_male_container = 0x7f0a07d3;
    public static final int rl_move_map_nudge_container = 0x7f0a07d4;
    public static final int rl_pricing_button = 0x7f0a07d5;
    public static final int rl_review_submit = 0x7f0a07d6;
    public static final int rl_root = 0x7f0a07d7;
    public static final int rl_select_card_button = 0x7f0a07d8;
    public static final int rl_share_profile_container = 0x7f0a07d9;
    public static final int rl_text_container = 0x7f0a07da;
    public static final int rl_update_button_container;
    public static final int rl_verified_container = 0x7f0a07dc;
    public static final int rl_video_container = 0x7f0a07dd;
    public static final int rmv_packages = 0x7f0a07de;
    public static final int rn_fl_container = 0x7f0a07df;
    public static final int rn_frame_file = 0x7f0a07e0;
    public static final int rn_frame_method = 0x7f0a07e1;
    /**
     * The rn_redbox names run on a contiguous range, 0x7f0a07e2 through 0x7f0a07e8, with one value
     * each. A new name sorted into the middle of this range has no free value without renumbering
     * the rest.
     */
    public static final int rn_redbox_dismiss_button = 0x7f0a07e2;
    public static final int rn_redbox_line_separator = 0x7f0a07e3;
    public static final int rn_redbox_loading_indicator = 0x7f0a07e4;
    public static final int rn_redbox_reload_button = 0x7f0a07e5;
    public static final int rn_redbox_report_button = 0x7f0a07e6;
    public static final int rn_redbox_report_label = 0x7f0a07e7;
    public static final int rn_redbox_stack = 0x7f0a07e8;
    public static final int role = 0x7f0a07e9;
    public static final int root = 0x7f0a07ea;
    public static final int root_linear_view = 0x7f0a07eb;
    public static final int root_view;
    public static final int rotate_scroll_wheel = 0x7f0a07ed;
    public static final int rounded = 0x7f0a07ee;
    public static final int row = 0x7f0a07ef;
    public static final int row_index_key = 0x7f0a07f0;
    public static final int row_reverse = 0x7f0a07f1;
    /**
     * rsvRating (0x7f0a07f2) and rsv_rating (0x7f0a07f3) are separate ids that sit next to each
     * other. Each is found only through its own spelling.
     */
    public static final int rsvRating = 0x7f0a07f2;
    public static final int rsv_rating = 0x7f0a07f3;
    /**
     * Names beginning rvP and rvR come before every rv_ name because uppercase letters sort before
     * '_'. That is why rvReviewsList (0x7f0a07f6) sits just below rv_addons (0x7f0a07f7).
     */
    public static final int rvProviderProfileDetailAboutList = 0x7f0a07f4;
    public static final int rvProviderProfileDetailReferenceList = 0x7f0a07f5;
    public static final int rvReviewsList = 0x7f0a07f6;
    public static final int rv_addons = 0x7f0a07f7;
    public static final int rv_bullet_items = 0x7f0a07f8;
    public static final int rv_bullets = 0x7f0a07f9;
    public static final int rv_cancellation_reasons = 0x7f0a07fa;
    public static final int rv_cancellation_summary = 0x7f0a07fb;
    public static final int rv_categories;
    public static final int rv_contacts;
    public static final int rv_container = 0x7f0a07fe;
    public static final int rv_countries_list = 0x7f0a07ff;
    public static final int rv_dynamic_pricing_section_list = 0x7f0a0800;
    public static final int rv_gift_card = 0x7f0a0801;
    public static final int rv_gift_cards_footer = 0x7f0a0802;
    public static final int rv_history_items = 0x7f0a0803;
    public static final int rv_image_carousel = 0x7f0a0804;
    public static final int rv_items = 0x7f0a0805;
    public static final int rv_location_items = 0x7f0a0806;
    public static final int rv_ongoing_items = 0x7f0a0807;
    public static final int rv_options = 0x7f0a0808;
    public static final int rv_options_secondary = 0x7f0a0809;
    public static final int rv_providerProfilePhotoItem_photos = 0x7f0a080a;
    public static final int rv_provider_image_container = 0x7f0a080b;
    /**
     * rv_review (0x7f0a080c) and rv_reviews (0x7f0a080f) are separate ids three apart. The
     * one-letter difference in the name is the only thing that selects between them.
     */
    public static final int rv_review = 0x7f0a080c;
    public static final int rv_review_subtag_list = 0x7f0a080d;
    public static final int rv_review_tag_list = 0x7f0a080e;
    public static final int rv_reviews = 0x7f0a080f;
    public static final int rv_reviews_activity;
    public static final int rv_safety_items = 0x7f0a0811;
    public static final int rv_sticky_carousal;
    public static final int rv_sub_bullets = 0x7f0a0813;
    public static final int rv_summary_split = 0x7f0a0814;
    public static final int rv_temperature_list = 0x7f0a0815;
    public static final int rv_templates = 0x7f0a0816;
    public static final int rv_uc_essentials_landing_page = 0x7f0a0817;
    public static final int rv_video_container = 0x7f0a0818;
    public static final int rv_warranty_content = 0x7f0a0819;
    public static final int rv_widgets_container = 0x7f0a081a;
    public static final int safety_center_title = 0x7f0a081b;
    public static final int satellite = 0x7f0a081c;
    public static final int saturday = 0x7f0a081d;
    public static final int save_group = 0x7f0a081e;
    public static final int save_non_transition_alpha = 0x7f0a081f;
    public static final int save_overlay_view = 0x7f0a0820;
    public static final int sawtooth = 0x7f0a0821;
    public static final int sc_toggle;
    public static final int scale = 0x7f0a0823;
    public static final int scale_scroll_wheel = 0x7f0a0824;
    public static final int scallop = 0x7f0a0825;
    /**
     * These names are spelled scrached, while the ones further down are spelled scratch. They are
     * separate sets of identifiers, and code must use each exactly as declared.
     */
    public static final int scrached_card_amount = 0x7f0a0826;
    public static final int scrached_card_header = 0x7f0a0827;
    public static final int scrached_card_heading_left;
    public static final int scrached_card_heading_right;
    public static final int scrached_card_subheading_left;
    public static final int scrached_card_subheading_right;
    public static final int scratch_card_container;
    public static final int scratch_card_image = 0x7f0a082d;
    public static final int scratch_card_image_middle = 0x7f0a082e;
    public static final int scratch_card_image_top = 0x7f0a082f;
    public static final int scratch_card_layout = 0x7f0a0830;
    public static final int scratch_card_left_image;
    public static final int scratch_card_right_image;
    public static final int scratch_card_view;
    public static final int screen = 0x7f0a0834;
    /**
     * No name takes 0x7f0a0835, so scrollContainer is two above screen (0x7f0a0834) rather than
     * one.
     */
    public static final int scrollContainer = 0x7f0a0836;
    public static final int scrollIndicatorDown = 0x7f0a0837;
    public static final int scrollIndicatorUp = 0x7f0a0838;
    public static final int scrollView = 0x7f0a0839;
    public static final int scrollable = 0x7f0a083a;
    public static final int search = 0x7f0a083b;
    public static final int searchBtn;
    public static final int search_badge = 0x7f0a083d;
    public static final int search_bar;
    public static final int search_button = 0x7f0a083f;
    public static final int search_close_btn = 0x7f0a0840;
    public static final int search_container = 0x7f0a0841;
    public static final int search_edit_frame = 0x7f0a0842;
    public static final int search_go_btn = 0x7f0a0843;
    public static final int search_mag_icon = 0x7f0a0844;
    public static final int search_plate = 0x7f0a0845;
    public static final int search_src_text = 0x7f0a0846;
    public static final int search_voice_btn = 0x7f0a0847;
    public static final int searchbar_divider;
    public static final int secondary_login_button = 0x7f0a0849;
    public static final int seek_bar = 0x7f0a084a;
    public static final int select_dialog_listview = 0x7f0a084b;
    public static final int select_your_language = 0x7f0a084c;
    public static final int selected = 0x7f0a084d;
    public static final int selection_type = 0x7f0a084e;
    public static final int sender_name_container = 0x7f0a084f;
    public static final int sender_name_title_spinner = 0x7f0a0850;
    public static final int separator;
    /**
     * separator_container sits between separator and seperator, and these are three distinct
     * names. Renaming seperator to separator would clash with the existing separator constant and
     * fail to compile.
     */
    public static final int separator_container = 0x7f0a0852;
    public static final int seperator;
    /**
     * seperator2 (0x7f0a0854) is a separate constant from seperator and from separator. Its value
     * is one below service_item_add_button (0x7f0a0855), the last entry in this list.
     */
    public static final int seperator2 = 0x7f0a0854;
    public static final int service_item_add_button = 0x7f0a0855;
}
