package com.rentavan.charts;

/**
 * Picks a series style per point: the selected style when the series reports that index selected,
 * otherwise the normal style.
 */
class SelectedStyleProvider<T extends SeriesStyle> implements SeriesStyleProvider<T> {

    <U extends PointSelectionSource & StyleSource<T>> T selectStyle(int index,
                                                                    U source) {
        return source.isPointSelected(index) ? source.getSelectedStyle()
                : source.getStyle();
    }

    @Override
    public <S extends Series<T>> T provide(Data<?, ?> point,
                                          int index, S series) {
        // The series serves as both the selection source and the style source, as the bounds on U
        // require.
        return selectStyle(index, series);
    }

}
