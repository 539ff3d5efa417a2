/*
 * Declares how content fragments are made from a config id: a tagged news list, a table, or a
 * header table with a flag.
 */
package app.fragment.factory;

import androidx.fragment.app.Fragment;

public interface ContentFragmentFactory {
  Fragment createContent(CharSequence baseConfigId, int newsTag);

  Fragment createTable(CharSequence baseConfigId);

  Fragment createHeaderTable(CharSequence baseConfigId, boolean dividerEnabled);
}
