/*
 * Loads the user's app depots and web depots as two separate requests and pushes each result to
 * the view. The base class reports user state through callbacks: onUserAvailable starts the app
 * request and setUser starts the web request. onNoUser and clearUser cancel the matching request
 * and show an empty list. Both attach and onAppear call loadUser(true) on the base class.
 */
package depot;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonDepotOverview;
import de.oblefen.net.common.data.model.User;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.base.LoginAwarePresenter;

import app.core.Disposables;
import app.core.NumberFormatter;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import app.news.AnalysisDelegateSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import watchlist.WatchlistManager;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class DepotOverviewPresenter extends LoginAwarePresenter<DepotOverviewView> {

    private Disposable appDepotsSubscription;
    private Disposable webDepotsSubscription;
    /**
     * The field named appDepots holds the tracking service. In this class it only supplies the
     * saved watchlist key that is used as the selected position.
     */
    private final WatchlistManager appDepots = ApplicationBase.getInstance(
            ApplicationBase.getAppContext()).getAppComponent().getTrackingService();

    @Inject
    public DepotOverviewPresenter(UserSessionManager userSessionManager,
            MarketRepository marketRepository, CompositeTracker tracker) {
        super(userSessionManager, marketRepository, tracker);
    }

    private void loadAppDepots(User user) {

        // Disposing first keeps at most one app request alive, so a repeated load cancels the
        // pending one.
        Disposables.dispose(appDepotsSubscription);

        // The app query sends the URL-encoded hash and anonymous token with null in the second
        // argument. The web query instead sends email and token unencoded with null in the third
        // argument.
        String hash = NumberFormatter.urlEncode(user.hash());

        String udid = NumberFormatter.urlEncode(user.anonymousToken());

        appDepotsSubscription = repository.getDepotOverview(hash, null, udid, user.userId())
                .subscribeOn(Schedulers.io())
                .withLatestFrom(stateObservable(), (depotOverViewJsonResultData, presenterView) -> depotOverViewJsonResultData)
                .observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe(depotOverviewResultData -> DepotOverviewPresenter.this.onAppDepotsLoaded(
                        depotOverviewResultData), Timber::e);
    }

    private void loadWebDepots(User user) {

        Disposables.dispose(webDepotsSubscription);

        webDepotsSubscription = repository.getDepotOverview(user.email(), user.token(), null, user.userId())
                .subscribeOn(Schedulers.io())
                .withLatestFrom(stateObservable(), (depotOverViewJsonResultData, presenterView) -> depotOverViewJsonResultData)
                .observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe(depotOverviewResultData -> DepotOverviewPresenter.this.onWebDepotsLoaded(
                        depotOverviewResultData), Timber::e);

    }

    private void onWebDepotsLoaded(JsonDepotOverview resultData) throws Exception {
        getView().showWebDepots(resultData != null ? resultData.depots() : new ArrayList<>());
        // After the web list is shown, the saved watchlist key is used as the selected row
        // position.
        getView().onPositionSelected(appDepots.getSavedWatchlistKey());
    }

    @Override
    protected void onNoUser() {
        super.onNoUser();
        Disposables.dispose(appDepotsSubscription);
        if (getView() == null) {
            return;
        }
        // The empty list is posted to the main thread, where showEmptyAppDepots checks the view
        // again because it may have detached in the meantime.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            DepotOverviewPresenter.this.showEmptyAppDepots();

        });
    }

    @Override
    protected void onUserAvailable(User user) {
        super.onUserAvailable(user);
        loadAppDepots(user);
    }

    @Override
    protected void clearUser() {
        super.clearUser();
        Disposables.dispose(webDepotsSubscription);
        if (getView() == null) {
            return;
        }
        // The web list follows the same pattern once the user is cleared.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            DepotOverviewPresenter.this.showEmptyWebDepots();

        });
    }

    @Override
    protected void setUser(User user) {
        super.setUser(user);
        loadWebDepots(user);
    }

    @Override
    public void attach(DepotOverviewView view) {
        super.attach(view);
        loadUser(true);
    }

    private void showEmptyAppDepots() {
        if (getView() == null) {
            return;
        }
        getView().showAppDepots(new ArrayList<>());
    }

    private void onAppDepotsLoaded(JsonDepotOverview resultData) throws Exception {
        // A null result is shown as an empty list.
        getView().showAppDepots(resultData != null ? resultData.depots() : new ArrayList<>());
    }

    private void showEmptyWebDepots() {
        try {
            getView().showWebDepots(new ArrayList<>());
        } catch (NullPointerException e) {
        }
    }

    @Override
    public String getTrackingName() {
        return "Favourites";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // The screen name is the Portfolio screen type in lower case under the default locale.
        return new AnalysisDelegateSource(
                TrackingInfoProvider.ScreenType.Portfolio.toString().toLowerCase(Locale.getDefault())
        );
    }

    @Override
    public void onAppear() {
        super.loadUser(true);
    }
}
