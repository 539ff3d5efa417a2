/*
 * Creates the fragment behind each navigation slot for index instruments. Most slots attach the
 * source or title as an id bundle through FragmentFactory. News gets a news-tag bundle that
 * carries its layout id.
 */
package app.index.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.oblefen.net.common.ui.factstable.VerticalTableFragment;

import app.alerts.AlertsFragment;
import app.fragment.factory.FragmentFactory;
import app.fragment.factory.NavigationFragmentFactory;
import app.index.IndexInstrumentsFragment;
import app.news2.InstrumentNewsListFragment;

public class IndexFragmentFactory implements NavigationFragmentFactory {
    @Override
    public Fragment createHome(CharSequence source) {
        VerticalTableFragment f = new VerticalTableFragment();
        f.setArguments(FragmentFactory.bundleWithId(source));
        return f;
    }

    @Override
    public Fragment createNews(CharSequence source, int layoutId) {
        Fragment f = new InstrumentNewsListFragment();
        f.setArguments(FragmentFactory.bundleWithNewsTag(source, layoutId));
        return f;
    }

    @Override
    public Fragment createAlerts(CharSequence source) {
        Fragment f = new AlertsFragment();
        f.setArguments(FragmentFactory.bundleWithId(source));
        return f;
    }

    @Override
    public Fragment createSettings(CharSequence source) {
        // The settings slot returns the index-instruments list, not a settings screen.
        Fragment f = new IndexInstrumentsFragment();
        f.setArguments(FragmentFactory.bundleWithId(source));
        return f;
    }

    @Override
    public Fragment createProfile(CharSequence title) {
        // Uses the same fragment class as the settings slot. The extra boolean argument, set to
        // true, is what sets the profile slot apart.
        Fragment f = new IndexInstrumentsFragment();
        Bundle data = FragmentFactory.bundleWithId(title);
        data.putBoolean("ShareListFragment.LOAD_MORE_ARG", true);
        f.setArguments(data);
        return f;
    }
}
