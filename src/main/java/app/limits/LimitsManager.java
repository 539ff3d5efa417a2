/*
 * Exposes the locally stored limits as RxJava 2 streams and turns their hit and expired states
 * into a badge drawable. Reads go through the database store and are converted from RxJava 1 with
 * RxJavaInterop, so they can be combined with the other v2 streams here. Writes go straight to the
 * store. `saveLimit` also records a preference flag before it persists. `hasAllLimits` joins the
 * cached market definition with the first snapshot of all limits. `startLimitsService` launches
 * the service that replaces the stored limits with the server's copy.
 */
package app.limits;

import android.content.Context;
import android.content.Intent;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.Limit;

import app.elneto.DatabaseStore;
import app.elneto.Preferences;
import app.market2.MarketRepository;
import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LimitsManager {

    /**
     * Backing store for every read and write of limits in this class.
     */
    private DatabaseStore limitsApi;

    private MarketRepository marketRepository;

    /**
     * Only `saveLimit` uses this, to record that a limit was ever saved.
     */
    private Preferences keyValueStore;


    @Inject
    public LimitsManager(DatabaseStore limitsApi, MarketRepository marketRepository, Preferences keyValueStore)
    {
        this.limitsApi = limitsApi;
        this.marketRepository = marketRepository;
        this.keyValueStore = keyValueStore;
    }

    /**
     * The two ids go to the store's per-instrument query unchanged, in this order.
     */
    private Observable<List<Limit>> limitsForInstrumentIds(int depotId, int depotInstrumentId) {
        return RxJavaInterop.toV2Observable(limitsApi.getLimitsByInstrument(depotId, depotInstrumentId));
    }

    // Picks the badge for the combination of hit (yellow), expired (gray) and active (green) limits; -1 if none.
    private static int badgeResource(boolean yellow, boolean gray, boolean green) {
        // The triple is tested first, then each pair. By the single-colour checks at most one flag
        // can still be true, so their order does not matter. For example, yellow and green without
        // gray stops at `badge_yellow_green`.
        if (yellow && gray && green) {
            return R.drawable.badge_all;
        }
        if (yellow && gray) {
            return R.drawable.badge_yellow_gray;
        }
        if (yellow && green) {
            return R.drawable.badge_yellow_green;
        }
        if (green && gray) {
            return R.drawable.badge_green_gray;
        }
        if (green) {
            return R.drawable.badge_green;
        }
        if (yellow) {
            return R.drawable.badge_yellow;
        }
        if (gray) {
            return R.drawable.badge_gray;
        }
        // Reached only when all three flags are false, for example for an empty list.
        return -1;
    }

    /**
     * A limit that is both hit and expired sets yellow and gray, while only a limit that is
     * neither sets green. Iterating a null list throws `NullPointerException`.
     */
    public static int badgeFor(List<Limit> limits) {
        boolean yellow = false;
        boolean gray = false;
        boolean green = false;
        for (final Limit limit : limits) {
            if (!yellow && limit.hit())
                yellow = true;
            if (!gray && limit.expired())
                gray = true;
            if (!green && !limit.hit() && !limit.expired())
                green = true;
            // Once all three flags are set, later limits cannot change the result, so the scan
            // stops early.
            if (yellow && gray && green)
                break;
        }
        return badgeResource(yellow, gray, green);
    }

    /**
     * Same scan as `badgeFor(List)`, wrapped as a `Function` for use in an Rx `map`. `anyhit` is
     * yellow, `anyExpired` is gray and `none` is green.
     */
    public static Function<List<Limit>, Integer> badgeCombiner() {
        return new Function<List<Limit>, Integer>() {
            @Override
            public Integer apply(List<Limit> limits) {
                boolean anyhit = false;
                boolean anyExpired = false;
                boolean none = false;
                for (final Limit limit : limits) {
                    if (!anyhit && limit.hit())
                        anyhit = true;
                    if (!anyExpired && limit.expired())
                        anyExpired = true;
                    if (!none && !limit.hit() && !limit.expired())
                        none = true;
                    if (none && anyExpired && anyhit)
                        break;
                }
                return badgeResource(anyhit, anyExpired, none);
            }
        };
    }

    /**
     * A null instrument or null base data yields an empty `Observable`, which completes without
     * emitting. Otherwise the base data id and instrument type are used as the two query ids.
     */
    public Observable<List<Limit>> limitsForInstrument(Instrument instrument) {
        if (instrument != null) {
            BaseData baseData = instrument.baseData();
            if (baseData != null) {
                return limitsForInstrumentIds(baseData.id(), baseData.instrumentType());
            }
        }
        return Observable.empty();
    }

    /**
     * For a single limit: hit plus expired gives `badge_yellow_gray`, neither gives `badge_green`,
     * and a null limit gives -1.
     */
    public int badgeFor(Limit limit) {
        if (limit != null) {
            final boolean anyhit = limit.hit();
            final boolean anyExpired = limit.expired();
            final boolean none = !anyhit && !anyExpired;
            return badgeResource(anyhit, anyExpired, none);
        }
        return -1;
    }

    public void deleteLimit(String limit) {
        limitsApi.deleteLimit(limit);
    }

    public void clearLimits() {
        limitsApi.deleteAllLimits();
    }

    public void saveLimit(Limit limit) {
        // The flag is written only while its key is absent, so later saves leave the stored value
        // untouched.
        if (!keyValueStore.getAllKeys().contains("HAS_EVER_HAD_LIMITS_KEY")) {
            keyValueStore.putBoolean2("HAS_EVER_HAD_LIMITS_KEY", true);
        }
        limitsApi.saveLimit(limit);
    }

    /**
     * Replaces the whole stored set. The sync service calls this with the server's list.
     */
    public void saveLimits(List<Limit> limits) {
        limitsApi.replaceLimits(limits);
    }

    /**
     * Starts the service through the application context. Each start runs `onStartCommand`, which
     * begins a new sync.
     */
    public void startLimitsService() {
        final Context context = ApplicationBase.getAppContext();
        context.startService(new Intent(context, LimitsSyncService.class));
    }

    public Observable<List<Limit>> limitsAll() {
        return RxJavaInterop.toV2Observable(limitsApi.getAllLimits());
    }

    /**
     * Emits true on every change of the stored limits.
     */
    public Observable<Boolean> observeChanges() {
        return limitsAll().map(limits -> true);
    }

    public Observable<List<Limit>> limitsById(long id) {
        return RxJavaInterop.toV2Observable(limitsApi.getLimitsByDepot(id));
    }

    public Observable<List<Limit>> limitsForDepotInstrument(DepotInstrument depotInstrument) {
        if (depotInstrument != null) {
            return RxJavaInterop.toV2Observable(limitsApi.getLimitsByDepotInstrument(depotInstrument.depotId(), depotInstrument.depotInstrumentId()));
        }
        return Observable.empty();
    }

    /**
     * `zip` pairs the first cached definition with the first limits snapshot. `take(1)` lets the
     * limits side complete after one list. The result is true only when the count equals
     * `limitsMaxCount`, so fewer or more limits give false, and a null on either side also gives
     * false.
     */
    public Observable<Boolean> hasAllLimits() {
        return Observable.zip(
                marketRepository.getCachedDefinitions(),
                limitsAll().take(1),
                new BiFunction<JsonDefinition, List<Limit>, Boolean>() {
                    @Override
                    public Boolean apply(JsonDefinition definition, List<Limit> limits) {
                        if (definition != null && limits != null) {
                            return definition.limitsMaxCount() == limits.size();
                        }
                        return false;
                    }
                });
    }
}
