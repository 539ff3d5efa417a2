/*
 * Drives a news detail screen: it loads one article, renders it as an HTML page and builds its
 * share text. onAppear subscribes to NewsFlag events on the event bus, and each event sets
 * newsInfo and calls loadNewsDetail. That method picks a news source by id or deeplink and passes
 * it to loadNews. loadNews zips the result with the notification list, marking matching
 * notifications read, then waits for definitions carrying a website link before handing the built
 * HTML to the view. newsInfo, newsText and cachedHtml are shared mutable state across these steps.
 * detach disposes all four subscriptions.
 */
package news.detail;

import android.text.TextUtils;

import app.core.CompressedStringCodec;
import app.core.Disposables;
import app.core.Pair2;
import app.core.RxBus;
import app.holder.BooleanHolder;
import app.holder.NewsFlag;
import app.holder.NewsHolder;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.navigation3.MainMenuPresenter;
import app.base.PresenterView;

import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.JsonNews;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.data.model.NotificationObject;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import push.PushNotifier;
import timber.log.Timber;

public class NewsDetailPresenter2 extends MainMenuPresenter<NewsDetailView> {

    /**
     * Set by setNewsInfo and by NewsFlag events, then replaced by each loaded article in onNext;
     * buildHtml, buildShareText and getTrackingScreen read whatever it holds at call time.
     */
    private NewsInfo newsInfo;
    /**
     * Decoded article body, appended unchanged inside the news-content div.
     */
    private String newsText;
    /**
     * Holds the style tag, not the page; it is filled once from the first view's values and reused
     * afterwards, even when a later view reports other colours or sizes.
     */
    private String cachedHtml;
    private PushNotifier notificationRepository;
    /**
     * Each disposable is disposed before its operation restarts, so at most one subscription of
     * each kind is live.
     */
    private Disposable observeNewsDisposable;
    private Disposable newsDisposable;
    private Disposable shareDisposable;
    private Disposable definitionDisposable;

    @Inject
    public NewsDetailPresenter2(PushNotifier notificationRepository,
                                UserSessionManager userSessionManager,
                                MarketRepository marketRepository,
                                CompositeTracker compositeTracker,
                                RxBus eventBus,
                                Observable<List<Integer>> userSectionIdsObservable) {

        super(userSessionManager, marketRepository, compositeTracker, eventBus, userSectionIdsObservable);
        this.notificationRepository = notificationRepository;
    }

    @Override
    public String getTrackingName() {
        return "NewsDetail";
    }

    /**
     * Returns the cached tag when non-empty, otherwise formats it and stores it in the same
     * expression. The four %s slots take, in order, the h1 colour, the h1 font size, the container
     * line height and the container font size. Each %% becomes a literal percent sign, so "width:
     * 40%%" renders as 40%.
     */
    private String buildStyleTag(NewsDetailView view) {
        return !TextUtils.isEmpty(cachedHtml) ? cachedHtml :
                (cachedHtml =
                        String.format("<style type=\"\"text/css\"\">" +
                                        "* {text-align: justify;}" +
                                        "body {margin: 0 0 0 0;}" +//keine abstände weg von html
                                        "h1 {color:%s;" +
                                        "font-weight: bold;" +
                                        "font-size:%s;}" +
                                        "h2 {color: #444444;" +
                                        "font-size: medium;}" +
                                        "h3 {color: #444444;" +
                                        "font-size: X-small;display:inline;}" +
                                        "h2 span {font-size: small;display: block;}" +
                                        ".clear {clear: both}" +
                                        ".newsImageFloatLeft{clear:both;float:left;margin: 3px 10px 5px 0;width: 40%%;}" +
                                        ".newsContainer{line-height:%s;font-size:%s;padding: 10px 10px 10px 10px;border: 1px solid #D8D8D8;}" +
                                        ".img-responsive{display: block;max-width: 100%%;height: auto;clear:both;float:left;margin: 3px 0px 5px 5px;width: 100%%;}" +
                                        "img {width: 100%%;}" +
                                        ".source {color: #444444;font-size: 11px;display: block;}" +
                                        ".news-content a:link {color: #1D739C;text-decoration: none;}" +
                                        ".iframe-container{overflow: hidden;padding-top: 56.25%%;position: relative;}" +
                                        ".iframe-container iframe{border: 0px;height: 100%%;left: 0px;position: absolute;top: 0px;width: 100%%;}" +
                                        "</style>"
                                , view.getTextColor(), view.getCssH1FontSize(),
                                view.getCssLineHeight()/*line-height*/, view.getCssContainerFontSize()/*font-size*/));

    }

    /**
     * Requires newsInfo to be non-null, since it is dereferenced without a check. Text values are
     * appended as they are, so any markup they contain is rendered. The page order is: image,
     * category row, headline, author, date, teaser, then body.
     */
    private String buildHtml(NewsDetailView view) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head>")
                .append("<meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />")
                .append("<meta name=\"viewport\" content=\"initial-scale=1\">")
                .append(buildStyleTag(view))
                .append("</head><body>");

        String imageUrl = newsInfo.imageUrl();
        String imageTag = "";

        // The image tag is emitted only for a non-empty URL; otherwise nothing is appended.
        if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
            imageTag = "<img src =\"" + newsInfo.imageUrl() + "\">";
        }

        sb.append(imageTag);
        // Opens the bordered container that the two closing divs after the body text end.
        sb.append("<div class=\"newsContainer\">");

        {
            // Fixed 15px row holding the category label.
            sb.append("<div style=\"width:100%;height:15px;\">");
            {
                sb.append("<div style=\"float:left;width:50%;text-align:left;\">");
                String category = newsInfo.category();
                String subHeadline = newsInfo.subHeadline();
                // Category takes precedence, so at most one of category and subheadline is shown.
                // Upper-casing uses the device's default locale, so the result can differ between
                // locales.
                if (!TextUtils.isEmpty(category)) {
                    sb.append("<h3>")
                            .append(category.toUpperCase(Locale.getDefault()))
                            .append("</h3><br />");

                } else if (!TextUtils.isEmpty(subHeadline)) {
                    sb.append("<h3>")
                            .append(subHeadline.toUpperCase(Locale.getDefault()))
                            .append("</h3><br />");
                }
                sb.append("</div>");
                sb.append("<div style=\"float:left;width:100%;text-align:left;\">");
                sb.append("</div>");
            }
            sb.append("</div>");
        }

        // Clears the floats from the row above so the headline starts below them.
        sb.append("<div class=\"clear\">");
        sb.append("</div>");

        // StringBuilder appends a null headline as the text "null".
        sb.append("<h1>")
                .append(newsInfo.headline())
                .append("</h1>");

        String author = newsInfo.author();
        // Author and date share the dateTime span class and differ only in the trailing break
        // element.
        if (!TextUtils.isEmpty(author)) {
            sb.append("<h3><span class=\"dateTime\">")
                    .append(author)
                    .append("</span></h3><br/>");
        }


        String date = newsInfo.date();
        if (!TextUtils.isEmpty(date)) {
            sb.append("<h3><span class=\"dateTime\">")
                    .append(date)
                    .append("</span></h3><p></p>");
        }

        if (!TextUtils.isEmpty(newsInfo.teaser())) {
            sb.append("<h2>")
                    .append(newsInfo.teaser())
                    .append("</h2>");
        }

        { //news + endtag
            // The two closing divs end news-content and then newsContainer.
            sb.append("<div class=\"news-content\">")
                    .append(newsText)
                    .append("</div>")
                    .append("</div>")
                    .append("</body></html>");
        }
        return sb.toString();
    }

    /**
     * Marks each unread notification whose link ends with the decimal news id, for example id 123
     * and a link ending in "/123". Any failure while iterating or marking is caught, so the news
     * still passes through. The same jsonNews is always returned, so the zip result is just the
     * news.
     */
    private JsonNews markNotificationsRead(List notifications, JsonNews jsonNews) throws Exception {
        if (notifications != null) {
            try {
                for (NotificationObject notification : (List<NotificationObject>) notifications) {
                    String link = notification.link();
                    if (!TextUtils.isEmpty(link) && link.endsWith(Integer.toString(jsonNews.id()))) {
                        if (!notification.flagRead()) {
                            notificationRepository.markAsRead(notification);
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }
        return jsonNews;
    }

    /**
     * Prefixes the headline with the category when both exist, giving "Category: Headline". It
     * emits text only if the headline, the website news link and the deeplink are all non-empty.
     * The link and deeplink are joined with no separator: "L" and "D" give "Category:
     * Headline\n\nLD". In every other case, including a null newsInfo, it emits an empty string,
     * so the consumer still gets a value.
     */
    private Observable<String> buildShareText(JsonDefinition definiton) throws Exception {
        if (newsInfo != null) {
            String headline = newsInfo.headline();
            String category = newsInfo.category();
            if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(headline))
                headline = category + ": " + headline;

            String link = definiton.websiteNewsLink();
            String deeplink = newsInfo.deepLink();

            if (!TextUtils.isEmpty(headline) && !TextUtils.isEmpty(link) && !TextUtils.isEmpty(deeplink)) {
                StringBuilder sb = new StringBuilder();

                return Observable.just(sb.append(headline).append("\n\n").append(link).append(deeplink).toString());
            }
        }

        return Observable.just("");
    }

    /**
     * Disposes any earlier load first, so only the latest request updates the view. Each news
     * result is paired with the current view. The refresh flag only decides whether
     * the screen is tracked again once a definition with a website link arrives.
     */
    private void loadNews(Observable<JsonNews> logic, boolean refresh) {
        Disposables.dispose(newsDisposable);
        // withLatestFrom drops news items that arrive before stateObservable has emitted.
        // subscribeOn(io) moves the loading and the notification marking off the main thread, and
        // results are delivered on the main thread.
        newsDisposable = combineWithNotifications(logic)
                .withLatestFrom(stateObservable(), this::wrapNews)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Pair2<JsonNews, NewsDetailView>>() {
                    // The screen is tracked again only on a refresh and only if the definition
                    // has a website link. The definition is passed on either way.
                    private ObservableSource<JsonDefinition> loadWebsiteDefinition(boolean refresh, JsonDefinition definition) throws Exception {
                        if (!TextUtils.isEmpty(definition.websiteLink()) && refresh) {
                            NewsDetailPresenter2.this.refreshTracked();
                        }

                        return Observable.just(definition);
                    }

                    // A null definition is ignored. A non-empty website link is passed to the view
                    // along with the built HTML, and the current newsInfo is posted as a
                    // NewsHolder. The bottom sheet is shown only when the instrument group list is
                    // non-empty. An empty link shows the error instead.
                    private void showDefinition(Pair2<JsonNews, NewsDetailView> pair, JsonDefinition definition) throws Exception {
                        if (definition != null) {
                            String link = definition.websiteLink();
                            NewsDetailView view = pair.getSecond();

                            if (!TextUtils.isEmpty(link)) {
                                view.loadHtmlContent(buildHtml(view), link);

                                List<InstrumentGroup> list = NewsDetailPresenter2.this.newsInfo.list();
                                NewsDetailPresenter2.this.eventBus.post(new NewsHolder(NewsDetailPresenter2.this.newsInfo));
                                pair.getSecond().setBottomSheetVisible(list != null
                                        && list.size() > 0);
                            } else {
                                showError();
                            }
                        }
                    }

                    @Override
                    public void onNext(Pair2<JsonNews, NewsDetailView> pair) {
                        if (pair.getFirst() != null) {
                            newsInfo = pair.getFirst().news();
                            if (newsInfo != null) {
                                newsText = CompressedStringCodec.decodeCompressed(newsInfo.text());
                                if (!TextUtils.isEmpty(newsText)) {
                                    Disposables.dispose(definitionDisposable);
                                    // Each article restarts the definition subscription. Every
                                    // later non-null definition re-renders with this emission's
                                    // pair, and definition errors are only logged.
                                    definitionDisposable = getDefinitions()
                                            .filter(d -> d != null)
                                            .switchMap(d -> loadWebsiteDefinition(refresh, d))
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(d -> showDefinition(pair, d), Timber::e);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        showError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * zip pairs the first notification emission with the first news emission and waits for both.
     * If either source completes without emitting, no news reaches loadNews.
     */
    private Observable<JsonNews> combineWithNotifications(Observable<JsonNews> logic) {
        // combine news loading with marking notifications as read
        return Observable.zip(notificationRepository.getNotificationsByPage(-2), logic,
                (t, news) -> markNotificationsRead(t, news)
        );
    }

    /**
     * Ignores the emitted state and pairs the news with the view attached when the item arrives.
     */
    private Pair2<JsonNews, NewsDetailView> wrapNews(JsonNews news, PresenterView view) throws Exception {
        return new Pair2<>(news, getView());
    }

    /**
     * Lets the attached view show its loading error.
     */
    private void showError() {
        // Without an attached view the error is not shown at all.
        if (getView() != null) {
            getView().refresh();
        }
    }

    /**
     * Posts the flag wrapped in a BooleanHolder; this presenter does not subscribe to that type
     * itself.
     */
    public void postNewsRefresh(boolean refresh) {
        eventBus.post(new BooleanHolder(refresh));
    }

    /**
     * Resubscribes on every onAppear and disposes the earlier subscription first. There is no
     * observeOn, so loadNewsDetail runs on whichever thread delivers the event. An event carrying
     * null news clears newsInfo without loading or reporting an error.
     */
    private void observeNewsEvents() {
        Disposables.dispose(observeNewsDisposable);
        observeNewsDisposable = eventBus.ofType(NewsFlag.class)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<NewsFlag>() {
                    @Override
                    public void onNext(NewsFlag event) {
                        if (event != null) {
                            NewsDetailPresenter2.this.newsInfo = event.getNewsInfo();
                            boolean refresh = event.getFlag();

                            if (newsInfo != null)
                                loadNewsDetail(refresh);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        showError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onAppear() {
        super.onAppear();
        observeNewsEvents();
    }

    @Override
    public void detach() {
        super.detach();
        Disposables.dispose(newsDisposable);
        Disposables.dispose(shareDisposable);
        Disposables.dispose(observeNewsDisposable);
        Disposables.dispose(definitionDisposable);
    }

    /**
     * Must be called before loadNewsDetail when the load is not driven by a NewsFlag event.
     */
    public void setNewsInfo(NewsInfo newsInfo) {
        this.newsInfo = newsInfo;
    }

    /**
     * A non-zero id wins even when a deeplink is set: id 42 calls getNewsWithConsent(42). With id
     * 0 and deeplink "x", it calls getSingleNews("x"). A null newsInfo, or an id of 0 with no
     * deeplink, shows the error instead.
     */
    public void loadNewsDetail(boolean refresh) {

        Observable<JsonNews> newsObservable = null;

        if (newsInfo != null) {
            int newsId = newsInfo.id();
            String deeplink = newsInfo.deepLink();

            if (newsId != 0) {
                newsObservable = dataProvider.getNewsWithConsent(newsId);
            } else if (!TextUtils.isEmpty(deeplink)) {
                newsObservable = dataProvider.getSingleNews(deeplink);
            }

            if (newsObservable != null) {
                loadNews(newsObservable, refresh);
                return;
            }
        }

        showError();
    }

    /**
     * Cancels any pending request and builds share text from each cached definition.
     * buildShareText reads newsInfo on the io thread when the definition arrives. Exceptions from
     * the consumer are logged. Stream errors are ignored, so the consumer is simply never called.
     */
    public void requestShareText(Consumer<String> accept) {
        Disposables.dispose(shareDisposable);
        shareDisposable = dataProvider.getCachedDefinitions()
                .flatMap(definition -> buildShareText(definition))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String shareText) {
                        try {
                            accept.accept(shareText);
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        if (newsInfo != null) {
            return new NewsTrackingProvider(newsInfo);
        } else
            return null;
    }
}
