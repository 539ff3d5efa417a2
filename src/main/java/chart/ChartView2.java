/*
 * View contract for a chart screen. It toggles zoom and legend per display id and shows an
 * instrument and computed chart data. It also reports its width, readiness, placeholder text and a
 * converter for date-value series.
 */
package chart;

import app.base.PresenterView;
import app.core.Pair2;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.chart.ComputedChartData;

import io.reactivex.functions.Function;
import java.util.Date;
import java.util.List;

public interface ChartView2 extends PresenterView {

    void setZoomEnabled(int displayInfoId, boolean zoomEnabled);

    void setLegendVisible(int displayInfoId, boolean visible);

    void showInstrument(Instrument instrument);

    double getViewWidth();

    int getDisplayWidthForChartUrl();

    Function<List<Pair2<Date, Double>>,Object> getConvertFunction();

    boolean isChartReady();

    String getPlaceholderSequence();

    void showChartData(ComputedChartData chartData);
}
