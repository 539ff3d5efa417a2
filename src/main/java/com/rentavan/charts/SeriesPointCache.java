package com.rentavan.charts;

import java.util.List;

/**
 * Keeps three arrays: current, a saved backup and visible. Each is reallocated only when its
 * length must change, and the old contents are dropped.
 */
class SeriesPointCache {

    private final IndexSelectionModel selection;

    NumberRange xRange = new NumberRange();
    NumberRange yRange = new NumberRange();

    InternalDataPoint[] visiblePoints = new InternalDataPoint[]{};
    /** The points that get markers: the loaded points, or their stacked positions. */
    InternalDataPoint[] displayPoints = new InternalDataPoint[]{};

    private InternalDataPoint[] currentPoints = new InternalDataPoint[]{};
    private InternalDataPoint[] savedPoints = new InternalDataPoint[]{};

    SeriesPointCache(IndexSelectionModel selection) {
        this.selection = selection;
    }

    void resetRanges() {
        xRange.reset();
        yRange.reset();
    }

    void updatePoints(List<InternalDataPoint> points) {
        assignPoints(points);
        backupPoints();
    }

    private void assignPoints(List<InternalDataPoint> points) {
        ensureCurrentCapacity(points.size());
        // The array already has exactly the list's size, so toArray fills it in place and returns
        // the same object.
        currentPoints = points.toArray(currentPoints);
    }

    private void backupPoints() {
        // Shallow backup: point objects are shared, so mutating a current point also changes the
        // saved one.
        ensureBackupCapacity(currentPoints.length);
        System.arraycopy(currentPoints, 0, savedPoints, 0, currentPoints.length);
    }

    void ensureVisibleCapacity(int requiredCapacity) {
        // Contents are discarded on resize, so callers must refill every slot.
        if (visiblePoints == null || visiblePoints.length != requiredCapacity) {
            visiblePoints = new InternalDataPoint[requiredCapacity];
        }
    }

    /**
     * Ensures that the {@link #currentPoints} is an array of the given length,
     * but does not copy contents !
     */
    private void ensureCurrentCapacity(int len) {
        if (currentPoints == null || currentPoints.length != len) {
            currentPoints = new InternalDataPoint[len];
        }
    }

    /**
     * Ensures that the {@link #savedPoints} is an array of the given length,
     * but does not copy contents !
     */
    private void ensureBackupCapacity(int len) {
        if (savedPoints == null || savedPoints.length != len) {
            savedPoints = new InternalDataPoint[len];
        }
    }

    InternalDataPoint[] getCurrentPoints() {
        return currentPoints;
    }

    void resetSelection() {
        selection.reset();
    }

    boolean isPointSelected(int index) {
        return selection.isSelectedAt(index);
    }

    void setPointSelected(boolean selected, int index) {
        selection.setSelectedAt(selected, index);
    }

    void restorePoints() {
        if (savedPoints != null) {
            // Reverts current to the last updatePoints, undoing any setPoints made since.
            ensureCurrentCapacity(savedPoints.length);
            System.arraycopy(savedPoints, 0, currentPoints, 0, savedPoints.length);
        }
    }

    /**
     * Sets the points to the provided list; does not make a backup of these points
     */
    void setPoints(List<InternalDataPoint> points) {
        assignPoints(points);
    }


    /**
     * Makes the points that get markers the loaded points again.
     */
    void syncChanges() {
        displayPoints = visiblePoints;
    }

    /**
     * Makes the points that get markers the points at their stacked positions.
     */
    void setStackedPoints(List<InternalDataPoint> stackedPoints) {
        displayPoints = stackedPoints.toArray(new InternalDataPoint[stackedPoints.size()]);
    }
}
