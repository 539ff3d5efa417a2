/*
 * Dagger factory for CompositeTracker. Each get() pulls the current tracker set and preferences
 * from their providers and constructs a new instance, so both are resolved at get() time, not when
 * the factory is built. create() is the static entry point that wraps the two providers.
 */
package de.oblefen.net.common.util.tracking;

import app.elneto.Preferences;

import dagger.internal.Factory;
import java.util.Set;

import javax.inject.Provider;

public final class CompositeTrackerFactory implements Factory<CompositeTracker> {

    private final Provider<Set<Tracker>> trackersProvider;

    private final Provider<Preferences> prefsProvider;

    public CompositeTrackerFactory(
            Provider<Set<Tracker>> trackersProvider,
            Provider<Preferences> prefsProvider) {


        this.trackersProvider = trackersProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public CompositeTracker get() {
        return new CompositeTracker(
                trackersProvider.get(),
                prefsProvider.get());
    }

    public static CompositeTrackerFactory create(Provider<Set<Tracker>> trackersProvider,
                                                 Provider<Preferences> prefsProvider) {
        return new CompositeTrackerFactory(trackersProvider, prefsProvider);
    }
}
