/*
 * Maps string-resource names to int IDs so that code can name a text by a compile-time constant
 * instead of looking it up by its name at run time. Every member is a public static final int set
 * from a literal, so javac copies each value straight into any class that reads it. The values
 * follow the Android resource-ID layout: the high byte 0x7f is the app's package, the next byte
 * 0x12 is this resource type, and the low 16 bits are an entry index. For example, 0x7f120031 has
 * entry index 0x31 = 49. The class holds no mutable state and needs no call order, since it only
 * has constants and cannot be instantiated.
 */
package de.oblefen.net.bond;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * the constants are its only use. Each field is a constant expression, so it may serve as a case
 * label in a switch over a resource ID. Because javac inlines such constants, changing a value
 * here has no effect on already compiled callers until they are rebuilt; they keep the old number.
 * Values rise strictly from top to bottom, so no two fields share an ID and a reverse map from ID
 * to field name is one-to-one.
 */
public final class R$string {
  /**
   * The first entry of this type has index 0x0000; its decimal value is 0x7f * 2^24 + 0x12 * 2^16
   * = 2130706432 + 1179648 = 2131886080. The high byte 0x7f leaves the int's sign bit clear, so
   * every ID in this class is positive and stays below Integer.MAX_VALUE (0x7fffffff). None of the
   * values is 0, which Android never hands out as a resource ID. Names starting with an uppercase
   * letter come before the lowercase ones because ASCII uppercase (0x41 to 0x5A) sorts before
   * lowercase (0x61 to 0x7A).
   */
  public static final int AnnotationCannotConvertNullX = 0x7f120000;

  /**
   * The index is 1 here, one above the previous field. Consecutive values hold only inside some
   * runs, so no code should reach this ID by adding 1 to another constant.
   */
  public static final int AnnotationCannotConvertNullY = 0x7f120001;

  public static final int AnnotationCannotHaveNullX = 0x7f120002;

  public static final int AnnotationCannotHaveNullY = 0x7f120003;

  public static final int AnnotationCannotHaveSameXY = 0x7f120004;

  public static final int AnnotationMustBeOnSameChart = 0x7f120005;

  public static final int AxisDataPointsNotNull = 0x7f120006;

  public static final int AxisDefaultRangeInternalIsEmpty = 0x7f120007;

  public static final int AxisDefaultRangeIsEmpty = 0x7f120008;

  /**
   * 0x7f120009 ends in 0x09. The next field jumps to 0x0a, where hexadecimal continues with a
   * letter digit, and not to 0x10; read these values in hex, not decimal.
   */
  public static final int AxisInsufficientWidth = 0x7f120009;

  public static final int AxisNullCustomTickMarkValues = 0x7f12000a;

  public static final int AxisNullMajorTickFrequency = 0x7f12000b;

  public static final int AxisRangeNotSetPixelCall = 0x7f12000c;

  public static final int AxisRangeNotSetUserCall = 0x7f12000d;

  public static final int AxisUndefinedRange = 0x7f12000e;

  public static final int AxisUnrecognisedOrientation = 0x7f12000f;

  /**
   * 0x10 = 16 is the first index past the first 16 entries, 0x00 through 0x0f.
   */
  public static final int BandSeriesBaselineNotApplicable = 0x7f120010;

  public static final int CandlestickSeriesBaselineNotApplicable = 0x7f120011;

  public static final int CannotAddCalculatedUndefinedOrEmptySkip = 0x7f120012;

  public static final int CannotAddNullRepeatedSkipRange = 0x7f120013;

  public static final int CannotAddNullUndefinedOrEmptySkip = 0x7f120014;

  public static final int CannotAddSkipToCategoryAxis = 0x7f120015;

  public static final int CartesianBaselineWrongType = 0x7f120016;

  public static final int CartesianCannotAddPoint = 0x7f120017;

  public static final int CartesianInvalidDataX = 0x7f120018;

  public static final int CartesianInvalidDataXY = 0x7f120019;

  public static final int CartesianInvalidDataY = 0x7f12001a;

  public static final int CartesianNeedMultiValueData = 0x7f12001b;

  public static final int CategoryAxisIgnoresCustomTickValues = 0x7f12001c;

  public static final int CategoryAxisSeriesAlreadyContainsPoint = 0x7f12001d;

  public static final int ChartAlreadyHasThisAxis = 0x7f12001e;

  public static final int ChartAxisBelongsToAnotherChart = 0x7f12001f;

  public static final int ChartCannotAddNullAxis = 0x7f120020;

  public static final int ChartCannotAddNullSeries = 0x7f120021;

  public static final int ChartCannotPassInNullSeriesList = 0x7f120022;

  public static final int ChartCartesianInPieDonut = 0x7f120023;

  public static final int ChartFailedToCloseInputStream = 0x7f120024;

  public static final int ChartNoPrimaryX = 0x7f120025;

  public static final int ChartNoPrimaryY = 0x7f120026;

  public static final int ChartNoVersionProperties = 0x7f120027;

  public static final int ChartPieDonutCannotHaveAxes = 0x7f120028;

  public static final int ChartPieDonutInCartesian = 0x7f120029;

  public static final int ChartPremiumOnly = 0x7f12002a;

  public static final int ChartRendererExceptionInGL = 0x7f12002b;

  public static final int CrosshairNullFocus = 0x7f12002c;

  public static final int CrosshairNullXOrYInFocusPoint = 0x7f12002d;

  public static final int DateTimeAxisInvalidDateFrequency = 0x7f12002e;

  /**
   * The low 16 bits are 0x002f = 47, the forty-eighth entry counting from index 0.
   */
  public static final int License = 0x7f12002f;

  /**
   * At 0x30 = 48 this entry directly follows the one at 47; the run from index 0 stays unbroken up
   * to 0x41 at the last uppercase name.
   */
  public static final int MsgBody = 0x7f120030;

  public static final int NumberAxisInvalidFrequency = 0x7f120031;

  public static final int OHLCSeriesBaselineNotApplicable = 0x7f120032;

  public static final int PieDonutSeriesInvalidData = 0x7f120033;

  public static final int PieDonutSeriesYDataMustBePositive = 0x7f120034;

  public static final int RangeManagerInvalidRangeRequested = 0x7f120035;

  public static final int RangeManagerLimitsCannotBeNaN = 0x7f120036;

  public static final int RangeManagerNonPositiveSpan = 0x7f120037;

  public static final int RangeManagerUnableToSetRange = 0x7f120038;

  public static final int SeriesCannotAddPoint = 0x7f120039;

  public static final int SeriesNullDataAdapter = 0x7f12003a;

  public static final int SeriesStyleIsNull = 0x7f12003b;

  public static final int StackSeriesIteratorOrdinatesOutofOrder = 0x7f12003c;

  public static final int TickMarkManagerNoGhosts = 0x7f12003d;

  public static final int TooltipNullCenter = 0x7f12003e;

  public static final int TooltipNullDataPoint = 0x7f12003f;

  public static final int TooltipNullView = 0x7f120040;

  public static final int TooltipNullXOrYInCenterPoint = 0x7f120041;

  /**
   * The lowercase names begin here at 0x42, right after the last uppercase entry at 0x41, so the
   * switch in case does not leave a gap in the numbering.
   */
  public static final int abc_action_bar_home_description = 0x7f120042;

  public static final int abc_action_bar_up_description = 0x7f120043;

  public static final int abc_action_menu_overflow_description = 0x7f120044;

  public static final int abc_action_mode_done = 0x7f120045;

  public static final int abc_activity_chooser_view_see_all = 0x7f120046;

  public static final int abc_activitychooserview_choose_application = 0x7f120047;

  public static final int abc_capital_off = 0x7f120048;

  public static final int abc_capital_on = 0x7f120049;

  public static final int abc_menu_alt_shortcut_label = 0x7f12004a;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f12004b;

  public static final int abc_menu_delete_shortcut_label = 0x7f12004c;

  public static final int abc_menu_enter_shortcut_label = 0x7f12004d;

  public static final int abc_menu_function_shortcut_label = 0x7f12004e;

  public static final int abc_menu_meta_shortcut_label = 0x7f12004f;

  public static final int abc_menu_shift_shortcut_label = 0x7f120050;

  public static final int abc_menu_space_shortcut_label = 0x7f120051;

  public static final int abc_menu_sym_shortcut_label = 0x7f120052;

  public static final int abc_prepend_shortcut_label = 0x7f120053;

  public static final int abc_search_hint = 0x7f120054;

  public static final int abc_searchview_description_clear = 0x7f120055;

  public static final int abc_searchview_description_query = 0x7f120056;

  public static final int abc_searchview_description_search = 0x7f120057;

  public static final int abc_searchview_description_submit = 0x7f120058;

  public static final int abc_searchview_description_voice = 0x7f120059;

  public static final int abc_shareactionprovider_share_with = 0x7f12005a;

  public static final int abc_shareactionprovider_share_with_application = 0x7f12005b;

  /**
   * This closes the names with the prefix abc_, which run without a gap from 0x42 to 0x5c, or 27
   * entries in all (0x5c - 0x42 + 1).
   */
  public static final int abc_toolbar_collapse_description = 0x7f12005c;

  public static final int accessibility_fingerprint_dialog_help_area = 0x7f12005d;

  public static final int action_cant_be_completed = 0x7f12005e;

  public static final int action_delete = 0x7f12005f;

  public static final int action_settings = 0x7f120060;

  public static final int action_share_intent_title = 0x7f120061;

  /**
   * Only the int ID lives here; the text it stands for is fetched at run time, for example with
   * Android's Resources.getString(int). That call throws Resources.NotFoundException when no
   * string resource has the given ID.
   */
  public static final int activity_analysis_detail_analysis_rate = 0x7f120062;

  public static final int activity_analysis_detail_button_to_instrument = 0x7f120063;

  public static final int activity_analysis_detail_objective = 0x7f120064;

  public static final int activity_analysis_detail_objective_analysis = 0x7f120065;

  public static final int activity_analysis_detail_objective_avg = 0x7f120066;

  public static final int activity_analysis_detail_objective_diff = 0x7f120067;

  public static final int activity_analysis_detail_rate = 0x7f120068;

  public static final int activity_analysis_detail_rating_before = 0x7f120069;

  public static final int activity_analysis_detail_rating_now = 0x7f12006a;

  /**
   * The eight fields ending in _index_0 to _index_7 take 0x6b to 0x72 in order, so here index_n
   * equals index_0 + n. No rule keeps them adjacent when resources change, so any lookup by n
   * should read the eight constants explicitly, for example from an array built from them, and not
   * add n to index_0.
   */
  public static final int activity_analysis_overview_current_index_0 = 0x7f12006b;

  public static final int activity_analysis_overview_current_index_1 = 0x7f12006c;

  public static final int activity_analysis_overview_current_index_2 = 0x7f12006d;

  public static final int activity_analysis_overview_current_index_3 = 0x7f12006e;

  public static final int activity_analysis_overview_current_index_4 = 0x7f12006f;

  public static final int activity_analysis_overview_current_index_5 = 0x7f120070;

  public static final int activity_analysis_overview_current_index_6 = 0x7f120071;

  public static final int activity_analysis_overview_current_index_7 = 0x7f120072;

  /**
   * At 0x73 the run started at 0x6b for the eight index fields has ended, and the numbering
   * carries on without a gap.
   */
  public static final int activity_app_register_button_text = 0x7f120073;

  public static final int activity_app_register_description = 0x7f120074;

  /**
   * Here the value jumps from 0x74 on the previous field to 0x79, skipping four indexes. This is
   * one of several places where neighbouring fields are not consecutive.
   */
  public static final int activity_bond_overview_header_coupon = 0x7f120079;

  public static final int activity_bond_overview_header_currency = 0x7f12007a;

  public static final int activity_bond_overview_header_interestrate_coupon = 0x7f12007b;

  public static final int activity_bond_overview_header_interestrate_yield = 0x7f12007c;

  public static final int activity_bond_overview_header_maturity = 0x7f12007d;

  public static final int activity_bond_overview_header_yield = 0x7f12007e;

  /**
   * The value jumps from 0x7e to 0x8b, a step of 13.
   */
  public static final int activity_depot_detail_delete_dialog_message = 0x7f12008b;

  public static final int activity_depot_detail_delete_dialog_title = 0x7f12008c;

  public static final int activity_depot_detail_delete_error = 0x7f12008d;

  public static final int activity_depot_detail_error_depot = 0x7f12008e;

  public static final int activity_depot_detail_error_watchlist = 0x7f12008f;

  public static final int activity_depot_detail_set_as_startup_page_failed_auto_login = 0x7f120090;

  public static final int activity_depot_detail_set_as_startup_page_succeeded = 0x7f120091;

  public static final int activity_depot_detail_title = 0x7f120092;

  /**
   * From 0x93 the fields climb one by one up to 0xb0 with no gaps in between.
   */
  public static final int activity_depot_entry_sell_amount_to_sell_label = 0x7f120093;

  public static final int activity_depot_entry_sell_current_amount_label = 0x7f120094;

  public static final int activity_depot_entry_sell_current_course_label = 0x7f120095;

  public static final int activity_depot_entry_sell_error = 0x7f120096;

  public static final int activity_depot_entry_sell_error_sell = 0x7f120097;

  public static final int activity_depot_entry_sell_price_of_sale_label = 0x7f120098;

  public static final int activity_depot_entry_setup_amount_format_error = 0x7f120099;

  public static final int activity_depot_entry_setup_buying_price_format_error = 0x7f12009a;

  public static final int activity_depot_entry_setup_currency = 0x7f12009b;

  public static final int activity_depot_entry_setup_label_amount = 0x7f12009c;

  public static final int activity_depot_entry_setup_label_buying_date = 0x7f12009d;

  public static final int activity_depot_entry_setup_label_buying_price = 0x7f12009e;

  public static final int activity_depot_entry_setup_label_buying_worth = 0x7f12009f;

  public static final int activity_depot_entry_setup_label_depot_selection = 0x7f1200a0;

  public static final int activity_depot_entry_setup_label_exchange_selection = 0x7f1200a1;

  public static final int activity_depot_entry_setup_loading_failed = 0x7f1200a2;

  public static final int activity_depot_entry_setup_order_error = 0x7f1200a3;

  public static final int activity_depot_entry_setup_order_finished = 0x7f1200a4;

  public static final int activity_depot_entry_setup_retry_data_loading = 0x7f1200a5;

  public static final int activity_depot_entry_setup_title = 0x7f1200a6;

  /**
   * 0xa7 = 167 is the decimal entry index; each field below adds 1 until 0xb0.
   */
  public static final int activity_depot_instrument_header_absolute_title = 0x7f1200a7;

  public static final int activity_depot_instrument_header_all_absolute = 0x7f1200a8;

  public static final int activity_depot_instrument_header_all_percent = 0x7f1200a9;

  public static final int activity_depot_instrument_header_amount = 0x7f1200aa;

  public static final int activity_depot_instrument_header_current_value_title = 0x7f1200ab;

  public static final int activity_depot_instrument_header_name = 0x7f1200ac;

  public static final int activity_depot_instrument_header_today_percent = 0x7f1200ad;

  public static final int activity_depot_instrument_header_value_change = 0x7f1200ae;

  public static final int activity_depot_instrument_header_wkn = 0x7f1200af;

  public static final int activity_depot_instrument_inactive = 0x7f1200b0;

  /**
   * After 0xb0 the value resumes at 0xb8, skipping seven indexes.
   */
  public static final int activity_detail_label_analysis = 0x7f1200b8;

  public static final int activity_detail_label_bond = 0x7f1200b9;

  public static final int activity_detail_label_commodity = 0x7f1200ba;

  public static final int activity_detail_label_derivative = 0x7f1200bb;

  public static final int activity_detail_label_etc = 0x7f1200bc;

  /**
   * The value is 0xbe, two above the previous 0xbc; index 0xbd has no field in this class.
   */
  public static final int activity_detail_label_etf = 0x7f1200be;

  public static final int activity_detail_label_exchangerate = 0x7f1200bf;

  public static final int activity_detail_label_fond = 0x7f1200c0;

  public static final int activity_detail_label_index = 0x7f1200c1;

  public static final int activity_detail_label_interestrate = 0x7f1200c2;

  public static final int activity_detail_label_limit = 0x7f1200c3;

  public static final int activity_detail_label_news = 0x7f1200c4;

  public static final int activity_detail_label_share = 0x7f1200c5;

  public static final int activity_detail_label_video = 0x7f1200c6;

  /**
   * 0xc7 and the next field 0xc8 close a run that started at 0xbe with one field per index.
   */
  public static final int activity_detail_loading_failed = 0x7f1200c7;

  public static final int activity_detail_retry_data_loading = 0x7f1200c8;

  /**
   * The value leaps from 0xc8 to 0x10c, a step of 0x44 = 68 indexes, the widest gap in the first
   * quarter of this listing.
   */
  public static final int activity_limit_detail_confirm_modification_message = 0x7f12010c;

  public static final int activity_limit_detail_confirm_modification_neg = 0x7f12010d;

  public static final int activity_limit_detail_confirm_modification_pos = 0x7f12010e;

  public static final int activity_limit_detail_delete_limit_message = 0x7f12010f;

  public static final int activity_limit_detail_dialog_title = 0x7f120110;

  public static final int activity_limit_detail_error_alias_invalid = 0x7f120111;

  public static final int activity_limit_detail_error_instrument_load = 0x7f120112;

  public static final int activity_limit_detail_error_limit_delete = 0x7f120113;

  public static final int activity_limit_detail_error_limit_save = 0x7f120114;

  public static final int activity_limit_detail_error_limits_not_possible_for_instrument = 0x7f120115;

  public static final int activity_limit_detail_error_limits_not_possible_for_instrument_return = 0x7f120116;

  public static final int activity_limit_detail_error_loading_arbitrages = 0x7f120117;

  public static final int activity_limit_detail_error_retry = 0x7f120118;

  public static final int activity_limit_detail_error_value_invalid = 0x7f120119;

  public static final int activity_limit_detail_exchange_selection_label = 0x7f12011a;

  public static final int activity_limit_detail_limit_alias = 0x7f12011b;

  public static final int activity_limit_detail_limit_comparator_label = 0x7f12011c;

  public static final int activity_limit_detail_limit_compare_on_label = 0x7f12011d;

  public static final int activity_limit_detail_limit_maturity_date = 0x7f12011e;

  public static final int activity_limit_detail_limit_notice = 0x7f12011f;

  public static final int activity_limit_detail_limit_state_active = 0x7f120120;

  public static final int activity_limit_detail_limit_state_expired = 0x7f120121;

  public static final int activity_limit_detail_limit_state_hit = 0x7f120122;

  public static final int activity_limit_detail_limit_state_label = 0x7f120123;

  public static final int activity_limit_detail_limit_value = 0x7f120124;

  public static final int activity_limit_detail_limits_inactive = 0x7f120125;

  public static final int activity_limit_detail_new_limit_title_pattern = 0x7f120126;

  public static final int activity_limit_detail_show_terms_of_usage_action = 0x7f120127;

  public static final int activity_limit_detail_show_terms_of_usage_message = 0x7f120128;

  public static final int activity_limit_detail_successfully_deleted = 0x7f120129;

  public static final int activity_limit_detail_successfully_saved = 0x7f12012a;

  /**
   * 0x12b = 299 in decimal; the run from 0x10c reaches here with no gap.
   */
  public static final int activity_limit_overview_limits_inactive = 0x7f12012b;

  public static final int activity_login_auto_login_caption = 0x7f12012c;

  public static final int activity_login_btn_text = 0x7f12012d;

  public static final int activity_login_entry_setup_text = 0x7f12012e;

  public static final int activity_login_error_login = 0x7f12012f;

  public static final int activity_login_error_password = 0x7f120130;

  public static final int activity_login_error_username = 0x7f120131;

  public static final int activity_login_label = 0x7f120132;

  public static final int activity_login_password_hint = 0x7f120133;

  public static final int activity_login_retry = 0x7f120134;

  public static final int activity_login_sign_up = 0x7f120135;

  public static final int activity_login_username_hint = 0x7f120136;

  public static final int activity_news_detail_bottom_sheet_title = 0x7f120137;

  public static final int activity_news_detail_loading_failed = 0x7f120138;

  public static final int activity_news_detail_toolbar_title = 0x7f120139;

  /**
   * Only the ID is fixed here; the value of the string it points to is kept in the resource table
   * and is read at run time.
   */
  public static final int activity_news_detail_webview_encoding = 0x7f12013a;

  public static final int activity_news_detail_webview_mime_type = 0x7f12013b;

  /**
   * After 0x13b the next value is 0x14d, a step of 18.
   */
  public static final int activity_notification_overview_tab_all = 0x7f12014d;

  public static final int activity_notification_overview_tab_default = 0x7f12014e;

  public static final int activity_notification_overview_tab_indices = 0x7f12014f;

  public static final int activity_notification_overview_tab_news = 0x7f120150;

  public static final int activity_notification_overview_title = 0x7f120151;

  public static final int activity_notification_settings_holder_title = 0x7f120152;

  public static final int activity_overview_label_analysis = 0x7f120153;

  public static final int activity_overview_label_bonds = 0x7f120154;

  public static final int activity_overview_label_commodities = 0x7f120155;

  public static final int activity_overview_label_derivatives = 0x7f120156;

  public static final int activity_overview_label_etcs = 0x7f120157;

  public static final int activity_overview_label_etfs = 0x7f120158;

  public static final int activity_overview_label_exchangerates = 0x7f120159;

  public static final int activity_overview_label_fonds = 0x7f12015a;

  public static final int activity_overview_label_index = 0x7f12015b;

  public static final int activity_overview_label_interestrates = 0x7f12015c;

  public static final int activity_overview_label_limit = 0x7f12015d;

  public static final int activity_overview_label_news = 0x7f12015e;

  public static final int activity_overview_label_shares = 0x7f12015f;

  public static final int activity_overview_label_video = 0x7f120160;

  public static final int activity_register_anonymous = 0x7f120161;

  public static final int activity_register_btn_text = 0x7f120162;

  public static final int activity_register_email_hint = 0x7f120163;

  public static final int activity_register_error_register = 0x7f120164;

  public static final int activity_register_error_switch_check = 0x7f120165;

  public static final int activity_register_header_text = 0x7f120166;

  public static final int activity_register_label = 0x7f120167;

  public static final int activity_register_log_in = 0x7f120168;

  public static final int activity_register_privacy_policy_terms = 0x7f120169;

  public static final int activity_register_title = 0x7f12016a;

  /**
   * The fields from 0x15d upward stay consecutive through 0x16e.
   */
  public static final int activity_search_result_loading_failed = 0x7f12016b;

  public static final int activity_search_result_retry_data_loading = 0x7f12016c;

  public static final int activity_search_result_retry_title = 0x7f12016d;

  public static final int activity_settings_title = 0x7f12016e;

  /**
   * After 0x16e the value jumps to 0x1a7, a step of 0x39 = 57.
   */
  public static final int activity_splash_retry_data_loading = 0x7f1201a7;

  /**
   * 0x1a9 follows 0x1a7, skipping 0x1a8.
   */
  public static final int ad_label = 0x7f1201a9;

  public static final int adactivity_missing = 0x7f1201aa;

  public static final int adactivity_no_type = 0x7f1201ab;

  public static final int adsize_too_big = 0x7f1201ac;

  public static final int allow = 0x7f1201ad;

  public static final int already_expanded = 0x7f1201ae;

  public static final int an_close_browser = 0x7f1201af;

  public static final int analysis_rating_bad = 0x7f1201b0;

  public static final int analysis_rating_good = 0x7f1201b1;

  public static final int analysis_rating_neutral = 0x7f1201b2;

  public static final int apn_enable_lazy_webview_failure_already_enabled = 0x7f1201b3;

  public static final int apn_enable_lazy_webview_failure_non_banner = 0x7f1201b4;

  public static final int apn_enable_lazy_webview_failure_request_in_progress = 0x7f1201b5;

  public static final int apn_load_webview_failure_disabled_lazy_load = 0x7f1201b6;

  public static final int apn_load_webview_failure_is_not_lazy_load = 0x7f1201b7;

  public static final int apn_load_webview_failure_repeated_loadLazyAd = 0x7f1201b8;

  public static final int apn_omid_enable_failure = 0x7f1201b9;

  public static final int apn_webview_failed_to_destroy = 0x7f1201ba;

  /**
   * 0x1bb = 443 is the entry index; the fields from 0x1a9 to here are consecutive.
   */
  public static final int app_name = 0x7f1201bb;

  public static final int appbar_scrolling_view_behavior = 0x7f1201bc;

  public static final int appbar_swipe_refresh_scrolling_view_behavior = 0x7f1201bd;

  public static final int appid = 0x7f1201be;

  public static final int auto_login = 0x7f1201bf;

  public static final int back = 0x7f1201c0;

  public static final int blank_ad = 0x7f1201c1;

  public static final int bottom_sheet_behavior = 0x7f1201c2;

  public static final int cancel_request = 0x7f1201c3;

  /**
   * Together with the next two fields this takes 0x1c4 to 0x1c6; they are plain constants and are
   * not meant as bit flags, since 0x1c5 and 0x1c6 share set bits.
   */
  public static final int cb_all = 0x7f1201c4;

  public static final int cb_depot = 0x7f1201c5;

  public static final int cb_general = 0x7f1201c6;

  public static final int character_counter_content_description = 0x7f1201c7;

  public static final int character_counter_overflowed_content_description = 0x7f1201c8;

  public static final int character_counter_pattern = 0x7f1201c9;

  public static final int chart_chip_fullscreen = 0x7f1201ca;

  public static final int chart_error_msg = 0x7f1201cb;

  /**
   * The eight chart_selection_ fields take 0x1cc to 0x1d3 in name order, not in any order of time
   * span, so code must not read meaning into which ID is larger.
   */
  public static final int chart_selection_five_years = 0x7f1201cc;

  public static final int chart_selection_intraday = 0x7f1201cd;

  public static final int chart_selection_one_month = 0x7f1201ce;

  public static final int chart_selection_one_week = 0x7f1201cf;

  public static final int chart_selection_one_year = 0x7f1201d0;

  public static final int chart_selection_six_month = 0x7f1201d1;

  public static final int chart_selection_ten_years = 0x7f1201d2;

  public static final int chart_selection_three_month = 0x7f1201d3;

  public static final int chart_url_placeholder_width = 0x7f1201d4;

  public static final int chip_text = 0x7f1201d5;

  public static final int chipview_instrument_list_load_more = 0x7f1201d6;

  public static final int clear_text_end_icon_content_description = 0x7f1201d7;

  /**
   * After 0x1d7 the value resumes at 0x1d9, leaving 0x1d8 without a field.
   */
  public static final int common_google_play_services_enable_button = 0x7f1201d9;

  public static final int common_google_play_services_enable_text = 0x7f1201da;

  public static final int common_google_play_services_enable_title = 0x7f1201db;

  public static final int common_google_play_services_install_button = 0x7f1201dc;

  public static final int common_google_play_services_install_text = 0x7f1201dd;

  public static final int common_google_play_services_install_title = 0x7f1201de;

  public static final int common_google_play_services_notification_channel_name = 0x7f1201df;

  public static final int common_google_play_services_notification_ticker = 0x7f1201e0;

  public static final int common_google_play_services_unknown_issue = 0x7f1201e1;

  public static final int common_google_play_services_unsupported_text = 0x7f1201e2;

  public static final int common_google_play_services_update_button = 0x7f1201e3;

  public static final int common_google_play_services_update_text = 0x7f1201e4;

  public static final int common_google_play_services_update_title = 0x7f1201e5;

  public static final int common_google_play_services_updating_text = 0x7f1201e6;

  public static final int common_google_play_services_wear_update_text = 0x7f1201e7;

  public static final int common_open_on_phone = 0x7f1201e8;

  public static final int common_signin_button_text = 0x7f1201e9;

  public static final int common_signin_button_text_long = 0x7f1201ea;

  /**
   * Names that share a prefix still sort one character at a time:
   * confirm_device_credential_password comes before confirm_device_credentials_description because
   * '_' (0x5F) sorts before 's' (0x73).
   */
  public static final int confirm_device_credential_password = 0x7f1201eb;

  public static final int confirm_device_credentials_description = 0x7f1201ec;

  public static final int confirm_device_credentials_title = 0x7f1201ed;

  public static final int console_message = 0x7f1201ee;

  public static final int conversion_pixel = 0x7f1201ef;

  public static final int conversion_pixel_delay = 0x7f1201f0;

  public static final int conversion_pixel_fail = 0x7f1201f1;

  public static final int conversion_pixel_success = 0x7f1201f2;

  public static final int copy = 0x7f1201f3;

  public static final int copy_toast_msg = 0x7f1201f4;

  public static final int create_calendar_event = 0x7f1201f5;

  public static final int csr_instantiation_failure = 0x7f1201f6;

  public static final int css_font_size_h1 = 0x7f1201f7;

  public static final int css_line_height = 0x7f1201f8;

  public static final int css_news_container_font_size = 0x7f1201f9;

  public static final int custom_keyword_gdpr_facebook = 0x7f1201fa;

  public static final int custom_keyword_gdpr_media_impact = 0x7f1201fb;

  /**
   * 0x1fd follows 0x1fb, skipping 0x1fc.
   */
  public static final int deeplink_activity_qualifier = 0x7f1201fd;

  public static final int deeplink_analytics_detail_ident = 0x7f1201fe;

  public static final int deeplink_analytics_list_ident = 0x7f1201ff;

  public static final int deeplink_bonds_detail_ident = 0x7f120200;

  public static final int deeplink_bonds_list_ident = 0x7f120201;

  public static final int deeplink_commodities_detail_ident = 0x7f120202;

  public static final int deeplink_commodities_list_ident = 0x7f120203;

  public static final int deeplink_derivatives_detail_ident = 0x7f120204;

  public static final int deeplink_derivatives_list_ident = 0x7f120205;

  public static final int deeplink_etc_detail_ident = 0x7f120206;

  public static final int deeplink_etc_list_ident = 0x7f120207;

  public static final int deeplink_etf_detail_ident = 0x7f120208;

  public static final int deeplink_etf_list_ident = 0x7f120209;

  public static final int deeplink_exchangerate_detail_ident = 0x7f12020a;

  public static final int deeplink_exchangerate_list_ident = 0x7f12020b;

  public static final int deeplink_funds_detail_ident = 0x7f12020c;

  public static final int deeplink_funds_list_ident = 0x7f12020d;

  public static final int deeplink_home_ident = 0x7f12020e;

  /**
   * Like every field here, this is only the index of a string. Any code that builds a value from
   * it must first resolve the text at run time, because the int alone carries none of that text.
   */
  public static final int deeplink_host = 0x7f12020f;

  public static final int deeplink_indices_detail_ident = 0x7f120210;

  public static final int deeplink_indices_list_ident = 0x7f120211;

  public static final int deeplink_interestrates_detail_ident = 0x7f120212;

  public static final int deeplink_interestrates_list_ident = 0x7f120213;

  public static final int deeplink_news_detail_ident = 0x7f120214;

  public static final int deeplink_news_list_ident = 0x7f120215;

  public static final int deeplink_realtime_list_ident = 0x7f120216;

  public static final int deeplink_scheme = 0x7f120217;

  public static final int deeplink_share_detail_ident = 0x7f120218;

  public static final int deeplink_share_list_ident = 0x7f120219;

  public static final int deeplink_video_list_ident = 0x7f12021a;

  /**
   * The value is 0x21c after 0x21a, skipping 0x21b.
   */
  public static final int default_error_msg = 0x7f12021c;

  public static final int default_notification_channel_id = 0x7f12021d;

  /**
   * 0x21f follows 0x21d, skipping 0x21e.
   */
  public static final int delete = 0x7f12021f;

  public static final int deny = 0x7f120220;

  public static final int depot_detail_summary_absolute_change_label = 0x7f120221;

  public static final int depot_detail_summary_buying_price_label = 0x7f120222;

  public static final int depot_detail_summary_percent_label = 0x7f120223;

  public static final int depot_detail_summary_total_value_label = 0x7f120224;

  public static final int depot_instrument_currency_conversion_source_dollar = 0x7f120225;

  public static final int depot_instrument_currency_conversion_source_eur = 0x7f120226;

  public static final int depot_instrument_currency_conversion_target_eur = 0x7f120227;

  public static final int depot_instrument_currency_conversion_target_usd = 0x7f120228;

  public static final int depot_summary_percent_today_label = 0x7f120229;

  public static final int depot_summary_today_change_label = 0x7f12022a;

  public static final int destroy_int = 0x7f12022b;

  /**
   * After 0x22b the value jumps to 0x22e, skipping two indexes.
   */
  public static final int dialog_action_cancel = 0x7f12022e;

  public static final int dialog_action_no = 0x7f12022f;

  public static final int dialog_action_not_now = 0x7f120230;

  public static final int dialog_action_ok = 0x7f120231;

  public static final int dialog_action_yes = 0x7f120232;

  public static final int dialog_error_title = 0x7f120233;

  public static final int dialog_feedback_sorry_content = 0x7f120234;

  public static final int dialog_feedback_sorry_title = 0x7f120235;

  public static final int dialog_feedback_title = 0x7f120236;

  public static final int dialog_limits_delete_all_msg = 0x7f120237;

  public static final int dialog_limits_delete_all_title = 0x7f120238;

  public static final int dialog_widget_warning_msg = 0x7f120239;

  public static final int dialog_widget_warning_title = 0x7f12023a;

  /**
   * The value steps from 0x23a to 0x23d, skipping 0x23b and 0x23c.
   */
  public static final int drawer_closed = 0x7f12023d;

  public static final int drawer_open = 0x7f12023e;

  public static final int empty_queue = 0x7f12023f;

  /**
   * The ID resolves to text only at run time, so a change to that text needs no change to this
   * constant, and a change here needs no change to the text.
   */
  public static final int endpoint_host = 0x7f120240;

  public static final int endpoint_maintenance_config = 0x7f120241;

  public static final int endpoint_suffix = 0x7f120242;

  public static final int error_icon_content_description = 0x7f120243;

  /**
   * The fields with the prefix exo_ run from 0x244 to 0x276 without a gap, which makes 0x276 -
   * 0x244 + 1 = 51 entries.
   */
  public static final int exo_controls_cc_disabled_description = 0x7f120244;

  public static final int exo_controls_cc_enabled_description = 0x7f120245;

  public static final int exo_controls_custom_playback_speed = 0x7f120246;

  public static final int exo_controls_fastforward_description = 0x7f120247;

  public static final int exo_controls_fullscreen_enter_description = 0x7f120248;

  public static final int exo_controls_fullscreen_exit_description = 0x7f120249;

  public static final int exo_controls_hide = 0x7f12024a;

  public static final int exo_controls_next_description = 0x7f12024b;

  public static final int exo_controls_overflow_hide_description = 0x7f12024c;

  public static final int exo_controls_overflow_show_description = 0x7f12024d;

  public static final int exo_controls_pause_description = 0x7f12024e;

  public static final int exo_controls_play_description = 0x7f12024f;

  public static final int exo_controls_playback_speed = 0x7f120250;

  public static final int exo_controls_playback_speed_normal = 0x7f120251;

  public static final int exo_controls_previous_description = 0x7f120252;

  public static final int exo_controls_repeat_all_description = 0x7f120253;

  public static final int exo_controls_repeat_off_description = 0x7f120254;

  public static final int exo_controls_repeat_one_description = 0x7f120255;

  public static final int exo_controls_rewind_description = 0x7f120256;

  public static final int exo_controls_seek_bar_description = 0x7f120257;

  public static final int exo_controls_settings_description = 0x7f120258;

  public static final int exo_controls_show = 0x7f120259;

  public static final int exo_controls_shuffle_off_description = 0x7f12025a;

  public static final int exo_controls_shuffle_on_description = 0x7f12025b;

  public static final int exo_controls_stop_description = 0x7f12025c;

  public static final int exo_controls_time_placeholder = 0x7f12025d;

  public static final int exo_controls_vr_description = 0x7f12025e;

  public static final int exo_download_completed = 0x7f12025f;

  public static final int exo_download_description = 0x7f120260;

  public static final int exo_download_downloading = 0x7f120261;

  public static final int exo_download_failed = 0x7f120262;

  public static final int exo_download_notification_channel_name = 0x7f120263;

  public static final int exo_download_removing = 0x7f120264;

  public static final int exo_item_list = 0x7f120265;

  public static final int exo_track_bitrate = 0x7f120266;

  public static final int exo_track_mono = 0x7f120267;

  public static final int exo_track_resolution = 0x7f120268;

  public static final int exo_track_role_alternate = 0x7f120269;

  public static final int exo_track_role_closed_captions = 0x7f12026a;

  public static final int exo_track_role_commentary = 0x7f12026b;

  public static final int exo_track_role_supplementary = 0x7f12026c;

  public static final int exo_track_selection_auto = 0x7f12026d;

  public static final int exo_track_selection_none = 0x7f12026e;

  public static final int exo_track_selection_title_audio = 0x7f12026f;

  public static final int exo_track_selection_title_text = 0x7f120270;

  public static final int exo_track_selection_title_video = 0x7f120271;

  public static final int exo_track_stereo = 0x7f120272;

  public static final int exo_track_surround = 0x7f120273;

  public static final int exo_track_surround_5_point_1 = 0x7f120274;

  public static final int exo_track_surround_7_point_1 = 0x7f120275;

  /**
   * This is the last of the exo_ run, at 0x276 = 630.
   */
  public static final int exo_track_unknown = 0x7f120276;

  public static final int expand_button_title = 0x7f120277;

  public static final int exposed_dropdown_menu_content_description = 0x7f120278;

  public static final int fab_favorites = 0x7f120279;

  public static final int fab_limits = 0x7f12027a;

  public static final int fab_news_push_active = 0x7f12027b;

  public static final int fab_news_push_inactive = 0x7f12027c;

  public static final int fab_transformation_scrim_behavior = 0x7f12027d;

  public static final int fab_transformation_sheet_behavior = 0x7f12027e;

  public static final int fallback_menu_item_copy_link = 0x7f12027f;

  public static final int fallback_menu_item_open_in_browser = 0x7f120280;

  public static final int fallback_menu_item_share_link = 0x7f120281;

  public static final int favourites = 0x7f120282;

  public static final int fcm_fallback_notification_channel_label = 0x7f120283;

  public static final int feedback_email_content = 0x7f120284;

  public static final int feedback_email_subject = 0x7f120285;

  public static final int fetch_url = 0x7f120286;

  public static final int fetcher_start_auto = 0x7f120287;

  public static final int fetcher_start_single = 0x7f120288;

  /**
   * The fingerprint_ fields take 0x289 to 0x299 with no gap, 17 entries in all.
   */
  public static final int fingerprint_button_cancel = 0x7f120289;

  public static final int fingerprint_dialog_touch_sensor = 0x7f12028a;

  public static final int fingerprint_error_hw_not_available = 0x7f12028b;

  public static final int fingerprint_error_hw_not_present = 0x7f12028c;

  public static final int fingerprint_error_lockout = 0x7f12028d;

  public static final int fingerprint_error_no_fingerprints = 0x7f12028e;

  public static final int fingerprint_error_user_canceled = 0x7f12028f;

  public static final int fingerprint_failure_message = 0x7f120290;

  public static final int fingerprint_not_recognized = 0x7f120291;

  public static final int fingerprint_snackbar_action_cancel = 0x7f120292;

  public static final int fingerprint_snackbar_action_ok = 0x7f120293;

  public static final int fingerprint_snackbar_message = 0x7f120294;

  public static final int fingerprint_snackbar_title = 0x7f120295;

  public static final int fingerprint_subtitle = 0x7f120296;

  public static final int fingerprint_success_message = 0x7f120297;

  public static final int fingerprint_title = 0x7f120298;

  public static final int fingerprint_use_password = 0x7f120299;

  public static final int fire_cb_requester_null = 0x7f12029a;

  public static final int fire_responseurl_null = 0x7f12029b;

  public static final int fire_tracker_succesfully_message = 0x7f12029c;

  /**
   * 0x29e follows 0x29c, skipping 0x29d.
   */
  public static final int first_opensdk_launch = 0x7f12029e;

  public static final int forward = 0x7f12029f;

  public static final int found_n_in_xml = 0x7f1202a0;

  public static final int fragment_depot_overview_app_depot_category_title = 0x7f1202a1;

  public static final int fragment_depot_overview_app_depot_registration_item_caption = 0x7f1202a2;

  public static final int fragment_depot_overview_web_depot_category_title = 0x7f1202a3;

  public static final int fragment_depot_overview_web_depot_registration_item_caption = 0x7f1202a4;

  /**
   * After 0x2a4 the value jumps to 0x2b0, a step of 12.
   */
  public static final int fragment_instrument_list_loading_failed = 0x7f1202b0;

  public static final int fragment_instrument_news_list = 0x7f1202b1;

  public static final int fragment_instrument_news_list_retry_data_loading = 0x7f1202b2;

  public static final int fragment_notification_list_loading_failed = 0x7f1202b3;

  public static final int fragment_notification_list_retry_data_loading = 0x7f1202b4;

  /**
   * The value leaps from 0x2b4 to 0x2cc, a step of 24.
   */
  public static final int fragment_top_ranking_image_source = 0x7f1202cc;

  public static final int fragment_top_ranking_name = 0x7f1202cd;

  public static final int fragment_video_list_loading_failed = 0x7f1202ce;

  public static final int fragment_video_list_retry_data_loading = 0x7f1202cf;

  public static final int fullscreen_video_hide_error = 0x7f1202d0;

  public static final int fullscreen_video_show_error = 0x7f1202d1;

  /**
   * 0x2d3 follows 0x2d1, skipping 0x2d2.
   */
  public static final int generic_error_user_canceled = 0x7f1202d3;

  /**
   * From here the get_ fields climb by one through 0x2e2.
   */
  public static final int get_ad_listener = 0x7f1202d4;

  public static final int get_ad_sizes = 0x7f1202d5;

  public static final int get_allowed_sizes = 0x7f1202d6;

  public static final int get_auto_refresh = 0x7f1202d7;

  public static final int get_bg = 0x7f1202d8;

  public static final int get_gender = 0x7f1202d9;

  public static final int get_height = 0x7f1202da;

  public static final int get_max_height = 0x7f1202db;

  public static final int get_max_width = 0x7f1202dc;

  public static final int get_opens_native_browser = 0x7f1202dd;

  public static final int get_override_max_size = 0x7f1202de;

  public static final int get_period = 0x7f1202df;

  public static final int get_placement_id = 0x7f1202e0;

  public static final int get_should_resume = 0x7f1202e1;

  public static final int get_width = 0x7f1202e2;

  /**
   * After 0x2e2 the value resumes at 0x2e7, skipping four indexes.
   */
  public static final int handler_message_pass = 0x7f1202e7;

  public static final int hello_stranger = 0x7f1202e8;

  public static final int hidden = 0x7f1202e9;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1202ea;

  public static final int horizontal_table_fragment_dividend_calendar = 0x7f1202eb;

  public static final int horizontal_table_fragment_key_data = 0x7f1202ec;

  public static final int horizontal_table_fragment_key_events = 0x7f1202ed;

  public static final int horizontal_table_fragment_key_figures = 0x7f1202ee;

  public static final int horizontal_table_fragment_key_figures_prop = 0x7f1202ef;

  public static final int horizontal_table_presenter_dividends = 0x7f1202f0;

  public static final int html5_geo_permission_prompt = 0x7f1202f1;

  public static final int html5_geo_permission_prompt_title = 0x7f1202f2;

  /**
   * The http_ fields take 0x2f3 to 0x2fc consecutively; they are separate constants, not numeric
   * codes that could be compared with an HTTP status.
   */
  public static final int http_bad_status = 0x7f1202f3;

  public static final int http_get_io = 0x7f1202f4;

  public static final int http_get_unknown_exception = 0x7f1202f5;

  public static final int http_get_url_malformed = 0x7f1202f6;

  public static final int http_io = 0x7f1202f7;

  public static final int http_ooo = 0x7f1202f8;

  public static final int http_timeout = 0x7f1202f9;

  public static final int http_unknown = 0x7f1202fa;

  public static final int http_unreachable = 0x7f1202fb;

  public static final int http_url_malformed = 0x7f1202fc;

  /**
   * The name i_agree sorts before icon_content_description because '_' (0x5F) is lower than 'c'
   * (0x63), which matches the rising values 0x2fd and 0x2fe.
   */
  public static final int i_agree = 0x7f1202fd;

  public static final int icon_content_description = 0x7f1202fe;

  public static final int ignoring_url = 0x7f1202ff;

  public static final int info_bottom_sheet_default_close_text = 0x7f120300;

  public static final int info_bottom_sheet_default_title = 0x7f120301;

  public static final int init = 0x7f120302;

  public static final int instance_exception = 0x7f120303;

  public static final int instantiating_class = 0x7f120304;

  public static final int instrument_type_label_bond = 0x7f120305;

  public static final int instrument_type_label_commodity = 0x7f120306;

  public static final int instrument_type_label_derivative = 0x7f120307;

  public static final int instrument_type_label_etc = 0x7f120308;

  public static final int instrument_type_label_etf = 0x7f120309;

  public static final int instrument_type_label_exchange_rate = 0x7f12030a;

  public static final int instrument_type_label_fund = 0x7f12030b;

  public static final int instrument_type_label_index = 0x7f12030c;

  public static final int instrument_type_label_interest_rate = 0x7f12030d;

  public static final int instrument_type_label_share = 0x7f12030e;

  public static final int invalid_format = 0x7f12030f;

  public static final int item_view_role_description = 0x7f120310;

  public static final int js_alert = 0x7f120311;

  /**
   * The fields with the prefix limit_ come before those with limits_ because, comparing limit_
   * with limits, '_' (0x5F) is lower than 's' (0x73). Their values follow the same order: 0x312 to
   * 0x31a for limit_, then 0x31b upward for limits_.
   */
  public static final int limit_alert_cancel = 0x7f120312;

  public static final int limit_alert_msg = 0x7f120313;

  public static final int limit_alert_ok = 0x7f120314;

  public static final int limit_alert_title = 0x7f120315;

  public static final int limit_delete = 0x7f120316;

  public static final int limit_delete_error = 0x7f120317;

  public static final int limit_edit = 0x7f120318;

  public static final int limit_instrument_snapshot = 0x7f120319;

  public static final int limit_overview_activity_title = 0x7f12031a;

  /**
   * The first limits_ field sits at 0x31b, directly after the last limit_ field at 0x31a.
   */
  public static final int limits_add = 0x7f12031b;

  /**
   * The three comparator label fields take 0x31c, 0x31d and 0x31e in name order, and that order
   * need not match any order of the comparisons they label. Code that maps a comparator to a label
   * should name each constant, not compute an offset.
   */
  public static final int limits_comparator_adapter_label_equal_to = 0x7f12031c;

  public static final int limits_comparator_adapter_label_less_than = 0x7f12031d;

  public static final int limits_comparator_adapter_label_more_than = 0x7f12031e;

  public static final int limits_compare_mode_percentage = 0x7f12031f;

  public static final int limits_compare_on_adapter_label_ask = 0x7f120320;

  public static final int limits_compare_on_adapter_label_bid = 0x7f120321;

  public static final int limits_compare_on_equal = 0x7f120322;

  public static final int limits_compare_on_less_than = 0x7f120323;

  public static final int limits_compare_on_more_than = 0x7f120324;

  public static final int limits_delete_all_error = 0x7f120325;

  public static final int limits_inactive_message = 0x7f120326;

  public static final int limits_inactive_warning = 0x7f120327;

  public static final int limits_list_footer_hint = 0x7f120328;

  public static final int limits_list_footer_limit_active_hint = 0x7f120329;

  public static final int limits_list_footer_limit_expired_hint = 0x7f12032a;

  public static final int limits_list_footer_limit_hit_hint = 0x7f12032b;

  /**
   * 0x32c = 812 in decimal; the limits_ run continues without a break to 0x338.
   */
  public static final int limits_max_count_reached = 0x7f12032c;

  public static final int limits_not_logged_in_warning = 0x7f12032d;

  public static final int limits_notification_expired = 0x7f12032e;

  public static final int limits_notification_expired_content_text = 0x7f12032f;

  public static final int limits_notification_expired_title = 0x7f120330;

  public static final int limits_notification_hit = 0x7f120331;

  public static final int limits_notification_hit_content_text = 0x7f120332;

  public static final int limits_notification_hit_title = 0x7f120333;

  public static final int limits_notification_warning = 0x7f120334;

  public static final int limits_on_exchange = 0x7f120335;

  public static final int limits_provider = 0x7f120336;

  public static final int limits_show = 0x7f120337;

  public static final int limits_updated_notification = 0x7f120338;

  public static final int load_ad_int = 0x7f120339;

  public static final int loading = 0x7f12033a;

  public static final int loading_failed = 0x7f12033b;

  public static final int making_adman = 0x7f12033c;

  public static final int market_overview_widget_label = 0x7f12033d;

  public static final int market_overview_widget_title = 0x7f12033e;

  public static final int material_slider_range_end = 0x7f12033f;

  public static final int material_slider_range_start = 0x7f120340;

  public static final int max_size_not_set = 0x7f120341;

  /**
   * 0x343 follows 0x341, skipping 0x342.
   */
  public static final int mediated_no_ads = 0x7f120343;

  public static final int mediated_request = 0x7f120344;

  public static final int mediated_request_error = 0x7f120345;

  public static final int mediated_request_exception = 0x7f120346;

  public static final int mediated_request_null_activity = 0x7f120347;

  public static final int mediated_view_null = 0x7f120348;

  public static final int mediation_adding_invalid = 0x7f120349;

  public static final int mediation_finish = 0x7f12034a;

  public static final int mediation_instantiation_failure = 0x7f12034b;

  public static final int mediation_timeout = 0x7f12034c;

  /**
   * The menu_ fields take 0x34d to 0x364 with no gap.
   */
  public static final int menu_action_add_to_depot = 0x7f12034d;

  public static final int menu_action_charts = 0x7f12034e;

  public static final int menu_action_delete_all_limits = 0x7f12034f;

  public static final int menu_action_depot_shares_notifications = 0x7f120350;

  public static final int menu_action_favorites = 0x7f120351;

  public static final int menu_action_home = 0x7f120352;

  public static final int menu_action_notifications = 0x7f120353;

  public static final int menu_action_push = 0x7f120354;

  public static final int menu_action_search = 0x7f120355;

  public static final int menu_action_set_as_startup_screen = 0x7f120356;

  public static final int menu_action_show_on_watch = 0x7f120357;

  public static final int menu_action_snapshot = 0x7f120358;

  public static final int menu_action_web_snapshot = 0x7f120359;

  public static final int menu_delete_all = 0x7f12035a;

  public static final int menu_depot_instrument_delete = 0x7f12035b;

  public static final int menu_depot_instrument_edit = 0x7f12035c;

  public static final int menu_depot_instrument_limit = 0x7f12035d;

  public static final int menu_depot_instrument_limits = 0x7f12035e;

  public static final int menu_depot_instrument_news_push_active = 0x7f12035f;

  public static final int menu_depot_instrument_news_push_inactive = 0x7f120360;

  public static final int menu_depot_instrument_sell = 0x7f120361;

  public static final int menu_depot_instrument_snapshot = 0x7f120362;

  public static final int menu_depot_instrument_web_snapshot = 0x7f120363;

  public static final int menu_notification_list_delete = 0x7f120364;

  public static final int moot_restart = 0x7f120365;

  /**
   * The mtrl_ fields run from 0x366 to 0x388 consecutively, 35 entries.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f120366;

  public static final int mtrl_chip_close_icon_content_description = 0x7f120367;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f120368;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120369;

  public static final int mtrl_picker_a11y_next_month = 0x7f12036a;

  public static final int mtrl_picker_a11y_prev_month = 0x7f12036b;

  public static final int mtrl_picker_announce_current_selection = 0x7f12036c;

  public static final int mtrl_picker_cancel = 0x7f12036d;

  public static final int mtrl_picker_confirm = 0x7f12036e;

  public static final int mtrl_picker_date_header_selected = 0x7f12036f;

  public static final int mtrl_picker_date_header_title = 0x7f120370;

  public static final int mtrl_picker_date_header_unselected = 0x7f120371;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f120372;

  public static final int mtrl_picker_invalid_format = 0x7f120373;

  public static final int mtrl_picker_invalid_format_example = 0x7f120374;

  public static final int mtrl_picker_invalid_format_use = 0x7f120375;

  public static final int mtrl_picker_invalid_range = 0x7f120376;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f120377;

  public static final int mtrl_picker_out_of_range = 0x7f120378;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f120379;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f12037a;

  public static final int mtrl_picker_range_header_selected = 0x7f12037b;

  public static final int mtrl_picker_range_header_title = 0x7f12037c;

  public static final int mtrl_picker_range_header_unselected = 0x7f12037d;

  public static final int mtrl_picker_save = 0x7f12037e;

  public static final int mtrl_picker_text_input_date_hint = 0x7f12037f;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120380;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120381;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f120382;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f120383;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f120384;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120385;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f120386;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120387;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f120388;

  public static final int native_tag = 0x7f120389;

  /**
   * The navigation_drawer_icon_letter_ fields take 0x38a to 0x397 in name order. A menu that needs
   * them in any other order must list them itself, because the IDs alone give only this
   * alphabetical order.
   */
  public static final int navigation_drawer_icon_letter_analysis = 0x7f12038a;

  public static final int navigation_drawer_icon_letter_bonds = 0x7f12038b;

  public static final int navigation_drawer_icon_letter_commodities = 0x7f12038c;

  public static final int navigation_drawer_icon_letter_derivatives = 0x7f12038d;

  public static final int navigation_drawer_icon_letter_etcs = 0x7f12038e;

  public static final int navigation_drawer_icon_letter_etfs = 0x7f12038f;

  public static final int navigation_drawer_icon_letter_exchangerates = 0x7f120390;

  public static final int navigation_drawer_icon_letter_fonds = 0x7f120391;

  public static final int navigation_drawer_icon_letter_home = 0x7f120392;

  public static final int navigation_drawer_icon_letter_indices = 0x7f120393;

  public static final int navigation_drawer_icon_letter_interest_rates = 0x7f120394;

  public static final int navigation_drawer_icon_letter_news = 0x7f120395;

  public static final int navigation_drawer_icon_letter_realtime = 0x7f120396;

  public static final int navigation_drawer_icon_letter_shares = 0x7f120397;

  public static final int navigation_drawer_settings_textview = 0x7f120398;

  public static final int navigation_drawer_web_depot_login = 0x7f120399;

  public static final int navigation_drawer_web_depot_logout = 0x7f12039a;

  public static final int new_ad_since = 0x7f12039b;

  public static final int new_adview = 0x7f12039c;

  public static final int news_pager_headline_more_news = 0x7f12039d;

  public static final int news_push_active = 0x7f12039e;

  public static final int news_push_inactive = 0x7f12039f;

  /**
   * 0x3a1 follows 0x39f, skipping 0x3a0.
   */
  public static final int news_widget_ressort_id_default = 0x7f1203a1;

  public static final int no_ad_url = 0x7f1203a2;

  public static final int no_connectivity = 0x7f1203a3;

  public static final int no_identification = 0x7f1203a4;

  public static final int no_response = 0x7f1203a5;

  public static final int no_size_info = 0x7f1203a6;

  public static final int no_user_interaction = 0x7f1203a7;

  /**
   * not_first_opensdk_launch sorts after the no_ names because, at the third character, 't' (0x74)
   * is higher than '_' (0x5F).
   */
  public static final int not_first_opensdk_launch = 0x7f1203a8;

  public static final int not_set = 0x7f1203a9;

  /**
   * The four notification_channel_name_ fields and the four notification_type_name_ fields below
   * are separate IDs; sharing a suffix such as _news does not make their values related by any
   * fixed offset.
   */
  public static final int notification_channel_name_default = 0x7f1203aa;

  public static final int notification_channel_name_indices = 0x7f1203ab;

  public static final int notification_channel_name_limits = 0x7f1203ac;

  public static final int notification_channel_name_news = 0x7f1203ad;

  public static final int notification_summary_title_pattern = 0x7f1203ae;

  public static final int notification_type_name_default = 0x7f1203af;

  public static final int notification_type_name_indices = 0x7f1203b0;

  public static final int notification_type_name_limits = 0x7f1203b1;

  public static final int notification_type_name_news = 0x7f1203b2;

  /**
   * notifications comes after every notification_ name, as '_' (0x5F) sorts below 's' (0x73), and
   * it takes 0x3b3, right after 0x3b2.
   */
  public static final int notifications = 0x7f1203b3;

  public static final int notify_url = 0x7f1203b4;

  public static final int number_format = 0x7f1203b5;

  /**
   * After 0x3b5 the value jumps to 0x3bd, a step of 8.
   */
  public static final int open_browser = 0x7f1203bd;

  public static final int opening_app_store = 0x7f1203be;

  public static final int opening_inapp = 0x7f1203bf;

  public static final int opening_native = 0x7f1203c0;

  public static final int opening_native_current = 0x7f1203c1;

  public static final int opening_url = 0x7f1203c2;

  public static final int opening_url_failed = 0x7f1203c3;

  public static final int passed_context_error = 0x7f1203c4;

  public static final int password_toggle_content_description = 0x7f1203c5;

  public static final int path_password_eye = 0x7f1203c6;

  public static final int path_password_eye_mask_strike_through = 0x7f1203c7;

  public static final int path_password_eye_mask_visible = 0x7f1203c8;

  public static final int path_password_strike_through = 0x7f1203c9;

  public static final int percent_symbol = 0x7f1203ca;

  public static final int permissions_internet = 0x7f1203cb;

  public static final int permissions_missing_location = 0x7f1203cc;

  public static final int permissions_missing_network_state = 0x7f1203cd;

  public static final int placement_id = 0x7f1203ce;

  public static final int play_vide_no_uri = 0x7f1203cf;

  public static final int pref_category_default_start_screen = 0x7f1203d0;

  public static final int pref_depot_widget_user = 0x7f1203d1;

  public static final int pref_fingerprint_login = 0x7f1203d2;

  public static final int pref_fingerprint_title = 0x7f1203d3;

  public static final int pref_general_notifications = 0x7f1203d4;

  public static final int pref_general_realtime = 0x7f1203d5;

  public static final int pref_general_title = 0x7f1203d6;

  /**
   * 0x3d8 follows 0x3d6, skipping 0x3d7.
   */
  public static final int pref_key_depot_widget_user = 0x7f1203d8;

  public static final int pref_key_news_widget_ressort = 0x7f1203d9;

  public static final int pref_key_news_widget_show_images = 0x7f1203da;

  public static final int pref_news_widget_ressort = 0x7f1203db;

  public static final int pref_news_widget_show_images = 0x7f1203dc;

  /**
   * Like the other prefix and key names, this is only an ID. Any key built from it comes from the
   * resolved text, so two builds with different numbering still share that text as long as the
   * resource text stays the same.
   */
  public static final int pref_push_prefix = 0x7f1203dd;

  public static final int pref_share_notifications = 0x7f1203de;

  public static final int pref_summary_depot_start_screen = 0x7f1203df;

  public static final int pref_title_depot_start_screen = 0x7f1203e0;

  public static final int pref_title_news_ressort_selection_box = 0x7f1203e1;

  public static final int pref_title_privacy_center = 0x7f1203e2;

  public static final int pref_web_depot_auto_login = 0x7f1203e3;

  public static final int pref_web_depot_title = 0x7f1203e4;

  public static final int preference_copied = 0x7f1203e5;

  /**
   * After 0x3e5 the value resumes at 0x3e7, skipping 0x3e6.
   */
  public static final int push_channels_daily_sum = 0x7f1203e7;

  public static final int push_channels_debug_suffix = 0x7f1203e8;

  public static final int push_channels_prefix = 0x7f1203e9;

  public static final int push_channels_prefix_news = 0x7f1203ea;

  public static final int push_channels_prefix_top_news = 0x7f1203eb;

  public static final int push_channels_share_news_part = 0x7f1203ec;

  public static final int push_channels_top_news = 0x7f1203ed;

  public static final int push_user_channel_prefix = 0x7f1203ee;

  public static final int refresh = 0x7f1203ef;

  public static final int register_web_user_msg = 0x7f1203f0;

  public static final int register_web_user_title = 0x7f1203f1;

  public static final int reject_all = 0x7f1203f2;

  public static final int request_delayed_by_x_ms = 0x7f1203f3;

  public static final int request_manager_owner_error = 0x7f1203f4;

  public static final int request_parameter_override_attempt = 0x7f1203f5;

  public static final int resize = 0x7f1203f6;

  public static final int response_blank = 0x7f1203f7;

  public static final int response_body = 0x7f1203f8;

  public static final int response_error = 0x7f1203f9;

  public static final int response_header = 0x7f1203fa;

  public static final int response_json_error = 0x7f1203fb;

  public static final int response_no_ads = 0x7f1203fc;

  public static final int result_cb_bad_response = 0x7f1203fd;

  public static final int result_cb_ignored = 0x7f1203fe;

  /**
   * 0x3ff = 1023 is the last three-digit hex index; the next field starts the 0x400 range with no
   * gap.
   */
  public static final int retry_data_loading = 0x7f1203ff;

  public static final int s1 = 0x7f120400;

  public static final int s2 = 0x7f120401;

  public static final int s3 = 0x7f120402;

  public static final int s4 = 0x7f120403;

  public static final int s5 = 0x7f120404;

  public static final int s6 = 0x7f120405;

  public static final int s7 = 0x7f120406;

  public static final int screen_off_stop = 0x7f120407;

  public static final int screen_on_start = 0x7f120408;

  public static final int search = 0x7f120409;

  public static final int search_hint = 0x7f12040a;

  public static final int search_menu_title = 0x7f12040b;

  public static final int search_widget_hint = 0x7f12040c;

  /**
   * The set_ fields take 0x40d to 0x422 in a single run with no gap.
   */
  public static final int set_ad_listener = 0x7f12040d;

  public static final int set_ad_sizes = 0x7f12040e;

  public static final int set_ad_sizes_no_elements = 0x7f12040f;

  public static final int set_ad_sizes_null = 0x7f120410;

  public static final int set_allow_banner = 0x7f120411;

  public static final int set_allow_native = 0x7f120412;

  public static final int set_allow_video = 0x7f120413;

  public static final int set_allowed_sizes = 0x7f120414;

  public static final int set_auto_refresh = 0x7f120415;

  public static final int set_bg = 0x7f120416;

  public static final int set_count_on_ad_load = 0x7f120417;

  public static final int set_gender = 0x7f120418;

  public static final int set_height = 0x7f120419;

  public static final int set_max_size = 0x7f12041a;

  public static final int set_opens_native_browser = 0x7f12041b;

  public static final int set_orientation_properties = 0x7f12041c;

  public static final int set_override_max_size = 0x7f12041d;

  public static final int set_period = 0x7f12041e;

  public static final int set_placement_id = 0x7f12041f;

  public static final int set_should_resume = 0x7f120420;

  public static final int set_size = 0x7f120421;

  public static final int set_width = 0x7f120422;

  /**
   * 0x424 follows 0x422, skipping 0x423.
   */
  public static final int show_int = 0x7f120424;

  public static final int show_loading_indicator_xml = 0x7f120425;

  public static final int show_opitions = 0x7f120426;

  /**
   * After 0x426 the value jumps to 0x42a, skipping three indexes.
   */
  public static final int snackbar_trade_state_market_after_hint = 0x7f12042a;

  public static final int snackbar_trade_state_market_hint = 0x7f12042b;

  public static final int snackbar_trade_state_market_pre_hint = 0x7f12042c;

  public static final int start = 0x7f12042d;

  public static final int status_bar_notification_info_overflow = 0x7f12042e;

  public static final int stop = 0x7f12042f;

  /**
   * 0x432 follows 0x42f, skipping 0x430 and 0x431.
   */
  public static final int store_picture_accept = 0x7f120432;

  public static final int store_picture_decline = 0x7f120433;

  public static final int store_picture_error = 0x7f120434;

  public static final int store_picture_message = 0x7f120435;

  public static final int store_picture_title = 0x7f120436;

  public static final int suggest_search_provider_authority = 0x7f120437;

  public static final int summary_collapsed_preference_list = 0x7f120438;

  public static final int text_with_symbol_percent = 0x7f120439;

  public static final int too_old = 0x7f12043a;

  public static final int transition_direction = 0x7f12043b;

  public static final int transition_duration = 0x7f12043c;

  public static final int transition_type = 0x7f12043d;

  public static final int ua = 0x7f12043e;

  /**
   * 0x440 follows 0x43e, skipping 0x43f.
   */
  public static final int unhidden = 0x7f120440;

  public static final int unknown_exception = 0x7f120441;

  public static final int unsupported_encoding = 0x7f120442;

  public static final int unsupported_mraid = 0x7f120443;

  public static final int v7_preference_off = 0x7f120444;

  public static final int v7_preference_on = 0x7f120445;

  /**
   * The vendor_id_ fields take 0x446, 0x447 and 0x448 in the order they are declared.
   */
  public static final int vendor_id_facebook = 0x7f120446;

  public static final int vendor_id_oblefen_net = 0x7f120447;

  public static final int vendor_id_infonline = 0x7f120448;

  public static final int vendor_id_media_impact = 0x7f120449;

  public static final int webclient_error = 0x7f12044a;

  public static final int webview_loading = 0x7f12044b;

  public static final int webview_received_error = 0x7f12044c;

  public static final int welcome_abord = 0x7f12044d;

  public static final int widget_empty_reload = 0x7f12044e;

  public static final int widget_news_title_suffix = 0x7f12044f;

  public static final int x = 0x7f120450;

  /**
   * The xml_ fields close the table, running from 0x451 to 0x45a without a gap.
   */
  public static final int xml_ad_height = 0x7f120451;

  public static final int xml_ad_width = 0x7f120452;

  public static final int xml_load_landing_page_in_background = 0x7f120453;

  public static final int xml_resize_ad_to_fit_container = 0x7f120454;

  public static final int xml_set_auto_refresh = 0x7f120455;

  public static final int xml_set_expands_to_full_screen_width = 0x7f120456;

  public static final int xml_set_opens_native_browser = 0x7f120457;

  public static final int xml_set_period = 0x7f120458;

  public static final int xml_set_should_reload = 0x7f120459;

  /**
   * The highest ID in this class has entry index 0x45a = 1114. Its decimal value is 2131886080 +
   * 1114 = 2131887194, still far below Integer.MAX_VALUE, so no sum or comparison of these IDs
   * overflows.
   */
  public static final int xml_set_test = 0x7f12045a;

  /**
   * A private, empty constructor stops code outside the class from creating an instance, so the
   * constants are only reached statically, for example as R$string.app_name.
   */
  private R$string() {}
}
