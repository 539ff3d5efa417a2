/*
 * Shows a fund's detail screen and refreshes its quote views. onCreate lets a lazily cached
 * FondNavigator act on the activity, inflates the detail layout and attaches the injected
 * SelnoLioViewModel, which the TalraRenActivity base obtains through getDetailPresenter. showQuote
 * writes one IQuoteInfo into whichever inherited quote views are present. The page limit,
 * FabBinder and menu data are looked up through ServiceLocator with the network component's
 * fund-tab entry.
 */
package de.oblefen.net.fond.ui.detail;

import android.animation.AnimatorSet;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.RxBus;
import app.core.DateFormatter;
import app.core.NumberFormatter;
import app.core.QuoteColorAnimator;
import app.core.ServiceLocator;
import app.instrument.TalraRenActivity;
import app.instrument.InstrumentPresenter;
import app.notifications.FabBinder;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.IQuoteInfo;

import app.injection.ActivityComponentImpl;
import app.di8.FondNavigator;

import selnolio.SelnoLioPagerAdapter;
import selnolio.SelnoLioViewModel;

import instrument.activity.InstrumentModule;

import javax.inject.Inject;

public class FondDetailActivity extends TalraRenActivity<Object> {

    @Inject
    SelnoLioViewModel presenter;

    DrawerLayout drawerLayout;

    @Override
    public void showQuote(final IQuoteInfo info, boolean animate) {
        // A null quote leaves every view unchanged.
        if (info == null) {
            return;
        }
        // The bid text, the color animation and the live chart point all depend on bidView, so
        // none of the three happen without it. When animate is false, only the text is updated.
        if (bidView != null) {
            bidView.setText(NumberFormatter.formatWithDigits(info.instrumentType(), info.bid()));
            if (animate) {
                // The animator may return null, in which case no animation is started.
                AnimatorSet animation = QuoteColorAnimator.createChangeAnimation(info, bidView);
                if (animation != null) {
                    animation.start();
                }
                if (chartMenuView != null) {
                    // Appends the current bid at the quote's raw timestamp to the chart, so the
                    // chart only grows on animated updates.
                    chartMenuView.appendLivePoint(info.bid(), info.quoteDateRaw());
                }
            }
        }
        // The percent and absolute change views are optional and are each updated independently of
        // bidView.
        if (changePercentView != null) {
            NumberFormatter.setPercentTextColored(changePercentView, info.instrumentType(), info.percent());
        }
        if (changeAbsoluteView != null) {
            NumberFormatter.setTextValue(changeAbsoluteView, info.instrumentType(), info.absolute());
        }
        // Called whether or not dateTimeView exists. The last flag is false only when the
        // instrument type is 5.
        DateFormatter.setQuoteValue(dateTimeView, info, Integer.MIN_VALUE, true, true, info.instrumentType() != 5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before presenter.attach below, which dereferences the @Inject presenter field.
        createNavigationConfig().showDetail(this);
        super.onCreate(savedInstanceState);
        // The layout is set before the drawer lookup so that findViewById can find it.
        setContentView(R.layout.activity_instrument_detail);

        drawerLayout = findViewById(R.id.drawer_layout);

        presenter.attach(this);
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new SelnoLioPagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        return ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getNetworkComponent().getFundTabs()).getPageLimit();
    }

    @Override
    protected InstrumentPresenter<Object> getDetailPresenter() {
        return presenter;
    }

    @Override
    protected FabBinder getChartPresenter() {
        return ServiceLocator.get(FabBinder.class, ApplicationBase.getInstance(this).getNetworkComponent().getFundTabs());
    }

    private FondNavigator component;

    @Override
    public FondNavigator createNavigationConfig() {
        // Built on the first call only, then cached in component, so onCreate and later callers
        // reuse the same instance.
        FondNavigator fondComponent = component;
        if (fondComponent == null) {
            fondComponent = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }
        component = fondComponent;
        return fondComponent;
    }

    @Inject
    protected void injectDataStore(RxBus dataStore) {
        this.actionDispatcher = dataStore;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getNetworkComponent().getFundTabs());
    }
}
