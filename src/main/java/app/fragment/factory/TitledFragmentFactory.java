/*
 * Declares factories for list fragments keyed by config id: plain, simple, or with tabs built from
 * a title array.
 */
package app.fragment.factory;

import androidx.fragment.app.Fragment;

public interface TitledFragmentFactory {
  Fragment createList(CharSequence baseConfigId);

  Fragment createListSimple(CharSequence baseConfigId);

  Fragment createListWithTabs(CharSequence baseConfigId, CharSequence[] titles);
}
