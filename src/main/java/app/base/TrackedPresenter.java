/*
 * Exposes the repository, tracker, tracking name and view of any tracked presenter.
 */
package app.base;

import app.market2.MarketRepository;

import de.oblefen.net.common.util.tracking.CompositeTracker;

public interface TrackedPresenter {
    MarketRepository getRepository();
    CompositeTracker getTracker();
    String getTrackingName();
    PresenterView getView();
}
