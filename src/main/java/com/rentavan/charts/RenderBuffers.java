/*
 * Keeps a float buffer and an int buffer, each in a ValueHolder with a changed flag, both starting
 * at the renderer's shared empty arrays.
 */
package com.rentavan.charts;

/**
 * @exclude
 *
 * A class to hold and return the current float and int render buffers.
 */
class RenderBuffers
{

    final ValueHolder<float[]> floatValues;
    final ValueHolder<int[]> intValues;

    RenderBuffers()
    {
        floatValues = new ValueHolder<float[]>(CartesianSeriesGLRenderer.EMPTY_FLOAT_ARRAY);
        intValues = new ValueHolder<int[]>(CartesianSeriesGLRenderer.EMPTY_INT_ARRAY);
    }

    /**
     * Creates fresh holders, then sets each value from FloatArrayHolder or IntArrayCopier applied
     * to the source's array. It keeps the source's changed flag so a pending change carries over.
     */
    RenderBuffers(RenderBuffers copyFrom)
    {
        floatValues = new ValueHolder<float[]>(CartesianSeriesGLRenderer.EMPTY_FLOAT_ARRAY);
        intValues = new ValueHolder<int[]>(CartesianSeriesGLRenderer.EMPTY_INT_ARRAY);
        floatValues.setValueAndChanged(new FloatArrayHolder(copyFrom.getFloatValues())
                .copyValues(CartesianSeriesGLRenderer.EMPTY_FLOAT_ARRAY),
                copyFrom.floatValues.changed);
        intValues.setValueAndChanged(new IntArrayCopier(copyFrom.getIntValues())
                .copyIfDifferent(CartesianSeriesGLRenderer.EMPTY_INT_ARRAY),
                copyFrom.intValues.changed);
    }

    float[] getFloatValues()
    {
        return floatValues.value;
    }

    int[] getIntValues()
    {
        return intValues.value;
    }
}
