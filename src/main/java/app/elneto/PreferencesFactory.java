/*
 * Dagger factory that builds Preferences from an injected Context provider.
 */
package app.elneto;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<Preferences>
{
	private final Provider<Context> contextProvider;

	public PreferencesFactory(Provider<Context> contextProvider)
	{
		this.contextProvider = contextProvider;
	}

	/**
	 * Constructs a new Preferences on each call, each opening the same named file.
	 */
	@Override
	public Preferences get()
	{
		return new Preferences(contextProvider.get());
	}

	public static PreferencesFactory create(Provider<Context> contextProvider)
	{
		return new PreferencesFactory(contextProvider);
	}
}
