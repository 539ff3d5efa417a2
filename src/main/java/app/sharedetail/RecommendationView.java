package app.sharedetail;

import de.oblefen.net.common.data.model.TableInfo;

/**
 * Recommendation screen that also shows objectives; clearRecommendations is called before
 * summaries are shown again.
 */
public interface RecommendationView extends ObjectivesView {

    /**
     * Shows the recommendation summary.
     */
    void showRecommendationSummary(TableInfo summary);

    /**
     * Shows the price target.
     */
    void showPriceTarget(TableInfo priceTargetSummary);

    /**
     * Shows the recommendation trends.
     */
    void showRecommendationTrends(TableInfo recommendation);

    /**
     * Clears the recommendations.
     */
    void clearRecommendations();
}
