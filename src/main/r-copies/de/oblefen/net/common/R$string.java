/*
 * Holds integer identifiers for string resources as public static final int fields, each marked
 * @StringRes, with no methods and no mutable state. Callers read a field and pass the number to a
 * lookup such as Context.getString or Resources.getString, which returns the text for the current
 * configuration; nothing in the class performs that lookup itself. The values rise from one field
 * to the next, so no two fields share an identifier and none of them is zero. Each initializer is
 * a literal, so every field is a compile-time constant that other classes copy into their own code
 * when they are compiled.
 */
package de.oblefen.net.common;

import androidx.annotation.StringRes;

/**
 * The dollar sign is an ordinary identifier character here, so source code names the type as
 * R$string and reads a field as R$string.app_name. The class is final and has only a private
 * constructor, so it can be neither subclassed nor instantiated, and every member is reached
 * statically.
 */
public final class R$string {

    /**
     * 2131886080 is the lowest value in the class and 2131887194, on the last field, is the
     * highest. That is a span of 1115 numbers shared by 878 fields, which leaves 237 numbers
     * inside the span that no field here holds. The mixed-case names from this field through
     * TooltipNullXOrYInCenterPoint take 2131886080 to 2131886145 with no hole, so 66 ids sit in a
     * row.
     */
    @StringRes
    public static final int AnnotationCannotConvertNullX = 2131886080;

    /**
     * The X and Y variants differ by exactly one here, 2131886080 and 2131886081. That spacing
     * belongs to these two literals only, so code that reaches one field by adding 1 to the other
     * depends on both values staying adjacent, while pairs elsewhere in the class sit across holes
     * in the numbering.
     */
    @StringRes
    public static final int AnnotationCannotConvertNullY = 2131886081;

    /**
     * Reading this field or any other does not load or initialize R$string at run time. The Java
     * language treats a static final primitive with a constant initializer as a constant variable,
     * so its value is written directly at each place that uses it.
     */
    @StringRes
    public static final int AnnotationCannotHaveNullX = 2131886082;

    /**
     * A value edited here reaches only callers that are compiled after the edit. A class compiled
     * earlier still carries the old number, for example 2131886083, and keeps passing that number
     * to the lookup until it is rebuilt.
     */
    @StringRes
    public static final int AnnotationCannotHaveNullY = 2131886083;

    /**
     * The initializer is a constant expression, so the field can label a case in a switch over an
     * int id. Two fields can share one switch only because their values differ; two equal case
     * labels would stop the switch from compiling.
     */
    @StringRes
    public static final int AnnotationCannotHaveSameXY = 2131886084;

    /**
     * The number is only a key. Resources.getString resolves it against the resource table of the
     * running app and throws Resources.NotFoundException when no entry carries 2131886085, so the
     * value here has to match the table the app ships with.
     */
    @StringRes
    public static final int AnnotationMustBeOnSameChart = 2131886085;

    /**
     * getString on this id returns a plain String and drops any styling in the resource text,
     * while getText on the same id returns a CharSequence that keeps its spans. The id is the same
     * in both cases; only the call chooses the form of the result.
     */
    @StringRes
    public static final int AxisDataPointsNotNull = 2131886086;

    /**
     * AxisDefaultRangeInternalIsEmpty at 2131886087 and AxisDefaultRangeIsEmpty at 2131886088
     * share most of their name but are distinct ids. Both are plain ints, so picking the wrong one
     * still compiles and shows up only as different text at run time.
     */
    @StringRes
    public static final int AxisDefaultRangeInternalIsEmpty = 2131886087;

    @StringRes
    public static final int AxisDefaultRangeIsEmpty = 2131886088;

    /**
     * The id stays the same in every locale. The lookup picks the text for 2131886089 from
     * whichever localized resources match the current configuration, so callers never switch ids
     * to change language.
     */
    @StringRes
    public static final int AxisInsufficientWidth = 2131886089;

    @StringRes
    public static final int AxisNullCustomTickMarkValues = 2131886090;

    @StringRes
    public static final int AxisNullMajorTickFrequency = 2131886091;

    /**
     * Ids compare exactly with ==, because both sides are primitive ints. AxisRangeNotSetPixelCall
     * is 2131886092 and AxisRangeNotSetUserCall is 2131886093, so a test that one of them was
     * passed tells the two apart, even if their resolved texts happened to match.
     */
    @StringRes
    public static final int AxisRangeNotSetPixelCall = 2131886092;

    @StringRes
    public static final int AxisRangeNotSetUserCall = 2131886093;

    @StringRes
    public static final int AxisUndefinedRange = 2131886094;

    @StringRes
    public static final int AxisUnrecognisedOrientation = 2131886095;

    @StringRes
    public static final int BandSeriesBaselineNotApplicable = 2131886096;

    @StringRes
    public static final int CandlestickSeriesBaselineNotApplicable = 2131886097;

    /**
     * TextView.setText has an overload that takes an int resource id and resolves it itself, so a
     * caller can pass 2131886098 directly without calling getString first. Passing a resolved
     * String to that overload is not possible, because the overloads differ by parameter type.
     */
    @StringRes
    public static final int CannotAddCalculatedUndefinedOrEmptySkip = 2131886098;

    @StringRes
    public static final int CannotAddNullRepeatedSkipRange = 2131886099;

    @StringRes
    public static final int CannotAddNullUndefinedOrEmptySkip = 2131886100;

    @StringRes
    public static final int CannotAddSkipToCategoryAxis = 2131886101;

    @StringRes
    public static final int CartesianBaselineWrongType = 2131886102;

    @StringRes
    public static final int CartesianCannotAddPoint = 2131886103;

    @StringRes
    public static final int CartesianInvalidDataX = 2131886104;

    @StringRes
    public static final int CartesianInvalidDataXY = 2131886105;

    @StringRes
    public static final int CartesianInvalidDataY = 2131886106;

    @StringRes
    public static final int CartesianNeedMultiValueData = 2131886107;

    @StringRes
    public static final int CategoryAxisIgnoresCustomTickValues = 2131886108;

    @StringRes
    public static final int CategoryAxisSeriesAlreadyContainsPoint = 2131886109;

    /**
     * An int id fits directly into a Bundle or an Intent extra with putInt. A receiver that reads
     * 2131886110 back resolves it in its own Context, so the text matches the receiver's
     * configuration, not the sender's.
     */
    @StringRes
    public static final int ChartAlreadyHasThisAxis = 2131886110;

    @StringRes
    public static final int ChartAxisBelongsToAnotherChart = 2131886111;

    @StringRes
    public static final int ChartCannotAddNullAxis = 2131886112;

    @StringRes
    public static final int ChartCannotAddNullSeries = 2131886113;

    @StringRes
    public static final int ChartCannotPassInNullSeriesList = 2131886114;

    @StringRes
    public static final int ChartCartesianInPieDonut = 2131886115;

    /**
     * The field is a number, not text. String concatenation such as "failed: " +
     * R$string.ChartFailedToCloseInputStream produces the digits "failed: 2131886116", so a
     * message for an exception or a log has to be resolved with getString before it is joined to
     * other text.
     */
    @StringRes
    public static final int ChartFailedToCloseInputStream = 2131886116;

    @StringRes
    public static final int ChartNoPrimaryX = 2131886117;

    @StringRes
    public static final int ChartNoPrimaryY = 2131886118;

    @StringRes
    public static final int ChartNoVersionProperties = 2131886119;

    /**
     * Writing the literal 2131886120 in place of R$string.ChartPieDonutCannotHaveAxes gives the
     * same int at run time. Such a literal is no longer tied to this field by name, however, so a
     * later edit to the value here does not reach it even after a rebuild.
     */
    @StringRes
    public static final int ChartPieDonutCannotHaveAxes = 2131886120;

    @StringRes
    public static final int ChartPieDonutInCartesian = 2131886121;

    @StringRes
    public static final int ChartPremiumOnly = 2131886122;

    @StringRes
    public static final int ChartRendererExceptionInGL = 2131886123;

    @StringRes
    public static final int CrosshairNullFocus = 2131886124;

    @StringRes
    public static final int CrosshairNullXOrYInFocusPoint = 2131886125;

    @StringRes
    public static final int DateTimeAxisInvalidDateFrequency = 2131886126;

    @StringRes
    public static final int License = 2131886127;

    /**
     * Mixed-case names such as MsgBody and License are ordinary Java identifiers like the
     * lower-case ones. Identifiers are case-sensitive, so a reference that uses a different case
     * fails to compile and does not silently pick another field.
     */
    @StringRes
    public static final int MsgBody = 2131886128;

    @StringRes
    public static final int NumberAxisInvalidFrequency = 2131886129;

    @StringRes
    public static final int OHLCSeriesBaselineNotApplicable = 2131886130;

    @StringRes
    public static final int PieDonutSeriesInvalidData = 2131886131;

    @StringRes
    public static final int PieDonutSeriesYDataMustBePositive = 2131886132;

    /**
     * Reflection over the class, such as getDeclaredFields, returns these fields in no guaranteed
     * order. Code that needs them ordered has to sort by name or by value; sorting by value
     * reproduces the order in which they are declared here, because the values rise down the
     * class.
     */
    @StringRes
    public static final int RangeManagerInvalidRangeRequested = 2131886133;

    @StringRes
    public static final int RangeManagerLimitsCannotBeNaN = 2131886134;

    @StringRes
    public static final int RangeManagerNonPositiveSpan = 2131886135;

    @StringRes
    public static final int RangeManagerUnableToSetRange = 2131886136;

    /**
     * Class.getField("SeriesCannotAddPoint").getInt(null) returns 2131886137 without creating an
     * instance. The private constructor blocks only instantiation and has no effect on reads of
     * public static fields, whether those reads go through reflection or through ordinary code.
     */
    @StringRes
    public static final int SeriesCannotAddPoint = 2131886137;

    @StringRes
    public static final int SeriesNullDataAdapter = 2131886138;

    @StringRes
    public static final int SeriesStyleIsNull = 2131886139;

    @StringRes
    public static final int StackSeriesIteratorOrdinatesOutofOrder = 2131886140;

    @StringRes
    public static final int TickMarkManagerNoGhosts = 2131886141;

    @StringRes
    public static final int TooltipNullCenter = 2131886142;

    @StringRes
    public static final int TooltipNullDataPoint = 2131886143;

    @StringRes
    public static final int TooltipNullView = 2131886144;

    @StringRes
    public static final int TooltipNullXOrYInCenterPoint = 2131886145;

    /**
     * The lower-case names begin at 2131886146, directly after 2131886145 on the last mixed-case
     * field. The case of the first letter does not open a separate block of numbers, and no fixed
     * range marks where any name prefix starts or ends.
     */
    @StringRes
    public static final int abc_action_bar_home_description = 2131886146;

    @StringRes
    public static final int abc_action_bar_up_description = 2131886147;

    @StringRes
    public static final int abc_action_menu_overflow_description = 2131886148;

    @StringRes
    public static final int abc_action_mode_done = 2131886149;

    @StringRes
    public static final int abc_activity_chooser_view_see_all = 2131886150;

    @StringRes
    public static final int abc_activitychooserview_choose_application = 2131886151;

    @StringRes
    public static final int abc_capital_off = 2131886152;

    @StringRes
    public static final int abc_capital_on = 2131886153;

    @StringRes
    public static final int abc_menu_alt_shortcut_label = 2131886154;

    @StringRes
    public static final int abc_menu_ctrl_shortcut_label = 2131886155;

    @StringRes
    public static final int abc_menu_delete_shortcut_label = 2131886156;

    @StringRes
    public static final int abc_menu_enter_shortcut_label = 2131886157;

    @StringRes
    public static final int abc_menu_function_shortcut_label = 2131886158;

    @StringRes
    public static final int abc_menu_meta_shortcut_label = 2131886159;

    @StringRes
    public static final int abc_menu_shift_shortcut_label = 2131886160;

    @StringRes
    public static final int abc_menu_space_shortcut_label = 2131886161;

    @StringRes
    public static final int abc_menu_sym_shortcut_label = 2131886162;

    @StringRes
    public static final int abc_prepend_shortcut_label = 2131886163;

    @StringRes
    public static final int abc_search_hint = 2131886164;

    @StringRes
    public static final int abc_searchview_description_clear = 2131886165;

    @StringRes
    public static final int abc_searchview_description_query = 2131886166;

    @StringRes
    public static final int abc_searchview_description_search = 2131886167;

    @StringRes
    public static final int abc_searchview_description_submit = 2131886168;

    @StringRes
    public static final int abc_searchview_description_voice = 2131886169;

    @StringRes
    public static final int abc_shareactionprovider_share_with = 2131886170;

    @StringRes
    public static final int abc_shareactionprovider_share_with_application = 2131886171;

    @StringRes
    public static final int abc_toolbar_collapse_description = 2131886172;

    @StringRes
    public static final int accessibility_fingerprint_dialog_help_area = 2131886173;

    @StringRes
    public static final int action_cant_be_completed = 2131886174;

    @StringRes
    public static final int action_delete = 2131886175;

    @StringRes
    public static final int action_settings = 2131886176;

    @StringRes
    public static final int action_share_intent_title = 2131886177;

    /**
     * Fields that share a prefix, here activity_analysis_detail_, are unrelated constants as far
     * as Java is concerned. Nothing groups them at run time, so code that walks such a group has
     * to list the fields by name or filter reflected names by the prefix.
     */
    @StringRes
    public static final int activity_analysis_detail_analysis_rate = 2131886178;

    @StringRes
    public static final int activity_analysis_detail_button_to_instrument = 2131886179;

    @StringRes
    public static final int activity_analysis_detail_objective = 2131886180;

    @StringRes
    public static final int activity_analysis_detail_objective_analysis = 2131886181;

    @StringRes
    public static final int activity_analysis_detail_objective_avg = 2131886182;

    @StringRes
    public static final int activity_analysis_detail_objective_diff = 2131886183;

    @StringRes
    public static final int activity_analysis_detail_rate = 2131886184;

    @StringRes
    public static final int activity_analysis_detail_rating_before = 2131886185;

    @StringRes
    public static final int activity_analysis_detail_rating_now = 2131886186;

    /**
     * The eight index fields run from 2131886187 for index_0 to 2131886194 for index_7 with no
     * hole, so index_0 plus k equals index_k for k from 0 to 7. One step further, 2131886194 + 1 =
     * 2131886195, lands on activity_app_register_button_text, so a position computed past 7
     * reaches unrelated text without any error.
     */
    @StringRes
    public static final int activity_analysis_overview_current_index_0 = 2131886187;

    @StringRes
    public static final int activity_analysis_overview_current_index_1 = 2131886188;

    @StringRes
    public static final int activity_analysis_overview_current_index_2 = 2131886189;

    @StringRes
    public static final int activity_analysis_overview_current_index_3 = 2131886190;

    @StringRes
    public static final int activity_analysis_overview_current_index_4 = 2131886191;

    @StringRes
    public static final int activity_analysis_overview_current_index_5 = 2131886192;

    @StringRes
    public static final int activity_analysis_overview_current_index_6 = 2131886193;

    @StringRes
    public static final int activity_analysis_overview_current_index_7 = 2131886194;

    @StringRes
    public static final int activity_app_register_button_text = 2131886195;

    @StringRes
    public static final int activity_app_register_description = 2131886196;

    /**
     * The previous field holds 2131886196 and this one holds 2131886219, 23 apart, so no field
     * here holds any of the 22 numbers in between. Code that steps from one id to the next by
     * adding 1 therefore leaves the set of values this class names.
     */
    @StringRes
    public static final int activity_depot_detail_delete_dialog_message = 2131886219;

    @StringRes
    public static final int activity_depot_detail_delete_dialog_title = 2131886220;

    @StringRes
    public static final int activity_depot_detail_delete_error = 2131886221;

    @StringRes
    public static final int activity_depot_detail_error_depot = 2131886222;

    @StringRes
    public static final int activity_depot_detail_error_watchlist = 2131886223;

    @StringRes
    public static final int activity_depot_detail_set_as_startup_page_failed_auto_login = 2131886224;

    @StringRes
    public static final int activity_depot_detail_set_as_startup_page_succeeded = 2131886225;

    @StringRes
    public static final int activity_depot_detail_title = 2131886226;

    @StringRes
    public static final int activity_depot_entry_sell_amount_to_sell_label = 2131886227;

    @StringRes
    public static final int activity_depot_entry_sell_current_amount_label = 2131886228;

    @StringRes
    public static final int activity_depot_entry_sell_current_course_label = 2131886229;

    @StringRes
    public static final int activity_depot_entry_sell_error = 2131886230;

    @StringRes
    public static final int activity_depot_entry_sell_error_sell = 2131886231;

    @StringRes
    public static final int activity_depot_entry_sell_price_of_sale_label = 2131886232;

    @StringRes
    public static final int activity_depot_entry_setup_amount_format_error = 2131886233;

    @StringRes
    public static final int activity_depot_entry_setup_buying_price_format_error = 2131886234;

    @StringRes
    public static final int activity_depot_entry_setup_currency = 2131886235;

    @StringRes
    public static final int activity_depot_entry_setup_label_amount = 2131886236;

    @StringRes
    public static final int activity_depot_entry_setup_label_buying_date = 2131886237;

    @StringRes
    public static final int activity_depot_entry_setup_label_buying_price = 2131886238;

    @StringRes
    public static final int activity_depot_entry_setup_label_buying_worth = 2131886239;

    @StringRes
    public static final int activity_depot_entry_setup_label_depot_selection = 2131886240;

    @StringRes
    public static final int activity_depot_entry_setup_label_exchange_selection = 2131886241;

    @StringRes
    public static final int activity_depot_entry_setup_loading_failed = 2131886242;

    @StringRes
    public static final int activity_depot_entry_setup_order_error = 2131886243;

    @StringRes
    public static final int activity_depot_entry_setup_order_finished = 2131886244;

    @StringRes
    public static final int activity_depot_entry_setup_retry_data_loading = 2131886245;

    @StringRes
    public static final int activity_depot_entry_setup_title = 2131886246;

    @StringRes
    public static final int activity_depot_instrument_header_absolute_title = 2131886247;

    @StringRes
    public static final int activity_depot_instrument_header_all_absolute = 2131886248;

    @StringRes
    public static final int activity_depot_instrument_header_all_percent = 2131886249;

    @StringRes
    public static final int activity_depot_instrument_header_amount = 2131886250;

    @StringRes
    public static final int activity_depot_instrument_header_current_value_title = 2131886251;

    @StringRes
    public static final int activity_depot_instrument_header_name = 2131886252;

    @StringRes
    public static final int activity_depot_instrument_header_today_percent = 2131886253;

    @StringRes
    public static final int activity_depot_instrument_header_value_change = 2131886254;

    @StringRes
    public static final int activity_depot_instrument_header_wkn = 2131886255;

    @StringRes
    public static final int activity_depot_instrument_inactive = 2131886256;

    /**
     * activity_depot_instrument_inactive ends at 2131886256 and this field starts at 2131886264.
     * The seven numbers from 2131886257 to 2131886263 have no field in this class.
     */
    @StringRes
    public static final int activity_detail_label_analysis = 2131886264;

    @StringRes
    public static final int activity_detail_label_bond = 2131886265;

    @StringRes
    public static final int activity_detail_label_commodity = 2131886266;

    @StringRes
    public static final int activity_detail_label_derivative = 2131886267;

    @StringRes
    public static final int activity_detail_label_etc = 2131886268;

    /**
     * The etc label holds 2131886268 and this etf label holds 2131886270, so no field here holds
     * 2131886269 even though the two names differ by one letter.
     */
    @StringRes
    public static final int activity_detail_label_etf = 2131886270;

    @StringRes
    public static final int activity_detail_label_exchangerate = 2131886271;

    @StringRes
    public static final int activity_detail_label_fond = 2131886272;

    @StringRes
    public static final int activity_detail_label_index = 2131886273;

    @StringRes
    public static final int activity_detail_label_interestrate = 2131886274;

    @StringRes
    public static final int activity_detail_label_limit = 2131886275;

    @StringRes
    public static final int activity_detail_label_news = 2131886276;

    @StringRes
    public static final int activity_detail_label_share = 2131886277;

    @StringRes
    public static final int activity_detail_label_video = 2131886278;

    @StringRes
    public static final int activity_detail_loading_failed = 2131886279;

    @StringRes
    public static final int activity_detail_retry_data_loading = 2131886280;

    /**
     * activity_detail_retry_data_loading ends at 2131886280 and this field starts at 2131886348.
     * That leaves 67 numbers, 2131886281 through 2131886347, that this class does not name, the
     * widest hole in the class.
     */
    @StringRes
    public static final int activity_limit_detail_confirm_modification_message = 2131886348;

    @StringRes
    public static final int activity_limit_detail_confirm_modification_neg = 2131886349;

    @StringRes
    public static final int activity_limit_detail_confirm_modification_pos = 2131886350;

    @StringRes
    public static final int activity_limit_detail_delete_limit_message = 2131886351;

    @StringRes
    public static final int activity_limit_detail_dialog_title = 2131886352;

    @StringRes
    public static final int activity_limit_detail_error_alias_invalid = 2131886353;

    @StringRes
    public static final int activity_limit_detail_error_instrument_load = 2131886354;

    @StringRes
    public static final int activity_limit_detail_error_limit_delete = 2131886355;

    @StringRes
    public static final int activity_limit_detail_error_limit_save = 2131886356;

    @StringRes
    public static final int activity_limit_detail_error_limits_not_possible_for_instrument = 2131886357;

    @StringRes
    public static final int activity_limit_detail_error_limits_not_possible_for_instrument_return = 2131886358;

    @StringRes
    public static final int activity_limit_detail_error_loading_arbitrages = 2131886359;

    @StringRes
    public static final int activity_limit_detail_error_retry = 2131886360;

    @StringRes
    public static final int activity_limit_detail_error_value_invalid = 2131886361;

    @StringRes
    public static final int activity_limit_detail_exchange_selection_label = 2131886362;

    @StringRes
    public static final int activity_limit_detail_limit_alias = 2131886363;

    @StringRes
    public static final int activity_limit_detail_limit_comparator_label = 2131886364;

    @StringRes
    public static final int activity_limit_detail_limit_compare_on_label = 2131886365;

    @StringRes
    public static final int activity_limit_detail_limit_maturity_date = 2131886366;

    @StringRes
    public static final int activity_limit_detail_limit_notice = 2131886367;

    @StringRes
    public static final int activity_limit_detail_limit_state_active = 2131886368;

    @StringRes
    public static final int activity_limit_detail_limit_state_expired = 2131886369;

    @StringRes
    public static final int activity_limit_detail_limit_state_hit = 2131886370;

    @StringRes
    public static final int activity_limit_detail_limit_state_label = 2131886371;

    @StringRes
    public static final int activity_limit_detail_limit_value = 2131886372;

    @StringRes
    public static final int activity_limit_detail_limits_inactive = 2131886373;

    /**
     * If the text behind 2131886374 contains format specifiers, getString(id, args) fills them
     * using String.format rules with the current locale. getString(id) without arguments returns
     * the text with the specifiers left unfilled.
     */
    @StringRes
    public static final int activity_limit_detail_new_limit_title_pattern = 2131886374;

    @StringRes
    public static final int activity_limit_detail_show_terms_of_usage_action = 2131886375;

    @StringRes
    public static final int activity_limit_detail_show_terms_of_usage_message = 2131886376;

    @StringRes
    public static final int activity_limit_detail_successfully_deleted = 2131886377;

    @StringRes
    public static final int activity_limit_detail_successfully_saved = 2131886378;

    @StringRes
    public static final int activity_limit_overview_limits_inactive = 2131886379;

    /**
     * Storing the id instead of the resolved text in saved state means that the text follows a
     * locale change when the screen is rebuilt. A stored String would keep the wording of the
     * locale that was active when it was saved.
     */
    @StringRes
    public static final int activity_login_auto_login_caption = 2131886380;

    @StringRes
    public static final int activity_login_btn_text = 2131886381;

    @StringRes
    public static final int activity_login_entry_setup_text = 2131886382;

    @StringRes
    public static final int activity_login_error_login = 2131886383;

    @StringRes
    public static final int activity_login_error_password = 2131886384;

    @StringRes
    public static final int activity_login_error_username = 2131886385;

    @StringRes
    public static final int activity_login_label = 2131886386;

    @StringRes
    public static final int activity_login_password_hint = 2131886387;

    @StringRes
    public static final int activity_login_retry = 2131886388;

    @StringRes
    public static final int activity_login_sign_up = 2131886389;

    @StringRes
    public static final int activity_login_username_hint = 2131886390;

    @StringRes
    public static final int activity_news_detail_bottom_sheet_title = 2131886391;

    @StringRes
    public static final int activity_news_detail_loading_failed = 2131886392;

    @StringRes
    public static final int activity_news_detail_toolbar_title = 2131886393;

    @StringRes
    public static final int activity_news_detail_webview_encoding = 2131886394;

    @StringRes
    public static final int activity_news_detail_webview_mime_type = 2131886395;

    /**
     * activity_news_detail_webview_mime_type ends at 2131886395 and this field starts at
     * 2131886413. The 17 numbers from 2131886396 to 2131886412 belong to no field here.
     */
    @StringRes
    public static final int activity_notification_overview_tab_all = 2131886413;

    @StringRes
    public static final int activity_notification_overview_tab_default = 2131886414;

    @StringRes
    public static final int activity_notification_overview_tab_indices = 2131886415;

    @StringRes
    public static final int activity_notification_overview_tab_news = 2131886416;

    @StringRes
    public static final int activity_notification_overview_title = 2131886417;

    @StringRes
    public static final int activity_notification_settings_holder_title = 2131886418;

    @StringRes
    public static final int activity_overview_label_analysis = 2131886419;

    @StringRes
    public static final int activity_overview_label_bonds = 2131886420;

    @StringRes
    public static final int activity_overview_label_commodities = 2131886421;

    @StringRes
    public static final int activity_overview_label_derivatives = 2131886422;

    @StringRes
    public static final int activity_overview_label_etcs = 2131886423;

    @StringRes
    public static final int activity_overview_label_etfs = 2131886424;

    @StringRes
    public static final int activity_overview_label_exchangerates = 2131886425;

    @StringRes
    public static final int activity_overview_label_fonds = 2131886426;

    @StringRes
    public static final int activity_overview_label_index = 2131886427;

    @StringRes
    public static final int activity_overview_label_interestrates = 2131886428;

    @StringRes
    public static final int activity_overview_label_limit = 2131886429;

    @StringRes
    public static final int activity_overview_label_news = 2131886430;

    @StringRes
    public static final int activity_overview_label_shares = 2131886431;

    @StringRes
    public static final int activity_overview_label_video = 2131886432;

    @StringRes
    public static final int activity_register_anonymous = 2131886433;

    @StringRes
    public static final int activity_register_btn_text = 2131886434;

    @StringRes
    public static final int activity_register_email_hint = 2131886435;

    @StringRes
    public static final int activity_register_error_register = 2131886436;

    @StringRes
    public static final int activity_register_error_switch_check = 2131886437;

    @StringRes
    public static final int activity_register_header_text = 2131886438;

    @StringRes
    public static final int activity_register_label = 2131886439;

    @StringRes
    public static final int activity_register_log_in = 2131886440;

    @StringRes
    public static final int activity_register_privacy_policy_terms = 2131886441;

    @StringRes
    public static final int activity_register_title = 2131886442;

    @StringRes
    public static final int activity_search_result_loading_failed = 2131886443;

    @StringRes
    public static final int activity_search_result_retry_data_loading = 2131886444;

    @StringRes
    public static final int activity_search_result_retry_title = 2131886445;

    @StringRes
    public static final int activity_settings_title = 2131886446;

    /**
     * activity_settings_title holds 2131886446 and this field holds 2131886503, so the 56 numbers
     * from 2131886447 to 2131886502 have no field in this class.
     */
    @StringRes
    public static final int activity_splash_retry_data_loading = 2131886503;

    /**
     * The previous field holds 2131886503 and this one 2131886505, so 2131886504 is one of the
     * values this class does not name.
     */
    @StringRes
    public static final int ad_label = 2131886505;

    @StringRes
    public static final int adactivity_missing = 2131886506;

    @StringRes
    public static final int adactivity_no_type = 2131886507;

    @StringRes
    public static final int adsize_too_big = 2131886508;

    @StringRes
    public static final int allow = 2131886509;

    @StringRes
    public static final int already_expanded = 2131886510;

    @StringRes
    public static final int an_close_browser = 2131886511;

    @StringRes
    public static final int analysis_rating_bad = 2131886512;

    @StringRes
    public static final int analysis_rating_good = 2131886513;

    @StringRes
    public static final int analysis_rating_neutral = 2131886514;

    @StringRes
    public static final int apn_enable_lazy_webview_failure_already_enabled = 2131886515;

    @StringRes
    public static final int apn_enable_lazy_webview_failure_non_banner = 2131886516;

    @StringRes
    public static final int apn_enable_lazy_webview_failure_request_in_progress = 2131886517;

    @StringRes
    public static final int apn_load_webview_failure_disabled_lazy_load = 2131886518;

    @StringRes
    public static final int apn_load_webview_failure_is_not_lazy_load = 2131886519;

    @StringRes
    public static final int apn_load_webview_failure_repeated_loadLazyAd = 2131886520;

    @StringRes
    public static final int apn_omid_enable_failure = 2131886521;

    @StringRes
    public static final int apn_webview_failed_to_destroy = 2131886522;

    @StringRes
    public static final int app_name = 2131886523;

    @StringRes
    public static final int appbar_scrolling_view_behavior = 2131886524;

    @StringRes
    public static final int appbar_swipe_refresh_scrolling_view_behavior = 2131886525;

    @StringRes
    public static final int appid = 2131886526;

    @StringRes
    public static final int auto_login = 2131886527;

    @StringRes
    public static final int back = 2131886528;

    @StringRes
    public static final int blank_ad = 2131886529;

    @StringRes
    public static final int bottom_sheet_behavior = 2131886530;

    @StringRes
    public static final int cancel_request = 2131886531;

    @StringRes
    public static final int cb_all = 2131886532;

    @StringRes
    public static final int cb_depot = 2131886533;

    @StringRes
    public static final int cb_general = 2131886534;

    @StringRes
    public static final int character_counter_content_description = 2131886535;

    @StringRes
    public static final int character_counter_overflowed_content_description = 2131886536;

    @StringRes
    public static final int character_counter_pattern = 2131886537;

    @StringRes
    public static final int chart_chip_fullscreen = 2131886538;

    @StringRes
    public static final int chart_error_msg = 2131886539;

    /**
     * The chart_selection ids rise in the order in which the fields are written: five_years is
     * 2131886540 and intraday is 2131886541. Sorting these ids therefore gives this listing order
     * and not any ordering that the names themselves may suggest.
     */
    @StringRes
    public static final int chart_selection_five_years = 2131886540;

    @StringRes
    public static final int chart_selection_intraday = 2131886541;

    @StringRes
    public static final int chart_selection_one_month = 2131886542;

    @StringRes
    public static final int chart_selection_one_week = 2131886543;

    @StringRes
    public static final int chart_selection_one_year = 2131886544;

    @StringRes
    public static final int chart_selection_six_month = 2131886545;

    @StringRes
    public static final int chart_selection_ten_years = 2131886546;

    @StringRes
    public static final int chart_selection_three_month = 2131886547;

    @StringRes
    public static final int chart_url_placeholder_width = 2131886548;

    @StringRes
    public static final int chip_text = 2131886549;

    @StringRes
    public static final int chipview_instrument_list_load_more = 2131886550;

    @StringRes
    public static final int clear_text_end_icon_content_description = 2131886551;

    /**
     * clear_text_end_icon_content_description holds 2131886551 and this field holds 2131886553, so
     * no field here holds 2131886552.
     */
    @StringRes
    public static final int common_google_play_services_enable_button = 2131886553;

    @StringRes
    public static final int common_google_play_services_enable_text = 2131886554;

    @StringRes
    public static final int common_google_play_services_enable_title = 2131886555;

    @StringRes
    public static final int common_google_play_services_install_button = 2131886556;

    @StringRes
    public static final int common_google_play_services_install_text = 2131886557;

    @StringRes
    public static final int common_google_play_services_install_title = 2131886558;

    @StringRes
    public static final int common_google_play_services_notification_channel_name = 2131886559;

    @StringRes
    public static final int common_google_play_services_notification_ticker = 2131886560;

    @StringRes
    public static final int common_google_play_services_unknown_issue = 2131886561;

    @StringRes
    public static final int common_google_play_services_unsupported_text = 2131886562;

    @StringRes
    public static final int common_google_play_services_update_button = 2131886563;

    @StringRes
    public static final int common_google_play_services_update_text = 2131886564;

    @StringRes
    public static final int common_google_play_services_update_title = 2131886565;

    @StringRes
    public static final int common_google_play_services_updating_text = 2131886566;

    @StringRes
    public static final int common_google_play_services_wear_update_text = 2131886567;

    @StringRes
    public static final int common_open_on_phone = 2131886568;

    @StringRes
    public static final int common_signin_button_text = 2131886569;

    @StringRes
    public static final int common_signin_button_text_long = 2131886570;

    @StringRes
    public static final int confirm_device_credential_password = 2131886571;

    @StringRes
    public static final int confirm_device_credentials_description = 2131886572;

    @StringRes
    public static final int confirm_device_credentials_title = 2131886573;

    @StringRes
    public static final int console_message = 2131886574;

    @StringRes
    public static final int conversion_pixel = 2131886575;

    @StringRes
    public static final int conversion_pixel_delay = 2131886576;

    @StringRes
    public static final int conversion_pixel_fail = 2131886577;

    @StringRes
    public static final int conversion_pixel_success = 2131886578;

    @StringRes
    public static final int copy = 2131886579;

    /**
     * Toast.makeText has an overload that takes a string resource id, so 2131886580 can be passed
     * as it stands and the toast resolves it in the given Context.
     */
    @StringRes
    public static final int copy_toast_msg = 2131886580;

    @StringRes
    public static final int create_calendar_event = 2131886581;

    @StringRes
    public static final int csr_instantiation_failure = 2131886582;

    @StringRes
    public static final int css_font_size_h1 = 2131886583;

    @StringRes
    public static final int css_line_height = 2131886584;

    @StringRes
    public static final int css_news_container_font_size = 2131886585;

    @StringRes
    public static final int custom_keyword_gdpr_facebook = 2131886586;

    @StringRes
    public static final int custom_keyword_gdpr_media_impact = 2131886587;

    /**
     * custom_keyword_gdpr_media_impact ends at 2131886587 and this field starts at 2131886589. The
     * number 2131886588 belongs to no field in this class.
     */
    @StringRes
    public static final int deeplink_activity_qualifier = 2131886589;

    @StringRes
    public static final int deeplink_analytics_detail_ident = 2131886590;

    @StringRes
    public static final int deeplink_analytics_list_ident = 2131886591;

    @StringRes
    public static final int deeplink_bonds_detail_ident = 2131886592;

    @StringRes
    public static final int deeplink_bonds_list_ident = 2131886593;

    @StringRes
    public static final int deeplink_commodities_detail_ident = 2131886594;

    @StringRes
    public static final int deeplink_commodities_list_ident = 2131886595;

    @StringRes
    public static final int deeplink_derivatives_detail_ident = 2131886596;

    @StringRes
    public static final int deeplink_derivatives_list_ident = 2131886597;

    @StringRes
    public static final int deeplink_etc_detail_ident = 2131886598;

    @StringRes
    public static final int deeplink_etc_list_ident = 2131886599;

    @StringRes
    public static final int deeplink_etf_detail_ident = 2131886600;

    @StringRes
    public static final int deeplink_etf_list_ident = 2131886601;

    @StringRes
    public static final int deeplink_exchangerate_detail_ident = 2131886602;

    @StringRes
    public static final int deeplink_exchangerate_list_ident = 2131886603;

    @StringRes
    public static final int deeplink_funds_detail_ident = 2131886604;

    @StringRes
    public static final int deeplink_funds_list_ident = 2131886605;

    @StringRes
    public static final int deeplink_home_ident = 2131886606;

    @StringRes
    public static final int deeplink_host = 2131886607;

    @StringRes
    public static final int deeplink_indices_detail_ident = 2131886608;

    @StringRes
    public static final int deeplink_indices_list_ident = 2131886609;

    @StringRes
    public static final int deeplink_interestrates_detail_ident = 2131886610;

    @StringRes
    public static final int deeplink_interestrates_list_ident = 2131886611;

    @StringRes
    public static final int deeplink_news_detail_ident = 2131886612;

    @StringRes
    public static final int deeplink_news_list_ident = 2131886613;

    @StringRes
    public static final int deeplink_realtime_list_ident = 2131886614;

    @StringRes
    public static final int deeplink_scheme = 2131886615;

    @StringRes
    public static final int deeplink_share_detail_ident = 2131886616;

    @StringRes
    public static final int deeplink_share_list_ident = 2131886617;

    @StringRes
    public static final int deeplink_video_list_ident = 2131886618;

    /**
     * deeplink_video_list_ident holds 2131886618 and this field holds 2131886620, so no field here
     * holds 2131886619.
     */
    @StringRes
    public static final int default_error_msg = 2131886620;

    @StringRes
    public static final int default_notification_channel_id = 2131886621;

    /**
     * default_notification_channel_id holds 2131886621 and this field holds 2131886623, so
     * 2131886622 has no field here.
     */
    @StringRes
    public static final int delete = 2131886623;

    @StringRes
    public static final int deny = 2131886624;

    @StringRes
    public static final int depot_detail_summary_absolute_change_label = 2131886625;

    @StringRes
    public static final int depot_detail_summary_buying_price_label = 2131886626;

    @StringRes
    public static final int depot_detail_summary_percent_label = 2131886627;

    @StringRes
    public static final int depot_detail_summary_total_value_label = 2131886628;

    @StringRes
    public static final int depot_instrument_currency_conversion_source_dollar = 2131886629;

    @StringRes
    public static final int depot_instrument_currency_conversion_source_eur = 2131886630;

    @StringRes
    public static final int depot_instrument_currency_conversion_target_eur = 2131886631;

    @StringRes
    public static final int depot_instrument_currency_conversion_target_usd = 2131886632;

    @StringRes
    public static final int depot_summary_percent_today_label = 2131886633;

    @StringRes
    public static final int depot_summary_today_change_label = 2131886634;

    @StringRes
    public static final int destroy_int = 2131886635;

    /**
     * destroy_int holds 2131886635 and this field holds 2131886638, so the two numbers 2131886636
     * and 2131886637 have no field in this class.
     */
    @StringRes
    public static final int dialog_action_cancel = 2131886638;

    @StringRes
    public static final int dialog_action_no = 2131886639;

    @StringRes
    public static final int dialog_action_not_now = 2131886640;

    /**
     * Distinct ids can resolve to identical text, so comparing two ids says nothing about whether
     * their texts match. A check for equal wording has to resolve both ids and compare the
     * resulting Strings.
     */
    @StringRes
    public static final int dialog_action_ok = 2131886641;

    @StringRes
    public static final int dialog_action_yes = 2131886642;

    @StringRes
    public static final int dialog_error_title = 2131886643;

    @StringRes
    public static final int dialog_feedback_sorry_content = 2131886644;

    @StringRes
    public static final int dialog_feedback_sorry_title = 2131886645;

    @StringRes
    public static final int dialog_feedback_title = 2131886646;

    @StringRes
    public static final int dialog_limits_delete_all_msg = 2131886647;

    @StringRes
    public static final int dialog_limits_delete_all_title = 2131886648;

    @StringRes
    public static final int dialog_widget_warning_msg = 2131886649;

    @StringRes
    public static final int dialog_widget_warning_title = 2131886650;

    /**
     * dialog_widget_warning_title ends at 2131886650 and this field starts at 2131886653. The
     * numbers 2131886651 and 2131886652 are not named here.
     */
    @StringRes
    public static final int drawer_closed = 2131886653;

    @StringRes
    public static final int drawer_open = 2131886654;

    @StringRes
    public static final int empty_queue = 2131886655;

    @StringRes
    public static final int endpoint_host = 2131886656;

    @StringRes
    public static final int endpoint_maintenance_config = 2131886657;

    @StringRes
    public static final int endpoint_suffix = 2131886658;

    @StringRes
    public static final int error_icon_content_description = 2131886659;

    /**
     * The exo_ fields fill 2131886660 through 2131886710 without a hole, 51 ids in a row.
     * error_icon_content_description sits directly before them at 2131886659, so no id boundary
     * marks where the prefix begins.
     */
    @StringRes
    public static final int exo_controls_cc_disabled_description = 2131886660;

    @StringRes
    public static final int exo_controls_cc_enabled_description = 2131886661;

    @StringRes
    public static final int exo_controls_custom_playback_speed = 2131886662;

    @StringRes
    public static final int exo_controls_fastforward_description = 2131886663;

    @StringRes
    public static final int exo_controls_fullscreen_enter_description = 2131886664;

    @StringRes
    public static final int exo_controls_fullscreen_exit_description = 2131886665;

    @StringRes
    public static final int exo_controls_hide = 2131886666;

    @StringRes
    public static final int exo_controls_next_description = 2131886667;

    @StringRes
    public static final int exo_controls_overflow_hide_description = 2131886668;

    @StringRes
    public static final int exo_controls_overflow_show_description = 2131886669;

    @StringRes
    public static final int exo_controls_pause_description = 2131886670;

    @StringRes
    public static final int exo_controls_play_description = 2131886671;

    @StringRes
    public static final int exo_controls_playback_speed = 2131886672;

    @StringRes
    public static final int exo_controls_playback_speed_normal = 2131886673;

    @StringRes
    public static final int exo_controls_previous_description = 2131886674;

    @StringRes
    public static final int exo_controls_repeat_all_description = 2131886675;

    @StringRes
    public static final int exo_controls_repeat_off_description = 2131886676;

    @StringRes
    public static final int exo_controls_repeat_one_description = 2131886677;

    @StringRes
    public static final int exo_controls_rewind_description = 2131886678;

    @StringRes
    public static final int exo_controls_seek_bar_description = 2131886679;

    @StringRes
    public static final int exo_controls_settings_description = 2131886680;

    @StringRes
    public static final int exo_controls_show = 2131886681;

    @StringRes
    public static final int exo_controls_shuffle_off_description = 2131886682;

    @StringRes
    public static final int exo_controls_shuffle_on_description = 2131886683;

    @StringRes
    public static final int exo_controls_stop_description = 2131886684;

    @StringRes
    public static final int exo_controls_time_placeholder = 2131886685;

    @StringRes
    public static final int exo_controls_vr_description = 2131886686;

    @StringRes
    public static final int exo_download_completed = 2131886687;

    @StringRes
    public static final int exo_download_description = 2131886688;

    @StringRes
    public static final int exo_download_downloading = 2131886689;

    @StringRes
    public static final int exo_download_failed = 2131886690;

    @StringRes
    public static final int exo_download_notification_channel_name = 2131886691;

    @StringRes
    public static final int exo_download_removing = 2131886692;

    @StringRes
    public static final int exo_item_list = 2131886693;

    @StringRes
    public static final int exo_track_bitrate = 2131886694;

    @StringRes
    public static final int exo_track_mono = 2131886695;

    @StringRes
    public static final int exo_track_resolution = 2131886696;

    @StringRes
    public static final int exo_track_role_alternate = 2131886697;

    @StringRes
    public static final int exo_track_role_closed_captions = 2131886698;

    @StringRes
    public static final int exo_track_role_commentary = 2131886699;

    @StringRes
    public static final int exo_track_role_supplementary = 2131886700;

    @StringRes
    public static final int exo_track_selection_auto = 2131886701;

    @StringRes
    public static final int exo_track_selection_none = 2131886702;

    @StringRes
    public static final int exo_track_selection_title_audio = 2131886703;

    @StringRes
    public static final int exo_track_selection_title_text = 2131886704;

    @StringRes
    public static final int exo_track_selection_title_video = 2131886705;

    @StringRes
    public static final int exo_track_stereo = 2131886706;

    @StringRes
    public static final int exo_track_surround = 2131886707;

    @StringRes
    public static final int exo_track_surround_5_point_1 = 2131886708;

    @StringRes
    public static final int exo_track_surround_7_point_1 = 2131886709;

    @StringRes
    public static final int exo_track_unknown = 2131886710;

    @StringRes
    public static final int expand_button_title = 2131886711;

    @StringRes
    public static final int exposed_dropdown_menu_content_description = 2131886712;

    @StringRes
    public static final int fab_favorites = 2131886713;

    @StringRes
    public static final int fab_limits = 2131886714;

    @StringRes
    public static final int fab_news_push_active = 2131886715;

    @StringRes
    public static final int fab_news_push_inactive = 2131886716;

    @StringRes
    public static final int fab_transformation_scrim_behavior = 2131886717;

    @StringRes
    public static final int fab_transformation_sheet_behavior = 2131886718;

    @StringRes
    public static final int fallback_menu_item_copy_link = 2131886719;

    @StringRes
    public static final int fallback_menu_item_open_in_browser = 2131886720;

    @StringRes
    public static final int fallback_menu_item_share_link = 2131886721;

    @StringRes
    public static final int favourites = 2131886722;

    @StringRes
    public static final int fcm_fallback_notification_channel_label = 2131886723;

    @StringRes
    public static final int feedback_email_content = 2131886724;

    @StringRes
    public static final int feedback_email_subject = 2131886725;

    @StringRes
    public static final int fetch_url = 2131886726;

    @StringRes
    public static final int fetcher_start_auto = 2131886727;

    @StringRes
    public static final int fetcher_start_single = 2131886728;

    @StringRes
    public static final int fingerprint_button_cancel = 2131886729;

    @StringRes
    public static final int fingerprint_dialog_touch_sensor = 2131886730;

    @StringRes
    public static final int fingerprint_error_hw_not_available = 2131886731;

    @StringRes
    public static final int fingerprint_error_hw_not_present = 2131886732;

    @StringRes
    public static final int fingerprint_error_lockout = 2131886733;

    @StringRes
    public static final int fingerprint_error_no_fingerprints = 2131886734;

    @StringRes
    public static final int fingerprint_error_user_canceled = 2131886735;

    @StringRes
    public static final int fingerprint_failure_message = 2131886736;

    @StringRes
    public static final int fingerprint_not_recognized = 2131886737;

    @StringRes
    public static final int fingerprint_snackbar_action_cancel = 2131886738;

    @StringRes
    public static final int fingerprint_snackbar_action_ok = 2131886739;

    @StringRes
    public static final int fingerprint_snackbar_message = 2131886740;

    @StringRes
    public static final int fingerprint_snackbar_title = 2131886741;

    @StringRes
    public static final int fingerprint_subtitle = 2131886742;

    @StringRes
    public static final int fingerprint_success_message = 2131886743;

    @StringRes
    public static final int fingerprint_title = 2131886744;

    @StringRes
    public static final int fingerprint_use_password = 2131886745;

    @StringRes
    public static final int fire_cb_requester_null = 2131886746;

    @StringRes
    public static final int fire_responseurl_null = 2131886747;

    @StringRes
    public static final int fire_tracker_succesfully_message = 2131886748;

    /**
     * fire_tracker_succesfully_message holds 2131886748 and this field holds 2131886750, so no
     * field here holds 2131886749.
     */
    @StringRes
    public static final int first_opensdk_launch = 2131886750;

    @StringRes
    public static final int forward = 2131886751;

    @StringRes
    public static final int found_n_in_xml = 2131886752;

    @StringRes
    public static final int fragment_depot_overview_app_depot_category_title = 2131886753;

    @StringRes
    public static final int fragment_depot_overview_app_depot_registration_item_caption = 2131886754;

    @StringRes
    public static final int fragment_depot_overview_web_depot_category_title = 2131886755;

    @StringRes
    public static final int fragment_depot_overview_web_depot_registration_item_caption = 2131886756;

    /**
     * The previous field holds 2131886756 and this one 2131886768. The 11 numbers from 2131886757
     * to 2131886767 have no field in this class.
     */
    @StringRes
    public static final int fragment_instrument_list_loading_failed = 2131886768;

    @StringRes
    public static final int fragment_instrument_news_list = 2131886769;

    @StringRes
    public static final int fragment_instrument_news_list_retry_data_loading = 2131886770;

    @StringRes
    public static final int fragment_notification_list_loading_failed = 2131886771;

    @StringRes
    public static final int fragment_notification_list_retry_data_loading = 2131886772;

    /**
     * fragment_notification_list_retry_data_loading holds 2131886772 and this field holds
     * 2131886796, so the 23 numbers in between are not named here.
     */
    @StringRes
    public static final int fragment_top_ranking_image_source = 2131886796;

    @StringRes
    public static final int fragment_top_ranking_name = 2131886797;

    @StringRes
    public static final int fragment_video_list_loading_failed = 2131886798;

    @StringRes
    public static final int fragment_video_list_retry_data_loading = 2131886799;

    @StringRes
    public static final int fullscreen_video_hide_error = 2131886800;

    @StringRes
    public static final int fullscreen_video_show_error = 2131886801;

    /**
     * fullscreen_video_show_error holds 2131886801 and this field holds 2131886803, so 2131886802
     * has no field here.
     */
    @StringRes
    public static final int generic_error_user_canceled = 2131886803;

    @StringRes
    public static final int get_ad_listener = 2131886804;

    @StringRes
    public static final int get_ad_sizes = 2131886805;

    @StringRes
    public static final int get_allowed_sizes = 2131886806;

    @StringRes
    public static final int get_auto_refresh = 2131886807;

    @StringRes
    public static final int get_bg = 2131886808;

    @StringRes
    public static final int get_gender = 2131886809;

    @StringRes
    public static final int get_height = 2131886810;

    @StringRes
    public static final int get_max_height = 2131886811;

    @StringRes
    public static final int get_max_width = 2131886812;

    @StringRes
    public static final int get_opens_native_browser = 2131886813;

    @StringRes
    public static final int get_override_max_size = 2131886814;

    @StringRes
    public static final int get_period = 2131886815;

    @StringRes
    public static final int get_placement_id = 2131886816;

    @StringRes
    public static final int get_should_resume = 2131886817;

    @StringRes
    public static final int get_width = 2131886818;

    /**
     * get_width holds 2131886818 and this field holds 2131886823, so the four numbers from
     * 2131886819 to 2131886822 belong to no field in this class.
     */
    @StringRes
    public static final int handler_message_pass = 2131886823;

    @StringRes
    public static final int hello_stranger = 2131886824;

    @StringRes
    public static final int hidden = 2131886825;

    @StringRes
    public static final int hide_bottom_view_on_scroll_behavior = 2131886826;

    @StringRes
    public static final int horizontal_table_fragment_dividend_calendar = 2131886827;

    @StringRes
    public static final int horizontal_table_fragment_key_data = 2131886828;

    @StringRes
    public static final int horizontal_table_fragment_key_events = 2131886829;

    @StringRes
    public static final int horizontal_table_fragment_key_figures = 2131886830;

    @StringRes
    public static final int horizontal_table_fragment_key_figures_prop = 2131886831;

    @StringRes
    public static final int horizontal_table_presenter_dividends = 2131886832;

    @StringRes
    public static final int html5_geo_permission_prompt = 2131886833;

    @StringRes
    public static final int html5_geo_permission_prompt_title = 2131886834;

    @StringRes
    public static final int http_bad_status = 2131886835;

    @StringRes
    public static final int http_get_io = 2131886836;

    @StringRes
    public static final int http_get_unknown_exception = 2131886837;

    @StringRes
    public static final int http_get_url_malformed = 2131886838;

    @StringRes
    public static final int http_io = 2131886839;

    @StringRes
    public static final int http_ooo = 2131886840;

    @StringRes
    public static final int http_timeout = 2131886841;

    @StringRes
    public static final int http_unknown = 2131886842;

    @StringRes
    public static final int http_unreachable = 2131886843;

    @StringRes
    public static final int http_url_malformed = 2131886844;

    @StringRes
    public static final int i_agree = 2131886845;

    @StringRes
    public static final int icon_content_description = 2131886846;

    @StringRes
    public static final int ignoring_url = 2131886847;

    @StringRes
    public static final int info_bottom_sheet_default_close_text = 2131886848;

    @StringRes
    public static final int info_bottom_sheet_default_title = 2131886849;

    @StringRes
    public static final int init = 2131886850;

    @StringRes
    public static final int instance_exception = 2131886851;

    @StringRes
    public static final int instantiating_class = 2131886852;

    @StringRes
    public static final int instrument_type_label_bond = 2131886853;

    @StringRes
    public static final int instrument_type_label_commodity = 2131886854;

    @StringRes
    public static final int instrument_type_label_derivative = 2131886855;

    @StringRes
    public static final int instrument_type_label_etc = 2131886856;

    @StringRes
    public static final int instrument_type_label_etf = 2131886857;

    @StringRes
    public static final int instrument_type_label_exchange_rate = 2131886858;

    @StringRes
    public static final int instrument_type_label_fund = 2131886859;

    @StringRes
    public static final int instrument_type_label_index = 2131886860;

    @StringRes
    public static final int instrument_type_label_interest_rate = 2131886861;

    @StringRes
    public static final int instrument_type_label_share = 2131886862;

    /**
     * When a caller formats the text behind an id with arguments, String.format rules apply:
     * arguments beyond the specifiers are ignored, and too few arguments for the specifiers throw
     * MissingFormatArgumentException while the text is built.
     */
    @StringRes
    public static final int invalid_format = 2131886863;

    @StringRes
    public static final int item_view_role_description = 2131886864;

    @StringRes
    public static final int js_alert = 2131886865;

    @StringRes
    public static final int limit_alert_cancel = 2131886866;

    @StringRes
    public static final int limit_alert_msg = 2131886867;

    @StringRes
    public static final int limit_alert_ok = 2131886868;

    @StringRes
    public static final int limit_alert_title = 2131886869;

    @StringRes
    public static final int limit_delete = 2131886870;

    @StringRes
    public static final int limit_delete_error = 2131886871;

    @StringRes
    public static final int limit_edit = 2131886872;

    @StringRes
    public static final int limit_instrument_snapshot = 2131886873;

    @StringRes
    public static final int limit_overview_activity_title = 2131886874;

    @StringRes
    public static final int limits_add = 2131886875;

    @StringRes
    public static final int limits_comparator_adapter_label_equal_to = 2131886876;

    @StringRes
    public static final int limits_comparator_adapter_label_less_than = 2131886877;

    @StringRes
    public static final int limits_comparator_adapter_label_more_than = 2131886878;

    @StringRes
    public static final int limits_compare_mode_percentage = 2131886879;

    @StringRes
    public static final int limits_compare_on_adapter_label_ask = 2131886880;

    @StringRes
    public static final int limits_compare_on_adapter_label_bid = 2131886881;

    @StringRes
    public static final int limits_compare_on_equal = 2131886882;

    @StringRes
    public static final int limits_compare_on_less_than = 2131886883;

    @StringRes
    public static final int limits_compare_on_more_than = 2131886884;

    @StringRes
    public static final int limits_delete_all_error = 2131886885;

    @StringRes
    public static final int limits_inactive_message = 2131886886;

    @StringRes
    public static final int limits_inactive_warning = 2131886887;

    @StringRes
    public static final int limits_list_footer_hint = 2131886888;

    @StringRes
    public static final int limits_list_footer_limit_active_hint = 2131886889;

    @StringRes
    public static final int limits_list_footer_limit_expired_hint = 2131886890;

    @StringRes
    public static final int limits_list_footer_limit_hit_hint = 2131886891;

    @StringRes
    public static final int limits_max_count_reached = 2131886892;

    @StringRes
    public static final int limits_not_logged_in_warning = 2131886893;

    @StringRes
    public static final int limits_notification_expired = 2131886894;

    @StringRes
    public static final int limits_notification_expired_content_text = 2131886895;

    @StringRes
    public static final int limits_notification_expired_title = 2131886896;

    @StringRes
    public static final int limits_notification_hit = 2131886897;

    @StringRes
    public static final int limits_notification_hit_content_text = 2131886898;

    @StringRes
    public static final int limits_notification_hit_title = 2131886899;

    @StringRes
    public static final int limits_notification_warning = 2131886900;

    @StringRes
    public static final int limits_on_exchange = 2131886901;

    @StringRes
    public static final int limits_provider = 2131886902;

    @StringRes
    public static final int limits_show = 2131886903;

    @StringRes
    public static final int limits_updated_notification = 2131886904;

    @StringRes
    public static final int load_ad_int = 2131886905;

    /**
     * These values are far too large to index an array directly, since 2131886906 would need more
     * than two billion slots. A table of data per id therefore has to map from the id, for example
     * through a map keyed by the int value.
     */
    @StringRes
    public static final int loading = 2131886906;

    /**
     * Once boxed, ids compare correctly only with equals. Integer.valueOf caches only the range
     * -128 to 127, so two boxings of 2131886907 can be different objects, and == between them can
     * be false.
     */
    @StringRes
    public static final int loading_failed = 2131886907;

    @StringRes
    public static final int making_adman = 2131886908;

    @StringRes
    public static final int market_overview_widget_label = 2131886909;

    @StringRes
    public static final int market_overview_widget_title = 2131886910;

    @StringRes
    public static final int material_slider_range_end = 2131886911;

    @StringRes
    public static final int material_slider_range_start = 2131886912;

    @StringRes
    public static final int max_size_not_set = 2131886913;

    /**
     * max_size_not_set holds 2131886913 and this field holds 2131886915, so 2131886914 is not
     * named here.
     */
    @StringRes
    public static final int mediated_no_ads = 2131886915;

    @StringRes
    public static final int mediated_request = 2131886916;

    @StringRes
    public static final int mediated_request_error = 2131886917;

    @StringRes
    public static final int mediated_request_exception = 2131886918;

    @StringRes
    public static final int mediated_request_null_activity = 2131886919;

    @StringRes
    public static final int mediated_view_null = 2131886920;

    @StringRes
    public static final int mediation_adding_invalid = 2131886921;

    @StringRes
    public static final int mediation_finish = 2131886922;

    @StringRes
    public static final int mediation_instantiation_failure = 2131886923;

    @StringRes
    public static final int mediation_timeout = 2131886924;

    @StringRes
    public static final int menu_action_add_to_depot = 2131886925;

    @StringRes
    public static final int menu_action_charts = 2131886926;

    @StringRes
    public static final int menu_action_delete_all_limits = 2131886927;

    @StringRes
    public static final int menu_action_depot_shares_notifications = 2131886928;

    @StringRes
    public static final int menu_action_favorites = 2131886929;

    @StringRes
    public static final int menu_action_home = 2131886930;

    @StringRes
    public static final int menu_action_notifications = 2131886931;

    @StringRes
    public static final int menu_action_push = 2131886932;

    @StringRes
    public static final int menu_action_search = 2131886933;

    @StringRes
    public static final int menu_action_set_as_startup_screen = 2131886934;

    @StringRes
    public static final int menu_action_show_on_watch = 2131886935;

    @StringRes
    public static final int menu_action_snapshot = 2131886936;

    @StringRes
    public static final int menu_action_web_snapshot = 2131886937;

    @StringRes
    public static final int menu_delete_all = 2131886938;

    @StringRes
    public static final int menu_depot_instrument_delete = 2131886939;

    @StringRes
    public static final int menu_depot_instrument_edit = 2131886940;

    @StringRes
    public static final int menu_depot_instrument_limit = 2131886941;

    @StringRes
    public static final int menu_depot_instrument_limits = 2131886942;

    @StringRes
    public static final int menu_depot_instrument_news_push_active = 2131886943;

    @StringRes
    public static final int menu_depot_instrument_news_push_inactive = 2131886944;

    @StringRes
    public static final int menu_depot_instrument_sell = 2131886945;

    @StringRes
    public static final int menu_depot_instrument_snapshot = 2131886946;

    @StringRes
    public static final int menu_depot_instrument_web_snapshot = 2131886947;

    @StringRes
    public static final int menu_notification_list_delete = 2131886948;

    @StringRes
    public static final int moot_restart = 2131886949;

    /**
     * The mtrl_ fields run from 2131886950 to 2131886984 without a hole, 35 ids in a row. They
     * directly follow moot_restart at 2131886949, so the numbers alone do not show where the
     * prefix starts.
     */
    @StringRes
    public static final int mtrl_badge_numberless_content_description = 2131886950;

    @StringRes
    public static final int mtrl_chip_close_icon_content_description = 2131886951;

    @StringRes
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886952;

    @StringRes
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886953;

    @StringRes
    public static final int mtrl_picker_a11y_next_month = 2131886954;

    @StringRes
    public static final int mtrl_picker_a11y_prev_month = 2131886955;

    @StringRes
    public static final int mtrl_picker_announce_current_selection = 2131886956;

    @StringRes
    public static final int mtrl_picker_cancel = 2131886957;

    @StringRes
    public static final int mtrl_picker_confirm = 2131886958;

    @StringRes
    public static final int mtrl_picker_date_header_selected = 2131886959;

    @StringRes
    public static final int mtrl_picker_date_header_title = 2131886960;

    @StringRes
    public static final int mtrl_picker_date_header_unselected = 2131886961;

    @StringRes
    public static final int mtrl_picker_day_of_week_column_header = 2131886962;

    @StringRes
    public static final int mtrl_picker_invalid_format = 2131886963;

    @StringRes
    public static final int mtrl_picker_invalid_format_example = 2131886964;

    @StringRes
    public static final int mtrl_picker_invalid_format_use = 2131886965;

    @StringRes
    public static final int mtrl_picker_invalid_range = 2131886966;

    @StringRes
    public static final int mtrl_picker_navigate_to_year_description = 2131886967;

    @StringRes
    public static final int mtrl_picker_out_of_range = 2131886968;

    @StringRes
    public static final int mtrl_picker_range_header_only_end_selected = 2131886969;

    @StringRes
    public static final int mtrl_picker_range_header_only_start_selected = 2131886970;

    @StringRes
    public static final int mtrl_picker_range_header_selected = 2131886971;

    @StringRes
    public static final int mtrl_picker_range_header_title = 2131886972;

    @StringRes
    public static final int mtrl_picker_range_header_unselected = 2131886973;

    @StringRes
    public static final int mtrl_picker_save = 2131886974;

    @StringRes
    public static final int mtrl_picker_text_input_date_hint = 2131886975;

    @StringRes
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886976;

    @StringRes
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886977;

    @StringRes
    public static final int mtrl_picker_text_input_day_abbr = 2131886978;

    @StringRes
    public static final int mtrl_picker_text_input_month_abbr = 2131886979;

    @StringRes
    public static final int mtrl_picker_text_input_year_abbr = 2131886980;

    @StringRes
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886981;

    @StringRes
    public static final int mtrl_picker_toggle_to_day_selection = 2131886982;

    @StringRes
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886983;

    @StringRes
    public static final int mtrl_picker_toggle_to_year_selection = 2131886984;

    @StringRes
    public static final int native_tag = 2131886985;

    @StringRes
    public static final int navigation_drawer_icon_letter_analysis = 2131886986;

    @StringRes
    public static final int navigation_drawer_icon_letter_bonds = 2131886987;

    @StringRes
    public static final int navigation_drawer_icon_letter_commodities = 2131886988;

    @StringRes
    public static final int navigation_drawer_icon_letter_derivatives = 2131886989;

    @StringRes
    public static final int navigation_drawer_icon_letter_etcs = 2131886990;

    @StringRes
    public static final int navigation_drawer_icon_letter_etfs = 2131886991;

    @StringRes
    public static final int navigation_drawer_icon_letter_exchangerates = 2131886992;

    @StringRes
    public static final int navigation_drawer_icon_letter_fonds = 2131886993;

    @StringRes
    public static final int navigation_drawer_icon_letter_home = 2131886994;

    @StringRes
    public static final int navigation_drawer_icon_letter_indices = 2131886995;

    @StringRes
    public static final int navigation_drawer_icon_letter_interest_rates = 2131886996;

    @StringRes
    public static final int navigation_drawer_icon_letter_news = 2131886997;

    @StringRes
    public static final int navigation_drawer_icon_letter_realtime = 2131886998;

    @StringRes
    public static final int navigation_drawer_icon_letter_shares = 2131886999;

    @StringRes
    public static final int navigation_drawer_settings_textview = 2131887000;

    @StringRes
    public static final int navigation_drawer_web_depot_login = 2131887001;

    @StringRes
    public static final int navigation_drawer_web_depot_logout = 2131887002;

    @StringRes
    public static final int new_ad_since = 2131887003;

    @StringRes
    public static final int new_adview = 2131887004;

    @StringRes
    public static final int news_pager_headline_more_news = 2131887005;

    @StringRes
    public static final int news_push_active = 2131887006;

    @StringRes
    public static final int news_push_inactive = 2131887007;

    /**
     * news_push_inactive holds 2131887007 and this field holds 2131887009, so no field here holds
     * 2131887008.
     */
    @StringRes
    public static final int news_widget_ressort_id_default = 2131887009;

    @StringRes
    public static final int no_ad_url = 2131887010;

    @StringRes
    public static final int no_connectivity = 2131887011;

    @StringRes
    public static final int no_identification = 2131887012;

    @StringRes
    public static final int no_response = 2131887013;

    @StringRes
    public static final int no_size_info = 2131887014;

    @StringRes
    public static final int no_user_interaction = 2131887015;

    @StringRes
    public static final int not_first_opensdk_launch = 2131887016;

    @StringRes
    public static final int not_set = 2131887017;

    @StringRes
    public static final int notification_channel_name_default = 2131887018;

    @StringRes
    public static final int notification_channel_name_indices = 2131887019;

    @StringRes
    public static final int notification_channel_name_limits = 2131887020;

    @StringRes
    public static final int notification_channel_name_news = 2131887021;

    @StringRes
    public static final int notification_summary_title_pattern = 2131887022;

    @StringRes
    public static final int notification_type_name_default = 2131887023;

    @StringRes
    public static final int notification_type_name_indices = 2131887024;

    @StringRes
    public static final int notification_type_name_limits = 2131887025;

    @StringRes
    public static final int notification_type_name_news = 2131887026;

    @StringRes
    public static final int notifications = 2131887027;

    @StringRes
    public static final int notify_url = 2131887028;

    @StringRes
    public static final int number_format = 2131887029;

    /**
     * number_format holds 2131887029 and this field holds 2131887037. The seven numbers from
     * 2131887030 to 2131887036 have no field in this class.
     */
    @StringRes
    public static final int open_browser = 2131887037;

    @StringRes
    public static final int opening_app_store = 2131887038;

    @StringRes
    public static final int opening_inapp = 2131887039;

    @StringRes
    public static final int opening_native = 2131887040;

    @StringRes
    public static final int opening_native_current = 2131887041;

    @StringRes
    public static final int opening_url = 2131887042;

    @StringRes
    public static final int opening_url_failed = 2131887043;

    @StringRes
    public static final int passed_context_error = 2131887044;

    @StringRes
    public static final int password_toggle_content_description = 2131887045;

    @StringRes
    public static final int path_password_eye = 2131887046;

    @StringRes
    public static final int path_password_eye_mask_strike_through = 2131887047;

    @StringRes
    public static final int path_password_eye_mask_visible = 2131887048;

    @StringRes
    public static final int path_password_strike_through = 2131887049;

    @StringRes
    public static final int percent_symbol = 2131887050;

    @StringRes
    public static final int permissions_internet = 2131887051;

    @StringRes
    public static final int permissions_missing_location = 2131887052;

    @StringRes
    public static final int permissions_missing_network_state = 2131887053;

    @StringRes
    public static final int placement_id = 2131887054;

    @StringRes
    public static final int play_vide_no_uri = 2131887055;

    @StringRes
    public static final int pref_category_default_start_screen = 2131887056;

    @StringRes
    public static final int pref_depot_widget_user = 2131887057;

    @StringRes
    public static final int pref_fingerprint_login = 2131887058;

    @StringRes
    public static final int pref_fingerprint_title = 2131887059;

    @StringRes
    public static final int pref_general_notifications = 2131887060;

    @StringRes
    public static final int pref_general_realtime = 2131887061;

    @StringRes
    public static final int pref_general_title = 2131887062;

    /**
     * pref_general_title holds 2131887062 and this field holds 2131887064, so 2131887063 is not
     * named here.
     */
    @StringRes
    public static final int pref_key_depot_widget_user = 2131887064;

    @StringRes
    public static final int pref_key_news_widget_ressort = 2131887065;

    @StringRes
    public static final int pref_key_news_widget_show_images = 2131887066;

    @StringRes
    public static final int pref_news_widget_ressort = 2131887067;

    @StringRes
    public static final int pref_news_widget_show_images = 2131887068;

    @StringRes
    public static final int pref_push_prefix = 2131887069;

    @StringRes
    public static final int pref_share_notifications = 2131887070;

    @StringRes
    public static final int pref_summary_depot_start_screen = 2131887071;

    @StringRes
    public static final int pref_title_depot_start_screen = 2131887072;

    @StringRes
    public static final int pref_title_news_ressort_selection_box = 2131887073;

    @StringRes
    public static final int pref_title_privacy_center = 2131887074;

    @StringRes
    public static final int pref_web_depot_auto_login = 2131887075;

    @StringRes
    public static final int pref_web_depot_title = 2131887076;

    @StringRes
    public static final int preference_copied = 2131887077;

    /**
     * preference_copied holds 2131887077 and this field holds 2131887079, so no field here holds
     * 2131887078.
     */
    @StringRes
    public static final int push_channels_daily_sum = 2131887079;

    @StringRes
    public static final int push_channels_debug_suffix = 2131887080;

    @StringRes
    public static final int push_channels_prefix = 2131887081;

    @StringRes
    public static final int push_channels_prefix_news = 2131887082;

    @StringRes
    public static final int push_channels_prefix_top_news = 2131887083;

    @StringRes
    public static final int push_channels_share_news_part = 2131887084;

    @StringRes
    public static final int push_channels_top_news = 2131887085;

    @StringRes
    public static final int push_user_channel_prefix = 2131887086;

    @StringRes
    public static final int refresh = 2131887087;

    @StringRes
    public static final int register_web_user_msg = 2131887088;

    @StringRes
    public static final int register_web_user_title = 2131887089;

    @StringRes
    public static final int reject_all = 2131887090;

    @StringRes
    public static final int request_delayed_by_x_ms = 2131887091;

    @StringRes
    public static final int request_manager_owner_error = 2131887092;

    @StringRes
    public static final int request_parameter_override_attempt = 2131887093;

    @StringRes
    public static final int resize = 2131887094;

    @StringRes
    public static final int response_blank = 2131887095;

    @StringRes
    public static final int response_body = 2131887096;

    /**
     * Resources.getResourceEntryName maps a number back to its entry name at run time. It helps
     * where a log shows only digits such as 2131887097, and it throws Resources.NotFoundException
     * for a number that the app's resource table does not contain.
     */
    @StringRes
    public static final int response_error = 2131887097;

    @StringRes
    public static final int response_header = 2131887098;

    @StringRes
    public static final int response_json_error = 2131887099;

    @StringRes
    public static final int response_no_ads = 2131887100;

    @StringRes
    public static final int result_cb_bad_response = 2131887101;

    @StringRes
    public static final int result_cb_ignored = 2131887102;

    @StringRes
    public static final int retry_data_loading = 2131887103;

    @StringRes
    public static final int s1 = 2131887104;

    @StringRes
    public static final int s2 = 2131887105;

    @StringRes
    public static final int s3 = 2131887106;

    @StringRes
    public static final int s4 = 2131887107;

    @StringRes
    public static final int s5 = 2131887108;

    @StringRes
    public static final int s6 = 2131887109;

    @StringRes
    public static final int s7 = 2131887110;

    @StringRes
    public static final int screen_off_stop = 2131887111;

    @StringRes
    public static final int screen_on_start = 2131887112;

    @StringRes
    public static final int search = 2131887113;

    @StringRes
    public static final int search_hint = 2131887114;

    @StringRes
    public static final int search_menu_title = 2131887115;

    @StringRes
    public static final int search_widget_hint = 2131887116;

    @StringRes
    public static final int set_ad_listener = 2131887117;

    @StringRes
    public static final int set_ad_sizes = 2131887118;

    @StringRes
    public static final int set_ad_sizes_no_elements = 2131887119;

    @StringRes
    public static final int set_ad_sizes_null = 2131887120;

    @StringRes
    public static final int set_allow_banner = 2131887121;

    @StringRes
    public static final int set_allow_native = 2131887122;

    @StringRes
    public static final int set_allow_video = 2131887123;

    @StringRes
    public static final int set_allowed_sizes = 2131887124;

    @StringRes
    public static final int set_auto_refresh = 2131887125;

    @StringRes
    public static final int set_bg = 2131887126;

    @StringRes
    public static final int set_count_on_ad_load = 2131887127;

    @StringRes
    public static final int set_gender = 2131887128;

    @StringRes
    public static final int set_height = 2131887129;

    @StringRes
    public static final int set_max_size = 2131887130;

    @StringRes
    public static final int set_opens_native_browser = 2131887131;

    @StringRes
    public static final int set_orientation_properties = 2131887132;

    @StringRes
    public static final int set_override_max_size = 2131887133;

    @StringRes
    public static final int set_period = 2131887134;

    @StringRes
    public static final int set_placement_id = 2131887135;

    @StringRes
    public static final int set_should_resume = 2131887136;

    @StringRes
    public static final int set_size = 2131887137;

    @StringRes
    public static final int set_width = 2131887138;

    /**
     * set_width holds 2131887138 and this field holds 2131887140, so 2131887139 has no field here.
     */
    @StringRes
    public static final int show_int = 2131887140;

    @StringRes
    public static final int show_loading_indicator_xml = 2131887141;

    @StringRes
    public static final int show_opitions = 2131887142;

    /**
     * show_opitions holds 2131887142 and this field holds 2131887146. The three numbers from
     * 2131887143 to 2131887145 are not named in this class.
     */
    @StringRes
    public static final int snackbar_trade_state_market_after_hint = 2131887146;

    @StringRes
    public static final int snackbar_trade_state_market_hint = 2131887147;

    @StringRes
    public static final int snackbar_trade_state_market_pre_hint = 2131887148;

    @StringRes
    public static final int start = 2131887149;

    @StringRes
    public static final int status_bar_notification_info_overflow = 2131887150;

    @StringRes
    public static final int stop = 2131887151;

    /**
     * stop holds 2131887151 and this field holds 2131887154, so 2131887152 and 2131887153 belong
     * to no field here.
     */
    @StringRes
    public static final int store_picture_accept = 2131887154;

    @StringRes
    public static final int store_picture_decline = 2131887155;

    @StringRes
    public static final int store_picture_error = 2131887156;

    @StringRes
    public static final int store_picture_message = 2131887157;

    @StringRes
    public static final int store_picture_title = 2131887158;

    @StringRes
    public static final int suggest_search_provider_authority = 2131887159;

    @StringRes
    public static final int summary_collapsed_preference_list = 2131887160;

    @StringRes
    public static final int text_with_symbol_percent = 2131887161;

    @StringRes
    public static final int too_old = 2131887162;

    @StringRes
    public static final int transition_direction = 2131887163;

    @StringRes
    public static final int transition_duration = 2131887164;

    @StringRes
    public static final int transition_type = 2131887165;

    @StringRes
    public static final int ua = 2131887166;

    /**
     * The previous field holds 2131887166 and this one holds 2131887168, so no field here holds
     * 2131887167.
     */
    @StringRes
    public static final int unhidden = 2131887168;

    @StringRes
    public static final int unknown_exception = 2131887169;

    @StringRes
    public static final int unsupported_encoding = 2131887170;

    @StringRes
    public static final int unsupported_mraid = 2131887171;

    @StringRes
    public static final int v7_preference_off = 2131887172;

    @StringRes
    public static final int v7_preference_on = 2131887173;

    @StringRes
    public static final int vendor_id_facebook = 2131887174;

    @StringRes
    public static final int vendor_id_oblefen_net = 2131887175;

    @StringRes
    public static final int vendor_id_infonline = 2131887176;

    @StringRes
    public static final int vendor_id_media_impact = 2131887177;

    @StringRes
    public static final int webclient_error = 2131887178;

    @StringRes
    public static final int webview_loading = 2131887179;

    @StringRes
    public static final int webview_received_error = 2131887180;

    @StringRes
    public static final int welcome_abord = 2131887181;

    @StringRes
    public static final int widget_empty_reload = 2131887182;

    @StringRes
    public static final int widget_news_title_suffix = 2131887183;

    @StringRes
    public static final int x = 2131887184;

    @StringRes
    public static final int xml_ad_height = 2131887185;

    @StringRes
    public static final int xml_ad_width = 2131887186;

    @StringRes
    public static final int xml_load_landing_page_in_background = 2131887187;

    @StringRes
    public static final int xml_resize_ad_to_fit_container = 2131887188;

    @StringRes
    public static final int xml_set_auto_refresh = 2131887189;

    @StringRes
    public static final int xml_set_expands_to_full_screen_width = 2131887190;

    @StringRes
    public static final int xml_set_opens_native_browser = 2131887191;

    @StringRes
    public static final int xml_set_period = 2131887192;

    @StringRes
    public static final int xml_set_should_reload = 2131887193;

    /**
     * This is the highest value in the class, 2131887194. It leaves 2147483647 - 2131887194 =
     * 15596453 below the int maximum, so every value here is positive, and all of them convert to
     * long without any change.
     */
    @StringRes
    public static final int xml_set_test = 2131887194;

    /**
     * The constructor is private and nothing in the class calls it, so no instance of R$string is
     * ever created. Field reads never need an instance or trigger class initialization, because
     * each read is replaced by its constant value.
     */
    private R$string() {
    }
}
