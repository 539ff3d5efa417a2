package com.rentavan.charts;

/**
 * Stand-in for the GL views' render policy (when the GL thread draws a frame), part of the GL
 * rendering that is not in this source. The GL views here do no GL work, so the policy holds
 * nothing.
 */
class RenderPolicy {
}
