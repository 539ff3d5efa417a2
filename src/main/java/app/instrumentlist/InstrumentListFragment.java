/*
 * Base fragment that shows a presenter's instrument groups in a RecyclerView through an
 * InstrumentListAdapter2 and ties the adapter's realtime quotes to the fragment's lifecycle and
 * visibility. Subclasses must assign adapter and presenter before onCreateView, which restores a
 * saved instrument into the presenter, attaches the presenter and installs the adapter. The
 * presenter pushes groups back through onGroupsUpdated. Resume and becoming visible turn realtime
 * on, while pause and hiding turn it off. onDestroyView detaches the presenter and tears the
 * adapter down. Row clicks first fetch an id list from the presenter, then act on the instrument.
 */
package app.instrumentlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseConfigFragment;
import app.core.Disposables;
import app.core.SnackbarUtils;
import app.fragment.factory.Refreshable;
import app.navigation.InstrumentNavigator;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.List;
import timber.log.Timber;

public abstract class InstrumentListFragment<T extends ShareOverviewPresenter, U extends InstrumentListAdapter2> extends BaseConfigFragment implements InstrumentListView, Refreshable {
    protected U adapter;
    protected RecyclerView recyclerView;
    protected boolean realtimeEnabled;
    /**
     * The pending id lookup for a click. Each new click disposes it, so only the latest click
     * acts.
     */
    private Disposable loadSubscription;
    protected T presenter;

    /**
     * Action clicks, wired only with realtime on, always navigate once the ids arrive.
     */
    private void loadThenShowInstrument(final Instrument instrument) {
        Disposables.dispose(loadSubscription);
        loadSubscription = presenter.observeIds()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(instruments -> showInstrumentDialog(instrument, instruments));
    }

    /**
     * Handles plain row clicks. Errors from the lookup are logged.
     */
    private void openInstrument(Instrument instrument) {
        Disposables.dispose(loadSubscription);
        loadSubscription = presenter.observeIds()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(instruments -> openInstrumentWithGroups(instrument, instruments), Timber::e);
    }

    /**
     * With realtime on, the presenter is asked to refresh for the instrument instead of
     * navigating.
     */
    private void openInstrumentWithGroups(Instrument instrument, List<Integer> list) throws Exception {
        if (realtimeEnabled) {
            presenter.refreshFor(instrument, true, true);
        } else {
            InstrumentNavigator.openInstrument(getActivity(), instrument, list);
        }
    }

    private void onRetryClick(View view) {
        presenter.refresh();
    }

    private void showInstrumentDialog(Instrument instrument, List<Integer> list) throws Exception {
        InstrumentNavigator.openInstrument(getActivity(), instrument, list);
    }


    protected void bindAdapterCallbacks() {
        adapter.setItemClickListener(this::openInstrument);
        if (realtimeEnabled) {
            adapter.setItemActionListener(this::loadThenShowInstrument);
        }
    }

    protected void setPresenter(@NonNull T presenter) {
        applyConfigTitle(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onGroupsUpdated(List<InstrumentGroup> list, boolean realtime) {
        adapter.setGroups(list);
        if (getUserVisibleHint() && realtimeEnabled) {
            loadInstruments();
        }
    }

    @Override
    public void refresh2() {
        adapter.startDecorators();
    }

    @Override
    public void refresh() {
        // The snackbar's action retries through presenter.refresh.
        SnackbarUtils.showActionSnackbar(getActivity(), recyclerView, R.string.fragment_instrument_list_loading_failed, R.string.activity_splash_retry_data_loading, this::onRetryClick, -2);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read once per creation. It decides whether action clicks are wired and whether
        // visibility changes trigger loads.
        realtimeEnabled = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isRealtimeEnabled();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Uses the same key that onSaveInstanceState writes.
        if (bundle != null) {
            presenter.setInstrumentValue((Instrument) bundle.getParcelable("InstrumentListFragment.INSTRUMENT_BUNDLE_KEY"));
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_instrument_list, viewGroup, false);
        recyclerView = inflate.findViewById(R.id.rv_instrument);
        presenter.attach(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter first, then releases the adapter's resources and empties its
        // groups and item count.
        presenter.detach();
        adapter.releaseResources();
        adapter.clear();
        Disposables.dispose(loadSubscription);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (realtimeEnabled) {
            presenter.cancelRefresh();
        }
        adapter.release();
        if (adapter != null) {
            // Passes every shown instrument to refreshQuote, but only while the adapter's realtime
            // is on.
            adapter.scheduleRealtime(false);
        }
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Realtime is turned on only while the fragment is visible and isRealtimeAllowed
            // agrees.
            adapter.scheduleRealtime(getUserVisibleHint() && isRealtimeAllowed());
        }
        presenter.subscribeInstrument();
        presenter.refresh();
    }

    /**
     * Subclasses can override this to keep realtime off on resume.
     */
    protected boolean isRealtimeAllowed() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("InstrumentListFragment.INSTRUMENT_BUNDLE_KEY", presenter.getInstrument());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (realtimeEnabled) {
            if (isVisibleToUser) {
                loadInstruments();
            } else if (presenter != null) {
                presenter.cancelRefresh();
            }
        }
        if (adapter != null) {
            // Visibility doubles as the compact flag that is passed to decorators.
            adapter.setCompact(isVisibleToUser);
            adapter.scheduleRealtime(isVisibleToUser);
        }
    }

    protected void setupAdapterState() {
        FragmentActivity activity = getActivity();
        adapter.setCompact(getUserVisibleHint());
        if (activity != null) {
            // Runs only with an attached activity. Passes the app's recycler adapter for this
            // config id to adapter.bindTo.
            adapter.bindTo(ApplicationBase.getInstance(activity).createRecyclerAdapter(activity, adapter, getConfigId()));
        }
    }

    protected void loadInstruments() {
        presenter.refreshWithFlag(true);
    }
}
