/*
 * Declares factories for page, section and range fragments; a range takes a start index and a
 * count.
 */
package app.fragment.factory;

import androidx.fragment.app.Fragment;

public interface RangedFragmentFactory {
  Fragment createPage(CharSequence baseConfigId);

  Fragment createSection(CharSequence baseConfigId);

  Fragment createRange(CharSequence baseConfigId, int fromIndex, int count);
}
