/*
 * Shows a full-screen AppNexus interstitial on the home screen after banner ads have loaded, gated
 * by a Firebase Remote Config flag. handleLifecycle reads the flag and the JSON ad configuration,
 * and on CREATE it subscribes to cached definitions, whose tags supply content-ad URLs per
 * section. On RESUME it listens on the RxBus for BannerAdsLoaded. Each such event builds a new
 * InterstitialAdView from the matching placement and loads it, and the listener shows the ad once
 * it has loaded. PAUSE and DESTROY forward to the view and release the subscriptions.
 */
package adplacement;

import android.app.Activity;
import android.text.TextUtils;

import com.appnexus.opensdk.ANClickThroughAction;
import com.appnexus.opensdk.AdListener;
import com.appnexus.opensdk.AdSize;
import com.appnexus.opensdk.AdView;
import com.appnexus.opensdk.InterstitialAdView;
import com.appnexus.opensdk.NativeAdResponse;
import com.appnexus.opensdk.ResultCode;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import de.oblefen.ch.data.model.ads.AdConfiguration;
import de.oblefen.ch.data.model.ads.AppNexusAd;
import de.oblefen.ch.data.model.ads.BannerAdsLoaded;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.Tag;
import de.oblefen.net.home.ui.HomeActivity;

import app.ads.AdKeywordProvider;
import app.ads.AdLookup;
import app.ads.AppNexusInitializer;
import app.ads2.InterstitialAdHandler;
import app.core.Disposables;
import app.core.Pair2;
import app.core.RxBus;
import app.di3.ComponentProvider;
import app.market.LifecycleEvent;
import app.market.tabs.AdMapper;
import app.market2.MarketRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public class InterstitialAdBehavior extends InterstitialAdHandler {

  /**
   * Static, so every instance in the process shares it; it is set only when an interstitial has
   * loaded and been shown.
   */
  static boolean interstitialShown;

  private RxBus eventBus;
  private Disposable resumeSubscription;
  private MarketRepository appConfig;
  private Disposable definitionSubscription;
  private AdKeywordProvider adDisplayer;
  /**
   * Tags from the latest definition; while still null, no content-ad URL keyword is added.
   */
  private List<Tag> tags;
  private Activity activity2;
  private Disposable collapseSubscription;
  /**
   * Parsed once from the ads_config remote value and then reused; if parsing fails it stays null,
   * and showInterstitial builds nothing.
   */
  private AdConfiguration config;
  private InterstitialAdView interstitialAd;

  /**
   * Every service comes from the application component and stays null when no activity is given.
   */
  public InterstitialAdBehavior(Activity activity) {
    super(activity);
    this.appConfig = activity != null ? ApplicationBase.getInstance(activity).getAppComponent().getAccountService() : null;
    activity2 = activity;
    this.adDisplayer = activity != null ? ((ComponentProvider) ApplicationBase.getInstance(activity).getAppComponent()).getAdKeywordProvider() : null;
    this.eventBus = activity != null ? ApplicationBase.getInstance(activity).getAppComponent().getImageLoader() : null;

  }

  /**
   * Only builds and configures the view; showing happens in the listener that loadInterstitialAd
   * sets. Nothing is built without a config or without an "inpage" ad for this activity's class
   * name.
   */
  private void showInterstitial() {
    // create interstitial
    if (config != null) {
      String activityName = activity2.getClass().getSimpleName();
      AppNexusAd appNexusAd = AdLookup.findAd(config, activityName, "inpage");
      if (appNexusAd != null) {
        // The previous view is detached from its listener and destroyed first, so a second
        // BannerAdsLoaded event does not leave two live interstitials.
        if (interstitialAd != null) {
          interstitialAd.setAdListener(null);
          interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAdView(activity2);
        interstitialAd.addCustomKeywords("contId", appNexusAd.contId);
        interstitialAd.setPlacementID(appNexusAd.placementId);
        ArrayList<AdSize> currentSizes = new ArrayList<>();
        List<List<Integer>> adSizes = appNexusAd.sizes;
        if (adSizes != null && adSizes.size() > 0) {
          // Each size entry is read as width at index 0 and height at index 1; with no sizes,
          // setAllowedSizes is not called.
          for (List<Integer> size : appNexusAd.sizes) {
            AdSize adSize = new AdSize(size.get(0), size.get(1));
            currentSizes.add(adSize);
          }
        }

        if (currentSizes.size() > 0) {
          interstitialAd.setAllowedSizes(currentSizes);
        }

        String adUrl = getContentAdUrl();
        if (adUrl != null && !TextUtils.isEmpty(adUrl)) {
          interstitialAd.addCustomKeywords("adnz_url", adUrl);
        }

        // add auto targeting keywords
        adDisplayer.addTargetingKeywords(interstitialAd);

        interstitialAd.setClickThroughAction(ANClickThroughAction.OPEN_DEVICE_BROWSER);
      }
    }
  }

  /**
   * Returns the content-ad URL of the first tag whose section equals this screen's mapped name, or
   * null when tags have not arrived or none match.
   */
  private String getContentAdUrl() {
    // iterate over tags
    if (tags != null && tags.size() > 0) {
      String section = AdMapper.screenName(activity2.getClass());
      for (Tag t : tags) {
        if (t != null) {
          String tagSection = t.section();
          if (tagSection != null && !TextUtils.isEmpty(tagSection)) {
            if (tagSection.equals(section)) {
              return t.contentAdUrl();
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * Errors are only logged, and the tags keep their previous value.
   */
  private void subscribeToDefinitions() {
    Disposables.dispose(definitionSubscription);

    definitionSubscription = appConfig.getCachedDefinitions()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .subscribe(definition -> {
              onDefinitionLoaded(definition);
            }, throwable -> Timber.e(throwable)
        );
  }

  /**
   * Each banner-loaded event rebuilds the interstitial and, when a placement was found, requests a
   * new ad.
   */
  private void onBannerAdsLoaded(BannerAdsLoaded loaded) {
    // create interstitial view
    showInterstitial();

    if (interstitialAd != null)
      loadInterstitialAd();
  }


  /**
   * Needs interstitialAd to be non-null, which onBannerAdsLoaded checks before calling it.
   */
  private void loadInterstitialAd() {
    // set Listener
    interstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded(AdView adView) {
        // The ad is shown as soon as it loads, with no close-button delay and an automatic
        // dismissal delay of 10.
        interstitialAd.setCloseButtonDelay(0);
        interstitialAd.showWithAutoDismissDelay(10);
        interstitialShown = true;
      }

      @Override
      public void onAdLoaded(NativeAdResponse nativeAdResponse) {
        // A native response is destroyed 11 seconds later on the main thread; onAdCollapsed
        // cancels that timer.
        collapseSubscription = Observable.timer(11L, TimeUnit.SECONDS, Schedulers.io()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> destroyAd(nativeAdResponse, aLong));
      }

      private static void destroyAd(NativeAdResponse nativeAdResponse, Long aLong) throws Exception {
        nativeAdResponse.destroy();
      }

      @Override
      public void onAdClicked(AdView adView) {
      }

      @Override
      public void onAdClicked(AdView adView, String s) {

      }

      @Override
      public void onAdCollapsed(AdView adView) {
        Disposables.dispose(collapseSubscription);
      }

      @Override
      public void onAdExpanded(AdView adView) {
      }

      @Override
      public void onAdRequestFailed(AdView adView, ResultCode resultCode) {
        Timber.w("Failed to load ad: resultCode = %s", resultCode);
      }

      @Override
      public void onLazyAdLoaded(AdView adView) {
      }
    });

    // request ad
    interstitialAd.loadAd();
  }


  @Override
  protected Pair2<Boolean, Boolean> handleLifecycle(LifecycleEvent event, boolean requestedAd, boolean showedAd) {
    try {
      if (adService != null && AppNexusInitializer.isInitialized()) {
        FirebaseRemoteConfig remoteConfig = adService.getInstance();
        String interstitialKey = getInterstitialKey();
        // Enabled only when remote config is present, the interstitial key is non-null and the
        // flag under that key is true.
        boolean enabled = remoteConfig != null && interstitialKey != null && remoteConfig.getBoolean(interstitialKey);
        if (enabled) {
          String configJson = remoteConfig.getString("ads_config");
          try {
            config = config == null ? new Gson().fromJson(configJson, AdConfiguration.class) : config;
          } catch (Throwable throwable) {
            Timber.e(throwable);
          }

          if (event == LifecycleEvent.CREATE) {
            subscribeToDefinitions();
            return new Pair2<>(requestedAd, showedAd ? false : true);
          } else if (event == LifecycleEvent.RESUME) {
            Disposables.dispose(resumeSubscription);
            if (activity2 instanceof HomeActivity) {
              // Subscribes only when requestedAd is passed in as true, and the pair returned below
              // then reports it as false.
              if (getRemoteBoolean(getInterstitialKey()) && requestedAd) {
                // listen to loaded banner ads
                resumeSubscription = eventBus.ofType(BannerAdsLoaded.class)
                    .subscribe(bannerAdsLoaded -> {
                          onBannerAdsLoaded(bannerAdsLoaded);
                        }
                    );
              }
            }

            if (interstitialAd != null)
              interstitialAd.activityOnResume();

            return new Pair2<>(!requestedAd, showedAd ? false : true);
          } else if (event == LifecycleEvent.PAUSE) {
            if (interstitialAd != null)
              interstitialAd.activityOnPause();

            // Dropping the banner listener on pause means banner events arriving while paused do
            // not trigger an interstitial.
            Disposables.dispose(resumeSubscription);
          } else if (event == LifecycleEvent.DESTROY) {
            if (interstitialAd != null)
              interstitialAd.setAdListener(null);

            if (interstitialAd != null)
              interstitialAd.activityOnDestroy();

            if (interstitialAd != null)
              interstitialAd.destroy();

            // On destroy, the definitions, banner and native-collapse subscriptions are all
            // released along with the view.
            Disposables.dispose(definitionSubscription);
            Disposables.dispose(resumeSubscription);
            Disposables.dispose(collapseSubscription);
          }
        }
      }
    } catch (Throwable t) {
      Timber.e(t);
    }

    return new Pair2<>(requestedAd, showedAd);
  }

  private void onDefinitionLoaded(JsonDefinition definition) {
    tags = definition.tags();
  }
}
