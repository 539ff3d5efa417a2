/*
 * Wraps a row whose root view is itself a RecommendationTimelineView, cast once at construction.
 */
package analyst;

import android.view.View;

import app.sharedetail.RecommendationTimelineView;

public class ChartRowHolder extends TableHolder {

    public RecommendationTimelineView chartView;

    public ChartRowHolder(View itemView) {
        super(itemView);

        chartView = (RecommendationTimelineView) itemView;
    }
}
