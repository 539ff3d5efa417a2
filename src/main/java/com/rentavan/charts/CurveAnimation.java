/*
 * Derives three animated values (start, end and position) from one shared progress. Each value is
 * shaped by its own curve and then mapped through the evaluator built with bounds 0 and 1. The
 * fields start as flat curves, and each setter swaps a null argument for a new flat curve, so
 * every getter always has a curve to sample.
 */
package com.rentavan.charts;

class CurveAnimation extends Animation<Float> {

    private AnimationCurve startCurve = new FlatAnimationCurve();
    private AnimationCurve endCurve = new FlatAnimationCurve();
    private AnimationCurve positionCurve = new FlatAnimationCurve();

    public CurveAnimation() {
        super(new FlatAnimationCurve(), new FloatEvaluator(0f, 1f));
    }

    void setStartCurve(AnimationCurve startCurve) {
        if (startCurve == null) {
            this.startCurve = new FlatAnimationCurve();
        } else {
            this.startCurve = startCurve;
        }
    }

    void setEndCurve(AnimationCurve endCurve) {
        if (endCurve == null) {
            this.endCurve = new FlatAnimationCurve();
        } else {
            this.endCurve = endCurve;
        }
    }

    void setPositionCurve(AnimationCurve positionCurve) {
        if (positionCurve == null) {
            this.positionCurve = new FlatAnimationCurve();
        } else {
            this.positionCurve = positionCurve;
        }
    }

    float getStartValue() {
        float min = startCurve.proportionAtProgress(getProgress());
        return evaluator.evaluate(min).floatValue();
    }

    float getEndValue() {
        // The end value runs in reverse. The end curve is sampled at 1 minus progress, and the
        // result is subtracted from 1, so at progress 1 the curve is read at 0.
        float proportion = 1 - getProgress();
        float max = endCurve.proportionAtProgress(proportion);
        return 1f - evaluator.evaluate(max).floatValue();
    }

    double getPositionValue() {
        float ratio = positionCurve.proportionAtProgress(getProgress());
        // Computed at float precision and then widened to the double return type.
        return evaluator.evaluate(ratio).floatValue();
    }
}
