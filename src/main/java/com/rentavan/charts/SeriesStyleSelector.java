package com.rentavan.charts;

/**
 * Returns the selected or the normal style of a style source, depending on its selected state.
 */
class SeriesStyleSelector<T extends SeriesStyle> implements StyleSelector<T> {

    @SuppressWarnings("unchecked")
    @Override
    public <U extends Selectable & StyleSource<T>> T selectStyle(U styleSource) {
        // Selected state is read on every call, so the style follows selection changes.
        return styleSource.isSelected() ? styleSource.getSelectedStyle() : styleSource.getStyle();
    }
}
