package com.welbevia.welbevia.core;

/**
 * Resource identifier constants for views.
 */
public final class ViewIds {
    /**
     * Each value written here is a compile-time constant, so any class that reads it gets its own
     * copy of the number when that class is compiled. A changed value therefore reaches other
     * classes only after they are recompiled as well. Values must stay distinct, because two names
     * sharing a number could not be told apart by value. Assigned values go up by exactly one per
     * line in declaration order, so a value can be checked by position: tv_counter, two lines
     * below, is 2131364358 + 2 = 2131364360.
     */
    public static final int tv_confirm_cancellation= 2131364358;
    public static final int tv_contact_you_text= 2131364359;
    public static final int tv_counter= 2131364360;
    public static final int tv_country_calling_code= 2131364361;
    public static final int tv_country_name= 2131364362;
    public static final int tv_cta= 2131364363;
    public static final int tv_cta_text= 2131364364;
    public static final int tv_current_floor_area= 2131364365;
    public static final int tv_customer_care= 2131364366;
    public static final int tv_delete_address= 2131364367;
    /**
     * This field has no initializer, so unlike its neighbours it is not a compile-time constant.
     * It cannot be used as a switch case label, and reading classes fetch its value at run time
     * instead of holding a copy of the number.
     */
    public static final int tv_description;
    public static final int tv_disclaimer_text= 2131364369;
    public static final int tv_discount= 2131364370;
    public static final int tv_dismiss= 2131364371;
    public static final int tv_dismiss_button= 2131364372;
    public static final int tv_done_1= 2131364373;
    public static final int tv_done_button= 2131364374;
    public static final int tv_edit= 2131364375;
    public static final int tv_edit_address= 2131364376;
    public static final int tv_empty_state_primary= 2131364377;
    public static final int tv_empty_state_secondary= 2131364378;
    public static final int tv_error_message= 2131364379;
    public static final int tv_error_ribbon= 2131364380;
    public static final int tv_female_title= 2131364381;
    public static final int tv_fetch_gps_location= 2131364382;
    public static final int tv_final_key= 2131364383;
    public static final int tv_final_key_value= 2131364384;
    public static final int tv_footer= 2131364385;
    public static final int tv_footer_subtitle= 2131364386;
    public static final int tv_footer_title= 2131364387;
    public static final int tv_free= 2131364388;
    public static final int tv_gift_card_number= 2131364389;
    public static final int tv_gift_card_subtitle= 2131364390;
    public static final int tv_gift_card_title= 2131364391;
    public static final int tv_gift_cta= 2131364392;
    public static final int tv_gifted_by= 2131364393;
    public static final int tv_got_it= 2131364394;
    public static final int tv_guilt_message= 2131364395;
    public static final int tv_header= 2131364396;
    /**
     * Like tv_description, this has no initializer, so the same rules apply: it is read at run
     * time and cannot be a case label.
     */
    public static final int tv_heading;
    public static final int tv_helper_text= 2131364398;
    public static final int tv_hygiene_helper_good= 2131364399;
    public static final int tv_hygiene_rating_helper_poor= 2131364400;
    public static final int tv_hygiene_rating_subtitle= 2131364401;
    public static final int tv_hygiene_rating_summary= 2131364402;
    public static final int tv_hygiene_rating_title= 2131364403;
    public static final int tv_icon= 2131364404;
    public static final int tv_image;
    public static final int tv_image_title= 2131364406;
    public static final int tv_important_text= 2131364407;
    public static final int tv_info_popup_text= 2131364408;
    public static final int tv_info_text= 2131364409;
    /**
     * Neither of this numbered pair has an initializer, so neither can appear in a case label or
     * be copied into other classes at compile time.
     */
    public static final int tv_invalid_installation1;
    public static final int tv_invalid_installation2;
    public static final int tv_item_1= 2131364412;
    public static final int tv_item_2= 2131364413;
    public static final int tv_item_description= 2131364414;
    public static final int tv_item_name= 2131364415;
    public static final int tv_item_price_view_1= 2131364416;
    public static final int tv_item_price_view_2= 2131364417;
    /**
     * The six fields from here through tv_login share that form. None of them can serve as a case
     * label or be folded into other classes at compile time.
     */
    public static final int tv_landmark_continue_text;
    public static final int tv_locality_search_helper_text;
    public static final int tv_location_heading;
    public static final int tv_location_no_result;
    public static final int tv_location_text;
    public static final int tv_login;
    public static final int tv_login_screen_heading= 2131364424;
    public static final int tv_main= 2131364425;
    public static final int tv_male_title= 2131364426;
    public static final int tv_message;
    public static final int tv_mid_item_amount= 2131364428;
    public static final int tv_mid_item_rating= 2131364429;
    public static final int tv_mid_item_subtitle= 2131364430;
    public static final int tv_mid_item_title= 2131364431;
    public static final int tv_min_characters= 2131364432;
    public static final int tv_move_map_nudge= 2131364433;
    public static final int tv_name_indicator;
    public static final int tv_negative_button= 2131364435;
    public static final int tv_negotiable_tag= 2131364436;
    public static final int tv_new_on_uc= 2131364437;
    public static final int tv_no_location_found;
    public static final int tv_non_editable_warning= 2131364439;
    public static final int tv_note= 2131364440;
    public static final int tv_offer= 2131364441;
    public static final int tv_offer_ribbon= 2131364442;
    public static final int tv_ok= 2131364443;
    public static final int tv_okay= 2131364444;
    public static final int tv_old_price= 2131364445;
    public static final int tv_option_budget_text= 2131364446;
    public static final int tv_option_text= 2131364447;
    public static final int tv_option_title= 2131364448;
    public static final int tv_or= 2131364449;
    public static final int tv_original_price= 2131364450;
    public static final int tv_overlay_amount= 2131364451;
    public static final int tv_overlay_gifted_by= 2131364452;
    public static final int tv_overlay_title= 2131364453;
    public static final int tv_page_ready= 2131364454;
    public static final int tv_permissions= 2131364455;
    public static final int tv_positive_button= 2131364456;
    public static final int tv_price_text= 2131364457;
    public static final int tv_primary_cta= 2131364458;
    public static final int tv_project_title= 2131364459;
    public static final int tv_providerProfileAboutItem_title= 2131364460;
    public static final int tv_providerProfilePhotoItem_title= 2131364461;
    public static final int tv_question_description= 2131364462;
    public static final int tv_ratecard= 2131364463;
    public static final int tv_rating= 2131364464;
    public static final int tv_rating_container= 2131364465;
    public static final int tv_rating_star= 2131364466;
    public static final int tv_referral_code= 2131364467;
    public static final int tv_referrals_text;
    public static final int tv_review_cash_back= 2131364469;
    public static final int tv_review_helper_good= 2131364470;
    public static final int tv_review_helper_poor= 2131364471;
    public static final int tv_review_main_tag= 2131364472;
    public static final int tv_review_service= 2131364473;
    public static final int tv_review_subtag= 2131364474;
    public static final int tv_review_subtag_count= 2131364475;
    public static final int tv_review_summary= 2131364476;
    public static final int tv_reviewee_name= 2131364477;
    public static final int tv_reviews= 2131364478;
    public static final int tv_reward_subtitle;
    public static final int tv_reward_title;
    public static final int tv_save_text= 2131364481;
    public static final int tv_secondary_cta= 2131364482;
    public static final int tv_section_description= 2131364483;
    public static final int tv_seekbar_converted_value= 2131364484;
    public static final int tv_seekbar_value= 2131364485;
    public static final int tv_separator= 2131364486;
    public static final int tv_service_update= 2131364487;
    public static final int tv_set_service_location_button= 2131364488;
    public static final int tv_severe_case_text= 2131364489;
    public static final int tv_sold_by= 2131364490;
    public static final int tv_sub_bullet_text= 2131364491;
    public static final int tv_sub_title;
    public static final int tv_submit_button= 2131364493;
    public static final int tv_submit_button_text= 2131364494;
    public static final int tv_subscription_nudge_text= 2131364495;
    public static final int tv_subtext= 2131364496;
    public static final int tv_subtitle;
    public static final int tv_tab_title= 2131364498;
    public static final int tv_tag_item;
    public static final int tv_temperature= 2131364500;
    public static final int tv_terms_and_conditions= 2131364501;
    public static final int tv_text= 2131364502;
    public static final int tv_title;
    public static final int tv_title_image;
    public static final int tv_title_no_results;
    public static final int tv_top_item_amount= 2131364506;
    public static final int tv_top_item_rating= 2131364507;
    public static final int tv_top_item_subtitle= 2131364508;
    public static final int tv_top_item_title= 2131364509;
    public static final int tv_top_picks_title= 2131364510;
    public static final int tv_use_current_location= 2131364511;
    public static final int tv_value= 2131364512;
    public static final int tv_variant_button_text= 2131364513;
    public static final int tv_video_title= 2131364514;
    public static final int tv_view;
    public static final int tv_view_details_button= 2131364516;
    public static final int tv_view_more= 2131364517;
    public static final int tv_warranty_item_description= 2131364518;
    public static final int tv_warranty_item_title= 2131364519;
    /**
     * The five numbered spectrum ids hold consecutive values, 2131364520 to 2131364524. Code that
     * derives one from another by adding an offset, for example _1 + 2 = 2131364522 for _3,
     * depends on these five staying adjacent and in this order.
     */
    public static final int tv_widgetRatingSpectrum_1= 2131364520;
    public static final int tv_widgetRatingSpectrum_2= 2131364521;
    public static final int tv_widgetRatingSpectrum_3= 2131364522;
    public static final int tv_widgetRatingSpectrum_4= 2131364523;
    public static final int tv_widgetRatingSpectrum_5= 2131364524;
    public static final int tv_widgetRatingSpectrum_desc= 2131364525;
    public static final int tv_widgetRatingSpectrum_rating= 2131364526;
    public static final int tw_name_title;
    public static final int ucDivider10= 2131364528;
    public static final int ucFrameLayout= 2131364529;
    public static final int ucTextView= 2131364530;
    public static final int ucTextView2= 2131364531;
    public static final int uc_animation_bulb_view= 2131364532;
    public static final int uc_animation_image_view= 2131364533;
    public static final int uc_calender_view_cta= 2131364534;
    public static final int uc_calender_view_cta_divider= 2131364535;
    public static final int uc_calender_view_selector= 2131364536;
    /**
     * Every field in this uc_cash group has no initializer, so none is a compile-time constant.
     * Any switch over view ids has to test these with if/else comparisons instead of case labels.
     */
    public static final int uc_cash;
    public static final int uc_cash_amount;
    public static final int uc_cash_description;
    public static final int uc_cash_image;
    public static final int uc_cash_title;
    public static final int uc_divider_with_text_container= 2131364542;
    public static final int uc_divider_with_text_divider= 2131364543;
    public static final int uc_divider_with_text_text= 2131364544;
    public static final int uc_essentials_no_internet_view= 2131364545;
    public static final int uc_essentials_sku_carousel= 2131364546;
    /**
     * The four uc_faq fields have no initializer and are therefore read at run time, like the
     * uc_cash group above.
     */
    public static final int uc_faq;
    public static final int uc_faq_arrow_icon;
    public static final int uc_faq_recycler_view;
    public static final int uc_faq_title;
    public static final int uc_font_black= 2131364551;
    public static final int uc_font_bold= 2131364552;
    public static final int uc_font_medium= 2131364553;
    public static final int uc_font_regular= 2131364554;
    public static final int uc_info_bottom_sheet_or_dialog_close_button= 2131364555;
    public static final int uc_info_bottom_sheet_or_dialog_cta_container= 2131364556;
    public static final int uc_info_bottom_sheet_or_dialog_primary_cta= 2131364557;
    public static final int uc_info_bottom_sheet_or_dialog_progress_bar= 2131364558;
    public static final int uc_info_bottom_sheet_or_dialog_secondary_cta= 2131364559;
    public static final int uc_info_bottom_sheet_or_dialog_subtitle= 2131364560;
    public static final int uc_info_bottom_sheet_or_dialog_title= 2131364561;
    public static final int uc_info_list_text= 2131364562;
    public static final int uc_ledger;
    public static final int uc_ledger_recycler_view;
    public static final int uc_ledger_title;
    public static final int uc_multiple_category_accept_invite;
    public static final int uc_otp_input= 2131364567;
    public static final int uc_phone_input_layout= 2131364568;
    public static final int uc_referrals;
    public static final int uc_reward_single_category_exp;
    public static final int uc_reward_single_category_sub_text;
    public static final int uc_reward_single_category_text;
    public static final int uc_rewards;
    /**
     * Within the rewards block only uc_rewards_container_1 and uc_rewards_image_2 carry written
     * values, 2131364574 and 2131364578. The remaining fields here are blank finals, read at run
     * time and unusable as case labels.
     */
    public static final int uc_rewards_container_1= 2131364574;
    public static final int uc_rewards_container_2;
    public static final int uc_rewards_description;
    public static final int uc_rewards_image;
    public static final int uc_rewards_image_2= 2131364578;
    public static final int uc_rewards_recycler_view;
    public static final int uc_rewards_reward_container;
    public static final int uc_rewards_reward_description;
    public static final int uc_rewards_reward_description_2;
    public static final int uc_rewards_reward_timer;
    public static final int uc_rewards_reward_timer_icon;
    public static final int uc_rewards_reward_title;
    public static final int uc_rewards_single_category_image;
    public static final int uc_rewards_single_category_timer_icon;
    public static final int uc_rewards_single_category_view;
    public static final int uc_rewards_title;
    /**
     * The triple-category fields are numbered from 0 while the v2 categories below are numbered
     * from 1. An index used to pick one family cannot be reused unchanged for the other.
     */
    public static final int uc_rewards_triple_category_0;
    public static final int uc_rewards_triple_category_1;
    public static final int uc_rewards_triple_category_1_view;
    public static final int uc_rewards_triple_category_2;
    public static final int uc_rewards_triple_category_2_view;
    public static final int uc_rewards_triple_category_image_0;
    public static final int uc_rewards_triple_category_image_1;
    public static final int uc_rewards_triple_category_image_2;
    public static final int uc_rewards_triple_category_image_text;
    public static final int uc_rewards_triple_category_place_holder;
    public static final int uc_rewards_triple_category_third_item;
    public static final int uc_rewards_triple_category_title_0;
    public static final int uc_rewards_triple_category_title_1;
    public static final int uc_rewards_triple_category_title_2;
    /**
     * The v2 category names are numbered 1 to 3, each with matching _image, _tag and _title
     * fields. None has an initializer, so no arithmetic on their values can be checked against the
     * code here.
     */
    public static final int uc_rewards_v2_reward_category_1;
    public static final int uc_rewards_v2_reward_category_1_image;
    public static final int uc_rewards_v2_reward_category_1_tag;
    public static final int uc_rewards_v2_reward_category_1_title;
    public static final int uc_rewards_v2_reward_category_2;
    public static final int uc_rewards_v2_reward_category_2_image;
    public static final int uc_rewards_v2_reward_category_2_tag;
    public static final int uc_rewards_v2_reward_category_2_title;
    public static final int uc_rewards_v2_reward_category_3;
    public static final int uc_rewards_v2_reward_category_3_image;
    public static final int uc_rewards_v2_reward_category_3_tag;
    public static final int uc_rewards_v2_reward_category_3_title;
    public static final int uc_rewards_v2_reward_subtitle;
    public static final int uc_rewards_v2_reward_title;
    public static final int uc_wallet_login;
    public static final int uc_wallet_login_button;
    public static final int uc_web_view_activity_uc_web_view= 2131364620;
    public static final int ucrl_parent_view= 2131364621;
    public static final int ucrop= 2131364622;
    public static final int ucrop_frame= 2131364623;
    public static final int ucrop_photobox= 2131364624;
    public static final int uctv_view_text= 2131364625;
    public static final int unchecked= 2131364626;
    public static final int uniform= 2131364627;
    public static final int unknown= 2131364628;
    public static final int unlabeled= 2131364629;
    public static final int up= 2131364630;
    public static final int upfront_login_background= 2131364631;
    public static final int upfront_login_bottom_image= 2131364632;
    public static final int upfront_login_container= 2131364633;
    public static final int upfront_login_form= 2131364634;
    public static final int upfront_login_heading= 2131364635;
    public static final int upfront_login_logo= 2131364636;
    public static final int upfront_login_skip_text_view= 2131364637;
    public static final int upfront_login_top_image= 2131364638;
    public static final int upfront_mobile_input= 2131364639;
    public static final int upload_btn= 2131364640;
    public static final int url= 2131364641;
    public static final int useLogo= 2131364642;
    public static final int userControls= 2131364643;
    public static final int usercameraView= 2131364644;
    public static final int utv_desc_layout= 2131364645;
    public static final int vBottomDivider= 2131364646;
    public static final int vDivider= 2131364647;
    public static final int vHygieneRatingContainer= 2131364648;
    public static final int vJobsContainer= 2131364649;
    public static final int vLabelContainer= 2131364650;
    public static final int vProviderProfileDetailFragmentContainer= 2131364651;
    public static final int vRatingContainer= 2131364652;
    public static final int vSingleLabelContainer= 2131364653;
    public static final int vUnderline= 2131364654;
    public static final int v_add_type_add= 2131364655;
    public static final int v_counter= 2131364656;
    public static final int v_divider= 2131364657;
    public static final int v_map_center= 2131364658;
    public static final int v_ok_separator= 2131364659;
    public static final int v_saperator= 2131364660;
    public static final int v_separator;
    public static final int v_vertical_indicator= 2131364662;
    /**
     * The background ids _1 to _5 are consecutive, 2131364663 to 2131364667, and the foreground
     * ids start right after at 2131364668. So background n and foreground n always differ by
     * exactly 5, e.g. 2131364665 and 2131364670 for n = 3.
     */
    public static final int v_widgetRatingSpectrum_background_1= 2131364663;
    public static final int v_widgetRatingSpectrum_background_2= 2131364664;
    public static final int v_widgetRatingSpectrum_background_3= 2131364665;
    public static final int v_widgetRatingSpectrum_background_4= 2131364666;
    public static final int v_widgetRatingSpectrum_background_5= 2131364667;
    public static final int v_widgetRatingSpectrum_foreground_1= 2131364668;
    public static final int v_widgetRatingSpectrum_foreground_2= 2131364669;
    public static final int v_widgetRatingSpectrum_foreground_3= 2131364670;
    public static final int v_widgetRatingSpectrum_foreground_4= 2131364671;
    public static final int v_widgetRatingSpectrum_foreground_5= 2131364672;
    /**
     * The vaccination fields here have no initializer, so they are read at run time rather than
     * copied into callers.
     */
    public static final int vaccinated_info_container;
    public static final int vaccinated_text;
    public static final int vaccination_image;
    public static final int verification_code= 2131364676;
    public static final int verifing= 2131364677;
    public static final int version_label;
    public static final int vertical= 2131364679;
    public static final int vertical_only= 2131364680;
    public static final int video_buffer;
    public static final int video_decoder_gl_surface_view= 2131364682;
    public static final int video_frame;
    public static final int video_heading;
    public static final int video_loader= 2131364685;
    public static final int video_story= 2131364686;
    public static final int video_sub_heading;
    public static final int video_thumbnail= 2131364688;
    public static final int view= 2131364689;
    public static final int view5;
    public static final int viewFlipper= 2131364691;
    public static final int view_all_no_internet_view;
    public static final int view_details= 2131364693;
    public static final int view_offset_helper= 2131364694;
    public static final int view_overlay= 2131364695;
    public static final int view_pager= 2131364696;
    public static final int view_tag_instance_handle= 2131364697;
    public static final int view_tag_native_id= 2131364698;
    public static final int view_transition= 2131364699;
    public static final int view_tree_lifecycle_owner= 2131364700;
    public static final int view_tree_on_back_pressed_dispatcher_owner= 2131364701;
    public static final int view_tree_saved_state_registry_owner= 2131364702;
    public static final int view_tree_view_model_store_owner= 2131364703;
    public static final int viewpager= 2131364704;
    public static final int visible= 2131364705;
    public static final int visible_removing_fragment_view_tag= 2131364706;
    public static final int volume_controller= 2131364707;
    public static final int voucher_info_text= 2131364708;
    public static final int voucher_items= 2131364709;
    public static final int voucher_no_internet_view= 2131364710;
    public static final int voucher_time= 2131364711;
    public static final int vp_questions= 2131364712;
    public static final int vp_rate_cards= 2131364713;
    /**
     * In the wallet discount strip group, the image, placeholder and subtitle ids are compile-time
     * constants, but the strip itself, its title and the dotted line have no initializer. Only the
     * first three can be case labels.
     */
    public static final int wallet_discount_strip;
    public static final int wallet_discount_strip_image= 2131364715;
    public static final int wallet_discount_strip_image_placeholder= 2131364716;
    public static final int wallet_discount_strip_subtitle= 2131364717;
    public static final int wallet_discount_strip_title;
    public static final int wallet_dotted_line;
    public static final int web= 2131364720;
    public static final int web_view= 2131364721;
    /**
     * The webview, webview1, toolbar and progress fields have no initializer. webview_ok and
     * webview_progress_circular do have values, so only those two can be case labels.
     */
    public static final int webview;
    public static final int webview1;
    public static final int webview_activity_toolbar;
    public static final int webview_ok= 2131364725;
    public static final int webview_progress;
    public static final int webview_progress_circular= 2131364727;
    public static final int webview_toolbar;
    public static final int wednesday= 2131364729;
    public static final int week= 2131364730;
    public static final int west= 2131364731;
    /**
     * Among the whatsapp fields, only whatsapp_optin_container and whatsapp_permission_layout
     * carry written values. The others are blank finals read at run time.
     */
    public static final int whatsapp_icon;
    public static final int whatsapp_optin_container= 2131364733;
    public static final int whatsapp_permission;
    public static final int whatsapp_permission_layout= 2131364735;
    public static final int whatsapp_permission_text;
    public static final int whatsapp_share;
    public static final int whatsapp_toggle;
    public static final int when_playing= 2131364739;
    public static final int wide= 2131364740;
    public static final int widget_add_button_add_container= 2131364741;
    public static final int widget_add_button_added_container= 2131364742;
    public static final int widget_add_button_added_divider= 2131364743;
    public static final int widget_add_button_added_icon= 2131364744;
    public static final int widget_add_button_added_text= 2131364745;
    public static final int widget_uc_divider= 2131364746;
    public static final int withText= 2131364747;
    public static final int with_icon= 2131364748;
    public static final int withinBounds= 2131364749;
    public static final int wrap= 2131364750;
    public static final int wrap_content= 2131364751;
    public static final int wrap_content_constrained= 2131364752;
    public static final int wrap_reverse= 2131364753;
    public static final int wrapper_controls= 2131364754;
    public static final int wrapper_reset_rotate= 2131364755;
    public static final int wrapper_rotate_by_angle= 2131364756;
    public static final int wrapper_states= 2131364757;
    public static final int x_left= 2131364758;
    public static final int x_right= 2131364759;
    public static final int youtube_player;
    public static final int zero_quantity_view= 2131364761;
    /**
     * This is the last of the written sequence. With 405 declarations starting from
     * tv_confirm_cancellation at 2131364358, the final slot is 2131364358 + 404 = 2131364762. That
     * is still far below Integer.MAX_VALUE (2147483647), so every written value is a positive int
     * and none wraps to a negative number.
     */
    public static final int zoom= 2131364762;
}
