/*
 * Creates submenu fragments for three kinds of screens, which are a facts list, a vertical facts
 * table and an ETF overview. Each fragment's arguments are built by the shared factory helpers
 * before it is returned. The helper class is named with its full package because this class has
 * the same simple name.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.fragment.factory.SubmenuFragmentFactory;

import de.oblefen.net.common.ui.factstable.VerticalTableFragment;

import etf.overview.EtfOverviewFragment;

import facts.view.InstrumentFactsFragment;

public class FragmentFactory implements SubmenuFragmentFactory {

    /**
     * Starts from the title-keyed bundle and adds the keys array only when it has entries, so null
     * or empty arrays leave that key unset.
     */
    private Bundle createArguments(CharSequence resultsTitle, CharSequence[] resultKeys) {
        Bundle args = app.fragment.factory.FragmentFactory.bundleWithId(resultsTitle);
        if (resultKeys != null && resultKeys.length > 0) {
            args.putCharSequenceArray("FRAGMENT_CONFIG_RELEVANT_FACTS_KEY", resultKeys);
        }
        return args;
    }

    @Override
    public Fragment createSubmenu(CharSequence relevantListKey) {
        Fragment instrumentsFragment = new InstrumentFactsFragment();
        // Only the title goes in; no keys array is added.
        instrumentsFragment.setArguments(createArguments(relevantListKey, null));

        return instrumentsFragment;
    }

    @Override
    public Fragment createSubmenuWithTitles(CharSequence tableTitleKey, CharSequence[] columnTitleKeys) {
        Fragment factsTableFragment = new VerticalTableFragment();
        factsTableFragment.setArguments(createArguments(tableTitleKey, columnTitleKeys));

        return factsTableFragment;
    }

    @Override
    public Fragment createSubmenuRange(CharSequence relevantListKey, int optionsRes, int titlesRes) {
        Fragment etfOverViewFragment = new EtfOverviewFragment();
        // Range submenus use the shared submenu bundle, which carries the options and titles
        // resources, rather than createArguments.
        etfOverViewFragment.setArguments(app.fragment.factory.FragmentFactory
                .bundleWithSubmenu(relevantListKey, optionsRes, titlesRes));

        return etfOverViewFragment;
    }
}
