/*
 * Holds style state common to every series style: a visibility flag, hidden by default, and an
 * optional padding between series sets, each kept in a ValueHolder that records whether it was set
 * explicitly. The setters run under the renderer lock and post a BooleanDispatch to subscribers,
 * whose flag is true only when the padding changed.
 */
package com.rentavan.charts;

public abstract class SeriesStyle {

    public enum FillStyle {
        NONE,

        FLAT,

        GRADIENT
    }

    final ValueHolder<Boolean> visible = new ValueHolder<Boolean>(Boolean.FALSE);

    private final ListenerRegistry notifier = new ListenerRegistry();

    final ValueHolder<Float> interSeriesSetPadding = new ValueHolder<Float>(null);

    SeriesStyle() {
    }

    <T extends SeriesStyle> SeriesStyle(T other) {
        // A null source leaves the defaults in place: hidden, with no padding.
        if (other == null)
            return;

        // The copy constructor carries over each value together with its changed flag, whereas
        // copyFrom below only fills in values this style has not set itself.
        visible.setValueAndChanged(other.isVisible(), other.visible.changed);
        interSeriesSetPadding.setValueAndChanged(other.getInterSeriesSetPadding(), other.interSeriesSetPadding.changed);
    }

    void copyFrom(SeriesStyle other) {
        if (other == null)
            return;

        visible.setValueIfUnchanged(other.isVisible());
        interSeriesSetPadding.setValueIfUnchanged(other.getInterSeriesSetPadding());
    }

    void setVisible(boolean visible) {
        synchronized(ChartGLRenderer.lock) {
            this.visible.setValueMarkChanged(visible);
            notifyStyleChanged();
        }
    }

    void setInterSeriesSetPadding(Float padding) {
        synchronized(ChartGLRenderer.lock) {
            this.interSeriesSetPadding.setValueMarkChanged(padding);
            notifyChanged(true);
        }
    }

    final void notifyStyleChanged() {
        notifyChanged(false);
    }
    
    Float getInterSeriesSetPadding() {
        return interSeriesSetPadding.value;
    }

    boolean isVisible() {
        return visible.value;
    }

    /**
     * The listener is subscribed under BooleanDispatch.TYPE, the same type that notifyChanged
     * posts.
     */
    Subscription createChangeAnimation(BooleanDispatch.BooleanListener listener) {
        return notifier.subscribe(BooleanDispatch.TYPE, listener);
    }

    final void notifyChanged(boolean interseriesChanged) {
        notifier.register(new BooleanDispatch(interseriesChanged));
    }
}
