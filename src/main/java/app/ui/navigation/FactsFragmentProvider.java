/*
 * Creates facts fragments for an id. Each variant puts the id into an argument bundle via
 * FragmentFactory, and the variant picks the fragment type: instrument facts, a vertical table, or
 * interest rates.
 */
package app.ui.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.oblefen.net.common.ui.factstable.VerticalTableFragment;

import app.fragment.factory.FragmentFactory;
import app.fragment.factory.TitledFragmentFactory;
import facts.view.InstrumentFactsFragment;
import interestrates.InterestRatesFragment;

public class FactsFragmentProvider implements TitledFragmentFactory {

	@Override
	public Fragment createList(CharSequence id) {
		Fragment facts = new InstrumentFactsFragment();
		facts.setArguments(FragmentFactory.bundleWithId(id));

		return facts;
	}

	@Override
	public Fragment createListWithTabs(CharSequence id, CharSequence[] relevantFacts) {
		Fragment facts = new VerticalTableFragment();

		// Assemble the bundle
		Bundle args = FragmentFactory.bundleWithId(id);
		// The relevant-facts array is stored only when it is non-empty, so a null or empty array
		// leaves a bundle holding just the id.
		if (null != relevantFacts && relevantFacts.length > 0) {
			args.putCharSequenceArray("FRAGMENT_CONFIG_RELEVANT_FACTS_KEY", relevantFacts);
		}

		facts.setArguments(args);
		return facts;
	}

	@Override
	public Fragment createListSimple(CharSequence id) {
		Fragment facts = new InterestRatesFragment();
		facts.setArguments(FragmentFactory.bundleWithId(id));

		return facts;
	}
}
