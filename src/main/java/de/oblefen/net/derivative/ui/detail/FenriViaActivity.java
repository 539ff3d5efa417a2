/*
 * Detail screen for one instrument that adds an ask price and a currency label to the inherited
 * detail view. onCreate builds and caches a component, uses it to inject the presenter and event
 * bus, binds the views and then attaches the presenter. showInstrumentInfo passes the instrument's
 * base data to setAsk and setCurrencyText. The chart page limit, the chart FAB binder and the menu
 * tab host are all looked up in the service locator under the same analysis-tabs key, so all three
 * describe one tab set.
 */
package de.oblefen.net.derivative.ui.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.NumberFormatter;
import app.core.RxBus;
import app.core.ServiceLocator;
import fenrivia.FenriViaPagerAdapter;
import fenrivia.FenriViaPresenter;
import app.injection.ActivityComponentImpl;
import app.di.DerivativeComponent;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.derivative.R;
import app.notifications.FabBinder;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import app.instrument.TalraRenActivity;
import app.instrument.InstrumentPresenter;
import instrument.activity.InstrumentModule;
import app.paging.TabPagerAdapter;

import javax.inject.Inject;

public class FenriViaActivity extends TalraRenActivity<Object> {

    @Inject
    FenriViaPresenter presenter;
    private DerivativeComponent component;

    DrawerLayout drawerLayout;

    TextView currencyText;

    TextView askText;

    TextView currency2Text;

    /**
     * Writes the same currency into both labels, so both views must already have been bound in
     * onCreate.
     */
    public void setCurrencyText(String currency) {
        currencyText.setText(currency);
        currency2Text.setText(currency);
    }

    @Override
    public void showInstrumentInfo(Instrument instrument) {
        // A null instrument is ignored entirely, and the base class is not told about it either.
        if (instrument == null) {
            return;
        }
        super.showInstrumentInfo(instrument);

        BaseData baseData = instrument.baseData();

        if (baseData != null) {
            double ask = baseData.ask();
            String currency = baseData.currency();

            // The labels change only when there is something to show. With ask 0 and currency
            // "EUR" both labels update and the ask shows 0. With ask 0 and an empty or null
            // currency, the previous text stays.
            if (ask != 0 || !TextUtils.isEmpty(currency)) {
                setAsk(ask);
                setCurrencyText(currency);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter and the action dispatcher are set
        // before the base class's onCreate runs.
        createNavigationConfig().injectDetailActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_derivative_instrument_detail);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        currencyText = (TextView) findViewById(R.id.instrument_currency);
        askText = (TextView) findViewById(R.id.instrument_ask);
        currency2Text = (TextView) findViewById(R.id.instrument_currency2);
        // The presenter is attached only after every view is bound, so any callback into setAsk or
        // setCurrencyText finds non-null views.
        presenter.attach(this);
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new FenriViaPagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        LimitedTabPager limitedTabPager = ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getNavigationComponent().getAnalysisTabs());
        return limitedTabPager.getPageLimit();
    }

    @Override
    protected InstrumentPresenter<Object> getDetailPresenter() {
        return presenter;
    }

    @Override
    protected FabBinder getChartPresenter() {
        return ServiceLocator.get(FabBinder.class, ApplicationBase.getInstance(this).getNavigationComponent().getAnalysisTabs());
    }

    @Override
    public DerivativeComponent createNavigationConfig(){
        // The component is built on the first call and cached. Later calls reuse it, along with
        // its InstrumentModule bound to this activity.
        if (component == null) {
            component = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }
        return component;
    }

    /**
     * The value is formatted to two decimals by NumberFormatter before it is shown.
     */
    public void setAsk(double a) {
        NumberFormatter.setTextTwoDecimals(askText, a);
    }

    @Inject
    protected void injectDependency(RxBus rxBus) {
        // Called through the injector, and stores the bus in the inherited actionDispatcher field.
        this.actionDispatcher = rxBus;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getNavigationComponent().getAnalysisTabs());
    }
}
