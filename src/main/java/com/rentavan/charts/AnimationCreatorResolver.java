package com.rentavan.charts;

/**
 * Resolves the SeriesAnimationCreator for individual series. Provides the default SeriesAnimationCreator
 * for the series type when no creator is set, otherwise the set instance.
 */
@SuppressWarnings("unchecked")
class AnimationCreatorResolver {
    /**
     * Creator which returns null animations. Marks that the default creator for the series type is used.
     */
    static final SeriesAnimationCreator<Object, Object> NO_CREATOR = new SeriesAnimationCreator<Object, Object>() {
        @Override
        public Animation<Object> createEntryAnimation(Series<?> series) {
            return null;
        }

        @Override
        public Animation<Object> createExitAnimation(Series<?> series) {
            return null;
        }
    };

    private final SeriesAnimationCreator<?, ?> creator;

    AnimationCreatorResolver(SeriesAnimationCreator<?, ?> creator) {
        this.creator = creator;
    }

    SeriesAnimationCreator<?, ?> resolveCreator(Series<?> series) {
        // Compared by identity, so only the NO_CREATOR instance itself selects the default, which
        // is looked up from the series' runtime class.
        return creator == NO_CREATOR ? DefaultSeriesAnimationCreatorFactory.newDefaultSeriesAnimationCreator(series.getClass()) : creator;
    }
}
