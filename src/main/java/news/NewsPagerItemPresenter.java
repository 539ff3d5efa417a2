/*
 * Keeps the NewsInfo of one pager card and, when a view is attached, pushes its image URL and
 * headline to that view. The news is stored even without a view.
 */
package news;

import app.base.BasePresenter;

import de.oblefen.net.common.data.model.NewsInfo;

import javax.inject.Inject;

public class NewsPagerItemPresenter extends BasePresenter<NewsPagerItemView> {

    private NewsInfo news;

    @Inject
    public NewsPagerItemPresenter() {
        // no private dependencies
    }

    /**
     * news must not be null, because it is dereferenced before the view check, even when no view
     * is attached.
     */
    public void setNews(NewsInfo news) {
        this.news = news;

        news.isTopNews();

        if (getView() != null) {
            String imageUrl = news.imageUrl();
            getView().showImage(imageUrl);
            getView().setHeadline(news.headline());
        }
    }

    public NewsInfo getNews() {
        return news;
    }
}
