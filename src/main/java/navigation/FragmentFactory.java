/*
 * Supplies the fragments for a menu entry: a home list for the overview, a focus fragment for the
 * detail, and one CyleLia fragment class for both range and tabbed details. Each fragment gets its
 * arguments from the shared FragmentFactory helpers, which bundle the entry id, plus the position
 * and parent id for ranges.
 */
package navigation;

import androidx.fragment.app.Fragment;

import de.oblefen.net.common.ApplicationBase;

import home.HomeListFragment;


import cylelia.CyleLiaFragment;
import de.oblefen.net.home.ui.focus.FocusFragment;

public class FragmentFactory implements app.fragment.factory.DetailFragmentFactory {

    /**
     * Read once at construction from the app component.
     */
    private boolean enabled;

    public FragmentFactory() {
        // Needs the application context and app component to exist when the factory is created.
        this.enabled = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isEnabled();
    }

    @Override
    public Fragment createOverview(CharSequence entryId) {
        Fragment overviewFragment = new HomeListFragment();
        overviewFragment.setArguments(app.fragment.factory.FragmentFactory.bundleWithId(entryId));
        return overviewFragment;
    }

    @Override
    public Fragment createDetail(CharSequence entryId) {
        Fragment detailFragment = new FocusFragment();
        detailFragment.setArguments(app.fragment.factory.FragmentFactory.bundleWithId(entryId));
        return detailFragment;
    }

    @Override
    public Fragment createDetailRange(CharSequence entryId, int position, int parentId) {
        Fragment detailFragment = new CyleLiaFragment();
        // The range variant differs from createDetailTabs only in also bundling the submenu
        // position and parent id.
        detailFragment.setArguments(app.fragment.factory.FragmentFactory.bundleWithSubmenu(entryId, position, parentId));
        return detailFragment;
    }

    @Override
    public Fragment createDetailTabs(CharSequence entryId) {
        Fragment detailFragment = new CyleLiaFragment();
        detailFragment.setArguments(app.fragment.factory.FragmentFactory.bundleWithId(entryId));
        return detailFragment;
    }
}
