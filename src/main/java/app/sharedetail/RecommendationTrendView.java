package app.sharedetail;

import android.content.Context;

/**
 * Graph row of the recommendation trends: the analysts' ratings as columns.
 */
public class RecommendationTrendView extends GraphView {

    public RecommendationTrendView(Context context) {
        super(context);
    }
}
