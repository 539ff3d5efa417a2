/*
 * Declares factory methods for the main screen's fragments: filter, search and titled tab sets
 * built from a title array, range views from a start index with an overscroll amount, a
 * notification list chosen by type, and watchlist, chart, quotes and notes fragments keyed by
 * config id.
 */
package app.fragment.factory;

import androidx.fragment.app.Fragment;

public interface MainFragmentFactory {
  Fragment createFilterTabs(CharSequence configId, CharSequence[] titles);

  Fragment createSearchTabs(CharSequence configId, CharSequence[] titles);

  Fragment createRangeView(CharSequence baseConfigId, int fromIndex, int overscroll);

  Fragment createRangeDetail(CharSequence baseConfigId, int fromIndex, int overscroll);

  Fragment createNotificationList(int notificationType);

  Fragment createWatchlist(CharSequence baseConfigId);

  Fragment createTitledTabs(CharSequence baseConfigId, CharSequence[] titles);

  Fragment createChart(CharSequence baseConfigId);

  Fragment createQuotes(CharSequence baseConfigId);

  Fragment createNotes(CharSequence baseConfigId);
}
