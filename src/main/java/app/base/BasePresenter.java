/*
 * Presenter base that pushes the attached view through a replaying subject. After subscribe, each
 * emission is handled on the main thread by calling refresh on the view and then renderState.
 * Messages go to a separate replaying subject.
 */
package app.base;

import android.text.TextUtils;

import app.core.Disposables;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public class BasePresenter<T extends PresenterView> implements TitleView {
    protected BehaviorSubject<String> messageSubject = BehaviorSubject.create();
    private BehaviorSubject<PresenterView> viewStateSubject = BehaviorSubject.create();
    private T view;
    private Disposable viewSubscription;

    /**
     * Refreshes the view that was emitted, but renders the view that is currently attached.
     */
    private void onStateChanged(PresenterView view) throws Exception {
        view.refresh();
        renderState(this.view);
    }

    @Override
    public void showMessage(CharSequence text) {
        // Null and empty texts are dropped, so subscribers keep the last real message.
        if (!TextUtils.isEmpty(text)) {
            messageSubject.onNext(text.toString());
        }
    }

    public void attach(T view) {
        this.view = view;
        // Recreated after detach so that the next attach works. A subscription made earlier
        // belongs to the completed subject and receives nothing, so subscribe must be called
        // again.
        if (viewStateSubject == null) {
            viewStateSubject = BehaviorSubject.create();
        }
        viewStateSubject.onNext(this.view);
    }

    public void detach() {
        if (viewStateSubject != null) {
            // Completing the subject ends the current subscription before the view is cleared.
            viewStateSubject.onComplete();
        }
        viewStateSubject = null;
        this.view = null;
    }

    public T getView() {
        return view;
    }

    protected Observable<PresenterView> stateObservable() {
        if (viewStateSubject == null) {
            viewStateSubject = BehaviorSubject.create();
        }
        return viewStateSubject;
    }

    /**
     * Called once a new view is attached and triggered from the attach call
     */
    protected void renderState(PresenterView view) {
    }

    public void subscribe() {
        Disposables.dispose(viewSubscription);
        // Any previous subscription is disposed first, so calling subscribe twice never doubles
        // the callbacks. The subject replays the last view, so subscribing after attach still
        // triggers a render.
        viewSubscription = stateObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onStateChanged);
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void unsubscribe() {
        Disposables.dispose(viewSubscription);
    }

    public void onPresenterReady() {
    }
}
