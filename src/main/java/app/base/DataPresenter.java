/*
 * Base presenter that holds a repository and tracker and hands tag and definition loading to a
 * TagDefinitionManager built around itself. The refresh methods schedule the manager's publish on
 * the RxJava io scheduler with this presenter's tracking screen, so subclasses supply
 * getTrackingScreen and getTrackingName. detach and unsubscribe both end with the manager being
 * reset.
 */
package app.base;

import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.Tag;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.market2.MarketRepository;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;


public abstract class DataPresenter<T extends PresenterView> extends BasePresenter<T> implements TrackedPresenter {

    protected MarketRepository repository;
    protected CompositeTracker tracker;
    private TagDefinitionManager dataLoader;

    protected DataPresenter(MarketRepository repository, CompositeTracker tracker) {
        this.repository = repository;
        this.tracker = tracker;
        this.dataLoader = new TagDefinitionManager(this);
    }

    @Override
    public void detach() {
        super.detach();
        this.unsubscribe();
    }

    @Override
    public synchronized void unsubscribe() {
        super.unsubscribe();
        // The manager is reset after the parent's unsubscribe, and detach reaches this path too.
        this.dataLoader.reset();
    }

    public synchronized void refreshTracked() {
        // scheduleDirect returns at once, so the lock covers only the scheduling. The publish with
        // force true runs later on an io thread.
        Schedulers.io().scheduleDirect(() -> {
            this.refreshTrackedNow();
        });
    }

    public synchronized void refreshIfNeeded(boolean force, boolean forceSync) {
        // With force false nothing is scheduled, and forceSync only becomes publish's flag. For
        // example, refreshIfNeeded(true, false) runs publish(false, screen) on an io thread.
        if (force) {
            Schedulers.io().scheduleDirect(() -> {
                this.refreshWithFlag(forceSync);
            });
        }
    }

    private void refreshTrackedNow() {
        this.dataLoader.publish(true, this.getTrackingScreen());
    }

    private void refreshWithFlag(boolean force) {
        this.dataLoader.publish(force, this.getTrackingScreen());
    }

    @Override
    public abstract String getTrackingName();

    @Override
    public MarketRepository getRepository() {
        return this.repository;
    }

    @Override
    public CompositeTracker getTracker() {
        return this.tracker;
    }

    public synchronized Observable<JsonDefinition> getDefinitions() {
        return this.dataLoader.getDefinitions();
    }

    /**
     * Errors on the tag stream go to Timber.e. The returned handle belongs to the caller to
     * dispose.
     */
    public Disposable loadTags(Consumer<Tag> onLoad, String section) {
        return (
            this.dataLoader.tagsForSection(section)
                .subscribe(onLoad, Timber::e)
        );
    }

    public void onAppear() {}

    public abstract TrackingInfoProvider getTrackingScreen();
}
