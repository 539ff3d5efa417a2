/*
 * Holds one RecyclerAdFactory from the builder. It passes that factory to AdCacheProvider for the
 * disposable container and to NewsAdListProvider for the list of view-holder binders. The builder
 * must be given the factory before build() is called.
 */
package de.oblefen.ch.injection.component;

import app.injection.InstrumentListProvider;
import dagger.internal.Preconditions;
import de.oblefen.ch.injection.module.AdCacheProvider;
import de.oblefen.ch.injection.module.NewsAdListProvider;
import de.oblefen.ch.injection.module.RecyclerAdFactory;
import io.reactivex.disposables.CompositeDisposable;
import ui.listeners.ViewHolderBinder;

import java.util.List;

/**
 * Built per list; both getters ask the RecyclerAdFactory on each call.
 */
public final class RecyclerAdComponent implements InstrumentListProvider {
    /**
     * Final and set once; build() has already checked that it is not null.
     */
    private final RecyclerAdFactory recyclerAdFactory;

    private RecyclerAdComponent(Builder builder) {
        this.recyclerAdFactory = builder.recyclerAdFactory;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CompositeDisposable getInstrumentSubject() {
        return AdCacheProvider.provideAdCache(recyclerAdFactory);
    }

    @Override
    public List<ViewHolderBinder> getInstrumentItems() {
        return NewsAdListProvider.provideNewsAdList(recyclerAdFactory);
    }

    public static final class Builder {
        private RecyclerAdFactory recyclerAdFactory;

        private Builder() {}

        public Builder recyclerAdFactory(RecyclerAdFactory recyclerAdFactory) {
            // Fails at once with a NullPointerException on null input.
            this.recyclerAdFactory = Preconditions.checkNotNull(recyclerAdFactory);
            return this;
        }

        public InstrumentListProvider build() {
            // Throws if recyclerAdFactory(...) was never called, and the setter rejects null, so a
            // built component never holds a null factory.
            Preconditions.checkBuilderRequirement(recyclerAdFactory, RecyclerAdFactory.class);
            return new RecyclerAdComponent(this);
        }
    }
}
