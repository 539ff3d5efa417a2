/*
 * Base class for tab pagers. It holds tab titles loaded from a string-array resource and the RxBus
 * returned by the app component's getImageLoader. subscribeMenuEvents listens for
 * ContextBundleHolder events and sends three menu action ids to navigator screens.
 * disposeSubscriptions ends that listening, and the subclasses shown call the two from onStart and
 * onStop. Without a title array, getPageTitle returns null and getCount returns 0. createFragment
 * returns null unless a subclass overrides it.
 */
package app.notifications;

import android.content.Context;

import androidx.annotation.ArrayRes;
import androidx.fragment.app.Fragment;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import app.holder.ContextBundleHolder;
import app.navigation.Navigator;
import app.core.Disposables;
import app.core.RxBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public abstract class TabPagerAdapter implements TabPager {

    /**
     * Null when the no-argument constructor is used.
     */
    protected String[] titles;
    protected RxBus eventBus;
    /**
     * The single active subscription, replaced on each subscribeMenuEvents call.
     */
    private Disposable disposable;
    /**
     * Leaves titles null, so the pager reports zero pages.
     */
    public TabPagerAdapter() {
        eventBus = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getImageLoader();
    }


    /**
     * Returns true when the action id is favorites, push or charts and the matching screen is
     * started, and false otherwise. The bus subscriber ignores the return value.
     */
    protected boolean handleMenuItem(ContextBundleHolder holder) {

        Context packageContext = holder.getContext();
        int actionId = holder.getNumber();
        if (actionId == R.id.action_favorites) {
            Navigator.showDepotOverview(packageContext);
            return true;
        } else if (actionId == R.id.action_push) {
            Navigator.startNotificationOverview(packageContext);
            return true;
        } else if (actionId == R.id.action_charts) {
            Navigator.startChartOverview(packageContext);
            return true;
        }

        return false;
    }

    // Handles menu actions posted on the bus, delivered on the main thread
    protected void subscribeMenuEvents() {
        // Disposes any earlier subscription first, so repeated onStart calls do not leave two
        // observers handling each event.
        disposeSubscriptions();
        // ofType passes only ContextBundleHolder events. subscribeOn moves the upstream
        // subscription to the io scheduler.
        disposable = eventBus.ofType(ContextBundleHolder.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ContextBundleHolder>() {
                    @Override
                    public void onNext(ContextBundleHolder contextBundleHolder) {
                        handleMenuItem(contextBundleHolder);
                    }

                    // Errors are dropped. Under the Rx contract, the observer receives no more
                    // events after onError, so menu handling stays off until the next subscribe.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Titles are read eagerly from the application resources.
     */
    public TabPagerAdapter(@ArrayRes int stringArray) {
        this.titles = ApplicationBase.getAppContext().getResources().getStringArray(stringArray);
        eventBus = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getImageLoader();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException for a position outside the array.
        return titles != null ? titles[position] : null;
    }

    @Override
    public Fragment createFragment(final int position) {
        return null;
    }

    @Override
    public int getCount() {
        return titles != null ? titles.length : 0;
    }


    /**
     * Called both from onStop and before each new subscription.
     */
    protected void disposeSubscriptions() {
        Disposables.dispose(disposable);
    }
}
