/*
 * Feeds the recommendation graph of a GraphRowHolder. bindViewHolder collects the row's entries
 * with non-empty keys, skipping the marker and total entries named by two string resources, and
 * passes them to the graph as columns in list order. The graph is hidden when no entries remain.
 */
package table;

import static de.oblefen.net.common.ApplicationBase.getAppContext;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;
import de.oblefen.net.share.R;

import java.util.ArrayList;
import java.util.List;

import app.base.ViewHolderCallbacks;

import analyst.GraphRowHolder;

public class RecommendationSummaryDelegate implements ViewHolderCallbacks {

    private final String summaryMarkKey;
    private final String summaryTotalKey;


    /**
     * Both keys are resolved once here from the application context, and every later bind compares
     * against these stored strings.
     */
    public RecommendationSummaryDelegate() {
        final Context context = getAppContext();

        summaryMarkKey = context
                .getString(R.string.activity_share_detail_recommendation_summary_mark);

        summaryTotalKey = context
                .getString(R.string.activity_share_detail_recommendation_summary_total);
    }


    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final GraphRowHolder graphRowHolder = (GraphRowHolder) viewHolder;
        boolean dataLoaded = false;
        final TableInfo row = graphRowHolder.tableInfo;

        if (row != null && row.values() != null && row.values().size() > 0) {
            // A fresh list is built for each bind, so columns from a previous row never carry
            // over. Example: keys buy, hold and sell plus the marker and total keys give three
            // columns, buy, hold and sell.
            final List<KeyValue> graphData = new ArrayList<>();
            final List<KeyValue> values = row.values();
            for (KeyValue keyValue : values) {
                final String key = keyValue.key();

                // Entries with an empty key are dropped as well.
                if (!TextUtils.isEmpty(key)) {
                    if (key.equals(summaryMarkKey)) {
                        // ignore, the marker position is shown by its own delegate
                    } else if (key.equals(summaryTotalKey)) {
                        // ignore, we don't want to show the total
                    } else {
                        // add as column
                        graphData.add(keyValue);
                    }
                }
            }

            // A row whose entries are all filtered out leaves dataLoaded false and the graph
            // hidden, even though values were present.
            if (graphData.size() > 0) {
                graphRowHolder.graphView.setColumnData(graphData);
                dataLoaded = true;
            }
        }

        // Runs on every bind, so a recycled holder whose previous row had columns is hidden when
        // this one has none.
        graphRowHolder.graphView.setVisibility(dataLoaded ? View.VISIBLE : View.GONE);
    }


    @Override
    public boolean acceptsViewHolder(final RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof GraphRowHolder;
    }
}
