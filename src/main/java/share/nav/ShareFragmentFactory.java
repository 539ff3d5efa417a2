/*
 * Builds the fragments for share screens behind the main fragment factory interface: each create
 * method makes a new fragment, fills an argument Bundle and attaches it before returning. Most
 * bundles start from FragmentFactory.bundleWithId; createArguments adds relevant facts only when
 * there are some, and createNewsFragment adds a news tag and submenu ids, with createRangeDetail
 * routing through it.
 */
package share.nav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.fragment.factory.FragmentFactory;
import app.fragment.factory.MainFragmentFactory;

import app.news2.InstrumentNewsListFragment;

import app.share.overview.ShareOverviewFragment;

import app.sharedetail.RecommendationFragment;
import ui.widgets.SimpleFragment;

import app.sharedetail2.ShareDetailFragment;

import app.dynamictable.DynamicTableFragment;

import de.oblefen.net.common.ui.factstable.VerticalTableFragment;
import de.oblefen.net.share.ui.detail.facts.ShareVerticalTableFragment;

import facts.view.InstrumentFactsFragment;

public class ShareFragmentFactory implements MainFragmentFactory {
    /**
     * Null and zero-length fact arrays both yield a bundle with just the id, without the
     * relevant-facts key.
     */
    private Bundle createArguments(final CharSequence instrument, final CharSequence[] relevantFacts) {
        final Bundle arguments = FragmentFactory.bundleWithId(instrument);
        if (relevantFacts != null && relevantFacts.length > 0) {
            arguments.putCharSequenceArray("FRAGMENT_CONFIG_RELEVANT_FACTS_KEY", relevantFacts);
        }
        return arguments;
    }

    @Override
    public Fragment createQuotes(final CharSequence instrument) {
        // Null facts, so the bundle carries the instrument id alone.
        final Fragment rtquotesFragment = new InstrumentFactsFragment();
        rtquotesFragment.setArguments(createArguments(instrument, null));
        return rtquotesFragment;
    }

    @Override
    public Fragment createTitledTabs(final CharSequence instrument, final CharSequence[] relevantFacts) {
        // Same bundle as createSearchTabs; only the fragment class differs, VerticalTableFragment
        // here and ShareVerticalTableFragment there.
        final Fragment relevantFactsFragment = new VerticalTableFragment();
        relevantFactsFragment.setArguments(createArguments(instrument, relevantFacts));
        return relevantFactsFragment;
    }

    @Override
    public Fragment createChart(final CharSequence instrument) {
        final Fragment analysesFragment = new RecommendationFragment();
        analysesFragment.setArguments(createArguments(instrument, null));
        return analysesFragment;
    }

    @Override
    public Fragment createNotes(final CharSequence instrument) {
        // bundleWithId directly gives the same bundle that createArguments would with null facts.
        final Fragment analysesFragment = new ShareDetailFragment();
        analysesFragment.setArguments(FragmentFactory.bundleWithId(instrument));
        return analysesFragment;
    }

    @Override
    public Fragment createSearchTabs(final CharSequence instrument, final CharSequence[] relevantFacts) {
        final Fragment relevantFactsFragment = new ShareVerticalTableFragment();
        relevantFactsFragment.setArguments(createArguments(instrument, relevantFacts));
        return relevantFactsFragment;
    }

    @Override
    public Fragment createRangeView(final CharSequence title, final int submenuTitlesId, final int submenuTagsId) {
        Fragment listFragment = new ShareOverviewFragment();
        // The bundle holds the title and both submenu resource ids, with no instrument id.
        listFragment.setArguments(FragmentFactory.bundleWithSubmenu(title, submenuTitlesId, submenuTagsId));
        return listFragment;
    }

    @Override
    public Fragment createFilterTabs(final CharSequence title, final CharSequence[] relevantFacts) {
        // The title, not an instrument, goes in as the id of the bundle.
        final Fragment relevantFactsFragment = new InstrumentFactsFragment();
        relevantFactsFragment.setArguments(createArguments(title, relevantFacts));
        return relevantFactsFragment;
    }

    @Override
    public Fragment createNotificationList(final int titleId) {
        Bundle bundle = new Bundle();
        // The int is stored as SimpleFragment's layout id, and this bundle gets no id entry.
        bundle.putInt("SimpleFragment.ARGUMENT_KEY_LAYOUT_ID", titleId);
        final Fragment placeHolder = new SimpleFragment();
        placeHolder.setArguments(bundle);
        return placeHolder;
    }

    @Override
    public Fragment createWatchlist(final CharSequence instrument) {
        Fragment watchlistFragment = new DynamicTableFragment();
        watchlistFragment.setArguments(FragmentFactory.bundleWithId(instrument));
        return watchlistFragment;
    }

    /**
     * Not part of the interface. Submenu ids are put every time; a tag of 3 adds
     * FRAGMENT_CONFIG_NEWS_TAG with 3.
     */
    public Fragment createNewsFragment(final CharSequence title, final int tag, final int submenuTitlesId, final int submenuTagsId) {
        final InstrumentNewsListFragment listFragment = new InstrumentNewsListFragment();
        final Bundle arguments = createArguments(title, null);
        // Integer.MIN_VALUE means no tab is preselected
        if (tag != Integer.MIN_VALUE) {
            arguments.putInt("FRAGMENT_CONFIG_NEWS_TAG", tag);
        }
        arguments.putInt("FRAGMENT_SUBMENU_CONFIG_TITLES_ID", submenuTitlesId);
        arguments.putInt("FRAGMENT_SUBMENU_CONFIG_TAGS_ID", submenuTagsId);
        listFragment.setArguments(arguments);
        return listFragment;
    }

    @Override
    public Fragment createRangeDetail(final CharSequence title, final int submenuTitlesId, final int submenuTagsId) { return createNewsFragment(title, Integer.MIN_VALUE, submenuTitlesId, submenuTagsId); }
}
