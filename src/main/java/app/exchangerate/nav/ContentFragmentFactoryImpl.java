/*
 * Builds the fragments for exchange-rate screens: a tagged news list, a vertical facts table and
 * an overview header table. Each method creates a fresh fragment and attaches an argument bundle
 * from FragmentFactory's static helpers, so the config id always sits under the same key.
 */
package app.exchangerate.nav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.oblefen.net.common.ui.factstable.VerticalTableFragment;
import app.fragment.factory.ContentFragmentFactory;
import app.fragment.factory.FragmentFactory;
import app.news2.InstrumentNewsListFragment;
import ui.exchangerate.ExchangeRateOverviewFragment;

public class ContentFragmentFactoryImpl implements ContentFragmentFactory {

  @Override
  public Fragment createContent(CharSequence baseConfigId, int newsTag) {
    Fragment frag = new InstrumentNewsListFragment();
    frag.setArguments(FragmentFactory.bundleWithNewsTag(baseConfigId, newsTag));
    return frag;
  }

  @Override
  public Fragment createTable(CharSequence baseConfigId) {
    Fragment frag = new VerticalTableFragment();
    frag.setArguments(FragmentFactory.bundleWithId(baseConfigId));
    return frag;
  }

  @Override
  public Fragment createHeaderTable(CharSequence baseConfigId, boolean divider) {
    Fragment frag = new ExchangeRateOverviewFragment();
    Bundle bundle = FragmentFactory.bundleWithId(baseConfigId);
    // The boolean passed in as divider is stored under the header key, so the receiving fragment
    // finds it under that name only.
    bundle.putBoolean("WITH_HEADER_BUNDLE_ARGS_KEY", divider);
    frag.setArguments(bundle);
    return frag;
  }
}
