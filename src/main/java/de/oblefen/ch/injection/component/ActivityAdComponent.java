/*
 * Holds one ActivityAdFactory given to the builder and passes it to AdListProvider.provideAdList
 * whenever the list of lifecycle behaviors is asked for. The builder must receive the factory
 * before build() is called, or build() fails.
 */
package de.oblefen.ch.injection.component;

import app.behavior.LifecycleBehavior;
import app.injection.ItemListProvider;
import dagger.internal.Preconditions;
import de.oblefen.ch.injection.module.ActivityAdFactory;
import de.oblefen.ch.injection.module.AdListProvider;

import java.util.List;

/**
 * Built per activity; each getItems() call asks the ActivityAdFactory for a new list.
 */
public final class ActivityAdComponent implements ItemListProvider {
    /**
     * Set once in the constructor from the builder; by then build() has checked that it is not
     * null.
     */
    private final ActivityAdFactory activityAdFactory;

    private ActivityAdComponent(Builder builder) {
        this.activityAdFactory = builder.activityAdFactory;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public List<LifecycleBehavior> getItems() {
        return AdListProvider.provideAdList(activityAdFactory);
    }

    public static final class Builder {
        private ActivityAdFactory activityAdFactory;

        private Builder() {}

        public Builder activityAdFactory(ActivityAdFactory activityAdFactory) {
            // Rejects null at once with a NullPointerException, so a bad argument fails here
            // rather than later at build().
            this.activityAdFactory = Preconditions.checkNotNull(activityAdFactory);
            return this;
        }

        public ItemListProvider build() {
            Preconditions.checkBuilderRequirement(activityAdFactory, ActivityAdFactory.class);
            return new ActivityAdComponent(this);
        }
    }
}
