/*
 * Each method creates a new fragment and gives it a bundle holding the base config id, so every
 * page reads its configuration from that id. Only the facts table gets more arguments.
 */
package derivative;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.oblefen.net.common.ui.factstable.VerticalTableFragment;

import app.fragment.factory.FragmentFactory;
import app.fragment.factory.TabbedFragmentFactory;
import facts.view.InstrumentFactsFragment;

/**
 * Pages of the derivative screens: the quotes on all exchanges, a facts table limited to the given
 * keys, and the overview list.
 */
public class DerivativeFragmentFactory implements TabbedFragmentFactory {

    @Override
    public Fragment createTabPage(CharSequence baseConfigId) {
        Fragment fragment = new InstrumentFactsFragment();
        // The arguments are set before the fragment is returned, so they are in place when it is
        // attached.
        fragment.setArguments(FragmentFactory.bundleWithId(baseConfigId));
        return fragment;
    }

    @Override
    public Fragment createTabs(CharSequence baseConfigId, CharSequence[] titles) {
        Fragment fragment = new VerticalTableFragment();
        Bundle args = FragmentFactory.bundleWithId(baseConfigId);
        // A null or empty titles array leaves the key out of the bundle; otherwise the titles are
        // stored unchanged under the relevant-facts key.
        if (titles != null && titles.length > 0) {
            args.putCharSequenceArray("FRAGMENT_CONFIG_RELEVANT_FACTS_KEY", titles);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Fragment createTabDetail(CharSequence baseConfigId) {
        Fragment fragment = new DerivativeOverviewFragment();
        fragment.setArguments(FragmentFactory.bundleWithId(baseConfigId));
        return fragment;
    }
}
