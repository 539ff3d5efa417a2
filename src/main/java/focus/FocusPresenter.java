package focus;

import app.core.Disposables;
import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import de.oblefen.net.common.data.model.JsonHome;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import g8.g_2;

import j8.b_2;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the top news item of the home data as the focus article.
 */
public class FocusPresenter {

    private final MarketRepository repository;
    private FocusView view;
    private NewsInfo newsInfo;
    private b_2 homeSubscription;

    @Inject
    public FocusPresenter(UserSessionManager userSessionManager, MarketRepository repository, CompositeTracker tracker,
                          RxBus bus, g_2<List<Integer>> observable) {
        this.repository = repository;
    }

    public void attach(FocusView view) {
        this.view = view;
    }

    public void detach() {
        Disposables.dispose(homeSubscription);
        view = null;
    }

    public NewsInfo getNewsInfo() {
        return newsInfo;
    }

    /**
     * Loads the home data; a failed load leaves the view as it is.
     */
    public void onAppear() {
        Disposables.dispose(homeSubscription);
        homeSubscription = repository.getCachedHome()
                .h0(t8.a_2.b())
                .W(i8.a_2.a())
                .e0(this::showHome, k9.a_2::i);
    }

    private void showHome(JsonHome home) {
        newsInfo = home.topNewsItem();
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
