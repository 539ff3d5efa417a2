/*
 * Collects ad-targeting keywords (the "Fin" codes) together with the time each one was last
 * earned. It stores them in preferences as a JSON map, and each keyword expires 30 days after its
 * last timestamp. Lifecycle events drive the work: CREATE and RESUME subscribe to user, news and
 * depot events on the RxBus, depending on the screen type. RESUME also derives keywords from the
 * current screen, and PAUSE drops the subscriptions. Each update method writes into the shared
 * keywordTimestamps map and then calls mergeKeywords, which combines it with the stored map, drops
 * expired entries and saves the result.
 */
package adplacement;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import de.oblefen.net.bond.ui.detail.BondDetailActivity;
import de.oblefen.net.bond.ui.overview.ValmeMexActivity;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.DepotInstrumentGroup;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonDepotDetail;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.data.model.User;
import de.oblefen.net.common.ui.depotdetail.DepotDetailActivity;
import de.oblefen.net.common.ui.depotentrysell.DepotEntrySellActivity;
import de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivity;
import de.oblefen.net.common.ui.news.detail.NewsDetailActivity;
import de.oblefen.net.derivative.ui.detail.FenriViaActivity;
import de.oblefen.net.etf.ui.detail.EtfDetailActivity;
import de.oblefen.net.fond.ui.detail.FondDetailActivity;

import app.core.RxBus;
import app.holder.NewsHolder;
import app.holder.UserHolder;
import app.elneto.Preferences;
import app.market.LifecycleEvent;
import app.market2.UserSessionManager;

import app.behavior.LifecycleBehavior;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public class AdTargetingBehavior implements LifecycleBehavior {

  private final Activity activity;

  /**
   * Read only by the Fin6 check in updateActivityKeywords.
   */
  private UserSessionManager session;

  private Disposable newsSubscription;

  /**
   * Last news item delivered on the bus; only its ressort matters, and only for Fin2.
   */
  private NewsInfo newsInfo;

  /**
   * RxBus returned by getImageLoader(); each subscription filters it with ofType, so one bus
   * carries depot, news and user events.
   */
  private RxBus eventBus;

  private Disposable userSubscription;
  private Disposable depotSubscription;
  /**
   * Latest depot detail from the bus, assigned in onDepotLoaded right before updateDepotKeywords
   * reads it.
   */
  private JsonDepotDetail depot;
  private Preferences preferenceStore;
  /**
   * Maps keyword to the epoch milliseconds when it was last earned. Each update method creates it
   * lazily, and after a merge it holds exactly what was saved.
   */
  private HashMap<String, Long> keywordTimestamps;

  /**
   * Keeps CREATE followed by RESUME from subscribing twice; unsubscribeAll clears it so that the
   * next RESUME subscribes again.
   */
  private boolean subscribed;
  /**
   * Set from user events, but onUserLoaded does not merge, so the flag only takes effect at the
   * next updateActivityKeywords, on RESUME.
   */
  private boolean hasPreferredBroker = false;

  /**
   * All three services come from the application component; with a null activity they all stay
   * null.
   */
  public AdTargetingBehavior(Activity activity) {
    this.activity = activity;
    this.eventBus = activity != null ? ApplicationBase.getInstance(activity).getAppComponent().getImageLoader() : null;
    this.session = activity != null ? ApplicationBase.getInstance(activity).getAppComponent().getStringProvider() : null;
    this.preferenceStore = activity != null ? ApplicationBase.getInstance(activity).getAppComponent().getPreferences() : null;

  }

  /**
   * Derives keywords from the total value and the positions of the depot last delivered on the
   * bus. It runs on the computation scheduler, through the depot subscription.
   */
  private void updateDepotKeywords() {
    if (keywordTimestamps == null)
      keywordTimestamps = new HashMap<String, Long>();

    Depot d = depot.depot();
    if (d != null) {
      // Fin1 - depotwert > 250.000
      if (d.allValue() > 250000) {
        // push key
        Long milliSeconds = Calendar.getInstance().getTimeInMillis();
        keywordTimestamps.put("Fin1", milliSeconds);
      }
      // Fin36 - depotwert > 100.000
      if (d.allValue() > 100000) {
        // push key
        Long milliSeconds = Calendar.getInstance().getTimeInMillis();
        keywordTimestamps.put("Fin36", milliSeconds);
      }
      // Fin18 - depotwert > 30.000
      if (d.allValue() > 30000) {
        // push key
        Long milliSeconds = Calendar.getInstance().getTimeInMillis();
        keywordTimestamps.put("Fin18", milliSeconds);
      }

      // Walks every instrument of every group, skipping null groups, null or empty instrument
      // lists and null instruments. A keyword matched by several instruments is simply overwritten
      // with a newer timestamp.
      if (depot != null) {
        List<DepotInstrumentGroup> groups = depot.instrumentGroups();
        if (groups != null) {
          for (DepotInstrumentGroup group : groups) {
            if (group != null) {
              List<DepotInstrument> instruments = group.instruments();
              if (instruments != null && instruments.size() > 0) {
                for (DepotInstrument di : instruments) {
                  if (di != null) {
                    // The checks below are not exclusive, so one instrument can earn several
                    // keywords; for example, type 7 always earns Fin9 and may also earn Fin29.
                    if (di.parentDerivativeTypeId() == 6) {
                      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
                      keywordTimestamps.put("Fin3", milliSeconds);
                    }
                    if (di.parentDerivativeTypeId() == 7 || di.parentDerivativeTypeId() == 12 || di.parentDerivativeTypeId() == 13) {
                      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
                      keywordTimestamps.put("Fin5", milliSeconds);
                    }
                    if (di.parentDerivativeTypeId() == 15) {
                      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
                      keywordTimestamps.put("Fin13", milliSeconds);
                    }
                    if (di.parentDerivativeTypeId() == 1) {
                      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
                      keywordTimestamps.put("Fin14", milliSeconds);
                    }
                    if (di.type() == 7) {
                      // Fin9 - im Depot befindet sich mind. 1 Anleihe
                      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
                      keywordTimestamps.put("Fin9", milliSeconds);
                    }
                    if (di.type() == 7) {
                      // Fin29 - im Depot befindet sich mind. 1 Anleihe, welche
                      // nicht in den folgenden 360 Tagen fällig wird
                      Date terminationDate = di.derivativeMaturityDateRaw();
                      if (terminationDate != null) {
                        long date = terminationDate.getTime();
                        Long milliSeconds = Calendar.getInstance().getTimeInMillis();
                        long difference = date - milliSeconds;
                        // Whole days until maturity, truncated toward zero. A maturity 400 days
                        // away gives 400 and earns Fin29, one exactly 360 days away does not, and
                        // a past maturity gives a negative count.
                        long diffHours = TimeUnit.MILLISECONDS.toDays(difference);
                        if (diffHours > 360)
                          // push key
                          keywordTimestamps.put("Fin29", milliSeconds);
                      }
                    }
                    if (di.type() == 2) {
                      // Fin10 - im Depot befindet sich mind. 1 Fond
                      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
                      keywordTimestamps.put("Fin10", milliSeconds);
                    }
                    // Fin29 is also earned by a fund (type 2) whose fund type id is in the listed
                    // set, independently of the bond maturity check above.
                    if (di.type() == 2 &&
                        (di.fundTypeID() == 355 || di.fundTypeID() == 356 || di.fundTypeID() == 357 || di.fundTypeID() == 358 || di.fundTypeID() == 359
                        || di.fundTypeID() == 361 || di.fundTypeID() == 362 || di.fundTypeID() == 404)) {
                      // Fin29 - im Depot befindet sich mind. 1 Fond mit einem dieser Fondstypen
                      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
                      keywordTimestamps.put("Fin29", milliSeconds);
                    }
                    if (di.type() == 6) {
                      // Fin11 im Depot befindet sich mind. 1 ETF
                      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
                      keywordTimestamps.put("Fin11", milliSeconds);
                    }
                    // For type 3, derivative type id 120040 earns Fin21, and a buying date at most
                    // 14 whole days back earns Fin28. For example, 14 days 23 hours truncates to
                    // 14 and counts, and a future buying date gives a negative difference and also
                    // counts.
                    if (di.type() == 3) {
                      if (di.derivativeTypeId() == 120040) {
                        Long milliSeconds = Calendar.getInstance().getTimeInMillis();
                        keywordTimestamps.put("Fin21", milliSeconds);
                      }
                      if (di.buyingDateRaw() != null) {
                        Date buyDate = di.buyingDateRaw();
                        if (buyDate != null) {
                          long date = buyDate.getTime();
                          Long milliSeconds = Calendar.getInstance().getTimeInMillis();
                          long difference = milliSeconds - date;
                          long diffHours = TimeUnit.MILLISECONDS.toDays(difference);
                          if (diffHours <= 14)
                            // push key
                            keywordTimestamps.put("Fin28", milliSeconds);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // The merge runs even when nothing was added, so stored keywords are still expired and
    // rewritten.
    mergeKeywords();
  }

  /**
   * Derives keywords from the hosting screen and from session and user state; onLifecycleEvent
   * calls it on each RESUME.
   */
  private void updateActivityKeywords() {
    if (keywordTimestamps == null)
      keywordTimestamps = new HashMap<String, Long>();
        
    // Any derivative screen earns Fin22. The instrument passed to it can add Fin3, Fin5 and Fin21
    // by the same type-id checks used for depot positions, and here parent type 1 or 6 earns
    // Fin29.
    if (activity instanceof FenriViaActivity) {
      // Fin22 Derivateseite
      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
      keywordTimestamps.put("Fin22", milliSeconds);

        Instrument instrument = ((FenriViaActivity) activity).readInstrumentExtra();
        if (instrument != null) {
          BaseData bd = instrument.baseData();
          if (bd != null) {
            if (bd.parentDerivativeTypeId() == 6) {
              milliSeconds = Calendar.getInstance().getTimeInMillis();
              keywordTimestamps.put("Fin3", milliSeconds);
            }
            if (bd.parentDerivativeTypeId() == 7 || bd.parentDerivativeTypeId() == 12 || bd.parentDerivativeTypeId() == 13) {
              milliSeconds = Calendar.getInstance().getTimeInMillis();
              keywordTimestamps.put("Fin5", milliSeconds);
            }
            if (bd.derivativeTypeId() == 120040) {
              milliSeconds = Calendar.getInstance().getTimeInMillis();
              keywordTimestamps.put("Fin21", milliSeconds);
            }
            if (bd.parentDerivativeTypeId() == 1 || bd.parentDerivativeTypeId() == 6) {
              milliSeconds = Calendar.getInstance().getTimeInMillis();
              keywordTimestamps.put("Fin29", milliSeconds);
            }
          }
        }
    }

    // Fin9 - Anleiheseite
    if (activity instanceof BondDetailActivity || activity instanceof ValmeMexActivity) {
      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
      keywordTimestamps.put("Fin9", milliSeconds);
    }
    // Fin29 - Fondsseite eines Fonds mit einem dieser Fondstypen
    if (activity instanceof FondDetailActivity) {
      Long milliSeconds = Calendar.getInstance().getTimeInMillis();

      // The timestamp is taken before the instrument is read, and it is stored only when the fund
      // type id is in the same set used for depot funds.
      Instrument instrument = ((FondDetailActivity) activity).readInstrumentExtra();
      if (instrument != null) {
        BaseData bd = instrument.baseData();
        if (bd != null && (bd.fundTypeID() == 355 || bd.fundTypeID() == 356 || bd.fundTypeID() == 357 || bd.fundTypeID() == 358 || bd.fundTypeID() == 359
            || bd.fundTypeID() == 361 || bd.fundTypeID() == 362 || bd.fundTypeID() == 404)) {

          keywordTimestamps.put("Fin29", milliSeconds);
        }
      }
    }

    // Fin11 - ETF-Seite
    if (activity instanceof EtfDetailActivity) {
      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
      keywordTimestamps.put("Fin11", milliSeconds);
    }

    if (activity instanceof DepotEntrySetupActivity || activity instanceof DepotEntrySellActivity) {
      // Fin16
      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
      keywordTimestamps.put("Fin16", milliSeconds);
    }

    // Fin6 needs either a pending sync or a valid session; without a session the check is skipped.
    if (session != null && (session.hasPendingSync() || session.isSessionValid())) {
      // Fin6
      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
      keywordTimestamps.put("Fin6", milliSeconds);
    }

    if (hasPreferredBroker) {
      // Fin39
      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
      keywordTimestamps.put("Fin39", milliSeconds);
    }

    mergeKeywords();

  }

  /**
   * Disposes any live depot subscription before creating a new one, so repeated calls leave a
   * single listener. Events are handled on the computation scheduler.
   */
  private void subscribeToDepot() {
    if (depotSubscription != null && !depotSubscription.isDisposed()) {
      depotSubscription.dispose();
    }

    depotSubscription = eventBus.ofType(JsonDepotDetail.class)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .subscribe(depot -> {
              onDepotLoaded(depot);
            }
        );
  }

  /**
   * Same pattern as subscribeToDepot, for news events.
   */
  private void subscribeToNews() {
    if (newsSubscription != null && !newsSubscription.isDisposed()) {
      newsSubscription.dispose();
    }

    newsSubscription = eventBus.ofType(NewsHolder.class)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .subscribe(newsHolder -> {
              onNewsLoaded(newsHolder);
            }
        );

  }

  /**
   * Same pattern again, for user events; this is the only subscription made on every screen.
   */
  private void subscribeToUser() {
    if (userSubscription != null && !userSubscription.isDisposed()) {
      userSubscription.dispose();
    }

    userSubscription = eventBus.ofType(UserHolder.class)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .subscribe(userHolder -> {
              onUserLoaded(userHolder);
            }
        );
  }

  /**
   * Reads the stored JSON map. An empty stored string gives a fresh empty HashMap, and a parse
   * failure is only logged and also leaves the empty map.
   */
  private HashMap<String, Long> loadKeywords() {
    // The same key string is used in loadKeywords, saveKeywords and mergeKeywords; if one differs,
    // stored keywords are lost between them.
    String targetingJson = preferenceStore.getString("AppNexusKeywordTargetingBehavior.PREFERENCES_KEY_TARGETING_KEY", "");
    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create();
    HashMap<String, Long> keywordMap = new HashMap<String, Long>();

    // The TypeToken carries the generic HashMap<String, Long> type, so Gson produces Long values
    // rather than its default number type.
    Type collectionType = new TypeToken<HashMap<String, Long>>() {
    }.getType();

    try {
      if (targetingJson != null && !TextUtils.isEmpty(targetingJson))
        keywordMap = gson.fromJson(targetingJson, collectionType);
    } catch (Exception e) {
      Timber.d(e);
    }

    return keywordMap;
  }

  private void onDepotLoaded(JsonDepotDetail depot) {
    this.depot = depot;
    updateDepotKeywords();
  }

  private void onNewsLoaded(NewsHolder newsHolder) {
    newsInfo = newsHolder.getNewsInfo();
    updateNewsKeywords();
  }

  private void onUserLoaded(UserHolder userHolder) {
    User user = userHolder.getUser();
    // A null user keeps the previous flag, while a user without a preferred broker id clears it.
    if (user != null) {
      hasPreferredBroker = user.preferredBrokerId() != null;
    }
  }

  private void updateNewsKeywords() {
    if (keywordTimestamps == null)
      keywordTimestamps = new HashMap<String, Long>();

    // Only ressort 5 earns Fin2; a null newsInfo adds nothing but still triggers the merge.
    if (newsInfo != null && newsInfo.ressort() == 5) {
      Long milliSeconds = Calendar.getInstance().getTimeInMillis();
      keywordTimestamps.put("Fin2", milliSeconds);
    }

    mergeKeywords();
  }

  /**
   * Serializes the whole in-memory map, so it has to run after mergeKeywords has copied the merged
   * result into keywordTimestamps.
   */
  private synchronized void saveKeywords() {
    String json = new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create().toJson(keywordTimestamps);
    preferenceStore.putString2("AppNexusKeywordTargetingBehavior.PREFERENCES_KEY_TARGETING_KEY", json);
  }

  /**
   * The news subscription is made only on news detail screens and the depot subscription only on
   * depot detail screens. Without that depot subscription, updateDepotKeywords never runs.
   */
  private void subscribeOnCreate() {
    if (!subscribed) {
      if (activity instanceof NewsDetailActivity) {
        subscribeToNews();
      }
      subscribeToUser();
      if (activity instanceof de.oblefen.net.common.ui.depotdetail.DepotDetailActivity) {
        subscribeToDepot();
      }

      subscribed = true;
    }
  }

  private void unsubscribeAll() {
    if (newsSubscription != null && !newsSubscription.isDisposed()) {
      newsSubscription.dispose();
    }

    if (userSubscription != null && !userSubscription.isDisposed()) {
      userSubscription.dispose();
    }

    if (depotSubscription != null && !depotSubscription.isDisposed()) {
      depotSubscription.dispose();
    }

    subscribed = false;
  }

  /**
   * Synchronized together with saveKeywords, so merges from the computation scheduler and from
   * lifecycle calls do not interleave their load, expire and save steps on this instance.
   */
  private synchronized void mergeKeywords() {
    // load existing keywords from preferences
    HashMap<String, Long> existingKeywords = loadKeywords();

    // we need to expire keywords, which are older than 30 days
    Set<Map.Entry<String, Long>> toBeRemoved = new HashSet<Map.Entry<String, Long>>();
    // An entry expires at 30 whole days, so 29 days 23 hours truncates to 29 and stays. Expired
    // entries are collected first and removed after the loop, because removing while iterating the
    // entry set would throw ConcurrentModificationException.
    for (Map.Entry<String, Long> entry : existingKeywords.entrySet()) {
      if (entry != null) {
        Long milliSeconds = entry.getValue();
        if (milliSeconds != null) {
          milliSeconds = Calendar.getInstance().getTimeInMillis() - milliSeconds;
          long diffDays = TimeUnit.MILLISECONDS.toDays(milliSeconds);
          if (diffDays >= 30)
            toBeRemoved.add(entry);
        }
      }
    }

    // properly iterate and remove entries that are older than 30 days
    for (Map.Entry<String, Long> entry : toBeRemoved) {
      existingKeywords.remove(entry.getKey());
    }

    // While stored keywords remain, every in-memory keyword ends up in mergeMap. Keys absent from
    // storage are put on any pass, and stored keys are put on the pass where the keys match. With
    // empty storage the outer loop never runs and mergeMap stays empty.
    Iterator<Map.Entry<String, Long>> it = existingKeywords.entrySet().iterator();
    HashMap<String, Long> mergeMap = new HashMap<String, Long>();

    while (it.hasNext()) {
      Map.Entry<String, Long> existingEntry = it.next();
      for (Map.Entry<String, Long> timestampEntry : keywordTimestamps.entrySet()) {
        if (!existingEntry.getKey().equals(timestampEntry.getKey())) {
          if (existingKeywords.containsKey(timestampEntry.getKey())) {
            continue;
          } else {
            mergeMap.put(timestampEntry.getKey(), timestampEntry.getValue());
          }
        } else
          mergeMap.put(timestampEntry.getKey(), timestampEntry.getValue());

      }
    }

    // put all merged values into the existing keywords
    Iterator<String> it2 = mergeMap.keySet().iterator();
    while (it2.hasNext()) {
      String key = it2.next();
      existingKeywords.put(key, mergeMap.get(key));
    }

    // A non-empty result replaces the in-memory map; with an empty one, keywordTimestamps keeps
    // its own entries and is saved as it is. Example: stored {Fin9 40 days old, Fin11 2 days old}
    // and in memory {Fin11 now, Fin3 now}. Fin9 expires, and the saved map is {Fin11 now, Fin3
    // now}.
    if (!existingKeywords.isEmpty()) {
      keywordTimestamps.clear();
      keywordTimestamps.putAll(existingKeywords);
    }

    // replace the stored keywords
    preferenceStore.remove2("AppNexusKeywordTargetingBehavior.PREFERENCES_KEY_TARGETING_KEY");

    // The old preference value has just been removed, and this writes the new JSON in its place.
    saveKeywords();
  }

  @Override
  public void onLifecycleEvent(LifecycleEvent event) {
    // RESUME also calls subscribeOnCreate, so subscriptions dropped on PAUSE come back; any other
    // event does nothing.
    switch (event) {
      case CREATE:
        subscribeOnCreate();
        break;
      case RESUME:
        subscribeOnCreate();
        updateActivityKeywords();
        break;
      case PAUSE:
        unsubscribeAll();
        break;
    }
  }
}
