/*
 * CONSTANT ignores the mark and always returns ZERO. START_SELECTED returns HALF when the mark is
 * null and EVALUATED otherwise. END_SELECTED returns RAW_END when the mark is null and EVALUATED
 * otherwise. Only whether the mark is null matters; its value is never read.
 */
package com.rentavan.charts;

/**
 * Chooses the ScalarSource to use depending on whether a mark is given.
 */
interface ScalarSourceProvider {
    ScalarSourceProvider CONSTANT = new ScalarSourceProvider() {
        @Override
        public ScalarSource select(Float mark) {
            return ScalarSource.ZERO;
        }
    };
    ScalarSourceProvider START_SELECTED = new ScalarSourceProvider() {
        @Override
        public ScalarSource select(Float mark) {
            return (mark == null) ? ScalarSource.HALF : ScalarSource.EVALUATED;
        }
    };
    ScalarSourceProvider END_SELECTED = new ScalarSourceProvider() {
        @Override
        public ScalarSource select(Float mark) {
            return (mark == null) ? ScalarSource.RAW_END : ScalarSource.EVALUATED;
        }
    };

    ScalarSource select(Float mark);
}
