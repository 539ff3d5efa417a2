package com.rentavan.charts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a list of series per series type, so that each series has an index within its type.
 */
class SeriesIndexRegistry {

    /**
     * Keyed by exact runtime class, so a subclass gets its own list and its own indices.
     */
    Map<Class<? extends Series>, SeriesList> seriesListsByType = new HashMap<>();

    /**
     * Registers the given series, reusing a cleared slot if one exists, and returns its index.
     */
    int addAndGetIndex(Series<?> series) {
        Class<?> seriesClass = series.getClass();
        SeriesList seriesList;
        // Cleared slots are reused before the list grows. Starting from [A, B, C], removing B
        // leaves [A, null, C]; adding D then fills index 1, and C keeps index 2.
        if (seriesListsByType.containsKey(seriesClass)) {
            seriesList = seriesListsByType.get(seriesClass);
            if (seriesList.hasNullSlot()) {
                fillNullSlot(seriesList, series);
            } else {
                addTo(seriesList, series);
            }
        } else {
            seriesList = new SeriesList();
            // The cast holds because the key comes from getClass on a Series.
            seriesListsByType.put((Class<? extends Series>) seriesClass, seriesList);
            addTo(seriesList, series);
        }
        // Returns the index of the first equal entry.
        return indexIn(seriesList, series);
    }

    /**
     * If the given series is contained, it clears the entry.
     */
    void removeIfPresent(Series<?> series) {
        Class<?> seriesClass = series.getClass();

        if (seriesListsByType.containsKey(seriesClass)) {
            SeriesList seriesList = seriesListsByType.get(seriesClass);
            if (seriesList.contains(series)) {
                seriesList.clearEntry(series);
            }
        }
    }

    /**
     * Gets the index of {@param series}.
     * @return Index of {@param series} if contained; otherwise, -1.
     */
    int getIndex(Series<?> series) {
        Class<?> seriesClass = series.getClass();
        if (seriesListsByType.containsKey(seriesClass)) {
            SeriesList seriesList = seriesListsByType.get(seriesClass);
            return indexIn(seriesList, series);
        }
        // -1 is also returned for a known type whose list does not hold the series.
        return -1;
    }

    private void addTo(SeriesList seriesList, Series<?> series) {
        seriesList.add(series);
    }

    private void fillNullSlot(SeriesList seriesList, Series<?> series) {
        seriesList.replaceSeries(null, series);
    }

    private int indexIn(SeriesList seriesList, Series<?> series) {
        return seriesList.indexOf(series);
    }

    /**
     * A special {@link java.util.List} that can contain null Series, and can replace an occurrence
     * of a series with another.
     */
    static class SeriesList extends ArrayList<Series<?>> {
        private static final long serialVersionUID = -6971678076805971571L;

        void replaceSeries(Series<?> previous, Series<?> next) {
            // Only the first occurrence is replaced. Passing null as previous matches a cleared
            // slot.
            int index = indexOf(previous);
            if (index != -1) {
                // remove drops the first equal entry, which is at the index just found, so the
                // insert keeps every other index unchanged.
                remove(previous);
                add(index, next);
            }
        }

        void clearEntry(Series<?> series) {
            replaceSeries(series, null);
        }

        boolean hasNullSlot() {
            return indexOf(null) != -1;
        }
    }

}
