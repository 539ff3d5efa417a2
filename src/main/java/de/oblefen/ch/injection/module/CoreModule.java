/*
 * Creates the commodity tab fragments: CommodityDetailPagesFragment as AnalysisTabs and
 * CommodityInstrumentsFragment as CommodityTabs.
 */
package de.oblefen.ch.injection.module;

import javax.inject.Singleton;

import app.market.tabs.CommodityDetailPagesFragment;
import app.market.tabs.CommodityInstrumentsFragment;
import app.notifications.AnalysisTabs;
import app.notifications.CommodityTabs;

public class CoreModule {
    @Singleton
    AnalysisTabs provideAnalysisTabs() {
        // Each call returns a newly constructed fragment, and the method itself holds no instance.
        return new CommodityDetailPagesFragment();
    }

    @Singleton
    CommodityTabs provideCommodityTabs() {
        return new CommodityInstrumentsFragment();
    }
}
