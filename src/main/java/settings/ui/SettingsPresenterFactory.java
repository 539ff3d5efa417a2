/*
 * Static factory that builds a SettingsPresenter by handing its five arguments, in the same order,
 * to the protected constructor, which being in the same package lets it call; it keeps no state
 * and caches nothing.
 */
package settings.ui;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import app.core.RxBus;

import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import java.util.List;

public final class SettingsPresenterFactory {
    public static SettingsPresenter create(UserSessionManager providesAuthProvider, MarketRepository androidAppPreferencesImplProvider, CompositeTracker compositeTrackingProvider, RxBus rxEventBusProvider,
                                           Observable<List<Integer>> provideVisibleSectionsObservableProvider
    ) {
        return new SettingsPresenter(providesAuthProvider, androidAppPreferencesImplProvider, compositeTrackingProvider, rxEventBusProvider, provideVisibleSectionsObservableProvider
        );
    }
}
