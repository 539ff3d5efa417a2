package com.rentavan.charts;

import java.util.HashMap;
import java.util.Map;

/**
 * @exclude
 * A set of marked objects, backed by a {@link HashMap}.
 *
 */
class MarkerSet
{
    private static final Object MARKER = new Object();

    private final Map<Object, Object> marks = new HashMap<Object, Object>();

    /**
     * Membership is tested against the shared marker. Adding twice is harmless, and a null key is
     * accepted.
     */
    boolean contains(Object o)
    {
        return marks.get(o) == MARKER;
    }

    void add(Object o)
    {
        marks.put(o, MARKER);
    }

    void remove(Object o)
    {
        marks.remove(o);
    }
}
