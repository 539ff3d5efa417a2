/*
 * Supplies two tab page types, each method returning a new fragment per call:
 * FondDetailPagesFragment as ChartTabs and IndexInstrumentsFragment as DepotTabs.
 */
package de.oblefen.ch.injection.module;

import app.market.tabs.FondDetailPagesFragment;
import app.market.tabs.IndexInstrumentsFragment;
import app.notifications.ChartTabs;
import app.notifications.DepotTabs;

import javax.inject.Singleton;

public class DataServiceModule {
	@Singleton
	ChartTabs provideDataService() {
		return new FondDetailPagesFragment();
	}

	@Singleton
	DepotTabs provideFeedService() {
		return new IndexInstrumentsFragment();
	}

}
