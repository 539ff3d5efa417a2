/*
 * Places a tappable issuer banner in the host's banner area and, on the search results screen,
 * opens an integration fragment for a whitelisted stock. onLifecycleEvent moves every event onto
 * the io scheduler. CREATE picks the container and, on hosts other than Home, follows the
 * instrument subject for banner tags, while START on Home loads the first banner of the Home
 * section. RESUME and PAUSE start and stop the search pipeline on SearchResultActivity. The
 * bannerTag field is shared by these paths and read by onClick, and views are updated on the main
 * thread through scheduleDirect or observeOn.
 */
package app.banner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.oblefen.ch.ui.issuerlanding.IssuerLandingActivity;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BannerTag;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.data.model.Tag;
import de.oblefen.net.common.ui.search.SearchResultActivity;
import de.oblefen.net.common.util.tracking.UrlTracker;
import de.oblefen.net.home.ui.HomeActivity;

import app.base.BaseActivity;
import app.holder.InstrumentGroupHolder;
import app.market2.MarketRepository;
import app.core.Disposables;
import app.core.MenuFilters;
import app.core.RxBus;
import app.core.ServiceLocator;
import app.market.LifecycleEvent;
import app.navigation.Navigator;
import app.fragment.factory.FragmentFactory;
import config.remote.RemoteConfigManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.BehaviorSubject;
import logging.Logger;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import app.behavior.LifecycleBehavior;

import schedulers.IoScheduler;
import mainthread.MainThreadScheduler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Controller that controls the UBS banner view integration on the home and search pages
 *
 */
public class UbsSearchIntegration implements LifecycleBehavior, View.OnClickListener {

    private final FragmentFactory integrationLauncher;
    /**
     * Starts at the Home container and is reassigned on CREATE depending on the host type.
     */
    private int containerId = R.id.issuer_integration_fragment_container;
    private FrameLayout fragmentContainer;
    private final FragmentActivity host;
    /**
     * Written by hasBannerTag and onTagLoaded on background threads and read on the main thread by
     * showIntegrationView and onClick.
     */
    private BannerTag bannerTag;
    /**
     * The fragment last started; hideIntegrationView removes it and does nothing before one has
     * been started.
     */
    private androidx.fragment.app.DialogFragment fragment;
    private RxBus searchRepository;
    /**
     * Holds the search pipeline subscription from subscribeInstrument, which is disposed on PAUSE.
     */
    private Disposable bannerSubscription;
    private final RemoteConfigManager remoteConfigProvider;
    private final MarketRepository dataRepository;
    private BehaviorSubject<Instrument> instrumentSubject;
    private Disposable instrumentSubscription;
    private Disposable searchSubscription;


    /**
     * Every app-component dependency stays null when the activity is null, and the instrument
     * subject is null unless the host is a BaseActivity.
     */
    public UbsSearchIntegration(Activity activity) {

        this.host = ServiceLocator.castTo(FragmentActivity.class, activity);
        if(activity != null && BaseActivity.class.isAssignableFrom(activity.getClass()) ){
            BaseActivity a = (BaseActivity) activity;
            this.instrumentSubject = a.createNavigationConfig().instrumentSubject();

        }else{
            this.instrumentSubject = null;
        }

        this.dataRepository =  activity!=null?ApplicationBase.getInstance(activity).getAppComponent().getAccountService():null;
        this.remoteConfigProvider = activity!=null?ApplicationBase.getInstance(activity).getAppComponent().getCache():null;
        integrationLauncher =  activity!=null?ApplicationBase.getInstance(activity).getAppComponent().getFragmentFactory():null;
        searchRepository =  activity!=null?ApplicationBase.getInstance(activity).getAppComponent().getImageLoader():null;
    }

    private void openSearchIntegration(Pair<JsonDefinition, Pair<String, String>> pair) throws Exception {
        JsonDefinition def = pair.first;
        Pair<String, String> args = pair.second;
        String isin = args.first;
        String namePair = args.second;
        // A missing name stays null instead of being encoded.
        String name = namePair != null ? extractName(namePair) : null;
        startIntegration(def.searchIntegrationUrl(), isin, name);
    }

    private static String extractName(String name) throws UnsupportedEncodingException {
        // encode the name; the integration form requires %20 to be used instead of the '+' sign
        String encodedUrl = URLEncoder.encode(name, "UTF-8");
        return encodedUrl.replaceAll("\\+", "%20");
    }

    /**
     * Only the first banner of the tag is used; an empty or missing list leaves bannerTag null and
     * shows nothing.
     */
    private void onTagLoaded(Tag tag) throws Exception {
        List<BannerTag> bannerTags = tag.bannerTags();
        bannerTag = bannerTags != null && bannerTags.size() > 0 ? bannerTags.get(0) : null;
        if (bannerTag != null) {
            scheduleShowView();
        }
    }

    /**
     * Must run on the main thread, where scheduleShowView posts it. The view is inflated once per
     * container and found again by its tag on later calls.
     */
    private void showIntegrationView(String titleText) {
        ViewGroup bannerContainer = host.findViewById(containerId);
        if (bannerContainer != null) {
            View v = bannerContainer.findViewWithTag("UBS_INTEGRATION_VIEW");
            if (v == null) {
                v = LayoutInflater.from(host).inflate(R.layout.layout_ubs_integration_view, bannerContainer, false);
                v.setTag("UBS_INTEGRATION_VIEW");
                // in the shared banner container the integration view goes first
                if(containerId == R.id.banner_container){
                    if(bannerContainer.getChildCount() > 0){
                        bannerContainer.addView(v, 0);
                    }else{
                        bannerContainer.addView(v);
                    }
                }else{
                    bannerContainer.addView(v);
                }
            }
            // The listener is this controller, so a tap on the icon goes to onClick with whatever
            // bannerTag holds at that moment.
            View imageView = v.findViewById(R.id.issuerIcon);
            imageView.setOnClickListener(this);
            TextView ubsTextView = v.findViewById(R.id.issuerText);
            if (ubsTextView != null) {
                String bannerTitle = bannerTag != null ? bannerTag.title() : null;
                // The banner title wins when non-empty; otherwise the remote config or resource
                // default text is shown.
                ubsTextView.setText(bannerTitle != null && !bannerTitle.isEmpty() ? bannerTitle : titleText);
            }
            bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    private void hideIntegrationView() {
        // Does nothing until startIntegration has created a fragment and findContainer has found
        // the container.
        if (fragmentContainer != null && fragment != null && host != null) {
            // commitAllowingStateLoss lets the removal go through even after the host has saved
            // its state, where commit would throw.
            host.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragmentContainer.setVisibility(View.GONE);
        }
    }

    private void scheduleShowView() {
        FirebaseRemoteConfig remotConfig = this.remoteConfigProvider!=null? this.remoteConfigProvider.getInstance():null;
        // Without a remote config instance the bundled resource string is used; with one, the
        // value under ubs_integration_default_text is taken as it is.
        final String defTxt = host.getResources().getString(R.string.ubs_integration_default_text);
        final String txt = remotConfig != null ? remotConfig.getString("ubs_integration_default_text") : defTxt;
        // Callers run on background schedulers, so the view work is posted to the main thread.
        MainThreadScheduler.get().scheduleDirect(() -> showIntegrationView(txt));
    }

    /**
     * Loads the first tag of the "Home" section
     */
    private void loadTag(Consumer<Tag> consumer, Consumer<Throwable> errorConsumer) {
        Disposables.dispose(searchSubscription);
        // The previous load is disposed first, and take(1) completes after the first Home tag, so
        // the consumer runs at most once per load.
        searchSubscription = dataRepository.getCachedDefinitions()
            .observeOn(IoScheduler.io())
            .flatMap(MenuFilters.allTags())
            .filter(MenuFilters.tagInSection("Home"))
            .take(1)
            .subscribeOn(IoScheduler.computation())
            .subscribe(consumer, errorConsumer);
    }

    private void findContainer() {
        if (fragmentContainer == null && host != null) {
            fragmentContainer = (FrameLayout) host.findViewById(R.id.fragmentContainer);
        }
    }

    /**
     * Combines each cached-definitions emission with the latest InstrumentGroupHolder on the bus
     * and resolves the stock target. Emissions without an active integration are dropped, the
     * integration is opened on the main thread, and errors hide it.
     */
    private void subscribeInstrument() {
        if (searchRepository != null) {
            disposeInstrumentSubscription();
            // withLatestFrom drops definitions emitted before the bus has carried any
            // InstrumentGroupHolder.
            bannerSubscription = dataRepository.getCachedDefinitions()
                    .withLatestFrom(searchRepository.ofType(InstrumentGroupHolder.class), combiner())
                    .filter(predicate())
                    .subscribeOn(IoScheduler.computation())
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(pairConsumer(), errorConsumer());
        }
    }

    private void disposeInstrumentSubscription() {
        if (bannerSubscription != null && !bannerSubscription.isDisposed()) {
            bannerSubscription.dispose();
            bannerSubscription = null;
        }
    }

    /**
     * Returns the first instrument of an "Aktien" group if it is a stock, otherwise null
     */
    private Instrument findStockInstrument(List<InstrumentGroup> groups) {
        // Only the first instrument of each group named Aktien is checked, and only an
        // instrumentType of 1 is accepted; otherwise the loop moves on to later groups.
        if (groups != null) {
            for (InstrumentGroup group : groups) {
                final String groupTitle = group.name();
                List<Instrument> instruments = group.instruments();
                if (instruments != null && instruments.size() > 0 && groupTitle != null && (groupTitle.equals("Aktien"))) {
                    Instrument instrument = instruments.get(0);
                    BaseData baseData = instrument.baseData();
                    if (baseData != null && baseData.instrumentType() == 1) {
                        return instrument;
                    }
                }
            }
        }
        return null;
    }

    private Instrument findStockInstrumentInGroup(JsonInstrumentGroup jsonGroup) {
        List<InstrumentGroup> groups = jsonGroup.instrumentGroups();
        return findStockInstrument(groups);
    }

    /**
     * Requires the container, host, launcher and a non-empty URL; otherwise nothing happens.
     */
    private void startIntegration(String url, String isin, String name) {
        if (fragmentContainer != null && host != null && integrationLauncher != null && !TextUtils.isEmpty(url)) {
            // When a UBS fragment is present, hideIntegrationView removes the previously started
            // fragment and hides the container before the new one is added.
            if (host.getSupportFragmentManager().findFragmentByTag("UBS") != null) {
                hideIntegrationView();
            }
            // The fixed second and fourth arguments are passed unchanged for every integration,
            // and isin and name may be null.
            fragment = integrationLauncher.integrationReplaceDialog(url, "CH0009980894", isin, "SMI", name);
            // Adds the fragment under the tag UBS, which the check above looks for on the next
            // start.
            host.getSupportFragmentManager().beginTransaction().replace(fragmentContainer.getId(), fragment, "UBS").commitAllowingStateLoss();
            fragmentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Group lists from the holder take precedence over its JSON group. isin and name are set only
     * when the stock's base data id is in the whitelist of the first banner of a SearchOverview
     * tag. The pair is returned either way, so an integration can open without them.
     */
    private Pair<JsonDefinition, Pair<String, String>> resolveSearchTarget(JsonDefinition json, InstrumentGroupHolder holder) throws Exception {
        List<InstrumentGroup> groups = holder.getGroups();
        JsonInstrumentGroup jsonGroup = holder.getJsonGroup();
        Instrument instrument = null;
        String isin = null;
        String name = null;
        if (groups != null) {
            instrument = findStockInstrument(groups);
        } else if (jsonGroup != null) {
            instrument = findStockInstrumentInGroup(jsonGroup);
        }
        if (instrument != null) {
            List<Tag> tags = json.tags();
            if (tags != null) {
                for (Tag tag : tags) {
                    String section = tag.section();
                    if (section != null && section.equals("SearchOverview")) {
                        List<BannerTag> bannerTags = tag.bannerTags();
                        if (bannerTags != null && bannerTags.size() > 0) {
                            List<Integer> ids = bannerTags.get(0).whiteListInstrumentIds();
                            if (ids != null && ids.size() > 0) {
                                BaseData data = instrument.baseData();
                                if (data != null && ids.contains(data.id())) {
                                    isin = data.isin();
                                    name = data.name();
                                    // The first whitelisted match ends the search, and later
                                    // SearchOverview tags are not checked.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return new Pair<>(json, new Pair<>(isin, name));
    }

    /**
     * Runs before observeOn in the pipeline, so hiding is posted to the main thread with
     * scheduleDirect.
     */
    private boolean isSearchIntegrationActive(Pair<JsonDefinition, Pair<String, String>> pair) throws Exception {
        boolean hasSearchIntegration = false;
        JsonDefinition json = pair.first;
        if (json.searchIntegrationActive() && !TextUtils.isEmpty(json.searchIntegrationUrl())) {
            hasSearchIntegration = true;
        }
        if (!hasSearchIntegration) {
            MainThreadScheduler.get().scheduleDirect(() -> hideIntegrationView());
        }
        return hasSearchIntegration;
    }

    /**
     * Runs on the io scheduler (see onLifecycleEvent). The Home host loads its banner tag on
     * START. Other hosts follow the instrument subject. The search integration runs only on
     * SearchResultActivity, between RESUME and PAUSE.
     */
    private void handleLifecycleEvent(LifecycleEvent event) {
        if (event == LifecycleEvent.CREATE) {
            if (host instanceof HomeActivity) {
                containerId = R.id.issuer_integration_fragment_container;
            } else {
                containerId = R.id.banner_container;
                // Any earlier subscription is dropped first so a repeated CREATE does not follow
                // the subject twice; hasBannerTag stores the banner as a side effect of filtering.
                Disposables.dispose(instrumentSubscription);
                instrumentSubscription = instrumentSubject
                        .subscribeOn(IoScheduler.io())
                        .filter(instrument -> hasBannerTag(instrument))
                        .subscribe(instrument -> onInstrumentLoaded(instrument), Logger::error);
            }
        } else if (event == LifecycleEvent.START) {
            if (host instanceof HomeActivity) {
                loadTag(
                        tagConsumer(),
                        logErrorConsumer()
                );
            }
        } else if (event == LifecycleEvent.RESUME) {
            // The container lookup comes before the subscription because startIntegration needs
            // it.
            if (host instanceof SearchResultActivity) {
                findContainer();
                subscribeInstrument();
            }
        } else if (event == LifecycleEvent.PAUSE) {
            if (host instanceof SearchResultActivity) {
                disposeInstrumentSubscription();
            }
        } else if (event == LifecycleEvent.STOP) {
            // Only the Home tag load is tied to STOP; the instrument subscription lives until
            // DESTROY.
            Disposables.dispose(searchSubscription);
        } else if (event == LifecycleEvent.DESTROY) {
            Disposables.dispose(instrumentSubscription);
        }
    }

    @Override
    public void onClick(View v) {
        // bannerTag is copied once so a background update during the click cannot swap the banner
        // between checks.
        final BannerTag current = bannerTag;
        String targetUrl = current != null ? current.targetUrl() : null;
        if (targetUrl != null && !targetUrl.isEmpty()) {
            // External banners open through an ACTION_VIEW intent; others go to
            // IssuerLandingActivity with the target URL, image URL and ivw tag as extras.
            if (current.openExternal()) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(current.targetUrl()));
                host.startActivity(i);
            } else {
                final Intent landingPageIntent = new Intent(host, IssuerLandingActivity.class);
                landingPageIntent.putExtra("IssuerLandingActivity.BANNER_TARGET_URL_EXTRA", current.targetUrl());
                landingPageIntent.putExtra("IssuerLandingActivity.BANNER_IMAGE_URL_EXTRA", current.imageUrl());
                landingPageIntent.putExtra("IssuerLandingActivity.BANNER_IVW_TAG", current.ivwTag());
                Navigator.launchActivity(host, landingPageIntent);
            }
        }
        // Tracking fires whenever an openx tag is present, even when there is no target URL to
        // open.
        String trackingTag = current != null ? current.openxTag() : null;
        if (trackingTag != null && !trackingTag.isEmpty()) {
            UrlTracker.trackUrl(trackingTag);
        }
    }

    @Override
    public void onLifecycleEvent(final LifecycleEvent event) {
        // Each event is handed to the io scheduler, so handleLifecycleEvent runs off the caller's
        // thread and posts its view work back to the main thread.
        IoScheduler.io().scheduleDirect(() -> handleLifecycleEvent(event));
    }


    private Consumer<Throwable> errorConsumer() {
        return e -> onError(e);
    }

    private Consumer<Pair<JsonDefinition, Pair<String, String>>> pairConsumer() {
        return (pair) -> openSearchIntegration(pair);
    }

    private Consumer<Throwable> logErrorConsumer() {
        return Logger::error;
    }

    private Consumer<Tag> tagConsumer() {
        return (tag) -> onTagLoaded(tag);
    }

    private BiFunction<JsonDefinition, InstrumentGroupHolder, Pair<JsonDefinition, Pair<String, String>>> combiner() {
        return (json, holder) -> resolveSearchTarget(json, holder);
    }

    private Predicate<Pair<JsonDefinition, Pair<String, String>>> predicate() {
        return (pair) -> isSearchIntegrationActive(pair);
    }

    /**
     * A filter with a side effect: the instrument's banner tag, or null, replaces the shared
     * bannerTag before the check.
     */
    private boolean hasBannerTag(Instrument instrument) throws Exception {
        bannerTag = instrument != null ? instrument.bannerTag() : null;
        return bannerTag != null;

    }

    /**
     * The instrument itself is not used, since hasBannerTag has already set bannerTag.
     */
    private void onInstrumentLoaded(Instrument instrument) throws Exception {
        scheduleShowView();
    }

    /**
     * Any pipeline error hides the integration instead of being logged.
     */
    private void onError(Throwable e) throws Exception {
        hideIntegrationView();
    }

}
