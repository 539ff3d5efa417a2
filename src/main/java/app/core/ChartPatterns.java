package app.core;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.ChartUrl;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.chart.ChartData;
import de.oblefen.net.common.data.model.chart.ChartInstrument;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Chart periods and the conversion of chart data into points. Periods 0 to 7 run from intraday
 * to the longest range; 999 marks a period not chosen yet.
 */
public final class ChartPatterns {

    private static final int UNSET_PERIOD = 999;

    private ChartPatterns() {
    }

    /**
     * Points of the first chart instrument as (time, value). A data line is [time, value] or
     * [time, open, high, low, close]; the last entry is the value. Times are epoch milliseconds
     * or date texts. Lines without a time or value are skipped. The date and value ranges of the
     * points are written into minMaxDate and minMaxValue. With limitPrefetch only the newest
     * viewWidth points are kept, one per pixel.
     */
    public static List<Pair2<Date, Double>> buildDataPoints(ChartData chartData, Pair2<Date, Date> minMaxDate,
                                                           Pair2<Double, Double> minMaxValue, double viewWidth,
                                                           boolean limitPrefetch) {
        List<Pair2<Date, Double>> points = new ArrayList<>();
        List<ChartInstrument> instruments = chartData != null ? chartData.instruments() : null;
        List<List<Object>> lines = instruments != null && !instruments.isEmpty() ? instruments.get(0).data() : null;
        if (lines == null) {
            return points;
        }
        for (List<Object> line : lines) {
            if (line == null || line.size() < 2) {
                continue;
            }
            Date date = toDate(line.get(0));
            Object value = line.get(line.size() - 1);
            if (date != null && value instanceof Number) {
                points.add(new Pair2<>(date, ((Number) value).doubleValue()));
            }
        }
        if (limitPrefetch && viewWidth > 0 && points.size() > viewWidth) {
            points = new ArrayList<>(points.subList(points.size() - (int) viewWidth, points.size()));
        }
        for (Pair2<Date, Double> point : points) {
            Date date = point.getFirst();
            double value = point.getSecond();
            if (minMaxDate.getFirst() == null || minMaxDate.getFirst().getTime() == 0 || date.before(minMaxDate.getFirst())) {
                minMaxDate.setFirst(date);
            }
            if (minMaxDate.getSecond() == null || date.after(minMaxDate.getSecond())) {
                minMaxDate.setSecond(date);
            }
            if (minMaxValue.getFirst() == null || minMaxValue.getFirst().isNaN() || value < minMaxValue.getFirst()) {
                minMaxValue.setFirst(value);
            }
            if (minMaxValue.getSecond() == null || minMaxValue.getSecond().isNaN() || value > minMaxValue.getSecond()) {
                minMaxValue.setSecond(value);
            }
        }
        return points;
    }

    /**
     * A copy of a data line, so a single point can be drawn as a line.
     */
    public static List<Object> copyDataPoint(List<Object> point) {
        return point != null ? new ArrayList<>(point) : null;
    }

    /**
     * A chosen period is kept. For an unset one the shortest period the instrument has a chart
     * for is taken, or intraday when it has none.
     */
    public static int resolvePeriod(Instrument instrument, int period) {
        if (isValidPeriod(period)) {
            return period;
        }
        BaseData baseData = instrument != null ? instrument.baseData() : null;
        List<ChartUrl> chartUrls = baseData != null ? baseData.chartUrls() : null;
        int resolved = UNSET_PERIOD;
        if (chartUrls != null) {
            for (ChartUrl chartUrl : chartUrls) {
                if (chartUrl != null && isValidPeriod(chartUrl.period()) && chartUrl.period() < resolved) {
                    resolved = chartUrl.period();
                }
            }
        }
        return resolved != UNSET_PERIOD ? resolved : 0;
    }

    public static boolean isValidPeriod(int period) {
        return period >= 0 && period <= 7;
    }

    /**
     * Intraday, the only period with a previous-day line and time-of-day labels.
     */
    public static boolean isSpecialPeriod(int period) {
        return period == 0;
    }

    /**
     * Label pattern of the x axis for a period: times for intraday, days for up to a month,
     * months for up to three years, years beyond.
     */
    public static String getDateFormatPattern(int zoom) {
        switch (zoom) {
            case 0:
                return "HH:mm";
            case 1:
            case 2:
                return "dd.MM";
            case 3:
            case 4:
            case 5:
                return "MM.yy";
            case 6:
            case 7:
                return "yyyy";
            default:
                return "dd.MM.yy";
        }
    }

    private static Date toDate(Object time) {
        if (time instanceof Number) {
            return new Date(((Number) time).longValue());
        }
        return time instanceof String ? DateFormatter.parseDate((String) time) : null;
    }
}
