package providers;

import androidx.fragment.app.Fragment;

import app.navigation2.FragmentFactory;

import overview.InstrumentListFragment;

/**
 * Fund pages: the facts pages as for the other types; a period range page is the fund list.
 */
public class DefaultSubmenuFragmentFactory extends FragmentFactory {

    @Override
    public Fragment createSubmenuRange(CharSequence relevantListKey, int optionsRes, int titlesRes) {
        Fragment fondListFragment = new InstrumentListFragment();
        fondListFragment.setArguments(app.fragment.factory.FragmentFactory
                .bundleWithSubmenu(relevantListKey, optionsRes, titlesRes));

        return fondListFragment;
    }
}
