/*
 * Presenter view contract for showing a page, an empty state, a refresh indicator and a news list
 * with a byDates flag.
 */
package app.news2;

import de.oblefen.net.common.data.model.JsonNewsList;

import app.base.PresenterView;

public interface NewsView extends PresenterView {
    public void showPage(int page);

    public void showEmptyState();

    void setRefreshing(boolean refreshing);

    void showNews(JsonNewsList news, boolean byDates);
}
