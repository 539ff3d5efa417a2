/*
 * Declares factory methods for top-level navigation fragments, each built from a config id, with
 * the news fragment also taking an int tag.
 */
package app.fragment.factory;

import androidx.fragment.app.Fragment;

public interface NavigationFragmentFactory {
  Fragment createHome(CharSequence baseConfigId);

  Fragment createNews(CharSequence baseConfigId, int tag);

  Fragment createAlerts(CharSequence baseConfigId);

  Fragment createSettings(CharSequence baseConfigId);

  Fragment createProfile(CharSequence baseConfigId);
}
