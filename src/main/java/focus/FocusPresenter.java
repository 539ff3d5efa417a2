package focus;

import app.core.Disposables;
import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import de.oblefen.net.common.data.model.JsonNewsList;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import g8.g_2;

import j8.b_2;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the first hot-stuff news item as the focus article.
 */
public class FocusPresenter {

    private final MarketRepository repository;
    private FocusView view;
    private NewsInfo newsInfo;
    private b_2 newsSubscription;

    @Inject
    public FocusPresenter(UserSessionManager userSessionManager, MarketRepository repository, CompositeTracker tracker,
                          RxBus bus, g_2<List<Integer>> observable) {
        this.repository = repository;
    }

    public void attach(FocusView view) {
        this.view = view;
    }

    public void detach() {
        Disposables.dispose(newsSubscription);
        view = null;
    }

    public NewsInfo getNewsInfo() {
        return newsInfo;
    }

    /**
     * Loads the hot-stuff news; a failed load leaves the view as it is.
     */
    public void onAppear() {
        Disposables.dispose(newsSubscription);
        newsSubscription = repository.getHotStuffNews(1)
                .h0(t8.a_2.b())
                .W(i8.a_2.a())
                .e0(this::showNews, k9.a_2::i);
    }

    private void showNews(JsonNewsList list) {
        List<NewsInfo> news = list.news();
        newsInfo = news != null && !news.isEmpty() ? news.get(0) : null;
        if (view == null) {
            return;
        }
        if (newsInfo == null) {
            view.setVisible(false);
            view.showEmpty();
            return;
        }
        view.setVisible(true);
        view.setDate(newsInfo.date());
        view.setHeadline(newsInfo.headline());
        view.setTeaser(newsInfo.teaser());
    }
}
