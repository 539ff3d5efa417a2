/*
 * Assigns a presenter straight to the fragment's field, without onCreate injection.
 */
package news.detail;

public final class NewsDetailFragmentHelper {
    public static void setPresenter(NewsDetailFragment fragment, NewsDetailPresenter2 presenter) {
        fragment.presenter = presenter;
    }
}
