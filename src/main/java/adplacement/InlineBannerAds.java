/*
 * Supplies AppNexus banners for list rows. The constructor reads the phone or tablet remote flag
 * and, only when it is on, parses the ad configuration, subscribes to cached definitions and
 * builds the slot list. bind is called per row with the row's Integer model, maps it through
 * containerIds to a slot index and places a fresh banner in the row's container, optionally with
 * keywords and a listener. Created banners are tracked through weak references so start, pause,
 * resume and destroy can reach those the list still holds. When disabled, every public method
 * returns early.
 */
package adplacement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.appnexus.opensdk.ANClickThroughAction;
import com.appnexus.opensdk.AdListener;
import com.appnexus.opensdk.AdView;
import com.appnexus.opensdk.BannerAdView;
import com.appnexus.opensdk.NativeAdResponse;
import com.appnexus.opensdk.ResultCode;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import de.oblefen.ch.R;
import de.oblefen.ch.data.model.ads.AdConfiguration;
import de.oblefen.ch.data.model.ads.AppNexusAd;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.data.model.Tag;
import de.oblefen.net.common.ui.news.detail.NewsDetailActivity;

import app.instrument.TalraRenActivity;
import app.market.InstrumentLabels;
import app.market.tabs.AdMapper;
import app.market2.MarketRepository;
import app.ads.AdKeywordProvider;
import app.ads.AdLookup;
import app.di3.ComponentProvider;
import app.contract.LifecycleView;
import app.core.Disposables;
import app.core.ServiceLocator;
import ui.listeners.ViewHolderBinder;

import io.reactivex.disposables.Disposable;
import schedulers.IoScheduler;
import config.remote.RemoteConfigManager;
import logging.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InlineBannerAds implements ViewHolderBinder, LifecycleView {
    private final Activity activity;
    @SuppressLint("UseSparseArrays")
    SparseArray<Integer> containerIds = new SparseArray<>();
    /**
     * Null until loadAdSlots runs with the flag on; then holds mrec followed by mrec_btf, each
     * only when configured.
     */
    List<AdMapper.AdData> ads = null;
    boolean enabled;
    String screenName;
    private AdKeywordProvider adTargeting;
    private Disposable subscription;
    private List<Tag> tags;
    private AdConfiguration adConfiguration;
    private String websiteNewsLink;
    /**
     * Weak references let banners dropped by the list be collected; a cleared reference is skipped
     * by the lifecycle loops and removed only when destroy empties the list.
     */
    private List<WeakReference<AdView>> adViews;
    private MarketRepository dataService;

    /**
     * Dependencies are resolved only when the activity exists and the flag is on; a parse failure
     * is logged and the remaining setup still runs.
     */
    InlineBannerAds(Activity activity) {
        this.activity = activity;

        RemoteConfigManager configHolder = activity != null ? ApplicationBase.getInstance(activity).getAppComponent().getCache() : null;
        FirebaseRemoteConfig remoteConfig = configHolder != null ? configHolder.getInstance() : null;

        // Null when there is no activity; remoteConfig is then null as well, so enabled becomes
        // false without getBoolean being called.
        String flagName = activity != null ? ApplicationBase.getInstance(activity).getAppComponent().isPhone() ? "ads_banner_enabled" : "ads_banner_enabled_tablet" : null;
        this.enabled = remoteConfig != null && remoteConfig.getBoolean(flagName);

        if (activity != null && this.enabled) {
            try {
                String adConfig = remoteConfig.getString("ads_config");
                this.adConfiguration = this.adConfiguration == null && !TextUtils.isEmpty(adConfig) ? new Gson().fromJson(adConfig, AdConfiguration.class) : this.adConfiguration;
            } catch (Throwable e) {
                Logger.logError(e);
            }

            this.adViews = new ArrayList<>();
            this.screenName = activity.getClass().getSimpleName();
            this.dataService = ApplicationBase.getInstance(activity).getAppComponent().getAccountService();
            this.adTargeting = ((ComponentProvider) ApplicationBase.getInstance(activity).getAppComponent()).getAdKeywordProvider();
            subscribeToDefinition();
            loadAdSlots();
        }
    }

    /**
     * Builds a banner in the container with the slot as its tag and auto-refresh pushed out to the
     * largest interval, makes the container visible, and starts tracking the view.
     */
    private AdView createBannerView(ViewGroup container, AdMapper.AdData adData) {
        BannerAdView bannerAdView = new BannerAdView(container.getContext());
        bannerAdView.setPlacementID(adData.placementId);
        bannerAdView.setAdSizes(adData.sizes);
        bannerAdView.setTag(adData);
        // effectively disables automatic refresh
        bannerAdView.setAutoRefreshInterval(Integer.MAX_VALUE);

        bannerAdView.setClickThroughAction(ANClickThroughAction.OPEN_DEVICE_BROWSER);
        container.addView(bannerAdView);
        container.setVisibility(View.VISIBLE);

        if (this.adViews != null) {
            this.adViews.add(new WeakReference<>(bannerAdView));
        }
        return bannerAdView;
    }

    /**
     * containerId is an index into ads and must be below ads.size(); keywords and a listener are
     * attached only when refreshKeywords is true.
     */
    private void loadAdAt(int containerId, ViewGroup container, boolean refreshKeywords) {
        AdMapper.AdData adData = this.ads.get(containerId);
        AdView bannerAdView = createBannerView(container, adData);
        attachListener(bannerAdView, refreshKeywords);
    }

    /**
     * Returns the contentAdUrl of the first non-null tag whose section matches AdMapper.screenName
     * of the activity class, even if that URL is null; returns null before the definitions arrive.
     */
    private String findContentAdUrl() {
        if (tags != null && tags.size() > 0) {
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
     * Looks up slots by the activity's simple class name; missing slot types are skipped, giving
     * zero to two entries.
     */
    private void loadAdSlots() {
        if (enabled) {
            this.ads = new ArrayList<>();
            AppNexusAd mrecAd = AdLookup.findAd(adConfiguration, screenName, "mrec");
            if (mrecAd != null) {
                this.ads.add(AdMapper.toAdData(mrecAd, adConfiguration.sizes));
            }

            AppNexusAd mrecBtfAd = AdLookup.findAd(adConfiguration, screenName, "mrec_btf");
            if (mrecBtfAd != null) {
                this.ads.add(AdMapper.toAdData(mrecBtfAd, adConfiguration.sizes));
            }
        }
    }

    /**
     * Disposes any earlier subscription; the definitions load on the IO scheduler, and
     * onDefinitionLoaded stores the tags and news link for later keyword building.
     */
    private void subscribeToDefinition() {
        Disposables.dispose(subscription);
        subscription = this.dataService.getCachedDefinitions().subscribeOn(IoScheduler.get()).subscribe(this::onDefinitionLoaded, throwable -> Logger.logError(throwable));
    }

    private void onDefinitionLoaded(JsonDefinition data) throws Exception {
        this.tags = data.tags();
        this.websiteNewsLink = data.websiteNewsLink();
    }

    /**
     * With refreshKeywords false the banner keeps whatever keywords and listener it already has,
     * so a newly created view has none until start runs.
     */
    private void attachListener(AdView bannerAd, boolean refreshKeywords) {
        if (refreshKeywords) {
            addKeywords(bannerAd, (AdMapper.AdData) bannerAd.getTag());

            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(AdView adView) {
                    // The layout params are cast to FrameLayout params, so the banner's parent
                    // must supply that type; the banner is centered horizontally and the parent's
                    // ad_header view is shown.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getLayoutParams();
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    adView.setLayoutParams(layoutParams);
                    ((ViewGroup) adView.getParent()).findViewById(R.id.ad_header).setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdRequestFailed(AdView adView, ResultCode resultCode) {
                    ((ViewGroup) adView.getParent()).findViewById(R.id.ad_header).setVisibility(View.GONE);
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
    }

    /**
     * Clears old keywords and sets contId. It then adds the instrument label (or a fixed fallback
     * when the label is empty) with instrument keywords, the news link built from websiteNewsLink
     * plus the deep link, and news_id. The content URL from the tags and the general targeting
     * keywords come last.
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
        adTargeting.addTargetingKeywords(bannerAd);
    }

    /**
     * Re-attaches keywords and listeners to every tracked banner still alive, which also covers
     * banners bound with refreshKeywords false.
     */
    @Override
    public void start() {
        if (enabled && this.adViews != null) {
            for (WeakReference<AdView> weakAdView : this.adViews) {
                AdView adView = weakAdView.get();
                if (adView != null) {
                    attachListener(adView, true);
                }
            }
        }
    }

    /**
     * Empties the row container before looking up the slot, so a recycled row shows no stale
     * banner even when its model has no slot. Does nothing when disabled or without slots, and
     * places nothing when the cast yields null or the container is null.
     */
    @Override
    public void bind(RecyclerView.ViewHolder holder, ViewGroup contentContainer, Object model, boolean refreshKeywords) {
        if (enabled && this.ads.size() > 0) {
            Integer containerId = ServiceLocator.cast(Integer.class, model);
            if (containerId != null && contentContainer != null) {
                clearGroup(contentContainer);
                Integer adIndex = this.containerIds.get(containerId);
                if (adIndex != null) {
                    loadAdAt(adIndex, contentContainer, refreshKeywords);
                }
            }
        }
    }

    /**
     * Tells each live banner about destruction and destroys it, then drops all tracking.
     */
    @Override
    public void destroy() {
        if (enabled && this.adViews != null) {
            for (int i = 0; i < this.adViews.size(); i++) {
                AdView adView = this.adViews.get(i).get();
                if (adView != null) {
                    adView.activityOnDestroy();
                    adView.destroy();
                }
            }
            this.adViews.clear();
        }
    }

    /**
     * Removes and destroys AdView children and stops tracking each removed view.
     */
    public void clearGroup(ViewGroup group) {
        if (enabled) {
            int count = group.getChildCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    View view = group.getChildAt(i);
                    if (view instanceof AdView) {
                        AdView adView = (AdView) view;
                        adView.setAdListener(null);
                        group.removeView(adView);
                        adView.destroy();
                        if (this.adViews != null) {
                            // Compares by identity, so only entries for this exact view are
                            // dropped; cleared references stay in the list.
                            Iterator<WeakReference<AdView>> iter = this.adViews.iterator();
                            while (iter.hasNext()) {
                                AdView ref = iter.next().get();
                                if (ref != null && ref == adView) {
                                    iter.remove();
                                }
                            }
                        }
                    }
                }

                // Hidden when at most one child remains, such as the ad_header left behind after
                // its banner is removed.
                if (group.getChildCount() <= 1)
                    group.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Forwards pause to every tracked banner that is still alive.
     */
    @Override
    public void pause() {
        if (enabled && this.adViews != null) {
            for (int i = 0; i < this.adViews.size(); i++) {
                AdView adView = this.adViews.get(i).get();
                if (adView != null) {
                    adView.activityOnPause();
                }
            }
        }
    }

    /**
     * Forwards resume to every tracked banner that is still alive.
     */
    @Override
    public void resume() {
        if (enabled && this.adViews != null) {
            for (int i = 0; i < this.adViews.size(); i++) {
                AdView adView = this.adViews.get(i).get();
                if (adView != null) {
                    adView.activityOnResume();
                }
            }
        }
    }
}
