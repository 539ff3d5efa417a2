/*
 * Supplies pie and donut angle arithmetic for one drawing direction, chosen by forDirection.
 * Anticlockwise uses atan2-based angles as they are, while clockwise mirrors them against 2π.
 * Offset and span results are normalized through AngleUtils.
 */
package com.rentavan.charts;

abstract class SweepAngles {

    /**
     * Adds angles together and leaves reflected angles unchanged.
     */
    static SweepAngles anticlockwise = new SweepAngles() {
        @Override
        float computeAngle(double x, double y) {
            return atan2Angle(x, y);
        }

        @Override
        float offsetAngle(float original, float offset) {
            return AngleUtils.normalizeAngleTo2Pi(original + offset);
        }

        @Override
        float spanAngle(float start, float span) {
            return AngleUtils.normalizeAngleTo2Pi(start + span);
        }

        @Override
        float reflectAngle(float angle) {
            return angle;
        }
    };

    /**
     * Mirrors angles by subtracting them from 2PI.
     */
    static SweepAngles clockwise = new SweepAngles() {
        @Override
        float computeAngle(double x, double y) {
            // Mirrors the shared angle: the point (1, 0) gives π/2, so clockwise returns 3π/2.
            return ((float) Math.PI * 2f) - atan2Angle(x, y);
        }

        @Override
        float offsetAngle(float original, float offset) {
            // Subtracts instead of adding: original π/2 with offset π gives π/2 before
            // normalizing, where anticlockwise gives 3π/2.
            return AngleUtils.normalizeAngleTo2Pi(offset - original);
        }

        @Override
        float spanAngle(float start, float span) {
            return AngleUtils.normalizeAngleTo2Pi(span - start);
        }

        @Override
        float reflectAngle(float angle) {
            return (float) ((Math.PI * 2) - angle);
        }
    };

    static SweepAngles forDirection(PieDonutSeries.DrawDirection direction) {
        // Any other value, including null, selects clockwise.
        return direction == PieDonutSeries.DrawDirection.ANTICLOCKWISE ? anticlockwise : clockwise;
    }

    abstract float computeAngle(double x, double y);

    /**
     * Adds 0.5PI to atan2(y, x) and normalizes the result.
     * @param x Horizontal vector component.
     * @param y Vertical vector component.
     * @return Normalized angle.
     */
    float atan2Angle(double x, double y) {
        // The quarter-turn shift makes the point (1, 0) give π/2 and (0, 1) give π before
        // normalizing.
        return AngleUtils.normalizeAngleTo2Pi((float) (Math.atan2(y, x) + (Math.PI * 0.5)));
    }

    abstract float offsetAngle(float original, float offset);

    abstract float spanAngle(float start, float span);

    abstract float reflectAngle(float angle);

}
