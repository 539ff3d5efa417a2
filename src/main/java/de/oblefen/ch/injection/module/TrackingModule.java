/*
 * Supplies two tab page types on each call: a new DerivativePagesFragment as ReportTabs and a new
 * GroupTabPage as NewsTabs.
 */
package de.oblefen.ch.injection.module;

import app.market.tabs.DerivativePagesFragment;
import app.market.tabs.GroupTabPage;
import app.notifications.NewsTabs;
import app.notifications.ReportTabs;

import javax.inject.Singleton;

public class TrackingModule {
	@Singleton
	ReportTabs provideCacheStore() {
		return new DerivativePagesFragment();
	}

	@Singleton
	NewsTabs provideSessionStore() {
		return new GroupTabPage();
	}

}
