/*
 * Creates configured fragments and dialogs by packing their settings into an argument Bundle and
 * attaching it before returning the new instance. The static bundle helpers build on each other:
 * bundleWithNewsTag and bundleWithSubmenu start from bundleWithId, so every bundle they return
 * also carries the config id. The date-picker path turns a millisecond timestamp into year, month
 * and day through a Calendar before reaching the shared builder.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.analysis2.AnalysisOverviewListFragment;
import de.oblefen.net.common.data.model.NewsInfo;
import integration.IntegrationDialogFragment;
import java.util.Calendar;
import javax.inject.Inject;
import javax.inject.Singleton;
import news.NewsPagerItemFragment;
import notifications.NotificationListFragment;
import ui.widgets.DatePickerFragment;
import ui.widgets.SimpleFragment;

/**
 * The class holds no fields, so one shared instance from the injectable no-argument constructor
 * serves every caller.
 */
@Singleton
public class FragmentFactory {

  @Inject
  public FragmentFactory() {
  }

  public static Bundle bundleWithId(CharSequence id) {
    Bundle bundle = new Bundle();
    bundle.putCharSequence("FRAGMENT_CONFIG_ID", id);
    return bundle;
  }

  /**
   * Adds the news tag on top of the config-id bundle, so the result holds both keys.
   */
  public static Bundle bundleWithNewsTag(CharSequence id, int newsTag) {
    Bundle bundle = bundleWithId(id);
    bundle.putInt("FRAGMENT_CONFIG_NEWS_TAG", newsTag);
    return bundle;
  }

  /**
   * Extends the config-id bundle with two ints, one under the titles key and one under the tags
   * key, stored exactly as passed.
   */
  public static Bundle bundleWithSubmenu(CharSequence id, int titlesId, int tagsId) {
    Bundle bundle = bundleWithId(id);
    bundle.putInt("FRAGMENT_SUBMENU_CONFIG_TITLES_ID", titlesId);
    bundle.putInt("FRAGMENT_SUBMENU_CONFIG_TAGS_ID", tagsId);
    return bundle;
  }

  public Fragment simpleFragment(int layout) {
    Bundle bundle = new Bundle();
    bundle.putInt("SimpleFragment.ARGUMENT_KEY_LAYOUT_ID", layout);

    SimpleFragment insFilterFragment = new SimpleFragment();
    insFilterFragment.setArguments(bundle);
    return insFilterFragment;
  }

  public Fragment notificationListFragment(int notificationType) {
    Bundle bundle = new Bundle();
    bundle.putInt("NotificationListFragment.NOTIFICATION_TYPE_ARGUMENT_KEY", notificationType);

    Fragment frag = new NotificationListFragment();
    frag.setArguments(bundle);
    return frag;
  }

  /**
   * The title doubles as the config id: bundleWithId stores it under the config id key, next to
   * the parcelable news info and the instrument type.
   */
  public Fragment newsPagerItemFragment(NewsInfo newsInfo, CharSequence title, int instType) {
    Bundle bundle = bundleWithId(title);
    bundle.putParcelable("NewsPagerItemFragment.NEWS_INFO_ARGUMENT_KEY", newsInfo);
    bundle.putInt("NewsPagerItemFragment.NEWS_INFO_INSTRUMENT_TYPE_KEY", instType);

    Fragment newsPagerItemFragment = new NewsPagerItemFragment();
    newsPagerItemFragment.setArguments(bundle);
    return newsPagerItemFragment;
  }

  /**
   * Same pattern as the news item: the title goes in as the config id, with the view type added
   * under the list fragment's key.
   */
  public Fragment analysisOverviewFragment(int viewType, CharSequence title) {
    Bundle bundle = bundleWithId(title);
    bundle.putInt("AnalysisOverviewListFragment.QUALIFIED_ARGUMENT_KEY", viewType);

    Fragment analysisOverviewListFragment = new AnalysisOverviewListFragment();
    analysisOverviewListFragment.setArguments(bundle);
    return analysisOverviewListFragment;
  }

  public DialogFragment integrationDialog(String url) {
    Bundle args = new Bundle();
    args.putString("IntegrationDialogFragment.ARGUMENT_KEY_URL", url);

    IntegrationDialogFragment res = new IntegrationDialogFragment();
    res.setArguments(args);
    return res;
  }

  /**
   * Uses the same URL key as integrationDialog plus four replace keys, so one fragment class
   * receives both the plain and the replace variant.
   */
  public DialogFragment integrationReplaceDialog(String url,
                                                 String replaceOldId,
                                                 String replaceNewId,
                                                 String oldIntegrationName,
                                                 String newIntegrationName) {
    Bundle args = new Bundle();
    args.putString("IntegrationDialogFragment.ARGUMENT_KEY_URL", url);
    args.putString("IntegrationDialogFragment.ARGUMENT_KEY_REPLACE_OLD_INTEGRATION_ID", replaceOldId);
    args.putString("IntegrationDialogFragment.ARGUMENT_KEY_REPLACE_NEW_INTEGRATION_ID", replaceNewId);
    args.putString("IntegrationDialogFragment.ARGUMENT_KEY_REPLACE_OLD_INTEGRATION_NAME", oldIntegrationName);
    args.putString("IntegrationDialogFragment.ARGUMENT_KEY_REPLACE_NEW_INTEGRATION_NAME", newIntegrationName);

    IntegrationDialogFragment res = new IntegrationDialogFragment();
    res.setArguments(args);
    return res;
  }

  public DatePickerFragment datePickerFragmentFromMillis(long timestampMillis, Long minDate, Long maxDate) {
    // Calendar.getInstance uses the default time zone, so a timestamp near midnight can fall on a
    // different day depending on that zone.
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(timestampMillis);

    // Calendar.MONTH is zero-based, so a March timestamp passes month 2, and datePickerFragment
    // stores that value unchanged.
    return datePickerFragment(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), minDate, maxDate);
  }

  /**
   * Year, month and day are always written; the min and max limits are written only when non-null,
   * so a missing limit leaves its key absent.
   */
  public DatePickerFragment datePickerFragment(int year, int month, int day, Long minDate, Long maxDate) {
    Bundle args = new Bundle();
    args.putInt("DatePickerFragment.DATE_YEAR_BUNDLE_KEY", year);
    args.putInt("DatePickerFragment.DATE_MONTH_BUNDLE_KEY", month);
    args.putInt("DatePickerFragment.DATE_DAY_BUNDLE_KEY", day);

    if (minDate != null) {
      args.putLong("DatePickerFragment.DATE_MIN_BUNDLE_KEY", minDate);
    }
    if (maxDate != null) {
      args.putLong("DatePickerFragment.DATE_MAX_BUNDLE_KEY", maxDate);
    }

    DatePickerFragment datePickerFragment = new DatePickerFragment();
    datePickerFragment.setArguments(args);
    return datePickerFragment;
  }

}
