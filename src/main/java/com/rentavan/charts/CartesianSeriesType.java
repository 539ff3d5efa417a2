package com.rentavan.charts;

/**
 * Supplies the shared defaults for Cartesian series types: each getter builds a fresh helper or
 * returns a shared constant, and the helpers nest so checks run as chains. The update filter wraps
 * a chart check inside a data adapter check inside an axes check, and the style holder wraps the X
 * validator inside the Y validator.
 */
abstract class CartesianSeriesType<T extends SeriesStyle> extends BaseSeriesDefaults<T> {

    @Override
    public StackingToken getStackingToken() {
        return StackingToken.newOverlappingStackingToken();
    }

    @Override
    public SeriesFilter getUpdateQueue() {
        return new AxesAttachedFilter(new DataAdapterFilter(new ChartAttachedFilter()));
    }

    @Override
    public InternalDataSeriesUpdater.PreUpdateCallback getPreUpdateCallback() {
        return new AxisResetPreUpdateCallback();
    }

    @Override
    public InternalDataSeriesUpdater.PostUpdateCallback getPostUpdateCallback() {
        return InternalDataSeriesUpdater.PostUpdateCallback.NO_ACTION;
    }

    @Override
    public ScalarSourceProvider getBounds() {
        return ScalarSourceProvider.START_SELECTED;
    }

    @Override
    public SeriesCallback getStyleHolder() {
        return new CartesianYDataValidator(new CartesianXDataValidator());
    }

    @Override
    public PointCallback getCollector() {
        return new XYPointWriter();
    }

    @Override
    public DataPointFactory getTransformer() {
        return new DataPointConverter();
    }

    @Override
    public AxisPairPicker getCanvas() {
        return new SkipRangeChecker();
    }
    @Override
    public ScalarSourceProvider getOuterBounds() {
        return ScalarSourceProvider.START_SELECTED;
    }

    @Override
    public SeriesCoordinator getCoordinator() {
        // The coordinator rebuilds the series' data ranges from the point cache that the
        // XYPointWriter collector fills.
        return new CartesianRangeUpdater();
    }

    @Override
    public SeriesListener getBinder() {
        // The binder does nothing on selection and reports no series as handled.
        return new SeriesListener() {
            @Override
            public void onSeriesSelected(Series<?> series) {
            }

            @Override
            public boolean isSeriesHandled(Series<?> series) {
                return false;
            }
        };
    }
}
