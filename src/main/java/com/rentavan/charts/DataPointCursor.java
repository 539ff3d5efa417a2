package com.rentavan.charts;

import java.util.List;

/**
 * A class which acts as a cursor into an arbitrary array of Data objects.
 * It provides basic traversal over the underlying array and access to the
 * underlying objects.
 */
class DataPointCursor
{
    private List<? extends Data<?, ?>> dataValues;
    private InternalDataPoint[] points;

    int index = 0;
    private int count = 0;

    /**
     * Must be called before any other method. Traversal stops at the shorter of the list and the
     * point array.
     */
    void reset(List<? extends Data<?, ?>> dataValues, InternalDataPoint[] points)
    {
        this.dataValues = dataValues;
        this.points = points;
        index = 0;
        count = Math.min(dataValues.size(), points.length);
    }

    boolean hasCurrent()
    {
        // Also rejects a point whose dataIndex lies outside the list, so getCurrentData cannot
        // index past the list.
        return index < count && points[index].index < dataValues.size();
    }

    /**
     * Valid only while hasCurrent is true.
     */
    Data<?, ?> getCurrentData()
    {
        return dataValues.get(points[index].index);
    }

    InternalDataPoint getCurrentPoint()
    {
        return points[index];
    }

    int getCurrentDataIndex()
    {
        return points[index].index;
    }

    void advance()
    {
        ++index;
    }
}
