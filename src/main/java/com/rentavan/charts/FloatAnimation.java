/*
 * Animation of Float values; hands the curve, then the evaluator, to Animation's constructor.
 */
package com.rentavan.charts;

class FloatAnimation extends Animation<Float> {
    public FloatAnimation(Evaluator<Float> storage, AnimationCurve animationCurve) {
        super(animationCurve, storage);
    }
}
