package com.rentavan.charts;

/**
 * Handed to the GL drawer at the end of each frame for the animations it runs itself. Series
 * animations run through {@link AnimationRunner} on the UI thread instead.
 */
class AnimationManager {
}
