/*
 * Chooses the fill data provider for a fill style: gradient fills read buffer data, while flat
 * fills and no fill both get FLAT_DATA.
 */
package com.rentavan.charts;

interface FillDataProviderFactory {

    FillDataProvider getFillData(SeriesStyle.FillStyle fillStyle);

    FillDataProviderFactory INSTANCE = new FillDataProviderFactory() {
        @Override
        public FillDataProvider getFillData(SeriesStyle.FillStyle fillStyle) {
            switch (fillStyle) {
                case GRADIENT:
                    return FillDataProvider.GRADIENT_DATA;
                case FLAT:
                case NONE:
                    return FillDataProvider.FLAT_DATA;
                default:
                    // Reached only by a FillStyle constant that has no case here. A null fillStyle
                    // throws NullPointerException at the switch instead.
                    throw new IllegalStateException("Unrecognised FillStyle.");
            }
        }
    };
}
