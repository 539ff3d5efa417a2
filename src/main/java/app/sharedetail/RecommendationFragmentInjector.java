/*
 * Static setters that each assign one package-visible injected field of the fragment. Each
 * overwrites what the field held, so they must run before the fragment reads those fields.
 */
package app.sharedetail;

public final class RecommendationFragmentInjector {

    public static void injectAdapter(RecommendationFragment target, RecommendationAdapter adapter) {
        target.recommendationAdapter = adapter;
    }

    public static void injectSharesPresenter(RecommendationFragment target, SharesPresenter sharesPresenter) {
        target.sharesPresenter = sharesPresenter;
    }

    public static void injectRecommendationPresenter(RecommendationFragment target, RecommendationPresenter presenter) {
        target.recommendationPresenter = presenter;
    }
}
