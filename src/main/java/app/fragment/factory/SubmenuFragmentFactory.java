/*
 * Declares factories for submenu fragments from a config id, optionally with titles, or with a
 * start index and overscan amount.
 */
package app.fragment.factory;

import androidx.fragment.app.Fragment;

public interface SubmenuFragmentFactory {
  Fragment createSubmenu(CharSequence baseConfigId);

  Fragment createSubmenuWithTitles(CharSequence baseConfigId, CharSequence[] titles);

  Fragment createSubmenuRange(CharSequence baseConfigId, int fromIndex, int overscan);
}
