/*
 * Dagger factory for UserSessionManager. It holds providers for the repository, user manager,
 * preferences and limits manager. Each get() resolves all four and constructs a new manager, which
 * runs the constructor's version check and may reset both login thresholds.
 */
package app.market2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserSessionManagerFactory implements Factory<UserSessionManager> {
	private final Provider<app.market2.MarketRepository> apiProvider;
	
	private final Provider<app.elneto.UserManager> prefsProvider;
	
	private final Provider<app.elneto.Preferences> userStoreProvider;
	
	private final Provider<app.limits.LimitsManager> accountTrackerProvider;
	
	public UserSessionManagerFactory(Provider<app.market2.MarketRepository> apiProvider, Provider<app.elneto.UserManager> prefsProvider,
			Provider<app.elneto.Preferences> userStoreProvider, Provider<app.limits.LimitsManager> accountTrackerProvider) {
		this.apiProvider = apiProvider;
		this.prefsProvider = prefsProvider;
		this.userStoreProvider = userStoreProvider;
		this.accountTrackerProvider = accountTrackerProvider;
	}
	
	@Override
	public UserSessionManager get() {
		// The providers are resolved at call time, in the order the constructor expects:
		// repository, user manager, preferences, then limits manager.
		return new UserSessionManager(apiProvider.get(), prefsProvider.get(), userStoreProvider.get(), accountTrackerProvider.get());
	}
	
	public static UserSessionManagerFactory create(Provider<app.market2.MarketRepository> apiProvider, Provider<app.elneto.UserManager> prefsProvider,
			Provider<app.elneto.Preferences> userStoreProvider, Provider<app.limits.LimitsManager> accountTrackerProvider) {
		return new UserSessionManagerFactory(apiProvider, prefsProvider, userStoreProvider, accountTrackerProvider);
	}
}
