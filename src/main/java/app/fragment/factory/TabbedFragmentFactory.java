/*
 * Declares factories for a tab page, a titled tab set and a tab detail fragment, each keyed by
 * config id.
 */
package app.fragment.factory;

import androidx.fragment.app.Fragment;

public interface TabbedFragmentFactory {
  Fragment createTabPage(CharSequence baseConfigId);

  Fragment createTabs(CharSequence baseConfigId, CharSequence[] titles);

  Fragment createTabDetail(CharSequence baseConfigId);
}
