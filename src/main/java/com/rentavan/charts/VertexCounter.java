/*
 * Running totals of vertices and indices. The constructor and reset zero both, and the add methods
 * accumulate counts.
 */
package com.rentavan.charts;

class VertexCounter
{
    int vertexCount;
    int indexCount;

    VertexCounter()
    {
        reset();
    }

    void reset()
    {
        vertexCount = 0;
        indexCount = 0;
    }

    void addVertices(int count)
    {
        vertexCount += count;
    }

    void addIndices(int count)
    {
        indexCount += count;
    }
}
