package com.rentavan.charts;

/**
 * The animations a series runs when it is shown, hidden or selected.
 */
final class SeriesAnimation {

    private SeriesAnimation() {
    }

    /**
     * Bars grow out from their baseline along the x axis.
     */
    static CurveAnimation createGrowHorizontalAnimation() {
        CurveAnimation animation = new CurveAnimation();
        animation.setEndCurve(new EaseOutAnimationCurve());
        return animation;
    }

    /**
     * Columns grow up from their baseline along the y axis.
     */
    static CurveAnimation createGrowVerticalAnimation() {
        CurveAnimation animation = new CurveAnimation();
        animation.setEndCurve(new EaseOutAnimationCurve());
        return animation;
    }

    /**
     * The series opens out from its centre line and closes back to it.
     */
    static CurveAnimation createTelevisionAnimation() {
        CurveAnimation animation = new CurveAnimation();
        animation.setStartCurve(new EaseInOutAnimationCurve());
        animation.setEndCurve(new EaseInOutAnimationCurve());
        return animation;
    }
}
