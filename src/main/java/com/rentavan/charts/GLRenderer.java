package com.rentavan.charts;


/**
 * A single renderer type that works with both GL surface views and GL texture views.
 */
interface GLRenderer extends GLSurfaceView.Renderer, GLTextureView.Renderer {
}
