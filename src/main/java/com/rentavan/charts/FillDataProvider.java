package com.rentavan.charts;

/**
 * Supplies the element count, float values and index array for a fill from render buffers.
 * GRADIENT_DATA passes the buffer contents through. FLAT_DATA reports a count of zero and returns
 * shared empty arrays, so a flat fill takes no per-vertex data from the buffers.
 */
interface FillDataProvider {

    int getCount(RenderBuffers renderBuffers);

    float[] getValues(RenderBuffers renderBuffers);

    int[] getIndices(RenderBuffers renderBuffers);

    FillDataProvider GRADIENT_DATA = new FillDataProvider() {
        @Override
        public int getCount(RenderBuffers renderBuffers) {
            // The count is the length of the float array, so it counts floats rather than indices.
            return renderBuffers.getFloatValues().length;
        }

        @Override
        public float[] getValues(RenderBuffers renderBuffers) {
            return renderBuffers.getFloatValues();
        }

        @Override
        public int[] getIndices(RenderBuffers renderBuffers) {
            return renderBuffers.getIntValues();
        }
    };

    FillDataProvider FLAT_DATA = new FillDataProvider() {
        @Override
        public int getCount(RenderBuffers renderBuffers) {
            return 0;
        }

        @Override
        public float[] getValues(RenderBuffers renderBuffers) {
            return CartesianSeriesGLRenderer.EMPTY_FLOAT_ARRAY;
        }

        @Override
        public int[] getIndices(RenderBuffers renderBuffers) {
            return CartesianSeriesGLRenderer.EMPTY_INT_ARRAY;
        }
    };

}
