/*
 * Holds the int handles the app uses to name its resources, with one static nested holder per
 * kind: animations, attributes, colors, dimensions, drawables, view ids, layouts, menus, launcher
 * icons, navigation graphs, raw files, strings, styles, attribute sets, transitions and xml files.
 * A caller passes a field such as AppResources.layout.fragment_summary to a resource lookup, which
 * turns the number into the actual resource. Nothing here holds per-instance state, and no call
 * order is needed. The styleable holder works differently: its int[] fields list handles taken
 * from attr, and its plain int fields are positions within those arrays.
 */
package com.torrafen;

/**
 * Final with a private constructor, so it cannot be subclassed or instantiated, and every use goes
 * through a static nested holder. Each holder is its own namespace, so one simple name can sit in
 * several holders with different numbers. The holder written at the call site is what selects the
 * resource. Every field in the holders is public static but not final, so none is a compile-time
 * constant. None can serve as a case label in a switch, and each is read at run time rather than
 * copied into callers when they compile.
 */
public final class AppResources {
    /**
     * Private so that no instance is ever built; there is no instance state to set up.
     */
    private AppResources() {
    }

    /**
     * Ten animation handles whose values rise in declaration order but not in unbroken steps.
     * fade_out is 2130772001 while slide_down is 2130772022, so an animation must always be named
     * by its own field and never reached by adding an offset to another one.
     */
    public static final class anim {
        /**
         * enter_from_bottom, enter_from_top, exit_to_bottom and exit_to_top hold four consecutive
         * values, 2130771996 to 2130771999. That adjacency follows the names' order only and
         * carries no pairing of enter with exit.
         */
        public static int enter_from_bottom = 2130771996;
        public static int enter_from_top = 2130771997;
        public static int exit_to_bottom = 2130771998;
        public static int exit_to_top = 2130771999;
        /**
         * fade_in and fade_out are two separate handles, 2130772000 and 2130772001. A fade that
         * runs both ways needs both fields.
         */
        public static int fade_in = 2130772000;
        public static int fade_out = 2130772001;
        /**
         * slide_down/slide_up and the two swipe_ entries run from 2130772022 to 2130772025 in name
         * order. Direction is carried only by the name, not by any ordering of the values.
         */
        public static int slide_down = 2130772022;
        public static int slide_up = 2130772023;
        public static int swipe_left_to_right = 2130772024;
        public static int swipe_right_to_left = 2130772025;
        /**
         * Private in every holder. Other classes cannot create an instance, and the holder exists
         * only to group its static fields.
         */
        private anim() {
        }
    }

    /**
     * Handles for custom attribute names. Several of them reappear as elements of the styleable
     * arrays; for example, max (2130969405) is element 0 of styleable.CircleProgressBar. A value
     * that changes here without the same change in those arrays makes them disagree, so a read
     * through the array index would no longer match the attribute read by this handle.
     */
    public static final class attr {
        /**
         * capFirstLetter, 2130968742, is the only element of styleable.TorraFenTextView. It holds
         * the lowest value in this holder.
         */
        public static int capFirstLetter = 2130968742;
        /**
         * dotDrawable, dotSize and dotSpacing hold 2130968987 to 2130968989. They sit in the same
         * order as elements 0, 1 and 2 of styleable.DotIndicatorView.
         */
        public static int dotDrawable = 2130968987;
        public static int dotSize = 2130968988;
        public static int dotSpacing = 2130968989;
        /**
         * max and min share their names with string.max (2131952164) and string.min (2131952177),
         * but they hold different numbers. Every field is a plain int, so passing the string
         * handle where this attribute handle belongs compiles without complaint and only goes
         * wrong at run time.
         */
        public static int max = 2130969405;
        /**
         * maxHeight, 2130969410, is the sole element of styleable.MaxHeightScrollView. It is read
         * through the index MaxHeightScrollView_maxHeight, which has no initializer and so is 0.
         */
        public static int maxHeight = 2130969410;
        public static int min = 2130969426;
        /**
         * placeholderView (2130969537) and scrollSensitiveHeight (2130969594) make up
         * styleable.DragLinearLayout at positions 0 and 1.
         */
        public static int placeholderView = 2130969537;
        /**
         * progress, progressBarThickness and progressbarColor fill positions 2, 3 and 4 of
         * styleable.CircleProgressBar. The two names that differ only in the case of "bar" are
         * separate attributes with separate handles, 2130969558 and 2130969559, so the exact
         * spelling decides which one is read.
         */
        public static int progress = 2130969555;
        public static int progressBarThickness = 2130969558;
        public static int progressbarColor = 2130969559;
        public static int scrollSensitiveHeight = 2130969594;
        /**
         * The twenty shimmer_ entries run from 2130969618 to 2130969637 without a gap, and
         * styleable.ShimmerFrameLayout lists them in exactly this order. The index constant k
         * therefore selects 2130969618 + k; for example, shimmer_tilt has index 18 and value
         * 2130969636.
         */
        public static int shimmer_auto_start = 2130969618;
        public static int shimmer_base_alpha = 2130969619;
        public static int shimmer_base_color = 2130969620;
        public static int shimmer_clip_to_children = 2130969621;
        public static int shimmer_colored = 2130969622;
        public static int shimmer_direction = 2130969623;
        public static int shimmer_dropoff = 2130969624;
        public static int shimmer_duration = 2130969625;
        public static int shimmer_fixed_height = 2130969626;
        public static int shimmer_fixed_width = 2130969627;
        public static int shimmer_height_ratio = 2130969628;
        public static int shimmer_highlight_alpha = 2130969629;
        public static int shimmer_highlight_color = 2130969630;
        public static int shimmer_intensity = 2130969631;
        public static int shimmer_repeat_count = 2130969632;
        public static int shimmer_repeat_delay = 2130969633;
        public static int shimmer_repeat_mode = 2130969634;
        public static int shimmer_shape = 2130969635;
        public static int shimmer_tilt = 2130969636;
        public static int shimmer_width_ratio = 2130969637;
        /**
         * zoom_enabled, 2130969961, is the sole element of styleable.TouchImageView and the
         * highest value in this holder.
         */
        public static int zoom_enabled = 2130969961;
        private attr() {
        }
    }

    /**
     * Handles for color resources. The stored int is a resource id, not a packed color, so it must
     * go through a color lookup before drawing. Handing 2131099706 straight to a setter that
     * expects a color value would paint whatever color that number happens to encode rather than
     * colorPrimary.
     */
    public static final class color {
        public static int blackSecondary4D = 2131099682;
        public static int colorAccent = 2131099701;
        /**
         * colorCorrectGreen (2131099702) and colorWrongRed (2131099709) are two separate entries.
         * Code that marks an answer right or wrong has to name each one explicitly, since no
         * arithmetic links them.
         */
        public static int colorCorrectGreen = 2131099702;
        public static int colorGrey = 2131099703;
        public static int colorLightGrey = 2131099704;
        public static int colorNearlyBlack = 2131099705;
        public static int colorPrimary = 2131099706;
        public static int colorPrimaryDark = 2131099707;
        public static int colorVeryLightGrey = 2131099708;
        public static int colorWrongRed = 2131099709;
        /**
         * ic_launcher_background exists both here (2131099769) and in drawable (2131231081) as two
         * distinct resources. Only the holder named at the call site decides which one is loaded.
         */
        public static int ic_launcher_background = 2131099769;
        public static int item_bottom_nav_color = 2131099770;
        public static int torrafen_edit_text_tint = 2131100442;
        public static int text_input_selector = 2131100449;
        /**
         * transparent and white are ids, like the rest of this holder. Neither stores an alpha or
         * RGB value itself, so the number cannot be tested to decide whether a color is
         * see-through.
         */
        public static int transparent = 2131100452;
        public static int ucrop_color_active_controls_color = 2131100454;
        public static int ucrop_color_statusbar = 2131100467;
        public static int ucrop_color_toolbar = 2131100468;
        public static int ucrop_color_toolbar_widget = 2131100469;
        public static int ucrop_color_widget_active = 2131100472;
        public static int ucrop_color_widget_background = 2131100473;
        public static int ucrop_color_widget_rotate_mid_line = 2131100475;
        public static int white = 2131100478;
        private color() {
        }
    }

    /**
     * Handles for dimension resources. The stored number names a size and is not one, so a margin
     * has to be read through a dimension lookup. Using 2131165265 directly as
     * activity_horizontal_margin would give an offset of over two billion pixels.
     */
    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int fab_margin = 2131165336;
        /**
         * fourteen_sp and sixteen_sp hold only the ids 2131165341 and 2131165996. The names do not
         * tie the actual text sizes to anything here, so code must read the size through the
         * lookup rather than trust the name.
         */
        public static int fourteen_sp = 2131165341;
        /**
         * language_dialog_height and language_dialog_width are adjacent ids, 2131165352 and
         * 2131165353. They sit beside unrelated entries of other holders with similar names, such
         * as style.languageDialogTheme, which are different kinds of resource.
         */
        public static int language_dialog_height = 2131165352;
        public static int language_dialog_width = 2131165353;
        public static int sixteen_sp = 2131165996;
        private dimen() {
        }
    }

    /**
     * Handles for images and shapes. Each value names one drawable to load, and none carries size,
     * color or state information that code could inspect from the number alone.
     */
    public static final class drawable {
        public static int arrow_drop_down_24px = 2131230868;
        public static int background_fill_black = 2131230871;
        public static int bar_chart_top_icon = 2131230872;
        /**
         * bronze_plan_background is 2131230873, gold_plan_background is 2131230948 and
         * silver_plan_background is 2131231369. The values follow the names' alphabetical order,
         * not any plan ranking, so turning a plan tier into its background needs an explicit
         * mapping.
         */
        public static int bronze_plan_background = 2131230873;
        /**
         * The eleven circle_background_ entries hold consecutive values 2131230883 to 2131230893
         * in name order. Each variant is a separate resource, so switching a view between, say,
         * the grey and the primary circle means naming both fields.
         */
        public static int circle_background_black_transparent_onclick = 2131230883;
        public static int circle_background_dark = 2131230884;
        public static int circle_background_green = 2131230885;
        public static int circle_background_grey = 2131230886;
        public static int circle_background_grey_stroke = 2131230887;
        public static int circle_background_holo = 2131230888;
        public static int circle_background_primary = 2131230889;
        public static int circle_background_primary_dark = 2131230890;
        public static int circle_background_primary_stroke = 2131230891;
        public static int circle_background_transparent_black = 2131230892;
        public static int circle_background_transparent_black_holo = 2131230893;
        public static int classic = 2131230894;
        public static int classic_old = 2131230895;
        /**
         * close_attachment_icon also exists in id as 2131296636. This one names the image and the
         * id names a view; both are plain ints, so swapping them compiles and only fails when the
         * lookup runs.
         */
        public static int close_attachment_icon = 2131230896;
        public static int curve_border_bg_grey = 2131230917;
        public static int curved_bg_green = 2131230918;
        public static int curved_bg_red = 2131230919;
        public static int curved_corner_white_with_stroke_grey = 2131230920;
        public static int curved_corner_with_stroke_grey = 2131230921;
        public static int curved_dark_blue_bg = 2131230922;
        public static int dark_mode_icon = 2131230923;
        public static int delete_grey = 2131230924;
        public static int dot_active = 2131230930;
        public static int dots_inactive = 2131230931;
        public static int drag_and_drop_bg = 2131230932;
        public static int drag_and_drop_handle = 2131230933;
        public static int edit_text_bg_focused = 2131230934;
        public static int edit_text_bg_focused_red = 2131230935;
        public static int edit_text_bg_normal = 2131230936;
        public static int edittext_background_collab = 2131230937;
        public static int edittext_background_collab_red = 2131230938;
        public static int facebook_round_icon = 2131230939;
        /**
         * The star-rating images do not follow the star count: five_star is 2131230942, four_star
         * is 2131230944, one_star is 2131231302, three_star is 2131231376 and two_star is
         * 2131231384. A rating from one to five cannot be mapped to its image by arithmetic; each
         * count has to be mapped to its field by hand.
         */
        public static int five_star = 2131230942;
        public static int follow_us_icon = 2131230943;
        public static int four_star = 2131230944;
        public static int gnt_outline_shape = 2131230945;
        public static int gnt_rounded_corners_shape = 2131230946;
        public static int go_back_round_icon = 2131230947;
        public static int gold_plan_background = 2131230948;
        public static int google_sheet_not_connected_icon = 2131230949;
        public static int google_sheet_use_another_account = 2131230950;
        public static int google_sheet_warning_alert_icon = 2131230951;
        public static int ic_account_logo = 2131230954;
        public static int ic_account_logo_white = 2131230955;
        public static int ic_action_add = 2131230956;
        public static int ic_action_done = 2131230957;
        public static int ic_action_image = 2131230958;
        public static int ic_action_text = 2131230959;
        public static int ic_add_circle = 2131230960;
        public static int ic_agreement = 2131230961;
        public static int ic_arrow_back = 2131230962;
        public static int ic_arrow_drop_down = 2131230964;
        public static int ic_arrow_drop_down_expend_less = 2131230965;
        public static int ic_arrow_forward = 2131230966;
        public static int ic_arrow_round_drop_down = 2131230967;
        public static int ic_attachment = 2131230968;
        public static int ic_auto_closing_time = 2131230969;
        public static int ic_auto_opening = 2131230970;
        public static int ic_bar_chart = 2131230971;
        public static int ic_billing_history = 2131230972;
        public static int ic_build_vector_grey = 2131230973;
        public static int ic_builder_onboard = 2131230974;
        public static int ic_calendar = 2131230975;
        public static int ic_call = 2131230976;
        public static int ic_camera = 2131230983;
        public static int ic_chart_dark_vector = 2131230984;
        public static int ic_chart_grey_image = 2131230985;
        public static int ic_chart_primary_vector = 2131230986;
        /**
         * ic_check__bold_green contains a double underscore, and references must use that exact
         * spelling, because a single-underscore variant names no field and fails to compile.
         */
        public static int ic_check__bold_green = 2131230987;
        /**
         * ic_check_box also exists in mipmap as 2131689483, a different resource. The holder
         * written before the name picks which image appears.
         */
        public static int ic_check_box = 2131230988;
        public static int ic_check_circle_fill = 2131230989;
        public static int ic_checkbox_grid = 2131230990;
        public static int ic_clear_all = 2131230991;
        public static int ic_close = 2131230994;
        public static int ic_close_grey = 2131230995;
        public static int ic_close_red_bold = 2131230996;
        public static int ic_close_white = 2131230997;
        public static int ic_closed_for_premium = 2131230998;
        public static int ic_collab_multiple = 2131230999;
        public static int ic_collab_people = 2131231000;
        public static int ic_collaborate_add = 2131231001;
        public static int ic_collapse = 2131231002;
        public static int ic_collect_responses = 2131231003;
        public static int ic_content_copy_dark = 2131231004;
        public static int ic_correct_green = 2131231005;
        public static int ic_csv_icon = 2131231006;
        public static int ic_date = 2131231007;
        public static int ic_delete_bin = 2131231008;
        public static int ic_delete_grey = 2131231009;
        public static int ic_delete_primary_vector = 2131231010;
        public static int ic_delete_vector = 2131231011;
        public static int ic_doc_icon = 2131231012;
        public static int ic_donut = 2131231013;
        public static int ic_dots_linear = 2131231014;
        public static int ic_drag = 2131231015;
        public static int ic_dropdown_bottom = 2131231016;
        public static int ic_dropdown_up = 2131231017;
        public static int ic_duplicate = 2131231018;
        public static int ic_edit_description = 2131231019;
        public static int ic_edit_note_primary = 2131231020;
        public static int ic_edit_primary_vector = 2131231021;
        public static int ic_edit_white_vector = 2131231022;
        public static int ic_edite_note_primary_dark = 2131231023;
        public static int ic_ellipse = 2131231024;
        public static int ic_email = 2131231025;
        public static int ic_email_primary_blue = 2131231026;
        public static int ic_email_primary_white = 2131231027;
        public static int ic_embed_html = 2131231028;
        /**
         * The six ic_emoji_ entries hold consecutive values 2131231029 to 2131231034 in
         * alphabetical order: best, dislike, like, neural, question_icon, wrost. Their position in
         * this run is not a sentiment scale, since question_icon sits between neural and wrost.
         * Code that maps a score to a face must name each field.
         */
        public static int ic_emoji_best = 2131231029;
        public static int ic_emoji_dislike = 2131231030;
        public static int ic_emoji_like = 2131231031;
        public static int ic_emoji_neural = 2131231032;
        public static int ic_emoji_question_icon = 2131231033;
        public static int ic_emoji_wrost = 2131231034;
        public static int ic_error = 2131231035;
        public static int ic_estimated_time = 2131231036;
        public static int ic_expand = 2131231037;
        public static int ic_export_grey_image = 2131231038;
        public static int ic_facebook = 2131231039;
        public static int ic_faq_videos = 2131231040;
        public static int ic_fav_heart_circle = 2131231041;
        public static int ic_fav_remove = 2131231042;
        public static int ic_favourite_icon = 2131231043;
        public static int ic_favourite_white_icon = 2131231044;
        public static int ic_feedback_vector = 2131231045;
        public static int ic_file_download = 2131231046;
        public static int ic_file_excel = 2131231047;
        public static int ic_file_grey = 2131231048;
        public static int ic_file_upload = 2131231049;
        public static int ic_file_white = 2131231050;
        public static int ic_filter_vector = 2131231051;
        public static int ic_finger_swipe = 2131231052;
        public static int ic_folder_icon = 2131231053;
        public static int ic_form_status_vector = 2131231054;
        public static int ic_gmail = 2131231055;
        public static int ic_google_sheet = 2131231056;
        public static int ic_google_sheet_linked = 2131231057;
        public static int ic_google_sheet_open = 2131231058;
        public static int ic_google_sign_in_button = 2131231059;
        public static int ic_google_sign_up_button = 2131231060;
        public static int ic_grid_bar_chart = 2131231061;
        public static int ic_home_black_24dp = 2131231062;
        public static int ic_icon_audio = 2131231063;
        public static int ic_icon_csv = 2131231064;
        public static int ic_icon_excel = 2131231065;
        public static int ic_icon_image = 2131231066;
        public static int ic_icon_power_point = 2131231067;
        public static int ic_icon_video = 2131231068;
        public static int ic_icon_word = 2131231069;
        public static int ic_image_icon = 2131231070;
        public static int ic_image_library = 2131231071;
        public static int ic_import_questions = 2131231072;
        public static int ic_individual_answer_next = 2131231073;
        public static int ic_individual_answer_previous = 2131231074;
        public static int ic_individual_grey = 2131231075;
        public static int ic_insert_link = 2131231076;
        public static int ic_instagram = 2131231077;
        public static int ic_language = 2131231079;
        public static int ic_language_vector = 2131231080;
        /**
         * ic_launcher_background here (2131231081) is separate from color.ic_launcher_background
         * (2131099769). Loading it as a drawable and loading the color return different resources.
         */
        public static int ic_launcher_background = 2131231081;
        public static int ic_leave_collaboration = 2131231082;
        public static int ic_linear_scale = 2131231083;
        public static int ic_live_dark = 2131231084;
        public static int ic_lock_dark = 2131231085;
        public static int ic_long_text = 2131231086;
        public static int ic_mail_grey_small = 2131231090;
        public static int ic_mail_sent = 2131231091;
        public static int ic_menu_vector = 2131231092;
        public static int ic_message = 2131231093;
        public static int ic_more = 2131231094;
        public static int ic_multiple_choice_grid = 2131231099;
        public static int ic_multiple_responses = 2131231100;
        public static int ic_no_forq_bg = 2131231101;
        public static int ic_not_allowed = 2131231102;
        public static int ic_notification = 2131231103;
        public static int ic_notification_close_circle = 2131231104;
        public static int ic_notification_vector = 2131231105;
        public static int ic_notifications_black_24dp = 2131231106;
        public static int ic_number = 2131231107;
        public static int ic_number_dark = 2131231108;
        public static int ic_offline_forms = 2131231109;
        public static int ic_offline_forms_dark = 2131231110;
        public static int ic_offline_responses = 2131231111;
        public static int ic_open_browser_vector = 2131231112;
        public static int ic_overview = 2131231114;
        public static int ic_overview_grey = 2131231115;
        public static int ic_overview_new = 2131231116;
        public static int ic_password_lock = 2131231119;
        public static int ic_password_lock_primary = 2131231120;
        public static int ic_pdf_icon = 2131231121;
        public static int ic_pending_evaluation = 2131231122;
        public static int ic_person_dark_vector = 2131231123;
        public static int ic_picture_qt = 2131231124;
        public static int ic_picture_qt_light_grey = 2131231125;
        public static int ic_pie_chart = 2131231126;
        public static int ic_policy_vector = 2131231127;
        public static int ic_poll = 2131231128;
        public static int ic_publish_answer = 2131231129;
        public static int ic_publish_dark_vector = 2131231130;
        public static int ic_publish_grey = 2131231131;
        public static int ic_publish_success = 2131231132;
        public static int ic_published_status = 2131231133;
        public static int ic_qr_code_vector = 2131231134;
        public static int ic_question = 2131231135;
        public static int ic_question_count = 2131231136;
        public static int ic_question_dark = 2131231137;
        public static int ic_question_grey = 2131231138;
        public static int ic_question_marks = 2131231139;
        public static int ic_questions = 2131231140;
        public static int ic_quiz = 2131231141;
        public static int ic_radio_button = 2131231142;
        public static int ic_ranking = 2131231143;
        public static int ic_remove_favourite_icon = 2131231144;
        public static int ic_response_addons = 2131231145;
        public static int ic_response_addons_24dp = 2131231146;
        public static int ic_result_publish_date = 2131231147;
        public static int ic_results_publish = 2131231148;
        public static int ic_right_chevron = 2131231149;
        public static int ic_round_selected = 2131231150;
        public static int ic_round_selected_white = 2131231151;
        public static int ic_round_unselected = 2131231152;
        public static int ic_scale_down = 2131231153;
        public static int ic_scale_up = 2131231154;
        public static int ic_search_import = 2131231156;
        public static int ic_search_vector = 2131231157;
        public static int ic_section = 2131231158;
        public static int ic_send = 2131231159;
        public static int ic_setting_vector_dark = 2131231160;
        public static int ic_setting_vector_grey = 2131231161;
        public static int ic_share_vector = 2131231162;
        public static int ic_shared = 2131231163;
        public static int ic_short_text = 2131231164;
        public static int ic_shuffle = 2131231165;
        public static int ic_signature = 2131231166;
        public static int ic_sliders = 2131231167;
        public static int ic_sms = 2131231168;
        public static int ic_sort = 2131231169;
        public static int ic_spreadsheet = 2131231170;
        public static int ic_stacked_bar_chart = 2131231171;
        /**
         * ic_star (2131231172) is separate from mipmap.ic_star (2131689487). The two cannot be
         * swapped without changing which resource is drawn.
         */
        public static int ic_star = 2131231172;
        public static int ic_stars_white = 2131231173;
        public static int ic_status_evaluated = 2131231174;
        public static int ic_status_pending = 2131231175;
        public static int ic_submit_dark_vector = 2131231176;
        public static int ic_submit_grey_vector = 2131231177;
        public static int ic_success_vector = 2131231178;
        public static int ic_survey_heart_form_preview = 2131231179;
        public static int ic_survey_heart_form_preview_grey = 2131231180;
        public static int ic_surveyhaert_victor_without_cercle = 2131231181;
        public static int ic_sync_disabled = 2131231182;
        public static int ic_templates_vector = 2131231183;
        public static int ic_theme_vector = 2131231184;
        public static int ic_theme_vector_dark = 2131231185;
        public static int ic_tick_green = 2131231186;
        public static int ic_tick_primary_dark = 2131231187;
        public static int ic_tick_white = 2131231188;
        public static int ic_time = 2131231189;
        public static int ic_time_edit = 2131231190;
        public static int ic_time_primary_dark = 2131231191;
        public static int ic_timer_schedule = 2131231192;
        public static int ic_unavailable_vector = 2131231193;
        public static int ic_unpublished_status = 2131231194;
        public static int ic_user_info = 2131231195;
        public static int ic_vector_add = 2131231196;
        public static int ic_vector_add_white = 2131231197;
        public static int ic_video_library = 2131231198;
        public static int ic_video_play_arrow = 2131231199;
        public static int ic_vip_icon = 2131231200;
        public static int ic_warning = 2131231201;
        public static int ic_warning_white_vector = 2131231202;
        public static int ic_web_icon = 2131231203;
        public static int ic_webapp_onboard = 2131231204;
        public static int ic_website = 2131231205;
        public static int ic_welcome_page = 2131231206;
        public static int ic_whatsapp = 2131231207;
        public static int ic_xlsx_icon = 2131231208;
        public static int ic_zip_icon = 2131231209;
        public static int icon_quiz_edit_note = 2131231210;
        public static int icon_unkown = 2131231211;
        public static int image_grid_chart = 2131231212;
        public static int image_shadow = 2131231214;
        public static int instagram_round_icon = 2131231216;
        public static int linear_scale_dots_bg = 2131231217;
        public static int linkedin_round_icon = 2131231218;
        /**
         * loading is an image handle (2131231219) and is unrelated to string.loading (2131952108).
         * Passing this one to a text setter would not resolve to any text.
         */
        public static int loading = 2131231219;
        public static int logic_jump_icon = 2131231220;
        public static int no_search_found_import = 2131231280;
        public static int notification_badge = 2131231282;
        public static int on_board_notifications = 2131231297;
        public static int on_board_smart_tool = 2131231298;
        public static int on_board_statistics = 2131231299;
        public static int on_board_templates = 2131231300;
        public static int onboard_live_notification = 2131231301;
        public static int one_star = 2131231302;
        public static int pdf_file_new_24 = 2131231303;
        public static int percentage_icon_top = 2131231304;
        public static int pie_chart_icon_top = 2131231305;
        public static int primary_color_gradient = 2131231306;
        public static int progress_horizontal = 2131231307;
        public static int rectangle_background_grey = 2131231308;
        public static int rectangle_background_grey_onclick = 2131231309;
        public static int rectangle_background_primary_color = 2131231310;
        public static int rectangle_corner_background_green = 2131231311;
        public static int rectangle_corner_background_red = 2131231312;
        public static int rectangle_corner_background_white = 2131231313;
        public static int rectangle_with_stroke_grey = 2131231314;
        public static int ripple = 2131231315;
        public static int round_border_blue = 2131231316;
        public static int round_border_color_primary_dark = 2131231317;
        public static int round_border_green = 2131231318;
        public static int round_border_red = 2131231319;
        public static int round_corner_40dp_background_dark = 2131231320;
        public static int round_corner_40dp_background_white_top = 2131231321;
        public static int round_corner_5dp_background_dark = 2131231322;
        public static int round_corner_background_black = 2131231323;
        public static int round_corner_background_border = 2131231324;
        public static int round_corner_background_dark = 2131231325;
        public static int round_corner_background_excel_green = 2131231326;
        public static int round_corner_background_excel_light_green = 2131231327;
        public static int round_corner_background_fill_black = 2131231328;
        public static int round_corner_background_ghost_5dp_grey = 2131231329;
        public static int round_corner_background_ghost_5dp_primary_dark = 2131231330;
        public static int round_corner_background_ghost_5dp_primary_darkv2 = 2131231331;
        public static int round_corner_background_ghost_5dp_red = 2131231332;
        public static int round_corner_background_ghost_black = 2131231333;
        public static int round_corner_background_ghost_grey = 2131231334;
        public static int round_corner_background_ghost_light_grey = 2131231335;
        public static int round_corner_background_ghost_primary_dark = 2131231336;
        public static int round_corner_background_ghost_white = 2131231337;
        public static int round_corner_background_grey = 2131231338;
        public static int round_corner_background_grey_padding = 2131231339;
        public static int round_corner_background_grey_top = 2131231340;
        public static int round_corner_background_primary = 2131231341;
        public static int round_corner_background_white = 2131231342;
        public static int round_corner_background_white_25dp = 2131231343;
        public static int round_corner_background_white_top = 2131231344;
        public static int round_corner_background_white_top_40_radius = 2131231345;
        public static int round_corner_background_white_transparent = 2131231346;
        public static int round_corner_blue_background_with_shadow = 2131231347;
        public static int round_corner_light_grey = 2131231348;
        public static int round_corner_new_text_background = 2131231349;
        public static int round_corner_new_text_background_primary = 2131231350;
        public static int round_corner_semi_white_background = 2131231351;
        public static int round_corner_whit_curved_more = 2131231352;
        public static int round_corner_white_background = 2131231353;
        public static int round_top_corner_background_dark = 2131231354;
        public static int round_top_corner_background_primary = 2131231355;
        public static int round_top_corner_background_primary_dark = 2131231356;
        public static int rounded_background_primary = 2131231357;
        public static int rounded_corner_grey = 2131231358;
        public static int rounded_corner_light_green = 2131231359;
        public static int rounded_corner_light_grey = 2131231360;
        public static int rounded_corner_white = 2131231361;
        public static int rounded_grey_bg = 2131231362;
        public static int search_question_import = 2131231364;
        public static int shadow_circle = 2131231365;
        public static int shadow_grid = 2131231366;
        public static int shuffle_icon = 2131231367;
        public static int side_chart_icon_top = 2131231368;
        public static int silver_plan_background = 2131231369;
        /**
         * splash_image and splash_screen are two adjacent handles, 2131231370 and 2131231371.
         * style.SplashTheme is a third, separate resource in another holder.
         */
        public static int splash_image = 2131231370;
        public static int splash_screen = 2131231371;
        public static int spot_light_blue = 2131231372;
        public static int spot_light_white = 2131231373;
        public static int torrafen_logo = 2131231374;
        public static int three_star = 2131231376;
        public static int toolbar_torrafen_logo = 2131231377;
        public static int top_curved_primary_bg = 2131231380;
        public static int tour_drag = 2131231381;
        public static int twitter = 2131231382;
        public static int twitter_round_icon = 2131231383;
        public static int two_star = 2131231384;
        public static int underline_drawable = 2131231404;
        public static int video_play = 2131231405;
        public static int vip_icon = 2131231406;
        public static int youtube_round_icon = 2131231407;
        private drawable() {
        }
    }

    /**
     * View and action ids. A view lookup by one of these finds only a view that carries this exact
     * number in the current view tree, and returns null when none does. The action_ entries are
     * ids like the rest and are told apart from view ids only by their names.
     */
    public static final class id {
        /**
         * DYNAMIC_OPTION_ID (2131296260) and LinearLayout (2131296262) are the two upper-case
         * names and hold the lowest values here. Case is part of a Java name, so id.LinearLayout
         * and id.linearLayout (2131297135) are two different ids.
         */
        public static int DYNAMIC_OPTION_ID = 2131296260;
        public static int LinearLayout = 2131296262;
        public static int accountList = 2131296307;
        public static int account_exist_sign_in = 2131296308;
        /**
         * The eight action_ entries join two named screens in their names, but only the number is
         * stored. Renaming or removing one breaks every caller that refers to it at compile time,
         * not at run time.
         */
        public static int action_answers_list_to_individual_answers = 2131296313;
        public static int action_answers_list_to_search_answers = 2131296314;
        public static int action_question_wise_responses_to_individual_response = 2131296331;
        public static int action_responses_list_to_individual_response = 2131296332;
        public static int action_responses_list_to_search_response = 2131296333;
        public static int action_responses_overview_to_question_wise_responses = 2131296334;
        public static int action_search_answers_to_individual_answers = 2131296335;
        public static int action_search_response_to_individual_response = 2131296336;
        public static int add_collab = 2131296341;
        public static int add_filter = 2131296342;
        public static int add_question_btn = 2131296343;
        public static int agreement_container_parent = 2131296346;
        /**
         * answer_analyze_navigation here is 2131296356, while navigation.answer_analyze_navigation
         * is 2131755008. They are different resources, and since both are plain ints, passing the
         * wrong one compiles without error.
         */
        public static int answer_analyze_navigation = 2131296356;
        public static int answer_choice_option_icon = 2131296357;
        public static int answer_container = 2131296358;
        public static int answer_navigation = 2131296359;
        public static int answers_list = 2131296360;
        public static int appBarLayout = 2131296363;
        /**
         * apply here names a view (2131296364), while string.apply (2131951723) names text.
         * Setting a label with this one would not find any string.
         */
        public static int apply = 2131296364;
        public static int attached_image = 2131296368;
        public static int attached_image_container = 2131296369;
        public static int attachment_icon = 2131296370;
        public static int attachment_text = 2131296371;
        public static int backButton = 2131296377;
        public static int back_arrow = 2131296378;
        public static int badgeCount = 2131296379;
        public static int badge_frame_layout = 2131296380;
        public static int billedAnnually = 2131296392;
        public static int billedAnnuallyLayout = 2131296393;
        public static int billing_history_recyclerView = 2131296394;
        public static int bottomButton = 2131296398;
        public static int bottomNavigationView = 2131296399;
        public static int bottom_navigation = 2131296400;
        public static int bottom_options = 2131296401;
        public static int bottom_to_top = 2131296402;
        public static int btn_answer_filter = 2131296412;
        public static int btn_answer_search = 2131296413;
        public static int btn_attachment_camera = 2131296414;
        public static int btn_attachment_form_item = 2131296415;
        public static int btn_attachment_form_item_image = 2131296416;
        public static int btn_attachment_form_item_video = 2131296417;
        public static int btn_attachment_form_item_website = 2131296418;
        public static int btn_attachment_item_image = 2131296419;
        public static int btn_back_arrow = 2131296420;
        public static int btn_billing_history_features = 2131296421;
        public static int btn_builder_addFormItem = 2131296422;
        public static int btn_buy_responses = 2131296423;
        public static int btn_call_support = 2131296424;
        public static int btn_close = 2131296425;
        public static int btn_copy_link = 2131296426;
        public static int btn_delete_form_item = 2131296427;
        public static int btn_delete_form_section = 2131296428;
        public static int btn_drag_drop_form_item = 2131296429;
        public static int btn_drag_form_item = 2131296430;
        public static int btn_duplicate_form_item = 2131296431;
        public static int btn_embed_cardViewCopy = 2131296432;
        public static int btn_embed_close = 2131296433;
        public static int btn_embed_copy = 2131296434;
        public static int btn_embed_email = 2131296435;
        public static int btn_embed_facebook = 2131296436;
        public static int btn_embed_share = 2131296437;
        public static int btn_embed_sms = 2131296438;
        public static int btn_embed_twitter = 2131296439;
        public static int btn_embed_whatsapp = 2131296440;
        public static int btn_float = 2131296441;
        public static int btn_form_collaborate = 2131296442;
        public static int btn_form_collect_responses = 2131296443;
        public static int btn_form_collect_responses_root = 2131296444;
        public static int btn_form_delete = 2131296445;
        public static int btn_form_duplicate = 2131296446;
        public static int btn_form_edit = 2131296447;
        public static int btn_form_favourite = 2131296448;
        public static int btn_form_item_add_column = 2131296449;
        public static int btn_form_item_add_option = 2131296450;
        public static int btn_form_item_add_row = 2131296451;
        public static int btn_form_item_show_option = 2131296452;
        public static int btn_form_live_responses = 2131296453;
        public static int btn_form_offline_responses_sync = 2131296454;
        public static int btn_form_option_back = 2131296455;
        public static int btn_form_preview = 2131296456;
        public static int btn_form_responses = 2131296457;
        public static int btn_form_setting = 2131296458;
        public static int btn_form_share = 2131296459;
        public static int btn_form_share_exit = 2131296460;
        public static int btn_form_share_without_passcode = 2131296461;
        public static int btn_form_share_without_passcode_parent = 2131296462;
        public static int btn_form_success_copy = 2131296463;
        public static int btn_form_success_email = 2131296464;
        public static int btn_form_success_facebook = 2131296465;
        public static int btn_form_success_instagram = 2131296466;
        public static int btn_form_success_instagram_parent = 2131296467;
        public static int btn_form_success_share = 2131296468;
        public static int btn_form_success_sms = 2131296469;
        public static int btn_form_success_twitter = 2131296470;
        public static int btn_form_success_view = 2131296471;
        public static int btn_form_success_whatsapp = 2131296472;
        public static int btn_get_plan = 2131296473;
        public static int btn_leave_collaboration = 2131296474;
        public static int btn_mail_support = 2131296475;
        public static int btn_monthly = 2131296476;
        public static int btn_multiple_delete = 2131296477;
        public static int btn_notification_control = 2131296478;
        public static int btn_offline_response_add = 2131296479;
        public static int btn_offline_response_upload = 2131296480;
        public static int btn_premium_feature = 2131296481;
        public static int btn_qrcode_option_back = 2131296482;
        public static int btn_response_back = 2131296483;
        public static int btn_responses_add_ons = 2131296484;
        public static int btn_search = 2131296485;
        public static int btn_see_all_plan = 2131296486;
        public static int btn_share_as_image = 2131296487;
        public static int btn_share_as_text = 2131296488;
        public static int btn_share_summary_barchart = 2131296489;
        public static int btn_share_summary_piechart = 2131296490;
        public static int btn_share_summary_text = 2131296491;
        public static int btn_sort_summary = 2131296492;
        public static int btn_survey_heart_theme_back = 2131296493;
        public static int btn_torrafen_form_setting_back = 2131296494;
        public static int btn_view_plans = 2131296495;
        public static int btn_yearly = 2131296496;
        public static int builderFragment = 2131296497;
        public static int builderPreviewFragment = 2131296498;
        public static int builderThemesFragment = 2131296499;
        public static int button = 2131296500;
        public static int buttonAttachment = 2131296501;
        public static int buttonImport = 2131296502;
        public static int button_blank_form = 2131296504;
        public static int button_blank_quiz = 2131296505;
        public static int button_bottom_sheet_export_csv = 2131296506;
        public static int button_bottom_sheet_export_google_sheet = 2131296507;
        public static int button_bottom_sheet_export_pdf = 2131296508;
        public static int button_bottom_sheet_export_xlsx = 2131296509;
        public static int button_builder_question_change = 2131296510;
        public static int button_builder_setting_choose_theme = 2131296511;
        public static int button_builder_setting_logo = 2131296512;
        public static int button_close = 2131296513;
        public static int button_delete_account = 2131296514;
        public static int button_delete_all = 2131296515;
        public static int button_download_all = 2131296516;
        public static int button_downloaded_dialog_close = 2131296517;
        public static int button_downloaded_file_open = 2131296518;
        public static int button_downloaded_file_share = 2131296519;
        public static int button_draft = 2131296520;
        public static int button_feature_spot_light = 2131296521;
        public static int button_file_delete_all = 2131296522;
        public static int button_file_delete_download_all = 2131296523;
        public static int button_follow_us = 2131296524;
        public static int button_form_type_chooser = 2131296525;
        public static int button_general_form_type = 2131296526;
        public static int button_google_sheet_close = 2131296527;
        public static int button_google_sheet_copy_hyperlink = 2131296528;
        public static int button_google_sheet_disconnect = 2131296529;
        public static int button_google_sheet_open_ = 2131296530;
        public static int button_individual_evaluation_answer_view_next = 2131296531;
        public static int button_individual_evaluation_answer_view_previous = 2131296532;
        public static int button_individual_evaluation_cancel = 2131296533;
        public static int button_individual_evaluation_save_marks = 2131296534;
        public static int button_individual_evaluation_show_correct_answer = 2131296535;
        public static int button_inflate_logo_change = 2131296536;
        public static int button_inflate_logo_done = 2131296537;
        public static int button_language = 2131296538;
        public static int button_launch_faq_videos = 2131296539;
        public static int button_launch_feedback = 2131296540;
        public static int button_launch_privacy = 2131296541;
        public static int button_launch_quiz_templates = 2131296542;
        public static int button_launch_share_app = 2131296543;
        public static int button_launch_suveyheart_web = 2131296544;
        public static int button_launch_templates = 2131296545;
        public static int button_negative_picture_style_dialog = 2131296546;
        public static int button_positive_picture_style_dialog = 2131296547;
        public static int button_quiz_form_type = 2131296548;
        public static int button_quiz_quick_setting_cancel = 2131296549;
        public static int button_quiz_quick_setting_save = 2131296550;
        public static int button_quiz_time_picker_cancel = 2131296551;
        public static int button_quiz_time_picker_ok = 2131296552;
        public static int button_response_delete = 2131296553;
        public static int button_response_view_next = 2131296554;
        public static int button_response_view_previous = 2131296555;
        public static int button_results_publish_close = 2131296556;
        public static int button_snack_bar_close = 2131296557;
        public static int button_summary_view_others = 2131296558;
        public static int button_survey_heart_individual_response = 2131296559;
        public static int button_torrafen_form_setting_preview = 2131296560;
        public static int button_torrafen_form_setting_submit = 2131296561;
        public static int button_usage_details = 2131296562;
        /**
         * cardView, cardView2 and cardView3 hold 2131296567 to 2131296569. Only these three exist
         * in the run, so a loop that builds their names cannot go past 3.
         */
        public static int cardView = 2131296567;
        public static int cardView2 = 2131296568;
        public static int cardView3 = 2131296569;
        public static int cardViewBack = 2131296570;
        public static int cardViewCopy = 2131296571;
        public static int cardViewImport = 2131296572;
        public static int cardViewImport_form_question = 2131296573;
        public static int cardView_collab = 2131296574;
        public static int card_rating_message = 2131296576;
        public static int card_view_container = 2131296578;
        public static int card_view_question_container = 2131296579;
        public static int categorySpinner = 2131296581;
        public static int centerLabel = 2131296585;
        /**
         * checkBox (2131296591) and check_box (2131296592) differ only in spelling and are not
         * interchangeable. string.check_box (2131951774) is a third value, unrelated to either.
         */
        public static int checkBox = 2131296591;
        public static int check_box = 2131296592;
        /**
         * checkbox_allow_response_edit (2131296594) and checkbox_allow_response_edite (2131296595)
         * are two distinct ids. A lookup with either one finds only the view that carries that
         * exact id.
         */
        public static int checkbox_allow_response_edit = 2131296594;
        public static int checkbox_allow_response_edite = 2131296595;
        /**
         * The checkbox_..._form and checkbox_..._quiz twins hold separate ids. Code that serves
         * both form and quiz screens must pick the twin for the screen it is on.
         */
        public static int checkbox_closing_schedule_form = 2131296596;
        public static int checkbox_closing_schedule_quiz = 2131296597;
        public static int checkbox_collect_email = 2131296598;
        public static int checkbox_collect_email_quiz = 2131296599;
        /**
         * confirmation_message here is a view id, not the text. The matching words come from
         * string.confirmation_message (2131951824), a different number.
         */
        public static int checkbox_confirmation_message = 2131296600;
        public static int checkbox_estimated_time = 2131296601;
        public static int checkbox_opening_schedule_form = 2131296602;
        public static int checkbox_opening_schedule_quiz = 2131296603;
        public static int checkbox_question_count = 2131296604;
        public static int checkbox_redirect_to_web_page = 2131296605;
        public static int checkbox_redirect_to_web_page_quiz = 2131296606;
        public static int checkbox_torrafen_limit_response = 2131296607;
        public static int checkbox_torrafen_number_question = 2131296608;
        public static int checkbox_torrafen_publish_date = 2131296609;
        public static int checkbox_torrafen_question_mark = 2131296610;
        public static int checkbox_torrafen_quiz_duration = 2131296611;
        public static int checkbox_torrafen_show_correct_answer = 2131296612;
        public static int checkbox_torrafen_show_logo = 2131296613;
        public static int checkbox_torrafen_shuffle_question = 2131296614;
        public static int checkbox_torrafen_user_info_1 = 2131296615;
        public static int checkbox_torrafen_user_info_2 = 2131296616;
        public static int checkbox_torrafen_user_info_3 = 2131296617;
        public static int checkbox_torrafen_view_summary = 2131296618;
        public static int checkbox_torrafen_welcome_page = 2131296619;
        public static int child_root_schedule_form = 2131296621;
        public static int child_root_schedule_quiz = 2131296622;
        public static int circular_progress_percentage = 2131296625;
        public static int circular_progress_score_list = 2131296626;
        public static int circular_progress_score_summary_percentage = 2131296627;
        public static int circular_progress_score_value = 2131296628;
        public static int clearAllContainer = 2131296629;
        /**
         * close, close_alert, close_attachment_icon, close_button and close_imageView hold five
         * different ids, 2131296634 to 2131296638. A click handler tied to one does not fire for
         * views carrying the others.
         */
        public static int close = 2131296634;
        public static int close_alert = 2131296635;
        public static int close_attachment_icon = 2131296636;
        public static int close_button = 2131296637;
        public static int close_imageView = 2131296638;
        public static int collaborator_permission = 2131296640;
        public static int collapseToolbar = 2131296642;
        public static int confirmation_message_parent_layout = 2131296652;
        public static int confirmation_message_text_input = 2131296653;
        public static int connect_button = 2131296654;
        public static int constraintDown = 2131296656;
        public static int constraintLayout = 2131296657;
        public static int constraintLayout2 = 2131296658;
        public static int constraintLayoutGeneral = 2131296659;
        public static int constraintLayoutQuestion = 2131296660;
        public static int constraintLayoutResponses = 2131296661;
        public static int constraintLayoutResults = 2131296662;
        public static int constraintQuota = 2131296663;
        public static int constraintResponseCount = 2131296664;
        public static int constraintUp = 2131296665;
        public static int container = 2131296666;
        public static int container_column = 2131296667;
        public static int container_column_option = 2131296668;
        public static int container_multiple_choice_option = 2131296669;
        public static int container_multiple_choice_option_parent = 2131296670;
        public static int container_publish_success_screen = 2131296671;
        public static int container_row = 2131296672;
        public static int container_row_option = 2131296673;
        public static int container_success_screen = 2131296674;
        public static int coordinatorLayout = 2131296682;
        public static int coordinatorLayout2 = 2131296683;
        public static int coordinator_layout = 2131296684;
        /**
         * copyLink, copyLinkText and copy_link_text (2131296685 to 2131296687) are three distinct
         * ids that differ only in naming style. Each one finds only its own view.
         */
        public static int copyLink = 2131296685;
        public static int copyLinkText = 2131296686;
        public static int copy_link_text = 2131296687;
        public static int countryCode = 2131296690;
        public static int countryFlag = 2131296691;
        public static int countryName = 2131296692;
        public static int create_new_form_text = 2131296694;
        public static int create_new_quiz_text = 2131296695;
        public static int cropImage = 2131296696;
        /**
         * currency_sign here (2131296697) names a view, while string.currency_sign (2131951857)
         * names the symbol text. The two are not interchangeable.
         */
        public static int currency_sign = 2131296697;
        public static int current_plan_container = 2131296699;
        public static int customDropDownCardView = 2131296701;
        public static int customTextView = 2131296703;
        public static int custom_thank_you_message_icon = 2131296704;
        public static int custom_thank_you_message_parent_layout = 2131296705;
        public static int date_spinner = 2131296709;
        public static int delete_imageview = 2131296714;
        public static int delete_text = 2131296715;
        /**
         * description (2131296718) and string.description (2131951911) share a name but not a
         * value. A view lookup needs this one, and a text lookup needs the string one.
         */
        public static int description = 2131296718;
        public static int description_response_add_on = 2131296719;
        public static int dialCodeContainer = 2131296725;
        public static int divider_round_select = 2131296734;
        public static int dotIndicatorView = 2131296735;
        public static int downloadProgress = 2131296736;
        public static int download__text = 2131296737;
        public static int drag_handle = 2131296746;
        public static int drag_handle_icon = 2131296747;
        public static int drop_down_icon = 2131296748;
        public static int edit_text = 2131296756;
        public static int edt_correct_answer_text = 2131296758;
        public static int edt_correct_answer_text_container = 2131296759;
        public static int edt_custom_marks = 2131296760;
        public static int edt_custom_thank_you_message_text = 2131296761;
        public static int edt_email_container = 2131296762;
        public static int edt_email_text = 2131296763;
        public static int edt_form_compose_description = 2131296764;
        public static int edt_form_compose_title = 2131296765;
        public static int edt_form_item_attachment_link = 2131296766;
        public static int edt_form_item_hint = 2131296767;
        public static int edt_form_item_multiple_choice_option = 2131296768;
        public static int edt_form_item_question_title = 2131296769;
        public static int edt_form_item_section_description = 2131296770;
        public static int edt_form_item_section_title = 2131296771;
        public static int edt_help_container = 2131296772;
        public static int edt_help_text = 2131296773;
        public static int edt_individual_evaluation_custom_marks = 2131296774;
        public static int edt_mobile_container = 2131296775;
        public static int edt_mobile_text = 2131296776;
        public static int edt_subscription_container = 2131296777;
        public static int edt_subscription_text = 2131296778;
        public static int edt_torrafen_user_info_1 = 2131296779;
        public static int edt_torrafen_user_info_2 = 2131296780;
        public static int edt_torrafen_user_info_3 = 2131296781;
        public static int edt_toolbar_search = 2131296782;
        public static int edt_welcome_page_start_button_text = 2131296783;
        public static int emailText = 2131296785;
        public static int emailTextContainer = 2131296786;
        public static int email_container = 2131296787;
        public static int email_id = 2131296788;
        public static int embed_linearLayout8 = 2131296790;
        public static int embed_page_link = 2131296791;
        public static int error_text = 2131296797;
        public static int export_response = 2131296802;
        public static int favourite_text = 2131296804;
        public static int file_delete_file_view_recyclerView = 2131296805;
        public static int file_delete_folder_view_container = 2131296806;
        public static int file_delete_folder_view_recyclerView = 2131296807;
        public static int file_delete_selected_item_count = 2131296808;
        public static int file_delete_text_container = 2131296809;
        public static int file_folder_view = 2131296810;
        public static int file_folder_view_folder_name = 2131296811;
        public static int file_form_created_date = 2131296812;
        public static int file_name = 2131296813;
        public static int file_size_and_date = 2131296814;
        public static int file_view_folder_size = 2131296815;
        public static int fillBar = 2131296817;
        /**
         * fill_all here (2131296818) differs from string.fill_all (2131951989). Likewise,
         * add_filter here (2131296342) differs from string.add_filter (2131951666).
         */
        public static int fill_all = 2131296818;
        public static int filterByQuestionLayout = 2131296822;
        public static int filter_operation_spinner = 2131296823;
        public static int filter_question_title = 2131296824;
        public static int filters_count_icon = 2131296825;
        public static int folder_image = 2131296840;
        public static int forget_password = 2131296847;
        public static int formBuilderFragment = 2131296853;
        /**
         * form_builder_navigation here (2131296854) differs from
         * navigation.form_builder_navigation (2131755010). Only the navigation holder's value
         * names the graph resource.
         */
        public static int form_builder_navigation = 2131296854;
        public static int form_status_response_screen = 2131296855;
        public static int form_status_response_screen_parent = 2131296856;
        public static int form_storage_view = 2131296857;
        public static int form_title = 2131296858;
        public static int fragment_container = 2131296859;
        public static int fragment_form_dashboard = 2131296861;
        public static int fragment_more_dashboard = 2131296862;
        public static int fragment_quiz_dashboard = 2131296863;
        public static int fragment_shared_dashboard = 2131296864;
        /**
         * from_date (2131296865) and to_date (2131297883) here differ from string.from_date
         * (2131952032) and string.to_date (2131952700). The view ids and the label text ids cannot
         * be swapped.
         */
        public static int from_date = 2131296865;
        public static int googleUser = 2131296872;
        public static int google_sheet_add_user_icon = 2131296873;
        public static int google_sheet_add_user_name = 2131296874;
        public static int google_sheet_add_user_text = 2131296875;
        public static int google_sheet_alert_feedback_response = 2131296876;
        public static int google_sheet_choose_account_close_button = 2131296877;
        public static int google_sheet_choose_account_text = 2131296878;
        public static int google_sheet_connected_right_mark = 2131296879;
        public static int google_sheet_connected_successfully_text = 2131296880;
        public static int google_sheet_connected_text = 2131296881;
        public static int google_sheet_copy_hyperlink_icon = 2131296882;
        public static int google_sheet_disconnected_alert_icon = 2131296883;
        public static int google_sheet_disconnected_icon = 2131296884;
        public static int google_sheet_divider = 2131296885;
        public static int google_sheet_feedback_text = 2131296886;
        public static int google_sheet_hyper_link_text = 2131296887;
        public static int google_sheet_open_icon = 2131296888;
        public static int google_sheet_open_text = 2131296889;
        public static int google_sheet_share_layout = 2131296890;
        public static int google_sheet_svg_icon = 2131296891;
        public static int google_sheet_text_input_layout = 2131296892;
        public static int gridParentView = 2131296895;
        public static int grid_container = 2131296896;
        public static int gridview_survey_heart_image_selection = 2131296897;
        public static int guideline = 2131296901;
        public static int guideline1 = 2131296902;
        public static int header_layout = 2131296903;
        public static int header_title = 2131296904;
        public static int ic_close = 2131296912;
        public static int icon_chevron = 2131296914;
        public static int imageBack = 2131296921;
        public static int imageContainer = 2131296922;
        public static int imageDown = 2131296923;
        public static int imagePictureQT = 2131296924;
        public static int imageUp = 2131296925;
        /**
         * The imageView run follows the text order of the names, not their numeric suffix.
         * imageView is 2131296926, imageView10 is 2131296927, imageView19 is 2131296936 and
         * imageView2 is 2131296937. A loop that adds the suffix to imageView's value would reach
         * the wrong view, so each one must be named by its field.
         */
        public static int imageView = 2131296926;
        public static int imageView10 = 2131296927;
        public static int imageView11 = 2131296928;
        public static int imageView12 = 2131296929;
        public static int imageView13 = 2131296930;
        public static int imageView14 = 2131296931;
        public static int imageView15 = 2131296932;
        public static int imageView16 = 2131296933;
        public static int imageView17 = 2131296934;
        public static int imageView18 = 2131296935;
        public static int imageView19 = 2131296936;
        public static int imageView2 = 2131296937;
        public static int imageView20 = 2131296938;
        public static int imageView21 = 2131296939;
        public static int imageView22 = 2131296940;
        public static int imageView23 = 2131296941;
        public static int imageView24 = 2131296942;
        public static int imageView25 = 2131296943;
        public static int imageView26 = 2131296944;
        public static int imageView27 = 2131296945;
        public static int imageView28 = 2131296946;
        public static int imageView29 = 2131296947;
        public static int imageView3 = 2131296948;
        public static int imageView30 = 2131296949;
        public static int imageView31 = 2131296950;
        public static int imageView32 = 2131296951;
        public static int imageView33 = 2131296952;
        public static int imageView34 = 2131296953;
        public static int imageView35 = 2131296954;
        public static int imageView36 = 2131296955;
        public static int imageView37 = 2131296956;
        public static int imageView38 = 2131296957;
        public static int imageView4 = 2131296958;
        public static int imageView5 = 2131296959;
        public static int imageView6 = 2131296960;
        public static int imageView7 = 2131296961;
        public static int imageView8 = 2131296962;
        public static int imageView9 = 2131296963;
        public static int imageViewAdd = 2131296964;
        public static int imageViewBack = 2131296965;
        public static int imageViewBanner = 2131296966;
        public static int imageViewClose = 2131296967;
        public static int imageViewCrownCall = 2131296968;
        public static int imageViewCrownMail = 2131296969;
        public static int imageViewDown = 2131296970;
        public static int imageViewErrorSpreadSheet = 2131296971;
        public static int imageViewFacebook = 2131296972;
        public static int imageViewGmailLogin = 2131296973;
        public static int imageViewIcon = 2131296974;
        public static int imageViewInstagram = 2131296975;
        public static int imageViewLinkedIn = 2131296976;
        public static int imageViewNoResult = 2131296977;
        public static int imageViewPercentage = 2131296978;
        public static int imageViewPieTop = 2131296979;
        public static int imageViewSideBar = 2131296980;
        public static int imageViewSignature = 2131296981;
        public static int imageViewSpreadSheet = 2131296982;
        public static int imageViewTick = 2131296983;
        public static int imageViewTwitter = 2131296984;
        public static int imageViewYoutube = 2131296985;
        /**
         * The four password-rule marks imageView_1Capital, imageView_1Number, imageView_1Special
         * and imageView_8Char hold 2131296986 to 2131296989. The matching textView_ ids
         * (2131297840 to 2131297843) and strings atleast_1capital to atleast_8char (2131951727 to
         * 2131951730) come in the same order, though all three sets are separate handles.
         */
        public static int imageView_1Capital = 2131296986;
        public static int imageView_1Number = 2131296987;
        public static int imageView_1Special = 2131296988;
        public static int imageView_8Char = 2131296989;
        public static int imageView_delete = 2131296990;
        public static int imageView_error = 2131296991;
        public static int imageView_generalTop = 2131296992;
        public static int imageView_question = 2131296993;
        public static int imageView_response_1 = 2131296994;
        public static int imageView_response_2 = 2131296995;
        public static int imageView_responses = 2131296996;
        public static int imageView_result = 2131296997;
        public static int image_attachment = 2131296998;
        public static int image_logic = 2131297000;
        public static int image_picture_style_dialog = 2131297001;
        public static int image_progress = 2131297002;
        public static int image_shuffle = 2131297004;
        public static int image_value = 2131297005;
        public static int image_view = 2131297006;
        public static int img_account_info = 2131297012;
        public static int img_account_info_contianer = 2131297013;
        public static int img_account_info_owner = 2131297014;
        public static int img_account_info_owner2 = 2131297015;
        public static int img_answer_evaluated_status_icon = 2131297016;
        public static int img_box_animation = 2131297017;
        public static int img_builder_setting_theme_preview = 2131297018;
        public static int img_downloaded_file_format = 2131297019;
        public static int img_fav_circle = 2131297020;
        public static int img_favourite = 2131297021;
        public static int img_form_control_header_image = 2131297022;
        public static int img_form_item_attachment_close = 2131297023;
        public static int img_form_item_attachment_link = 2131297024;
        public static int img_form_item_attachment_video_icon = 2131297025;
        public static int img_form_item_attachment_web_link_preview = 2131297026;
        public static int img_form_item_icon = 2131297027;
        public static int img_form_item_multiple_choice_option_delete = 2131297028;
        public static int img_form_item_multiple_choice_option_icon = 2131297029;
        public static int img_form_web_link_preview = 2131297030;
        public static int img_form_web_link_preview_quiz = 2131297031;
        public static int img_grid_image = 2131297032;
        public static int img_grid_image_add = 2131297033;
        public static int img_grid_image_delete = 2131297034;
        public static int img_individual_answer_mark_edit_icon = 2131297035;
        public static int img_individual_evaluation_answer_show_hide_icon = 2131297036;
        public static int img_inflate_embed_html_icon = 2131297037;
        public static int img_inflate_logo_image = 2131297038;
        public static int img_inflate_menu_icon = 2131297039;
        public static int img_long_press_selection = 2131297040;
        public static int img_notification = 2131297041;
        public static int img_picture_choice_answer = 2131297042;
        public static int img_picture_choice_answer_correct_answer = 2131297043;
        public static int img_published_status_icon = 2131297044;
        public static int img_quiz_answer_evaluated_status_icon = 2131297045;
        public static int img_quiz_correct_answer_selected = 2131297046;
        public static int img_remove_attachment = 2131297047;
        public static int img_round_select_icon = 2131297048;
        public static int img_share_collab = 2131297049;
        public static int img_sort = 2131297050;
        public static int img_toolbar_long_press_back = 2131297051;
        public static int img_toolbar_long_press_delete_forms = 2131297052;
        public static int img_toolbar_navigation = 2131297053;
        public static int img_toolbar_press_fav_forms = 2131297054;
        public static int img_toolbar_search = 2131297055;
        public static int importTextView = 2131297057;
        public static int indexText = 2131297060;
        public static int individualCard = 2131297061;
        public static int individual_answers = 2131297062;
        public static int individual_response = 2131297063;
        /**
         * invalid_email here (2131297065) is a view id, while string.invalid_email (2131952080) is
         * the message. Likewise, password_dont_match (2131297392) differs from
         * string.password_dont_match (2131952339).
         */
        public static int invalid_email = 2131297065;
        public static int invalid_password = 2131297066;
        public static int item_Button = 2131297070;
        public static int iv_close = 2131297072;
        public static int lastEditedLinearLayout = 2131297077;
        public static int last_edited_by = 2131297078;
        /**
         * launch_navigation here (2131297079) differs from navigation.launch_navigation
         * (2131755012). The navigation holder's value is the one that names a graph.
         */
        public static int launch_navigation = 2131297079;
        public static int layout_card = 2131297082;
        public static int layout_collaborate = 2131297083;
        public static int layout_container_form_control_toolbar = 2131297084;
        public static int layout_container_responses = 2131297085;
        public static int layout_container_summary_response = 2131297086;
        public static int layout_coordinator_form_control_parent = 2131297087;
        public static int layout_coordinator_quiz_settings = 2131297088;
        public static int layout_custom_date = 2131297089;
        public static int layout_default_tool_bar_container = 2131297090;
        public static int layout_download_done_container = 2131297091;
        public static int layout_download_progress_container = 2131297092;
        public static int layout_filter = 2131297093;
        public static int layout_form_control_container = 2131297094;
        public static int layout_form_control_fragment_container = 2131297095;
        public static int layout_form_control_parent = 2131297096;
        public static int layout_form_control_toolbar = 2131297097;
        public static int layout_form_open_title = 2131297098;
        public static int layout_form_response_title = 2131297099;
        public static int layout_form_responses1 = 2131297100;
        public static int layout_form_responses2 = 2131297101;
        public static int layout_grid_text_container = 2131297102;
        public static int layout_home_container = 2131297103;
        public static int layout_long_press_guide = 2131297104;
        public static int layout_multiple_delete_tool_bar_container = 2131297105;
        public static int layout_relative_builder_root = 2131297106;
        public static int layout_response_swipe_guide = 2131297107;
        public static int layout_spinner_survey_heart_individual_question = 2131297110;
        public static int layout_summary_barChart = 2131297111;
        public static int layout_summary_barchat_container = 2131297112;
        public static int layout_summary_legend_pie_chart = 2131297113;
        public static int layout_summary_pieChart = 2131297114;
        public static int layout_summary_piechart_container = 2131297115;
        public static int layout_summary_result_container = 2131297116;
        public static int layout_summary_results = 2131297117;
        public static int layout_summary_text_container = 2131297118;
        public static int layout_survey_heart_builder_preview = 2131297119;
        public static int layout_survey_heart_summary_responses = 2131297120;
        public static int layout_survey_heart_theme_toolbar = 2131297121;
        public static int layout_tool_bar = 2131297122;
        public static int leftLabel = 2131297124;
        public static int left_to_right = 2131297126;
        /**
         * limit_reached (2131297129) names a view and is separate from string.limit_reached
         * (2131952103) and layout.limit_reached_view (2131493120). Each of the three holders needs
         * its own field.
         */
        public static int limit_reached = 2131297129;
        public static int line_horizontal_summary_result = 2131297132;
        public static int line_view = 2131297133;
        public static int linear = 2131297134;
        /**
         * linearLayout follows the same name order as imageView. linearLayout is 2131297135,
         * linearLayout10 to linearLayout17 are 2131297136 to 2131297143, and linearLayout2 to
         * linearLayout9 are 2131297144 to 2131297151. The suffix gives no offset from the base
         * value.
         */
        public static int linearLayout = 2131297135;
        public static int linearLayout10 = 2131297136;
        public static int linearLayout11 = 2131297137;
        public static int linearLayout12 = 2131297138;
        public static int linearLayout13 = 2131297139;
        public static int linearLayout14 = 2131297140;
        public static int linearLayout15 = 2131297141;
        public static int linearLayout16 = 2131297142;
        public static int linearLayout17 = 2131297143;
        public static int linearLayout2 = 2131297144;
        public static int linearLayout3 = 2131297145;
        public static int linearLayout4 = 2131297146;
        public static int linearLayout5 = 2131297147;
        public static int linearLayout6 = 2131297148;
        public static int linearLayout7 = 2131297149;
        public static int linearLayout8 = 2131297150;
        public static int linearLayout9 = 2131297151;
        public static int linearLayoutAddAccount = 2131297152;
        public static int linearLayoutAds = 2131297153;
        public static int linearLayoutImage = 2131297154;
        public static int linearLayoutLink = 2131297155;
        public static int linearLayoutMobileContainer = 2131297156;
        public static int linearLayoutOnCall = 2131297157;
        public static int linearLayoutResponseAddOns = 2131297158;
        public static int linearLayoutResponseEdit = 2131297159;
        public static int linearLayoutText = 2131297160;
        public static int linear_dots = 2131297161;
        public static int linear_label = 2131297162;
        public static int linear_layout_answer_evaluated_status_container = 2131297163;
        public static int linear_layout_answer_info_container = 2131297164;
        public static int linear_layout_answer_sort_container = 2131297165;
        public static int linear_layout_attachment_container = 2131297166;
        public static int linear_layout_attachment_web_container = 2131297167;
        public static int linear_layout_container = 2131297168;
        public static int linear_layout_correct_answer_selection_container = 2131297169;
        public static int linear_layout_custom_marks_container = 2131297170;
        public static int linear_layout_custom_thank_you_message = 2131297171;
        public static int linear_layout_custom_thank_you_message_container = 2131297172;
        public static int linear_layout_estimated_time = 2131297173;
        public static int linear_layout_evaluated_status_container = 2131297174;
        public static int linear_layout_form_item_answer_container = 2131297175;
        public static int linear_layout_form_loading_animation = 2131297176;
        public static int linear_layout_form_mode_preview = 2131297177;
        public static int linear_layout_form_title_bar = 2131297178;
        public static int linear_layout_individual_evaluation_container = 2131297179;
        public static int linear_layout_long_press_toolbar = 2131297180;
        public static int linear_layout_number_question = 2131297181;
        public static int linear_layout_offline_response_count_container = 2131297182;
        public static int linear_layout_pending_info_container = 2131297183;
        public static int linear_layout_question_card_container = 2131297184;
        public static int linear_layout_question_card_container_parent = 2131297185;
        public static int linear_layout_question_control_container = 2131297186;
        public static int linear_layout_question_count = 2131297187;
        public static int linear_layout_question_mark = 2131297188;
        public static int linear_layout_question_parent = 2131297189;
        public static int linear_layout_quiz_evaluated_status_container = 2131297190;
        public static int linear_layout_quiz_published_status_container = 2131297191;
        public static int linear_layout_redirect_to_web_container = 2131297192;
        public static int linear_layout_redirect_to_web_container_quiz = 2131297193;
        public static int linear_layout_redirect_to_web_page = 2131297194;
        public static int linear_layout_redirect_to_web_page_quiz = 2131297195;
        public static int linear_layout_schedule_form = 2131297196;
        public static int linear_layout_schedule_form_child_2 = 2131297197;
        public static int linear_layout_schedule_quiz = 2131297198;
        public static int linear_layout_score_card_container = 2131297199;
        public static int linear_layout_score_denomination = 2131297200;
        public static int linear_layout_shuffle_question = 2131297201;
        public static int linear_layout_start_button_text_container = 2131297202;
        public static int linear_layout_switch_form_other_option_container = 2131297203;
        public static int linear_layout_url_container = 2131297204;
        public static int linear_layout_url_container_quiz = 2131297205;
        public static int linear_layout_view_response = 2131297206;
        public static int linear_layout_welcome_page = 2131297207;
        public static int linear_progress_individual_response_launch = 2131297208;
        public static int linear_quiz_individual_answer_mark = 2131297209;
        public static int linear_snack_bar = 2131297210;
        public static int linear_text = 2131297211;
        public static int listView_form_responses = 2131297213;
        public static int listView_forms_draft = 2131297214;
        public static int listView_inflate_form_items = 2131297215;
        public static int listView_inflate_form_items_grid = 2131297216;
        public static int listView_inflate_question_card_items = 2131297217;
        public static int listView_summary_responses = 2131297218;
        public static int listview_notifications = 2131297220;
        public static int loadingLayout = 2131297221;
        public static int lock_response_edit_image = 2131297223;
        public static int logic_container = 2131297224;
        public static int logic_question_id = 2131297225;
        public static int logoProgress = 2131297226;
        public static int logo_image = 2131297227;
        public static int main = 2131297230;
        public static int manage_storage = 2131297231;
        public static int messageText = 2131297261;
        public static int monthText = 2131297273;
        public static int myFrame = 2131297305;
        public static int nav_builder_fragment = 2131297306;
        public static int nav_launch_fragment = 2131297309;
        public static int nav_response_fragment = 2131297310;
        /**
         * navigation_individual, navigation_overview, navigation_publish, navigation_questions and
         * navigation_summary are consecutive ids 2131297318 to 2131297322 in name order. Their
         * order here says nothing about the order in which they appear on screen.
         */
        public static int navigation_individual = 2131297318;
        public static int navigation_overview = 2131297319;
        public static int navigation_publish = 2131297320;
        public static int navigation_questions = 2131297321;
        public static int navigation_summary = 2131297322;
        public static int new_text = 2131297326;
        public static int new_text_embed_html = 2131297327;
        public static int noDataContainer = 2131297328;
        public static int noFormContainer = 2131297329;
        public static int noQuizContainer = 2131297330;
        public static int noResultFoundContainer = 2131297331;
        /**
         * no_account_found here (2131297334) differs from string.no_account_found (2131952270).
         * Likewise, new_text (2131297326) differs from string.new_text (2131952267).
         */
        public static int no_account_found = 2131297334;
        public static int no_account_found_sign_up = 2131297335;
        public static int no_notification_container = 2131297336;
        public static int notification_container = 2131297341;
        public static int option_container = 2131297365;
        public static int option_number = 2131297366;
        public static int option_spinner = 2131297367;
        public static int ownerEmail = 2131297371;
        public static int ownerEmail2 = 2131297372;
        public static int pageLink = 2131297374;
        public static int pagerTitleStrip_title_txt = 2131297375;
        public static int parentContainer = 2131297378;
        public static int passcode_Text = 2131297382;
        public static int passcode_Text_quiz = 2131297383;
        public static int passcode_child_container = 2131297384;
        public static int passcode_child_container_quiz = 2131297385;
        public static int passcode_copy = 2131297386;
        public static int passcode_copy_quiz = 2131297387;
        public static int passcode_parent_container = 2131297388;
        public static int passcode_parent_container_quiz = 2131297389;
        /**
         * password here (2131297390) is a view id, and string.password (2131952335) is the label
         * text; reading text through this id would not resolve.
         */
        public static int password = 2131297390;
        public static int password_container = 2131297391;
        public static int password_dont_match = 2131297392;
        public static int password_generate_button = 2131297393;
        public static int password_generate_button_quiz = 2131297394;
        public static int password_protect_checkbox_form = 2131297395;
        public static int password_protect_checkbox_quiz = 2131297396;
        public static int password_text = 2131297397;
        public static int password_validations = 2131297399;
        public static int payment_description_text = 2131297402;
        public static int payment_header_text = 2131297403;
        public static int percentage_text = 2131297406;
        public static int picture_choice_card_view = 2131297407;
        public static int picture_choice_card_view_correct_answer_container = 2131297408;
        public static int picture_choice_response_answer = 2131297409;
        public static int picture_choice_response_parent_container = 2131297410;
        public static int picture_qt_option_delete = 2131297411;
        public static int planName = 2131297413;
        public static int planPrice = 2131297414;
        public static int planUpgradeView = 2131297415;
        /**
         * Each plan_ feature row has a view id and a matching _text id, for example
         * plan_custom_thank_you (2131297416) and plan_custom_thank_you_text (2131297417).
         * string.plan_custom_thank_you (2131952375) is yet another value with the same base name.
         */
        public static int plan_custom_thank_you = 2131297416;
        public static int plan_custom_thank_you_text = 2131297417;
        public static int plan_custom_theme = 2131297418;
        public static int plan_custom_theme_text = 2131297419;
        public static int plan_email_support = 2131297420;
        public static int plan_email_support_text = 2131297421;
        public static int plan_file_upload = 2131297422;
        public static int plan_file_upload_text = 2131297423;
        public static int plan_image_attachment = 2131297424;
        public static int plan_image_attachment_text = 2131297425;
        public static int plan_logic_jump = 2131297426;
        public static int plan_logic_jump_text = 2131297427;
        public static int plan_on_call_support = 2131297428;
        public static int plan_on_call_support_text = 2131297429;
        public static int plan_remove_ads = 2131297430;
        public static int plan_remove_ads_text = 2131297431;
        public static int plan_remove_branding = 2131297432;
        public static int plan_remove_branding_text = 2131297433;
        public static int plan_response_count = 2131297434;
        public static int plan_response_count_text = 2131297435;
        public static int plan_response_edit = 2131297436;
        public static int plan_response_edit_text = 2131297437;
        public static int plan_storage_text = 2131297438;
        public static int plan_storage_view = 2131297439;
        public static int plan_text = 2131297440;
        public static int play_button = 2131297441;
        public static int policy_Container = 2131297442;
        public static int premium_badge = 2131297445;
        public static int premium_plan_back_button = 2131297446;
        public static int previewFragment = 2131297448;
        public static int price_response_add_on = 2131297449;
        public static int pricingLinkText = 2131297450;
        public static int progressContainer = 2131297452;
        public static int progressContainerCall = 2131297453;
        public static int progressText = 2131297454;
        public static int progress_circular_form_item_attachment = 2131297456;
        public static int progress_circular_image_selection_dialog = 2131297457;
        public static int progress_circular_launch = 2131297458;
        public static int progress_circular_logo = 2131297459;
        public static int progress_circular_summary_results = 2131297460;
        public static int progress_circular_templates = 2131297461;
        public static int progress_individual_response_launch = 2131297463;
        public static int progress_linear = 2131297464;
        public static int progress_preview_animation = 2131297465;
        public static int questionRoot = 2131297466;
        public static int questionSelection = 2131297467;
        public static int question_description = 2131297468;
        public static int question_description_button = 2131297469;
        public static int question_description_edit_test = 2131297470;
        public static int question_description_text_view = 2131297471;
        public static int question_spinner = 2131297472;
        public static int question_title = 2131297473;
        public static int question_view_layout = 2131297474;
        public static int question_wise_responses = 2131297475;
        public static int quizBuilderFragment = 2131297476;
        public static int quizPreviewFragment = 2131297477;
        public static int quizSettingsFragment = 2131297478;
        public static int quizSubmit = 2131297479;
        public static int quizThemesFragment = 2131297480;
        public static int quiz_correct_answer_image = 2131297481;
        public static int quiz_drop_down_icon = 2131297482;
        public static int quiz_status_parent = 2131297483;
        public static int quiz_status_text = 2131297484;
        public static int quiz_storage_view = 2131297485;
        public static int quiz_toolbar_press_fav_forms = 2131297486;
        public static int radial = 2131297487;
        public static int recycle_view_auto_complete = 2131297491;
        public static int recycle_view_form_response_view = 2131297492;
        public static int recyclerView = 2131297493;
        public static int recyclerViewCollaborate = 2131297494;
        public static int recyclerViewPicture = 2131297495;
        public static int recycler_dashboard_forms = 2131297496;
        public static int recycler_dashboard_quizzes = 2131297497;
        public static int recycler_filter_operations = 2131297498;
        public static int recycler_view = 2131297499;
        public static int recycler_view_form_questions = 2131297500;
        public static int recycler_view_option_list = 2131297501;
        public static int recycler_view_plans = 2131297502;
        public static int recycler_view_templates = 2131297503;
        public static int redirect_premium_icon = 2131297504;
        public static int redirect_premium_icon_quiz = 2131297505;
        /**
         * refresh (2131297506) and string.refresh (2131952456) share a name but name different
         * resources.
         */
        public static int refresh = 2131297506;
        public static int relativeLayout = 2131297507;
        public static int relativeRoot = 2131297508;
        public static int relative_form_item_attachment_parent = 2131297509;
        public static int removeLogic = 2131297510;
        public static int resendContainter = 2131297512;
        public static int resend_text = 2131297513;
        public static int responseEditContainer = 2131297514;
        public static int responseHolder = 2131297515;
        public static int responseQuotaLayout = 2131297516;
        public static int response_add_on_back_button = 2131297517;
        public static int response_add_ons_image = 2131297518;
        public static int response_add_ons_text = 2131297519;
        public static int response_addons_header = 2131297520;
        public static int response_addons_list_view = 2131297521;
        public static int response_analytics_calculation = 2131297522;
        public static int response_analyze_navigation = 2131297523;
        public static int response_count_icon = 2131297524;
        /**
         * response_nav_graph here (2131297525) differs from navigation.response_nav_graph
         * (2131755016). Only the latter names a navigation graph.
         */
        public static int response_nav_graph = 2131297525;
        public static int response_question_description_forms = 2131297526;
        public static int response_question_description_quiz = 2131297527;
        public static int responsesCount = 2131297528;
        public static int responses_details_response_add_on = 2131297529;
        public static int responses_list = 2131297530;
        public static int responses_overview = 2131297531;
        public static int restart = 2131297532;
        public static int results_value = 2131297533;
        public static int results_view = 2131297534;
        public static int retype_password = 2131297535;
        public static int retype_password_container = 2131297536;
        public static int reverse = 2131297537;
        public static int rightLabel = 2131297540;
        public static int right_to_left = 2131297544;
        public static int role_spinner = 2131297545;
        public static int root = 2131297546;
        public static int rootCard = 2131297547;
        public static int rootCoordinatorLayout = 2131297548;
        public static int rootLinear = 2131297549;
        public static int rootNest = 2131297550;
        public static int rootView = 2131297551;
        public static int root_General = 2131297552;
        public static int root_Question = 2131297553;
        public static int root_Responses = 2131297554;
        public static int root_Result = 2131297555;
        public static int root_Toolbar = 2131297556;
        public static int root_container = 2131297557;
        public static int root_last_edit = 2131297558;
        public static int root_linear = 2131297559;
        public static int root_title = 2131297560;
        public static int save20Text = 2131297567;
        public static int save_logic = 2131297568;
        /**
         * Each schedule_form_ id has a schedule_quiz_ twin exactly 12 higher, for example
         * 2131297574 and 2131297586, but only because both runs of twelve names sort alike.
         * Nothing here guarantees the offset, so each twin must be named by its own field.
         */
        public static int schedule_form_closing_date_picker = 2131297574;
        public static int schedule_form_closing_date_root = 2131297575;
        public static int schedule_form_closing_date_text = 2131297576;
        public static int schedule_form_closing_description = 2131297577;
        public static int schedule_form_closing_time_picker = 2131297578;
        public static int schedule_form_closing_time_view = 2131297579;
        public static int schedule_form_open_date_picker = 2131297580;
        public static int schedule_form_open_date_picker_root = 2131297581;
        public static int schedule_form_open_date_view = 2131297582;
        public static int schedule_form_open_time_picker = 2131297583;
        public static int schedule_form_open_time_view = 2131297584;
        public static int schedule_form_opening_description = 2131297585;
        public static int schedule_quiz_closing_date_picker = 2131297586;
        public static int schedule_quiz_closing_date_root = 2131297587;
        public static int schedule_quiz_closing_date_text = 2131297588;
        public static int schedule_quiz_closing_description = 2131297589;
        public static int schedule_quiz_closing_time_picker = 2131297590;
        public static int schedule_quiz_closing_time_view = 2131297591;
        public static int schedule_quiz_open_date_picker = 2131297592;
        public static int schedule_quiz_open_date_picker_root = 2131297593;
        public static int schedule_quiz_open_date_view = 2131297594;
        public static int schedule_quiz_open_time_picker = 2131297595;
        public static int schedule_quiz_open_time_view = 2131297596;
        public static int schedule_quiz_opening_description = 2131297597;
        public static int schedule_timer_arrow_button = 2131297598;
        public static int schedule_timer_arrow_button_quiz = 2131297599;
        public static int schedule_timer_root = 2131297600;
        public static int schedule_timer_root_quiz = 2131297601;
        public static int schedule_timer_title = 2131297602;
        public static int schedule_timer_title_description = 2131297603;
        public static int schedule_timer_title_description_quiz = 2131297604;
        public static int schedule_timer_title_quiz = 2131297605;
        public static int score_card_container = 2131297606;
        public static int scrollView_form_builder = 2131297612;
        public static int scroll_view_question_card_container = 2131297613;
        public static int searchImageContainer = 2131297615;
        public static int searchQuestionImage = 2131297616;
        public static int searchText = 2131297617;
        public static int search_answers = 2131297618;
        public static int search_response = 2131297627;
        public static int seeRolesRights = 2131297631;
        public static int seekbar_answer_view = 2131297632;
        public static int seekbar_response_view = 2131297633;
        public static int selectOrignalImg = 2131297634;
        /**
         * select_all_check_box, select_all_checkbox, select_check_box, select_checkbox and
         * selectedCheckBox hold five different ids, 2131297635 to 2131297641. A near-miss in
         * spelling reaches a different view or none.
         */
        public static int select_all_check_box = 2131297635;
        public static int select_all_checkbox = 2131297636;
        public static int select_check_box = 2131297637;
        public static int select_checkbox = 2131297638;
        public static int selectedCheckBox = 2131297641;
        public static int selected_question_compare_options = 2131297642;
        public static int selected_time_value = 2131297643;
        public static int sentMailContainer = 2131297645;
        public static int separator_form_item = 2131297646;
        public static int settingsFormBuilderFragment = 2131297647;
        public static int settingsFragment = 2131297648;
        public static int settingsLay = 2131297649;
        public static int shareContainer = 2131297650;
        public static int share_link_with_passcode = 2131297651;
        public static int share_link_with_passcode_parent = 2131297652;
        public static int share_others = 2131297653;
        public static int share_passcode_copy = 2131297654;
        public static int share_password_text_view = 2131297655;
        public static int share_qr = 2131297656;
        public static int showCorrectAnsCard = 2131297660;
        public static int show_collaborate = 2131297664;
        public static int show_embed_html = 2131297665;
        public static int shuffle_container = 2131297666;
        public static int sign_in_next = 2131297667;
        public static int skipped_text = 2131297678;
        public static int sliderCardView = 2131297680;
        public static int slider_error_text = 2131297681;
        public static int slider_maximum = 2131297682;
        public static int slider_maximum_text = 2131297683;
        public static int slider_minimum = 2131297684;
        public static int slider_minimum_text = 2131297685;
        public static int slider_steps = 2131297686;
        public static int slider_steps_error_text = 2131297687;
        public static int slider_text_style_max = 2131297688;
        public static int slider_text_style_min = 2131297689;
        public static int spinner_survey_heart_individual_question = 2131297703;
        public static int spot_light_icon = 2131297706;
        public static int status = 2131297724;
        public static int storage_progress = 2131297727;
        public static int storage_root = 2131297728;
        public static int storage_used = 2131297729;
        public static int storage_value = 2131297730;
        public static int sub_root_secondtittle = 2131297732;
        public static int sub_root_tittle = 2131297733;
        public static int submission_progress = 2131297735;
        public static int submission_value = 2131297736;
        public static int submitBuilder = 2131297737;
        public static int submitButton = 2131297738;
        public static int submitText = 2131297739;
        public static int subscribe_button = 2131297741;
        public static int subscription_duration = 2131297742;
        public static int subscription_plan = 2131297743;
        public static int subscription_price = 2131297744;
        /**
         * The torraFenBoldTextView run covers 2131297746 to 2131297754, from the bare name through
         * suffixes 2 to 9, with torraFenBoldTextView_Responses after it at 2131297755.
         * Single-digit suffixes keep this run in numeric order, unlike the torraFenTextView run
         * that follows.
         */
        public static int torraFenBoldTextView = 2131297746;
        public static int torraFenBoldTextView2 = 2131297747;
        public static int torraFenBoldTextView3 = 2131297748;
        public static int torraFenBoldTextView4 = 2131297749;
        public static int torraFenBoldTextView5 = 2131297750;
        public static int torraFenBoldTextView6 = 2131297751;
        public static int torraFenBoldTextView7 = 2131297752;
        public static int torraFenBoldTextView8 = 2131297753;
        public static int torraFenBoldTextView9 = 2131297754;
        public static int torraFenBoldTextView_Responses = 2131297755;
        public static int torraFenDescription = 2131297756;
        public static int torraFenEditTextView = 2131297757;
        /**
         * torraFenTextView is 2131297758, torraFenTextView10 to 19 are 2131297759 to 2131297768,
         * and torraFenTextView2 to 9 are 2131297769 to 2131297776. The suffix is not an offset
         * from the bare name's value.
         */
        public static int torraFenTextView = 2131297758;
        public static int torraFenTextView10 = 2131297759;
        public static int torraFenTextView11 = 2131297760;
        public static int torraFenTextView12 = 2131297761;
        public static int torraFenTextView13 = 2131297762;
        public static int torraFenTextView14 = 2131297763;
        public static int torraFenTextView15 = 2131297764;
        public static int torraFenTextView16 = 2131297765;
        public static int torraFenTextView17 = 2131297766;
        public static int torraFenTextView18 = 2131297767;
        public static int torraFenTextView19 = 2131297768;
        public static int torraFenTextView2 = 2131297769;
        public static int torraFenTextView3 = 2131297770;
        public static int torraFenTextView4 = 2131297771;
        public static int torraFenTextView5 = 2131297772;
        public static int torraFenTextView6 = 2131297773;
        public static int torraFenTextView7 = 2131297774;
        public static int torraFenTextView8 = 2131297775;
        public static int torraFenTextView9 = 2131297776;
        public static int torraFenTextView_View = 2131297777;
        public static int torraFenTextView_edit = 2131297778;
        public static int torraFenTitle = 2131297779;
        public static int swipe_refresh_launch = 2131297780;
        public static int switch_form_add_other_option = 2131297781;
        public static int switch_form_control_status = 2131297782;
        public static int switch_form_item = 2131297783;
        public static int switch_form_notification_control = 2131297784;
        public static int switch_start_zero = 2131297785;
        public static int tabLayout = 2131297786;
        public static int terms_and_conditions_container = 2131297801;
        public static int terms_and_conditions_text = 2131297802;
        public static int textCancelSubscription = 2131297805;
        public static int textEmailAddress = 2131297806;
        public static int textIdSizeError = 2131297808;
        public static int textImageAttachment = 2131297809;
        public static int textInputLayout = 2131297810;
        public static int textNoResults = 2131297811;
        public static int textNumbers = 2131297812;
        public static int textPercentage = 2131297813;
        public static int textQuestion = 2131297814;
        public static int textResponseCount = 2131297815;
        public static int textResponsesCount = 2131297816;
        public static int textScaleDown = 2131297817;
        public static int textScaleUp = 2131297818;
        public static int textTitle = 2131297822;
        public static int textTypeQuestionContainer = 2131297824;
        public static int textUpgradeButton = 2131297825;
        public static int textUseTemplate = 2131297826;
        public static int textView = 2131297827;
        public static int textView2 = 2131297828;
        public static int textView3 = 2131297829;
        public static int textViewChoiceNumber = 2131297830;
        public static int textViewChoiceText = 2131297831;
        public static int textViewDesc = 2131297832;
        public static int textViewOfferPrice = 2131297833;
        public static int textViewPlan = 2131297834;
        public static int textViewPrice = 2131297835;
        public static int textViewSignUPBlue = 2131297836;
        public static int textViewSignUp = 2131297837;
        public static int textViewSignUsingEmail = 2131297838;
        public static int textViewTitle = 2131297839;
        public static int textView_1Capital = 2131297840;
        public static int textView_1Number = 2131297841;
        public static int textView_1Special = 2131297842;
        public static int textView_8Char = 2131297843;
        public static int textView_Result_Desc = 2131297844;
        public static int textView_mail_sent_to = 2131297845;
        public static int textView_privacyPolicy = 2131297846;
        public static int textView_quesDesc = 2131297847;
        public static int textView_termsOfUse = 2131297848;
        public static int text_container = 2131297849;
        public static int text_logic = 2131297853;
        public static int text_message_picture_style_dialog = 2131297854;
        public static int text_shuffle = 2131297855;
        public static int textview_General = 2131297865;
        public static int textview_General_Desc = 2131297866;
        public static int textview_Question = 2131297867;
        public static int textview_Responses = 2131297868;
        public static int textview_Result = 2131297869;
        public static int textview_selected_question = 2131297870;
        public static int themeImage = 2131297871;
        public static int themeName = 2131297872;
        public static int theme_progress = 2131297873;
        public static int theme_value = 2131297874;
        public static int themesFragment = 2131297875;
        public static int timepicker_quiz_duration = 2131297877;
        /**
         * title (2131297878), titleText (2131297880) and title_text (2131297882) are three
         * distinct view ids. string.title (2131952685) is a fourth, unrelated number.
         */
        public static int title = 2131297878;
        public static int titleText = 2131297880;
        public static int title_text = 2131297882;
        public static int to_date = 2131297883;
        public static int tool_bar = 2131297885;
        public static int tool_bar_collapse = 2131297886;
        public static int tool_bar_container = 2131297887;
        public static int toolbar = 2131297888;
        public static int toolbarTitleText = 2131297889;
        public static int top_to_bottom = 2131297893;
        public static int txtEmailAddress = 2131297906;
        public static int txt_active = 2131297907;
        public static int txt_answer = 2131297908;
        public static int txt_answer_evaluated_status = 2131297909;
        public static int txt_answer_validation_note = 2131297910;
        public static int txt_attachment_error_text = 2131297911;
        public static int txt_attachment_error_text_quiz = 2131297912;
        public static int txt_attachment_web_description = 2131297913;
        public static int txt_attachment_web_description_quiz = 2131297914;
        public static int txt_attachment_web_link = 2131297915;
        public static int txt_attachment_web_link_quiz = 2131297916;
        public static int txt_attachment_web_title = 2131297917;
        public static int txt_attachment_web_title_quiz = 2131297918;
        public static int txt_box_animation_message = 2131297919;
        public static int txt_builder_setting_logo_title = 2131297920;
        public static int txt_builder_setting_theme_title = 2131297921;
        public static int txt_center_launch = 2131297922;
        public static int txt_center_launch_no_results = 2131297923;
        public static int txt_current_plan = 2131297924;
        public static int txt_date = 2131297925;
        public static int txt_desc = 2131297926;
        public static int txt_downloaded_file_name = 2131297927;
        public static int txt_downloaded_file_path = 2131297928;
        public static int txt_empty_draft = 2131297929;
        public static int txt_estimated_time = 2131297930;
        public static int txt_form_control_sub_title = 2131297931;
        public static int txt_form_control_title = 2131297932;
        public static int txt_form_item_index = 2131297933;
        public static int txt_form_item_question_error = 2131297934;
        public static int txt_form_item_section_description = 2131297935;
        public static int txt_form_item_section_error = 2131297936;
        public static int txt_form_item_section_title = 2131297937;
        public static int txt_form_question_title1 = 2131297938;
        public static int txt_form_question_title2 = 2131297939;
        public static int txt_form_response1 = 2131297940;
        public static int txt_form_response2 = 2131297941;
        public static int txt_form_response_count = 2131297942;
        public static int txt_form_response_count_new_notification = 2131297943;
        public static int txt_form_share_title = 2131297944;
        public static int txt_form_status = 2131297945;
        public static int txt_form_submit_time = 2131297946;
        public static int txt_form_theme_title = 2131297947;
        public static int txt_form_title = 2131297948;
        public static int txt_form_total_response_count = 2131297949;
        public static int txt_form_user_info = 2131297950;
        public static int txt_grid_form_mode_subtitle = 2131297951;
        public static int txt_grid_form_mode_title = 2131297952;
        public static int txt_grid_new_response = 2131297953;
        public static int txt_grid_sub_title = 2131297954;
        public static int txt_grid_title = 2131297955;
        public static int txt_individual_answer_share_title = 2131297956;
        public static int txt_individual_evaluation_answer_count = 2131297957;
        public static int txt_individual_evaluation_correct_answer = 2131297958;
        public static int txt_individual_evaluation_marks = 2131297959;
        public static int txt_individual_evaluation_question_title = 2131297960;
        public static int txt_individual_evaluation_show_correct_answer = 2131297961;
        public static int txt_individual_evaluation_submitted_answer = 2131297962;
        public static int txt_individual_no_responses = 2131297963;
        public static int txt_inflate_embed_html_title = 2131297964;
        public static int txt_inflate_item_response = 2131297965;
        public static int txt_inflate_item_title = 2131297966;
        public static int txt_inflate_menu_title = 2131297967;
        public static int txt_is_paid = 2131297968;
        public static int txt_legend_color = 2131297969;
        public static int txt_legend_title = 2131297970;
        public static int txt_no_form_available = 2131297971;
        public static int txt_no_response_view = 2131297972;
        public static int txt_no_summary_results = 2131297973;
        public static int txt_password_protect_description = 2131297974;
        public static int txt_password_protect_description_quiz = 2131297975;
        public static int txt_password_protect_title = 2131297976;
        public static int txt_password_protect_title_quiz = 2131297977;
        public static int txt_percentage = 2131297978;
        public static int txt_picture_style_dialog_title = 2131297979;
        public static int txt_plan_name = 2131297980;
        public static int txt_plan_renew_on = 2131297981;
        public static int txt_plan_type = 2131297982;
        public static int txt_price = 2131297983;
        public static int txt_publish_status = 2131297984;
        public static int txt_question_count = 2131297985;
        public static int txt_quiz_answer_evaluated_status = 2131297986;
        public static int txt_quiz_answer_percentage = 2131297987;
        public static int txt_quiz_answer_time = 2131297988;
        public static int txt_quiz_correct_answer_selected = 2131297989;
        public static int txt_quiz_correct_answer_title = 2131297990;
        public static int txt_quiz_custom_mark_preview = 2131297991;
        public static int txt_quiz_individual_answer_mark_preview = 2131297992;
        public static int txt_quiz_individual_answer_status = 2131297993;
        public static int txt_quiz_user_info_text = 2131297994;
        public static int txt_response_count = 2131297995;
        public static int txt_response_offline_count = 2131297996;
        public static int txt_response_online_count = 2131297997;
        public static int txt_response_submit_time = 2131297998;
        public static int txt_response_total_count = 2131297999;
        public static int txt_round_select_title = 2131298000;
        public static int txt_score_correct_count = 2131298001;
        public static int txt_score_correct_percentage = 2131298002;
        public static int txt_score_percentage = 2131298003;
        public static int txt_score_skipped_count = 2131298004;
        public static int txt_score_skipped_percentage = 2131298005;
        public static int txt_score_total = 2131298006;
        public static int txt_score_value = 2131298007;
        public static int txt_score_wrong_count = 2131298008;
        public static int txt_score_wrong_percentage = 2131298009;
        public static int txt_serial = 2131298010;
        public static int txt_setting_quiz_selected_duration = 2131298011;
        public static int txt_setting_title_question = 2131298012;
        public static int txt_snack_bar_button = 2131298013;
        public static int txt_snack_bar_message = 2131298014;
        public static int txt_summary_option_count = 2131298015;
        public static int txt_summary_option_name = 2131298016;
        public static int txt_summary_option_percentage = 2131298017;
        public static int txt_summary_question_title_1 = 2131298018;
        public static int txt_summary_question_title_2 = 2131298019;
        public static int txt_summary_question_title_3 = 2131298020;
        public static int txt_survey_heart_form_availability = 2131298021;
        public static int txt_survey_heart_form_draft = 2131298022;
        public static int txt_survey_heart_form_response_title = 2131298023;
        public static int txt_survey_heart_form_status = 2131298024;
        public static int txt_survey_heart_multiple_delete_selected_count = 2131298025;
        public static int txt_survey_heart_web = 2131298026;
        public static int txt_templates_title_static = 2131298027;
        public static int txt_time = 2131298028;
        public static int txt_title = 2131298029;
        public static int txt_toolbar_long_press_selected_items_count = 2131298030;
        public static int txt_toolbar_title = 2131298031;
        public static int txt_transaction_id = 2131298032;
        public static int txt_user_email = 2131298033;
        public static int txt_user_mobile = 2131298034;
        public static int txt_user_title = 2131298035;
        public static int txt_view = 2131298036;
        public static int upgrade_plan = 2131298044;
        public static int userInfoLayout = 2131298046;
        public static int user_entered_text = 2131298047;
        public static int user_info_response = 2131298048;
        public static int user_info_root = 2131298049;
        public static int valid_up_to = 2131298051;
        public static int valid_up_to_TextView = 2131298052;
        /**
         * view is 2131298055, view1 is 2131298056, view10 to view17 are 2131298057 to 2131298064,
         * and view2 to view9 are 2131298065 to 2131298072. string.view (2131952751) is separate
         * from all of them.
         */
        public static int view = 2131298055;
        public static int view1 = 2131298056;
        public static int view10 = 2131298057;
        public static int view11 = 2131298058;
        public static int view12 = 2131298059;
        public static int view13 = 2131298060;
        public static int view14 = 2131298061;
        public static int view15 = 2131298062;
        public static int view16 = 2131298063;
        public static int view17 = 2131298064;
        public static int view2 = 2131298065;
        public static int view3 = 2131298066;
        public static int view4 = 2131298067;
        public static int view5 = 2131298068;
        public static int view6 = 2131298069;
        public static int view7 = 2131298070;
        public static int view8 = 2131298071;
        public static int view9 = 2131298072;
        /**
         * viewPager (2131298073) and view_pager (2131298084) are two ids. Code must use the one
         * carried by the view it wants.
         */
        public static int viewPager = 2131298073;
        public static int viewPlan = 2131298074;
        public static int viewStatus = 2131298075;
        public static int view_divider_shuffle_question = 2131298076;
        public static int view_form_collaborate = 2131298077;
        public static int view_form_collect_responses = 2131298078;
        public static int view_form_edit = 2131298079;
        public static int view_form_favourite = 2131298080;
        public static int view_inflate_divider = 2131298081;
        public static int view_pager = 2131298084;
        public static int view_quiz_settings = 2131298085;
        public static int view_user_plan = 2131298091;
        public static int viewers_can = 2131298092;
        public static int viewpager_template_category_container = 2131298093;
        /**
         * webView_load_url (2131298096) and webview_load_url (2131298102) differ only in the case
         * of one letter. Java treats them as two fields with two different values.
         */
        public static int webView_load_url = 2131298096;
        public static int web_attachment_close = 2131298097;
        public static int web_attachment_close_quiz = 2131298098;
        public static int web_url_text = 2131298099;
        public static int web_url_text_quiz = 2131298100;
        public static int webview_builder_preview = 2131298101;
        public static int webview_load_url = 2131298102;
        private id() {
        }
    }

    /**
     * Handles for layout files. Each value names one layout to inflate; the ids of the views
     * inside it live in id, not here.
     */
    public static final class layout {
        public static int active_inactive_card = 2131492892;
        public static int activity_answer_analyze_kotlin = 2131492893;
        public static int activity_aws_resource_manager = 2131492894;
        public static int activity_billing_history = 2131492895;
        public static int activity_draft_container = 2131492896;
        public static int activity_feature_spot_light = 2131492897;
        /**
         * activity_form_builder (2131492900) and activity_new_form_builder (2131492908) are
         * distinct layouts. Inflating one gives no access to views defined only in the other.
         */
        public static int activity_form_builder = 2131492900;
        public static int activity_form_collaborator_container = 2131492901;
        /**
         * Pairs such as activity_import_question_all_form and activity_import_question_all_quiz
         * hold separate values. A screen serving both kinds has to choose its layout explicitly.
         */
        public static int activity_import_question_all_form = 2131492902;
        public static int activity_import_question_all_quiz = 2131492903;
        public static int activity_import_quiz_question_card_editor = 2131492904;
        public static int activity_logic_jump_form = 2131492905;
        public static int activity_login = 2131492906;
        public static int activity_new_form_builder = 2131492908;
        public static int activity_new_form_control = 2131492909;
        public static int activity_new_launch = 2131492910;
        public static int activity_new_response_analyze = 2131492911;
        public static int activity_new_templates = 2131492912;
        public static int activity_notification_viewer = 2131492913;
        public static int activity_notifications = 2131492914;
        public static int activity_pdf_web_view = 2131492915;
        public static int activity_premium_features = 2131492916;
        public static int activity_privacy_policy = 2131492917;
        public static int activity_q_r_code_scan = 2131492918;
        public static int activity_question_card_editor_kotlin = 2131492919;
        public static int activity_question_card_quiz_editor = 2131492920;
        public static int activity_questions_list_import = 2131492921;
        public static int activity_quiz_builder = 2131492922;
        public static int activity_quiz_questions_list_import = 2131492923;
        public static int activity_quiz_template_kotlin = 2131492924;
        public static int activity_response_addons = 2131492925;
        public static int activity_roles = 2131492926;
        public static int activity_search_question_form = 2131492927;
        public static int activity_search_question_quiz = 2131492928;
        public static int activity_submit_acticity = 2131492931;
        public static int activity_survey_heart_support = 2131492932;
        public static int activity_usage_details = 2131492933;
        public static int activity_web_view = 2131492934;
        public static int activity_zoom_image_view = 2131492935;
        public static int answer_quota_card = 2131492937;
        public static int answers_list_fragment = 2131492938;
        public static int billing_history_inflate_loading = 2131492940;
        public static int billing_history_items_list = 2131492941;
        public static int bottom_sheet_plan_upgrade_alert = 2131492942;
        public static int choice_summary_inflate = 2131492948;
        public static int choose_original_crop = 2131492949;
        public static int custom_dropdown_layout = 2131492951;
        public static int custom_tab = 2131492952;
        public static int dial_code_item = 2131492968;
        public static int dial_code_picker_dialog = 2131492969;
        public static int download_sheet = 2131492970;
        public static int draft_dashboard_fragment_kotlin_fragment = 2131492971;
        public static int drag_drop_grid_item = 2131492972;
        public static int form_dashboard_fragment_kotlin_fragment = 2131492974;
        public static int fragment_builder = 2131492975;
        public static int fragment_builder_preview = 2131492976;
        public static int fragment_builder_themes = 2131492977;
        public static int fragment_child_form_dashboard = 2131492978;
        public static int fragment_child_quiz_dashboard = 2131492979;
        public static int fragment_collaborate_quiz_settings = 2131492980;
        public static int fragment_collaborate_settings = 2131492981;
        public static int fragment_control_quiz_settings = 2131492982;
        public static int fragment_control_settings = 2131492983;
        public static int fragment_form_builder = 2131492984;
        public static int fragment_form_dashboard = 2131492985;
        public static int fragment_form_dashboard_container = 2131492986;
        public static int fragment_form_roles = 2131492987;
        public static int fragment_individual = 2131492988;
        public static int fragment_individual_answer_kotlin = 2131492989;
        /**
         * fragment_monthly (2131492990) and fragment_yearly (2131493016) share base names with
         * id.btn_monthly, id.btn_yearly, string.monthly and string.yearly, yet all six are
         * different numbers in three holders.
         */
        public static int fragment_monthly = 2131492990;
        public static int fragment_more = 2131492991;
        public static int fragment_more_option_dashboard_kotlin = 2131492992;
        public static int fragment_new_settings_form_builder = 2131492993;
        public static int fragment_new_settings_quiz_builder = 2131492994;
        public static int fragment_overview = 2131492995;
        public static int fragment_overview_answer_kotlin = 2131492996;
        public static int fragment_preview = 2131492997;
        public static int fragment_questions = 2131492998;
        public static int fragment_quiz_builder = 2131492999;
        public static int fragment_quiz_preview = 2131493000;
        public static int fragment_quiz_roles = 2131493001;
        public static int fragment_quiz_settings = 2131493002;
        public static int fragment_quiz_themes = 2131493003;
        public static int fragment_search_and_filter_answers = 2131493004;
        public static int fragment_search_and_filter_responses = 2131493005;
        public static int fragment_settings = 2131493006;
        public static int fragment_settings_form_builder = 2131493007;
        public static int fragment_shared_dashboard = 2131493008;
        public static int fragment_shared_form = 2131493009;
        public static int fragment_shared_quiz = 2131493010;
        public static int fragment_summary = 2131493011;
        public static int fragment_survey_heart_template_kotlin = 2131493012;
        public static int fragment_themes = 2131493013;
        public static int fragment_view_quiz_settings = 2131493014;
        public static int fragment_view_settings = 2131493015;
        public static int fragment_yearly = 2131493016;
        public static int google_sheet_account_list_layout = 2131493017;
        public static int grid_card_inflate = 2131493018;
        public static int grid_question_import_inflate = 2131493019;
        public static int grid_summary_inflate = 2131493020;
        public static int import_question_button = 2131493024;
        public static int individual_answer_fragment = 2131493025;
        public static int inflate_embed_html_alert_box_layout = 2131493026;
        public static int inflate_loading = 2131493027;
        public static int item_image_view = 2131493028;
        public static int layout_add_collaborator = 2131493029;
        public static int layout_attachment_container = 2131493030;
        public static int layout_badge = 2131493031;
        public static int layout_bottom_sheet_dialog_for_image_attachment = 2131493032;
        public static int layout_custom_tab_view = 2131493033;
        public static int layout_dialog_filter_feature = 2131493034;
        public static int layout_dialog_survey_heart_box_loading = 2131493035;
        public static int layout_dialog_survey_heart_logo = 2131493036;
        public static int layout_dialog_survey_heart_picture_card = 2131493037;
        public static int layout_file_delete = 2131493038;
        public static int layout_file_delete_folder_view = 2131493039;
        public static int layout_file_delete_list_view = 2131493040;
        public static int layout_form_control_collaborate = 2131493041;
        public static int layout_fragment_form_dashboard = 2131493042;
        public static int layout_fragment_quiz_dashboard = 2131493043;
        public static int layout_fragment_survey_heart_templates = 2131493044;
        public static int layout_google_sheet_alert = 2131493045;
        public static int layout_google_sheet_disconnected_alert = 2131493046;
        public static int layout_google_sheet_user_list_ = 2131493047;
        public static int layout_inflate_bar_chart = 2131493048;
        public static int layout_inflate_collaborate_row = 2131493049;
        public static int layout_inflate_export_response_download_dialog = 2131493050;
        public static int layout_inflate_language = 2131493051;
        public static int layout_inflate_linear_dots = 2131493052;
        public static int layout_inflate_linear_text = 2131493053;
        public static int layout_inflate_new_share_form = 2131493054;
        public static int layout_inflate_notifications = 2131493055;
        public static int layout_inflate_pie_chart = 2131493056;
        public static int layout_inflate_question_auto_complete = 2131493057;
        public static int layout_inflate_quiz_export_bottom_sheet_option = 2131493058;
        public static int layout_inflate_quiz_individual_answer_item = 2131493059;
        public static int layout_inflate_quiz_publish_success_dialog = 2131493060;
        public static int layout_inflate_quiz_score_card = 2131493061;
        public static int layout_inflate_quiz_summary_answer = 2131493062;
        public static int layout_inflate_response_addon_bottom_sheet = 2131493063;
        public static int layout_inflate_response_addons = 2131493064;
        public static int layout_inflate_response_addons_bottom_sheet = 2131493065;
        public static int layout_inflate_role_text = 2131493066;
        public static int layout_inflate_round_select_text = 2131493067;
        public static int layout_inflate_sh_grid_options = 2131493068;
        public static int layout_inflate_sort_answer_dialog = 2131493069;
        public static int layout_inflate_spinner_text_dark = 2131493070;
        public static int layout_inflate_stacked_bar_chart = 2131493071;
        public static int layout_inflate_survey_heart_bar_chart = 2131493072;
        public static int layout_inflate_survey_heart_form_attachment_chooser = 2131493073;
        public static int layout_inflate_survey_heart_form_item_general = 2131493074;
        public static int layout_inflate_survey_heart_form_item_general_dummy = 2131493075;
        public static int layout_inflate_survey_heart_form_item_grid = 2131493076;
        public static int layout_inflate_survey_heart_form_item_linear_scale = 2131493077;
        public static int layout_inflate_survey_heart_form_item_options = 2131493078;
        public static int layout_inflate_survey_heart_form_item_preview = 2131493079;
        public static int layout_inflate_survey_heart_form_item_responses = 2131493080;
        public static int layout_inflate_survey_heart_form_item_section = 2131493081;
        public static int layout_inflate_survey_heart_form_item_section_preview = 2131493082;
        public static int layout_inflate_survey_heart_form_item_slider = 2131493083;
        public static int layout_inflate_survey_heart_form_offline_response = 2131493084;
        public static int layout_inflate_survey_heart_form_sub_item_options = 2131493085;
        public static int layout_inflate_survey_heart_form_type_chooser = 2131493086;
        public static int layout_inflate_survey_heart_icon_menu = 2131493087;
        public static int layout_inflate_survey_heart_individual_filter_question = 2131493088;
        public static int layout_inflate_survey_heart_individual_response = 2131493089;
        public static int layout_inflate_survey_heart_legend_piechart = 2131493090;
        public static int layout_inflate_survey_heart_premium_feature = 2131493091;
        public static int layout_inflate_survey_heart_question_list_forms = 2131493092;
        public static int layout_inflate_survey_heart_question_list_quiz = 2131493093;
        public static int layout_inflate_survey_heart_questions_card_editor = 2131493094;
        public static int layout_inflate_survey_heart_questions_menu_form = 2131493095;
        public static int layout_inflate_survey_heart_quiz_individual_answer_evaluation = 2131493096;
        public static int layout_inflate_survey_heart_search_text = 2131493097;
        public static int layout_inflate_survey_heart_share_style_menu = 2131493098;
        public static int layout_inflate_survey_heart_spinner_text = 2131493099;
        public static int layout_inflate_survey_heart_summary_response = 2131493100;
        public static int layout_inflate_survey_heart_summary_results = 2131493101;
        public static int layout_inflate_survey_heart_theme = 2131493102;
        public static int layout_inflate_survey_pie_chart = 2131493103;
        public static int layout_inflate_torrafen_export_bottom_sheet_option = 2131493104;
        public static int layout_inflate_torrafen_quiz_quick_setting = 2131493105;
        public static int layout_inflate_torrafen_quiz_setting = 2131493106;
        public static int layout_inflate_torrafen_quiz_time_picker = 2131493107;
        /**
         * layout_language_selection, dimen.language_dialog_height and style.languageDialogTheme
         * share a theme in their names but are three unrelated handles of three kinds.
         */
        public static int layout_language_selection = 2131493108;
        public static int layout_mail_dialog = 2131493109;
        public static int layout_response_addon_item_list = 2131493110;
        public static int layout_survey_heart_form_single_list_view_adapter = 2131493111;
        public static int layout_survey_heart_forms_draft = 2131493112;
        public static int layout_survey_heart_image_list_view_adapter = 2131493113;
        public static int layout_survey_heart_inflate_text_view = 2131493114;
        public static int layout_survey_heart_preview = 2131493115;
        public static int layout_survey_heart_quiz_control = 2131493116;
        public static int layout_survey_heart_template_single_list_view_adapter = 2131493117;
        public static int layout_survey_heart_theme_list_view_adapter = 2131493118;
        public static int layout_survey_heart_toolbar = 2131493119;
        public static int limit_reached_view = 2131493120;
        public static int logic_jump_inflate = 2131493121;
        public static int max_horizontal_scrollview_inflate = 2131493141;
        public static int on_board_item_inflate = 2131493192;
        public static int picture_choice_item = 2131493193;
        public static int picture_qt_image_item = 2131493194;
        public static int picture_qt_summary_container = 2131493195;
        public static int plan_card_free = 2131493196;
        public static int plan_card_premium = 2131493197;
        public static int question_import_card_inflate = 2131493198;
        public static int question_import_list_item = 2131493199;
        public static int question_selection_inflate = 2131493200;
        public static int question_wise_responses = 2131493201;
        public static int quiz_fragment_dashboard_kotlin_fragment = 2131493202;
        public static int quiz_question_import_list_item = 2131493203;
        public static int ranking_analytics_item = 2131493204;
        public static int response_quota_card = 2131493205;
        public static int response_share_bottom_sheet = 2131493206;
        public static int simple_recylcerview_inflate = 2131493210;
        public static int slider_summary_item = 2131493211;
        public static int social_media_bottom_sheet = 2131493212;
        public static int spot_light_recycler = 2131493213;
        public static int summary_answer_text_type_inflate = 2131493214;
        public static int summary_choice_type_inflate = 2131493215;
        public static int summary_inflate = 2131493216;
        public static int support_submit_dialog = 2131493218;
        public static int web_subcription_bottom_sheet = 2131493226;
        private layout() {
        }
    }

    /**
     * Eight menu handles with consecutive values, 2131623936 to 2131623943, in name order. Each
     * names a whole menu resource rather than a single item.
     */
    public static final class menu {
        public static int answers_menu = 2131623936;
        public static int bottom_answer_analyze_menu = 2131623937;
        public static int bottom_nav_analyze_response = 2131623938;
        public static int bottom_nav_menu = 2131623939;
        public static int form_builder_menu = 2131623940;
        public static int formbuilder_bottom_nav_menu = 2131623941;
        public static int quizbuilder_bottom_nav_menu = 2131623942;
        public static int responses_menu = 2131623943;
        private menu() {
        }
    }

    /**
     * Sixteen launcher and action icons with consecutive values, 2131689472 to 2131689487.
     * ic_launcher, ic_launcher_foreground and ic_launcher_round are three separate entries.
     */
    public static final class mipmap {
        public static int ic_action_arrow_drop_down_circle = 2131689472;
        public static int ic_action_check_box = 2131689473;
        public static int ic_action_email = 2131689474;
        public static int ic_action_radio_button_checked = 2131689475;
        public static int ic_action_share = 2131689476;
        public static int ic_action_short_text = 2131689477;
        public static int ic_action_sort = 2131689478;
        public static int ic_action_view_list = 2131689479;
        public static int ic_arrow_drop_down_circle = 2131689480;
        public static int ic_assignment = 2131689481;
        public static int ic_cancel = 2131689482;
        /**
         * ic_check_box (2131689483) and ic_star (2131689487) repeat names from drawable but hold
         * different values. The holder prefix is what selects the resource.
         */
        public static int ic_check_box = 2131689483;
        public static int ic_launcher = 2131689484;
        public static int ic_launcher_foreground = 2131689485;
        public static int ic_launcher_round = 2131689486;
        public static int ic_star = 2131689487;
        private mipmap() {
        }
    }

    /**
     * Nine navigation graph handles with consecutive values, 2131755008 to 2131755016. Several of
     * them share names with id entries of different value, such as launch_navigation and
     * response_nav_graph.
     */
    public static final class navigation {
        public static int answer_analyze_navigation = 2131755008;
        public static int answers_navigation = 2131755009;
        public static int form_builder_navigation = 2131755010;
        public static int form_builder_navigation_old = 2131755011;
        public static int launch_navigation = 2131755012;
        public static int quiz_builder_navigation = 2131755013;
        public static int quiz_builder_navigation_old = 2131755014;
        public static int response_analyze_navigation_old = 2131755015;
        public static int response_nav_graph = 2131755016;
        private navigation() {
        }
    }

    /**
     * One raw resource handle, 2131886080. Raw resources are opened as unprocessed byte streams
     * through the id, so any parsing of their content happens in the caller.
     */
    public static final class raw {
        public static int awsconfiguration = 2131886080;
        private raw() {
        }
    }

    /**
     * Handles for text. The stored value is an id, so joining it into a message shows digits
     * instead of words; for example, "" + AppResources.string.ok yields "2131952309" rather than
     * the word itself. The text has to be fetched through a string lookup first.
     */
    public static final class string {
        /**
         * The six upper-case names, Feature_Spotlight to User_info_Duration_Multiple_attempts,
         * hold the lowest values, 2131951616 to 2131951621. Case matters: string.Manage_Storage
         * (2131951617) and id.manage_storage (2131297231) are different fields in different
         * holders.
         */
        public static int Feature_Spotlight = 2131951616;
        public static int Manage_Storage = 2131951617;
        public static int Removed_files_from_server = 2131951618;
        public static int Removing_files_from_server = 2131951619;
        public static int Sign_up = 2131951620;
        public static int User_info_Duration_Multiple_attempts = 2131951621;
        public static int account = 2131951649;
        public static int account_already_exist = 2131951650;
        public static int account_blocked = 2131951651;
        public static int account_blocked_alert = 2131951652;
        public static int action_blocked = 2131951653;
        public static int action_blocked_message = 2131951654;
        public static int action_not_allowed = 2131951655;
        public static int activate_on_mentioned_date = 2131951656;
        public static int activate_on_mentioned_date_quiz = 2131951657;
        public static int activated = 2131951658;
        public static int activating = 2131951659;
        public static int active = 2131951660;
        public static int add = 2131951661;
        public static int add_account = 2131951662;
        public static int add_collaborator = 2131951663;
        public static int add_column = 2131951664;
        public static int add_favourite = 2131951665;
        public static int add_filter = 2131951666;
        public static int add_images = 2131951667;
        public static int add_logic = 2131951668;
        public static int add_option = 2131951669;
        public static int add_option_enable_feature = 2131951670;
        public static int add_options = 2131951671;
        public static int add_other = 2131951672;
        public static int add_other_option = 2131951673;
        public static int add_picture = 2131951674;
        public static int add_pictures = 2131951675;
        public static int add_question = 2131951676;
        public static int add_question_alert = 2131951677;
        public static int add_question_alert_quiz = 2131951678;
        public static int add_remove = 2131951679;
        public static int add_response = 2131951680;
        public static int add_row = 2131951681;
        public static int add_rows_columns = 2131951682;
        public static int add_section = 2131951683;
        public static int admin_desc = 2131951684;
        public static int admin_desc_quiz = 2131951685;
        public static int administrator = 2131951686;
        /**
         * Like every other entry, this one and its neighbours hold only an id. Their content is
         * read through the same string lookup at run time.
         */
        public static int admob_app_id = 2131951687;
        public static int admob_interstitial_id = 2131951688;
        public static int admob_native_response_screen_ad = 2131951689;
        public static int agreement = 2131951690;
        public static int alert_icon = 2131951691;
        public static int all_caught_up = 2131951692;
        public static int allow_more_quiz_attempt_alert = 2131951693;
        public static int allow_more_response_alert = 2131951694;
        public static int allow_multiple_attempts = 2131951695;
        public static int allow_multiple_responses = 2131951696;
        public static int allow_responders_view_summary_alert = 2131951697;
        public static int allow_response_edite = 2131951698;
        public static int allow_response_edite_description = 2131951699;
        public static int allow_result_view_quiz_alert = 2131951700;
        public static int alphabet = 2131951701;
        public static int already_account = 2131951702;
        public static int already_memeber_added = 2131951703;
        public static int already_sent_confirmation = 2131951704;
        public static int already_submitted = 2131951705;
        public static int already_submitted_message = 2131951706;
        public static int analyze_download = 2131951707;
        public static int and = 2131951708;
        /**
         * Singular and plural wording are separate entries, for example answer 2131951712 and
         * answers 2131951716, or response 2131952463 and responses 2131952475. Nothing here picks
         * between them by count, so the caller has to do so itself.
         */
        public static int answer = 2131951712;
        public static int answer_deleted = 2131951713;
        public static int answer_s = 2131951714;
        public static int answer_with_colan = 2131951715;
        public static int answers = 2131951716;
        public static int answers_deleted = 2131951717;
        public static int answers_not_available_upgrade_plan = 2131951718;
        public static int answers_quota_reached = 2131951719;
        public static int app_name = 2131951720;
        public static int app_not_found = 2131951721;
        public static int apply = 2131951723;
        public static int applying = 2131951724;
        public static int arabic = 2131951725;
        public static int at = 2131951726;
        public static int atleast_1capital = 2131951727;
        public static int atleast_1number = 2131951728;
        public static int atleast_1special = 2131951729;
        public static int atleast_8char = 2131951730;
        public static int attach = 2131951731;
        public static int attach_screenshot_issue = 2131951732;
        public static int attachment = 2131951733;
        public static int attachment_add_alert = 2131951734;
        public static int aws_error_alert = 2131951735;
        public static int back_button = 2131951736;
        public static int bar_chart = 2131951737;
        public static int best = 2131951738;
        public static int billed_annually = 2131951739;
        public static int billing = 2131951740;
        public static int btn_scan = 2131951747;
        public static int builder = 2131951748;
        public static int building_form = 2131951749;
        public static int buy_answers = 2131951750;
        public static int buy_responses = 2131951751;
        public static int call_support = 2131951759;
        public static int camera = 2131951760;
        public static int cancel = 2131951761;
        public static int cancel_subscription = 2131951762;
        public static int cancel_subscription_message = 2131951763;
        public static int cannot_add_logic = 2131951764;
        public static int center_label = 2131951766;
        public static int change = 2131951767;
        public static int change_question_type_alert = 2131951768;
        public static int change_theme = 2131951769;
        public static int changes_role = 2131951770;
        public static int check_box = 2131951774;
        public static int check_connection = 2131951775;
        public static int check_later_notification = 2131951776;
        public static int checkbox_grid = 2131951777;
        public static int choice_question_change_alert = 2131951778;
        public static int choice_type_validation_note = 2131951779;
        public static int choose_account = 2131951780;
        public static int choose_category_issue = 2131951781;
        public static int choose_your_language = 2131951782;
        public static int clear_all = 2131951783;
        public static int close = 2131951785;
        public static int collaborate_settings = 2131951786;
        public static int collaboration = 2131951787;
        public static int collaboration_permission_denied = 2131951788;
        public static int collaborator = 2131951789;
        public static int collaborator_share_others = 2131951790;
        public static int collaborator_share_others_quiz = 2131951791;
        public static int collaborators = 2131951792;
        public static int collect_email_Title = 2131951793;
        public static int collect_email_alert_description = 2131951794;
        public static int collect_email_alert_description_quiz = 2131951795;
        public static int collect_email_alert_title = 2131951796;
        public static int collect_email_description = 2131951797;
        public static int collect_responses = 2131951798;
        public static int column = 2131951799;
        public static int columns = 2131951800;
        /**
         * As with all string entries, only the handle is held here. The value must be fetched at
         * run time and cannot be used as text directly.
         */
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951801;
        public static int compleate_payment_text = 2131951820;
        public static int complete_payment_in_browser = 2131951821;
        public static int comprehensive_analysis = 2131951822;
        public static int confirmation_message = 2131951824;
        public static int confirmation_message_description = 2131951825;
        public static int confirmation_message_description_quiz = 2131951826;
        public static int connect_the_google_sheet = 2131951827;
        public static int connected = 2131951828;
        public static int connected_successfully = 2131951829;
        public static int connection_failed = 2131951830;
        public static int connection_timeout_alert = 2131951831;
        public static int constant_question_card_transition_name = 2131951832;
        public static int contact_forms = 2131951833;
        public static int contains = 2131951834;
        public static int continue_edit = 2131951835;
        public static int continue_text = 2131951836;
        public static int continue_to_next_question = 2131951837;
        public static int control_settings = 2131951838;
        public static int copy = 2131951839;
        public static int copy_code = 2131951840;
        public static int copy_link = 2131951841;
        public static int correct = 2131951843;
        public static int correct_answer_required = 2131951844;
        public static int correction_status = 2131951845;
        public static int count = 2131951846;
        public static int create_blank_form = 2131951847;
        public static int create_blank_quiz = 2131951848;
        public static int create_form = 2131951849;
        public static int create_form_alert = 2131951850;
        public static int create_password = 2131951851;
        public static int create_password_link = 2131951852;
        public static int created = 2131951853;
        public static int created_date = 2131951854;
        public static int creating_form = 2131951855;
        /**
         * hours/hour (2131952063/2131952062) and minutes/minute (2131952179/2131952178) are also
         * separate singular and plural entries. A caller showing durations must pick the right one
         * for each count.
         */
        public static int creating_quiz = 2131951856;
        public static int currency_sign = 2131951857;
        public static int current_plan = 2131951858;
        public static int custom_date = 2131951859;
        public static int custom_themes = 2131951860;
        public static int dark_mode = 2131951861;
        /**
         * date_format holds the id of a string and not a pattern, so it must be resolved to text
         * before being given to any date formatter.
         */
        public static int date_format = 2131951862;
        public static int date_text = 2131951863;
        public static int deactivate_the_form_on_the_mentioned_date = 2131951864;
        public static int deactivate_the_form_on_the_mentioned_date_quiz = 2131951865;
        public static int deactivated = 2131951866;
        public static int deactivating = 2131951867;
        public static int default_custom_thank_message = 2131951868;
        public static int default_custom_thank_message_quiz = 2131951869;
        public static int default_notification_channel_id = 2131951871;
        public static int default_text = 2131951872;
        public static int default_web_client_id = 2131951873;
        public static int delete = 2131951874;
        public static int delete_account = 2131951875;
        public static int delete_account_warning = 2131951876;
        public static int delete_all = 2131951877;
        public static int delete_answer_alert = 2131951878;
        public static int delete_answers_alert = 2131951879;
        public static int delete_collaborator = 2131951880;
        public static int delete_draft_alert = 2131951881;
        public static int delete_file = 2131951882;
        public static int delete_file_dialog_two_text = 2131951883;
        public static int delete_file_download_text = 2131951884;
        public static int delete_file_message = 2131951885;
        public static int delete_file_text = 2131951886;
        public static int delete_file_with_storage = 2131951887;
        public static int delete_form = 2131951888;
        public static int delete_form_alert = 2131951889;
        public static int delete_form_alert_confirm = 2131951890;
        public static int delete_forms = 2131951891;
        public static int delete_forms_alert = 2131951892;
        public static int delete_forms_alert_confirm = 2131951893;
        public static int delete_image = 2131951894;
        public static int delete_image_alert = 2131951895;
        public static int delete_option_alert = 2131951896;
        public static int delete_question = 2131951897;
        public static int delete_question_alert = 2131951898;
        public static int delete_quiz_alert = 2131951899;
        public static int delete_quiz_alert_confirm = 2131951900;
        public static int delete_quizzes_alert = 2131951901;
        public static int delete_quizzes_alert_confirm = 2131951902;
        public static int delete_response = 2131951903;
        public static int delete_response_alert = 2131951904;
        public static int delete_response_collected_question_alert = 2131951905;
        public static int delete_responses_alert = 2131951906;
        public static int delete_selected = 2131951907;
        public static int delete_single = 2131951908;
        public static int deleted = 2131951909;
        public static int deleting = 2131951910;
        public static int description = 2131951911;
        public static int dial_code = 2131951913;
        public static int disconnect = 2131951914;
        public static int dislike = 2131951915;
        public static int do_you_want_to_set_date_to_publish_results = 2131951916;
        public static int do_you_want_to_show_all_correct_answers_to_users = 2131951917;
        public static int done = 2131951918;
        public static int dont_have_account = 2131951919;
        public static int download = 2131951920;
        public static int download_all = 2131951921;
        public static int download_as = 2131951922;
        public static int download_error_for_deleted_file = 2131951923;
        public static int download_failed = 2131951924;
        public static int download_selected = 2131951925;
        public static int downloaded = 2131951926;
        public static int downloading = 2131951927;
        public static int draft = 2131951928;
        public static int draft_override = 2131951929;
        public static int drafts = 2131951930;
        public static int drop_down = 2131951931;
        public static int dropdown_answer_type_validation_note = 2131951932;
        public static int duplicate_form = 2131951933;
        public static int duplicate_quiz = 2131951934;
        public static int duration = 2131951935;
        public static int edit = 2131951936;
        public static int edit_by_email = 2131951937;
        public static int edit_form = 2131951938;
        public static int edit_marks = 2131951939;
        public static int edit_rights_removed = 2131951940;
        public static int editing_form_override = 2131951941;
        public static int editing_quiz_override = 2131951942;
        public static int editor = 2131951943;
        public static int editors_edit = 2131951944;
        public static int editors_edit_quiz = 2131951945;
        public static int email = 2131951946;
        public static int email_addresses = 2131951948;
        public static int embed_code = 2131951949;
        public static int embed_html_settings = 2131951950;
        public static int english_default = 2131951951;
        public static int enter_answer = 2131951952;
        public static int enter_description_here = 2131951953;
        public static int enter_memeber_id = 2131951954;
        public static int enter_valid_mark = 2131951955;
        public static int enter_web_link = 2131951956;
        public static int equal_to = 2131951957;
        public static int estimated_time = 2131951960;
        public static int estimated_time_desc_form = 2131951961;
        public static int estimated_time_desc_quiz = 2131951962;
        public static int evaluated = 2131951963;
        public static int exit = 2131951964;
        public static int export = 2131951965;
        public static int export_as = 2131951966;
        public static int export_success = 2131951967;
        public static int export_success_alert = 2131951968;
        public static int exporting = 2131951969;
        /**
         * failed, download_failed and upload_failed are three separate messages. Reporting the
         * wrong one compiles without complaint.
         */
        public static int failed = 2131951973;
        public static int faq_videos = 2131951977;
        public static int favourites = 2131951978;
        public static int feature_and_plans = 2131951980;
        public static int feedback = 2131951981;
        public static int file_created_date = 2131951982;
        public static int file_save_error = 2131951983;
        public static int file_size = 2131951984;
        public static int file_upload = 2131951985;
        public static int file_upload_message = 2131951986;
        public static int file_upload_title = 2131951987;
        public static int fileupload_answer_type_validation_note = 2131951988;
        public static int fill_all = 2131951989;
        public static int filter_by_date = 2131951990;
        public static int filter_by_question = 2131951991;
        public static int filter_text = 2131951992;
        public static int finish_incomplete_question = 2131952000;
        public static int firebase_database_url = 2131952001;
        public static int first_fragment_label = 2131952002;
        public static int follow_us = 2131952003;
        public static int forget_your_password = 2131952007;
        public static int form = 2131952012;
        public static int form_builder = 2131952013;
        public static int form_builder_promo = 2131952014;
        public static int form_cannot_be_deleted = 2131952015;
        public static int form_created_successfully = 2131952016;
        public static int form_deleted = 2131952017;
        public static int form_edit_alert = 2131952018;
        public static int form_fetch_failed_alert = 2131952019;
        public static int form_link = 2131952020;
        public static int form_name_alert = 2131952021;
        public static int form_not_filled_by_responder = 2131952022;
        public static int form_premium_owner_not = 2131952023;
        public static int form_saved = 2131952024;
        public static int form_status = 2131952025;
        public static int form_templates = 2131952026;
        public static int form_title = 2131952027;
        public static int forms = 2131952028;
        public static int free = 2131952029;
        public static int free_limit_reached = 2131952030;
        public static int french = 2131952031;
        public static int from_date = 2131952032;
        public static int from_date_required = 2131952033;
        public static int fup_desc = 2131952034;
        public static int fup_limit_exceed_4_form = 2131952035;
        public static int fup_limit_exceed_4_quiz = 2131952036;
        public static int gallery = 2131952037;
        public static int gcm_defaultSenderId = 2131952038;
        public static int general = 2131952039;
        public static int general_form_type_description = 2131952040;
        public static int get = 2131952044;
        public static int go_to_draft = 2131952046;
        public static int gold_plan = 2131952047;
        public static int good = 2131952048;
        public static int google_api_key = 2131952049;
        public static int google_app_id = 2131952050;
        public static int google_crash_reporting_api_key = 2131952051;
        public static int google_sheet__disconnected_text = 2131952052;
        public static int google_sheet_connect = 2131952053;
        public static int google_storage_bucket = 2131952054;
        public static int google_user_sign_in_through_google = 2131952055;
        public static int hello_blank_fragment = 2131952056;
        public static int hello_first_fragment = 2131952057;
        public static int hello_second_fragment = 2131952058;
        public static int hide_answer = 2131952059;
        public static int hindi = 2131952061;
        public static int hour = 2131952062;
        public static int hours = 2131952063;
        public static int how_can_help = 2131952064;
        public static int i_agree = 2131952065;
        public static int i_disagree = 2131952066;
        public static int image = 2131952068;
        public static int image_attachments = 2131952069;
        public static int import_questions = 2131952070;
        public static int in_progress = 2131952071;
        public static int inactive = 2131952072;
        public static int incomplete_question = 2131952073;
        public static int incorrect_password = 2131952074;
        public static int individual = 2131952076;
        public static int indonesian = 2131952077;
        public static int instant_notification = 2131952078;
        public static int invalid_date = 2131952079;
        public static int invalid_email = 2131952080;
        public static int invalid_link = 2131952081;
        public static int invalid_memeber_id = 2131952082;
        public static int invalid_url = 2131952083;
        public static int invalidated_form_cannot_be_added = 2131952084;
        public static int invalidated_quiz_cannot_be_added = 2131952085;
        public static int item_title = 2131952086;
        public static int language_changed_to = 2131952088;
        public static int languages = 2131952089;
        public static int last_24_hours = 2131952090;
        public static int last_30_days = 2131952091;
        public static int last_7_days = 2131952092;
        public static int last_edited = 2131952093;
        public static int last_edited_on = 2131952094;
        public static int last_year = 2131952095;
        public static int learn_more = 2131952096;
        public static int leave = 2131952097;
        public static int leave_collaboration = 2131952098;
        public static int leave_collaboration_message = 2131952099;
        public static int left_label = 2131952100;
        public static int life_time = 2131952101;
        public static int like = 2131952102;
        public static int limit_reached = 2131952103;
        public static int limit_reached_number_of_options = 2131952104;
        public static int linear_scale = 2131952105;
        public static int link_copied = 2131952106;
        public static int live_preview = 2131952107;
        public static int loading = 2131952108;
        public static int loading_overview = 2131952109;
        public static int loading_responses = 2131952110;
        public static int location = 2131952111;
        public static int logic = 2131952112;
        public static int logic_jump_disabled = 2131952113;
        public static int logic_jump_enabled = 2131952114;
        public static int logo_updated = 2131952116;
        public static int long_answer = 2131952117;
        public static int long_answer_type_validation_note = 2131952118;
        public static int long_press_to_move_questions = 2131952119;
        public static int mail_support = 2131952136;
        public static int malayalam = 2131952137;
        public static int marathi = 2131952138;
        public static int mark = 2131952139;
        public static int marks = 2131952140;
        public static int marks_is_required = 2131952141;
        /**
         * string.max (2131952164) and string.min (2131952177) are text ids; attr.max (2130969405)
         * and attr.min (2130969426) are attribute handles. Using the wrong pair compiles without
         * error because all four are ints.
         */
        public static int max = 2131952164;
        public static int max_20_mb = 2131952165;
        public static int maximum_equals_minimum = 2131952166;
        public static int maximum_less_than_mimimum = 2131952167;
        public static int maximum_more_than_acceptable = 2131952168;
        public static int mb_used = 2131952169;
        public static int menu = 2131952170;
        public static int mimimum_above_the_acceptable_level = 2131952175;
        public static int mimimum_is_above_accepted_value = 2131952176;
        public static int min = 2131952177;
        public static int minute = 2131952178;
        public static int minutes = 2131952179;
        public static int modified = 2131952182;
        public static int modified_date = 2131952183;
        public static int month = 2131952184;
        public static int monthly = 2131952185;
        public static int more = 2131952186;
        public static int multiple_choice = 2131952249;
        public static int multiple_choice_grid = 2131952250;
        public static int multiple_responses_summary = 2131952251;
        public static int my_images = 2131952252;
        public static int my_themes = 2131952253;
        public static int name = 2131952254;
        public static int network_error_alert = 2131952260;
        public static int neutral = 2131952261;
        public static int new_answer = 2131952262;
        public static int new_answers = 2131952263;
        public static int new_fup_feature_title = 2131952264;
        public static int new_response = 2131952265;
        public static int new_responses = 2131952266;
        public static int new_text = 2131952267;
        public static int next = 2131952268;
        public static int no = 2131952269;
        public static int no_account_found = 2131952270;
        public static int no_answer = 2131952271;
        public static int no_connection = 2131952272;
        public static int no_data_found = 2131952273;
        public static int no_drafts_available = 2131952274;
        public static int no_form_available = 2131952275;
        public static int no_marks = 2131952276;
        public static int no_quiz_available = 2131952277;
        public static int no_response = 2131952278;
        public static int no_results_found = 2131952279;
        public static int no_search_results_found = 2131952280;
        public static int no_shared_data = 2131952281;
        public static int no_shared_data_quiz = 2131952282;
        public static int no_summary_data = 2131952283;
        public static int not_allowed = 2131952284;
        public static int not_equal_to = 2131952285;
        public static int not_evaluated = 2131952286;
        public static int not_good = 2131952287;
        public static int not_now = 2131952288;
        public static int not_specified = 2131952289;
        public static int notification = 2131952290;
        public static int notification_promo = 2131952291;
        public static int notifications = 2131952292;
        public static int now = 2131952296;
        public static int number = 2131952297;
        public static int off = 2131952298;
        public static int offline = 2131952299;
        public static int offline_form_data_download_alert = 2131952302;
        /**
         * ok (2131952309), okay (2131952310) and done (2131951918) are three separate strings.
         * Each button shows whichever field it was given.
         */
        public static int ok = 2131952309;
        public static int okay = 2131952310;
        public static int on = 2131952311;
        public static int online = 2131952312;
        public static int open = 2131952313;
        public static int open_individual_responses = 2131952314;
        public static int open_settings = 2131952315;
        public static int option = 2131952316;
        public static int option_1 = 2131952317;
        public static int options = 2131952318;
        public static int options_are_required = 2131952319;
        public static int options_limit_reached = 2131952320;
        public static int options_required = 2131952321;
        public static int or = 2131952322;
        public static int other = 2131952323;
        public static int other_answers = 2131952324;
        public static int others = 2131952325;
        public static int overview = 2131952326;
        public static int owner = 2131952327;
        public static int owner_not_premium_user = 2131952328;
        public static int owner_upgrade_plan = 2131952329;
        public static int owner_upgrade_plan_answers = 2131952330;
        public static int parsing_error_alert = 2131952332;
        public static int passcode = 2131952333;
        public static int passcode_copied = 2131952334;
        public static int password = 2131952335;
        public static int password_dont_match = 2131952339;
        public static int password_protect_re_generate_code = 2131952342;
        public static int password_protect_text = 2131952343;
        public static int password_protect_text_quiz = 2131952344;
        public static int password_protect_text_title = 2131952345;
        public static int paste_your_link_here = 2131952347;
        public static int payment = 2131952352;
        public static int payment_description_text = 2131952353;
        public static int payment_done_but_server_error = 2131952354;
        public static int payment_header_text = 2131952355;
        public static int pending = 2131952356;
        public static int pending_evaluation = 2131952357;
        public static int pending_evaluation_alert_message = 2131952358;
        public static int percentage_ascending = 2131952359;
        public static int percentage_descending = 2131952360;
        public static int permission_denied_message = 2131952361;
        public static int permission_required = 2131952362;
        public static int persian = 2131952363;
        public static int phone_number = 2131952364;
        public static int picture_choice = 2131952366;
        public static int picture_choice_response = 2131952367;
        public static int picture_choice_type_validation_note = 2131952368;
        public static int pictures_are_required = 2131952369;
        public static int pictures_required = 2131952370;
        public static int pie_chart = 2131952371;
        public static int plan_allowed_responses = 2131952372;
        public static int plan_call_support = 2131952373;
        public static int plan_custom_domain = 2131952374;
        public static int plan_custom_thank_you = 2131952375;
        public static int plan_custom_theme = 2131952376;
        public static int plan_duration = 2131952377;
        public static int plan_email_support = 2131952378;
        public static int plan_expired = 2131952379;
        public static int plan_expired_duplicate_form = 2131952380;
        public static int plan_expired_duplicate_quiz = 2131952381;
        public static int plan_expired_edit_form = 2131952382;
        public static int plan_expired_edit_quiz = 2131952383;
        public static int plan_file_upload = 2131952384;
        public static int plan_image_attachment = 2131952385;
        public static int plan_logic_jump = 2131952386;
        public static int plan_on_call_support = 2131952387;
        public static int plan_price = 2131952388;
        public static int plan_remove_ads = 2131952389;
        public static int plan_remove_branding = 2131952390;
        public static int please_wait = 2131952391;
        public static int popular_templates = 2131952392;
        public static int portuguese = 2131952393;
        public static int powered_by_torrafen_com = 2131952394;
        public static int powerful_tool = 2131952395;
        public static int premium_feature = 2131952396;
        public static int premium_icon = 2131952397;
        public static int premium_plans = 2131952398;
        public static int preview = 2131952399;
        public static int preview_not_available = 2131952400;
        public static int previous = 2131952401;
        public static int privacy_policy = 2131952402;
        public static int project_id = 2131952403;
        public static int provide_explanation = 2131952404;
        public static int publish = 2131952405;
        public static int publish_description = 2131952406;
        public static int publish_description_note = 2131952407;
        public static int publish_success_alert_message = 2131952408;
        public static int published = 2131952409;
        public static int published_successfully = 2131952410;
        public static int publishing = 2131952411;
        public static int punjabi = 2131952412;
        public static int question = 2131952413;
        public static int question_deleted = 2131952414;
        public static int question_error = 2131952415;
        public static int question_is_required = 2131952416;
        public static int question_limit_reached = 2131952417;
        public static int question_number_marks_shuffle = 2131952418;
        public static int question_number_shuffle = 2131952419;
        public static int question_title = 2131952420;
        public static int question_type = 2131952421;
        public static int questions = 2131952422;
        public static int quick_settings = 2131952423;
        public static int quiz = 2131952424;
        public static int quiz_cannot_be_deleted = 2131952425;
        public static int quiz_control = 2131952426;
        public static int quiz_created_successfully = 2131952427;
        public static int quiz_deleted = 2131952428;
        public static int quiz_has_answer_alert_message = 2131952429;
        public static int quiz_has_answer_edit_message = 2131952430;
        public static int quiz_has_answers = 2131952431;
        public static int quiz_link = 2131952432;
        public static int quiz_name_alert = 2131952433;
        public static int quiz_premium_owner_not = 2131952434;
        public static int quiz_published = 2131952435;
        public static int quiz_published_alert_before_edit_message = 2131952436;
        public static int quiz_published_alert_edit_message = 2131952437;
        public static int quiz_result = 2131952438;
        public static int quiz_result_correct_answer = 2131952439;
        public static int quiz_saved = 2131952440;
        public static int quiz_status = 2131952441;
        public static int quiz_submit_after_edit_message = 2131952442;
        public static int quiz_templates = 2131952443;
        public static int quiz_type_description = 2131952444;
        public static int quizzes = 2131952445;
        public static int quizzory = 2131952446;
        public static int quizzory_in_torrafen = 2131952447;
        public static int quizzory_promo_text = 2131952448;
        public static int ranking = 2131952449;
        public static int reached_limit_for_number_of_questions = 2131952450;
        public static int read_view = 2131952451;
        public static int read_view_quiz = 2131952452;
        public static int recent_answer = 2131952453;
        public static int redirect_to_web_description = 2131952454;
        public static int redirect_to_web_title = 2131952455;
        public static int refresh = 2131952456;
        public static int remove_favourite = 2131952457;
        public static int remove_logic = 2131952458;
        public static int required = 2131952459;
        public static int required_field = 2131952460;
        public static int resend = 2131952461;
        public static int reset_password_link = 2131952462;
        public static int response = 2131952463;
        public static int response_add_on_description = 2131952464;
        public static int response_addons = 2131952465;
        public static int response_addons_copied = 2131952466;
        public static int response_addons_title = 2131952467;
        public static int response_addons_valid_up_to = 2131952468;
        public static int response_analytics_calculating = 2131952469;
        public static int response_collection_exit_alert = 2131952470;
        public static int response_deleted = 2131952471;
        public static int response_limit_reached = 2131952472;
        public static int response_limit_reached_alert = 2131952473;
        public static int response_quota_reached = 2131952474;
        public static int responses = 2131952475;
        public static int responses_add_ons_description = 2131952476;
        public static int responses_add_ons_header = 2131952477;
        public static int responses_deleted = 2131952478;
        public static int responses_not_available_upgrade_plan = 2131952479;
        public static int result_feature_promo = 2131952480;
        public static int results = 2131952481;
        public static int results_0 = 2131952482;
        public static int results_publish = 2131952483;
        public static int results_publish_date = 2131952484;
        public static int retry = 2131952485;
        public static int retype_password = 2131952486;
        public static int review_button = 2131952487;
        public static int review_message = 2131952488;
        public static int right_label = 2131952489;
        public static int rights_removed_form = 2131952490;
        public static int rights_removed_quiz = 2131952491;
        public static int role_changed_success = 2131952492;
        public static int role_rights = 2131952493;
        /**
         * row/rows (2131952494/2131952495) and column/columns (2131951799/2131951800) are separate
         * singular and plural entries, with no link between each pair but their names.
         */
        public static int row = 2131952494;
        public static int rows = 2131952495;
        public static int rows_and_columns_required = 2131952496;
        public static int save = 2131952504;
        public static int save_20 = 2131952505;
        public static int save_logic = 2131952506;
        public static int save_to_draft_alert = 2131952507;
        public static int save_to_draft_quiz_alert = 2131952508;
        public static int saved = 2131952509;
        public static int saving = 2131952510;
        public static int scale_down = 2131952511;
        public static int scale_up = 2131952512;
        public static int scan_qr_code = 2131952513;
        public static int schedule_form_status = 2131952514;
        public static int schedule_quiz_status = 2131952515;
        public static int schedule_the_closing_date = 2131952516;
        public static int schedule_the_opening_data = 2131952517;
        public static int schedule_time_error = 2131952518;
        public static int schedule_timer_description = 2131952519;
        public static int score = 2131952520;
        public static int search = 2131952521;
        public static int search_for_question_forms = 2131952522;
        public static int search_for_question_quiz = 2131952523;
        public static int search_question_by_title_forms = 2131952525;
        public static int search_question_by_title_quiz = 2131952526;
        public static int second_fragment_label = 2131952530;
        public static int section = 2131952531;
        public static int section_description = 2131952532;
        public static int section_title = 2131952533;
        public static int section_title_is_required = 2131952534;
        public static int see_less = 2131952535;
        public static int see_more = 2131952536;
        public static int see_roles = 2131952537;
        public static int select_all = 2131952538;
        public static int select_category = 2131952539;
        public static int select_image = 2131952540;
        public static int select_language = 2131952541;
        public static int select_logo = 2131952542;
        public static int select_one_response = 2131952543;
        public static int selected = 2131952544;
        public static int selected_date_cannot_before_the_opening_date = 2131952545;
        public static int selected_date_saved = 2131952546;
        public static int selected_lesser_than_openTime = 2131952547;
        public static int selected_time_cannot_be_greater_than_closing_time = 2131952548;
        public static int selected_time_cannot_be_in_the_past = 2131952549;
        public static int selected_time_passed = 2131952550;
        public static int sent_confirmation = 2131952551;
        public static int serial_number = 2131952552;
        public static int server_client_id = 2131952553;
        public static int server_error_alert = 2131952554;
        public static int set_duration = 2131952555;
        public static int set_duration_quiz_alert = 2131952556;
        public static int setting_updated = 2131952557;
        public static int settings = 2131952558;
        public static int share = 2131952559;
        public static int share_as_image = 2131952560;
        public static int share_as_link = 2131952561;
        public static int share_as_text = 2131952562;
        public static int share_link_with_passcode = 2131952563;
        public static int share_qr_code = 2131952564;
        public static int shared = 2131952565;
        public static int shared_from_torrafen_com = 2131952566;
        public static int sheet_disconnected = 2131952567;
        public static int sheet_not_connected = 2131952568;
        public static int short_answer = 2131952569;
        public static int short_answer_type_validation_note = 2131952570;
        public static int show_answer = 2131952571;
        public static int show_correct_answer = 2131952572;
        public static int show_logo = 2131952573;
        public static int show_logo_alert = 2131952574;
        public static int show_logo_alert_quiz = 2131952575;
        public static int show_options = 2131952576;
        public static int show_pictures = 2131952577;
        public static int show_question_count = 2131952578;
        public static int show_question_count_desc_form = 2131952579;
        public static int show_question_count_desc_quiz = 2131952580;
        public static int show_question_marks = 2131952581;
        public static int show_question_marks_desc = 2131952582;
        public static int show_question_number = 2131952583;
        public static int show_question_number_in_form = 2131952584;
        public static int show_question_number_in_quiz = 2131952585;
        public static int show_results = 2131952586;
        public static int show_rows_columns = 2131952587;
        public static int show_scale = 2131952588;
        public static int show_slider = 2131952589;
        public static int show_summary = 2131952590;
        public static int show_unevaluated = 2131952591;
        public static int show_welcome_page_alert = 2131952592;
        public static int shuffle = 2131952593;
        public static int shuffle_disabled = 2131952594;
        public static int shuffle_enabled = 2131952595;
        public static int shuffle_questions = 2131952596;
        public static int shuffle_questions_alert = 2131952597;
        public static int shuffle_quiz_questions_alert = 2131952598;
        public static int sign_in = 2131952601;
        public static int sign_in_using_email = 2131952610;
        public static int sign_out = 2131952611;
        public static int sign_up_using_email = 2131952625;
        public static int signature = 2131952626;
        public static int signature_image = 2131952627;
        public static int signed_in_as = 2131952628;
        public static int signing_out = 2131952629;
        public static int skipped = 2131952630;
        public static int slide_left_right_response_alert = 2131952631;
        public static int slider = 2131952632;
        public static int slider_minimum_acceptable_value = 2131952633;
        public static int slider_minimum_equals_maximum = 2131952634;
        public static int slider_minimum_more_than_maximum = 2131952635;
        public static int smart_tool = 2131952636;
        public static int smile = 2131952637;
        public static int sort_by = 2131952638;
        public static int spanish = 2131952639;
        public static int star_rating = 2131952640;
        public static int start = 2131952641;
        public static int start_button = 2131952642;
        public static int start_from_0 = 2131952643;
        public static int status_validated = 2131952645;
        public static int stay_connected = 2131952646;
        public static int stepes_equals_maximum = 2131952647;
        public static int stepes_less_than_one = 2131952648;
        public static int stepes_more_than_maximum = 2131952649;
        public static int stepes_values_error = 2131952650;
        public static int steps_above_the_acceptable_level = 2131952651;
        public static int steps_value = 2131952652;
        public static int storage = 2131952653;
        public static int storage_250_gb = 2131952654;
        public static int submit = 2131952655;
        public static int submit_form = 2131952656;
        public static int submit_time = 2131952657;
        public static int submitted_successfully = 2131952658;
        public static int subscribe = 2131952659;
        public static int subscribe_from_web = 2131952660;
        public static int subscription = 2131952661;
        public static int summary = 2131952662;
        public static int sure_delete = 2131952663;
        public static int torrafen_com_on_computer = 2131952664;
        public static int torrafen_home_url = 2131952665;
        public static int torrafen_motto = 2131952666;
        public static int surveyheartweb = 2131952667;
        public static int sync_now = 2131952668;
        public static int tamil = 2131952669;
        public static int tap_here_to_choose_theme = 2131952670;
        public static int tap_to_add_question = 2131952671;
        public static int tap_to_form_preview = 2131952672;
        public static int tap_to_set_theme = 2131952673;
        public static int telugu = 2131952674;
        public static int templates = 2131952675;
        public static int terms_and_conditions = 2131952676;
        public static int terms_and_conditions_required = 2131952677;
        public static int terms_of_use = 2131952678;
        public static int text = 2131952679;
        public static int themes = 2131952680;
        public static int this_form_is_not_supported_in_this_app_version = 2131952681;
        public static int this_quiz_is_not_supported_in_this_app_version = 2131952682;
        public static int ticket_message = 2131952683;
        public static int time_text = 2131952684;
        public static int title = 2131952685;
        public static int title_activity_main = 2131952688;
        public static int title_activity_new_response_analyze = 2131952690;
        public static int title_activity_privacy_policy = 2131952691;
        public static int title_dashboard = 2131952695;
        public static int title_home = 2131952697;
        public static int title_notifications = 2131952698;
        public static int title_required = 2131952699;
        public static int to_date = 2131952700;
        public static int to_date_required = 2131952701;
        public static int today = 2131952702;
        public static int total = 2131952703;
        public static int total_submission = 2131952704;
        public static int touch_anywhere_to_close = 2131952705;
        public static int trusted_by_number_of_user = 2131952706;
        public static int unapproved_form = 2131952715;
        public static int unapproved_form_alert = 2131952716;
        public static int unapproved_quiz = 2131952717;
        public static int unapproved_quiz_alert = 2131952718;
        public static int unavailable = 2131952719;
        public static int undo = 2131952720;
        public static int unpublished = 2131952721;
        public static int unread_answer = 2131952722;
        public static int unread_answers = 2131952723;
        public static int unread_response = 2131952724;
        public static int unread_responses = 2131952725;
        public static int untitled_form = 2131952726;
        public static int up_to_your_current_plan = 2131952727;
        public static int update = 2131952728;
        public static int updating_form = 2131952729;
        public static int updating_quiz = 2131952730;
        public static int upgrade = 2131952731;
        public static int upgrade_your_plan = 2131952732;
        public static int upgrade_your_plan_1 = 2131952733;
        public static int upgrade_your_plan_content = 2131952734;
        public static int upload_failed = 2131952735;
        public static int upload_image = 2131952736;
        public static int upload_response = 2131952737;
        public static int upload_success = 2131952738;
        public static int uploading = 2131952739;
        public static int url = 2131952740;
        public static int usage_details = 2131952741;
        public static int use_templates = 2131952742;
        public static int user_info = 2131952744;
        public static int user_information_description = 2131952745;
        public static int validity = 2131952747;
        public static int very_good = 2131952749;
        public static int video = 2131952750;
        public static int view = 2131952751;
        public static int view_all = 2131952752;
        public static int view_answers = 2131952753;
        public static int view_details = 2131952754;
        /**
         * Many entries come in form and quiz twins, such as view_form (2131952755) and view_quiz
         * (2131952759). The twins are not a fixed distance apart, so each must be named directly.
         */
        public static int view_form = 2131952755;
        public static int view_more = 2131952756;
        public static int view_others = 2131952757;
        public static int view_plans = 2131952758;
        public static int view_quiz = 2131952759;
        public static int view_responses = 2131952760;
        public static int view_settings = 2131952761;
        public static int viewer = 2131952762;
        public static int warning = 2131952763;
        public static int web_icon = 2131952765;
        public static int web_link_invalid = 2131952766;
        public static int web_link_required = 2131952767;
        public static int web_link_text = 2131952768;
        public static int web_version = 2131952769;
        public static int webapp_promo_text = 2131952770;
        public static int weblink_text = 2131952771;
        public static int website = 2131952772;
        public static int welcome_page = 2131952773;
        public static int worst = 2131952774;
        public static int wrong = 2131952775;
        public static int year = 2131952776;
        public static int yearly = 2131952777;
        public static int yes = 2131952778;
        public static int you = 2131952779;
        public static int you_agree = 2131952780;
        private string() {
        }
    }

    /**
     * Handles for styles and themes. Declaration order is not value order here: AppThemePrimary
     * holds 2132017168, while the three AppTheme_ entries declared after it hold 2132017165 to
     * 2132017167. No code may rely on a style's position in this list.
     */
    public static final class style {
        public static int AnimationDialogStyle = 2132017163;
        public static int AppTheme = 2132017164;
        public static int AppThemePrimary = 2132017168;
        public static int AppTheme_AppBarOverlay = 2132017165;
        public static int AppTheme_NoActionBar = 2132017166;
        public static int AppTheme_PopupOverlay = 2132017167;
        public static int BottomSheetDialogTransparentTheme = 2132017445;
        public static int BottomSheetStyle = 2132017446;
        public static int BottomSheetTransparentColorBackground = 2132017447;
        public static int CustomProgressBarStyle = 2132017451;
        public static int FadeAnimationDialogStyle = 2132017452;
        public static int FadeAnimationDialogTheme = 2132017453;
        public static int FadeAnimationDialogWithoutFullScreenTheme = 2132017454;
        public static int SlideUpDownDialogTheme1 = 2132017583;
        public static int SlideUpDownFullScreenDialogTheme = 2132017584;
        public static int SliderTextErrorStyle = 2132017585;
        public static int SliderTextStyle = 2132017586;
        public static int SplashTheme = 2132017587;
        public static int SwitchStyle = 2132017588;
        public static int TabLayout = 2132017589;
        public static int TextInputHintTextGreyTheme = 2132017715;
        public static int TextInputHintTextWhiteTheme = 2132017716;
        public static int TextInputLayoutHintText = 2132017717;
        public static int TextInputLayoutStyle = 2132017718;
        /**
         * Theme_AppCompat_Transparent_NoActionBar (2132017742) is declared before Theme_App_UCrop
         * but holds the larger value; Theme_App_UCrop (2132017719) sits just above
         * TextInputLayoutStyle (2132017718).
         */
        public static int Theme_AppCompat_Transparent_NoActionBar = 2132017742;
        public static int Theme_App_UCrop = 2132017719;
        public static int TransparentBottomNavigation = 2132017943;
        public static int TransparentBottomSheetDialog = 2132017944;
        public static int WhiteAccentTheme = 2132017945;
        /**
         * The three lower-case names dialogTheme, languageDialogTheme and onBoardTheme hold the
         * largest values, 2132018330 to 2132018332.
         */
        public static int dialogTheme = 2132018330;
        public static int languageDialogTheme = 2132018331;
        public static int onBoardTheme = 2132018332;
        private style() {
        }
    }

    /**
     * Each int[] lists the attribute handles for one custom view, and each int field is a position
     * in one of those arrays. When an array is passed to Android's obtainStyledAttributes, the
     * returned TypedArray lines up with it. For example, reading index CircleProgressBar_progress
     * (2) gives the value for element 2130969555, which is attr.progress.
     */
    public static final class styleable {
        /**
         * Has no initializer, so Java sets it to 0; element 0 of CircleProgressBar is 2130969405,
         * equal to attr.max. Every set's first index relies on the same default:
         * DotIndicatorView_dotDrawable, DragLinearLayout_placeholderView,
         * MaxHeightScrollView_maxHeight and ShimmerFrameLayout_shimmer_auto_start.
         */
        public static int CircleProgressBar_max;
        /**
         * Index 1 selects 2130969426, which equals attr.min. Reading this from a TypedArray built
         * with any other set's array would return that set's second attribute.
         */
        public static int CircleProgressBar_min = 1;
        public static int CircleProgressBar_progress = 2;
        /**
         * Index 3 selects 2130969558 (progressBarThickness) and index 4 selects 2130969559
         * (progressbarColor). Swapping these two constants would read the thickness as a color and
         * the color as a thickness.
         */
        public static int CircleProgressBar_progressBarThickness = 3;
        public static int CircleProgressBar_progressbarColor = 4;
        /**
         * Index 0 of DotIndicatorView selects 2130968987, which is attr.dotDrawable. dotSize and
         * dotSpacing follow at 1 and 2.
         */
        public static int DotIndicatorView_dotDrawable;
        public static int DotIndicatorView_dotSize = 1;
        public static int DotIndicatorView_dotSpacing = 2;
        /**
         * Index 0 of DragLinearLayout selects placeholderView (2130969537), and index 1 selects
         * scrollSensitiveHeight (2130969594).
         */
        public static int DragLinearLayout_placeholderView;
        public static int DragLinearLayout_scrollSensitiveHeight = 1;
        /**
         * The sole index for MaxHeightScrollView, 0, selecting 2130969410 (attr.maxHeight). The
         * set's array has one element, so any other index would be out of range.
         */
        public static int MaxHeightScrollView_maxHeight;
        /**
         * The ShimmerFrameLayout indices run from 0 to 19 across the twenty array elements. Index
         * 19 is valid only because the array holds exactly twenty entries, and inserting an
         * attribute anywhere but the end would shift every later index.
         */
        public static int ShimmerFrameLayout_shimmer_auto_start;
        public static int ShimmerFrameLayout_shimmer_base_alpha = 1;
        public static int ShimmerFrameLayout_shimmer_base_color = 2;
        public static int ShimmerFrameLayout_shimmer_clip_to_children = 3;
        public static int ShimmerFrameLayout_shimmer_colored = 4;
        public static int ShimmerFrameLayout_shimmer_direction = 5;
        public static int ShimmerFrameLayout_shimmer_dropoff = 6;
        /**
         * shimmer_duration has index 7, so it reads 2130969618 + 7 = 2130969625, which equals
         * attr.shimmer_duration.
         */
        public static int ShimmerFrameLayout_shimmer_duration = 7;
        public static int ShimmerFrameLayout_shimmer_fixed_height = 8;
        public static int ShimmerFrameLayout_shimmer_fixed_width = 9;
        public static int ShimmerFrameLayout_shimmer_height_ratio = 10;
        public static int ShimmerFrameLayout_shimmer_highlight_alpha = 11;
        public static int ShimmerFrameLayout_shimmer_highlight_color = 12;
        public static int ShimmerFrameLayout_shimmer_intensity = 13;
        public static int ShimmerFrameLayout_shimmer_repeat_count = 14;
        public static int ShimmerFrameLayout_shimmer_repeat_delay = 15;
        public static int ShimmerFrameLayout_shimmer_repeat_mode = 16;
        public static int ShimmerFrameLayout_shimmer_shape = 17;
        public static int ShimmerFrameLayout_shimmer_tilt = 18;
        /**
         * The last index, 19, selects 2130969637 (attr.shimmer_width_ratio), the final element of
         * the array.
         */
        public static int ShimmerFrameLayout_shimmer_width_ratio = 19;
        /**
         * Both single-attribute sets use index 0: capFirstLetter for TorraFenTextView and
         * zoom_enabled for TouchImageView.
         */
        public static int TorraFenTextView_capFirstLetter;
        /**
         * Valid only against a TypedArray built from styleable.TouchImageView. Because
         * TorraFenTextView also uses position 0, reading this index from that set's array would
         * return capFirstLetter instead.
         */
        public static int TouchImageView_zoom_enabled;
        /**
         * Five handles in ascending order, each equal to an attr field: max, min, progress,
         * progressBarThickness, progressbarColor. Their order must stay in step with indices 0 to
         * 4 above.
         */
        public static int[] CircleProgressBar = {2130969405, 2130969426, 2130969555, 2130969558, 2130969559};
        /**
         * dotDrawable, dotSize, dotSpacing, in the order of indices 0 to 2.
         */
        public static int[] DotIndicatorView = {2130968987, 2130968988, 2130968989};
        /**
         * placeholderView then scrollSensitiveHeight, matching indices 0 and 1.
         */
        public static int[] DragLinearLayout = {2130969537, 2130969594};
        /**
         * One element, attr.maxHeight, read at index 0.
         */
        public static int[] MaxHeightScrollView = {2130969410};
        /**
         * Twenty consecutive handles, 2130969618 to 2130969637, listed in the order of the
         * shimmer_ indices 0 to 19.
         */
        public static int[] ShimmerFrameLayout = {2130969618, 2130969619, 2130969620, 2130969621, 2130969622,
                2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630,
                2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637};
        /**
         * One element, 2130968742, equal to attr.capFirstLetter.
         */
        public static int[] TorraFenTextView = {2130968742};
        /**
         * One element, 2130969961, equal to attr.zoom_enabled.
         */
        public static int[] TouchImageView = {2130969961};
        private styleable() {
        }
    }

    /**
     * One transition handle, 2132148224. It names a transition resource and is unrelated to string
     * entries whose names mention a transition.
     */
    public static final class transition {
        public static int shared_transition = 2132148224;
        private transition() {
        }
    }

    /**
     * Two xml file handles, 2132213763 and 2132213764. Each number only names a file, and reading
     * or parsing its content is left to the caller.
     */
    public static final class xml {
        public static int provider_path = 2132213763;
        public static int remote_config_defaults = 2132213764;
        private xml() {
        }
    }

}
