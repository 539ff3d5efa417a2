package com.rentavan.charts;

/**
 * How a series type lays out its points: as a line through them, or as bars or columns.
 */
enum SeriesLayout {
    LINE,
    BAR_COLUMN
}
