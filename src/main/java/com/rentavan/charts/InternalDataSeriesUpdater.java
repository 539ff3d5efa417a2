package com.rentavan.charts;

/**
 * Loads a series' data from its adapter into its points.
 */
interface InternalDataSeriesUpdater {

    /**
     * Runs before the data is loaded.
     */
    interface PreUpdateCallback {
        PreUpdateCallback NO_ACTION = new PreUpdateCallback() {
            @Override
            public void preAction(Series<?> series) {
            }
        };

        void preAction(Series<?> series);
    }

    /**
     * Runs after the data was loaded.
     */
    interface PostUpdateCallback {
        PostUpdateCallback NO_ACTION = new PostUpdateCallback() {
            @Override
            public void postAction(Series<?> series) {
            }
        };

        void postAction(Series<?> series);
    }

    void update(Series<?> series, PreUpdateCallback beforeUpdateCallback, PostUpdateCallback afterUpdateCallback);
}
