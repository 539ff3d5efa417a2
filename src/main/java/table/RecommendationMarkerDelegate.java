/*
 * Positions the marker on a ChartRowHolder's chart. bindViewHolder scans the row's values for
 * entries whose key equals a marker key from string resources, parses the value in the user's
 * locale and passes it to the chart. The chart is hidden when no marker could be set.
 */
package table;

import static de.oblefen.net.common.ApplicationBase.getAppContext;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;
import de.oblefen.net.share.R;

import java.util.List;

import app.core.NumberFormatter;

import app.base.ViewHolderCallbacks;

import analyst.ChartRowHolder;

import logging.Logger;

public class RecommendationMarkerDelegate implements ViewHolderCallbacks {

    /**
     * The same resource string that RecommendationSummaryDelegate excludes from its columns, so
     * the two delegates split one row's values between them.
     */
    private final String markerKey = ApplicationBase.getInstance(getAppContext())
            .getString(R.string.activity_share_detail_recommendation_summary_mark);


    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ChartRowHolder chartRowHolder = (ChartRowHolder) viewHolder;
        // Becomes true only after a successful setMarkerPosition, and it alone decides the chart's
        // visibility.
        boolean dataLoaded = false;
        final TableInfo row = chartRowHolder.tableInfo;

        final List<KeyValue> values = row != null ? row.values() : null;

        if (values != null && values.size() > 0) {
            for (int col = 0; col < values.size(); col++) {
                final KeyValue value = values.get(col);
                final String key = value.key();
                if (!TextUtils.isEmpty(key)) {
                    if (key.equals(markerKey)) {
                        final String number = value.value();

                        if (!TextUtils.isEmpty(number)) {
                            try {
                                // If several entries match, each successful parse moves the marker
                                // again, so the last valid one wins. An unparsable value is logged
                                // and, unless another entry succeeds, leaves the chart hidden.
                                chartRowHolder.chartView.setMarkerPosition(NumberFormatter.parseUserLocale(number));
                                dataLoaded = true;
                            } catch (Throwable t) {
                                Logger.logException(t);
                            }
                        }
                    }
                }
            }
        }

        // Runs on every bind, including a null row, so a recycled chart that showed a marker
        // before is hidden when this row has none.
        chartRowHolder.chartView.setVisibility(dataLoaded ? View.VISIBLE : View.GONE);
    }


    @Override
    public boolean acceptsViewHolder(final RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof ChartRowHolder;
    }
}
