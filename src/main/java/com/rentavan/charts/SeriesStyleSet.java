package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the chart-wide styles. For each series kind it also holds two cycling style lists: a
 * normal list, and an alternate list chosen by the isAlternating or useAlternative flag.
 */
class SeriesStyleSet {

    /**
     * Each chart-wide style stays null until its setter is called, and its getter returns whatever
     * was set.
     */
    private ChartStyle chartStyle;
    private MainTitleStyle mainTitleStyle;
    private CrosshairStyle crosshairStyle;
    private LegendStyle legendStyle;
    private AxisStyle primaryAxisStyle;
    private AxisStyle secondaryAxisStyle;
    private AnnotationStyle annotationStyle;

    /**
     * The add methods only append, so the order of adding sets the cycle order within each list.
     */
    final List<LineSeriesStyle> lineStyles = new ArrayList<>();
    final List<LineSeriesStyle> altLineStyles = new ArrayList<>();
    final List<ColumnSeriesStyle> columnStyles = new ArrayList<>();
    final List<ColumnSeriesStyle> altColumnStyles = new ArrayList<>();
    final List<BarSeriesStyle> barStyles = new ArrayList<>();
    final List<BarSeriesStyle> altBarStyles = new ArrayList<>();

    final List<CandlestickSeriesStyle> candlestickStyles = new ArrayList<>();
    final List<CandlestickSeriesStyle> altCandlestickStyles = new ArrayList<>();
    final List<OHLCSeriesStyle> ohlcStyles = new ArrayList<>();
    final List<OHLCSeriesStyle> altOhlcStyles = new ArrayList<>();

    final List<BandSeriesStyle> bandStyles = new ArrayList<>();
    final List<BandSeriesStyle> altBandStyles = new ArrayList<>();

    final List<PieSeriesStyle> pieStyles = new ArrayList<>();
    final List<PieSeriesStyle> altPieStyles = new ArrayList<>();

    final List<DonutSeriesStyle> donutStyles = new ArrayList<>();
    final List<DonutSeriesStyle> altDonutStyles = new ArrayList<>();

    void addLineStyle(LineSeriesStyle lineSeriesStyle, boolean isAlternating) {
        if (isAlternating) {
            altLineStyles.add(lineSeriesStyle);
        } else {
            lineStyles.add(lineSeriesStyle);
        }
    }

    /**
     * The position picks from the normal or the alternate list, so the chosen list must already
     * hold at least one style.
     */
    LineSeriesStyle getLineStyle(int index, boolean isAlternating) {
        List<LineSeriesStyle> styles = isAlternating ? altLineStyles : lineStyles;
        return pick(styles, index);
    }

    /**
     * Adds the column series cycle style to the chart style.
     * @param style - The style to be added
     */
    public void addColumnStyle(ColumnSeriesStyle style, boolean isAlternating) {
        if (isAlternating) {
            altColumnStyles.add(style);
        } else {
            columnStyles.add(style);
        }
    }

    /** Set the chart style properties
     *
     * @param chartStyle The style to be used on the chart
     */
    public void setChartStyle(ChartStyle chartStyle) {
        this.chartStyle = chartStyle;
    }

    /**
     * Set the legend style
     * @param legendStyle The style to be used for the chart legend
     */
    public void setLegendStyle(LegendStyle legendStyle) {
        this.legendStyle = legendStyle;
    }

    /**
     * Adds a bar series style to the chart style.
     * @param style The style to be added
     */
    public void addBarStyle(BarSeriesStyle style, boolean isAlternating) {
        if (isAlternating) {
            altBarStyles.add(style);
        } else {
            barStyles.add(style);
        }
    }

    /**
     * Set the main title style
     * @param mainTitleStyle The style to be used for the chart main title
     */
    public void setMainTitleStyle(MainTitleStyle mainTitleStyle) {
        this.mainTitleStyle = mainTitleStyle;
    }

    /**
     * Sets the secondary axis style properties
     * @param style
     * The style to be used for the secondary axis
     */
    public void setSecondaryAxisStyle(AxisStyle style) {
        this.secondaryAxisStyle = style;
    }

    /**
     * Set the crosshair styling properties
     * @param style
     * The style to be used by the crosshair
     */
    public void setCrosshairStyle(CrosshairStyle style) {
        this.crosshairStyle = style;
    }

    /**
     * Set the primary axis styling properties
     * @param style The style to be used for the primary axis
     */
    public void setPrimaryAxisStyle(AxisStyle style) {
        this.primaryAxisStyle = style;
    }

    /**
     * Sets the annotation style
     * @param style The style to be used by the annotations
     */
    public void setAnnotationStyle(AnnotationStyle style) {
        this.annotationStyle = style;
    }

    void addPieStyle(PieSeriesStyle style, boolean isAlternating) {
        if(isAlternating) {
            altPieStyles.add(style);
        } else {
            pieStyles.add(style);
        }
    }

    void addDonutStyle(DonutSeriesStyle style, boolean isAlternating) {
        if(isAlternating){
            altDonutStyles.add(style);
        }else{
            donutStyles.add(style);
        }
    }

    void addBandStyle(BandSeriesStyle style, boolean isAlternating) {
        if (isAlternating) {
            altBandStyles.add(style);
        } else
            bandStyles.add(style);
    }

    void addCandlestickStyle(CandlestickSeriesStyle style, boolean isAlternating) {
        if (isAlternating) {
            altCandlestickStyles.add(style);
        } else {
            candlestickStyles.add(style);
        }
    }

    void addOhlcStyle(OHLCSeriesStyle style, boolean isAlternating) {
        if (isAlternating) altOhlcStyles.add(style);
        else
            ohlcStyles.add(style);
    }

    CandlestickSeriesStyle getCandlestickStyle(int position, boolean useAlternative) {
        List<CandlestickSeriesStyle> candlestickStyles =
                useAlternative ? altCandlestickStyles : this.candlestickStyles;
        return pick(candlestickStyles, position);
    }

    OHLCSeriesStyle getOhlcStyle(int position, boolean useAlternative) {
        List<OHLCSeriesStyle> ohlcSeriesStyles = useAlternative ? altOhlcStyles : this
                .ohlcStyles;
        return pick(ohlcSeriesStyles, position);
    }

    BandSeriesStyle getBandStyle(int position, boolean useAlternative) {
        List<BandSeriesStyle> styles = useAlternative ? altBandStyles : bandStyles;
        return pick(styles, position);
    }

    public ColumnSeriesStyle getColumnStyle(int position, boolean useAlternative) {
        List<ColumnSeriesStyle> styles = useAlternative ? altColumnStyles : columnStyles;
        return pick(styles, position);
    }

    public BarSeriesStyle getBarStyle(int position, boolean useAlternative) {
        List<BarSeriesStyle> styles = useAlternative ? altBarStyles : barStyles;
        return pick(styles, position);
    }

    PieSeriesStyle getPieStyle(int position, boolean useAlternative) {
        List<PieSeriesStyle> styles = useAlternative ? altPieStyles : pieStyles;
        return pick(styles, position);
    }

    DonutSeriesStyle getDonutStyle(int position, boolean useAlternative){
        List<DonutSeriesStyle> styles = useAlternative ? altDonutStyles : donutStyles;
        return pick(styles, position);
    }

    /**
     * Cycles through the list by position: with 3 styles, position 4 gives index 1. An empty list
     * makes the modulo throw ArithmeticException. A negative position gives a negative index,
     * which get rejects, so the position must not be negative.
     */
    private <T extends SeriesStyle> T pick(List<T> styles, int position) {
        return styles.get(position % styles.size());
    }

    public ChartStyle getChartStyle() {
        return chartStyle;
    }

    public MainTitleStyle getMainTitleStyle() {
        return mainTitleStyle;
    }

    public CrosshairStyle getCrosshairStyle() {
        return crosshairStyle;
    }

    public LegendStyle getLegendStyle() {
        return legendStyle;
    }

    public AxisStyle getPrimaryAxisStyle() {
        return primaryAxisStyle;
    }

    public AxisStyle getSecondaryAxisStyle() {
        return secondaryAxisStyle;
    }

    public AnnotationStyle getAnnotationStyle() {
        return annotationStyle;
    }
}
