/*
 * Declares factory methods for detail-screen fragments keyed by config id, including one limited
 * to a count of entries from a start index.
 */
package app.fragment.factory;

import androidx.fragment.app.Fragment;

public interface DetailFragmentFactory {

  Fragment createDetail(CharSequence baseConfigId);

  Fragment createOverview(CharSequence baseConfigId);

  Fragment createDetailTabs(CharSequence baseConfigId);

  Fragment createDetailRange(CharSequence baseConfigId, int fromIndex, int count);
}
