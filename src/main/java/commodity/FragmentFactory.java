/*
 * Creates the fragment for each kind of submenu entry: a page, a news section, or a range shown in
 * a vertical table. Each fragment gets its arguments bundle from the static helpers in
 * app.fragment.factory.FragmentFactory.
 */
package commodity;

import androidx.fragment.app.Fragment;

import de.oblefen.net.common.ui.factstable.VerticalTableFragment;

import app.fragment.factory.RangedFragmentFactory;

import app.news2.InstrumentNewsListFragment;

import app.page.PageFragment;

public class FragmentFactory implements RangedFragmentFactory {

    @Override
    public Fragment createPage(CharSequence submenu) {
        Fragment fragment = new PageFragment();
        // The helper class is named by its full package because this class has the same simple
        // name, FragmentFactory.
        fragment.setArguments(app.fragment.factory.FragmentFactory.bundleWithId(submenu));
        return fragment;
    }

    @Override
    public Fragment createSection(CharSequence submenu) {
        Fragment fragment = new InstrumentNewsListFragment();
        fragment.setArguments(app.fragment.factory.FragmentFactory.bundleWithId(submenu));
        return fragment;
    }

    @Override
    public Fragment createRange(CharSequence name, int index, int length) {
        Fragment fragment = new VerticalTableFragment();
        fragment.setArguments(app.fragment.factory.FragmentFactory.bundleWithSubmenu(name, index, length));

        return fragment;
    }
}
