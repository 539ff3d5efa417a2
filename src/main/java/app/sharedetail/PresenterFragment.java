/*
 * Base fragment that ties a typed InstrumentPresenter to its lifecycle. onCreate runs
 * setupComponent, looks up an InstrumentSearchService through the service locator and hands it to
 * the presenter. Creating the view attaches the fragment, and destroying the view detaches it.
 * Subclasses supply the component setup and the presenter.
 */
package app.sharedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.ServiceLocator;

import de.oblefen.net.common.ApplicationBase;

import facts.view.BaseFactsTableFragment;

import instrument.api.InstrumentSearchService;

public abstract class PresenterFragment<T extends InstrumentPresenter> extends BaseFactsTableFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before getPresenter is first used here, so a subclass can prepare its presenter in
        // it.
        setupComponent();

        InstrumentSearchService instrumentSearchService =
                ServiceLocator.get(InstrumentSearchService.class, ApplicationBase.getInstance(getActivity()).getNewsComponent().getNotificationDetailTabs());

        getPresenter().setService(instrumentSearchService);
    }

    /**
     * Registers itself to the presenter
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getPresenter().attach(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Detaches itself from the presenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching also disposes the presenter's running search, so no result arrives after the
        // view is gone.
        getPresenter().detach();
    }

    /**
     * Called in onCreate before the presenter gets its service.
     */
    protected abstract void setupComponent();

    @Override
    protected abstract T getPresenter();
}
