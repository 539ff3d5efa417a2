/*
 * Supplies two tab page types on each call: a new TalraRenPage as FundTabs and a new
 * FundsPeriodPage as StockTabs.
 */
package de.oblefen.ch.injection.module;

import app.market.tabs.TalraRenPage;
import app.market.tabs.FundsPeriodPage;
import app.notifications.FundTabs;
import app.notifications.StockTabs;

import javax.inject.Singleton;

public class SyncModule {
	@Singleton
	FundTabs provideSyncEngine() {
		return new TalraRenPage();
	}

	@Singleton
	StockTabs provideAuthStore() {
		return new FundsPeriodPage();
	}

}
