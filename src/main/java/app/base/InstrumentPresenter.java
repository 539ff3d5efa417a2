/*
 * Base presenter for instrument screens. It passes the shared instrument BehaviorSubject to
 * InstrumentFragment and keeps its own TagDefinitionManager for tag loading. detach leads to
 * unsubscribe, which resets that manager after the parent's cleanup.
 */
package app.base;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Named;

public abstract class InstrumentPresenter<T extends PresenterView> extends InstrumentFragment<T> implements TrackedPresenter {

    protected MarketRepository repository;
    private CompositeTracker tracker;
    private TagDefinitionManager loader;

    @SuppressWarnings("UnnecessaryLocalVariable")
    protected InstrumentPresenter(
            MarketRepository repository,
            CompositeTracker tracker,
            @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentBehaviorSubject) {
        super(instrumentBehaviorSubject);
        this.repository = repository;
        this.tracker = tracker;
        // The manager receives this presenter during construction, before any subclass fields are
        // assigned.
        this.loader = new TagDefinitionManager(this);
    }

    @Override
    public void detach() {
        super.detach();
        this.unsubscribe();
    }

    @Override
    public synchronized void unsubscribe() {
        super.unsubscribe();
        this.loader.reset();
    }

    @Override
    public MarketRepository getRepository() {
        return this.repository;
    }

    @Override
    public CompositeTracker getTracker() {
        return this.tracker;
    }

    protected abstract TrackingInfoProvider getTrackingInstrument();

    public void refreshInstrument() {
        // Unlike DataPresenter's refresh methods, this publishes on the calling thread, always
        // with force true and the instrument tracking provider from the subclass.
        this.loader.publish(true, this.getTrackingInstrument());
    }
}
