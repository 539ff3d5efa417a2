/*
 * Dagger factory that builds a DatabaseHelper from an injected Context provider.
 */
package app.elneto;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseHelperFactory implements Factory<DatabaseHelper>
{
	private final Provider<Context> contextProvider;

	public DatabaseHelperFactory(Provider<Context> contextProvider)
	{
		this.contextProvider = contextProvider;
	}

	/**
	 * Constructs a new helper on every call, reading the Context from the provider at that moment.
	 */
	@Override
	public DatabaseHelper get()
	{
		return new DatabaseHelper(contextProvider.get());
	}

	public static DatabaseHelperFactory create(Provider<Context> contextProvider)
	{
		return new DatabaseHelperFactory(contextProvider);
	}
}
