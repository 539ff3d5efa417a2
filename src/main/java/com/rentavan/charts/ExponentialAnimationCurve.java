package com.rentavan.charts;

/**
 * A simple curve representing exponential decay.
 */
class ExponentialAnimationCurve extends AnimationCurve
{
    private final static float percentage = 0.012f;
    /**
     * Chosen so that e^(-decayConstant) equals 0.012, which makes it about 4.42.
     */
    private final static float decayConstant = -(float)Math.log(percentage);
    private final float normalizer;

    ExponentialAnimationCurve()
    {
        // The curve's value at t = 1, used to scale the output so that progress 1 maps to exactly
        // 1.
        this.normalizer = computeCurve(1);
    }

    /**
     * Compute the value of the curve
     * @param t a percentage
     * @return the y value correspond with it's x value.
     */
    private float computeCurve(double t)
    {
        float a = decayConstant;
        return (1 - (float) Math.pow(Math.E, -t * a)) / a;
    }

    /**
     * @param frameDelta a percentage
     * @return the proportion of the of the change that should be applied at that point
     */
    @Override
    public float proportionAtProgress(float frameDelta)
    {
        float output = computeCurve(frameDelta);
        // Progress 0 gives 0 and progress 1 gives 1. Progress 0.5 gives about 0.90, so most of the
        // change happens early.
        return output / normalizer ;
    }

    @Deprecated
    @Override
    public float valueAtTime(float value)
    {
        // Same result as proportionAtProgress.
        return proportionAtProgress(value);
    }
}
