/*
 * Places AppNexus banner views into fixed containers of a host activity and drives them from
 * activity events passed to onLifecycleEvent. At construction it reads the phone or tablet remote
 * flag, parses the ad configuration JSON once, and subscribes to cached definitions, whose tags
 * and news link later shape the targeting keywords. Events are expected in order. CREATE builds
 * the slot list and POST_CREATE creates one banner per slot in its container. CONTENT_CHANGE
 * attaches keywords and listeners, PAUSE and RESUME are forwarded to the banners, and DESTROY
 * forwards and then removes them. Nothing runs unless the activity, remote config and parsed
 * configuration all exist.
 */
package adplacement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.appnexus.opensdk.ANClickThroughAction;
import com.appnexus.opensdk.AdListener;
import com.appnexus.opensdk.AdView;
import com.appnexus.opensdk.BannerAdView;
import com.appnexus.opensdk.NativeAdResponse;
import com.appnexus.opensdk.ResultCode;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import de.oblefen.ch.R;
import de.oblefen.ch.data.model.ads.AdConfiguration;
import de.oblefen.ch.data.model.ads.AppNexusAd;
import de.oblefen.ch.data.model.ads.BannerAdsLoaded;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.data.model.Tag;
import de.oblefen.net.common.ui.news.detail.NewsDetailActivity;

import app.instrument.TalraRenActivity;
import app.market.InstrumentLabels;
import app.market.LifecycleEvent;
import app.market.tabs.AdMapper;
import app.market2.MarketRepository;
import app.ads.AdKeywordProvider;
import app.ads.AdLookup;
import app.di3.ComponentProvider;
import app.core.Disposables;
import app.core.RxBus;
import config.remote.RemoteConfigManager;
import app.behavior.LifecycleBehavior;
import io.reactivex.disposables.Disposable;
import schedulers.IoScheduler;
import logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BannerAdManager implements LifecycleBehavior {
    @SuppressLint("UseSparseArrays")
    private HashMap<String, Integer> containerIds = new HashMap<>();
    /**
     * Slots for this screen in the order banner, mrec, mrec_btf_2, rebuilt by prepareAds on
     * CREATE.
     */
    private List<AdMapper.AdData> ads = new ArrayList<>();
    private final Activity activity;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Parsed from the ads_config string only while it is still null, so a later config load never
     * replaces it; while it stays null, onLifecycleEvent ignores every event.
     */
    private AdConfiguration adConfiguration;
    private AdKeywordProvider adTargeting;
    private RxBus eventBus;
    private boolean bannerEnabled;
    private boolean attachedToNews;
    private Disposable subscription;
    /**
     * Written by onDefinitionLoaded on the IO thread and read when keywords are built, so volatile
     * makes the write visible there; while it is null, findContentAdUrl finds no section match.
     */
    private volatile List<Tag> tags;
    private MarketRepository dataService;
    private volatile String websiteNewsLink;
    private RemoteConfigManager configHolder;

    /**
     * With a null activity every dependency stays null and no config is loaded, leaving the
     * manager inert. Otherwise collaborators come from the application component, and
     * loadRemoteConfig runs last because it needs remoteConfig and dataService already set.
     */
    public BannerAdManager(Activity activity) {
        this.activity = activity;
        this.configHolder = activity != null ? ApplicationBase.getInstance(activity).getAppComponent().getCache() : null;
        this.bannerEnabled = this.activity != null && ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isBannerEnabled();
        this.remoteConfig = activity != null && this.configHolder != null ? this.configHolder.getInstance() : null;
        this.dataService = activity != null ? ApplicationBase.getInstance(activity).getAppComponent().getAccountService() : null;
        this.adTargeting = activity != null ? ((ComponentProvider) ApplicationBase.getInstance(activity).getAppComponent()).getAdKeywordProvider() : null;
        this.eventBus = activity != null ? ApplicationBase.getInstance(activity).getAppComponent().getImageLoader() : null;
        this.attachedToNews = activity != null && activity instanceof NewsDetailActivity;
        loadRemoteConfig();
    }

    /**
     * Looks the container up by view id in the activity; an id absent from the current layout is
     * skipped.
     */
    private void clearContainer(int containerId) {
        ViewGroup container = null;
        if (activity != null) {
            container = (ViewGroup) activity.findViewById(containerId);
        }
        if (container != null) {
            clearGroup(container);
        }
    }

    /**
     * Containers are cleared before the map is emptied because the map is the only record of which
     * ids hold banners; afterwards collectAdViews returns null.
     */
    private void clearAllContainers() {
        for (Integer containerId : containerIds.values()) {
            clearContainer(containerId);
        }
        containerIds.clear();
    }

    /**
     * Forwards PAUSE, RESUME or DESTROY to every banner currently found in the registered
     * containers; any other event, or a null result from collectAdViews, does nothing.
     */
    private void dispatchLifecycle(LifecycleEvent event) {
        if (activity != null) {
            List<AdView> groups = collectAdViews();
            if (groups != null) {
                switch (event) {
                    case PAUSE:
                        for (AdView adView : groups) {
                            adView.activityOnPause();
                        }
                        break;
                    case RESUME:
                        for (AdView adView : groups) {
                            adView.activityOnResume();
                        }
                        break;
                    case DESTROY:
                        for (AdView adView : groups) {
                            adView.activityOnDestroy();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Returns null when there is no activity or no container is registered. Otherwise it returns a
     * possibly empty list of the direct AdView children of each registered container still present
     * in the layout.
     */
    private List<AdView> collectAdViews() {
        List<AdView> groups = null;
        if (activity != null && !containerIds.isEmpty()) {
            groups = new ArrayList<>();
            for (Integer containerId : containerIds.values()) {
                ViewGroup container = (ViewGroup) activity.findViewById(containerId);
                if (container != null) {
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View view = container.getChildAt(i);
                        if (view instanceof AdView) {
                            groups.add((AdView) view);
                        }
                    }
                }
            }
        }
        return groups;
    }

    /**
     * For a TalraRenActivity the instrument's base data supplies the URL and tags are not
     * consulted. Otherwise the first non-null tag whose section equals AdMapper.screenName of the
     * activity class wins, even when its own contentAdUrl is null. Returns null when nothing
     * matches or the tags have not loaded.
     */
    private String findContentAdUrl() {
        if (activity instanceof TalraRenActivity) {
            Instrument ins = ((TalraRenActivity) activity).readInstrumentExtra();
            if (ins != null) {
                BaseData base = ins.baseData();
                String url = base != null ? base.contentAdUrl() : null;
                if (url != null && !TextUtils.isEmpty(url)) {
                    return url;
                }
            }
        } else if (tags != null && tags.size() > 0) {
            String section = AdMapper.screenName(activity.getClass());
            for (Tag tag : tags) {
                if (tag != null) {
                    String sect = tag.section();
                    if (sect != null && !TextUtils.isEmpty(sect) && sect.equals(section)) {
                        return tag.contentAdUrl();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Picks the phone or tablet flag, and only when that flag is true is ads_config parsed; the
     * definitions subscription starts regardless of the flag. Any exception, such as malformed
     * JSON in Gson, is logged, leaves adConfiguration unchanged and skips the subscription.
     */
    private void loadRemoteConfig() {
        if (activity != null && remoteConfig != null) {
            try {
                String flagName = ApplicationBase.getInstance(activity).getAppComponent().isPhone() ? "ads_banner_enabled" : "ads_banner_enabled_tablet";
                if (!TextUtils.isEmpty(flagName) && remoteConfig.getBoolean(flagName)) {
                    String adConfig = remoteConfig.getString("ads_config");
                    adConfiguration = adConfiguration == null && !TextUtils.isEmpty(adConfig) ? new Gson().fromJson(adConfig, AdConfiguration.class) : adConfiguration;
                }
                subscribeToDefinition();
            } catch (Throwable t) {
                Logger.logError(t);
            }
        }
    }

    /**
     * Places one banner for a slot, using the slot's adSize value as the container's view id. A
     * container is used only if it is empty, or on a TalraRenActivity if it holds exactly one
     * child. A missing container or any other child count returns without placing anything, so a
     * repeated POST_CREATE does not stack a second banner.
     */
    private void loadAd(AdMapper.AdData adData) {
        ViewGroup container;
        BannerAdView bannerAdView;
        if (activity == null) {
            Logger.logWarning("Won't load ad - activity not attached");
            return;
        } else if (TextUtils.isEmpty(adData.contId)) {
            Logger.logWarning("Won't load ad - contId not set");
            return;
        }

        container = (ViewGroup) activity.findViewById(adData.adSize);
        boolean isTalraRen = TalraRenActivity.class.isAssignableFrom(activity.getClass());
        if (container != null && (container.getChildCount() == 0 || (isTalraRen && container.getChildCount() == 1))) {
            // Removes only AdView children, so a single non-ad child kept for TalraRenActivity
            // survives; if this leaves the group empty it is hidden, and the VISIBLE call after
            // adding the banner undoes that.
            clearGroup(container);

        } else {
            return;
        }
        bannerAdView = new BannerAdView(activity);
        bannerAdView.setPlacementID(adData.placementId);
        bannerAdView.setAdSizes(adData.sizes);
        // effectively disables automatic refresh
        bannerAdView.setAutoRefreshInterval(Integer.MAX_VALUE);
        // The slot is stored as the view tag so attachListener can later recover contId and the
        // other slot data.
        bannerAdView.setTag(adData);
        bannerAdView.setClickThroughAction(ANClickThroughAction.OPEN_DEVICE_BROWSER);

        container.addView(bannerAdView);
        // Registering the container is what makes this banner reachable for lifecycle forwarding
        // and for listener attachment.
        containerIds.put(adData.contId, adData.adSize);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Disposes any earlier subscription first, so repeated config loads keep a single one; the
     * source is subscribed on the IO scheduler and errors are only logged.
     */
    private void subscribeToDefinition() {
        Disposables.dispose(subscription);
        subscription = this.dataService.getCachedDefinitions().subscribeOn(IoScheduler.get()).subscribe(this::onDefinitionLoaded, t -> Logger.logError(t));
    }

    private void onDefinitionLoaded(JsonDefinition data) throws Exception {
        this.tags = data.tags();
        this.websiteNewsLink = data.websiteNewsLink();
    }

    /**
     * Sets keywords from the slot held in the view tag, then installs the listener. It is reached
     * only through refreshAds, so banners placed on POST_CREATE get keywords and a listener only
     * after a CONTENT_CHANGE.
     */
    private void attachListener(AdView bannerAd) {
        addKeywords(bannerAd, (AdMapper.AdData) bannerAd.getTag());
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(AdView adView) {
                // Each successful load is announced on the event bus; on a TalraRenActivity the
                // ad_header view inside the banner's parent is shown here and hidden again by a
                // failed request.
                eventBus.post(new BannerAdsLoaded());
                if (TalraRenActivity.class.isAssignableFrom(activity.getClass())) {
                    View view = ((ViewGroup) adView.getParent()).findViewById(R.id.ad_header);
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAdRequestFailed(AdView adView, ResultCode resultCode) {
                if (TalraRenActivity.class.isAssignableFrom(activity.getClass())) {
                    View view = ((ViewGroup) adView.getParent()).findViewById(R.id.ad_header);
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                Logger.logWarning("Ad request failed with code = %s", resultCode.getMessage());
            }

            @Override
            public void onAdLoaded(NativeAdResponse nativeAdResponse) {
            }

            @Override
            public void onAdExpanded(AdView adView) {
            }

            @Override
            public void onAdCollapsed(AdView adView) {
            }

            @Override
            public void onAdClicked(AdView adView) {
            }

            @Override
            public void onLazyAdLoaded(AdView adView) {
            }

            @Override
            public void onAdClicked(AdView adView, String s) {
            }
        });
    }

    /**
     * Re-attaches keywords and listeners to every registered banner; does nothing when
     * collectAdViews returns null.
     */
    private void refreshAds() {
        List<AdView> adViews = collectAdViews();
        if (adViews != null)
            for (AdView adView : adViews) {
                attachListener(adView);
            }
    }

    /**
     * Depends on CREATE having filled ads; with an empty list, POST_CREATE places nothing.
     */
    private void loadAllAds() {
        for (AdMapper.AdData adData : ads) {
            loadAd(adData);
        }
    }

    /**
     * Clears first so a repeated CREATE does not duplicate slots. Slots are looked up by the
     * activity's simple class name, and each of the three slot types without an entry is skipped,
     * giving zero to three items. adConfiguration is non-null here because onLifecycleEvent checks
     * it.
     */
    private void prepareAds() {
        ads.clear();
        String flagName = ApplicationBase.getInstance(activity).getAppComponent().isPhone() ? "ads_banner_enabled" : "ads_banner_enabled_tablet";
        if (remoteConfig.getBoolean(flagName)) {
            String screenName = activity.getClass().getSimpleName();
            AppNexusAd banner = AdLookup.findAd(adConfiguration, screenName, "banner");
            if (banner != null) {
                ads.add(AdMapper.toAdData(banner, adConfiguration.sizes));
            }
            AppNexusAd mrec = AdLookup.findAd(adConfiguration, screenName, "mrec");
            if (mrec != null) {
                ads.add(AdMapper.toAdData(mrec, adConfiguration.sizes));
            }
            AppNexusAd mrec2 = AdLookup.findAd(adConfiguration, screenName, "mrec_btf_2");
            if (mrec2 != null) {
                ads.add(AdMapper.toAdData(mrec2, adConfiguration.sizes));
            }
        }
    }

    /**
     * Detaches each AdView child's listener before destroying and removing it, so no callback
     * reaches a destroyed view; other children stay. The group is hidden only when no child
     * remains; otherwise its visibility is left as it was.
     */
    private void clearGroup(ViewGroup group) {
        int count = group.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View view = group.getChildAt(i);
                if (view instanceof AdView) {
                    AdView adView = (AdView) view;
                    adView.setAdListener(null);
                    adView.destroy();
                    group.removeView(adView);
                }
            }

            group.setVisibility(group.getChildCount() == 0 ? View.GONE : group.getVisibility());
        }
    }

    /**
     * Old keywords are cleared first because this runs on every content change. contId is always
     * set, and adnz_url is added in turn from the instrument label (or a fixed fallback when the
     * label is empty), the news link and the content URL. The news link is websiteNewsLink
     * followed by the deep link, so prefix P and deep link D give PD. news_id is the id as a
     * string, and general targeting keywords come last.
     */
    private void addKeywords(AdView bannerAd, AdMapper.AdData adData) {
        bannerAd.clearCustomKeywords();
        bannerAd.addCustomKeywords("contId", adData.contId);
        if (activity instanceof TalraRenActivity) {
            Instrument ins = ((TalraRenActivity) activity).readInstrumentExtra();
            String label = InstrumentLabels.instrumentLabel(activity, ins);
            bannerAd.addCustomKeywords("adnz_url", !TextUtils.isEmpty(label) ? label : "nachrichten");
            adTargeting.addInstrumentKeywords(ins, bannerAd);
        }
        if (activity instanceof NewsDetailActivity) {
            NewsInfo news = ((NewsDetailActivity) activity).getNewsInfo();
            if (websiteNewsLink != null) {
                bannerAd.addCustomKeywords("adnz_url", websiteNewsLink + news.deepLink());
            }
            bannerAd.addCustomKeywords("news_id", String.valueOf(news.id()));
        }
        String contentAdUrl = findContentAdUrl();
        if (contentAdUrl != null && !TextUtils.isEmpty(contentAdUrl)) {
            bannerAd.addCustomKeywords("adnz_url", contentAdUrl);
        }
        this.adTargeting.addTargetingKeywords(bannerAd);
    }

    /**
     * Gated on activity, remote config and parsed configuration, so a disabled or failed
     * configuration makes every event a no-op.
     */
    @Override
    public void onLifecycleEvent(LifecycleEvent event) {
        if (activity != null && remoteConfig != null && adConfiguration != null) {
            String flag;
            switch (event) {
                case CREATE:
                    // The flag is read again here, so a remote value that has turned false since
                    // construction suppresses the slot list.
                    flag = ApplicationBase.getInstance(activity).getAppComponent().isPhone() ? "ads_banner_enabled" : "ads_banner_enabled_tablet";
                    if (remoteConfig.getBoolean(flag)) {
                        prepareAds();
                    }
                    break;

                case POST_CREATE:
                    loadAllAds();
                    break;

                case DESTROY:
                    // Banners are told about destruction before clearAllContainers destroys and
                    // removes them.
                    dispatchLifecycle(LifecycleEvent.DESTROY);
                    clearAllContainers();
                    break;

                case PAUSE:
                    dispatchLifecycle(LifecycleEvent.PAUSE);
                    break;

                case RESUME:
                    dispatchLifecycle(LifecycleEvent.RESUME);
                    // When Play services are unavailable, the platform error dialog for that
                    // status is shown, and this repeats on every resume.
                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS) {
                        GoogleApiAvailability.getInstance().getErrorDialog(activity, GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity), 4).show();
                    }
                    break;

                case CONTENT_CHANGE:
                    // a set flag swallows exactly one content change
                    if (!AnalysisDetailView.skipContentChange) {
                        refreshAds();
                    }
                    AnalysisDetailView.skipContentChange = false;

                    break;
            }
        }
    }
}
