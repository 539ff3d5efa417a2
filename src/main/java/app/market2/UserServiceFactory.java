/*
 * Dagger factory for RealtimeQuoteManager. Each get() resolves the repository and socket-receiver
 * providers and constructs a new manager from them.
 */
package app.market2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserServiceFactory implements Factory<RealtimeQuoteManager> {
	private final Provider<app.market2.MarketRepository> authProvider;
	
	private final Provider<app.core.RealtimeSocketReceiver> storeProvider;
	
	public UserServiceFactory(Provider<app.market2.MarketRepository> authProvider, Provider<app.core.RealtimeSocketReceiver> storeProvider) {
		this.authProvider = authProvider;
		this.storeProvider = storeProvider;
	}
	
	public static UserServiceFactory create(Provider<app.market2.MarketRepository> authProvider,
	Provider<app.core.RealtimeSocketReceiver> storeProvider) {
		return new UserServiceFactory(authProvider, storeProvider);
	}
	
	@Override
	public RealtimeQuoteManager get() {
		// The providers are resolved on each call, not at construction.
		return new RealtimeQuoteManager(authProvider.get(), storeProvider.get());
	}
}
