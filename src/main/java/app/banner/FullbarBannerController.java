/*
 * Shows at most one dismissible full-width banner per screen, chosen from the cached definitions
 * and merged with a locally stored copy. On CREATE the banner repository is prepared, and on
 * RESUME the banners are fetched once until the next PAUSE clears the subscriptions. The fetch
 * keeps the first tag of the screen's section and streams its banners with dealer link type 10. It
 * takes the first stored/fresh pair loaded for them and lets checkBanner reconcile the pair,
 * persist changes and decide visibility. showBanner then renders it on the main thread, and
 * dismissing writes a cancel date that hides it for a day.
 */
package app.banner;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BannerTag;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.Tag;

import app.instrument.TalraRenActivity;
import app.base.BaseActivity;
import app.core.Disposables;
import app.core.MenuFilters;
import app.core.Pair2;
import app.di3.ComponentProvider;
import app.market2.MarketRepository;
import app.market.LifecycleEvent;
import app.market.tabs.AdMapper;
import app.navigation.Navigator;


import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import bannerstore.BannerRepository;

import io.reactivex.subjects.BehaviorSubject;
import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import logging.Logger;

import io.reactivex.functions.Function;

import app.behavior.LifecycleBehavior;

import java.util.Date;
import java.util.List;

public class FullbarBannerController implements LifecycleBehavior {
    private final Activity activity;
    private ViewGroup container;
    private BannerRepository bannerRepository;
    private Disposable bannerSubscription;
    private BehaviorSubject<Instrument> instrumentSubject;
    private MarketRepository dataRepository;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Static, so it is shared by every controller instance: once one instance has fetched on
     * RESUME, no instance fetches again until some instance handles PAUSE.
     */
    private static boolean loaded = false;
    /**
     * One day: 1000*60*60*24 = 86,400,000 ms, which still fits in an int before it is widened to
     * long.
     */
    private final long cacheDurationMillis = 1000*60*60*24;
    private BehaviorSubject<Instrument> stockSubject;

    public FullbarBannerController(Activity activity) {
        this.activity = activity;

        if(activity != null && BaseActivity.class.isAssignableFrom(activity.getClass()) ){
            BaseActivity a = (BaseActivity) activity;
            this.instrumentSubject = a.createNavigationConfig().instrumentSubject();
        }else{
            this.instrumentSubject = null;
        }
        this.dataRepository = ApplicationBase.getInstance(activity).getAppComponent().getAccountService();

        if(activity != null && BaseActivity.class.isAssignableFrom(activity.getClass()) ){
            BaseActivity a = (BaseActivity) activity;
            this.stockSubject = a.createNavigationConfig().instrumentBeforeRequestSubject();
        }else{
            this.stockSubject = null;
        }

        this.bannerRepository = ((ComponentProvider)ApplicationBase.getInstance(activity).getAppComponent()).bannerRepository();
    }

    /**
     * Inserts a banner that had no stored copy, on the computation scheduler. It disposes and
     * reuses bannerSubscription, the same field saveBanner uses, and is synchronized with it so
     * the field is not swapped from two threads at once.
     */
    private synchronized void loadBanner(BannerTag banner) {
        Disposables.dispose(bannerSubscription);
        bannerSubscription = Observable.just(banner)
                .observeOn(IoScheduler.computation())
                .forEach(ba -> onBannerSaved(banner, ba));
    }

    /**
     * Clicks without a target URL do nothing.
     */
    private void onBannerClick(BannerTag bannerTag, View v) {
        String targetUrl = bannerTag.targetUrl();
        if (!TextUtils.isEmpty(targetUrl)) {
            Navigator.openUrl(activity, targetUrl);
        }
    }

    /**
     * Each dismiss bumps the counter and stamps the cancel date with now; checkBanner keeps the
     * banner hidden until cacheDurationMillis have passed since that date. Clearing the container
     * removes the view right away.
     */
    private void onBannerDismiss(BannerTag bannerTag, View v) {
        int dismisses = bannerTag.dismissCounter() + 1;
        BannerTag updated = bannerTag.toBuilder().dismissCounter(dismisses).cancelDate(new Date()).build();
        saveBanner(updated);
        if(container != null) {
            container.removeAllViews();
        }
    }

    /**
     * A tag without a banner list yields an empty source, so the fetch completes without showing
     * anything.
     */
    private static ObservableSource<List<BannerTag>> extractBanners(Tag tag) throws Exception {
        List<BannerTag> bannerTags = tag.bannerTags();
        return bannerTags != null ? Observable.just(bannerTags) : Observable.empty();
    }

    /**
     * Reconciles the stored copy (first) with the freshly loaded one (second) and persists any
     * difference. It returns the banner to show with true, or null with false.
     */
    private ObservableSource<Pair2<BannerTag, Boolean>> checkBanner(Pair2<BannerTag, BannerTag> pair) throws Exception {
        BannerTag storedBanner = pair.getFirst();
        BannerTag freshBanner = pair.getSecond();
        // A missing stored copy, or one whose id is Integer.MIN_VALUE, is treated as new and is
        // built entirely from the fresh banner.
        boolean newBanner = storedBanner == null || storedBanner.id() == Integer.MIN_VALUE;
        boolean updated = false;
        BannerTag.Builder bannerBuilder = null;
        if (freshBanner != null) {
            if (storedBanner == null || storedBanner.id() == Integer.MIN_VALUE) {
                bannerBuilder = freshBanner.toBuilder();
            } else {
                Date freshValidDate = freshBanner.validDate();
                bannerBuilder = storedBanner.toBuilder();
                if (freshValidDate != null) {  //  the banner is shown until its "valid" date
                    Date validDate = storedBanner.validDate();
                    Date now = new Date();
                    // A stored copy without a valid date adopts the fresh one, so the expiry check
                    // below compares against it.
                    if (validDate == null) {
                        updated |= true;
                        bannerBuilder = bannerBuilder.validDate(freshValidDate);
                        validDate = freshValidDate;
                    }
                    if (freshValidDate.after(now) && validDate.before(now)) { // stored validity expired but the fresh one is still valid -> reset the dismiss state
                        updated |= true;
                        bannerBuilder = bannerBuilder.validDate(freshValidDate)
                                                     .validDate(freshValidDate)
                                                     .dismissCounter(0)
                                                     .cancelDate(null);
                    }
                    Date valid = storedBanner.validDate();
                    Date ve = freshBanner.validDate();
                    // Both dates are reduced to epoch milliseconds, with Long.MIN_VALUE for a
                    // missing date, so any change of the valid date, including a stored date that
                    // was null, sets updated.
                    long oldValid = valid != null ? (valid.getTime() != Long.MIN_VALUE ?  valid.getTime() : Long.MIN_VALUE) : Long.MIN_VALUE;
                    long newValid = ve != null ? (ve.getTime() != Long.MIN_VALUE ? ve.getTime() : Long.MIN_VALUE) : Long.MIN_VALUE;
                    updated |= oldValid != newValid;
                    bannerBuilder = bannerBuilder.validDate(freshValidDate);
                }
                // Every remaining field is taken from the fresh banner unconditionally; each
                // null-safe comparison only decides whether the merged copy has to be written
                // back.
                updated |= storedBanner.dealerLinkType() != freshBanner.dealerLinkType();
                bannerBuilder = bannerBuilder.dealerLinkType(freshBanner.dealerLinkType());
                updated |= (storedBanner.title() == null && freshBanner.title() != null || storedBanner.title() != null && !storedBanner.title().equals(freshBanner.title()));
                bannerBuilder = bannerBuilder.title(freshBanner.title());
                updated |= (storedBanner.targetUrl() == null && freshBanner.targetUrl() != null || storedBanner.targetUrl() != null && !storedBanner.targetUrl().equals(freshBanner.targetUrl()));
                bannerBuilder = bannerBuilder.targetUrl(freshBanner.targetUrl());
                updated |= (storedBanner.rgbColor() == null && freshBanner.rgbColor() != null || storedBanner.rgbColor() != null && !storedBanner.rgbColor().equals(freshBanner.rgbColor()));
                bannerBuilder = bannerBuilder.rgbColor(freshBanner.rgbColor());
                updated |= (storedBanner.hexColor() == null && freshBanner.hexColor() != null || storedBanner.hexColor() != null && !storedBanner.hexColor().equals(freshBanner.hexColor()));
                bannerBuilder = bannerBuilder.hexColor(freshBanner.hexColor());
            }
            // New banners are inserted and changed ones updated; the merged copy then replaces
            // storedBanner so the checks below see the merged values.
            if (newBanner || updated) {
                BannerTag updatedBanner = bannerBuilder.build();
                if (newBanner) {
                    loadBanner(updatedBanner);
                } else {
                    saveBanner(updatedBanner);
                }
                storedBanner = updatedBanner;
            }
            BannerTag checkedBanner = storedBanner != null ? storedBanner : freshBanner;
            Date validDate = checkedBanner.validDate();
            Date now = new Date();
            // Example: a valid date one hour ahead passes, while a missing valid date or one at or
            // before now hides the banner.
            if (validDate == null || !validDate.after(now)) {
                return Observable.just(new Pair2<>(null, false));
            }
            Date cancelDate = checkedBanner.cancelDate();
            // a dismissed banner stays hidden until cacheDurationMillis have passed since its cancel date
            if (cancelDate != null) {
                // Example: a banner dismissed 10 hours ago gives 36,000,000 ms < 86,400,000, so it
                // stays hidden; after 30 hours, 108,000,000 ms, it is shown again and its dismiss
                // counter is saved as 0.
                if (now.getTime() - cancelDate.getTime() < cacheDurationMillis) {
                    return Observable.just(new Pair2<>(null, false));
                }
                BannerTag updatedBanner = checkedBanner.toBuilder().dismissCounter(0).build();
                saveBanner(updatedBanner);
            }
            return Observable.just(new Pair2<>(checkedBanner, true));
        }
        return Observable.just(new Pair2<>(null, false));
    }

    /**
     * The && short-circuits on hidden results, so their null banner is never dereferenced; a
     * banner with an empty title is not shown either.
     */
    private void showBanner(Pair2<BannerTag, Boolean> result) {
        boolean show = result.getSecond();
        BannerTag bannerTag = result.getFirst();
        show = show && !TextUtils.isEmpty(bannerTag.title());
        if (activity != null && show) {
            // The container is looked up once and cached in the field, which onBannerDismiss also
            // uses to clear it.
            container = container != null ? container : (ViewGroup) activity.findViewById(R.id.fullbar_container);
            if (container != null) {
                View v = container.findViewWithTag("FULLBAR_VIEW");
                if (v == null) {
                    v = LayoutInflater.from(activity).inflate(R.layout.layout_fullbar_view, container, false);
                    v.setTag("FULLBAR_VIEW");
                }
                // The view stays GONE unless all three child views are found, so a partial layout
                // is never displayed.
                v.setVisibility(View.GONE);
                LinearLayout root = v.findViewById(R.id.fullbar_root_view);
                TextView title = v.findViewById(R.id.fullbar_title);
                ImageButton hideBtn = v.findViewById(R.id.fullbar_close_button);
                if (root != null && title != null && hideBtn != null) {
                    String titleText = bannerTag.title();
                    String colorText = bannerTag.hexColor();
                    v.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(colorText)) {
                        // Integer.MIN_VALUE marks a failed parse; Color.parseColor throws on text
                        // it does not recognise, and the pink default color is used instead.
                        int color = Integer.MIN_VALUE;
                        try {
                            color = Color.parseColor(colorText);
                        } catch (Throwable t) {
                            Logger.error(t);
                        }
                        color = color != Integer.MIN_VALUE ? color : activity.getResources().getColor(R.color.pink_default);
                        root.setBackgroundColor(color);
                    }
                    title.setText(titleText);
                    // On this activity the container gets 16dp margins on the left, right and
                    // bottom.
                    if (activity instanceof TalraRenActivity) {
                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ll.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.space_16dp);
                        ll.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.space_16dp);
                        ll.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.space_16dp);
                        container.setLayoutParams(ll);
                    }
                    // A view reused from the container already has a parent, and adding it again
                    // would throw.
                    if (v.getParent() == null) {
                        container.addView(v);
                    }
                    // Listeners are rebound on every show so that clicks act on the banner
                    // currently displayed.
                    root.setOnClickListener(view -> onBannerClick(bannerTag, view));
                    hideBtn.setOnClickListener(view -> onBannerDismiss(bannerTag, view));
                }
            }
        }
    }

    private void fetchBanners() {
        // The section is derived from the activity class, so each screen picks the tag of its own
        // section.
        String definitionId = AdMapper.screenName(activity.getClass());
        // The first take(1) keeps only the first matching tag and the second only the first loaded
        // banner pair, so at most one banner is checked per fetch. The result is delivered on the
        // main thread for showBanner.
        disposables.add(dataRepository.getCachedDefinitions()
                .flatMap(MenuFilters.allTags())
                .filter(MenuFilters.tagInSection(definitionId))
                .take(1)
                .concatMap(FullbarBannerController::extractBanners)
                .flatMap(Observable::fromIterable)
                .filter(FullbarBannerController::isDealerLinkType)
                .concatMap(this::loadBannerContent)
                .take(1)
                .concatMap(bannerValidator())
                .subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.get())
                .subscribe(this::showBanner, Logger::error)
        );
    }

    /**
     * Updates an existing stored banner, with the same subscription handling as loadBanner.
     */
    private synchronized void saveBanner(BannerTag banner) {
        Disposables.dispose(bannerSubscription);
        bannerSubscription = Observable.just(banner)
                .observeOn(IoScheduler.computation())
                .forEach(ba -> onBannerUpdated(banner, ba));
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {
        if (event == LifecycleEvent.RESUME) {
            if (!loaded) {
                loaded = true;
                fetchBanners();
            }
        } else if (event == LifecycleEvent.CREATE) {
            // Called on CREATE, before any RESUME can start a fetch that loads, inserts or updates
            // banners.
            bannerRepository.prepare();
        } else if (event == LifecycleEvent.PAUSE) {
            // Resetting the shared flag lets the next RESUME fetch again; clearing and disposing
            // stops any fetch or write still in flight.
            loaded = false;
            disposables.clear();
            Disposables.dispose(bannerSubscription);
        }
    }

    private void onBannerSaved(BannerTag banner, BannerTag result) throws Exception {
        bannerRepository.insert(banner);
    }

    private static boolean isDealerLinkType(BannerTag tag) throws Exception {
        // Only banners whose dealerLinkType is 10 reach the loader.
        return tag.dealerLinkType() == 10;
    }

    private Observable<Pair2<BannerTag, BannerTag>> loadBannerContent(BannerTag tag) throws Exception {
        // The repository returns an RxJava 1 observable, which RxJavaInterop converts to RxJava 2
        // so it fits the pipeline.
        return RxJavaInterop.toV2Observable(bannerRepository.load(tag));
    }

    private void onBannerUpdated(BannerTag banner, BannerTag result) throws Exception {
        bannerRepository.update(banner);
    }

    private Function<Pair2<BannerTag, BannerTag>, ObservableSource<Pair2<BannerTag, Boolean>>> bannerValidator() {
        return (pair) -> checkBanner(pair);
    }
}
