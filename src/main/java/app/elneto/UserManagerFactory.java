/*
 * Dagger factory that builds a UserManager from an injected Preferences provider.
 */
package app.elneto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManagerFactory implements Factory<UserManager>
{
	private final Provider<Preferences> preferencesProvider;

	public UserManagerFactory(Provider<Preferences> preferencesProvider)
	{
		this.preferencesProvider = preferencesProvider;
	}

	/**
	 * Constructs a new UserManager on each call with the Preferences the provider returns then.
	 */
	@Override
	public UserManager get()
	{
		return new UserManager(preferencesProvider.get());
	}

	public static UserManagerFactory create(Provider<Preferences> preferencesProvider)
	{
		return new UserManagerFactory(preferencesProvider);
	}
}
