/*
 * Base for tabbed news screens: a ViewPager of pages from createPagerAdapter, a TabLayout bound to
 * it and a chip row of sub menus for the current page. The starting tab comes from the intent's
 * instrument type, mapped to a position by getTabSortOrder, or from saved state, and selectTab
 * rebuilds the chips whenever the page changes. Chip clicks remember the selected chip for each
 * tab and post the chip's tag, parsed into a StringPair, on the action dispatcher. The
 * RealtimeQuoteManager is connected in onResume, disconnected in onPause and disposed in
 * onDestroy.
 */
package app.navigation3;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.ui.ChipMenuView;

import app.base.BaseActivity2;
import app.fragment.factory.Refreshable;
import app.core.ChipFactory;
import app.core.ServiceLocator;
import app.core.SnackbarUtils;
import app.holder.StringPair;
import app.market2.RealtimeQuoteManager;
import app.paging.TabPagerAdapter;
import timber.log.Timber;
import ui.widgets.ChipView;
import ui.widgets.ChipViewFactory;

public abstract class TabbedNewsActivity extends BaseActivity2 implements View.OnClickListener {

    /**
     * One key with two meanings: in the intent it holds an instrument type, in saved state a tab
     * position.
     */
    private static final String NEWS_INFO_INSTRUMENT_TYPE_PARAMETER =
            "NewsPagerItemFragment.NEWS_INFO_INSTRUMENT_TYPE_KEY";
    @Nullable
    protected ChipMenuView chipMenu;
    @Nullable
    protected TabPagerAdapter pagerAdapter;
    @Nullable
    protected ViewPager viewPager;
    @Nullable
    protected TabLayout tabLayout;
    @Nullable
    protected RealtimeQuoteManager realtimeQuoteManager;

    /**
     * Holds the pager position of the current tab; selectTab and onPostCreate set it, and
     * onSaveInstanceState stores it.
     */
    private int currentTabType;
    /**
     * Selected chip index for each tab position; a tab with nothing stored reads as 0 from
     * SparseIntArray.get, so its first chip is selected.
     */
    private SparseIntArray submenuPositions = new SparseIntArray();

    // Maps an instrument type to the position of its tab
    private int getTabSortOrder(int type) {
        // Types 1 to 9 each read their own integer resource; any other value, such as the intent
        // default 0, gives position 0.
        switch (type) {
            case 1:
                return this.getResources().getInteger(R
                        .integer.activity_news_overview_tab_share_resort);
            case 2:
                return this.getResources().getInteger(R
                        .integer.activity_news_overview_tab_index_resort);
            case 3:
                return this.getResources().getInteger(R
                        .integer.activity_news_overview_tab_commodities_resort);
            case 4:
                return this.getResources().getInteger(R
                        .integer.activity_news_overview_tab_fx_resort);
            case 5:
                return this.getResources().getInteger(R
                        .integer.activity_news_overview_tab_fond_resort);
            case 6:
                return this.getResources().getInteger(R
                        .integer.activity_news_overview_tab_etf_resort);
            case 7:
                return this.getResources().getInteger(R
                        .integer.activity_news_overview_tab_derivative_resort);
            case 8:
                return this.getResources().getInteger(R
                        .integer.activity_news_overview_tab_bond_resort);
            case 9:
                return this.getResources().getInteger(R
                        .integer.activity_news_overview_tab_rates_resort);
            default :
                return 0;
        }
    }

    /**
     * Chips are rebuilt only if the page at this position is a ChipViewFactory; otherwise the row
     * stays empty. The factory gets this activity as click listener and the remembered chip index,
     * so returning to a tab after picking its third chip passes 2.
     */
    protected void selectTab(final int position) {
        this.currentTabType = position;

        if (this.chipMenu != null && this.pagerAdapter != null) {
            this.chipMenu.clearChips();

            ChipViewFactory factory =
                    ServiceLocator.safeCast(ChipViewFactory.class, this.pagerAdapter.getItem(position));

            if (factory != null) {
                ChipView[] chips =
                        factory.createChips(this, this, submenuPositions.get(position));
                if (chips != null) {
                    this.chipMenu.setChips(chips);
                }
            }
        }
    }

    protected void setupViewPager() {
        this.pagerAdapter = this.createPagerAdapter();

        if (this.viewPager != null && this.pagerAdapter != null) {

            this.viewPager.setAdapter(this.pagerAdapter);

            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(final int position) {
                    // A page change refreshes the menu, rebuilds the chips for the new tab and
                    // lets a Refreshable page reload through refresh2.
                    getPresenter().refreshMenu();

                    selectTab(position);

                    final Object currentItem = pagerAdapter.getCurrentItem();

                    if (currentItem instanceof Refreshable) {
                        ((Refreshable) currentItem).refresh2();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // On tablets pull-to-refresh is enabled only while the pager is idle and is
                    // switched off during any drag or settle.
                    if (swipeRefreshLayout != null && isTablet) {
                        if (state == ViewPager.SCROLL_STATE_IDLE) {
                            swipeRefreshLayout.setEnabled(true);
                        } else {
                            swipeRefreshLayout.setEnabled(false);
                        }
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });

            if (this.tabLayout != null) {
                this.tabLayout.setupWithViewPager(this.viewPager);
            }

            // Position 0 is already current on a fresh pager, so no page-selected event fires for
            // it; selectTab is therefore called directly with the pager's actual position.
            this.viewPager.setCurrentItem(currentTabType);

            this.selectTab(this.viewPager.getCurrentItem());
        }
    }

    protected abstract TabPagerAdapter createPagerAdapter();

    @Override
    public void refresh() {

        // Anchored to the pager; reports a failed load rather than reloading.
        SnackbarUtils.showSnackbar(this, this.viewPager, R.string.loading_failed, 0);
    }

    /**
     * Implementation of {@link View.OnClickListener}
     */
    @Override
    public void onClick(final View view) {

        // Only clicks where the view resolves to a ChipView are acted on.
        final ChipView subMenuChip = ServiceLocator.safeCast(ChipView.class, view);

        if (subMenuChip != null) {

            this.getPresenter().refreshMenu();
            subMenuChip.select();
            // The chip's position is stored for the current tab so that selectTab restores it when
            // the user returns.
            submenuPositions.put(currentTabType, chipMenu.getSelectedPosition());

            if (this.actionDispatcher != null) {
                // The view tag has to parse as a StringPair; a malformed tag is logged instead of
                // posted.
                final StringPair pair = ChipFactory.parsePair(view.getTag().toString());
                if (pair != null) {
                    this.actionDispatcher.post(pair);
                } else {
                    Timber.w("Malformed tag for SubMenu entry: %s", view.getTag());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched once for each activity; onResume connects it and onPause disconnects it.
        this.realtimeQuoteManager = ApplicationBase.getInstance(this).getAppComponent().getInstrumentService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (this.chipMenu != null) {
            this.chipMenu.setScrollStateChangedListener(null);
        }

        if (this.realtimeQuoteManager != null) {
            this.realtimeQuoteManager.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.realtimeQuoteManager.disconnect();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        this.viewPager = findViewById(R.id.main_pager);
        this.tabLayout = findViewById(R.id.tabs);
        this.chipMenu = findViewById(R.id.submenu);

        /*
         * Search for instrument type. Obtain in either case a suitable initial
         * value so that it is automatically be selected as active tab within setupViewPager.
         */
        final Intent intent = this.getIntent();
        // For example, an intent type of 3 selects the position stored in the commodities
        // resource. Saved state wins whenever its value differs, so a recreated activity returns
        // to the tab the user left.
        if (intent != null) {
            this.currentTabType = this.getTabSortOrder(
                    intent.getIntExtra(NEWS_INFO_INSTRUMENT_TYPE_PARAMETER, 0));
            if (savedInstanceState != null) {
                final int instrumentType =
                        savedInstanceState.getInt(NEWS_INFO_INSTRUMENT_TYPE_PARAMETER);
                if (instrumentType != this.currentTabType) {
                    this.currentTabType = instrumentType;
                }
            }
        }

        // Runs after the views and currentTabType are ready, since setupViewPager selects that
        // position.
        this.setupViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.realtimeQuoteManager.connect();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            outState.putInt(NEWS_INFO_INSTRUMENT_TYPE_PARAMETER, this.currentTabType);
        }
    }

}
