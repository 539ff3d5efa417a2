/*
 * Turns realtime push messages from ClientApi into a stream of IQuoteInfo updates and tracks
 * subscribed quotes by push identifier. Realtime is active only while the server definitions allow
 * it, the user preference is on and the remote config flag is set. subscribeQuote registers an
 * instrument with the client, caches the quote and returns a filtered view of one shared stream.
 * Incoming pushes are merged with the cached quote, stored back and emitted. connect, disconnect,
 * refreshQuote and resetAsync run their work on the computation scheduler.
 */
package app.market2;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.push.data.ClientApi;
import de.oblefen.net.push.data.IRtPushListener;
import de.oblefen.net.push.data.proto.RtPush;

import app.elneto.Preferences;
import app.core.Disposables;
import app.core.QuoteColorAnimator;
import app.core.RealtimeSocketReceiver;

import config.remote.RemoteConfigManager;


import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import java.net.URISyntaxException;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;
import timber.log.Timber;

@Singleton
public class RealtimeQuoteManager {
  private final MarketRepository marketRepository;
  private final Preferences settings;
  /**
   * Starts true, so until the definitions arrive only the preference and the remote flag decide
   * whether realtime is on.
   */
  private boolean serverAvailable = true;
  private Disposable disposable;
  private ClientApi clientApi = new ClientApi();
  private Observable<IQuoteInfo> quoteStream;
  /**
   * Every access to this map holds this object's monitor, because it is used from
   * computation-scheduler tasks and push handling.
   */
  private HashMap<String, IQuoteInfo> quotesByIdentifier = new HashMap<>();
  private RealtimeSocketReceiver endpointSource;
  private RemoteConfigManager remoteConfigHolder;

  @Inject
  public RealtimeQuoteManager(MarketRepository marketRepository, RealtimeSocketReceiver endpointSource) {
    this.marketRepository = marketRepository;
    settings = marketRepository.getSettings();
    // Runs before endpointSource and remoteConfigHolder are assigned; its handler only writes
    // serverAvailable and logs.
    subscribeDefinitions();
    this.endpointSource = endpointSource;
    remoteConfigHolder = ApplicationBase.getInstance(ApplicationBase.getAppContext())
            .getAppComponent().getCache();
    // create runs registerListener when the first subscriber arrives, and share keeps one upstream
    // for all subscribers. As a result, one push listener feeds every filtered stream returned by
    // subscribeQuote.
    quoteStream = Observable.<IQuoteInfo>create(emitter -> registerListener(emitter)).share();
  }

  private boolean isRealtimeEnabled() {
    FirebaseRemoteConfig rc = remoteConfigHolder != null ? remoteConfigHolder.getInstance() : null;
    // A missing remote config holder or instance counts as disabled.
    boolean remoteSetting = rc != null && rc.getBoolean("realtime_enabled");

    return serverAvailable && settings.getBoolean("pref_key_general_realtime") && remoteSetting;
  }

  private void subscribeDefinitions() {
    Disposables.dispose(disposable);
    disposable = marketRepository.getCachedDefinitions()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(definitionHandler(), errorHandler());
  }

  private synchronized void cacheQuote(IQuoteInfo quote) {
    // The first quote cached for an identifier is kept, and a later subscribe does not replace it;
    // pushes replace it through updateQuote.
    if (quotesByIdentifier.containsKey(quote.pushIdentifier())) {
      return;
    }
    quotesByIdentifier.put(quote.pushIdentifier(), quote);
  }

  private void attachClient() {
    if (isRealtimeEnabled()) {
      try {
        clientApi.attach(endpointSource.getSocketSubject());
      } catch (URISyntaxException e) {
        Timber.e(e);
      }
    }
  }

  private void detachClient() {
    clientApi.detach();
    resetAsync();
  }

  private void unsubscribeQuote(IQuoteInfo quote) {
    if (!isRealtimeEnabled())
      return;

    if (clientApi == null || quote == null || TextUtils.isEmpty(quote.pushIdentifier())) {
      return;
    }

    Double doubleX = quote.valueMultiplier();
    Double doubleY = quote.valueDivider();

    // A missing multiplier or divider is sent as NaN, matching what subscribeQuote passed to
    // addInstrument.
    double multiplier = doubleX != null ? doubleX : Double.NaN;
    double divider = doubleY != null ? doubleY : Double.NaN;

    clientApi.removeInstrument(quote.pushIdentifier(), multiplier, divider);
    removeQuote(quote);
  }



  private Consumer<Throwable> errorHandler() {
    return new Consumer<Throwable>() {
      @Override
      public void accept(Throwable e) throws Exception {
        Timber.e(e);
      }
    };
  }

  private void registerListener(final ObservableEmitter emitter) throws Exception {

    clientApi.setRtPushListener(new IRtPushListener() {
      private void emit(RtPush push, ObservableEmitter emitter) {
        // The push is combined with the cached quote found under its Room value, which is the push
        // identifier used as the cache key.
        IQuoteInfo quote = QuoteColorAnimator.quoteFromPush(push, findQuote(push.Room));
        if (quote == null || TextUtils.isEmpty(quote.pushIdentifier()) || emitter.isDisposed()) {
          return;
        }
        // updateQuote only replaces existing entries, so a push for an unsubscribed or reset
        // identifier is still emitted but is not added back to the cache.
        updateQuote(quote);

        emitter.onNext(quote);
      }

      @Override public void onRtPush(RtPush push) {
        // Each push is handed to the computation scheduler, so subscribers receive it off the
        // thread that delivered it.
        Schedulers.computation().scheduleDirect(()-> emit(push, emitter));
      }

      @Override public void onAttach() {
        Timber.i("RtPush connected!");
      }
      @Override public void onDetach() {
        Timber.i("RtPush disconnected!");
      }
      @Override public void onError(Throwable t) {
        Timber.e(t);
      }

    });
  }


  private Consumer<JsonDefinition> definitionHandler() {
    return new Consumer<JsonDefinition>() {
      @Override
      public void accept(JsonDefinition definition) throws Exception {
        String baseUrl = definition != null ? definition.mdsngBaseUrl() : null;
        String port = definition != null ? definition.mdsngPort() : null;

        // A null URL or port only logs an error and leaves serverAvailable as it was; values that
        // are present but empty turn realtime off.
        if (baseUrl == null || port == null) {
          errorHandler().accept(new IllegalArgumentException("URL or port not accepted"));
          return;
        }

        try {
          serverAvailable = !TextUtils.isEmpty(definition.mdsngBaseUrl()) && !TextUtils.isEmpty(definition.mdsngPort());
        } catch (Throwable t) {
            Timber.e(t);
            errorHandler().accept(new IllegalArgumentException("URL or port not accepted"));
        }
      }
    };
  }

  public void connect() {
    Schedulers.computation().scheduleDirect(()-> attachClient());
  }

  public void disconnect() {
    Schedulers.computation().scheduleDirect(()-> detachClient());
  }

  public synchronized IQuoteInfo findQuote(String instrumentID) {
    // Null or empty IDs return null without touching the map.
    return !TextUtils.isEmpty(instrumentID) ? quotesByIdentifier.get(instrumentID) : null;
  }

  private synchronized void removeQuote(IQuoteInfo quote) {
    if (quotesByIdentifier.containsKey(quote.pushIdentifier())) {
      quotesByIdentifier.remove(quote.pushIdentifier());
    }
  }

  private synchronized void updateQuote(IQuoteInfo quote) {
    if (quotesByIdentifier.containsKey(quote.pushIdentifier())) {
      quotesByIdentifier.put(quote.pushIdentifier(), quote);
    }
  }

  public void dispose() {
    // Only ends the definitions subscription; the client connection and quote cache are left as
    // they are.
    Disposables.dispose(disposable);
  }

  public Observable<IQuoteInfo> subscribeQuote(IQuoteInfo quote) {
    if (!isRealtimeEnabled()) {
      // Returns null, not an empty observable, when realtime is off or the quote has no push
      // identifier, so callers must check the result.
      return null;
    }

    if (this.clientApi == null || quote == null || TextUtils.isEmpty(quote.pushIdentifier())) {
      return null;
    }

    Double doubleX = quote.valueMultiplier();
    Double doubleY = quote.valueDivider();

    double multiplier = doubleX != null ? doubleX : Double.NaN;
    double divider = doubleY != null ? doubleY : Double.NaN;

    this.clientApi.addInstrument(quote.pushIdentifier(), multiplier, divider);

    cacheQuote(quote);

    return this.quoteStream.filter(new Predicate<IQuoteInfo>() {
      @Override
      public boolean test(IQuoteInfo dummy) {

        String pushIdentifier = dummy != null ? dummy.pushIdentifier() : null;
        String quotePushIdentifier = quote.pushIdentifier();

        if (TextUtils.isEmpty(pushIdentifier) || TextUtils.isEmpty(quotePushIdentifier)) return false;

        // Identifiers are compared ignoring case, so each returned stream passes only updates for
        // its own instrument.
        return pushIdentifier.equalsIgnoreCase(quotePushIdentifier);
      }
    });
  }

  /**
   * Schedules unsubscribeQuote, which removes the instrument from the client and drops the quote
   * from the cache.
   */
  public void refreshQuote(IQuoteInfo quote) {
    Schedulers.computation().scheduleDirect(()-> unsubscribeQuote(quote));
  }

  public void resetAsync() {
    Schedulers.computation().scheduleDirect(()-> resetClient());
  }

  /**
   * clientApi.reset runs first; if it throws, the cache is not cleared and the error is only
   * logged.
   */
  private void resetClient() {
    try {
      clientApi.reset();
      synchronized (this) {
        quotesByIdentifier.clear();
      }
    } catch (Throwable t) {
      Timber.e(t);
    }
  }

  /**
   * The loop only schedules work, and the scheduled removeQuote calls wait for this lock, so the
   * map does not change while it is iterated.
   */
  public synchronized void resubscribeAll() {
    for(IQuoteInfo quote : quotesByIdentifier.values()) {
      refreshQuote(quote);
    }
  }
}
