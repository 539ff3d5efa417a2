/*
 * Hosts the depot list in a dialog without a title and turns user actions into navigation.
 * Presenter and adapter are injected in onCreate, wired to this fragment in onCreateView and
 * unhooked in onDestroyView. The presenter pushes app and web depot lists back through the view
 * methods, which hand them to the adapter. The presenter's onAppear runs on resume and its
 * unsubscribe runs on pause. A closeActivity flag, read from arguments or saved state, decides
 * whether picking a depot also finishes the host activity.
 */
package depot;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Depot;

import app.base.ActivityStateProxy;

import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;

import app.core.SnackbarUtils;

import app.navigation.Navigator;

import instrument.activity.InstrumentModule;

import java.util.List;

import javax.inject.Inject;

/**
 * A dialog fragment listing the user's app and web depots. Selecting a depot opens its detail
 * view.
 */
public class DepotOverviewFragment extends DialogFragment implements DepotOverviewView,
        DepotOverviewAdapter.DialogListener, DepotOverviewAdapter.DepotClickListener {
    /**
     * The same key is used for the fragment arguments and for saved instance state.
     */
    private static final String CLOSE_ACTIVITY_ARG =
            "DepotOverviewFragment.CLOSE_ACTIVITY_ARG";
    private UiInjector depotComponent;

    @Inject
    DepotOverviewPresenter presenter;
    @Inject
    DepotOverviewAdapter adapter;
    private boolean closeActivity = false;
    RecyclerView recyclerView;


    @Override
    public void onDialogAction(boolean goToLogin) {
        // True opens login and false opens app registration. Both pass mode 2, and the dialog
        // closes either way.
        if (goToLogin) {
            Navigator.startLoginWithMode(getActivity(), 2);
        } else {
            Navigator.startAppRegister(getActivity(), 2);
        }
        dismiss();
    }

    @Override
    public void onPositionSelected(int position) {
        // Redraws the whole list so that the previously selected row and the newly selected row
        // both update.
        if (adapter != null) {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDepotSelected(Depot depot) {
        Navigator.startDepotDetail(getActivity(), depot, true);
        // The detail screen is started before the host is finished and the dialog is dismissed.
        if (closeActivity) {
            getActivity().finish();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView dereferences presenter and adapter.
        getComponent().injectAdapter(this);
        // Saved state takes precedence over arguments so that the flag survives recreation.
        // Missing arguments mean false.
        if (savedInstanceState != null) {
            closeActivity = savedInstanceState.getBoolean(CLOSE_ACTIVITY_ARG);
        } else {
            closeActivity = getArguments() != null && getArguments().getBoolean(
                    CLOSE_ACTIVITY_ARG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (window != null) {
            // Window features can only be requested before content is added, so the title is
            // removed while the dialog is being built.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_depot_overview, container, false);

        recyclerView = view.findViewById(R.id.rec_view);

        // Each of these three calls is undone in onDestroyView.
        presenter.attach(this);
        adapter.setClickListener(this);
        adapter.setDialogListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        adapter.setClickListener(null);
        adapter.setDialogListener(null);
        presenter.detach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Lets a host context that implements OnDismissListener react to the dialog closing.
        if (getContext() != null && getContext() instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) getContext()).onDismiss(getDialog());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onAppear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(CLOSE_ACTIVITY_ARG, closeActivity);

    }

    @Override
    public synchronized void showAppDepots(List<Depot> list) {
        // The adapter needs a context to resolve its title strings, so a list that arrives while
        // the fragment is detached is dropped.
        if (getActivity() != null) {
            adapter.setAppDepots(getActivity(), list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public synchronized void showWebDepots(List<Depot> list) {
        if (getActivity() != null) {
            adapter.setWebDepots(getActivity(), list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {
        // Reports a failed load with a snackbar anchored on the list.
        SnackbarUtils.showSnackbar(getActivity(), recyclerView, R.string.loading_failed, 0);
    }

    @Nullable
    @Override
    public ActivityStateProxy getActivityStateProxy() {
        return null;
    }

    public UiInjector getComponent() {
        // The component is built once per fragment instance and then reused. It needs the
        // activity, so this should only be called while the fragment is attached.
        if (depotComponent == null) {
            depotComponent = ActivityComponentImpl.builder().appComponent(
                    ApplicationBase.getInstance(getActivity()).getAppComponent()).instrumentModule(
                    new InstrumentModule(getActivity())).build();
        }

        return depotComponent;
    }
}
