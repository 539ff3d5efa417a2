/*
 * Gathers 879 public static final int constants under one holder that cannot be instantiated, so
 * each number has a name that other code can use instead of the bare literal. The values rise
 * strictly from 2131886080 on the first field to 2131887194 on the last, so no two fields share a
 * value. The class holds no state beyond these constants and has no method to call; its only other
 * member is a private constructor. Every initializer is a literal, so each field is a compile-time
 * constant, and code compiled against it carries the number itself rather than a reference to this
 * class.
 */
package de.oblefen.net.index;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside and serves purely as a namespace for the constants. The dollar sign is
 * an ordinary identifier character here, and this is a top-level class, so referring code spells
 * the name R$string in full.
 */
public final class R$string {
    /**
     * Because callers inline these literals, editing a number here only takes effect in code
     * compiled afterwards. Within a run of consecutive values, a field's value is the run's first
     * value plus its offset. For example, AxisInsufficientWidth sits nine fields below this one
     * and holds 2131886080 + 9 = 2131886089. This first run continues unbroken through 2131886196.
     */
    public static final int AnnotationCannotConvertNullX = 2131886080;
    public static final int AnnotationCannotConvertNullY = 2131886081;
    public static final int AnnotationCannotHaveNullX = 2131886082;
    public static final int AnnotationCannotHaveNullY = 2131886083;
    public static final int AnnotationCannotHaveSameXY = 2131886084;
    public static final int AnnotationMustBeOnSameChart = 2131886085;
    public static final int AxisDataPointsNotNull = 2131886086;
    public static final int AxisDefaultRangeInternalIsEmpty = 2131886087;
    public static final int AxisDefaultRangeIsEmpty = 2131886088;
    public static final int AxisInsufficientWidth = 2131886089;
    public static final int AxisNullCustomTickMarkValues = 2131886090;
    public static final int AxisNullMajorTickFrequency = 2131886091;
    public static final int AxisRangeNotSetPixelCall = 2131886092;
    public static final int AxisRangeNotSetUserCall = 2131886093;
    public static final int AxisUndefinedRange = 2131886094;
    public static final int AxisUnrecognisedOrientation = 2131886095;
    public static final int BandSeriesBaselineNotApplicable = 2131886096;
    public static final int CandlestickSeriesBaselineNotApplicable = 2131886097;
    public static final int CannotAddCalculatedUndefinedOrEmptySkip = 2131886098;
    public static final int CannotAddNullRepeatedSkipRange = 2131886099;
    public static final int CannotAddNullUndefinedOrEmptySkip = 2131886100;
    public static final int CannotAddSkipToCategoryAxis = 2131886101;
    public static final int CartesianBaselineWrongType = 2131886102;
    public static final int CartesianCannotAddPoint = 2131886103;
    public static final int CartesianInvalidDataX = 2131886104;
    public static final int CartesianInvalidDataXY = 2131886105;
    public static final int CartesianInvalidDataY = 2131886106;
    public static final int CartesianNeedMultiValueData = 2131886107;
    public static final int CategoryAxisIgnoresCustomTickValues = 2131886108;
    public static final int CategoryAxisSeriesAlreadyContainsPoint = 2131886109;
    public static final int ChartAlreadyHasThisAxis = 2131886110;
    public static final int ChartAxisBelongsToAnotherChart = 2131886111;
    public static final int ChartCannotAddNullAxis = 2131886112;
    public static final int ChartCannotAddNullSeries = 2131886113;
    public static final int ChartCannotPassInNullSeriesList = 2131886114;
    public static final int ChartCartesianInPieDonut = 2131886115;
    public static final int ChartFailedToCloseInputStream = 2131886116;
    public static final int ChartNoPrimaryX = 2131886117;
    public static final int ChartNoPrimaryY = 2131886118;
    public static final int ChartNoVersionProperties = 2131886119;
    public static final int ChartPieDonutCannotHaveAxes = 2131886120;
    public static final int ChartPieDonutInCartesian = 2131886121;
    public static final int ChartPremiumOnly = 2131886122;
    public static final int ChartRendererExceptionInGL = 2131886123;
    public static final int CrosshairNullFocus = 2131886124;
    public static final int CrosshairNullXOrYInFocusPoint = 2131886125;
    public static final int DateTimeAxisInvalidDateFrequency = 2131886126;
    public static final int License = 2131886127;
    public static final int MsgBody = 2131886128;
    public static final int NumberAxisInvalidFrequency = 2131886129;
    public static final int OHLCSeriesBaselineNotApplicable = 2131886130;
    public static final int PieDonutSeriesInvalidData = 2131886131;
    public static final int PieDonutSeriesYDataMustBePositive = 2131886132;
    public static final int RangeManagerInvalidRangeRequested = 2131886133;
    public static final int RangeManagerLimitsCannotBeNaN = 2131886134;
    public static final int RangeManagerNonPositiveSpan = 2131886135;
    public static final int RangeManagerUnableToSetRange = 2131886136;
    public static final int SeriesCannotAddPoint = 2131886137;
    public static final int SeriesNullDataAdapter = 2131886138;
    public static final int SeriesStyleIsNull = 2131886139;
    public static final int StackSeriesIteratorOrdinatesOutofOrder = 2131886140;
    public static final int TickMarkManagerNoGhosts = 2131886141;
    public static final int TooltipNullCenter = 2131886142;
    public static final int TooltipNullDataPoint = 2131886143;
    public static final int TooltipNullView = 2131886144;
    public static final int TooltipNullXOrYInCenterPoint = 2131886145;
    /**
     * Every field above has a name starting with a capital letter, and every field from here on
     * starts with a lowercase one, matching a character-code sort in which all uppercase letters
     * come first. The value still does not skip here: 2131886145 on the line above, 2131886146 on
     * this one.
     */
    public static final int abc_action_bar_home_description = 2131886146;
    public static final int abc_action_bar_up_description = 2131886147;
    public static final int abc_action_menu_overflow_description = 2131886148;
    public static final int abc_action_mode_done = 2131886149;
    public static final int abc_activity_chooser_view_see_all = 2131886150;
    public static final int abc_activitychooserview_choose_application = 2131886151;
    public static final int abc_capital_off = 2131886152;
    public static final int abc_capital_on = 2131886153;
    public static final int abc_menu_alt_shortcut_label = 2131886154;
    public static final int abc_menu_ctrl_shortcut_label = 2131886155;
    public static final int abc_menu_delete_shortcut_label = 2131886156;
    public static final int abc_menu_enter_shortcut_label = 2131886157;
    public static final int abc_menu_function_shortcut_label = 2131886158;
    public static final int abc_menu_meta_shortcut_label = 2131886159;
    public static final int abc_menu_shift_shortcut_label = 2131886160;
    public static final int abc_menu_space_shortcut_label = 2131886161;
    public static final int abc_menu_sym_shortcut_label = 2131886162;
    public static final int abc_prepend_shortcut_label = 2131886163;
    public static final int abc_search_hint = 2131886164;
    public static final int abc_searchview_description_clear = 2131886165;
    public static final int abc_searchview_description_query = 2131886166;
    public static final int abc_searchview_description_search = 2131886167;
    public static final int abc_searchview_description_submit = 2131886168;
    public static final int abc_searchview_description_voice = 2131886169;
    public static final int abc_shareactionprovider_share_with = 2131886170;
    public static final int abc_shareactionprovider_share_with_application = 2131886171;
    public static final int abc_toolbar_collapse_description = 2131886172;
    public static final int accessibility_fingerprint_dialog_help_area = 2131886173;
    public static final int action_cant_be_completed = 2131886174;
    public static final int action_delete = 2131886175;
    public static final int action_settings = 2131886176;
    public static final int action_share_intent_title = 2131886177;
    public static final int activity_analysis_detail_analysis_rate = 2131886178;
    public static final int activity_analysis_detail_button_to_instrument = 2131886179;
    public static final int activity_analysis_detail_objective = 2131886180;
    public static final int activity_analysis_detail_objective_analysis = 2131886181;
    public static final int activity_analysis_detail_objective_avg = 2131886182;
    public static final int activity_analysis_detail_objective_diff = 2131886183;
    public static final int activity_analysis_detail_rate = 2131886184;
    public static final int activity_analysis_detail_rating_before = 2131886185;
    public static final int activity_analysis_detail_rating_now = 2131886186;
    /**
     * These eight fields are consecutive, so the suffix n maps to 2131886187 + n; _5, for
     * instance, holds 2131886192. That arithmetic matches a field named with this prefix only for
     * n from 0 to 7. With n = 8 it gives 2131886195, which is the value of
     * activity_app_register_button_text.
     */
    public static final int activity_analysis_overview_current_index_0 = 2131886187;
    public static final int activity_analysis_overview_current_index_1 = 2131886188;
    public static final int activity_analysis_overview_current_index_2 = 2131886189;
    public static final int activity_analysis_overview_current_index_3 = 2131886190;
    public static final int activity_analysis_overview_current_index_4 = 2131886191;
    public static final int activity_analysis_overview_current_index_5 = 2131886192;
    public static final int activity_analysis_overview_current_index_6 = 2131886193;
    public static final int activity_analysis_overview_current_index_7 = 2131886194;
    public static final int activity_app_register_button_text = 2131886195;
    public static final int activity_app_register_description = 2131886196;
    /**
     * The value jumps from 2131886196 on the line above to 2131886219 here, and no field holds any
     * of the 22 numbers in between. The numbering is therefore not a dense index, and a field's
     * position in the file cannot be turned into its value by a fixed step from the top.
     */
    public static final int activity_depot_detail_delete_dialog_message = 2131886219;
    public static final int activity_depot_detail_delete_dialog_title = 2131886220;
    public static final int activity_depot_detail_delete_error = 2131886221;
    public static final int activity_depot_detail_error_depot = 2131886222;
    public static final int activity_depot_detail_error_watchlist = 2131886223;
    public static final int activity_depot_detail_set_as_startup_page_failed_auto_login = 2131886224;
    public static final int activity_depot_detail_set_as_startup_page_succeeded = 2131886225;
    public static final int activity_depot_detail_title = 2131886226;
    public static final int activity_depot_entry_sell_amount_to_sell_label = 2131886227;
    public static final int activity_depot_entry_sell_current_amount_label = 2131886228;
    public static final int activity_depot_entry_sell_current_course_label = 2131886229;
    public static final int activity_depot_entry_sell_error = 2131886230;
    public static final int activity_depot_entry_sell_error_sell = 2131886231;
    public static final int activity_depot_entry_sell_price_of_sale_label = 2131886232;
    public static final int activity_depot_entry_setup_amount_format_error = 2131886233;
    public static final int activity_depot_entry_setup_buying_price_format_error = 2131886234;
    public static final int activity_depot_entry_setup_currency = 2131886235;
    public static final int activity_depot_entry_setup_label_amount = 2131886236;
    public static final int activity_depot_entry_setup_label_buying_date = 2131886237;
    public static final int activity_depot_entry_setup_label_buying_price = 2131886238;
    public static final int activity_depot_entry_setup_label_buying_worth = 2131886239;
    public static final int activity_depot_entry_setup_label_depot_selection = 2131886240;
    public static final int activity_depot_entry_setup_label_exchange_selection = 2131886241;
    public static final int activity_depot_entry_setup_loading_failed = 2131886242;
    public static final int activity_depot_entry_setup_order_error = 2131886243;
    public static final int activity_depot_entry_setup_order_finished = 2131886244;
    public static final int activity_depot_entry_setup_retry_data_loading = 2131886245;
    public static final int activity_depot_entry_setup_title = 2131886246;
    public static final int activity_depot_instrument_header_absolute_title = 2131886247;
    public static final int activity_depot_instrument_header_all_absolute = 2131886248;
    public static final int activity_depot_instrument_header_all_percent = 2131886249;
    public static final int activity_depot_instrument_header_amount = 2131886250;
    public static final int activity_depot_instrument_header_current_value_title = 2131886251;
    public static final int activity_depot_instrument_header_name = 2131886252;
    public static final int activity_depot_instrument_header_today_percent = 2131886253;
    public static final int activity_depot_instrument_header_value_change = 2131886254;
    public static final int activity_depot_instrument_header_wkn = 2131886255;
    public static final int activity_depot_instrument_inactive = 2131886256;
    /**
     * The value jumps from 2131886256 to 2131886264, and the seven numbers 2131886257 through
     * 2131886263 have no field.
     */
    public static final int activity_detail_label_analysis = 2131886264;
    public static final int activity_detail_label_bond = 2131886265;
    public static final int activity_detail_label_commodity = 2131886266;
    public static final int activity_detail_label_derivative = 2131886267;
    public static final int activity_detail_label_etc = 2131886268;
    /**
     * No field holds 2131886269, so this field is 2131886270 even though it directly follows
     * 2131886268.
     */
    public static final int activity_detail_label_etf = 2131886270;
    public static final int activity_detail_label_exchangerate = 2131886271;
    public static final int activity_detail_label_fond = 2131886272;
    public static final int activity_detail_label_index = 2131886273;
    public static final int activity_detail_label_interestrate = 2131886274;
    public static final int activity_detail_label_limit = 2131886275;
    public static final int activity_detail_label_news = 2131886276;
    public static final int activity_detail_label_share = 2131886277;
    public static final int activity_detail_label_video = 2131886278;
    public static final int activity_detail_loading_failed = 2131886279;
    public static final int activity_detail_retry_data_loading = 2131886280;
    /**
     * The value jumps from 2131886280 to 2131886333, leaving 52 numbers without a field, and the
     * next line jumps again, to 2131886348. This field therefore stands alone between two skips.
     */
    public static final int activity_index_detail_tab_list = 2131886333;
    /**
     * The activity_limit_detail_ prefix covers 31 consecutive values, 2131886348 through
     * 2131886378, one per field in line order.
     */
    public static final int activity_limit_detail_confirm_modification_message = 2131886348;
    public static final int activity_limit_detail_confirm_modification_neg = 2131886349;
    public static final int activity_limit_detail_confirm_modification_pos = 2131886350;
    public static final int activity_limit_detail_delete_limit_message = 2131886351;
    public static final int activity_limit_detail_dialog_title = 2131886352;
    public static final int activity_limit_detail_error_alias_invalid = 2131886353;
    public static final int activity_limit_detail_error_instrument_load = 2131886354;
    public static final int activity_limit_detail_error_limit_delete = 2131886355;
    public static final int activity_limit_detail_error_limit_save = 2131886356;
    public static final int activity_limit_detail_error_limits_not_possible_for_instrument = 2131886357;
    public static final int activity_limit_detail_error_limits_not_possible_for_instrument_return = 2131886358;
    public static final int activity_limit_detail_error_loading_arbitrages = 2131886359;
    public static final int activity_limit_detail_error_retry = 2131886360;
    public static final int activity_limit_detail_error_value_invalid = 2131886361;
    public static final int activity_limit_detail_exchange_selection_label = 2131886362;
    public static final int activity_limit_detail_limit_alias = 2131886363;
    public static final int activity_limit_detail_limit_comparator_label = 2131886364;
    public static final int activity_limit_detail_limit_compare_on_label = 2131886365;
    public static final int activity_limit_detail_limit_maturity_date = 2131886366;
    public static final int activity_limit_detail_limit_notice = 2131886367;
    public static final int activity_limit_detail_limit_state_active = 2131886368;
    public static final int activity_limit_detail_limit_state_expired = 2131886369;
    public static final int activity_limit_detail_limit_state_hit = 2131886370;
    public static final int activity_limit_detail_limit_state_label = 2131886371;
    public static final int activity_limit_detail_limit_value = 2131886372;
    public static final int activity_limit_detail_limits_inactive = 2131886373;
    public static final int activity_limit_detail_new_limit_title_pattern = 2131886374;
    public static final int activity_limit_detail_show_terms_of_usage_action = 2131886375;
    public static final int activity_limit_detail_show_terms_of_usage_message = 2131886376;
    public static final int activity_limit_detail_successfully_deleted = 2131886377;
    public static final int activity_limit_detail_successfully_saved = 2131886378;
    public static final int activity_limit_overview_limits_inactive = 2131886379;
    public static final int activity_login_auto_login_caption = 2131886380;
    public static final int activity_login_btn_text = 2131886381;
    public static final int activity_login_entry_setup_text = 2131886382;
    public static final int activity_login_error_login = 2131886383;
    public static final int activity_login_error_password = 2131886384;
    public static final int activity_login_error_username = 2131886385;
    public static final int activity_login_label = 2131886386;
    public static final int activity_login_password_hint = 2131886387;
    public static final int activity_login_retry = 2131886388;
    public static final int activity_login_sign_up = 2131886389;
    public static final int activity_login_username_hint = 2131886390;
    public static final int activity_news_detail_bottom_sheet_title = 2131886391;
    public static final int activity_news_detail_loading_failed = 2131886392;
    public static final int activity_news_detail_toolbar_title = 2131886393;
    public static final int activity_news_detail_webview_encoding = 2131886394;
    public static final int activity_news_detail_webview_mime_type = 2131886395;
    /**
     * The value jumps from 2131886395 to 2131886413, skipping 17 numbers.
     */
    public static final int activity_notification_overview_tab_all = 2131886413;
    public static final int activity_notification_overview_tab_default = 2131886414;
    public static final int activity_notification_overview_tab_indices = 2131886415;
    public static final int activity_notification_overview_tab_news = 2131886416;
    public static final int activity_notification_overview_title = 2131886417;
    public static final int activity_notification_settings_holder_title = 2131886418;
    public static final int activity_overview_label_analysis = 2131886419;
    public static final int activity_overview_label_bonds = 2131886420;
    public static final int activity_overview_label_commodities = 2131886421;
    public static final int activity_overview_label_derivatives = 2131886422;
    public static final int activity_overview_label_etcs = 2131886423;
    public static final int activity_overview_label_etfs = 2131886424;
    public static final int activity_overview_label_exchangerates = 2131886425;
    public static final int activity_overview_label_fonds = 2131886426;
    public static final int activity_overview_label_index = 2131886427;
    public static final int activity_overview_label_interestrates = 2131886428;
    public static final int activity_overview_label_limit = 2131886429;
    public static final int activity_overview_label_news = 2131886430;
    public static final int activity_overview_label_shares = 2131886431;
    public static final int activity_overview_label_video = 2131886432;
    public static final int activity_register_anonymous = 2131886433;
    public static final int activity_register_btn_text = 2131886434;
    public static final int activity_register_email_hint = 2131886435;
    public static final int activity_register_error_register = 2131886436;
    public static final int activity_register_error_switch_check = 2131886437;
    public static final int activity_register_header_text = 2131886438;
    public static final int activity_register_label = 2131886439;
    public static final int activity_register_log_in = 2131886440;
    public static final int activity_register_privacy_policy_terms = 2131886441;
    public static final int activity_register_title = 2131886442;
    public static final int activity_search_result_loading_failed = 2131886443;
    public static final int activity_search_result_retry_data_loading = 2131886444;
    public static final int activity_search_result_retry_title = 2131886445;
    public static final int activity_settings_title = 2131886446;
    /**
     * The value jumps from 2131886446 to 2131886503, the widest skip in the class at 56 numbers.
     * The next field skips one more, since 2131886504 has no field.
     */
    public static final int activity_splash_retry_data_loading = 2131886503;
    public static final int ad_label = 2131886505;
    public static final int adactivity_missing = 2131886506;
    public static final int adactivity_no_type = 2131886507;
    public static final int adsize_too_big = 2131886508;
    public static final int allow = 2131886509;
    public static final int already_expanded = 2131886510;
    public static final int an_close_browser = 2131886511;
    public static final int analysis_rating_bad = 2131886512;
    public static final int analysis_rating_good = 2131886513;
    public static final int analysis_rating_neutral = 2131886514;
    public static final int apn_enable_lazy_webview_failure_already_enabled = 2131886515;
    public static final int apn_enable_lazy_webview_failure_non_banner = 2131886516;
    public static final int apn_enable_lazy_webview_failure_request_in_progress = 2131886517;
    public static final int apn_load_webview_failure_disabled_lazy_load = 2131886518;
    public static final int apn_load_webview_failure_is_not_lazy_load = 2131886519;
    public static final int apn_load_webview_failure_repeated_loadLazyAd = 2131886520;
    public static final int apn_omid_enable_failure = 2131886521;
    public static final int apn_webview_failed_to_destroy = 2131886522;
    public static final int app_name = 2131886523;
    public static final int appbar_scrolling_view_behavior = 2131886524;
    public static final int appbar_swipe_refresh_scrolling_view_behavior = 2131886525;
    public static final int appid = 2131886526;
    public static final int auto_login = 2131886527;
    public static final int back = 2131886528;
    public static final int blank_ad = 2131886529;
    public static final int bottom_sheet_behavior = 2131886530;
    public static final int cancel_request = 2131886531;
    public static final int cb_all = 2131886532;
    public static final int cb_depot = 2131886533;
    public static final int cb_general = 2131886534;
    public static final int character_counter_content_description = 2131886535;
    public static final int character_counter_overflowed_content_description = 2131886536;
    public static final int character_counter_pattern = 2131886537;
    public static final int chart_chip_fullscreen = 2131886538;
    public static final int chart_error_msg = 2131886539;
    public static final int chart_selection_five_years = 2131886540;
    public static final int chart_selection_intraday = 2131886541;
    public static final int chart_selection_one_month = 2131886542;
    public static final int chart_selection_one_week = 2131886543;
    public static final int chart_selection_one_year = 2131886544;
    public static final int chart_selection_six_month = 2131886545;
    public static final int chart_selection_ten_years = 2131886546;
    public static final int chart_selection_three_month = 2131886547;
    public static final int chart_url_placeholder_width = 2131886548;
    public static final int chip_text = 2131886549;
    public static final int chipview_instrument_list_load_more = 2131886550;
    public static final int clear_text_end_icon_content_description = 2131886551;
    /**
     * No field holds 2131886552, so the run restarts here at 2131886553.
     */
    public static final int common_google_play_services_enable_button = 2131886553;
    public static final int common_google_play_services_enable_text = 2131886554;
    public static final int common_google_play_services_enable_title = 2131886555;
    public static final int common_google_play_services_install_button = 2131886556;
    public static final int common_google_play_services_install_text = 2131886557;
    public static final int common_google_play_services_install_title = 2131886558;
    public static final int common_google_play_services_notification_channel_name = 2131886559;
    public static final int common_google_play_services_notification_ticker = 2131886560;
    public static final int common_google_play_services_unknown_issue = 2131886561;
    public static final int common_google_play_services_unsupported_text = 2131886562;
    public static final int common_google_play_services_update_button = 2131886563;
    public static final int common_google_play_services_update_text = 2131886564;
    public static final int common_google_play_services_update_title = 2131886565;
    public static final int common_google_play_services_updating_text = 2131886566;
    public static final int common_google_play_services_wear_update_text = 2131886567;
    public static final int common_open_on_phone = 2131886568;
    public static final int common_signin_button_text = 2131886569;
    public static final int common_signin_button_text_long = 2131886570;
    public static final int confirm_device_credential_password = 2131886571;
    public static final int confirm_device_credentials_description = 2131886572;
    public static final int confirm_device_credentials_title = 2131886573;
    public static final int console_message = 2131886574;
    public static final int conversion_pixel = 2131886575;
    public static final int conversion_pixel_delay = 2131886576;
    public static final int conversion_pixel_fail = 2131886577;
    public static final int conversion_pixel_success = 2131886578;
    public static final int copy = 2131886579;
    public static final int copy_toast_msg = 2131886580;
    public static final int create_calendar_event = 2131886581;
    public static final int csr_instantiation_failure = 2131886582;
    public static final int css_font_size_h1 = 2131886583;
    public static final int css_line_height = 2131886584;
    public static final int css_news_container_font_size = 2131886585;
    public static final int custom_keyword_gdpr_facebook = 2131886586;
    public static final int custom_keyword_gdpr_media_impact = 2131886587;
    /**
     * No field holds 2131886588, so this field is 2131886589.
     */
    public static final int deeplink_activity_qualifier = 2131886589;
    public static final int deeplink_analytics_detail_ident = 2131886590;
    public static final int deeplink_analytics_list_ident = 2131886591;
    public static final int deeplink_bonds_detail_ident = 2131886592;
    public static final int deeplink_bonds_list_ident = 2131886593;
    public static final int deeplink_commodities_detail_ident = 2131886594;
    public static final int deeplink_commodities_list_ident = 2131886595;
    public static final int deeplink_derivatives_detail_ident = 2131886596;
    public static final int deeplink_derivatives_list_ident = 2131886597;
    public static final int deeplink_etc_detail_ident = 2131886598;
    public static final int deeplink_etc_list_ident = 2131886599;
    public static final int deeplink_etf_detail_ident = 2131886600;
    public static final int deeplink_etf_list_ident = 2131886601;
    public static final int deeplink_exchangerate_detail_ident = 2131886602;
    public static final int deeplink_exchangerate_list_ident = 2131886603;
    public static final int deeplink_funds_detail_ident = 2131886604;
    public static final int deeplink_funds_list_ident = 2131886605;
    public static final int deeplink_home_ident = 2131886606;
    public static final int deeplink_host = 2131886607;
    public static final int deeplink_indices_detail_ident = 2131886608;
    public static final int deeplink_indices_list_ident = 2131886609;
    public static final int deeplink_interestrates_detail_ident = 2131886610;
    public static final int deeplink_interestrates_list_ident = 2131886611;
    public static final int deeplink_news_detail_ident = 2131886612;
    public static final int deeplink_news_list_ident = 2131886613;
    public static final int deeplink_realtime_list_ident = 2131886614;
    public static final int deeplink_scheme = 2131886615;
    public static final int deeplink_share_detail_ident = 2131886616;
    public static final int deeplink_share_list_ident = 2131886617;
    public static final int deeplink_video_list_ident = 2131886618;
    /**
     * Single numbers are skipped on both sides of this pair: 2131886619 just before this field and
     * 2131886622 just after the next one.
     */
    public static final int default_error_msg = 2131886620;
    public static final int default_notification_channel_id = 2131886621;
    public static final int delete = 2131886623;
    public static final int deny = 2131886624;
    public static final int depot_detail_summary_absolute_change_label = 2131886625;
    public static final int depot_detail_summary_buying_price_label = 2131886626;
    public static final int depot_detail_summary_percent_label = 2131886627;
    public static final int depot_detail_summary_total_value_label = 2131886628;
    public static final int depot_instrument_currency_conversion_source_dollar = 2131886629;
    public static final int depot_instrument_currency_conversion_source_eur = 2131886630;
    public static final int depot_instrument_currency_conversion_target_eur = 2131886631;
    public static final int depot_instrument_currency_conversion_target_usd = 2131886632;
    public static final int depot_summary_percent_today_label = 2131886633;
    public static final int depot_summary_today_change_label = 2131886634;
    public static final int destroy_int = 2131886635;
    /**
     * Two numbers, 2131886636 and 2131886637, have no field before this one.
     */
    public static final int dialog_action_cancel = 2131886638;
    public static final int dialog_action_no = 2131886639;
    public static final int dialog_action_not_now = 2131886640;
    public static final int dialog_action_ok = 2131886641;
    public static final int dialog_action_yes = 2131886642;
    public static final int dialog_error_title = 2131886643;
    public static final int dialog_feedback_sorry_content = 2131886644;
    public static final int dialog_feedback_sorry_title = 2131886645;
    public static final int dialog_feedback_title = 2131886646;
    public static final int dialog_limits_delete_all_msg = 2131886647;
    public static final int dialog_limits_delete_all_title = 2131886648;
    public static final int dialog_widget_warning_msg = 2131886649;
    public static final int dialog_widget_warning_title = 2131886650;
    /**
     * Two numbers, 2131886651 and 2131886652, are skipped here. From this field a run of 96
     * consecutive values continues unbroken to 2131886748 on fire_tracker_succesfully_message.
     */
    public static final int drawer_closed = 2131886653;
    public static final int drawer_open = 2131886654;
    public static final int empty_queue = 2131886655;
    public static final int endpoint_host = 2131886656;
    public static final int endpoint_maintenance_config = 2131886657;
    public static final int endpoint_suffix = 2131886658;
    public static final int error_icon_content_description = 2131886659;
    public static final int exo_controls_cc_disabled_description = 2131886660;
    public static final int exo_controls_cc_enabled_description = 2131886661;
    public static final int exo_controls_custom_playback_speed = 2131886662;
    public static final int exo_controls_fastforward_description = 2131886663;
    public static final int exo_controls_fullscreen_enter_description = 2131886664;
    public static final int exo_controls_fullscreen_exit_description = 2131886665;
    public static final int exo_controls_hide = 2131886666;
    public static final int exo_controls_next_description = 2131886667;
    public static final int exo_controls_overflow_hide_description = 2131886668;
    public static final int exo_controls_overflow_show_description = 2131886669;
    public static final int exo_controls_pause_description = 2131886670;
    public static final int exo_controls_play_description = 2131886671;
    public static final int exo_controls_playback_speed = 2131886672;
    public static final int exo_controls_playback_speed_normal = 2131886673;
    public static final int exo_controls_previous_description = 2131886674;
    public static final int exo_controls_repeat_all_description = 2131886675;
    public static final int exo_controls_repeat_off_description = 2131886676;
    public static final int exo_controls_repeat_one_description = 2131886677;
    public static final int exo_controls_rewind_description = 2131886678;
    public static final int exo_controls_seek_bar_description = 2131886679;
    public static final int exo_controls_settings_description = 2131886680;
    public static final int exo_controls_show = 2131886681;
    public static final int exo_controls_shuffle_off_description = 2131886682;
    public static final int exo_controls_shuffle_on_description = 2131886683;
    public static final int exo_controls_stop_description = 2131886684;
    public static final int exo_controls_time_placeholder = 2131886685;
    public static final int exo_controls_vr_description = 2131886686;
    public static final int exo_download_completed = 2131886687;
    public static final int exo_download_description = 2131886688;
    public static final int exo_download_downloading = 2131886689;
    public static final int exo_download_failed = 2131886690;
    public static final int exo_download_notification_channel_name = 2131886691;
    public static final int exo_download_removing = 2131886692;
    public static final int exo_item_list = 2131886693;
    public static final int exo_track_bitrate = 2131886694;
    public static final int exo_track_mono = 2131886695;
    public static final int exo_track_resolution = 2131886696;
    public static final int exo_track_role_alternate = 2131886697;
    public static final int exo_track_role_closed_captions = 2131886698;
    public static final int exo_track_role_commentary = 2131886699;
    public static final int exo_track_role_supplementary = 2131886700;
    public static final int exo_track_selection_auto = 2131886701;
    public static final int exo_track_selection_none = 2131886702;
    public static final int exo_track_selection_title_audio = 2131886703;
    public static final int exo_track_selection_title_text = 2131886704;
    public static final int exo_track_selection_title_video = 2131886705;
    public static final int exo_track_stereo = 2131886706;
    public static final int exo_track_surround = 2131886707;
    public static final int exo_track_surround_5_point_1 = 2131886708;
    public static final int exo_track_surround_7_point_1 = 2131886709;
    public static final int exo_track_unknown = 2131886710;
    public static final int expand_button_title = 2131886711;
    public static final int exposed_dropdown_menu_content_description = 2131886712;
    public static final int fab_favorites = 2131886713;
    public static final int fab_limits = 2131886714;
    public static final int fab_news_push_active = 2131886715;
    public static final int fab_news_push_inactive = 2131886716;
    public static final int fab_transformation_scrim_behavior = 2131886717;
    public static final int fab_transformation_sheet_behavior = 2131886718;
    public static final int fallback_menu_item_copy_link = 2131886719;
    public static final int fallback_menu_item_open_in_browser = 2131886720;
    public static final int fallback_menu_item_share_link = 2131886721;
    public static final int favourites = 2131886722;
    public static final int fcm_fallback_notification_channel_label = 2131886723;
    public static final int feedback_email_content = 2131886724;
    public static final int feedback_email_subject = 2131886725;
    public static final int fetch_url = 2131886726;
    public static final int fetcher_start_auto = 2131886727;
    public static final int fetcher_start_single = 2131886728;
    public static final int fingerprint_button_cancel = 2131886729;
    public static final int fingerprint_dialog_touch_sensor = 2131886730;
    public static final int fingerprint_error_hw_not_available = 2131886731;
    public static final int fingerprint_error_hw_not_present = 2131886732;
    public static final int fingerprint_error_lockout = 2131886733;
    public static final int fingerprint_error_no_fingerprints = 2131886734;
    public static final int fingerprint_error_user_canceled = 2131886735;
    public static final int fingerprint_failure_message = 2131886736;
    public static final int fingerprint_not_recognized = 2131886737;
    public static final int fingerprint_snackbar_action_cancel = 2131886738;
    public static final int fingerprint_snackbar_action_ok = 2131886739;
    public static final int fingerprint_snackbar_message = 2131886740;
    public static final int fingerprint_snackbar_title = 2131886741;
    public static final int fingerprint_subtitle = 2131886742;
    public static final int fingerprint_success_message = 2131886743;
    public static final int fingerprint_title = 2131886744;
    public static final int fingerprint_use_password = 2131886745;
    public static final int fire_cb_requester_null = 2131886746;
    public static final int fire_responseurl_null = 2131886747;
    public static final int fire_tracker_succesfully_message = 2131886748;
    /**
     * No field holds 2131886749, so this field is 2131886750.
     */
    public static final int first_opensdk_launch = 2131886750;
    public static final int forward = 2131886751;
    public static final int found_n_in_xml = 2131886752;
    public static final int fragment_depot_overview_app_depot_category_title = 2131886753;
    public static final int fragment_depot_overview_app_depot_registration_item_caption = 2131886754;
    public static final int fragment_depot_overview_web_depot_category_title = 2131886755;
    public static final int fragment_depot_overview_web_depot_registration_item_caption = 2131886756;
    /**
     * The value jumps eleven numbers, from 2131886756 to 2131886768.
     */
    public static final int fragment_instrument_list_loading_failed = 2131886768;
    public static final int fragment_instrument_news_list = 2131886769;
    public static final int fragment_instrument_news_list_retry_data_loading = 2131886770;
    public static final int fragment_notification_list_loading_failed = 2131886771;
    public static final int fragment_notification_list_retry_data_loading = 2131886772;
    /**
     * The value jumps 23 numbers, from 2131886772 to 2131886796.
     */
    public static final int fragment_top_ranking_image_source = 2131886796;
    public static final int fragment_top_ranking_name = 2131886797;
    public static final int fragment_video_list_loading_failed = 2131886798;
    public static final int fragment_video_list_retry_data_loading = 2131886799;
    public static final int fullscreen_video_hide_error = 2131886800;
    public static final int fullscreen_video_show_error = 2131886801;
    /**
     * No field holds 2131886802.
     */
    public static final int generic_error_user_canceled = 2131886803;
    /**
     * The get_ fields and their matching set_ fields are not a fixed distance apart. get_width is
     * 2131886818 and set_width is 2131887138, a gap of 320, while get_bg (2131886808) and set_bg
     * (2131887126) are 318 apart. Neither member of a pair can be derived from the other by
     * arithmetic.
     */
    public static final int get_ad_listener = 2131886804;
    public static final int get_ad_sizes = 2131886805;
    public static final int get_allowed_sizes = 2131886806;
    public static final int get_auto_refresh = 2131886807;
    public static final int get_bg = 2131886808;
    public static final int get_gender = 2131886809;
    public static final int get_height = 2131886810;
    public static final int get_max_height = 2131886811;
    public static final int get_max_width = 2131886812;
    public static final int get_opens_native_browser = 2131886813;
    public static final int get_override_max_size = 2131886814;
    public static final int get_period = 2131886815;
    public static final int get_placement_id = 2131886816;
    public static final int get_should_resume = 2131886817;
    public static final int get_width = 2131886818;
    /**
     * Four numbers, 2131886819 through 2131886822, have no field. From here 91 fields run unbroken
     * up to 2131886913.
     */
    public static final int handler_message_pass = 2131886823;
    public static final int hello_stranger = 2131886824;
    public static final int hidden = 2131886825;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886826;
    public static final int horizontal_table_fragment_dividend_calendar = 2131886827;
    public static final int horizontal_table_fragment_key_data = 2131886828;
    public static final int horizontal_table_fragment_key_events = 2131886829;
    public static final int horizontal_table_fragment_key_figures = 2131886830;
    public static final int horizontal_table_fragment_key_figures_prop = 2131886831;
    public static final int horizontal_table_presenter_dividends = 2131886832;
    public static final int html5_geo_permission_prompt = 2131886833;
    public static final int html5_geo_permission_prompt_title = 2131886834;
    public static final int http_bad_status = 2131886835;
    public static final int http_get_io = 2131886836;
    public static final int http_get_unknown_exception = 2131886837;
    public static final int http_get_url_malformed = 2131886838;
    public static final int http_io = 2131886839;
    public static final int http_ooo = 2131886840;
    public static final int http_timeout = 2131886841;
    public static final int http_unknown = 2131886842;
    public static final int http_unreachable = 2131886843;
    public static final int http_url_malformed = 2131886844;
    public static final int i_agree = 2131886845;
    public static final int icon_content_description = 2131886846;
    public static final int ignoring_url = 2131886847;
    public static final int info_bottom_sheet_default_close_text = 2131886848;
    public static final int info_bottom_sheet_default_title = 2131886849;
    public static final int init = 2131886850;
    public static final int instance_exception = 2131886851;
    public static final int instantiating_class = 2131886852;
    public static final int instrument_type_label_bond = 2131886853;
    public static final int instrument_type_label_commodity = 2131886854;
    public static final int instrument_type_label_derivative = 2131886855;
    public static final int instrument_type_label_etc = 2131886856;
    public static final int instrument_type_label_etf = 2131886857;
    public static final int instrument_type_label_exchange_rate = 2131886858;
    public static final int instrument_type_label_fund = 2131886859;
    public static final int instrument_type_label_index = 2131886860;
    public static final int instrument_type_label_interest_rate = 2131886861;
    public static final int instrument_type_label_share = 2131886862;
    public static final int invalid_format = 2131886863;
    public static final int item_view_role_description = 2131886864;
    public static final int js_alert = 2131886865;
    public static final int limit_alert_cancel = 2131886866;
    public static final int limit_alert_msg = 2131886867;
    public static final int limit_alert_ok = 2131886868;
    public static final int limit_alert_title = 2131886869;
    public static final int limit_delete = 2131886870;
    public static final int limit_delete_error = 2131886871;
    public static final int limit_edit = 2131886872;
    public static final int limit_instrument_snapshot = 2131886873;
    public static final int limit_overview_activity_title = 2131886874;
    public static final int limits_add = 2131886875;
    public static final int limits_comparator_adapter_label_equal_to = 2131886876;
    public static final int limits_comparator_adapter_label_less_than = 2131886877;
    public static final int limits_comparator_adapter_label_more_than = 2131886878;
    public static final int limits_compare_mode_percentage = 2131886879;
    public static final int limits_compare_on_adapter_label_ask = 2131886880;
    public static final int limits_compare_on_adapter_label_bid = 2131886881;
    public static final int limits_compare_on_equal = 2131886882;
    public static final int limits_compare_on_less_than = 2131886883;
    public static final int limits_compare_on_more_than = 2131886884;
    public static final int limits_delete_all_error = 2131886885;
    public static final int limits_inactive_message = 2131886886;
    public static final int limits_inactive_warning = 2131886887;
    public static final int limits_list_footer_hint = 2131886888;
    public static final int limits_list_footer_limit_active_hint = 2131886889;
    public static final int limits_list_footer_limit_expired_hint = 2131886890;
    public static final int limits_list_footer_limit_hit_hint = 2131886891;
    public static final int limits_max_count_reached = 2131886892;
    public static final int limits_not_logged_in_warning = 2131886893;
    public static final int limits_notification_expired = 2131886894;
    public static final int limits_notification_expired_content_text = 2131886895;
    public static final int limits_notification_expired_title = 2131886896;
    public static final int limits_notification_hit = 2131886897;
    public static final int limits_notification_hit_content_text = 2131886898;
    public static final int limits_notification_hit_title = 2131886899;
    public static final int limits_notification_warning = 2131886900;
    public static final int limits_on_exchange = 2131886901;
    public static final int limits_provider = 2131886902;
    public static final int limits_show = 2131886903;
    public static final int limits_updated_notification = 2131886904;
    public static final int load_ad_int = 2131886905;
    public static final int loading = 2131886906;
    public static final int loading_failed = 2131886907;
    public static final int making_adman = 2131886908;
    public static final int market_overview_widget_label = 2131886909;
    public static final int market_overview_widget_title = 2131886910;
    public static final int material_slider_range_end = 2131886911;
    public static final int material_slider_range_start = 2131886912;
    public static final int max_size_not_set = 2131886913;
    /**
     * No field holds 2131886914, so the next run starts at 2131886915.
     */
    public static final int mediated_no_ads = 2131886915;
    public static final int mediated_request = 2131886916;
    public static final int mediated_request_error = 2131886917;
    public static final int mediated_request_exception = 2131886918;
    public static final int mediated_request_null_activity = 2131886919;
    public static final int mediated_view_null = 2131886920;
    public static final int mediation_adding_invalid = 2131886921;
    public static final int mediation_finish = 2131886922;
    public static final int mediation_instantiation_failure = 2131886923;
    public static final int mediation_timeout = 2131886924;
    public static final int menu_action_add_to_depot = 2131886925;
    public static final int menu_action_charts = 2131886926;
    public static final int menu_action_delete_all_limits = 2131886927;
    public static final int menu_action_depot_shares_notifications = 2131886928;
    public static final int menu_action_favorites = 2131886929;
    public static final int menu_action_home = 2131886930;
    public static final int menu_action_notifications = 2131886931;
    public static final int menu_action_push = 2131886932;
    public static final int menu_action_search = 2131886933;
    public static final int menu_action_set_as_startup_screen = 2131886934;
    public static final int menu_action_show_on_watch = 2131886935;
    public static final int menu_action_snapshot = 2131886936;
    public static final int menu_action_web_snapshot = 2131886937;
    public static final int menu_delete_all = 2131886938;
    public static final int menu_depot_instrument_delete = 2131886939;
    public static final int menu_depot_instrument_edit = 2131886940;
    public static final int menu_depot_instrument_limit = 2131886941;
    public static final int menu_depot_instrument_limits = 2131886942;
    public static final int menu_depot_instrument_news_push_active = 2131886943;
    public static final int menu_depot_instrument_news_push_inactive = 2131886944;
    public static final int menu_depot_instrument_sell = 2131886945;
    public static final int menu_depot_instrument_snapshot = 2131886946;
    public static final int menu_depot_instrument_web_snapshot = 2131886947;
    public static final int menu_notification_list_delete = 2131886948;
    public static final int moot_restart = 2131886949;
    public static final int mtrl_badge_numberless_content_description = 2131886950;
    public static final int mtrl_chip_close_icon_content_description = 2131886951;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886952;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886953;
    public static final int mtrl_picker_a11y_next_month = 2131886954;
    public static final int mtrl_picker_a11y_prev_month = 2131886955;
    public static final int mtrl_picker_announce_current_selection = 2131886956;
    public static final int mtrl_picker_cancel = 2131886957;
    public static final int mtrl_picker_confirm = 2131886958;
    public static final int mtrl_picker_date_header_selected = 2131886959;
    public static final int mtrl_picker_date_header_title = 2131886960;
    public static final int mtrl_picker_date_header_unselected = 2131886961;
    public static final int mtrl_picker_day_of_week_column_header = 2131886962;
    public static final int mtrl_picker_invalid_format = 2131886963;
    public static final int mtrl_picker_invalid_format_example = 2131886964;
    public static final int mtrl_picker_invalid_format_use = 2131886965;
    public static final int mtrl_picker_invalid_range = 2131886966;
    public static final int mtrl_picker_navigate_to_year_description = 2131886967;
    public static final int mtrl_picker_out_of_range = 2131886968;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886969;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886970;
    public static final int mtrl_picker_range_header_selected = 2131886971;
    public static final int mtrl_picker_range_header_title = 2131886972;
    public static final int mtrl_picker_range_header_unselected = 2131886973;
    public static final int mtrl_picker_save = 2131886974;
    public static final int mtrl_picker_text_input_date_hint = 2131886975;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886976;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886977;
    public static final int mtrl_picker_text_input_day_abbr = 2131886978;
    public static final int mtrl_picker_text_input_month_abbr = 2131886979;
    public static final int mtrl_picker_text_input_year_abbr = 2131886980;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886981;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886982;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886983;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886984;
    public static final int native_tag = 2131886985;
    public static final int navigation_drawer_icon_letter_analysis = 2131886986;
    public static final int navigation_drawer_icon_letter_bonds = 2131886987;
    public static final int navigation_drawer_icon_letter_commodities = 2131886988;
    public static final int navigation_drawer_icon_letter_derivatives = 2131886989;
    public static final int navigation_drawer_icon_letter_etcs = 2131886990;
    public static final int navigation_drawer_icon_letter_etfs = 2131886991;
    public static final int navigation_drawer_icon_letter_exchangerates = 2131886992;
    public static final int navigation_drawer_icon_letter_fonds = 2131886993;
    public static final int navigation_drawer_icon_letter_home = 2131886994;
    public static final int navigation_drawer_icon_letter_indices = 2131886995;
    public static final int navigation_drawer_icon_letter_interest_rates = 2131886996;
    public static final int navigation_drawer_icon_letter_news = 2131886997;
    public static final int navigation_drawer_icon_letter_realtime = 2131886998;
    public static final int navigation_drawer_icon_letter_shares = 2131886999;
    public static final int navigation_drawer_settings_textview = 2131887000;
    public static final int navigation_drawer_web_depot_login = 2131887001;
    public static final int navigation_drawer_web_depot_logout = 2131887002;
    public static final int new_ad_since = 2131887003;
    public static final int new_adview = 2131887004;
    public static final int news_pager_headline_more_news = 2131887005;
    public static final int news_push_active = 2131887006;
    public static final int news_push_inactive = 2131887007;
    /**
     * No field holds 2131887008, so this field follows news_push_inactive at 2131887007 with a
     * value one higher than a plain step would give.
     */
    public static final int news_widget_ressort_id_default = 2131887009;
    public static final int no_ad_url = 2131887010;
    public static final int no_connectivity = 2131887011;
    public static final int no_identification = 2131887012;
    public static final int no_response = 2131887013;
    public static final int no_size_info = 2131887014;
    public static final int no_user_interaction = 2131887015;
    public static final int not_first_opensdk_launch = 2131887016;
    public static final int not_set = 2131887017;
    public static final int notification_channel_name_default = 2131887018;
    public static final int notification_channel_name_indices = 2131887019;
    public static final int notification_channel_name_limits = 2131887020;
    public static final int notification_channel_name_news = 2131887021;
    public static final int notification_summary_title_pattern = 2131887022;
    public static final int notification_type_name_default = 2131887023;
    public static final int notification_type_name_indices = 2131887024;
    public static final int notification_type_name_limits = 2131887025;
    public static final int notification_type_name_news = 2131887026;
    public static final int notifications = 2131887027;
    public static final int notify_url = 2131887028;
    public static final int number_format = 2131887029;
    /**
     * The value jumps over seven numbers, 2131887030 through 2131887036.
     */
    public static final int open_browser = 2131887037;
    public static final int opening_app_store = 2131887038;
    public static final int opening_inapp = 2131887039;
    public static final int opening_native = 2131887040;
    public static final int opening_native_current = 2131887041;
    public static final int opening_url = 2131887042;
    public static final int opening_url_failed = 2131887043;
    public static final int passed_context_error = 2131887044;
    public static final int password_toggle_content_description = 2131887045;
    public static final int path_password_eye = 2131887046;
    public static final int path_password_eye_mask_strike_through = 2131887047;
    public static final int path_password_eye_mask_visible = 2131887048;
    public static final int path_password_strike_through = 2131887049;
    public static final int percent_symbol = 2131887050;
    public static final int permissions_internet = 2131887051;
    public static final int permissions_missing_location = 2131887052;
    public static final int permissions_missing_network_state = 2131887053;
    public static final int placement_id = 2131887054;
    public static final int play_vide_no_uri = 2131887055;
    public static final int pref_category_default_start_screen = 2131887056;
    public static final int pref_depot_widget_user = 2131887057;
    public static final int pref_fingerprint_login = 2131887058;
    public static final int pref_fingerprint_title = 2131887059;
    public static final int pref_general_notifications = 2131887060;
    public static final int pref_general_realtime = 2131887061;
    public static final int pref_general_title = 2131887062;
    /**
     * No field holds 2131887063, so this field is 2131887064.
     */
    public static final int pref_key_depot_widget_user = 2131887064;
    public static final int pref_key_news_widget_ressort = 2131887065;
    public static final int pref_key_news_widget_show_images = 2131887066;
    public static final int pref_news_widget_ressort = 2131887067;
    public static final int pref_news_widget_show_images = 2131887068;
    public static final int pref_push_prefix = 2131887069;
    public static final int pref_share_notifications = 2131887070;
    public static final int pref_summary_depot_start_screen = 2131887071;
    public static final int pref_title_depot_start_screen = 2131887072;
    public static final int pref_title_news_ressort_selection_box = 2131887073;
    public static final int pref_title_privacy_center = 2131887074;
    public static final int pref_web_depot_auto_login = 2131887075;
    public static final int pref_web_depot_title = 2131887076;
    public static final int preference_copied = 2131887077;
    /**
     * No field holds 2131887078.
     */
    public static final int push_channels_daily_sum = 2131887079;
    public static final int push_channels_debug_suffix = 2131887080;
    public static final int push_channels_prefix = 2131887081;
    public static final int push_channels_prefix_news = 2131887082;
    public static final int push_channels_prefix_top_news = 2131887083;
    public static final int push_channels_share_news_part = 2131887084;
    public static final int push_channels_top_news = 2131887085;
    public static final int push_user_channel_prefix = 2131887086;
    public static final int refresh = 2131887087;
    public static final int register_web_user_msg = 2131887088;
    public static final int register_web_user_title = 2131887089;
    public static final int reject_all = 2131887090;
    public static final int request_delayed_by_x_ms = 2131887091;
    public static final int request_manager_owner_error = 2131887092;
    public static final int request_parameter_override_attempt = 2131887093;
    public static final int resize = 2131887094;
    public static final int response_blank = 2131887095;
    public static final int response_body = 2131887096;
    public static final int response_error = 2131887097;
    public static final int response_header = 2131887098;
    public static final int response_json_error = 2131887099;
    public static final int response_no_ads = 2131887100;
    public static final int result_cb_bad_response = 2131887101;
    public static final int result_cb_ignored = 2131887102;
    public static final int retry_data_loading = 2131887103;
    /**
     * The seven fields s1 through s7 hold consecutive values 2131887104 to 2131887110, so the
     * digit n maps to 2131887103 + n; s4, for example, is 2131887107.
     */
    public static final int s1 = 2131887104;
    public static final int s2 = 2131887105;
    public static final int s3 = 2131887106;
    public static final int s4 = 2131887107;
    public static final int s5 = 2131887108;
    public static final int s6 = 2131887109;
    public static final int s7 = 2131887110;
    public static final int screen_off_stop = 2131887111;
    public static final int screen_on_start = 2131887112;
    public static final int search = 2131887113;
    public static final int search_hint = 2131887114;
    public static final int search_menu_title = 2131887115;
    public static final int search_widget_hint = 2131887116;
    public static final int set_ad_listener = 2131887117;
    public static final int set_ad_sizes = 2131887118;
    public static final int set_ad_sizes_no_elements = 2131887119;
    public static final int set_ad_sizes_null = 2131887120;
    public static final int set_allow_banner = 2131887121;
    public static final int set_allow_native = 2131887122;
    public static final int set_allow_video = 2131887123;
    public static final int set_allowed_sizes = 2131887124;
    public static final int set_auto_refresh = 2131887125;
    public static final int set_bg = 2131887126;
    public static final int set_count_on_ad_load = 2131887127;
    public static final int set_gender = 2131887128;
    public static final int set_height = 2131887129;
    public static final int set_max_size = 2131887130;
    public static final int set_opens_native_browser = 2131887131;
    public static final int set_orientation_properties = 2131887132;
    public static final int set_override_max_size = 2131887133;
    public static final int set_period = 2131887134;
    public static final int set_placement_id = 2131887135;
    public static final int set_should_resume = 2131887136;
    public static final int set_size = 2131887137;
    public static final int set_width = 2131887138;
    /**
     * No field holds 2131887139.
     */
    public static final int show_int = 2131887140;
    public static final int show_loading_indicator_xml = 2131887141;
    public static final int show_opitions = 2131887142;
    /**
     * Three numbers, 2131887143 through 2131887145, have no field.
     */
    public static final int snackbar_trade_state_market_after_hint = 2131887146;
    public static final int snackbar_trade_state_market_hint = 2131887147;
    public static final int snackbar_trade_state_market_pre_hint = 2131887148;
    public static final int start = 2131887149;
    public static final int status_bar_notification_info_overflow = 2131887150;
    public static final int stop = 2131887151;
    /**
     * Two numbers, 2131887152 and 2131887153, have no field.
     */
    public static final int store_picture_accept = 2131887154;
    public static final int store_picture_decline = 2131887155;
    public static final int store_picture_error = 2131887156;
    public static final int store_picture_message = 2131887157;
    public static final int store_picture_title = 2131887158;
    public static final int suggest_search_provider_authority = 2131887159;
    public static final int summary_collapsed_preference_list = 2131887160;
    public static final int text_with_symbol_percent = 2131887161;
    public static final int too_old = 2131887162;
    public static final int transition_direction = 2131887163;
    public static final int transition_duration = 2131887164;
    public static final int transition_type = 2131887165;
    public static final int ua = 2131887166;
    /**
     * No field holds 2131887167, so this field is 2131887168.
     */
    public static final int unhidden = 2131887168;
    public static final int unknown_exception = 2131887169;
    public static final int unsupported_encoding = 2131887170;
    public static final int unsupported_mraid = 2131887171;
    public static final int v7_preference_off = 2131887172;
    public static final int v7_preference_on = 2131887173;
    public static final int vendor_id_facebook = 2131887174;
    /**
     * This name sorts after the next line's name, yet its value is one lower (2131887175 against
     * 2131887176). The values follow line order, not name order, so sorting the names would not
     * reproduce the numbering.
     */
    public static final int vendor_id_oblefen_net = 2131887175;
    public static final int vendor_id_infonline = 2131887176;
    public static final int vendor_id_media_impact = 2131887177;
    public static final int webclient_error = 2131887178;
    public static final int webview_loading = 2131887179;
    public static final int webview_received_error = 2131887180;
    public static final int welcome_abord = 2131887181;
    public static final int widget_empty_reload = 2131887182;
    public static final int widget_news_title_suffix = 2131887183;
    public static final int x = 2131887184;
    public static final int xml_ad_height = 2131887185;
    public static final int xml_ad_width = 2131887186;
    public static final int xml_load_landing_page_in_background = 2131887187;
    public static final int xml_resize_ad_to_fit_container = 2131887188;
    public static final int xml_set_auto_refresh = 2131887189;
    public static final int xml_set_expands_to_full_screen_width = 2131887190;
    public static final int xml_set_opens_native_browser = 2131887191;
    public static final int xml_set_period = 2131887192;
    public static final int xml_set_should_reload = 2131887193;
    /**
     * This last and highest value, 2131887194, is 1114 above the first. The span holds 1115
     * numbers and the class has 879 fields, so 236 numbers in the range have no field. It is still
     * 15596453 below Integer.MAX_VALUE (2147483647), so every value is a positive int.
     */
    public static final int xml_set_test = 2131887194;

    /**
     * The constructor is private and empty, so code outside the class cannot create instances, and
     * nothing inside creates one either. All use therefore goes through the static fields.
     */
    private R$string() {
    }
}
