/*
 * Turns screen-name publications into tag tracking. Each non-empty name is paired with the cached
 * definitions that contain tags. The first tag whose section equals the name is picked and sent to
 * the presenter's tracker together with the publisher's TrackingInfoProvider. The same repository
 * also answers direct lookups through tagsForSection. Publishing can also tell the host activity
 * that its content has changed.
 */
package app.base;

import android.text.TextUtils;

import app.core.Disposables;
import app.core.Pair2;
import app.market.LifecycleEvent;

import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.Tag;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import logging.Logger;

class TagDefinitionManager {
    private PublishSubject<Pair2<String, TrackingInfoProvider>> tagSubject;
    private TrackedPresenter dataProvider;
    private Disposable subscription;

    /**
     * The pipeline is subscribed during construction, so any name published on a finished instance
     * is tracked.
     */
    TagDefinitionManager(TrackedPresenter dataProvider) {
        // Empty names are filtered out. A name published before the definitions have arrived
        // waits for them.
        tagSubject = PublishSubject.create();
        this.dataProvider = dataProvider;
        /*Stop previous definition subscription*/
        Disposables.dispose(subscription);
        /*Combine tag subject with latest definition, but only if a definition contains tags*/
        subscription = tagSubject.filter(stringTrackingInfoProviderPair -> !TextUtils.isEmpty(stringTrackingInfoProviderPair.getFirst()))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .concatMap(stringTrackingInfoProviderPair -> dataProvider.getRepository().getCachedDefinitions()
                        .filter(jsonDefinition -> jsonDefinition.tags() != null).map(jsonDefinition ->
                        new Pair2<>(stringTrackingInfoProviderPair, jsonDefinition.tags())))
                .flatMap(TagDefinitionManager::resolveSectionTag)
                .observeOn(Schedulers.io())
                .subscribe(this::deliverTag, Logger::logError);
    }

    synchronized void reset() {
    }

    synchronized Observable<JsonDefinition> getDefinitions() {
        return dataProvider.getRepository().getCachedDefinitions().subscribeOn(Schedulers.io());
    }

    /**
     * Example: with tracking name "BondDetail" and focusImpression true, a tag whose section is
     * "BondDetail" is tracked with trackingInfoProvider, and the activity's behaviors get
     * CONTENT_CHANGE. The name is pushed even when no view is attached; only the event needs a
     * view and its proxy.
     */
    void publish(boolean focusImpression, TrackingInfoProvider trackingInfoProvider) {
        String trackingName = dataProvider.getTrackingName();
        tagSubject.onNext(new Pair2<>(trackingName, trackingInfoProvider));
        PresenterView view = dataProvider.getView();
        if (view != null) {
            if (focusImpression && view.getActivityStateProxy() != null) {
                view.getActivityStateProxy().onActivityState(LifecycleEvent.CONTENT_CHANGE);
            }
        }
    }

    /*Helper to resolve the concrete tag*/
    private static ObservableSource<Pair2<Tag, TrackingInfoProvider>> resolveSectionTag(Pair2<Pair2<String, TrackingInfoProvider>, List<Tag>> sectionTagPair) throws Exception {
        // Only the first match counts. When no section matches, nothing is emitted and nothing is
        // tracked.
        for (Tag tag : sectionTagPair.getSecond()) {
            String section = tag.section();
            if (!TextUtils.isEmpty(section) && section.equals(sectionTagPair.getFirst().getFirst())) {
                return Observable.just(new Pair2<>(tag, sectionTagPair.getFirst().getSecond()));
            }
        }
        return Observable.empty();
    }

    private void deliverTag(Pair2<Tag, TrackingInfoProvider> sectionTagPair) throws Exception {
        // Runs on an io thread.
        dataProvider.getTracker().trackTag(sectionTagPair.getFirst(), sectionTagPair.getSecond());
    }

    Observable<Tag> tagsForSection(String wantSection) {
        // switchMap drops the lookup for an older definition when a newer one arrives. Each
        // definition yields at most one tag: the first one with the wanted section.
        return getDefinitions().observeOn(Schedulers.computation())
                .switchMap(definition -> findTagBySection(wantSection, definition));
    }

    /**
     * A null tag list or an empty section never matches.
     */
    private static ObservableSource<Tag> findTagBySection(String wantSection, JsonDefinition definition) throws Exception {
        List<Tag> tags = definition.tags();
        if (tags != null) {
            for (Tag tag : tags) {
                String section = tag.section();
                if (!TextUtils.isEmpty(section) && section.equals(wantSection)) {
                    return Observable.just(tag);
                }
            }
        }
        return Observable.empty();
    }
}
